package carhome.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's to-do tasks, collection "todos" (code = projectCode, type = dictionary 100107, businessStatus picks
 * the screen, status "0" to do / "1" done): toBeHandler (URL_1107); and the visit of a task I0/I1,
 * getInterviewInfo (URL_1121) and updateInterviewInfo (URL_1122), whose contactInterviewStatus "1" (reached)
 * turns I0 into the done task I1.
 */
final class TodoApi {

    private TodoApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("toDoList/toBeHandler", (req, s) -> {
            JSONObject p = Api.param(req);
            String status = p.getString("status");
            String type = p.getString("type");
            String name = p.getString("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : srv.store().findAll("todos", "userId", s.userId())) {
                if ((Api.empty(status) || status.equals(r.getString("status"))) && (Api.empty(type) || type.equals(r.getString("type")))
                        && (Api.empty(name) || String.valueOf(r.getString("name")).contains(name.trim()))) {
                    JSONObject row = Api.without(r, "userId", "contactInterviewStatus", "interviewAdvice");
                    JSONObject dict = srv.store().find("dict", "enumid", "100107");
                    for (Object o : dict == null ? new ArrayList<>() : dict.getJSONArray("items")) {
                        if (((JSONObject) o).getString("recordId").equals(r.getString("type"))) {
                            row.put("typeName", ((JSONObject) o).getString("name"));
                        }
                    }
                    rows.add(row);
                }
            }
            Store.newestFirst(rows, "handerTime");
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("toDoList/getInterviewInfo", (req, s) -> {
            String code = Api.param(req).getString("projectCode");
            JSONObject task = task(srv, s, code, "I");
            JSONObject project = srv.store().find("projects", "projectCode", code);
            if (task == null || project == null) {
                return Api.fail("回访任务不存在");
            }
            JSONObject d = new JSONObject();
            d.put("projectCode", code);
            d.put("customerName", project.getString("name"));
            for (Object o : project.getJSONArray("personLst")) {
                JSONObject person = (JSONObject) o;
                if ("1".equals(person.getString("relateType"))) {
                    d.put("customerName", person.getString("name"));
                    d.put("handset", person.getString("handset"));
                    d.put("ide", person.getString("IDE"));
                }
            }
            d.put("contactInterviewStatus", task.getString("contactInterviewStatus"));
            d.put("interviewAdvice", task.getString("interviewAdvice"));
            return Api.ok("data", d);
        });
        srv.on("toDoList/updateInterviewInfo", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject task = task(srv, s, p.getString("projectCode"), "I");
            String contact = p.getString("contactInterviewStatus");
            if (task == null) {
                return Api.fail("回访任务不存在");
            }
            if (!"I0".equals(task.getString("businessStatus"))) {
                return Api.fail("该回访已完成");
            }
            if (!"0".equals(contact) && !"1".equals(contact)) {
                return Api.fail("请选择联系状态");
            }
            if ("1".equals(contact) && Api.empty(p.getString("interviewAdvice"))) {
                return Api.fail("请填写回访意见");
            }
            JSONObject change = new JSONObject();
            change.put("contactInterviewStatus", contact);
            change.put("interviewAdvice", p.getString("interviewAdvice"));
            if ("1".equals(contact)) {
                done(change, s, "I1", "已回访");
            }
            srv.store().update("todos", task.getString("recordId"), change);
            return Api.ok();
        });
    }

    /** This user's task of that order whose businessStatus starts with kind ("T", "I"...), or null. */
    static JSONObject task(BackendServer srv, Session s, String code, String kind) {
        for (JSONObject r : srv.store().findAll("todos", "code", code)) {
            if (s.userId().equals(r.getString("userId")) && String.valueOf(r.getString("businessStatus")).startsWith(kind)) {
                return r;
            }
        }
        return null;
    }

    /** Adds to change what moves a task to the done list with its new business status, by this user now. */
    static JSONObject done(JSONObject change, Session s, String businessStatus, String businessStatusName) {
        change.put("status", "1");
        change.put("businessStatus", businessStatus);
        change.put("businessStatusName", businessStatusName);
        change.put("handerTime", Store.now());
        change.put("operator", s.user.getString("name"));
        return change;
    }
}
