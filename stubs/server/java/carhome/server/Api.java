package carhome.server;

import com.alibaba.fastjson.JSONObject;

/** Reply and request helpers shared by the handlers. */
public final class Api {

    private Api() {
    }

    /** success=true, statusCode=200. */
    public static JSONObject ok() {
        JSONObject r = new JSONObject();
        r.put("success", true);
        r.put("statusCode", 200);
        r.put("message", "操作成功");
        return r;
    }

    /** A success reply carrying one field, e.g. ok("data", list). */
    public static JSONObject ok(String field, Object value) {
        JSONObject r = ok();
        r.put(field, value);
        return r;
    }

    /** A refusal with statusCode 400. */
    public static JSONObject fail(String message) {
        return fail(400, message);
    }

    public static JSONObject fail(int statusCode, String message) {
        JSONObject r = new JSONObject();
        r.put("success", false);
        r.put("statusCode", statusCode);
        r.put("message", message);
        return r;
    }

    /** The request's {@code param} object (empty when absent). */
    public static JSONObject param(JSONObject req) {
        JSONObject p = req.getJSONObject("param");
        return p == null ? new JSONObject() : p;
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A value of the app's configuration (seed collection "config"). */
    public static String config(BackendServer srv, String key) {
        return srv.store().find("config", "configKey", key).getString("configValue");
    }

    /** The address the app reads a stored file from: the S3 stand-in's bucket, the folder and the key; a full address or null stays. */
    public static String fileUrl(BackendServer srv, String folder, String key) {
        return key == null || key.startsWith("http") ? key : srv.baseUrl() + "s3/" + config(srv, "ALIYUN_UPLOAD_BUCKETNMAE") + "/" + folder + key;
    }

    /** A copy of a record without the named fields. */
    public static JSONObject without(JSONObject record, String... fields) {
        JSONObject c = new JSONObject(new java.util.LinkedHashMap<String, Object>(record));
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }
}
