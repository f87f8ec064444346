package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Objects;

/**
 * Drafts of CloudStoreHttp (storage/saveStorage, findStorageList, deleteStorage), kept per user, type and key
 * in the collection "storage" as {userId, type, key, value}; value is the Base64 text the app sends and reads.
 */
final class StorageApi {

    private StorageApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("storage/saveStorage", (req, s) -> {
            JSONObject p = Api.param(req);
            String type = p.getString("saveType");
            String key = p.getString("saveKey");
            if (Api.empty(type) || p.getString("saveValue") == null) {
                return Api.fail("暂存参数不完整");
            }
            List<JSONObject> old = drafts(srv, s, type, key == null ? "" : key);
            JSONObject d = new JSONObject();
            d.put("value", p.getString("saveValue"));
            if (old.isEmpty()) {
                d.put("userId", s.userId());
                d.put("type", type);
                d.put("key", key == null ? "" : key);
                srv.store().add("storage", d);
            } else {
                srv.store().update("storage", old.get(0).getString("recordId"), d);
            }
            JSONObject r = Api.ok();
            r.put("message", "暂存成功");
            return r;
        });
        srv.on("storage/findStorageList", (req, s) -> {
            JSONObject p = Api.param(req);
            return Api.ok("data", new JSONArray(new java.util.ArrayList<Object>(drafts(srv, s, p.getString("type"), p.getString("key")))));
        });
        srv.on("storage/deleteStorage", (req, s) -> {
            final String key = Api.param(req).getString("deleteKey");
            if (key == null) {
                return Api.fail("缺少删除的暂存键");
            }
            srv.store().remove("storage", d -> s.userId().equals(d.getString("userId")) && key.equals(d.getString("key")));
            JSONObject r = Api.ok();
            r.put("message", "删除成功");
            return r;
        });
    }

    /** This user's drafts of the type (all types when null) and key (all keys when null). */
    private static List<JSONObject> drafts(BackendServer srv, Session s, String type, String key) {
        return srv.store().where("storage", d -> s.userId().equals(d.getString("userId"))
                && (type == null || type.equals(d.getString("type")))
                && (key == null || Objects.equals(key, d.getString("key"))));
    }
}
