package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplements asked for an order, collection "supplements" {projectCode, supplementStatus (dictionary 100110:
 * "1" asked, "2" supplied), supplementExplain, initiationTime, productImages}: supplementList (URL_1111),
 * getSupplementInfo (URL_1112), addSupplementInfo (URL_1113, adds the pictures sent to their groups and closes the
 * order's T task). Attachment models, collection "attachModels": productAttachModel (URL_1104, by productCode; a
 * category with minLoan is required when invoiceMoney - firstMoney reaches it) and queryCreditMultimediaByBranchId
 * (URL_1119, by capitalSourceBranchId).
 */
final class MediaApi {

    private MediaApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("supplement/supplementList", (req, s) -> {
            JSONObject p = Api.param(req);
            String status = p.getString("supplementStatus");
            String name = p.getString("customerName");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : srv.store().list("supplements")) {
                JSONObject project = project(srv, s, r.getString("projectCode"));
                if (project != null && (Api.empty(status) || status.equals(r.getString("supplementStatus")))
                        && (Api.empty(name) || String.valueOf(project.getString("name")).contains(name.trim()))) {
                    JSONObject row = Api.without(r, "productImages");
                    row.put("customerName", project.getString("name"));
                    row.put("supplementStatusName", "1".equals(r.getString("supplementStatus")) ? "补件中" : "已补件");
                    rows.add(row);
                }
            }
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("supplement/getSupplementInfo", (req, s) -> {
            JSONObject r = supplement(srv, s, Api.param(req).getString("projectCode"));
            if (r == null) {
                return Api.fail("补件信息不存在");
            }
            JSONObject d = Api.without(r);
            JSONArray groups = new JSONArray();
            String folder = Api.config(srv, "PROJECT_IMG");
            for (Object g : r.getJSONArray("productImages")) {
                JSONObject group = Api.without((JSONObject) g);
                JSONArray images = new JSONArray();
                for (Object i : group.getJSONArray("imageList")) {
                    JSONObject image = Api.without((JSONObject) i);
                    image.put("fileUrl", Api.fileUrl(srv, folder, image.getString("fileUrl")));
                    images.add(image);
                }
                group.put("imageList", images);
                groups.add(group);
            }
            d.put("productImages", groups);
            return Api.ok("data", d);
        });
        srv.on("supplement/addSupplementInfo", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject r = supplement(srv, s, p.getString("projectCode"));
            if (r == null) {
                return Api.fail("补件信息不存在");
            }
            if (!"1".equals(r.getString("supplementStatus"))) {
                return Api.fail("该订单不在补件中");
            }
            JSONArray sent = p.getJSONArray("productImages") == null ? new JSONArray() : p.getJSONArray("productImages");
            int added = 0;
            for (Object o : sent) {
                JSONObject group = (JSONObject) o;
                JSONArray images = group.getJSONArray("imageList");
                if (images != null && !images.isEmpty()) {
                    JSONObject mine = group(r, group.getString("multimediaName"));
                    if (mine == null) {
                        return Api.fail("补件类别不存在：" + group.getString("multimediaName"));
                    }
                    added += images.size();
                }
            }
            if (added == 0) {
                return Api.fail("请上传补件资料");
            }
            for (Object o : sent) {
                JSONObject group = (JSONObject) o;
                if (group.getJSONArray("imageList") != null) {
                    group(r, group.getString("multimediaName")).getJSONArray("imageList").addAll(group.getJSONArray("imageList"));
                }
            }
            JSONObject change = new JSONObject();
            change.put("supplementStatus", "2");
            srv.store().update("supplements", r.getString("recordId"), change);
            JSONObject task = TodoApi.task(srv, s, r.getString("projectCode"), "T");
            if (task != null) {
                JSONObject json = task.getJSONObject("jsonData");
                json.put("supplementStatus", "2");
                srv.store().update("todos", task.getString("recordId"), TodoApi.done(new JSONObject(), s, "T2", "已补件"));
            }
            JSONObject ok = Api.ok();
            ok.put("message", "补件资料已提交");
            return ok;
        });
        srv.on("product/productAttachModel", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject model = srv.store().find("attachModels", "productCode", p.getString("productCode"));
            if (model == null) {
                return Api.fail("产品不存在");
            }
            BigDecimal invoice = p.getBigDecimal("invoiceMoney");
            BigDecimal first = p.getBigDecimal("firstMoney");
            JSONObject d = new JSONObject();
            JSONArray categories = new JSONArray();
            for (Object o : model.getJSONArray("multimediaImages")) {
                JSONObject c = Api.without((JSONObject) o, "minLoan");
                BigDecimal min = ((JSONObject) o).getBigDecimal("minLoan");
                if (min != null) {
                    c.put("require", invoice == null || first == null || invoice.subtract(first).compareTo(min) >= 0 ? "1" : "0");
                }
                c.put("imageList", new JSONArray());
                categories.add(c);
            }
            d.put("multimediaImages", categories);
            return Api.ok("data", d);
        });
        srv.on("credit/queryCreditMultimediaByBranchId", (req, s) -> {
            JSONObject model = srv.store().find("attachModels", "capitalSourceBranchId", Api.param(req).getString("capitalSourceBranchId"));
            if (model == null) {
                return Api.fail("资方不存在");
            }
            JSONObject d = new JSONObject();
            d.put("multimediaImages", model.getJSONArray("multimediaImages"));
            return Api.ok("data", d);
        });
    }

    /** The order with that code when it is this user's, else null. */
    private static JSONObject project(BackendServer srv, Session s, String code) {
        JSONObject r = srv.store().find("projects", "projectCode", code);
        return r != null && s.userId().equals(r.getString("userId")) ? r : null;
    }

    private static JSONObject supplement(BackendServer srv, Session s, String code) {
        return project(srv, s, code) == null ? null : srv.store().find("supplements", "projectCode", code);
    }

    private static JSONObject group(JSONObject supplement, String name) {
        for (Object o : supplement.getJSONArray("productImages")) {
            if (((JSONObject) o).getString("multimediaName").equals(name)) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
