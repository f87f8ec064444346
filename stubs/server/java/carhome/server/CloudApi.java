package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's photo folders, collection "cloudImages": cloudImagePage (URL_1095) lists one folder (pid, empty for
 * the top), saveCloudImage (URL_1096) adds folders (type "1") and files (type "2" photo, "3" video), renameCloudImage
 * (URL_1097) renames a folder. A record is what was sent plus userId, id and createTime.
 */
final class CloudApi {

    private CloudApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("cloudImage/cloudImagePage", (req, s) -> {
            JSONObject p = Api.param(req);
            String pid = p.getString("pid") == null ? "" : p.getString("pid");
            String key = p.getString("keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : mine(srv, s)) {
                if (pid.equals(r.getString("pid")) && (Api.empty(key) || String.valueOf(r.getString("name")).contains(key.trim()))) {
                    JSONObject row = Api.without(r, "userId");
                    for (String f : new String[]{"imageUrl", "coverUrl"}) {
                        String url = r.getString(f);
                        if (!Api.empty(url)) {
                            row.put(f, Api.fileUrl(srv, "", url));
                        }
                    }
                    rows.add(row);
                }
            }
            Store.newestFirst(rows, "createTime");
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("cloudImage/saveCloudImage", (req, s) -> {
            JSONArray add = Api.param(req).getJSONArray("addCloudImages");
            if (add == null || add.isEmpty()) {
                return Api.fail("没有要保存的文件");
            }
            for (int i = 0; i < add.size(); i++) {
                JSONObject f = add.getJSONObject(i);
                String pid = f.getString("pid") == null ? "" : f.getString("pid");
                if (!pid.isEmpty() && folder(srv, s, pid) == null) {
                    return Api.fail("文件夹不存在");
                }
                if ("1".equals(f.getString("type"))) {
                    String refused = checkName(srv, s, pid, f.getString("name"), null);
                    if (refused != null) {
                        return Api.fail(refused);
                    }
                } else if (Api.empty(f.getString("imageUrl"))) {
                    return Api.fail("文件地址为空");
                }
            }
            for (int i = 0; i < add.size(); i++) {
                JSONObject f = add.getJSONObject(i);
                f.put("pid", f.getString("pid") == null ? "" : f.getString("pid"));
                f.put("name", String.valueOf(f.getString("name") == null ? "" : f.getString("name")).trim());
                f.put("userId", s.userId());
                srv.store().add("cloudImages", f).put("id", f.getString("recordId"));
            }
            return Api.ok();
        });
        srv.on("cloudImage/renameCloudImage", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject f = folder(srv, s, p.getString("id"));
            if (f == null) {
                return Api.fail("文件夹不存在");
            }
            String refused = checkName(srv, s, f.getString("pid"), p.getString("name"), f.getString("id"));
            if (refused != null) {
                return Api.fail(refused);
            }
            JSONObject change = new JSONObject();
            change.put("name", p.getString("name").trim());
            srv.store().update("cloudImages", f.getString("recordId"), change);
            return Api.ok();
        });
    }

    private static List<JSONObject> mine(BackendServer srv, Session s) {
        return srv.store().findAll("cloudImages", "userId", s.userId());
    }

    /** This user's folder with that id, or null. */
    private static JSONObject folder(BackendServer srv, Session s, String id) {
        for (JSONObject r : mine(srv, s)) {
            if ("1".equals(r.getString("type")) && r.getString("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** Why a folder may not take this name in pid (empty, or another folder there has it), or null. */
    private static String checkName(BackendServer srv, Session s, String pid, String name, String self) {
        if (Api.empty(name)) {
            return "请输入文件夹名称";
        }
        for (JSONObject r : mine(srv, s)) {
            if ("1".equals(r.getString("type")) && pid.equals(r.getString("pid")) && name.trim().equals(r.getString("name"))
                    && !r.getString("id").equals(self)) {
                return "文件夹已存在";
            }
        }
        return null;
    }
}
