package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home visits, collection "visits": one task per record (id, userId of the visitor, projectCode of an order in
 * "projects", contractCode, issuedDate, visitState "1" to visit / "2" under review / "3" done, reportAuditStatus
 * "0" editable / "1" read-only, collectors) and, once submitted, its report (informationRepair,
 * informationSupplement, imageList, collectorId). Calls: the visit list by order (URL_1100), the tasks of an order
 * (URL_1103), a task's detail (URL_1101) and the report's submission (URL_1099), which moves the task on to review.
 */
final class VisitApi {

    /** Report field -> the dictionary (enumid) its code comes from. */
    private static final Map<String, String> DICTS = new LinkedHashMap<>();

    static {
        for (String f : new String[]{"contactRelations", "actualControllerRelations", "actualPayerRelations", "homeInterviewTarget"}) {
            DICTS.put(f, "237");
        }
        DICTS.put("houseType", "100102");
        DICTS.put("decorationGrade", "100100");
        DICTS.put("addressType", "100106");
        for (String f : new String[]{"repaymentAbility", "repaymentDesire", "whetherAbandonCar", "whetherSignLetter"}) {
            DICTS.put(f, "988");
        }
    }

    private static final String[] TEXTS = {"customerPhone", "contactName", "contactPhone", "actualController", "actualControllerPhone",
            "actualPayer", "actualPayerPhone", "visitDetailedAddress", "repaymentCommitment",
            "fundsSource", "overdueReason", "treatmentSuggestion", "otherInfomation"};

    private VisitApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("asset/queryAppHomeVisitList", (req, s) -> {
            // One row per order: its newest task in the asked state.
            Map<String, JSONObject> byOrder = new LinkedHashMap<>();
            for (JSONObject t : tasks(srv, s, null, Api.param(req).getString("visitState"))) {
                byOrder.putIfAbsent(t.getString("projectCode"), row(srv, t));
            }
            return Api.ok("data", Store.page(new ArrayList<>(byOrder.values()), req));
        });
        srv.on("asset/queryAppHomeVisitReportList", (req, s) -> {
            JSONObject p = Api.param(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : tasks(srv, s, p.getString("projectCode"), p.getString("visitState"))) {
                rows.add(row(srv, t));
            }
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("asset/queryAppHomeVisitReportDetail", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject t = srv.store().find("visits", "id", p.getString("id"));
            if (t == null || !s.userId().equals(t.getString("userId")) || !t.getString("projectCode").equals(p.getString("projectCode"))) {
                return Api.fail("家访任务不存在");
            }
            return Api.ok("data", detail(srv, t));
        });
        srv.on("asset/saveAppHomeVisitReportInfo", (req, s) -> submit(srv, s, Api.param(req)));
    }

    /** The caller's tasks, newest issued first, of one order and one state when given. */
    private static List<JSONObject> tasks(BackendServer srv, Session s, String projectCode, String state) {
        List<JSONObject> out = srv.store().where("visits", t -> s.userId().equals(t.getString("userId"))
                && (Api.empty(projectCode) || projectCode.equals(t.getString("projectCode")))
                && (Api.empty(state) || state.equals(t.getString("visitState"))));
        Store.newestFirst(out, "issuedDate");
        return out;
    }

    private static JSONObject row(BackendServer srv, JSONObject t) {
        JSONObject person = applicant(order(srv, t));
        JSONObject r = new JSONObject();
        for (String f : new String[]{"id", "projectCode", "contractCode", "issuedDate", "visitState", "reportAuditStatus", "createTime"}) {
            r.put(f, t.get(f));
        }
        r.put("userName", person.getString("name"));
        r.put("handset", person.getString("handset"));
        return r;
    }

    /** The task as JiaFangInfoResponseObject.RecordBean: the order's base facts, the collectors and the report so far. */
    private static JSONObject detail(BackendServer srv, JSONObject t) {
        JSONObject order = order(srv, t);
        JSONObject person = applicant(order);
        JSONObject product = order.getJSONObject("apiProduct") == null ? new JSONObject() : order.getJSONObject("apiProduct");
        JSONObject base = new JSONObject();
        base.put("id", t.getString("id"));
        base.put("projectCode", t.getString("projectCode"));
        base.put("contractCode", t.getString("contractCode"));
        base.put("customerName", person.getString("name"));
        base.put("handset", person.getString("handset"));
        for (String f : new String[]{"sex", "regionAddress", "houseaddress", "workunit", "unitaddress", "unittel"}) {
            base.put(f, person.getString(f));
        }
        base.put("incomeofmonth", person.getIntValue("incomeofmonth"));
        base.put("openCardAmount", product.getIntValue("invoiceMoney") - product.getIntValue("firstMoney"));
        base.put("modelName", order.getJSONObject("car") == null ? null : order.getJSONObject("car").getString("model"));
        JSONArray links = order.getJSONArray("linkMankLst");
        if (links != null && !links.isEmpty()) {
            base.put("emergencyContact", links.getJSONObject(0).getString("name"));
            base.put("emergencyHandset", links.getJSONObject(0).getString("handset"));
        }
        JSONObject d = new JSONObject();
        d.put("projectCode", t.getString("projectCode"));
        d.put("contractCode", t.getString("contractCode"));
        d.put("baseInfo", base);
        JSONObject collector = new JSONObject();
        collector.put("collectorId", t.getString("collectorId"));
        collector.put("collectorName", t.getString("collectorName"));
        collector.put("collectorList", t.getJSONArray("collectors"));
        d.put("collector", collector);
        // Codes shown by their names, as the read-only report displays them.
        JSONObject repair = named(srv, t.getJSONObject("informationRepair"));
        repair.put("visitAddressHead", t.getString("visitAddressHead"));
        d.put("informationRepair", repair);
        d.put("informationSupplement", named(srv, t.getJSONObject("informationSupplement")));
        JSONArray images = new JSONArray();
        for (Object o : t.getJSONArray("imageList") == null ? new JSONArray() : t.getJSONArray("imageList")) {
            JSONObject image = Api.without((JSONObject) o);
            image.put("fileUrl", Api.fileUrl(srv, "", image.getString("fileUrl")));
            images.add(image);
        }
        d.put("imageList", images);
        JSONObject result = new JSONObject();
        for (String f : new String[]{"reportAuditStatus", "visitFinishTime", "issuedDate", "visitReportScore"}) {
            result.put(f, t.getString(f));
        }
        result.put("createdDate", t.getString("createTime"));
        d.put("visitResult", result);
        return d;
    }

