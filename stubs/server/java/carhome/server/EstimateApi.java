package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Used-car estimates in "estimates" (reviewStatus 1 待审核, 2 已评估, 3 回退; photos under {@code list}): list
 * (URL_1078), detail (1079), add (1080) and resubmission of a returned one (1081); and the quick valuation
 * vendor stand-in (outSource/che300Price, URL_1062) priced from the model's new price in "carPrices".
 */
final class EstimateApi {

    private EstimateApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("1078", (req, s) -> {
            String status = Api.param(req).getString("reviewStatus");
            List<JSONObject> rows = new ArrayList<>();
            int remain = 0;
            for (JSONObject e : srv.store().findAll("estimates", "userId", s.userId())) {
                remain += "1".equals(e.getString("reviewStatus")) ? 1 : 0;
                if (Api.empty(status) || status.equals(e.getString("reviewStatus"))) {
                    JSONObject row = Api.without(e, "list", "userId");
                    row.put("createdDate", e.getString("createTime"));
                    row.put("posName", posName(srv, e));
                    rows.add(0, row);
                }
            }
            JSONObject r = Api.ok();
            r.putAll(Store.page(rows, req));
            r.put("remainCount", remain);
            return r;
        });
        srv.on("1079", (req, s) -> {
            JSONObject e = mine(srv, s, Api.param(req));
            return e == null ? Api.fail("车辆评估不存在") : Api.ok("data", detail(srv, e));
        });
        srv.on("1080", (req, s) -> {
            JSONObject p = Api.param(req);
            String refused = check(srv, p);
            if (refused != null) {
                return Api.fail(refused);
            }
            JSONObject e = Api.without(p, "id");
            e.put("userId", s.userId());
            e.put("reviewStatus", "1");
            srv.store().add("estimates", e);
            e.put("id", e.getString("recordId"));
            e.put("projectCode", "PG" + e.getString("recordId"));
            return Api.ok();
        });
        srv.on("1081", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject e = mine(srv, s, p);
            if (e == null || !"3".equals(e.getString("reviewStatus"))) {
                return Api.fail("只能修改回退的车辆评估");
            }
            JSONArray list = e.getJSONArray("list") == null ? new JSONArray() : e.getJSONArray("list");
            if (p.getJSONArray("list") != null) {
                list.addAll(p.getJSONArray("list"));
            }
            JSONObject changes = Api.without(p, "id", "list");
            changes.put("list", list);
            changes.put("reviewStatus", "1");
            srv.store().update("estimates", e.getString("recordId"), changes);
            return Api.ok();
        });
        srv.on("outSource/che300Price", (req, s) -> price(srv, Api.param(req)));
    }

    /** Why a new estimate is refused, or null: its dealer must exist and it needs its car photos. */
    private static String check(BackendServer srv, JSONObject p) {
        if (srv.store().find("pos", "posCode", p.getString("posCode")) == null) {
            return "进件经销商不存在";
        }
        if (Api.empty(p.getString("chasisNum"))) {
            return "请输入车架号";
        }
        JSONArray list = p.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            if ("ESCYX".equals(list.getJSONObject(i).getString("type"))) {
                return null;
            }
        }
        return "请上传车辆照片";
    }

    private static JSONObject mine(BackendServer srv, Session s, JSONObject p) {
        JSONObject e = srv.store().find("estimates", "recordId", p.getString("id"));
        return e != null && s.userId().equals(e.getString("userId")) ? e : null;
    }

    private static String posName(BackendServer srv, JSONObject e) {
        JSONObject pos = srv.store().find("pos", "posCode", e.getString("posCode"));
        return pos == null ? null : pos.getString("posFullName");
    }

    /** The estimate as CarEstimateResponseParam reads it: car photos as uploadList, registration book as carRegistImg. */
    private static JSONObject detail(BackendServer srv, JSONObject e) {
        JSONObject d = Api.without(e, "list", "userId");
        d.put("posName", posName(srv, e));
        JSONArray photos = new JSONArray();
        JSONArray book = new JSONArray();
        JSONArray list = e.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject u = list.getJSONObject(i);
            ("CLDJZ".equals(u.getString("type")) ? book : photos).add(u);
        }
        d.put("uploadList", photos);
        d.put("carRegistImg", book);
        return d;
    }

    /**
     * The vendor's price in 万元 (two decimals): the model's new price, less 1.5% for every month since
     * registration (yyyy-MM) and 2% for every 10,000 km (at most 70%), in a city of "regions".
     */
    private static JSONObject price(BackendServer srv, JSONObject p) {
        JSONObject car = srv.store().find("carPrices", "modelId", p.getString("carModelId"));
        if (car == null) {
            return Api.fail("未找到该车型的报价");
        }
        if (srv.store().find("regions", "cityId", p.getString("cityCode")) == null) {
            return Api.fail("该城市暂不支持估价");
        }
        String date = String.valueOf(p.getString("registerDate"));
        if (!date.matches("\\d{4}-\\d{2}") || !String.valueOf(p.getString("kilometer")).matches("\\d+(\\.\\d+)?")) {
            return Api.fail("上牌日期或行驶里程有误");
        }
        Calendar now = Calendar.getInstance();
        int months = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
                - Integer.parseInt(date.substring(0, 4)) * 12 - Integer.parseInt(date.substring(5));
        if (months < 0) {
            return Api.fail("上牌日期不能晚于当前月份");
        }
        double km = Math.min(0.7, 0.02 * Double.parseDouble(p.getString("kilometer")));
        double yuan = car.getDoubleValue("newPrice") * Math.pow(0.985, months) * (1 - km);
        JSONObject data = new JSONObject();
        data.put("price", BigDecimal.valueOf(yuan / 10000).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return Api.ok("data", data);
    }
}
