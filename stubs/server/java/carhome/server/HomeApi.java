package carhome.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** The DFIM home's lists: messages (URL_1046) and bonuses of a month (URL_1034, seed collection "awards"). */
final class HomeApi {

    private HomeApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("1046", (req, s) -> paged(AccountInfoApi.messages(srv, s), req));
        srv.on("1034", (req, s) -> {
            String month = Api.param(req).getString("date");
            List<JSONObject> awards = srv.store().where("awards", a -> s.userId().equals(a.getString("userId"))
                    && a.getString("createDate").startsWith(month == null ? "" : month));
            awards.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            return paged(awards, req);
        });
    }

    /** One page of records as the app's list responses read it: recordList, totalCount, firstQueryTime. */
    static JSONObject paged(List<JSONObject> all, JSONObject req) {
        JSONObject page = Store.page(all, req);
        JSONObject r = Api.ok("recordList", page.get("recordList"));
        r.put("totalCount", page.get("totalCount"));
        r.put("firstQueryTime", page.get("firstQueryTime"));
        return r;
    }
}
