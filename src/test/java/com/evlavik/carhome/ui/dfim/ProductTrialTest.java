/*
 * Drives the product trial and product info screens through their pickers and list dialogs against
 * the server's products, then checks the shown loan figures and toasts. The static helpers pick,
 * choose, rows, dialogItems and text let a test tap a bar, open the list screen or dialog that
 * appears, select a row by its label and read the screen back. fill gives the trial screen a
 * dealer result and the first choices. Each trial test starts from it before choosing a product,
 * sell price, rebate and GPS plan.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.evlavik.carhome.ui.mvp.view.activity.ProductInfoGaiZaoTest.car;
import static com.evlavik.carhome.ui.mvp.view.activity.ProductInfoGaiZaoTest.drafts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The product trial (ProductTrialActivity with its pickers) against the products the server holds. */
public class ProductTrialTest extends AppTest {

    /**
     * Runs before every test, so each one starts from the same account and city code.
     */
    @Before
    public void login() {
        loginAs("dfim");
        CustomApplication.getLocationInfo().setCityCode("440100");
    }

    /** Taps the view, opens the list screen it starts, taps the row showing name and hands the result back. */
    public static void pick(Activity caller, int id, String name) throws Exception {
        click(caller, id);
        // The picker's class comes from the started intent's component name, so one helper serves
        // every list screen a bar can open.
        Intent intent = nextStarted(caller);
        Activity picker = start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        ListView list = (ListView) picker.findViewById(R.id.list_view);
        // Rows may arrive after the picker starts, so the wait comes before the lookup. If two
        // rows share a label, indexOf takes the first.
        waitFor(() -> rows(list).contains(name));
        int i = rows(list).indexOf(name);
        // No row view is passed, and the position is also used as the item id.
        list.performItemClick(null, i, i);
        // Hands the picker's result back to the caller for the intent it started, so the caller's
        // field is filled before the next step.
        answer(caller, intent, picker);
    }

