package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Dealers (进件车行) of the "pos" collection: the page (URL_1008), new dealer (URL_1010), detail (URL_1011) and the
 * resubmission of a refused one (URL_1056). A record keeps what POSAddParam sends plus posCode, status (1 申请中 ..
 * 7 已拒绝), userId, provinceId, cityId, posAdvice and files [{recordId, category, categoryName, fileUrl, ...}].
 */
final class PosApi {

    private static final String[] TYPE_NAMES = {"新车", "二手车", "LCV", "平行进口车"};
    private static final String[] REQUIRED = {"posFullName", "posType", "posLegalName", "poslegalMobile", "posLegalIdcardno",
            "posRegtime", "posAddress", "bankFullName", "bankAccount", "bankHoldName", "directorName", "directorIDcardno",
            "directorMobile", "provinceId", "cityId", "address", "telePhone"};
    /** Upload category -> the detail's list of it. */
    private static final String[][] FILES = {{"posPhoto", "img"}, {"SFXY", "threePartyImg"}, {"YXZL", "imgData"}};

    private PosApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("pos/activePosPage", (req, s) -> {
            JSONObject p = Api.param(req);
            String name = p.getString("posFullName");
            JSONArray modes = p.getJSONArray("modes");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : srv.store().where("pos", r -> (modes == null || modes.isEmpty() || modes.contains(r.getString("status")))
                    && (Api.empty(name) || String.valueOf(r.getString("posFullName")).contains(name.trim())))) {
                JSONObject row = new JSONObject();
                for (String f : new String[]{"posCode", "posFullName", "posAddress", "status", "createTime"}) {
                    row.put(f, r.get(f));
                }
                row.put("posType", typeNames(r.getString("posType")));
                List<JSONObject> img = files(srv, r, "posPhoto");
                row.put("img", img.isEmpty() ? null : img.get(0).getString("fileUrl"));
                rows.add(row);
            }
            Store.newestFirst(rows, "createTime");
            return Api.ok("data", Store.page(rows, req));
        });
        srv.on("pos/posDetail", (req, s) -> {
            JSONObject r = srv.store().find("pos", "posCode", Api.param(req).getString("posCode"));
            return r == null ? Api.fail("进件车行不存在") : Api.ok("data", detail(srv, r));
        });
        srv.on("pos/posSave", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject r = record(p);
            JSONArray files = new JSONArray();
            addFiles(srv, files, p.getJSONArray("lst"));
            r.put("files", files);
            String refused = check(srv, r, null);
            if (refused != null) {
                return Api.fail(refused);
            }
            int n = srv.store().list("pos").size();
            String code;
            do {
                code = String.format("P%03d", ++n);
            } while (srv.store().find("pos", "posCode", code) != null);
            r.put("posCode", code);
            r.put("status", "1");
            r.put("userId", s.userId());
            srv.store().add("pos", r);
            return Api.ok();
        });
        srv.on("pos/posUpdate", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject old = srv.store().find("pos", "posCode", p.getString("posCode"));
            if (old == null) {
                return Api.fail("进件车行不存在");
            }
            if (!"3".equals(old.getString("status"))) {
                return Api.fail("进件车行当前状态不可修改");
            }
            JSONArray files = new JSONArray();
            files.addAll(old.containsKey("files") ? old.getJSONArray("files") : new JSONArray());
            JSONArray lst = p.getJSONArray("lst");
            for (int i = 0; lst != null && i < lst.size(); i++) {
                String id = lst.getJSONObject(i).getString("id");
                files.removeIf(f -> id != null && id.equals(((JSONObject) f).getString("recordId")));
            }
            addFiles(srv, files, lst);
            JSONObject changes = record(p);
            changes.put("files", files);
            JSONObject merged = Api.without(old);
            merged.putAll(changes);
            String refused = check(srv, merged, old);
            if (refused != null) {
                return Api.fail(refused);
            }
            changes.put("status", "1");
            changes.put("posAdvice", null);
            srv.store().update("pos", old.getString("recordId"), changes);
            return Api.ok();
        });
    }

    /** The request's fields as stored: province/city ids under provinceId/cityId, without lst. */
    private static JSONObject record(JSONObject p) {
        JSONObject r = Api.without(p, "lst", "posCode", "status", "opinion");
        r.put("provinceId", r.remove("province"));
        r.put("cityId", r.remove("city"));
        return r;
    }

    /**
     * Why the dealer (fields as stored, with its files) is refused, or null: a missing field, an unknown type or
     * city, a name another dealer than old has, or no shop photo, agreement or picture.
     */
    private static String check(BackendServer srv, JSONObject p, JSONObject old) {
        for (String f : REQUIRED) {
            if (Api.empty(p.getString(f))) {
                return "进件车行资料不完整：" + f;
            }
        }
        for (String t : p.getString("posType").split(",")) {
            if (!t.matches("[1-" + TYPE_NAMES.length + "]")) {
                return "进件车行类型不正确";
            }
        }
        String province = p.getString("provinceId");
        String city = p.getString("cityId");
        if (srv.store().where("regions", c -> province.equals(c.getString("provinceId")) && city.equals(c.getString("cityId"))).isEmpty()) {
            return "所属地区不存在";
        }
        String name = p.getString("posFullName").trim();
        if (!srv.store().where("pos", r -> name.equals(r.getString("posFullName")) && r != old).isEmpty()) {
            return "该进件车行已存在";
        }
        JSONArray files = p.getJSONArray("files");
        for (String[] kind : FILES) {
            boolean found = false;
            for (int i = 0; files != null && i < files.size(); i++) {
                found |= kind[0].equals(files.getJSONObject(i).getString("category"));
            }
            if (!found) {
                return "缺少" + ("posPhoto".equals(kind[0]) ? "门头图片" : "SFXY".equals(kind[0]) ? "三方协议" : "影像资料");
            }
        }
        return null;
    }

    /** Adds the request's new files (those with a category) under the upload folder of the pictures. */
    private static void addFiles(BackendServer srv, JSONArray files, JSONArray lst) {
        String folder = Api.config(srv, "POS_IMG");
        for (int i = 0; lst != null && i < lst.size(); i++) {
            JSONObject u = lst.getJSONObject(i);
            if (Api.empty(u.getString("category"))) {
                continue;
            }
            JSONObject f = Api.without(u, "picUrl", "id");
            String url = u.getString("picUrl");
            f.put("fileUrl", url != null && url.startsWith("http") ? url : folder + url);
            f.put("recordId", "F" + System.nanoTime() + i);
            files.add(f);
        }
    }

    /** The dealer's files of one category, their fileUrl on the S3 stand-in. */
    private static List<JSONObject> files(BackendServer srv, JSONObject r, String category) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray files = r.getJSONArray("files");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject f = Api.without(files.getJSONObject(i));
            if (category.equals(f.getString("category"))) {
                f.put("fileUrl", Api.fileUrl(srv, "", f.getString("fileUrl")));
                out.add(f);
            }
        }
        return out;
    }

    /** Type ids ("1,3") as their names ("新车,LCV"); names stay as they are. */
    static String typeNames(String types) {
        if (types == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (String t : types.split(",")) {
            out.append(out.length() == 0 ? "" : ",").append(t.matches("[1-4]") ? TYPE_NAMES[t.charAt(0) - '1'] : t);
        }
        return out.toString();
    }

    /** The dealer as POSInfoResponseParam reads it: type, transfer type and region ids given their names. */
    private static JSONObject detail(BackendServer srv, JSONObject r) {
        JSONObject d = Api.without(r, "files", "userId");
        JSONObject applicant = srv.store().find("users", "userId", r.getString("userId"));
        d.put("applyUserId", r.getString("userId"));
        d.put("applyUserName", applicant == null ? null : applicant.getString("name"));
        d.put("posTypeId", r.getString("posType"));
        d.put("posType", typeNames(r.getString("posType")));
        JSONObject city = srv.store().find("regions", "cityId", r.getString("cityId"));
        d.put("province", city == null ? null : city.getString("provinceName"));
        d.put("city", city == null ? null : city.getString("cityName"));
        d.put("transferTypeId", r.getString("transferType"));
        d.put("transferType", null);
        JSONObject dict = srv.store().find("dict", "enumid", "100002");
        JSONArray items = dict == null ? new JSONArray() : dict.getJSONArray("items");
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getString("recordId").equals(r.getString("transferType"))) {
                d.put("transferType", items.getJSONObject(i).getString("name"));
            }
        }
        if (r.getBigDecimal("posRegisterMoney") == null) {
            d.put("posRegisterMoney", BigDecimal.ZERO);
        }
        for (String[] kind : FILES) {
            d.put(kind[1], files(srv, r, kind[0]));
        }
        return d;
    }
}
