package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales staff (SA) and service providers (SP): pending DFIMs and dealers (URL_1064, URL_1037), the review of a
 * DFIM (URL_1039, URL_1040) and of a dealer (URL_1012), sales commissions (URL_1038), and URL_1041: the DFIM
 * list, or with a {@code month} the SP's commissions. Commissions are the "commissions" collection.
 */
final class SaleApi {

    private SaleApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("1064", (req, s) -> {
            List<JSONObject> today = pending(srv, null, null);
            today.removeIf(row -> !String.valueOf(row.getString("createDate")).startsWith(Store.now().substring(0, 10)));
            JSONObject r = page(today, req);
            r.put("img", s.user.getString("img"));
            return r;
        });
        srv.on("1037", (req, s) -> {
            JSONObject p = Api.param(req);
            return page(pending(srv, p.getString("type"), p.getString("cityCode")), req);
        });
        srv.on("1039", (req, s) -> {
            JSONObject u = dfim(srv, Api.param(req).getString("recordId"));
            return u == null ? Api.fail("DFIM不存在") : Api.ok("record", detail(srv, u));
        });
        srv.on("1040", (req, s) -> decideDfim(srv, s, Api.param(req)));
        srv.on("1012", (req, s) -> decidePos(srv, s, Api.param(req)));
        srv.on("1038", (req, s) -> {
            JSONObject p = Api.param(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : commissions(srv, "saleUserId", s.userId())) {
                String day = c.getString("createDate").substring(0, 10);
                if ((Api.empty(p.getString("startDate")) || day.compareTo(p.getString("startDate")) >= 0)
                        && (Api.empty(p.getString("endDate")) || day.compareTo(p.getString("endDate")) <= 0)
                        && matches(p.getString("dfimId"), c.getString("dfimId"))
                        && matches(p.getString("posCode"), c.getString("posCode"))
                        && matches(p.getString("spCode"), c.getString("spCode"))) {
                    rows.add(commission(c, "sailMoney"));
                }
            }
            return page(rows, req);
        });
        srv.on("1041", (req, s) -> {
            JSONObject p = Api.param(req);
            String month = p.getString("month");
            if (month != null) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject c : commissions(srv, "spCode", s.user.getString("spCode"))) {
                    if (c.getString("createDate").startsWith(month)) {
                        rows.add(commission(c, "commissionMoney"));
                    }
                }
                return page(rows, req);
            }
            String sp = "SP".equals(s.user.getString("appUserType")) ? s.user.getString("spCode") : null;
            String city = p.getString("cityCode");
            String name = p.getString("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : dfims(srv, sp)) {
                if (matches(city, u.getString("cityId")) && (Api.empty(name) || String.valueOf(u.getString("name")).contains(name.trim()))) {
                    rows.add(row(srv, u));
                }
            }
            return page(rows, req);
        });
    }

    /** Approved DFIMs, those of one SP company when spCode is given. */
    static List<JSONObject> dfims(BackendServer srv, String spCode) {
        return srv.store().where("users", u -> "DFIM".equals(u.getString("appUserType")) && "2".equals(u.getString("reviewStatus"))
                && (spCode == null || spCode.equals(u.getString("spCode"))));
    }

    /** The sum of the commissions of this SP user's company, as "0.00". */
    static String commissionTotal(BackendServer srv, JSONObject sp) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject c : commissions(srv, "spCode", sp.getString("spCode"))) {
            sum = sum.add(c.getBigDecimal("commissionMoney"));
        }
        return sum.setScale(2).toPlainString();
    }

    private static List<JSONObject> commissions(BackendServer srv, String field, String value) {
        List<JSONObject> all = value == null ? new ArrayList<JSONObject>() : srv.store().findAll("commissions", field, value);
        Store.newestFirst(all, "createDate");
        return all;
    }

    private static JSONObject commission(JSONObject c, String money) {
        JSONObject row = new JSONObject();
        for (String f : new String[]{"recordId", "contractNo", "loanMoney", "createDate"}) {
            row.put(f, c.getString(f));
        }
        row.put(money, c.getString(money));
        return row;
    }

    private static boolean matches(String wanted, String value) {
        return Api.empty(wanted) || wanted.equals(value);
    }

    /**
     * DFIMs whose registration waits for review (type "0") and dealers applying (type "1"), newest first; type and
     * city filter when given.
     */
    private static List<JSONObject> pending(BackendServer srv, String type, String city) {
        List<JSONObject> rows = new ArrayList<>();
        if (type == null || "0".equals(type)) {
            for (JSONObject u : srv.store().where("users", u -> "DFIM".equals(u.getString("appUserType")) && "1".equals(u.getString("reviewStatus")))) {
                if (u.containsKey("registration") && matches(city, registration(u).getString("cityId"))) {
                    rows.add(row(srv, u));
                }
            }
        }
        if (type == null || "1".equals(type)) {
            for (JSONObject r : srv.store().where("pos", r -> "1".equals(r.getString("status")) && matches(city, r.getString("cityId")))) {
                JSONObject row = new JSONObject();
                row.put("recordId", r.getString("posCode"));
                row.put("type", "1");
                row.put("name", r.getString("posFullName"));
                row.put("address", r.getString("address"));
                row.put("mobile", r.getString("telePhone"));
                row.put("posType", PosApi.typeNames(r.getString("posType")));
                row.put("createDate", r.getString("createTime"));
                rows.add(row);
            }
        }
        Store.newestFirst(rows, "createDate");
        return rows;
    }

    /** A DFIM as a list row (type "0"). */
    private static JSONObject row(BackendServer srv, JSONObject u) {
        JSONObject g = registration(u);
        JSONObject row = new JSONObject();
        row.put("recordId", u.getString("userId"));
        row.put("type", "0");
        List<JSONObject> photo = files(srv, g.getJSONArray("lst"), "headPhoto");
        row.put("img", photo.isEmpty() ? u.getString("img") : photo.get(0).getString("picUrl"));
        row.put("name", u.getString("name"));
        row.put("currentEmployer", g.getString("currentEmployer"));
        row.put("address", u.getString("unitAddress"));
        row.put("mobile", u.getString("phone"));
        row.put("gradeType", g.getString("grade"));
        row.put("createDate", u.getString("createTime"));
        return row;
    }

    private static JSONObject registration(JSONObject u) {
        JSONObject g = u.getJSONObject("registration");
        return g == null ? new JSONObject() : g;
    }

    private static JSONObject dfim(BackendServer srv, String userId) {
        JSONObject u = srv.store().find("users", "userId", userId);
        return u != null && "DFIM".equals(u.getString("appUserType")) ? u : null;
    }

    /** The DFIM's registration as DIFMInfoResponseParam reads it, with names for its company and work area. */
    private static JSONObject detail(BackendServer srv, JSONObject u) {
        JSONObject g = registration(u);
        JSONObject d = Api.without(g, "lst", "historicallst", "loginCode", "DFIMCode", "reviewStatus");
        d.put("userName", u.getString("name"));
        d.put("mobilePhone", u.getString("phone"));
        JSONObject company = srv.store().find("companies", "spCode", g.getString("spCode"));
        d.put("spName", company == null ? null : company.getString("spFullName"));
        JSONObject city = srv.store().find("regions", "cityId", g.getString("cityId"));
        if (city != null) {
            d.put("provinceIdDesc", city.getString("provinceName"));
            d.put("cityIdDesc", city.getString("cityName"));
            JSONArray areas = city.getJSONArray("lstArea");
            for (int i = 0; areas != null && i < areas.size(); i++) {
                if (areas.getJSONObject(i).getString("areaId").equals(g.getString("areaId"))) {
                    d.put("areaIdDesc", areas.getJSONObject(i).getString("areaName"));
                }
            }
        }
        d.put("img", files(srv, g.getJSONArray("lst"), "headPhoto"));
        d.put("idCardList", files(srv, g.getJSONArray("lst"), "idCard"));
        d.put("workList", files(srv, g.getJSONArray("lst"), "credential"));
        JSONArray history = new JSONArray();
        JSONArray jobs = g.getJSONArray("historicallst");
        for (int i = 0; jobs != null && i < jobs.size(); i++) {
            JSONObject h = Api.without(jobs.getJSONObject(i), "historyLst");
            h.put("picUrlList", files(srv, jobs.getJSONObject(i).getJSONArray("historyLst"), null));
            history.add(h);
        }
        d.put("historicalList", history);
        return d;
    }

    /** The uploads of one category (all when null), picUrl and fileUrl their address on the S3 stand-in. */
    private static List<JSONObject> files(BackendServer srv, JSONArray lst, String category) {
        String folder = Api.config(srv, "DFIM_IMG");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; lst != null && i < lst.size(); i++) {
            JSONObject f = Api.without(lst.getJSONObject(i));
            if (category == null || category.equals(f.getString("category"))) {
                String url = Api.fileUrl(srv, folder, f.getString("picUrl"));
                f.put("picUrl", url);
                f.put("fileUrl", url);
                out.add(f);
            }
        }
        return out;
    }

    /**
     * A sales reviewer's decision on a DFIM waiting for review: status 2 approves (the DFIM gets its code, company
     * and city from its registration), status 3 sends the registration back with the opinion, which it needs.
     */
    private static JSONObject decideDfim(BackendServer srv, Session s, JSONObject p) {
        String refused = reviewer(s, p);
        if (refused != null) {
            return Api.fail(refused);
        }
        JSONObject u = dfim(srv, p.getString("recordId"));
        if (u == null || !"1".equals(u.getString("reviewStatus"))) {
            return Api.fail("该DFIM不在待审核状态");
        }
        JSONObject changes = new JSONObject();
        changes.put("reviewStatus", p.getString("status"));
        changes.put("reviewOpinion", p.getString("opinion"));
        changes.put("reviewerId", s.userId());
        if ("2".equals(p.getString("status"))) {
            JSONObject g = registration(u);
            if (Api.empty(u.getString("DFIMCode"))) {
                changes.put("DFIMCode", "DF" + u.getString("userId"));
            }
            changes.put("spCode", g.getString("spCode"));
            changes.put("cityId", g.getString("cityId"));
        }
        u.putAll(changes);
        u.put("updateTime", Store.now());
        return Api.ok();
    }

    /** A sales reviewer's decision on an applying dealer: status 2 (已通过) or 3 (未通过, the opinion kept as posAdvice). */
    private static JSONObject decidePos(BackendServer srv, Session s, JSONObject p) {
        String refused = reviewer(s, p);
        if (refused != null) {
            return Api.fail(refused);
        }
        JSONObject r = srv.store().find("pos", "posCode", p.getString("posCode"));
        if (r == null || !"1".equals(r.getString("status"))) {
            return Api.fail("该进件车行不在申请中");
        }
        JSONObject changes = new JSONObject();
        changes.put("status", p.getString("status"));
        changes.put("posAdvice", p.getString("opinion"));
        changes.put("reviewerId", s.userId());
        srv.store().update("pos", r.getString("recordId"), changes);
        return Api.ok();
    }

    /** Why this decision is refused before looking at its record, or null. */
    private static String reviewer(Session s, JSONObject p) {
        if (!"SA".equals(s.user.getString("appUserType"))) {
            return "无审核权限";
        }
        String status = p.getString("status");
        if (!"2".equals(status) && !"3".equals(status)) {
            return "审核结果不正确";
        }
        return "3".equals(status) && Api.empty(p.getString("opinion")) ? "请输入审批意见" : null;
    }

    /** One page of rows in the reply shape of the app's list responses. */
    private static JSONObject page(List<JSONObject> rows, JSONObject req) {
        JSONObject r = Api.ok();
        r.putAll(Store.page(rows, req));
        return r;
    }
}
