package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Plate registration, contracts and their post-loan archive on the stored orders ("projects"): registrations
 * (URL_1114/1115/1116, the record's {@code licensing} object, licenseStatus 0 未登记 / 1 已登记), contracts (orders whose
 * status starts with "D": URL_1032 page, 1033 detail, 1125 repayment plan from loanDate) and the archive of insurance
 * policies (URL_1029 page, 1065 detail, 1030 save; archiveStatus 1 to add, 4 archived).
 */
final class ContractApi {

    /** The registration fields URL_1116 saves. */
    private static final String[] LICENSING = {"licenseStatus", "licenseStatusName", "registCertCode", "changeDate",
            "changeCardCode", "invoiceNo", "invoiceCode", "invoiceDate", "commercialInsuranceCode", "insuranceStartDate",
            "insuranceEndDate", "licenseRemark"};

    private ContractApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("licensingRegister/licensingRegisterList", (req, s) -> {
            JSONObject p = Api.param(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : orders(srv, s, p.getString("customerName"))) {
                JSONObject l = r.getJSONObject("licensing");
                if (l != null && (Api.empty(p.getString("licenseStatus")) || p.getString("licenseStatus").equals(status(l)))) {
                    JSONObject d = licensing(srv, r);
                    JSONObject row = new JSONObject();
                    for (String f : new String[]{"projectCode", "customerName", "ide", "modelName", "licenseStatusName"}) {
                        row.put(f, d.get(f));
                    }
                    row.put("isSubbmit", "1".equals(status(l)) ? "0" : "1");
                    row.put("createDate", r.getString("createDate"));
                    row.put("createTime", r.getString("createTime"));
                    rows.add(row);
                }
            }
            return Api.ok("data", Store.page(newestFirst(rows), req));
        });
        srv.on("licensingRegister/getLicensingRegisterInfo", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req));
            return r == null || r.getJSONObject("licensing") == null ? Api.fail("上牌登记不存在") : Api.ok("data", licensing(srv, r));
        });
        srv.on("licensingRegister/saveLicensingRegisterInfo", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject r = mine(srv, s, p);
            JSONObject l = r == null ? null : r.getJSONObject("licensing");
            if (l == null) {
                return Api.fail("上牌登记不存在");
            }
            if ("1".equals(status(l))) {
                return Api.fail("已登记，不可修改");
            }
            if ("1".equals(p.getString("licenseStatus")) && (Api.empty(p.getString("changeCardCode")) || Api.empty(p.getString("changeDate")))) {
                return Api.fail("已上牌请填写车牌号和上牌日期");
            }
            synchronized (srv.store()) {
                for (String f : LICENSING) {
                    if (p.containsKey(f)) {
                        l.put(f, p.get(f));
                    }
                }
                l.put("updateTime", Store.now());
            }
            return Api.ok("message", "保存成功");
        });
        srv.on("signLoan/contractPage", (req, s) -> {
            JSONObject p = Api.param(req);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : orders(srv, s, p.getString("customerName"))) {
                if (contract(r, p.getString("modes"))) {
                    rows.add(row(r, r.getString("status")));
                }
            }
            return Api.ok("data", Store.page(newestFirst(rows), req));
        });
        srv.on("signLoan/getAppContractDetail", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req));
            return r == null || !contract(r, null) ? Api.fail("合同不存在") : Api.ok("data", detail(srv, s, r));
        });
        srv.on("signLoan/refundPlans", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req));
            return r == null || !contract(r, null) ? Api.fail("合同不存在") : Api.ok("data", plan(r));
        });
        srv.on("1029", (req, s) -> {
            JSONObject p = Api.param(req);
            String from = p.getString("startDate");
            String to = p.getString("endDate");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : orders(srv, s, null)) {
                String month = String.valueOf(r.getString("loanDate"));
                if (contract(r, p.getString("modes")) && r.getString("loanDate") != null
                        && (Api.empty(from) || month.compareTo(from) >= 0) && (Api.empty(to) || month.substring(0, 7).compareTo(to) <= 0)) {
                    rows.add(row(r, "4".equals(r.getString("archiveStatus")) ? "4" : "1"));
                }
            }
            JSONObject page = Store.page(newestFirst(rows), req);
            JSONObject reply = Api.ok("recordList", page.get("recordList"));
            reply.put("totalCount", page.get("totalCount"));
            reply.put("firstQueryTime", page.get("firstQueryTime"));
            return reply;
        });
        srv.on("1065", (req, s) -> {
            JSONObject r = mine(srv, s, Api.param(req));
            if (r == null || !contract(r, null)) {
                return Api.fail("合同不存在");
            }
            JSONObject record = new JSONObject();
            for (String f : new String[]{"businessImg", "compulsoryImg"}) {
                JSONArray urls = new JSONArray();
                JSONArray files = r.getJSONArray(f);
                for (int i = 0; files != null && i < files.size(); i++) {
                    urls.add(Api.fileUrl(srv, Api.config(srv, "PROJECT_IMG"), files.getString(i)));
                }
                record.put(f, urls);
            }
            return Api.ok("record", record);
        });
        srv.on("1030", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject r = mine(srv, s, p);
            if (r == null || !contract(r, null)) {
                return Api.fail("合同不存在");
            }
            if ("4".equals(r.getString("archiveStatus"))) {
                return Api.fail("合同材料已归档");
            }
            JSONArray business = new JSONArray();
            JSONArray compulsory = new JSONArray();
            JSONArray lst = p.getJSONArray("lst");
            for (int i = 0; lst != null && i < lst.size(); i++) {
                JSONObject u = lst.getJSONObject(i);
                String key = Api.config(srv, "PROJECT_IMG") + u.getString("fileUrl");
                if (srv.object(Api.config(srv, "ALIYUN_UPLOAD_BUCKETNMAE"), key) == null) {
                    return Api.fail(u.getString("categoryName") + "未上传成功");
                }
                ("SYXBD2".equals(u.getString("category")) ? business : "JQXBD2".equals(u.getString("category")) ? compulsory : new JSONArray())
                        .add(u.getString("fileUrl"));
            }
            if (business.isEmpty() || compulsory.isEmpty()) {
                return Api.fail(business.isEmpty() ? "请添加商业险保单" : "请添加交强险保单");
            }
            synchronized (srv.store()) {
                r.put("businessImg", business);
                r.put("compulsoryImg", compulsory);
                r.put("archiveStatus", "4");
                r.put("updateTime", Store.now());
            }
            return Api.ok();
        });
    }

    /** The registration as RegisterPaiZhaoInfoResponseObject.RecordBean reads it. */
    private static JSONObject licensing(BackendServer srv, JSONObject r) {
        JSONObject d = Api.without(r.getJSONObject("licensing"), "updateTime");
        JSONObject car = obj(r, "car");
        JSONObject person = applicant(r);
        d.put("projectCode", r.getString("projectCode"));
        d.put("customerName", r.getString("name"));
        d.put("ide", person.getString("IDE"));
        d.put("handSet", person.getString("handset"));
        d.put("modelName", car.getString("model"));
        d.put("carType3", car.getString("carType3Id"));
        d.put("carType3Desc", car.getString("carType3"));
        d.put("color", car.getString("color"));
        JSONObject gps = obj(r, "gps");
        d.put("chasisNum", car.containsKey("chasisNum") ? car.getString("chasisNum") : gps.getString("chasisNum"));
        d.put("motorNum", car.getString("motorNum"));
        d.put("licenseStatus", status(d));
        if (d.getString("licenseStatusName") == null) {
            d.put("licenseStatusName", "1".equals(status(d)) ? "是" : "否");
        }
        return d;
    }

    /** A list row as ContractListResponseParam reads it. */
    private static JSONObject row(JSONObject r, String status) {
        JSONObject row = new JSONObject();
        for (String f : new String[]{"projectCode", "name", "accountTerm", "monthProvideMoney", "createTime"}) {
            row.put(f, r.getString(f));
        }
        row.put("createDate", r.getString(r.containsKey("createDate") ? "createDate" : "createTime"));
        row.put("status", status);
        return row;
    }

    /** The contract as ContractOtherInfoResponseParam reads it; repayment fields from the plan up to today. */
    private static JSONObject detail(BackendServer srv, Session s, JSONObject r) {
        JSONObject d = new JSONObject();
        JSONObject product = obj(r, "apiProduct");
        JSONObject pos = obj(r, "posDTO");
        JSONObject card = r.getJSONObject("bankCardInfo");
        JSONObject sp = srv.store().find("companies", "spCode", r.getString("spCode"));
        d.put("name", r.getString("name"));
        d.put("contractNo", r.containsKey("contractNo") ? r.getString("contractNo") : r.getString("projectCode"));
        d.put("shopNo", pos.getString("posCode"));
        d.put("shopName", pos.getString("posFullName"));
        d.put("loanNo", r.getString("loanNo"));
        d.put("storeNo", r.getString("spCode"));
        d.put("storeName", sp == null ? null : sp.getString("spFullName"));
        d.put("dfimNo", s.user.getString("DFIMCode"));
        d.put("dfimName", s.user.getString("name"));
        d.put("signDate", r.getString("signDate"));
        d.put("activityDate", r.getString("loanDate"));
        d.put("productName", product.getString("name"));
        d.put("price", r.getString("invoiceMoney"));
        d.put("firstMoney", r.getString("firstMoney"));
        d.put("loanMoney", r.getString("contractMoney"));
        d.put("accountTerm", r.getString("accountTerm"));
        d.put("creditCardNo", card != null ? card.getString("bankCard") : applicant(r).getString("bankCard"));
        JSONArray plan = plan(r);
        int paid = 0;
        for (int i = 0; i < plan.size(); i++) {
            JSONObject t = plan.getJSONObject(i);
            if (i == 0) {
                d.put("firstPlanMoney", t.getString("planSum"));
            }
            if ("1".equals(t.getString("isCurTerm"))) {
                d.put("paymentDate", t.getString("planDate"));
                d.put("paymentMoney", t.getString("planSum"));
            } else if (d.getString("paymentDate") == null) {
                paid++;
            }
        }
        d.put("repaymentTerm", plan.isEmpty() ? null : String.valueOf(paid));
        return d;
    }

    /** Monthly terms from the month after loanDate; the first term not yet due is the current one. */
    private static JSONArray plan(JSONObject r) {
        JSONArray plan = new JSONArray();
        if (r.getString("loanDate") == null) {
            return plan;
        }
        LocalDate loan = LocalDate.parse(r.getString("loanDate"));
        boolean current = false;
        for (int i = 1; i <= r.getIntValue("accountTerm"); i++) {
            JSONObject t = new JSONObject();
            LocalDate due = loan.plusMonths(i);
            t.put("term", String.valueOf(i));
            t.put("planDate", due.toString());
            t.put("planSum", r.getString("monthProvideMoney"));
            t.put("isCurTerm", !current && !due.isBefore(LocalDate.now()) ? "1" : "0");
            current |= "1".equals(t.getString("isCurTerm"));
            plan.add(t);
        }
        return plan;
    }

    /** Whether the order is a contract (status D...) that the modes filter lets through: a status "D.." or 1 未签订 / 2 已签订. */
    private static boolean contract(JSONObject r, String modes) {
        String status = String.valueOf(r.getString("status"));
        if (!status.startsWith("D")) {
            return false;
        }
        if (Api.empty(modes)) {
            return true;
        }
        return modes.startsWith("D") ? modes.equals(status) : "2".equals(modes) == "2".equals(r.getString("contractStatus"));
    }

    /** The caller's orders, narrowed by customer name. */
    private static List<JSONObject> orders(BackendServer srv, Session s, String name) {
        return srv.store().where("projects", r -> s.userId().equals(r.getString("userId"))
                && (Api.empty(name) || String.valueOf(r.getString("name")).contains(name.trim())));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Store.newestFirst(rows, "createDate");
        return rows;
    }

    private static JSONObject mine(BackendServer srv, Session s, JSONObject p) {
        JSONObject r = srv.store().find("projects", "projectCode", p.getString("projectCode"));
        return r != null && s.userId().equals(r.getString("userId")) ? r : null;
    }

    private static JSONObject applicant(JSONObject r) {
        JSONArray persons = r.getJSONArray("personLst");
        for (int i = 0; persons != null && i < persons.size(); i++) {
            if ("1".equals(persons.getJSONObject(i).getString("relateType"))) {
                return persons.getJSONObject(i);
            }
        }
        JSONObject p = new JSONObject();
        p.put("IDE", r.getString("IDE"));
        return p;
    }

    private static JSONObject obj(JSONObject r, String field) {
        return r.getJSONObject(field) == null ? new JSONObject() : r.getJSONObject(field);
    }

    private static String status(JSONObject licensing) {
        return "1".equals(licensing.getString("licenseStatus")) ? "1" : "0";
    }
}
