package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Mortgage registration of the caller's orders in "projects": list by order status (URL_1025), the saved
 * registration (URL_1026) and its submission (URL_1027), which moves the order from D4 to D5.
 */
final class MortgageApi {

    /** Attachment type and the list of MortgageInfoResponseParam it is returned in. */
    private static final String[][] GROUPS = {{"DYCGSZP", "dycgszp"}, {"DYCZYJ", "czyj"}, {"CLDYHT", "cldyht"},
            {"SYXBD", "syxbd"}, {"XCHGZ", "xchgz"}, {"XCSYXBD", "xcsyxbd"}, {"XCJQXBD", "xcjqxbd"}, {"XCCLJYP", "xccljyp"}};
    private static final String[] FIELDS = {"evidenceCode", "changeCardCode", "changeDate", "mortgageDate"};

    private MortgageApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("1025", (req, s) -> {
            String status = Api.param(req).getString("modes");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : srv.store().findAll("projects", "userId", s.userId())) {
                if (status != null && !status.equals(r.getString("status"))) {
                    continue;
                }
                JSONObject car = r.getJSONObject("car") == null ? new JSONObject() : r.getJSONObject("car");
                JSONObject m = r.getJSONObject("mortgage");
                JSONObject row = new JSONObject();
                row.put("projectCode", r.getString("projectCode"));
                row.put("name", r.getString("name"));
                row.put("createDate", r.getString("createDate"));
                row.put("licenseNo", car.getString("licenseNo"));
                row.put("chasisNum", car.getString("chasisNum"));
                row.put("status", m == null || m.getString("status") == null ? "1" : m.getString("status"));
                rows.add(row);
            }
            rows.sort((a, b) -> String.valueOf(b.getString("createDate")).compareTo(String.valueOf(a.getString("createDate"))));
            return HomeApi.paged(rows, req);
        });
        srv.on("1026", (req, s) -> {
            JSONObject r = order(srv, s, Api.param(req).getString("projectCode"));
            if (r == null) {
                return Api.fail("订单不存在");
            }
            JSONObject m = r.getJSONObject("mortgage") == null ? new JSONObject() : r.getJSONObject("mortgage");
            JSONObject record = Api.without(m, "lst", "status");
            record.put("projectCode", r.getString("projectCode"));
            for (String[] g : GROUPS) {
                JSONArray files = new JSONArray();
                JSONArray lst = m.getJSONArray("lst");
                for (int i = 0; lst != null && i < lst.size(); i++) {
                    JSONObject f = lst.getJSONObject(i);
                    if (g[0].equals(f.getString("type"))) {
                        JSONObject c = Api.without(f);
                        c.put("picDataUrl", f.getString("fileUrl") + "|" + f.getString("lbslat") + "|"
                                + f.getString("lbslng") + "|" + f.getString("address"));
                        files.add(c);
                    }
                }
                record.put(g[1], files);
            }
            return Api.ok("record", record);
        });
        srv.on("1027", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject r = order(srv, s, p.getString("projectCode"));
            if (r == null || !"D4".equals(r.getString("status"))) {
                return Api.fail("该订单不在抵押登记阶段");
            }
            JSONObject m = new JSONObject();
            for (String f : FIELDS) {
                if (Api.empty(p.getString(f))) {
                    return Api.fail("抵押登记信息不完整");
                }
                m.put(f, p.getString(f));
            }
            m.put("lst", p.getJSONArray("lst") == null ? new JSONArray() : p.getJSONArray("lst"));
            m.put("submitTime", Store.now());
            r.put("mortgage", m);
            r.put("status", "D5");
            return Api.ok();
        });
    }

    /** The caller's order with this code, or null. */
    private static JSONObject order(BackendServer srv, Session s, String code) {
        JSONObject r = srv.store().find("projects", "projectCode", code);
        return r != null && s.userId().equals(r.getString("userId")) ? r : null;
    }
}
