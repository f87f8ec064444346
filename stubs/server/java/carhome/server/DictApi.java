package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Dictionaries (dict/queryDict, URL_1102): the "dict" collection holds {enumid, name, items:[{recordId, name}]}. */
final class DictApi {

    private DictApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("dict/queryDict", (req, s) -> {
            JSONObject dict = srv.store().find("dict", "enumid", Api.param(req).getString("enumid"));
            JSONArray items = dict == null ? null : dict.getJSONArray("items");
            return Api.ok("data", items == null ? new JSONArray() : items);
        });
    }
}
