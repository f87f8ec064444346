package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls of the customer wizard: the region tree (area/findRegion, URL_1118) from the "regions" collection, and the
 * ID card / driving licence OCR stand-ins (URL_1009, URL_1014) that read key=value lines of the uploaded file.
 */
final class CustomerApi {

    private CustomerApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("area/findRegion", (req, s) -> {
            Map<String, JSONObject> provinces = new LinkedHashMap<>();
            for (JSONObject r : srv.store().list("regions")) {
                JSONObject p = provinces.get(r.getString("provinceId"));
                if (p == null) {
                    p = new JSONObject();
                    p.put("provinceId", r.getString("provinceId"));
                    p.put("provinceName", r.getString("provinceName"));
                    p.put("city", new JSONArray());
                    provinces.put(r.getString("provinceId"), p);
                }
                JSONObject city = new JSONObject();
                city.put("cityId", r.getString("cityId"));
                city.put("cityName", r.getString("cityName"));
                city.put("lstArea", r.getJSONArray("lstArea"));
                p.getJSONArray("city").add(city);
            }
            return Api.ok("data", new JSONArray(new java.util.ArrayList<Object>(provinces.values())));
        });
        srv.on("outSource/idCardScan", (req, s) -> scan(srv, Api.param(req).getString("url"), "身份证"));
        srv.on("outSource/driverScan", (req, s) -> scan(srv, Api.param(req).getString("url"), "驾驶证"));
    }

    /** OCR stand-in: the key=value lines of the uploaded file named by url become the reply's data. */
    private static JSONObject scan(BackendServer srv, String url, String what) {
        byte[] file = uploaded(srv, url);
        if (file == null) {
            return Api.fail("未找到上传的" + what + "照片");
        }
        JSONObject data = new JSONObject();
        for (String line : RegisterApi.text(file).split("\r?\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                data.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return data.isEmpty() ? Api.fail("未能识别" + what + "信息") : Api.ok("data", data);
    }

    /** The uploaded object for a path the app sends: a key under the upload bucket, with or without a configured folder. */
    private static byte[] uploaded(BackendServer srv, String url) {
        if (Api.empty(url)) {
            return null;
        }
        String bucket = "carhome";
        JSONObject b = srv.store().find("config", "configKey", "ALIYUN_UPLOAD_BUCKETNMAE");
        if (b != null) {
            bucket = b.getString("configValue");
        }
        int at = url.indexOf("/" + bucket + "/");
        if (at >= 0) {
            url = url.substring(at + bucket.length() + 2);
        }
        byte[] file = srv.object(bucket, url);
        for (JSONObject c : srv.store().list("config")) {
            String folder = c.getString("configValue");
            if (file == null && folder != null && folder.endsWith("/")) {
                file = srv.object(bucket, folder + url);
            }
        }
        return file;
    }
}
