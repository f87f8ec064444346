package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Loans and contract signing on the stored projects (collection "projects", keyed by projectCode, owned by userId):
 * loan list (URL_1022), loan documents (URL_1023/1024), signing (1091/1092) and the repayment bank card
 * (URL_1093/1094/1076/1075). Loans are projects whose status starts with "D".
 */
final class LoanApi {

    /** Upload category of URL_1024's lst entries and the loan-detail list each one goes into. */
    private static final String[] DOC_KEYS = {"GCHT2:gcht", "FQFWHT2:fqfwht", "QSGHHT:ghht", "QSHCDJHT:hcdjht",
            "QSKB:qskb", "QSGHZXCXSQS:ghzxcxsqs", "DBCNH2:dbcnh", "GPSAZQRD2:gps", "CLJYWTSQS2:cljywtsqs",
            "XYKSQB2:creditCardImg", "FKYWSQS2:fkywsqs", "JQXBD2:jqxbd", "SRZM:srzm", "FCZM2:fczm",
            "XYXXCJJCXSQS2:infoCollectionImg", "JHZ:marriageImg", "YHLS2:bankFlowImg", "CLHGZ2:clhgz", "QSQT2:qsqt",
            "QSDKDFWTS2:qsdkdfwts", "QSFDBH2:qsfdbh", "FDBH2:fdbh", "CLDYHT2:cldyht", "XBCNS2:xbcns", "QYXZ2:qyxz",
            "DKDFWTS2:dkdfwts", "QYSP2:qysp"};

