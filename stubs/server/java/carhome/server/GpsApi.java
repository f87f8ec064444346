package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS installs of the orders ("projects" whose record has a {@code gps} object: installStatus A1 待安装, A2 已提交,
 * A3 后台确认, A5 安装完成, A0 回退; installType 1 supplier, 2 sales) and the device stock ("gpsDevices": deviceCode,
 * status 1 normal / 0 faulty, projectCode once installed): list (URL_1067), detail (1069), stock search (1085),
 * device check (1086), plans (1087, "gpsPlans"), sales install (1088) and its resubmission (1089), supplier install (1068).
 */
final class GpsApi {

    private GpsApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("gps/queryGpsPage", (req, s) -> {
            JSONObject p = Api.param(req);
            String status = p.getString("installStatus");
            String name = p.getString("customerName");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : srv.store().where("projects", r -> s.userId().equals(r.getString("userId")) && r.get("gps") instanceof JSONObject)) {
                JSONObject row = detail(srv, r);
                if ((Api.empty(status) || status.equals(row.getString("installStatus")))
                        && (Api.empty(name) || String.valueOf(row.getString("customerName")).contains(name.trim()))) {
                    row.remove("multimediaImages");
                    row.put("createTime", r.getString("createTime"));
                    rows.add(row);
                }
            }
            Store.newestFirst(rows, "createTime");
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("gps/getGpsDetail", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req));
            return r == null ? Api.fail("GPS安装单不存在") : Api.ok("data", detail(srv, r));
        });
        srv.on("gps/queryGPSRepertoryList", (req, s) -> {
            String code = String.valueOf(Api.param(req).getString("deviceCode")).trim().toUpperCase();
            JSONArray list = new JSONArray();
            for (JSONObject d : srv.store().where("gpsDevices", d -> d.getString("projectCode") == null
                    && d.getString("deviceCode").toUpperCase().contains(code))) {
                if (list.size() < 10) {
                    JSONObject o = new JSONObject();
                    o.put("deviceCode", d.getString("deviceCode"));
                    o.put("status", d.getString("status"));
                    list.add(o);
                }
            }
            return Api.ok("data", list);
        });
        srv.on("gps/queryGpsStatus", (req, s) -> {
            JSONObject d = srv.store().find("gpsDevices", "deviceCode", Api.param(req).getString("deviceCode"));
            if (d == null) {
                return Api.fail("设备号不存在");
            }
            JSONObject o = new JSONObject();
            o.put("deviceCode", d.getString("deviceCode"));
            o.put("status", d.getString("status"));
            return Api.ok("data", o);
        });
        srv.on("1087", (req, s) -> Api.ok("recordList", srv.store().list("gpsPlans")));
        srv.on("gps/installGpsBySale", (req, s) -> sale(srv, s, Api.param(req), "A1"));
        srv.on("gps/updateGpsBySale", (req, s) -> sale(srv, s, Api.param(req), "A0"));
        srv.on("gps/installGps", (req, s) -> supplier(srv, s, Api.param(req)));
    }

    /** URL_1088 (from A1) and URL_1089 (a returned sales install, A0): devices from stock and photos; status A2. */
    private static JSONObject sale(BackendServer srv, Session s, JSONObject p, String from) {
        JSONObject r = mine(srv, s, p);
        if (r == null) {
            return Api.fail("GPS安装单不存在");
        }
        JSONObject gps = r.getJSONObject("gps");
        if (!from.equals(gps.getString("installStatus")) || ("A0".equals(from) && !"2".equals(gps.getString("installType")))) {
            return Api.fail("当前安装状态不可提交");
        }
        if (Api.empty(p.getString("chasisNum"))) {
            return Api.fail("请输入车架号");
        }
        JSONArray devices = p.getJSONArray("devices") == null ? new JSONArray() : p.getJSONArray("devices");
        if (devices.isEmpty()) {
            return Api.fail("请添加设备");
        }
        if (devices.size() > gps.getIntValue("wirelessTotalAmount")) {
            return Api.fail("设备数超过方案数量");
        }
        List<JSONObject> stock = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            String code = devices.getJSONObject(i).getString("deviceCode");
            JSONObject d = srv.store().find("gpsDevices", "deviceCode", code);
            if (d == null) {
                return Api.fail("设备号不存在：" + code);
            }
            if (d.getString("projectCode") != null && !d.getString("projectCode").equals(r.getString("projectCode"))) {
                return Api.fail("设备已安装在其他订单：" + code);
            }
            if (!"1".equals(d.getString("status"))) {
                return Api.fail("设备状态异常：" + code);
            }
            stock.add(d);
        }
        JSONArray images = p.getJSONArray("multimediaImages");
        for (int i = 0; images != null && i < images.size(); i++) {
            JSONObject c = images.getJSONObject(i);
            JSONArray list = c.getJSONArray("imageList");
            if ("1".equals(c.getString("require")) && (list == null || list.isEmpty())) {
                return Api.fail("请上传" + c.getString("categoryName"));
            }
            for (int j = 0; list != null && j < list.size(); j++) {
                if (!uploaded(srv, list.getJSONObject(j).getString("fileUrl"))) {
                    return Api.fail(c.getString("categoryName") + "未上传成功");
                }
            }
        }
        if (images == null && gps.get("multimediaImages") == null) {
            return Api.fail("请上传GPS安装照片");
        }
        synchronized (srv.store()) {
            for (JSONObject d : srv.store().findAll("gpsDevices", "projectCode", r.getString("projectCode"))) {
                d.remove("projectCode");
            }
            for (JSONObject d : stock) {
                d.put("projectCode", r.getString("projectCode"));
            }
            gps.put("devices", devices);
            gps.put("chasisNum", p.getString("chasisNum"));
            if (images != null) {
                gps.put("multimediaImages", images);
            }
            if (p.getString("GPSFeeCode") != null) {
                gps.put("GPSFeeCode", p.getString("GPSFeeCode"));
            }
            gps.put("installType", "2");
            gps.put("installStatus", "A2");
            gps.put("installDate", Store.now());
            gps.remove("fallbackOpinion");
        }
        return Api.ok();
    }

    /** URL_1068: a supplier install (from A1, or a returned supplier install) with contact, time and place; status A2. */
    private static JSONObject supplier(BackendServer srv, Session s, JSONObject p) {
        JSONObject r = mine(srv, s, p);
        if (r == null) {
            return Api.fail("GPS安装单不存在");
        }
        JSONObject gps = r.getJSONObject("gps");
        String status = gps.getString("installStatus");
        if (!"A1".equals(status) && !("A0".equals(status) && "1".equals(gps.getString("installType")))) {
            return Api.fail("当前安装状态不可提交");
        }
        String[][] required = {{"installContactMan", "安装联系人"}, {"installContactMobile", "联系电话"},
                {"prepareInstallDate", "预约安装时间"}, {"installCity", "安装城市"}, {"installDetailAddress", "详细地址"}, {"chasisNum", "车架号"}};
        for (String[] f : required) {
            if (Api.empty(p.getString(f[0]))) {
                return Api.fail("请填写" + f[1]);
            }
        }
        if (!p.getString("installContactMobile").matches("1\\d{10}")) {
            return Api.fail("联系电话格式不正确");
        }
        String city = cityName(srv, p.getString("installCity"));
        if (city == null) {
            return Api.fail("安装城市不存在");
        }
        synchronized (srv.store()) {
            for (String[] f : required) {
                gps.put(f[0], p.getString(f[0]));
            }
            gps.put("installCityDesc", city);
            gps.put("installType", "1");
            gps.put("installStatus", "A2");
            gps.remove("fallbackOpinion");
        }
        return Api.ok();
    }

    /** The install as GPSListResponseParam reads it: the gps object with the order's customer and car. */
    private static JSONObject detail(BackendServer srv, JSONObject r) {
        JSONObject gps = r.getJSONObject("gps");
        JSONObject d = Api.without(gps, "installDate");
        JSONObject car = r.getJSONObject("car") == null ? new JSONObject() : r.getJSONObject("car");
        JSONObject person = new JSONObject();
        JSONArray persons = r.getJSONArray("personLst");
        for (int i = 0; persons != null && i < persons.size(); i++) {
            if ("1".equals(persons.getJSONObject(i).getString("relateType"))) {
                person = persons.getJSONObject(i);
            }
        }
        d.put("projectCode", r.getString("projectCode"));
        d.put("customerName", r.getString("name"));
        d.put("customerMobile", person.getString("handset"));
        d.put("licenseNo", car.getString("licenseNo"));
        d.put("carType", car.getString("carType3Id"));
        d.putIfAbsent("chasisNum", car.getString("chasisNum"));
        d.putIfAbsent("devices", new JSONArray());
        if (d.get("multimediaImages") == null) {
            d.put("multimediaImages", photoTemplate());
        }
        for (JSONObject plan : srv.store().findAll("gpsPlans", "code", gps.getString("GPSFeeCode"))) {
            d.put("GPSFeeName", plan.getString("name"));
        }
        return d;
    }

    /** Photo categories of an install that has none stored yet. */
    private static JSONArray photoTemplate() {
        JSONArray list = new JSONArray();
        String[][] cats = {{"GPSAZWZ", "安装位置照片", "1"}, {"GPSSBMP", "设备铭牌照片", "0"}};
        for (String[] c : cats) {
            JSONObject m = new JSONObject();
            m.put("category", c[0]);
            m.put("categoryName", c[1]);
            m.put("require", c[2]);
            m.put("maxCount", "5");
            m.put("mediaType", 1);
            m.put("permission", "3");
            m.put("imageList", new JSONArray());
            list.add(m);
        }
        return list;
    }

    /** Whether a picture URL names an object held by the S3 stand-in. */
    private static boolean uploaded(BackendServer srv, String url) {
        int i = url == null ? -1 : url.indexOf("/s3/");
        return i >= 0 && srv.object(url.substring(i + 4, url.indexOf('/', i + 4)), url.substring(url.indexOf('/', i + 4) + 1)) != null;
    }

    /** "province-city" of a city id, or null when unknown. */
    private static String cityName(BackendServer srv, String cityId) {
        JSONObject c = srv.store().find("regions", "cityId", cityId);
        return c == null ? null : c.getString("provinceName") + "-" + c.getString("cityName");
    }

    /** The caller's order named by the request's projectCode, if it has a GPS install. */
    private static JSONObject mine(BackendServer srv, Session s, JSONObject p) {
        JSONObject r = srv.store().find("projects", "projectCode", p.getString("projectCode"));
        return r != null && s.userId().equals(r.getString("userId")) && r.get("gps") instanceof JSONObject ? r : null;
    }
}
