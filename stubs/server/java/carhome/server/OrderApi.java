package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * New orders: project/saveProject (URL_1019) into the "projects" collection, car brands, series and models
 * (URL_1050/1051/1071), colors (URL_1053), the bank card, driving licence and liveness vendor stand-ins
 * (URL_1007/1036/1035, fields read from the uploaded file's key=value lines) and the SMS code to the
 * customer's phone (URL_1006; URL_1015 checks it in AccountInfoApi), and the passed credit checks to pick the
 * customer from (URL_1090).
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("project/saveProject", (req, s) -> saveProject(srv, s, Api.param(req)));
        srv.on("car/brands", (req, s) -> {
            String carType = Api.param(req).getString("carType");
            return Api.ok("data", new JSONArray(new ArrayList<Object>(srv.store().where("brands",
                    b -> Api.empty(carType) || carType.equals(b.getString("carType"))))));
        });
        srv.on("car/findSeriesByBrandId", (req, s) -> {
            JSONArray out = new JSONArray();
            for (JSONObject series : srv.store().findAll("series", "brandId", Api.param(req).getString("brandId"))) {
                JSONObject o = Api.without(series);
                o.put("modelList", srv.store().findAll("models", "seriesId", series.getString("recordId")));
                out.add(o);
            }
            return Api.ok("data", out);
        });
        srv.on("outSource/identifyModelByVIN", (req, s) -> {
            String vin = Api.param(req).getString("chasisNum");
            if (Api.empty(vin) || vin.trim().length() != 17) {
                return Api.fail("车架号应为17位");
            }
            JSONArray list = new JSONArray();
            for (JSONObject m : srv.store().where("models", m -> vin.toUpperCase().startsWith(m.getString("vinPrefix")))) {
                JSONObject series = srv.store().find("series", "recordId", m.getString("seriesId"));
                JSONObject brand = srv.store().find("brands", "recordId", series.getString("brandId"));
                JSONObject o = new JSONObject();
                o.put("brandId", brand.getString("recordId"));
                o.put("brandName", brand.getString("name"));
                o.put("seriesId", series.getString("recordId"));
                o.put("seriesName", series.getString("name"));
                o.put("modelId", m.getString("modelId"));
                o.put("modelName", m.getString("name"));
                list.add(o);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("total", list.size());
            return Api.ok("data", data);
        });
        srv.on("1053", (req, s) -> Api.ok("recordList", srv.store().list("colors")));
        srv.on("outSource/bankCardScan", (req, s) -> {
            JSONObject f = scan(srv, Api.param(req).getString("url"));
            return f == null || Api.empty(f.getString("cardNumber")) ? Api.fail("未识别到银行卡") : Api.ok("data", f);
        });
        srv.on("outSource/vehicleScan", (req, s) -> {
            JSONObject f = scan(srv, Api.param(req).getString("url"));
            return f == null || Api.empty(f.getString("vin")) ? Api.fail("未识别到行驶证") : Api.ok("data", f);
        });
        srv.on("outSource/checkLiveness", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject f = scan(srv, p.getString("url"));
            if (f == null || Api.empty(f.getString("score"))) {
                return Api.fail("未检测到人脸");
            }
            if (f.getString("ide") != null && !f.getString("ide").equals(p.getString("ide"))) {
                return Api.fail("人脸与身份证不一致");
            }
            JSONObject data = new JSONObject();
            data.put("score", new BigDecimal(f.getString("score")));
            data.put("faceId", f.getString("faceId") != null ? f.getString("faceId") : UUID.randomUUID().toString());
            return Api.ok("data", data);
        });
        srv.on("outSource/deliverCodeName", (req, s) -> {
            JSONObject p = Api.param(req);
            if (Api.empty(p.getString("name")) || Api.empty(p.getString("idCard"))) {
                return Api.fail("请先检测客户身份证");
            }
            return sendCode(srv, p.getString("phone"));
        });
        srv.on("credit/queryEffectiveCreditList", (req, s) -> {
            String name = Api.param(req).getString("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : srv.store().where("credits", c -> s.userId().equals(c.getString("userId"))
                    && "3".equals(c.getString("reportStatus")))) {
                for (Object o : c.getJSONArray("persons")) {
                    JSONObject p = (JSONObject) o;
                    if ("1".equals(p.getString("type")) && (Api.empty(name) || String.valueOf(p.getString("userName")).contains(name))) {
                        rows.add(passedCredit(c, p));
                    }
                }
            }
            return Api.ok("data", Store.page(rows, req));
        });
    }

    /** A passed credit check's applicant as CreditInfoResponseParam reads it, with the ID card pictures as sqrsfz. */
    private static JSONObject passedCredit(JSONObject credit, JSONObject person) {
        JSONObject row = Api.without(person, "images");
        row.put("createTime", credit.getString("createTime"));
        row.put("applyUserCode", credit.getString("applyUserCode"));
        row.put("aliasName", person.getString("userName") + "(" + credit.getString("applyUserCode") + ")");
        row.put("capitalSourceBranchName", credit.getString("capitalSourceBranchName"));
        JSONArray sqrsfz = new JSONArray();
        for (String side : new String[]{"front", "back"}) {
            JSONArray images = person.getJSONArray("images");
            for (int i = 0; images != null && i < images.size(); i++) {
                JSONObject img = images.getJSONObject(i);
                if ("SQRSFZ".equals(img.getString("category")) && side.equals(img.getString("direction"))) {
                    JSONObject u = Api.without(img);
                    u.put("fileUrl", img.getString("picUrl"));
                    sqrsfz.add(u);
                }
            }
        }
        row.put("sqrsfz", sqrsfz);
        return row;
    }

    /** Files a submitted order as a project with status D1 (审批中), checked the way the risk desk would. */
    private static JSONObject saveProject(BackendServer srv, Session s, JSONObject p) {
        JSONObject pos = p.getJSONObject("posDTO");
        JSONObject product = p.getJSONObject("apiProduct");
        JSONObject car = p.getJSONObject("car");
        JSONObject applicant = null;
        JSONArray persons = p.getJSONArray("personLst");
        for (int i = 0; persons != null && i < persons.size(); i++) {
            if ("1".equals(persons.getJSONObject(i).getString("relateType"))) {
                applicant = persons.getJSONObject(i);
            }
        }
        if (pos == null || srv.store().find("pos", "posCode", pos.getString("posCode")) == null) {
            return Api.fail("进件经销商不存在");
        }
        if (applicant == null || Api.empty(applicant.getString("name")) || Api.empty(applicant.getString("IDE"))) {
            return Api.fail("缺少申请人信息");
        }
        if (car == null || Api.empty(car.getString("carType"))) {
            return Api.fail("缺少车辆信息");
        }
        if (product == null || Api.empty(product.getString("productCode"))) {
            return Api.fail("缺少产品信息");
        }
        JSONObject project = Api.without(p);
        project.put("projectCode", "BD" + Store.now().replaceAll("\\D", "").substring(0, 8)
                + String.format("%04d", srv.store().list("projects").size() + 1));
        project.put("userId", s.userId());
        project.put("status", "D1");
        project.put("name", applicant.getString("name"));
        project.put("accountTerm", product.getString("accountTerm"));
        project.put("monthProvideMoney", product.getBigDecimal("monthProvideMoney"));
        project.put("createDate", Store.now());
        srv.store().add("projects", project);
        JSONObject record = new JSONObject();
        record.put("projectCode", project.getString("projectCode"));
        return Api.ok("record", record);
    }

    private static JSONObject sendCode(BackendServer srv, String phone) throws Exception {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Api.fail("手机号格式错误");
        }
        srv.sendSms(phone);
        JSONObject r = Api.ok();
        r.put("message", "验证码已发送");
        return r;
    }

    /**
     * The vendor's reading of an uploaded picture: its key=value lines, found under the upload folders of
     * the app configuration (the app sends the path without its folder); null when nothing was uploaded.
     */
    private static JSONObject scan(BackendServer srv, String url) {
        if (Api.empty(url)) {
            return null;
        }
        String bucket = Api.config(srv, "ALIYUN_UPLOAD_BUCKETNMAE");
        for (JSONObject c : srv.store().where("config", c -> String.valueOf(c.getString("configValue")).endsWith("/"))) {
            byte[] b = srv.object(bucket, c.getString("configValue") + url);
            if (b != null) {
                JSONObject f = new JSONObject();
                for (String line : new String(b, StandardCharsets.UTF_8).split("\\r?\\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        f.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
                return f;
            }
        }
        return null;
    }
}
