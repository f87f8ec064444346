package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The account around the home screen: home figures (URL_1058), profile (URL_1002, URL_1057), about (URL_1045),
 * password change (URL_1047) and reset by SMS (URL_1059, URL_1015, URL_1005), feedback (URL_1044) and messages (URL_1108).
 */
final class AccountInfoApi {

    private AccountInfoApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("login/getAppHome", (req, s) -> home(srv, s));
        srv.on("info/queryIfo", (req, s) -> Api.ok("data", info(s.user)));
        srv.on("info/getAbout", (req, s) -> Api.ok("data", new JSONArray(new ArrayList<Object>(srv.store().list("about")))));
        srv.on("info/editSaleInfo", (req, s) -> editInfo(srv, s, Api.param(req)));
        srv.on("login/alterPwd", (req, s) -> alterPwd(s, Api.param(req)));
        srv.on("1044", (req, s) -> {
            String content = Api.param(req).getString("content");
            if (Api.empty(content)) {
                return Api.fail("请输入反馈内容");
            }
            JSONObject f = new JSONObject();
            f.put("userId", s.userId());
            f.put("content", content);
            srv.store().add("feedback", f);
            return Api.ok();
        });
        srv.on("message/messageList", (req, s) -> {
            JSONObject page = Store.page(messages(srv, s), req);
            JSONObject r = Api.ok();
            r.put("recordList", page.get("recordList"));
            r.put("totalCount", page.get("totalCount"));
            r.put("firstQueryTime", page.get("firstQueryTime"));
            return r;
        });
        srv.open("login/forgetPwdAndGetPin", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject user = userWithIdCard(srv, p);
            if (user == null) {
                return Api.fail("账号或身份证号不正确");
            }
            srv.sendSms(user.getString("phone"));
            JSONObject data = new JSONObject();
            data.put("phone", user.getString("phone"));
            return Api.ok("data", data);
        });
        srv.open("outSource/verifyCodeName", (req, s) -> {
            JSONObject p = Api.param(req);
            if (!srv.checkSms(p.getString("phone"), p.getString("code"))) {
                return Api.fail("验证码错误");
            }
            JSONObject v = new JSONObject();
            v.put("phone", p.getString("phone"));
            srv.store().add("verifiedPhones", v);
            return Api.ok("data", "验证成功");
        });
        srv.open("login/forgetPwd", (req, s) -> {
            JSONObject p = Api.param(req);
            final JSONObject user = userWithIdCard(srv, p);
            if (user == null) {
                return Api.fail("账号或身份证号不正确");
            }
            if (!srv.store().remove("verifiedPhones", v -> user.getString("phone").equals(v.getString("phone")))) {
                return Api.fail("请先验证手机号");
            }
            return setPassword(user, p);
        });
    }

    /**
     * The header figures of this user with the count of unread messages: this month's awards (the positive ones the
     * bonus, the negative ones the deduction), the user's orders of this month, its dealers in effect (status 4) and
     * its orders loaned successfully (D10); an SP's commission total and DFIM count come from its company's
     * commissions and approved DFIMs.
     */
    private static JSONObject home(BackendServer srv, Session s) {
        String month = Store.now().substring(0, 7);
        BigDecimal bonus = BigDecimal.ZERO;
        BigDecimal deduction = BigDecimal.ZERO;
        for (JSONObject a : srv.store().where("awards", a -> s.userId().equals(a.getString("userId"))
                && a.getString("createDate").startsWith(month))) {
            BigDecimal money = a.getBigDecimal("awardMoney");
            if (money.signum() < 0) {
                deduction = deduction.subtract(money);
            } else {
                bonus = bonus.add(money);
            }
        }
        int monthOrders = 0;
        int loaned = 0;
        for (JSONObject o : srv.store().findAll("projects", "userId", s.userId())) {
            monthOrders += String.valueOf(o.getString("createTime")).startsWith(month) ? 1 : 0;
            loaned += "D10".equals(o.getString("status")) ? 1 : 0;
        }
        JSONObject data = new JSONObject();
        data.put("totalMoney", bonus.setScale(2).toPlainString());
        data.put("deductionMoney", deduction.setScale(2).toPlainString());
        data.put("currentAccessReport", String.valueOf(monthOrders));
        data.put("totalActivePos", String.valueOf(srv.store().where("pos", p -> s.userId().equals(p.getString("userId"))
                && "4".equals(p.getString("status"))).size()));
        data.put("historySuccessReport", String.valueOf(loaned));
        int unread = 0;
        for (JSONObject m : messages(srv, s)) {
            if ("0".equals(m.getString("type"))) {
                unread++;
            }
        }
        data.put("msgCount", unread);
        data.put("img", s.user.getString("img"));
        if ("SP".equals(s.user.getString("appUserType"))) {
            data.put("commissionMoney", SaleApi.commissionTotal(srv, s.user));
            data.put("dfimCount", String.valueOf(SaleApi.dfims(srv, s.user.getString("spCode")).size()));
        }
        return Api.ok("data", data);
    }

    /** The user's profile as MemberInfoResponseParam reads it. */
    private static JSONObject info(JSONObject user) {
        JSONObject d = new JSONObject();
        d.put("userName", user.getString("name"));
        d.put("img", user.getString("img"));
        d.put("DFIMCode", user.getString("DFIMCode"));
        d.put("idCode", user.getString("idCard"));
        d.put("mobile", user.getString("phone"));
        for (String f : new String[]{"unitDesc", "unitAddress", "homeDesc", "homeAddress", "registDate"}) {
            d.put(f, user.getString(f));
        }
        return d;
    }

    /**
     * Saves the fields MineInfoActivity sends (area ids become their names from "regions"), or the SP's fields sent
     * with a value.
     */
    private static JSONObject editInfo(BackendServer srv, Session s, JSONObject p) {
        if ("SP".equals(s.user.getString("appUserType"))) {
            JSONObject spInfo = s.user.containsKey("spInfo") ? s.user.getJSONObject("spInfo") : new JSONObject();
            for (String f : p.keySet()) {
                if (!Api.empty(p.getString(f))) {
                    spInfo.put(f, p.get(f));
                }
            }
            s.user.put("spInfo", spInfo);
            return Api.ok();
        }
        if ("3".equals(p.getString("reviewStatus"))) {
            return RegisterApi.submit(srv, s, p);
        }
        JSONObject u = s.user;
        if (!Api.empty(p.getString("movePhone"))) {
            u.put("phone", p.getString("movePhone"));
        }
        if (!Api.empty(p.getString("facePath"))) {
            String key = Api.config(srv, "DFIM_IMG") + p.getString("facePath");
            if (srv.object("carhome", key) == null) {
                return Api.fail("头像未上传");
            }
            u.put("img", Api.fileUrl(srv, "", key));
        }
        if (!Api.empty(p.getString("areaId"))) {
            u.put("unitDesc", areaName(srv, p.getString("cityId"), p.getString("areaId")));
        }
        if (!Api.empty(p.getString("homeAreaId"))) {
            u.put("homeDesc", areaName(srv, p.getString("homeCityId"), p.getString("homeAreaId")));
        }
        if (p.getString("unitAddress") != null) {
            u.put("unitAddress", p.getString("unitAddress"));
        }
        if (p.getString("homeAddress") != null) {
            u.put("homeAddress", p.getString("homeAddress"));
        }
        JSONObject member = new JSONObject();
        for (String f : new String[]{"userId", "appUserType", "reviewStatus", "DFIMCode"}) {
            member.put(f, u.getString(f));
        }
        return Api.ok("member", member);
    }

    private static String areaName(BackendServer srv, String cityId, String areaId) {
        JSONObject city = srv.store().find("regions", "cityId", cityId);
        if (city == null) {
            return "";
        }
        String name = city.getString("provinceName") + "-" + city.getString("cityName");
        JSONArray areas = city.getJSONArray("lstArea");
        for (int i = 0; areas != null && i < areas.size(); i++) {
            if (areaId.equals(areas.getJSONObject(i).getString("areaId"))) {
                name += "-" + areas.getJSONObject(i).getString("areaName");
            }
        }
        return name;
    }

    private static JSONObject alterPwd(Session s, JSONObject p) {
        if (!s.user.getString("userName").equals(p.getString("loginCode"))) {
            return Api.fail("账号不符");
        }
        if (!s.user.getString("password").equals(p.getString("oldPwd"))) {
            return Api.fail("原密码错误");
        }
        return setPassword(s.user, p);
    }

    private static JSONObject setPassword(JSONObject user, JSONObject p) {
        String pwd = p.getString("newPwd");
        if (Api.empty(pwd)) {
            return Api.fail("请输入新密码");
        }
        if (!pwd.equals(p.getString("confirmPwd"))) {
            return Api.fail("两次输入的密码不一致");
        }
        user.put("password", pwd);
        return Api.ok();
    }

    /** The user named by loginCode when idCard is that user's ID card number, else null. */
    private static JSONObject userWithIdCard(BackendServer srv, JSONObject p) {
        JSONObject user = srv.store().find("users", "userName", p.getString("loginCode"));
        String idCard = p.getString("idCard");
        return user == null || Api.empty(idCard) || !idCard.equalsIgnoreCase(user.getString("idCard")) ? null : user;
    }

    /** This user's messages, newest first. */
    static List<JSONObject> messages(BackendServer srv, Session s) {
        List<JSONObject> all = srv.store().findAll("notices", "userId", s.userId());
        all.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return all;
    }
}
