/*
 * Exercises the product screen that picks a loan product for a car and computes its figures,
 * signed in as "dfim" with located city code 440100. Cars are seeded as Base64 JSON in the
 * server's "storage" table under type 8. A confirmed product is written back there under type 7 as
 * a draft keyed by the id the screen returns. chain fills the five choices in order, and accept
 * presses Next, compares the five computed figures and accepts them in the dialog. The tests cover
 * a product chosen from an order and reopened, a used car refused against its reference valuation,
 * a car with no stored data, and a trial using a picked city.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.dfim.AddOrderActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import static com.evlavik.carhome.ui.dfim.ProductTrialTest.choose;
import static com.evlavik.carhome.ui.dfim.ProductTrialTest.dialogItems;
import static com.evlavik.carhome.ui.dfim.ProductTrialTest.pick;
import static com.evlavik.carhome.ui.dfim.ProductTrialTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing and computing a product in ProductInfoGaiZaoActivity, its draft in cloud store 7. */
public class ProductInfoGaiZaoTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
        // The located city code; the city test checks that it stays 440100 when another city is
        // picked.
        CustomApplication.getLocationInfo().setCityCode("440100");
    }

    /** A car as the order's car screen keeps it in cloud store 8; returns its key. */
    public static String car(String option, String type, String regdate, String price, String down) {
        // The car's fields are serialized to JSON and then Base64-encoded into the record's value,
        // the shape the screen reads back on load.
        JSONObject car = new JSONObject();
        car.put("uuid", UUID.randomUUID().toString());
        car.put("carOption", option);
        car.put("carType", type);
        car.put("regdate", regdate);
        car.put("carEvaluateId", "");
        car.put("carSellingPrice", price);
        car.put("downPayment", down);
        JSONObject d = new JSONObject();
        // Filed for user 10003 under type 8 with the car's uuid as key, which the tests pass to
        // the screen as carId.
        d.put("userId", "10003");
        d.put("type", "8");
        d.put("key", car.getString("uuid"));
        d.put("value", Base64.getEncoder().encodeToString(car.toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.store().add("storage", d);
        return car.getString("uuid");
    }

    public static List<JSONObject> drafts() {
        // Every stored record of type 7; the tests expect either none or exactly one.
        return server.store().findAll("storage", "type", "7");
    }

    /** Product, then term, GPS rebate, sell price and rebate, each from its dialog. */
    private static void chain(Activity p, String product, String term, String gps, String level, String rebate) {
        // The five pickers are filled in this order, and each click opens a dialog that choose
        // answers before the next click.
        click(p, R.id.tv_xianzechanpin);
        choose(product);
        click(p, R.id.tv_daikuanqixian);
        choose(term);
        click(p, R.id.tv_gps_fanyong);
        choose(gps);
        click(p, R.id.tv_chanpinmaijia);
        choose(level);
        click(p, R.id.tv_chanpinfanyong);
        choose(rebate);
    }

    /** Next, then 接受 in the dialog that shows the computed product. */
    private static void accept(Activity p, String figures) {
        click(p, R.id.next_btn);
        // The work started by Next completes later, so the wait holds until the latest dialog has
        // an accept button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn) != null);
        // The figures are read from the screen's own fields before accepting.
        assertEquals(figures, figures(p));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_btn).performClick();
    }

    private static String figures(Activity p) {
        // Five computed figures in a fixed order, joined by single spaces, so one string
        // comparison checks them all.
        return text(p, R.id.tv_rongzizonge) + " " + text(p, R.id.tv_pingtaiguanlifei) + " " + text(p, R.id.tv_shoufubili)
                + " " + text(p, R.id.tv_shouqihuankuane) + " " + text(p, R.id.tv_yuegongjine);
    }

    @Test
    public void productConfirmedFromAnOrderIsStoredAndReturnedToIt() {
        // A new car (option "1") priced 200000 with 60000 down; these values prefill the product
        // screen.
        String carId = car("1", "B2,S21,M2101", "2024-01", "200000", "60000");
        AddOrderActivity order = start(AddOrderActivity.class, new Intent());
        // Dealer and car are other jobs' screens: their results are handed back.
        click(order, R.id.pos_bar);
        shadowOf(order).receiveResult(nextStarted(order), Activity.RESULT_OK,
                new Intent().putExtra("id", "POS0001").putExtra("name", "宏达车行").putExtra("tags", "新车"));
        click(order, R.id.car_bar);
        shadowOf(order).receiveResult(nextStarted(order), Activity.RESULT_OK,
                new Intent().putExtra("id", carId).putExtra("name", "雅阁"));
        click(order, R.id.cp_bar);
        // This intent is kept so the product's result can later be delivered to the order against
        // it.
        Intent intent = nextStarted(order);
        ProductInfoGaiZaoActivity p = start(ProductInfoGaiZaoActivity.class, intent);
        // The price and down payment load asynchronously from the car record.
        waitFor(() -> text(p, R.id.et_cheliangshoujia).equals("200000"));
        assertEquals("60000", text(p, R.id.et_kehushoufu));

        click(p, R.id.tv_xianzechanpin);
        waitFor(() -> !dialogItems().isEmpty());
        assertEquals("[新车优享贷, 新车轻松贷]", dialogItems().toString());
        chain(p, "新车轻松贷", "24期", "有线GPS 800元", "卖价A（年化4.5%）", "返佣1.00%");
        assertEquals("平安银行 等本等息 2000", text(p, R.id.tv_zijinfang) + " " + text(p, R.id.tv_huankuanfangshi)
                + " " + text(p, R.id.et_jingpinfeiyong));
        // These agree with 200000 - 60000 = 140000 plus the 800 GPS and the 2000 shown above,
        // giving 142800.00; 60000 / 200000 = 30.00%; and 142800 × (1 + 4.5% × 2) / 24 = 6485.50
        // for every month.
        accept(p, "142800.00 800.00 30.00% 6485.50 6485.50");
        // Accepting stores the draft and finishes the screen; the wait ends once finish has been
        // called.
        waitFor(p::isFinishing);

        Intent result = shadowOf(p).getResultIntent();
        assertEquals(1, drafts().size());
        JSONObject draft = drafts().get(0);
        assertEquals(result.getStringExtra("id"), draft.getString("key"));
        // The MIME decoder also accepts Base64 that is split across lines.
        JSONObject saved = JSON.parseObject(new String(Base64.getMimeDecoder().decode(draft.getString("value")), StandardCharsets.UTF_8));
        assertEquals("新车轻松贷 XC002 200000 60000 24期 返佣1.00% 6485.50 142800.00", saved.getString("productName") + " "
                + saved.getString("productId") + " " + saved.getString("carSellingPrice") + " " + saved.getString("firstMoney") + " "
                + saved.getString("timeLimitName") + " " + saved.getString("rebate") + " " + saved.getString("monthMoney") + " "
                + saved.getString("price"));

        // The product's result goes back to the order through the intent that started the screen.
        shadowOf(order).receiveResult(intent, shadowOf(p).getResultCode(), result);
        assertEquals("新车轻松贷", text(order, R.id.cp_name));
        // Opened again, the screen shows the stored draft.
        click(order, R.id.cp_bar);
        Intent again = nextStarted(order);
        // Reopening passes the draft's key as "uuid", so the screen restores the stored product.
        assertEquals(draft.getString("key"), again.getStringExtra("uuid"));
        ProductInfoGaiZaoActivity reopened = start(ProductInfoGaiZaoActivity.class, again);
        waitFor(() -> text(reopened, R.id.tv_xianzechanpin).equals("新车轻松贷"));
        assertEquals("142800.00 800.00 30.00% 6485.50 6485.50", figures(reopened));
        assertEquals("24期", text(reopened, R.id.tv_daikuanqixian));
    }

    @Test
    public void usedCarPricedAboveItsReferenceValuationIsNotSaved() {
        Calendar twoYearsAgo = Calendar.getInstance();
        twoYearsAgo.add(Calendar.MONTH, -24);
        // The registration date is computed from today, so the car is exactly 24 months old
        // whenever the test runs.
        String carId = car("2", "B4,S41,M4101", new SimpleDateFormat("yyyy-MM").format(twoYearsAgo.getTime()), "50000", "20000");
        ProductInfoGaiZaoActivity p = start(ProductInfoGaiZaoActivity.class, new Intent()
                .putExtra("name", "产品信息").putExtra("carId", carId).putExtra("posId", "POS0001"));
        // 56 800 new, less 1% a month for 24 months.
        waitFor(() -> text(p, R.id.tv_cankaopinggujia).equals("43168.00"));
        // For this used car the reference valuation row is shown.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_cankaopinggujia).getVisibility());
        chain(p, "二手车安心贷", "12期", "无线GPS 1000元", "卖价A（年化9%）", "返佣0.75%");
        // A zero accessories cost, so the financed total is just the loan plus GPS.
        type(p, R.id.et_jingpinfeiyong, "0");
        // 等额本金: the first month is above the average monthly payment.
        accept(p, "31000.00 1000.00 40.00% 2815.83 2709.27");
        // The figures agree with 50000 - 20000 + 1000 = 31000 and 20000 / 50000 = 40.00%. The
        // first month is 31000 / 12 + 31000 × 0.75% = 2583.33 + 232.50 = 2815.83, and the average
        // is (31000 + 31000 × 0.75% × 13 / 2) / 12 = 2709.27. The save is then refused because
        // 50000 exceeds 43168.00.
        assertEquals("车辆售价不能大于参考评估价", lastToast());
        // Once refused, nothing is stored and the screen stays open.
        assertTrue(drafts().isEmpty());
        assertFalse(p.isFinishing());
    }

    @Test
    public void carWithoutStoredDataLeavesNoProgressDialogOpen() {
        // No car record has the key "none", so the lookup finds no data.
        start(ProductInfoGaiZaoActivity.class, new Intent().putExtra("name", "产品信息").putExtra("carId", "none").putExtra("posId", "POS0001"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        // The progress dialog shown on start must still be dismissed when the car lookup comes
        // back empty.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newTrialUsesTheCityPickedNotTheLocatedOne() throws Exception {
        ProductInfoGaiZaoActivity p = start(ProductInfoGaiZaoActivity.class, new Intent().putExtra("name", "产品试算"));
        // Opened as a trial with no order, the Next button is hidden.
        assertEquals(View.GONE, p.findViewById(R.id.next_btn).getVisibility());
        // Location permissions are granted before the city picker is opened.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(p, R.id.tv_jinjiancity);
        Intent cityIntent = nextStarted(p);
        CityAreaActivity city = start(CityAreaActivity.class, cityIntent);
        ListView cities = (ListView) city.findViewById(R.id.list_view);
        waitFor(() -> cities.getAdapter().getCount() > 0);
        // Searching narrows the list so that position 0 is the searched city.
        type(city, R.id.search, "长沙");
        cities.performItemClick(null, 0, 0);
        // answer delivers the city screen's result to p against the intent that started it.
        answer(p, cityIntent, city);
        assertEquals("长沙市", text(p, R.id.tv_jinjiancity));
        // The picked city goes out as areaId, the located cityCode stays as it was.
        assertEquals("430100 440100", ReflectionHelpers.getField(p, "areaId") + " " + ReflectionHelpers.getField(p, "cityCode"));
        // The remaining inputs are filled so the product list can be requested for the picked
        // city.
        pick(p, R.id.tv_cheliangleixing, "新车");
        type(p, R.id.et_cheliangshoujia, "100000");
        type(p, R.id.et_kehushoufu, "30000");
        click(p, R.id.tv_xianzechanpin);
        // 新车轻松贷 is lent in 广州 (where the phone is) but not in 长沙.
        waitFor(() -> !dialogItems().isEmpty());
        assertEquals("[新车优享贷]", dialogItems().toString());
    }
}