    /**
     * Builds every row view fresh from the adapter, with no recycled view, and reads its
     * R.id.item_txt. Each row's layout must hold that TextView.
     */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.item_txt)).getText().toString());
        }
        return out;
    }

    /** The items of the list dialog showing now (support or framework AlertDialog). */
    public static List<String> dialogItems() {
        ListView list = dialogList();
        List<String> out = new ArrayList<>();
        // A null list (no dialog, a hidden one or a progress dialog) gives an empty list rather
        // than an error.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            out.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return out;
    }

    private static ListView dialogList() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A progress dialog counts as no list, so waits on dialogItems keep going while a request
        // is still running.
        if (d == null || !d.isShowing() || d instanceof ProgressDialog) {
            return null;
        }
        // Only the framework and support AlertDialog are handled. Any other dialog type fails the
        // cast.
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
    }

    /** Waits for a list dialog offering item and taps it. */
    public static void choose(String item) {
        waitFor(() -> dialogItems().contains(item));
        int i = dialogItems().indexOf(item);
        dialogList().performItemClick(null, i, i);
        // Idles the main looper so the work posted by the tap runs before the caller checks the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Dealer (the dealer list is another job's screen: its result is handed back), car type, price and the options. */
    private ProductTrialActivity fill(String price) throws Exception {
        ProductTrialActivity a = start(ProductTrialActivity.class, new Intent());
        click(a, R.id.tv_jingxiaoshang);
        Intent dealer = nextStarted(a);
        // The dealer screen is never run. Its result is given straight to the trial screen as
        // RESULT_OK with id and name extras.
        shadowOf(a).receiveResult(dealer, Activity.RESULT_OK, new Intent().putExtra("id", "POS0001").putExtra("name", "宏达车行"));
        // The dealer choice opens a dialog, and the wait lasts until it closes, so the next pick
        // doesn't tap during a request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pick(a, R.id.car_model_bar, "新车");
        type(a, R.id.price, price);
        pick(a, R.id.payment_bar, "30%");
        pick(a, R.id.pay_type_bar, "等额本息");
        pick(a, R.id.ll_zijinfangr, "工商银行");
        pick(a, R.id.time_limit_bar, "36期");
        return a;
    }

    @Test
    public void trialShowsTheFiguresComputedForEachAmount() throws Exception {
        ProductTrialActivity a = fill("100000");
        // Down payment at 30% of 100000 is 30000, and the field shows it as a double.
        assertEquals("30000.0", text(a, R.id.first_money));
        click(a, R.id.product_name);
        waitFor(() -> !dialogItems().isEmpty());
        // Only one product fits the choices made in fill.
        assertEquals("[新车优享贷]", dialogItems().toString());
        choose("新车优享贷");
        // Default sell price (7.5%) and GPS plan (800): 70 800 financed over 36 months.
        assertEquals("70800.00 2202.32 36 800.00 2202.32", figures(a));

        pick(a, R.id.level_bar, "卖价B（年化8.5%）");
        pick(a, R.id.tv_chanping, "返佣3.75%");
        pick(a, R.id.gps_fangan_bar, "有线+无线GPS 1500元");
        click(a, R.id.top_action_btn);
        // The figures are recomputed on tapping the action button. The total is 70000 financed
        // plus the 1500 GPS plan, giving 71500.
        waitFor(() -> text(a, R.id.total_price).equals("71500.00"));
        assertEquals("71500.00 2257.08 36 1500.00 2257.08", figures(a));

        type(a, R.id.price, "150000");
        // The down payment follows the new price: 150000 × 30% = 45000.
        assertEquals("45000.0", text(a, R.id.first_money));
        click(a, R.id.top_action_btn);
        waitFor(() -> text(a, R.id.total_price).equals("106500.00"));
        // 150000 − 45000 = 105000, plus GPS 1500, gives 106500.
        assertEquals("106500.00 3361.94 36 1500.00 3361.94", figures(a));
    }

    @Test
    public void refusedTrialClearsTheFiguresAndUnfitChoicesFindNoProduct() throws Exception {
        ProductTrialActivity a = fill("100000");
        click(a, R.id.product_name);
        choose("新车优享贷");
        pick(a, R.id.level_bar, "卖价A（年化7.5%）");
        pick(a, R.id.tv_chanping, "返佣2.25%");
        pick(a, R.id.gps_fangan_bar, "有线GPS 800元");
        // A down payment of 120000 exceeds the 100000 price, so the trial must be refused.
        type(a, R.id.first_money, "120000");
        click(a, R.id.top_action_btn);
        waitFor(() -> toastShown("首付金额不能大于车辆售价"));
        // The refused trial resets the figures. The first-pay field is empty, which leaves the
        // trailing space.
        assertEquals("0.00 0 0 0 ", figures(a));

        // A new term drops the product; 平安银行 lends only 等本等息, so nothing fits 等额本息.
        pick(a, R.id.time_limit_bar, "24期");
        click(a, R.id.top_action_btn);
        // With the product gone, the sell price check is the first to fail.
        assertEquals("请选择产品卖价", lastToast());
        // A valid down payment is restored, so only the lender choice keeps a product from
        // fitting.
        type(a, R.id.first_money, "30000");
        pick(a, R.id.ll_zijinfangr, "平安银行");
        click(a, R.id.product_name);
        waitFor(() -> toastShown("没有符合条件的产品"));
    }

    @Test
    public void aPriceThatIsNoNumberIsAskedForAgain() throws Exception {
        // "." fills the price field but parses as no number.
        ProductTrialActivity a = fill(".");
        type(a, R.id.first_money, "30000");
        click(a, R.id.top_action_btn);
        assertEquals("请输入价格", lastToast());
    }

    @Test
    public void productInfoScreenComputesTheChosenProductAndStoresItsDraft() throws Exception {
        String carId = car("1", "B2,S21,M2101", "2024-01", "200000", "60000");
        // The screen gets the id returned by car(...) together with dealer POS0001.
        ProductInfoActivity a = start(ProductInfoActivity.class, new Intent().putExtra("carId", carId).putExtra("posId", "POS0001"));
        // The insurance field showing its value marks the car's data as loaded.
        waitFor(() -> text(a, R.id.insurance).equals("商业险"));
        type(a, R.id.price, "200000");
        pick(a, R.id.payment_bar, "30%");
        // 200000 × 30% = 60000.
        assertEquals("60000.0", text(a, R.id.payment_money));
        pick(a, R.id.pay_type_bar, "等本等息");
        pick(a, R.id.ll_zijinfangr, "平安银行");
        pick(a, R.id.time_limit_bar, "24期");
        click(a, R.id.ll_product_name);
        choose("新车轻松贷");
        pick(a, R.id.level_bar, "卖价A（年化4.5%）");
        pick(a, R.id.chanping_bar, "返佣1.00%");
        pick(a, R.id.gps_fangan_bar, "有线GPS 800元");
        click(a, R.id.top_action_btn);
        // 140 800 financed, 等本等息 at 4.5% over 24 months.
        waitFor(() -> text(a, R.id.month_pay_money).equals("6394.67"));
        // The figures agree with flat interest: 140800 × (1 + 4.5% × 2) = 153472, and 153472 / 24
        // = 6394.67. The first-pay field shows the same monthly amount.
        assertEquals("24 6394.67 800.00", text(a, R.id.time_limit_num) + " " + text(a, R.id.first_pay_money) + " " + text(a, R.id.gps));
        click(a, R.id.next_btn);
        // The accept button of the confirmation dialog that next_btn opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn).performClick();
        waitFor(a::isFinishing);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("新车轻松贷 XC002 24期", result.getStringExtra("name") + " " + result.getStringExtra("productId") + " "
                + result.getStringExtra("timelimitname"));
        // The draft stored for the product is keyed by the id handed back in the result.
        assertEquals(result.getStringExtra("id"), drafts().get(0).getString("key"));
    }

    /**
     * Joins total, monthly amount, term, GPS fee and first payment with single spaces, in the
     * order the assertions expect.
     */
    private static String figures(Activity a) {
        return text(a, R.id.total_price) + " " + text(a, R.id.month_money) + " " + text(a, R.id.date_limit) + " "
                + text(a, R.id.gps) + " " + text(a, R.id.first_pay_money);
    }
}
