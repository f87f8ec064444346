package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Credit checks (征信) of the "credits" collection: the list by status (URL_1060), today's remaining checks (URL_1083),
 * the detail (URL_1063), a new check (URL_1061), a changed draft or returned check (URL_1070) and the deletion of a
 * draft (URL_1120). A record holds applyUserCode, userId, reportStatus (6 draft, 5 in approval, 4 returned, 3 passed,
 * 2 refused), status (6 draft, 1 not yet queried, 2 querying, 3 queried, 4 returned), the check's fields and its
 * persons (type 1 to 4) with their images.
 */
final class CreditApi {

    private static final AtomicLong IDS = new AtomicLong(5000);

    private CreditApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("credit/listPage", (req, s) -> page(srv, s, req));
        srv.on("1083", (req, s) -> {
            JSONObject r = Api.ok("data", new JSONArray());
            r.put("remainCount", remain(srv, s));
            return r;
        });
        srv.on("credit/getDetail", (req, s) -> {
            JSONObject c = mine(srv, s, Api.param(req).getString("applyUserCode"));
            return c == null ? Api.fail("征信不存在") : Api.ok("data", detail(srv, c));
        });
        srv.on("credit/saveCredit", (req, s) -> save(srv, s, Api.param(req), null));
        srv.on("credit/updateCredit", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONArray list = p.getJSONArray("creditList");
            JSONObject c = list == null || list.isEmpty() ? null : mine(srv, s, list.getJSONObject(0).getString("applyUserCode"));
            if (c == null) {
                return Api.fail("征信不存在");
            }
            if (!"6".equals(c.getString("reportStatus")) && !"4".equals(c.getString("reportStatus"))) {
                return Api.fail("该征信当前不可修改");
            }
            return save(srv, s, p, c);
        });
        srv.on("credit/delStorage", (req, s) -> {
            JSONObject c = mine(srv, s, Api.param(req).getString("id"));
            if (c == null) {
                return Api.fail("暂存不存在");
            }
            if (!"6".equals(c.getString("reportStatus"))) {
                return Api.fail("只能删除暂存的征信");
            }
            srv.store().remove("credits", r -> r == c);
            JSONObject r = Api.ok();
            r.put("message", "删除成功");
            return r;
        });
    }

    /** One page of this user's checks of the requested reportStatus (all when empty), newest first. */
    private static JSONObject page(BackendServer srv, Session s, JSONObject req) {
        String status = Api.param(req).getString("reportStatus");
        List<JSONObject> queue = srv.store().where("credits", r -> "5".equals(r.getString("reportStatus")));
        queue.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("submitTime"))));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : srv.store().where("credits", r -> s.userId().equals(r.getString("userId"))
                && (Api.empty(status) || status.equals(r.getString("reportStatus"))))) {
            JSONObject applicant = person(c, "1");
            JSONObject row = new JSONObject();
            for (String f : new String[]{"applyUserCode", "status", "creditResult", "createDate", "createTime", "detail",
                    "referenceReason", "hoursetrokeCount", "totalPaymentMonthMoney"}) {
                row.put(f, c.get(f));
            }
            row.put("name", applicant.getString("userName"));
            row.put("idCard", applicant.getString("ide"));
            if (queue.contains(c)) {
                row.put("queueNumber", String.valueOf(queue.indexOf(c) + 1));
            }
            rows.add(row);
        }
        Collections.reverse(rows);
        Store.newestFirst(rows, "createTime");
        return Api.ok("data", Store.page(rows, req));
    }

    /** The check as CreditInfoResponseObjectData reads it; each person's images as sqrsfz (ID card) and zxcxsqs (consent). */
    private static JSONObject detail(BackendServer srv, JSONObject c) {
        JSONObject d = new JSONObject();
        for (String f : new String[]{"intentionPrice", "carType", "carTypeName", "referenceReason", "fallbackReason"}) {
            d.put(f, c.get(f));
        }
        JSONArray list = new JSONArray();
        for (Object o : c.getJSONArray("persons")) {
            JSONObject p = Api.without((JSONObject) o, "images");
            p.put("applyUserCode", c.getString("applyUserCode"));
            p.put("reportStatus", c.getString("reportStatus"));
            JSONArray sfz = new JSONArray();
            JSONArray book = new JSONArray();
            for (Object i : ((JSONObject) o).getJSONArray("images")) {
                JSONObject img = Api.without((JSONObject) i, "picUrl");
                String url = ((JSONObject) i).getString("picUrl");
                img.put("fileUrl", Api.fileUrl(srv, Api.config(srv, "CREDIT_IMG"), url));
                ("SFZXX".equals(img.getString("type")) ? sfz : book).add(img);
            }
            p.put("sqrsfz", sfz);
            p.put("zxcxsqs", book);
            list.add(p);
        }
        d.put("list", list);
        return d;
    }

    /**
     * Stores a new check (c null) or changes c: the persons sent replace the old ones, keeping their images except
     * those a recordId-only entry of lst deletes or a new picture of the same direction replaces. isUpdateSubmit "1"
     * submits it for approval, which needs business type, price, both ID sides of each person and a check left today.
     */
    private static JSONObject save(BackendServer srv, Session s, JSONObject p, JSONObject c) {
        boolean submit = "1".equals(p.getString("isUpdateSubmit"));
        JSONArray list = p.getJSONArray("creditList");
        JSONArray persons = new JSONArray();
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject in = list.getJSONObject(i);
            JSONObject old = c == null ? null : person(c, in.getString("type"));
            JSONArray images = new JSONArray(old == null || old.isEmpty() ? new ArrayList<Object>()
                    : new ArrayList<Object>(old.getJSONArray("images")));
            JSONArray lst = in.getJSONArray("lst");
            for (int j = 0; lst != null && j < lst.size(); j++) {
                final JSONObject u = lst.getJSONObject(j);
                if (Api.empty(u.getString("picUrl"))) {
                    images.removeIf(img -> ((JSONObject) img).getString("recordId").equals(u.getString("recordId")));
                    continue;
                }
                if (!Api.empty(u.getString("direction"))) {
                    images.removeIf(img -> u.getString("direction").equals(((JSONObject) img).getString("direction")));
                }
                JSONObject img = new JSONObject();
                img.put("recordId", "F" + IDS.incrementAndGet());
                for (String f : new String[]{"personType", "category", "categoryName", "type", "typeName", "direction", "picUrl"}) {
                    img.put(f, u.getString(f));
                }
                images.add(img);
            }
            JSONObject person = Api.without(in, "lst", "applyUserCode");
            person.put("recordId", old == null || old.isEmpty() ? "P" + IDS.incrementAndGet() : old.getString("recordId"));
            person.put("images", images);
            if (old != null) {
                person.put("detail", old.get("detail"));
                person.put("backReason", old.get("backReason"));
            }
            persons.add(person);
        }
        JSONObject applicant = null;
        for (Object o : persons) {
            if ("1".equals(((JSONObject) o).getString("type"))) {
                applicant = (JSONObject) o;
            }
        }
        if (applicant == null || Api.empty(applicant.getString("userName")) || Api.empty(applicant.getString("ide"))) {
            return Api.fail("请填写申请人信息");
        }
        if (submit) {
            if (Api.empty(p.getString("carType"))) {
                return Api.fail("请选择业务品种");
            }
            if (p.get("intentionPrice") == null) {
                return Api.fail("请输入意向价格");
            }
            for (Object o : persons) {
                JSONArray images = ((JSONObject) o).getJSONArray("images");
                if (!images.stream().anyMatch(i -> "front".equals(((JSONObject) i).getString("direction")))
                        || !images.stream().anyMatch(i -> "back".equals(((JSONObject) i).getString("direction")))) {
                    return Api.fail(((JSONObject) o).getString("userName") + "的身份证照片不全");
                }
            }
            if ((c == null || c.getString("submitTime") == null) && remain(srv, s) <= 0) {
                return Api.fail("今日征信查询次数已用完");
            }
        }
        JSONObject changes = new JSONObject();
        for (String f : new String[]{"intentionPrice", "carType", "carTypeName", "cityCode"}) {
            changes.put(f, p.get(f));
        }
        changes.put("persons", persons);
        if (submit) {
            changes.put("reportStatus", "5");
            changes.put("status", "1");
            changes.put("submitTime", Store.now());
        }
        if (c == null) {
            changes.put("userId", s.userId());
            changes.putIfAbsent("reportStatus", "6");
            changes.putIfAbsent("status", "6");
            c = srv.store().add("credits", changes);
            c.put("applyUserCode", "ZX" + c.getString("recordId"));
            c.put("createDate", c.getString("createTime").substring(0, 16));
        } else {
            srv.store().update("credits", c.getString("recordId"), changes);
        }
        JSONObject r = Api.ok();
        r.put("message", submit ? "提交成功" : "暂存成功");
        return r;
    }

    /** Checks this user may still submit today: the CREDIT_DAILY_LIMIT setting less today's submitted checks. */
    private static int remain(BackendServer srv, Session s) {
        String today = Store.now().substring(0, 10);
        int used = srv.store().where("credits", r -> s.userId().equals(r.getString("userId"))
                && String.valueOf(r.getString("submitTime")).startsWith(today)).size();
        return Integer.parseInt(Api.config(srv, "CREDIT_DAILY_LIMIT")) - used;
    }

    private static JSONObject mine(BackendServer srv, Session s, String applyUserCode) {
        for (JSONObject r : srv.store().findAll("credits", "applyUserCode", applyUserCode)) {
            if (s.userId().equals(r.getString("userId"))) {
                return r;
            }
        }
        return null;
    }

    /** The person of this type (1 applicant, 2 spouse, 3 guarantor, 4 guarantor's spouse), empty when absent. */
    private static JSONObject person(JSONObject c, String type) {
        for (Object o : c.getJSONArray("persons")) {
            if (type != null && type.equals(((JSONObject) o).getString("type"))) {
                return (JSONObject) o;
            }
        }
        return new JSONObject();
    }
}