    /**
     * Stores the report of the caller's open task of the order and sends the task to review. Refused without
     * pictures, with a missing field, a code outside its dictionary or a collector not offered for the task.
     */
    private static JSONObject submit(BackendServer srv, Session s, JSONObject p) {
        List<JSONObject> open = tasks(srv, s, p.getString("projectCode"), "1");
        if (Api.empty(p.getString("projectCode")) || open.isEmpty()) {
            return Api.fail("该报单没有待提交的家访任务");
        }
        JSONObject t = open.get(0);
        JSONObject repair = p.getJSONObject("informationRepair") == null ? new JSONObject() : p.getJSONObject("informationRepair");
        JSONObject supplement = p.getJSONObject("informationSupplement") == null ? new JSONObject() : p.getJSONObject("informationSupplement");
        JSONObject all = new JSONObject();
        all.putAll(repair);
        all.putAll(supplement);
        for (String f : TEXTS) {
            if (Api.empty(all.getString(f))) {
                return Api.fail("家访报告填写不完整：" + f);
            }
        }
        for (Map.Entry<String, String> e : DICTS.entrySet()) {
            if (dictName(srv, e.getValue(), all.getString(e.getKey())) == null) {
                return Api.fail("选项不存在：" + e.getKey());
            }
        }
        String head = place(srv, repair.getString("visitProvinceId"), repair.getString("visitCityId"), repair.getString("visitAreaId"));
        if (head == null) {
            return Api.fail("实际查房地址不存在");
        }
        JSONArray images = p.getJSONArray("imageList");
        if (images == null || images.isEmpty()) {
            return Api.fail("请上传家访照片");
        }
        String collectorId = p.getJSONObject("collector") == null ? null : p.getJSONObject("collector").getString("collectorId");
        JSONObject collector = null;
        for (Object c : t.getJSONArray("collectors")) {
            if (((JSONObject) c).getString("recordId").equals(collectorId)) {
                collector = (JSONObject) c;
            }
        }
        if (collector == null) {
            return Api.fail("催收人员不存在");
        }
        for (int i = 0; i < images.size(); i++) {
            images.getJSONObject(i).put("recordId", t.getString("id") + "-" + (i + 1));
            images.getJSONObject(i).put("sort", i + 1);
        }
        JSONObject change = new JSONObject();
        change.put("informationRepair", repair);
        change.put("informationSupplement", supplement);
        change.put("visitAddressHead", head);
        change.put("imageList", images);
        change.put("collectorId", collectorId);
        change.put("collectorName", collector.getString("name"));
        change.put("visitState", "2");
        change.put("reportAuditStatus", "1");
        change.put("visitFinishTime", Store.now());
        srv.store().update("visits", t.getString("recordId"), change);
        return Api.ok();
    }

    private static JSONObject order(BackendServer srv, JSONObject t) {
        JSONObject o = srv.store().find("projects", "projectCode", t.getString("projectCode"));
        return o == null ? new JSONObject() : o;
    }

    private static JSONObject applicant(JSONObject order) {
        JSONArray persons = order.getJSONArray("personLst");
        for (int i = 0; persons != null && i < persons.size(); i++) {
            if ("1".equals(persons.getJSONObject(i).getString("relateType"))) {
                return persons.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** A copy of a report part with its dictionary codes replaced by their names. */
    private static JSONObject named(BackendServer srv, JSONObject part) {
        JSONObject out = part == null ? new JSONObject() : Api.without(part);
        for (Map.Entry<String, String> e : DICTS.entrySet()) {
            if (out.containsKey(e.getKey())) {
                out.put(e.getKey(), dictName(srv, e.getValue(), out.getString(e.getKey())));
            }
        }
        return out;
    }

    private static String dictName(BackendServer srv, String enumid, String code) {
        JSONObject dict = srv.store().find("dict", "enumid", enumid);
        for (int i = 0; dict != null && code != null && i < dict.getJSONArray("items").size(); i++) {
            if (code.equals(dict.getJSONArray("items").getJSONObject(i).getString("recordId"))) {
                return dict.getJSONArray("items").getJSONObject(i).getString("name");
            }
        }
        return null;
    }

    /** "Province-City-Area" of these region ids, or null when they do not belong together. */
    private static String place(BackendServer srv, String province, String city, String area) {
        for (JSONObject c : srv.store().findAll("regions", "cityId", city)) {
            if (c.getString("provinceId").equals(province)) {
                for (Object a : c.getJSONArray("lstArea")) {
                    if (((JSONObject) a).getString("areaId").equals(area)) {
                        return c.getString("provinceName") + "-" + c.getString("cityName") + "-" + ((JSONObject) a).getString("areaName");
                    }
                }
            }
        }
        return null;
    }
}
