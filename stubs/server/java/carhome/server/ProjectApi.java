package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Orders of the "projects" collection: the order list (URL_1017), the detail (URL_1018), the resubmission of a
 * returned order (URL_1066) and its process track (URL_1110). A record is what project/saveProject is sent
 * (project, car, apiProduct, personLst, linkMankLst, lst, carImages, posDTO) plus the list fields projectCode,
 * userId, status, name, posCode, accountTerm, invoiceMoney, firstMoney, createDate and track (URL_1110's steps).
 */
final class ProjectApi {

    /** Upload type of the request's lst -> the detail's list of that kind. */
    private static final String[][] FILES = {{"XSZ", "usedCarImg"}, {"ESCSP", "usedCarMp4"}, {"ESCYX", "usedCarOtherImg"},
            {"CLDJZ", "carRegistImg"}, {"JZ", "driverImg"}, {"XYXXCJJCXSQS", "infoCollectionImg"}, {"HYZMCL", "marriageImg"},
            {"SRZMCL", "income"}, {"YHLS", "bankFlowImg"}, {"FCZMCL", "houseOwerImg"}, {"OTHER", "otherImg"},
            {"CJHYSFZHY", "chasisNumAndIDEImg"}, {"KHSBSZ", "bodyImg"}, {"JFZP", "homeVisit"}};

    private ProjectApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("project/projectPage", (req, s) -> page(srv, s, req));
        srv.on("project/getDetail", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req).getString("projectCode"));
            return r == null ? Api.fail("报单不存在") : Api.ok("data", detail(srv, r));
        });
        srv.on("project/reportingProcessTracking", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req).getString("projectCode"));
            return r == null ? Api.fail("报单不存在") : Api.ok("recordList", track(srv, r));
        });
        srv.on("project/updateProject", (req, s) -> update(srv, s, Api.param(req)));
    }

    /** One page of this user's orders, newest first, narrowed by the filters of the request. */
    private static JSONObject page(BackendServer srv, Session s, JSONObject req) {
        JSONObject p = Api.param(req);
        String status = p.getString("projectStatus");
        String name = p.getString("customerName");
        String ide = p.getString("idCard");
        String from = p.getString("startDate");
        String to = p.getString("endDate");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : srv.store().where("projects", r -> s.userId().equals(r.getString("userId")))) {
            String date = String.valueOf(r.getString("createDate"));
            if ((Api.empty(status) || status.equals(r.getString("status")))
                    && (Api.empty(name) || String.valueOf(r.getString("name")).contains(name.trim()))
                    && (Api.empty(ide) || ide.trim().equalsIgnoreCase(r.containsKey("IDE") ? r.getString("IDE") : person(r, "1").getString("IDE")))
                    && (Api.empty(p.getString("posCode")) || p.getString("posCode").equals(r.getString("posCode")))
                    && (Api.empty(p.getString("spCode")) || p.getString("spCode").equals(r.getString("spCode")))
                    && (Api.empty(from) || date.compareTo(from) >= 0)
                    && (Api.empty(to) || date.compareTo(to) <= 0)) {
                JSONObject row = new JSONObject();
                for (String f : new String[]{"projectCode", "name", "status", "createDate", "createTime", "fallbackReason",
                        "accountTerm", "invoiceMoney", "firstMoney", "contractMoney", "monthProvideMoney", "contractStatus", "capitalSource"}) {
                    row.put(f, r.get(f));
                }
                row.putIfAbsent("invoiceMoney", 0);
                row.putIfAbsent("firstMoney", 0);
                rows.add(row);
            }
        }
        Store.newestFirst(rows, "createDate");
        return Api.ok("data", Store.page(rows, req));
    }

    /** The order as ReportInfoResponseParam reads it: dictionary and region ids given their names. */
    private static JSONObject detail(BackendServer srv, JSONObject r) {
        JSONObject d = new JSONObject();
        JSONObject project = obj(r, "project");
        d.put("projectCode", r.getString("projectCode"));
        d.put("recommendMobile", project.getString("recommendMobile"));
        d.put("remark", project.getString("remark"));
        d.put("fallbackReason", r.getString("fallbackReason"));
        JSONObject pos = Api.without(obj(r, "posDTO"));
        JSONObject dealer = srv.store().find("pos", "posCode", pos.getString("posCode"));
        pos.putIfAbsent("posFullName", dealer == null ? null : dealer.getString("posFullName"));
        d.put("posDTO", pos);
        List<JSONObject> steps = track(srv, r);
        d.put("processDTO", steps.get(steps.size() - 1));
        JSONArray lst = files(r, null);
        for (String[] f : FILES) {
            JSONArray l = new JSONArray();
            for (Object o : lst) {
                if (f[0].equals(((JSONObject) o).getString("type"))) {
                    l.add(o);
                }
            }
            d.put(f[1], l);
        }
        JSONObject car = Api.without(obj(r, "car"));
        car.putIfAbsent("carModelName", car.getString("model"));
        d.put("car", car);
        JSONObject product = Api.without(obj(r, "apiProduct"));
        for (String f : new String[]{"insuranceMoney", "boutuqueMoney", "GPSMoney"}) {
            product.putIfAbsent(f, 0);
        }
        d.put("apiProduct", product);
        JSONArray persons = new JSONArray();
        for (JSONObject p : list(r, "personLst")) {
            JSONObject o = Api.without(p);
            o.put("ide", p.getString("IDE"));
            o.put("educeId", p.getString("educe"));
            for (String f : new String[]{"educe", "marriage", "powerful", "jobType", "workunittype", "workindustry"}) {
                o.put(f.equals("educe") ? f : f + "Desc", name(srv, p.getString(f)));
            }
            for (String f : new String[]{"house", "workunit", "register"}) {
                for (String l : new String[]{"ProvinceId", "CityId", "AreaId"}) {
                    o.put(f + l + "Desc", name(srv, p.getString(f + l)));
                }
            }
            boolean spouse = "2".equals(p.getString("relateType"));
            o.put("idCardImg", files(r, p, spouse ? "POSFZ" : "SQRSFZ"));
            o.put("bankImg", files(r, p, "SQRYHK"));
            persons.add(o);
        }
        d.put("personLst", persons);
        JSONArray links = new JSONArray();
        for (JSONObject l : list(r, "linkMankLst")) {
            JSONObject o = Api.without(l);
            o.put("ide", l.getString("IDE"));
            o.put("relationNoticeId", l.getString("relationNotice"));
            o.put("relationNotice", name(srv, l.getString("relationNotice")));
            for (String f : new String[]{"Province", "City", "Area"}) {
                o.put("house" + f + "Desc", name(srv, l.getString("house" + f + "Id")));
            }
            links.add(o);
        }
        d.put("linkMankLst", links);
        d.put("multimediaImages", r.get("multimediaImages"));
        JSONArray groups = new JSONArray();
        for (JSONObject img : list(r, "carImages")) {
            JSONObject g = null;
            for (Object o : groups) {
                if (img.getString("category").equals(((JSONObject) o).getString("category"))) {
                    g = (JSONObject) o;
                }
            }
            if (g == null) {
                g = new JSONObject();
                for (String f : new String[]{"type", "typeName", "category", "categoryName"}) {
                    g.put(f, img.getString(f));
                }
                g.put("permission", "3");
                g.put("imageList", new JSONArray());
                groups.add(g);
            }
            g.getJSONArray("imageList").add(img);
        }
        d.put("productImages", groups.isEmpty() ? null : groups);
        return d;
    }

    /**
     * Saves the edits of a returned (B1) order; isUpdateSubmit "1" resubmits it: status D1 and a new track step.
     * Persons and link men are matched by id (an empty id adds one); uploads are added, replacing one of the same
     * category and direction.
     */
    private static JSONObject update(BackendServer srv, Session s, JSONObject p) {
        JSONObject r = mine(srv, s, obj(p, "project").getString("projectCode"));
        if (r == null) {
            return Api.fail("报单不存在");
        }
        if (!"B1".equals(r.getString("status"))) {
            return Api.fail("报单当前状态不可修改");
        }
        synchronized (srv.store()) {
            obj(r, "project").putAll(Api.without(obj(p, "project"), "projectCode"));
            obj(r, "car").putAll(obj(p, "car"));
            merge(r, p, "personLst", "personId");
            merge(r, p, "linkMankLst", "linkmanId");
            String marriage = person(r, "1").getString("marriage");
            if (!"320".equals(marriage) && !"323".equals(marriage)) {
                list(r, "personLst").removeIf(o -> "2".equals(o.getString("relateType")));
            }
            for (JSONObject f : list(p, "lst")) {
                list(r, "lst").removeIf(o -> o.getString("direction") != null && o.getString("direction").equals(f.getString("direction"))
                        && String.valueOf(o.getString("category")).equals(f.getString("category")));
                list(r, "lst").add(f);
            }
            list(r, "carImages").addAll(list(p, "carImages"));
            if (p.get("multimediaImages") != null) {
                r.put("multimediaImages", p.get("multimediaImages"));
            }
            if ("1".equals(p.getString("isUpdateSubmit"))) {
                track(srv, r).add(step("补充资料重新提交", s.user.getString("name"), "已提交"));
                r.put("status", "D1");
            }
            r.put("updateTime", Store.now());
        }
        JSONObject ok = Api.ok();
        ok.put("message", "1".equals(p.getString("isUpdateSubmit")) ? "提交成功" : "暂存成功");
        return ok;
    }

    /** Copies each sent item into the stored one with the same id, or adds it with a new id. */
    private static void merge(JSONObject r, JSONObject p, String field, String id) {
        List<JSONObject> stored = list(r, field);
        for (JSONObject item : list(p, field)) {
            JSONObject old = null;
            for (JSONObject o : stored) {
                if (!Api.empty(item.getString(id)) && item.getString(id).equals(o.getString(id))) {
                    old = o;
                }
            }
            if (old == null) {
                item.put(id, UUID.randomUUID().toString().replace("-", ""));
                stored.add(item);
            } else {
                old.putAll(item);
            }
        }
    }

    /** The steps of the order (URL_1110); an order saved without any has its submission as the first. */
    private static List<JSONObject> track(BackendServer srv, JSONObject r) {
        List<JSONObject> steps = list(r, "track");
        if (steps.isEmpty()) {
            JSONObject user = srv.store().find("users", "userId", r.getString("userId"));
            JSONObject first = step("报单提交", user == null ? null : user.getString("name"), "已提交");
            first.put("startTime", r.getString("createDate"));
            steps.add(first);
        }
        return steps;
    }

    private static JSONObject step(String procName, String assignee, String conclusion) {
        JSONObject step = new JSONObject();
        step.put("procName", procName);
        step.put("assigneeName", assignee);
        step.put("startTime", Store.now());
        step.put("strConclusion", conclusion);
        step.put("currentLinks", "0");
        return step;
    }

    /** Uploads of the order and of the person (or all order uploads when categories are not given). */
    private static JSONArray files(JSONObject r, JSONObject person, String... categories) {
        JSONArray out = new JSONArray();
        List<JSONObject> all = new ArrayList<>(list(r, "lst"));
        if (person != null) {
            all.addAll(list(person, "lst"));
        }
        for (JSONObject f : all) {
            for (String c : categories) {
                if (c.equals(f.getString("category"))) {
                    out.add(f);
                }
            }
            if (categories.length == 0) {
                out.add(f);
            }
        }
        return out;
    }

    /** The order with this code if it belongs to the caller. */
    private static JSONObject mine(BackendServer srv, Session s, String code) {
        JSONObject r = srv.store().find("projects", "projectCode", code);
        return r != null && s.userId().equals(r.getString("userId")) ? r : null;
    }

    /** The person of this relateType ("1" the applicant, "2" the spouse), or an empty object. */
    private static JSONObject person(JSONObject r, String relateType) {
        for (JSONObject p : list(r, "personLst")) {
            if (relateType.equals(p.getString("relateType"))) {
                return p;
            }
        }
        return new JSONObject();
    }

    /** The record's object field, created when absent. */
    private static JSONObject obj(JSONObject r, String field) {
        if (!(r.get(field) instanceof JSONObject)) {
            r.put(field, new JSONObject());
        }
        return r.getJSONObject(field);
    }

    /** The record's array field as live objects, created when absent. */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> list(JSONObject r, String field) {
        JSONArray a = r.getJSONArray(field);
        if (a == null) {
            a = new JSONArray();
            r.put(field, a);
        }
        return (List<JSONObject>) (List<?>) a;
    }

    /** The name of a dictionary item or a region with this id; the id itself when unknown. */
    private static String name(BackendServer srv, String id) {
        if (Api.empty(id)) {
            return null;
        }
        for (JSONObject dict : srv.store().list("dict")) {
            for (Object o : dict.getJSONArray("items")) {
                if (id.equals(((JSONObject) o).getString("recordId"))) {
                    return ((JSONObject) o).getString("name");
                }
            }
        }
        for (JSONObject c : srv.store().list("regions")) {
            if (id.equals(c.getString("provinceId"))) {
                return c.getString("provinceName");
            } else if (id.equals(c.getString("cityId"))) {
                return c.getString("cityName");
            }
            for (Object a : c.getJSONArray("lstArea")) {
                if (id.equals(((JSONObject) a).getString("areaId"))) {
                    return ((JSONObject) a).getString("areaName");
                }
            }
        }
        return id;
    }
}
