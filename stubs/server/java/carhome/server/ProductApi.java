package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Products and the product trial (product/productList, confirmProduct, productCommissions, productSells,
 * getSpecialEvaluate), answered from the "products" and "special_evaluates" collections; every figure is
 * computed from the request.
 */
final class ProductApi {

    /** {product field, request field, refusal}: a product fits when it offers each value the request names (for cities, city()). */
    private static final String[][] RULES = {
            {"cities", "cityId", "该城市不适用此产品"}, {"carTypes", "carType", "车辆类型不适用此产品"},
            {"capitalSource", "capitalSource", "资金方不符"}, {"repaymentType", "repaymentType", "还款方式不符"},
            {"downPayments", "downPayment", "首付比例不可选"}, {"accountTerms", "accountTerm", "贷款期限不可选"},
            {"levels", "sellPrice", "产品卖价不可选"}, {"gpsFees", "GPSFeeCode", "GPS方案不可选"}};

    private ProductApi() {
    }

    static void register(final BackendServer srv) {
        srv.on("product/productList", (req, s) -> {
            JSONObject p = Api.param(req);
            if (Api.empty(city(p))) {
                return Api.fail("请选择进件城市");
            }
            Map<String, JSONObject> pay = options(), type = options(), capital = options(), term = options(), ins = options();
            for (JSONObject prod : srv.store().list("products")) {
                if (offers(prod, "cities", city(p)) && offers(prod, "carTypes", p.getString("carType"))) {
                    collect(pay, prod.get("downPayments"));
                    collect(type, prod.get("repaymentType"));
                    collect(capital, prod.get("capitalSource"));
                    collect(term, prod.get("accountTerms"));
                    collect(ins, prod.get("insurances"));
                }
            }
            JSONObject d = new JSONObject();
            d.put("downPaymentTypeList", pay.values());
            d.put("repaymentTypeList", type.values());
            d.put("capitalSourceList", capital.values());
            d.put("accountTermList", term.values());
            d.put("insuranceList", ins.values());
            return Api.ok("data", d);
        });
        srv.on("product/confirmProduct", (req, s) -> {
            JSONObject p = Api.param(req);
            if (Api.empty(city(p))) {
                return Api.fail("请选择进件城市");
            }
            BigDecimal price = p.getBigDecimal("invoiceMoney");
            BigDecimal first = p.getBigDecimal("firstMoney");
            if (price != null && first != null && (price.signum() <= 0 || first.compareTo(price) > 0)) {
                return Api.fail("首付金额不能大于车辆售价");
            }
            String code = p.getString("productCode");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject prod : srv.store().list("products")) {
                if (!Api.empty(code) && !code.equals(prod.getString("productCode"))) {
                    continue;
                }
                String why = unfit(prod, p, price, first);
                if (why != null && !Api.empty(code)) {
                    return Api.fail(why);
                }
                if (why == null) {
                    out.add(trial(prod, p, price, first));
                }
            }
            if (out.isEmpty()) {
                return Api.fail(Api.empty(code) ? "没有符合条件的产品" : "产品不存在");
            }
            JSONObject r = Api.ok("record", out);
            r.put("data", out);
            return r;
        });
        srv.on("product/productSells", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject prod = srv.store().find("products", "productCode", p.getString("productCode"));
            if (prod == null || Api.empty(p.getString("accountTerm")) || !offers(prod, "accountTerms", p.getString("accountTerm"))) {
                return Api.fail(prod == null ? "产品不存在" : "请选择贷款期限");
            }
            JSONObject d = new JSONObject();
            d.put("levelList", pairs(prod.getJSONArray("levels")));
            return Api.ok("data", d);
        });
        srv.on("product/productCommissions", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject prod = srv.store().find("products", "productCode", p.getString("productCode"));
            if (prod == null) {
                return Api.fail("产品不存在");
            }
            JSONObject level = item(prod, "levels", p.getString("sellPrice"));
            String term = p.getString("accountTerm");
            if (level == null || Api.empty(p.getString("sellPrice"))) {
                return Api.fail("请选择产品卖价");
            }
            if (Api.empty(term) || !offers(prod, "accountTerms", term)) {
                return Api.fail("请选择贷款期限");
            }
            // The dealer may take up to the spread between the sell rate and the funder's rate over the whole term.
            BigDecimal max = level.getBigDecimal("rate").subtract(prod.getBigDecimal("baseRate"))
                    .multiply(BigDecimal.valueOf(100L * Integer.parseInt(term))).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
            JSONArray list = new JSONArray();
            for (int k = 0; k <= 2; k++) {
                String v = max.multiply(BigDecimal.valueOf(k)).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP).toPlainString();
                list.add(pair(v, "返佣" + v + "%"));
            }
            JSONObject d = new JSONObject();
            d.put("commissionsList", list);
            return Api.ok("data", d);
        });
        srv.on("product/getSpecialEvaluate", (req, s) -> {
            JSONObject p = Api.param(req);
            JSONObject ev = "2".equals(p.getString("carType"))
                    ? srv.store().find("special_evaluates", "modelId", p.getString("modelId")) : null;
            JSONObject d = new JSONObject();
            d.put("isShow", ev == null ? "0" : "1");
            if (ev != null) {
                // A used car of a listed model is worth its new price less 1% a month of age, at least 30%.
                double left = Math.max(0.3, 1 - 0.01 * ageMonths(p.getString("registerDate")));
                d.put("price", money(ev.getDoubleValue("newPrice") * left));
            }
            return Api.ok("data", d);
        });
    }

    /** Why the product does not fit the request, or null. */
    private static String unfit(JSONObject prod, JSONObject p, BigDecimal price, BigDecimal first) {
        for (String[] rule : RULES) {
            if (!offers(prod, rule[0], "cities".equals(rule[0]) ? city(p) : value(p, rule[1]))) {
                return rule[2];
            }
        }
        if (price != null && first != null) {
            BigDecimal min = null;
            for (Object o : prod.getJSONArray("downPayments")) {
                BigDecimal v = new BigDecimal(((JSONObject) o).getString("recordId"));
                min = min == null || v.compareTo(min) < 0 ? v : min;
            }
            if (first.multiply(BigDecimal.valueOf(100)).compareTo(price.multiply(min)) < 0) {
                return "首付比例低于产品最低要求" + min + "%";
            }
        }
        return null;
    }

    /** The product as a record of both reply shapes, with the trial figures when amounts and term are known. */
    private static JSONObject trial(JSONObject prod, JSONObject p, BigDecimal price, BigDecimal first) {
        JSONObject r = new JSONObject();
        r.put("productCode", prod.getString("productCode"));
        r.put("name", prod.getString("name"));
        r.put("capitalSource", prod.getJSONObject("capitalSource").getString("recordId"));
        r.put("capitalSourceDesc", prod.getJSONObject("capitalSource").getString("name"));
        String type = prod.getJSONObject("repaymentType").getString("recordId");
        r.put("repaymentType", type);
        r.put("repaymentTypeDesc", prod.getJSONObject("repaymentType").getString("name"));
        r.put("isBoutiqu", prod.getString("isBoutiqu"));
        r.put("defaultBoutiqu", prod.getString("defaultBoutiqu"));
        r.put("accountTermList", pairs(prod.getJSONArray("accountTerms")));
        r.put("levelList", pairs(prod.getJSONArray("levels")));
        r.put("gpsFeeList", pairs(prod.getJSONArray("gpsFees")));
        JSONObject gps = item(prod, "gpsFees", value(p, "GPSFeeCode"));
        r.put("GPSFeeCode", gps.getString("recordId"));
        String term = p.getString("accountTerm");
        if (price == null || first == null || Api.empty(term)) {
            return r;
        }
        double principal = price.subtract(first).add(amount(p, "boutuqueMoney")).add(amount(p, "insuranceMoney"))
                .add(gps.getBigDecimal("money")).doubleValue();
        double rate = item(prod, "levels", p.getString("sellPrice")).getDoubleValue("rate") / 12;
        int n = Integer.parseInt(term);
        double month;
        double firstPlan;
        if ("2".equals(type)) { // 等额本息
            double f = Math.pow(1 + rate, n);
            month = principal * rate * f / (f - 1);
            firstPlan = month;
        } else if ("1".equals(type)) { // 等额本金: the first month is the largest, the average is shown as the monthly payment
            firstPlan = principal / n + principal * rate;
            month = principal / n + principal * rate * (n + 1) / (2.0 * n);
        } else { // 等本等息
            month = principal / n + principal * rate;
            firstPlan = month;
        }
        r.put("firstMoney", first.toPlainString());
        r.put("accountTerm", term);
        r.put("totalMoney", money(principal));
        r.put("gpsMoney", money(gps.getDoubleValue("money")));
        r.put("monthProvideMoney", money(month));
        r.put("firstPlanMoney", money(firstPlan));
        r.put("actualDownPayment", money(first.doubleValue() * 100 / price.doubleValue()) + "%");
        return r;
    }

    /** Whether the product's field (a list or one {recordId, name}) holds id; an empty id or an absent field fits all. */
    private static boolean offers(JSONObject prod, String field, String id) {
        Object v = prod.get(field);
        if (Api.empty(id) || v == null) {
            return true;
        }
        for (Object o : v instanceof JSONArray ? (JSONArray) v : Collections.singletonList(v)) {
            if (id.equals(o instanceof JSONObject ? ((JSONObject) o).getString("recordId") : String.valueOf(o))) {
                return true;
            }
        }
        return false;
    }

    /** The entry of the product's list with this recordId, else its first (the default). */
    private static JSONObject item(JSONObject prod, String field, String id) {
        JSONArray list = prod.getJSONArray(field);
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("recordId").equals(id)) {
                return list.getJSONObject(i);
            }
        }
        return Api.empty(id) ? list.getJSONObject(0) : null;
    }

    /** The request's 进件城市: the picked areaId when sent, else cityId. */
    private static String city(JSONObject p) {
        return Api.empty(p.getString("areaId")) ? p.getString("cityId") : p.getString("areaId");
    }

    /** A request value by name, ignoring case (the app's serializer may lower-case the first letter). */
    private static String value(JSONObject p, String name) {
        for (String k : p.keySet()) {
            if (k.equalsIgnoreCase(name)) {
                return p.getString(k);
            }
        }
        return null;
    }

    private static BigDecimal amount(JSONObject p, String name) {
        BigDecimal v = p.getBigDecimal(name);
        return v == null ? BigDecimal.ZERO : v;
    }

    private static Map<String, JSONObject> options() {
        return new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
    }

    private static void collect(Map<String, JSONObject> into, Object v) {
        for (Object o : v instanceof JSONArray ? pairs((JSONArray) v) : pairs(new JSONArray(Collections.singletonList(v)))) {
            into.put(((JSONObject) o).getString("recordId"), (JSONObject) o);
        }
    }

    /** {recordId, name} copies of the entries, without the figures the app is not shown. */
    private static JSONArray pairs(JSONArray list) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            out.add(pair(list.getJSONObject(i).getString("recordId"), list.getJSONObject(i).getString("name")));
        }
        return out;
    }

    private static JSONObject pair(String id, String name) {
        JSONObject o = new JSONObject();
        o.put("recordId", id);
        o.put("name", name);
        return o;
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Months from a "yyyy-MM[-dd]" date to now; 0 when it cannot be read. */
    private static int ageMonths(String date) {
        try {
            Calendar now = Calendar.getInstance();
            int months = (now.get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4))) * 12
                    + now.get(Calendar.MONTH) + 1 - Integer.parseInt(date.substring(5, 7));
            return Math.max(0, months);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