    private LoanApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("signLoan/signLoanPage", (req, s) -> {
            final String status = Api.param(req).getString("projectStatus");
            List<JSONObject> loans = srv.store().where("projects", r -> s.userId().equals(r.getString("userId"))
                    && String.valueOf(r.getString("status")).startsWith("D")
                    && (Api.empty(status) || status.equals(r.getString("status"))));
            JSONObject page = Store.page(loans, req);
            JSONArray rows = new JSONArray();
            for (Object o : page.getJSONArray("list")) {
                JSONObject r = (JSONObject) o;
                JSONObject row = new JSONObject();
                for (String f : new String[]{"projectCode", "name", "status", "contractStatus", "capitalSource", "contractMoney",
                        "monthProvideMoney", "accountTerm", "createDate", "adviceGuaSum", "adviceGuaTerm", "lastOpinion", "fallbackReason"}) {
                    row.put(f, r.get(f));
                }
                rows.add(row);
            }
            page.put("list", rows);
            page.put("recordList", rows);
            return Api.ok("data", page);
        });
        srv.on("signLoan/loanDetail", (req, s) -> {
            JSONObject p = project(srv, s, req);
            if (p == null) {
                return Api.fail("合同不存在");
            }
            JSONObject record = new JSONObject();
            JSONObject docs = p.getJSONObject("loanDocs");
            for (String k : DOC_KEYS) {
                String key = k.substring(k.indexOf(':') + 1);
                record.put(key, docs == null || docs.getJSONArray(key) == null ? new JSONArray() : docs.getJSONArray(key));
            }
            JSONObject data = new JSONObject();
            for (String f : new String[]{"paymentMethod", "fallbackReason", "invoiceDate", "invoiceCode", "invoiceNo"}) {
                data.put(f, p.get(f));
                record.put(f, p.get(f));
            }
            data.put("paymentMethodName", methodName(p.getString("paymentMethod")));
            record.put("paymentMethodName", data.get("paymentMethodName"));
            data.put("multimediaImages", p.containsKey("multimediaImages") ? p.get("multimediaImages") : attachmentTemplate());
            JSONObject r = Api.ok("record", record);
            r.put("data", data);
            return r;
        });
        srv.on("signLoan/apply", (req, s) -> apply(srv, s, req));
        srv.on("1091", (req, s) -> {
            JSONObject p = project(srv, s, req);
            if (p == null) {
                return Api.fail("合同不存在");
            }
            JSONObject record = new JSONObject();
            record.put("contractAdvice", p.getString("contractAdvice"));
            JSONObject person = new JSONObject();
            person.put("name", p.getString("name"));
            person.put("IDE", p.getString("IDE"));
            JSONArray persons = p.getJSONArray("personLst");
            for (int i = 0; persons != null && i < persons.size(); i++) {
                if ("1".equals(persons.getJSONObject(i).getString("relateType"))) {
                    person.put("IDE", persons.getJSONObject(i).getString("IDE"));
                }
            }
            record.put("person", person);
            JSONArray uploads = new JSONArray();
            JSONArray contracts = p.getJSONArray("contracts");
            for (int i = 0; contracts != null && i < contracts.size(); i++) {
                JSONObject c = (JSONObject) contracts.getJSONObject(i).clone();
                c.put("fileUrl", Api.fileUrl(srv, "", c.getString("fileUrl")));
                uploads.add(c);
            }
            record.put("uploads", uploads);
            return Api.ok("record", record);
        });
        srv.on("1092", (req, s) -> {
            JSONObject p = project(srv, s, req);
            JSONObject q = Api.param(req);
            String signUrl = q.getString("signUrl");
            if (p == null) {
                return Api.fail("合同不存在");
            }
            if (!"D2".equals(p.getString("status"))) {
                return Api.fail("该合同不在待签约状态");
            }
            if (q.getBigDecimal("grade") == null) {
                return Api.fail("请完成客户验证");
            }
            if (Api.empty(signUrl) || srv.object(Api.config(srv, "ALIYUN_UPLOAD_BUCKETNMAE"), signUrl) == null) {
                return Api.fail("签名文件不存在");
            }
            JSONObject c = new JSONObject();
            c.put("signUrl", signUrl);
            c.put("grade", q.getBigDecimal("grade"));
            c.put("status", "D3");
            c.put("contractStatus", "2");
            save(srv, p, c);
            return Api.ok();
        });
        srv.on("outSource/bindCardInfo", (req, s) -> {
            JSONObject p = project(srv, s, req);
            if (p == null) {
                return Api.fail("合同不存在");
            }
            JSONObject card = p.getJSONObject("bankCardInfo");
            JSONObject data = card == null ? new JSONObject() : (JSONObject) card.clone();
            for (String f : new String[]{"bankCardFrontImg", "bankCardBackImg"}) {
                if (data.getString(f) != null) {
                    data.put(f, Api.fileUrl(srv, Api.config(srv, "PROJECT_IMG"), data.getString(f)));
                }
            }
            return Api.ok("data", data);
        });
        srv.on("outSource/needDeliverCodeBankCard", (req, s) -> {
            JSONObject p = project(srv, s, req);
            if (p == null) {
                return Api.fail("合同不存在");
            }
            JSONObject card = p.getJSONObject("bankCardInfo");
            if (card != null && "1".equals(card.getString("status"))
                    && card.getString("bankCard").equals(Api.param(req).getString("bankCard"))) {
                return Api.fail("该银行卡已绑定，无需再次验证");
            }
            return Api.ok();
        });
        srv.on("outSource/bankCard", (req, s) -> {
            JSONObject q = Api.param(req);
            if (project(srv, s, req) == null || Api.empty(q.getString("bankCard")) || Api.empty(q.getString("phone"))) {
                return Api.fail("银行卡信息不完整");
            }
            srv.sendSms(q.getString("phone"));
            return Api.ok();
        });
        srv.on("outSource/verifyCodeBankCard", (req, s) -> {
            JSONObject p = project(srv, s, req);
            JSONObject q = Api.param(req);
            if (p == null) {
                return Api.fail("合同不存在");
            }
            if (!srv.checkSms(q.getString("phone"), q.getString("code"))) {
                return Api.fail("验证码错误");
            }
            JSONObject card = new JSONObject();
            for (String f : new String[]{"bankCard", "holdBankName", "holdAddress", "phone"}) {
                card.put(f, q.getString(f));
            }
            card.put("holdName", p.getString("name"));
            card.put("status", "1");
            JSONArray lst = q.getJSONArray("lst");
            for (int i = 0; lst != null && i < lst.size(); i++) {
                JSONObject u = lst.getJSONObject(i);
                card.put("back".equals(u.getString("direction")) ? "bankCardBackImg" : "bankCardFrontImg", u.getString("fileUrl"));
            }
            JSONObject c = new JSONObject();
            c.put("bankCardInfo", card);
            save(srv, p, c);
            return Api.ok();
        });
    }

    /** URL_1024: saves ("0") or submits the loan documents; lst entries are added to their lists. */
    private static JSONObject apply(BackendServer srv, Session s, JSONObject req) {
        JSONObject p = project(srv, s, req);
        JSONObject q = Api.param(req);
        if (p == null) {
            return Api.fail("合同不存在");
        }
        if (!"D2".equals(p.getString("status")) && !"D9".equals(p.getString("status"))) {
            return Api.fail("该合同不在签约状态");
        }
        boolean save = "0".equals(q.getString("isUpdateSubmit"));
        String method = q.getString("paymentMethod");
        if (!save && methodName(method) == null) {
            return Api.fail("请选择还款方式");
        }
        JSONObject card = p.getJSONObject("bankCardInfo");
        if (!save && "2".equals(method) && (card == null || !"1".equals(card.getString("status")))) {
            return Api.fail("协助还款需先绑定银行卡");
        }
        JSONObject c = new JSONObject();
        for (String f : new String[]{"paymentMethod", "invoiceDate", "invoiceCode", "invoiceNo", "multimediaImages"}) {
            if (q.containsKey(f)) {
                c.put(f, q.get(f));
            }
        }
        JSONObject docs = p.getJSONObject("loanDocs") == null ? new JSONObject() : p.getJSONObject("loanDocs");
        JSONArray lst = q.getJSONArray("lst");
        for (int i = 0; lst != null && i < lst.size(); i++) {
            JSONObject u = lst.getJSONObject(i);
            for (String k : DOC_KEYS) {
                if (k.startsWith(u.getString("category") + ":")) {
                    String key = k.substring(k.indexOf(':') + 1);
                    if (docs.getJSONArray(key) == null) {
                        docs.put(key, new JSONArray());
                    }
                    JSONObject doc = Api.without(u);
                    doc.put("fileUrl", Api.fileUrl(srv, Api.config(srv, "PROJECT_IMG"), u.getString("fileUrl")));
                    docs.getJSONArray(key).add(doc);
                }
            }
        }
        c.put("loanDocs", docs);
        c.put("contractStatus", save ? "1" : "2");
        if (!save) {
            c.put("status", "D3");
        }
        save(srv, p, c);
        return Api.ok();
    }

    /** The caller's project named by the request's projectCode, or null. */
    private static JSONObject project(BackendServer srv, Session s, JSONObject req) {
        JSONObject p = srv.store().find("projects", "projectCode", Api.param(req).getString("projectCode"));
        return p != null && s.userId().equals(p.getString("userId")) ? p : null;
    }

    /** Copies the changes into the stored project (seed records have no recordId for Store.update). */
    private static void save(BackendServer srv, JSONObject p, JSONObject changes) {
        synchronized (srv.store()) {
            p.putAll(changes);
            p.put("updateTime", Store.now());
        }
    }

    private static String methodName(String method) {
        return "1".equals(method) ? "客户自主还款" : "2".equals(method) ? "好车到家协助还款" : null;
    }

    /** Attachment categories of a loan file that has none stored yet. */
    private static JSONArray attachmentTemplate() {
        JSONArray list = new JSONArray();
        String[][] cats = {{"HTZP", "合同照片"}, {"FPZP", "发票照片"}, {"QTFJ", "其他附件"}};
        for (String[] c : cats) {
            JSONObject m = new JSONObject();
            m.put("category", c[0]);
            m.put("categoryName", c[1]);
            m.put("maxCount", "9");
            m.put("mediaType", 1);
            m.put("permission", "3");
            m.put("imageList", new JSONArray());
            list.add(m);
        }
        return list;
    }
}
