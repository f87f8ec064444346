/*
 * Drives the list screen that serves several workbench lists, each chosen by the "name" and
 * "enumid" extras, signed in as "dfim_gps". recycler finds the list's RecyclerView, and rows waits
 * for an exact row count and then binds a fresh holder for each position. That lets tests read
 * every row's texts and click its views without scrolling. The tests follow plate registration
 * into its detail screen and back, open contracts with their repayment plans, walk every
 * loan-query tab, and check how GPS rows route to different install screens by status.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.dfim.AddGPSActivity;
import com.evlavik.carhome.ui.dfim.AddGPSSupportActivity;
import com.evlavik.carhome.ui.dfim.ContractInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench lists of RegisterPaiZhaoActivity: plate registration and contracts. */
public class RegisterPaiZhaoTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim_gps");
    }

    private static RegisterPaiZhaoActivity open(String name, String enumid) {
        // The screen decides which list to show from these two extras, as each test's pair shows.
        return start(RegisterPaiZhaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterPaiZhaoActivity.class)
                .putExtra("name", name).putExtra("enumid", enumid));
    }

    private static RecyclerView recycler(View v) {
        // Depth-first search: the view itself if it is a RecyclerView, otherwise the first match
        // among its descendants in child order, or null.
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Waits until the list holds n rows and returns them bound, as the list binds them. */
    @SuppressWarnings("unchecked")
    private static View[] rows(Activity a, int n) {
        // The RecyclerView sits somewhere inside the pull-to-load wrapper, so it is searched for.
        RecyclerView rv = recycler(a.findViewById(R.id.pullLoadMoreRecyclerView));
        // Waiting for an exact count also covers zero rows, which the empty loan tabs rely on.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        View[] rows = new View[n];
        for (int i = 0; i < n; i++) {
            // Each row is created with view type 0 and bound off-screen, so every position is
            // available even if the list never lays it out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        return rows;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The Activity form reads the id from the whole window.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void plateRegistrationSavedWithItsInvoiceNumberAndCode() {
        // Two unregistered orders are listed at first.
        RegisterPaiZhaoActivity list = open("上牌登记", "100111");
        View[] rows = rows(list, 2);
        assertEquals("李娜", text(rows[0], R.id.tv_name));
        assertEquals("否", text(rows[0], R.id.tv_shangpai));
        rows[0].findViewById(R.id.rl_view1).performClick();
        Intent intent = nextStarted(list);
        // The detail screen starts from the exact intent the list fired, so its result can be
        // routed back later.
        RegisterPaiZhaoInfoActivity info = start(RegisterPaiZhaoInfoActivity.class, intent);
        waitFor(() -> "李娜".equals(text(info, R.id.tv_name)));
        assertEquals("00331122", text(info, R.id.et_fapiaohaoma));
        assertEquals("044001900211", text(info, R.id.et_fapiaodaima));

        // Registered, with a plate but no date yet: the server refuses.
        click(info, R.id.ll_shifou_shangpai);
        Intent yesNo = nextStarted(info);
        // The yes/no answer comes from a separate enum screen with id "988", and its result is
        // handed back directly.
        assertEquals("988", yesNo.getStringExtra("enumid"));
        shadowOf(info).receiveResult(yesNo, Activity.RESULT_OK, new Intent().putExtra("id", "1").putExtra("name", "是"));
        type(info, R.id.et_chepaihao, "粤A9B8C7");
        type(info, R.id.et_fapiaohaoma, "00339999");
        type(info, R.id.et_fapiaodaima, "044001900300");
        click(info, R.id.submit_btn);
        // The first submit has a plate number but no date and must be refused with this toast.
        waitFor(() -> toastShown("已上牌请填写车牌号和上牌日期"));
        click(info, R.id.ll_shangpai_data);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 here is May and the saved date reads 2024-05-06.
        date.updateDate(2024, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is applied on the main looper; idling it runs that step before the second
        // submit.
        ShadowLooper.idleMainLooper();
        click(info, R.id.submit_btn);
        waitFor(info::isFinishing);
        assertEquals("保存成功", lastToast());
        // The save is checked on the stored project's licensing object, not only through the
        // screen.
        JSONObject saved = server.store().find("projects", "projectCode", "GP20240402002").getJSONObject("licensing");
        assertEquals("00339999", saved.getString("invoiceNo"));
        assertEquals("044001900300", saved.getString("invoiceCode"));
        assertEquals("2024-05-06", saved.getString("changeDate"));
        assertEquals("粤A9B8C7", saved.getString("changeCardCode"));

        // Back in the list only the unregistered order is left; the registered one reads back read-only.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        // After the RESULT_OK, the reloaded list must hold one row.
        assertEquals("张伟", text(rows(list, 1)[0], R.id.tv_name));
        // Reopening with isSubbmit "0" shows the saved values with the submit button hidden.
        RegisterPaiZhaoInfoActivity again = start(RegisterPaiZhaoInfoActivity.class, intent.putExtra("isSubbmit", "0"));
        waitFor(() -> "00339999".equals(text(again, R.id.et_fapiaohaoma)));
        assertEquals("044001900300", text(again, R.id.et_fapiaodaima));
        assertEquals("是", text(again, R.id.tv_shifou_shangpai));
        assertEquals(View.GONE, again.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void contractListOpensDetailAndRepaymentPlan() {
        RegisterPaiZhaoActivity list = open("合同查询", "100112");
        View[] unsigned = rows(list, 1);
        assertEquals("李娜", text(unsigned[0], R.id.item_name));
        unsigned[0].findViewById(R.id.btn_list).performClick();
        // The unsigned contract has no repayment plan, so its plan button only shows a toast.
        waitFor(() -> toastShown("暂无还款计划！"));

        ((Spinner) list.findViewById(R.id.spinner_check)).setSelection(1, false);
        // The spinner's selection is handled on the main looper; idling 100 ms lets it fire and
        // reload the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Five contracts are listed in the second tab before the search narrows them.
        rows(list, 5);
        // Typing in the search bar filters the list down to one row by name.
        type(list, R.id.search_bar, "张伟");
        View row = rows(list, 1)[0];
        assertEquals("GP20240401001", text(row, R.id.item_code));
        assertEquals("36", text(row, R.id.tv_qishu));
        assertEquals("¥3800", text(row, R.id.tv_yuegongjine));

        row.findViewById(R.id.btn_list).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("张伟", text(dialog, R.id.tv_name));
        ListView plan = dialog.findViewById(R.id.list_view);
        // There is one plan line per month of the 36-month term.
        assertEquals(36, plan.getAdapter().getCount());
        View first = plan.getAdapter().getView(0, null, plan);
        // Instalment number, amount and due date of the first month.
        assertEquals("1 3800 2024-05-20", text(first, R.id.tv1) + " " + text(first, R.id.tv2) + " " + text(first, R.id.tv3));

        row.findViewById(R.id.rl_item).performClick();
        ContractInfoActivity info = start(ContractInfoActivity.class, nextStarted(list));
        waitFor(() -> "张伟".equals(text(info, R.id.user_name)));
        assertEquals("HT20240401001", text(info, R.id.con_code));
        assertEquals("FK20240420001", text(info, R.id.bank_code));
        assertEquals("广州顺达汽车销售有限公司", text(info, R.id.shop_name));
        assertEquals("广州顺达汽车服务有限公司", text(info, R.id.md_name));
        assertEquals("126000", text(info, R.id.load_money));
        assertEquals("6222020200998877665", text(info, R.id.tv_bank_no));
        assertEquals("2024-04-20", text(info, R.id.act_date));
        assertFalse(text(info, R.id.already_time).isEmpty());
        // The next repayment date depends on today, so only its bounds are checked: empty, or
        // later than the first due date. yyyy-MM-dd strings compare in date order.
        assertTrue(text(info, R.id.next_repay_date).isEmpty() || text(info, R.id.next_repay_date).compareTo("2024-05-20") > 0);
    }

    @Test
    public void loanQueryTabsListTheirLoansUnderTheNamesTheRowsShow() {
        RegisterPaiZhaoActivity list = open("放款查询", "100113");
        Spinner tabs = list.findViewById(R.id.spinner_check);
        waitFor(() -> tabs.getAdapter() != null);
        // One expected string per tab: the tab label and a colon, then each row's name, price and
        // state joined by spaces and closed by ';'. An empty state shows as a space before ';'.
        String[] shown = {"审批中:", "待签约:", "已签署:", "抵押登记:张伟 ¥126000 ;李娜 ¥60000 ;", "现行:孙悦 ¥66000 现行;", "逾期:"};
        for (int i = 0; i < shown.length; i++) {
            // Each tab is selected and its posted selection handled before its rows are counted.
            tabs.setSelection(i, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drainRequests();
            StringBuilder page = new StringBuilder(tabs.getItemAtPosition(i) + ":");
            // The row count is the number of ';' in the expected string: the fourth has two, so
            // rows waits for two; the first has none, so it waits for an empty list.
            for (View row : rows(list, shown[i].length() - shown[i].replace(";", "").length())) {
                page.append(text(row, R.id.name)).append(' ').append(text(row, R.id.price)).append(' ').append(text(row, R.id.state)).append(';');
            }
            assertEquals(shown[i], page.toString());
        }
    }

    @Test
    public void gpsListRoutesRowsByStatusAndInstallType() {
        RegisterPaiZhaoActivity list = open("GPS安装", "100004");
        // The first tab lists two rows awaiting installation.
        View[] waiting = rows(list, 2);
        Spinner tabs = list.findViewById(R.id.spinner_check);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) {
            names.append(tabs.getItemAtPosition(i)).append(' ');
        }
        assertEquals("待安装 已提交 后台确认 回退 安装完成 ", names.toString()); // as the rows name A1, A2, A3, A0, A5
        assertEquals("待安装", text(waiting[1], R.id.state_1));
        assertEquals("GP20240401001", text(waiting[1], R.id.order_number2));
        // Clicking a waiting row opens an alert list, and item 1 leads to the supplier install
        // screen.
        waiting[1].findViewById(R.id.lyt_2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent supplier = nextStarted(list);
        assertEquals(AddGPSSupportActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals("供应商GPS安装", supplier.getStringExtra("GPSNAME"));

        // Tab 3 holds the one returned row.
        tabs.setSelection(3, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View returned = rows(list, 1)[0];
        assertEquals("回退", text(returned, R.id.state_1));
        returned.findViewById(R.id.lyt_2).performClick();
        Intent sales = nextStarted(list);
        assertEquals(AddGPSActivity.class.getName(), sales.getComponent().getClassName());
        // The returned row opens the install screen directly, with no choice to answer, and passes
        // its status A0.
        assertEquals("A0", sales.getStringExtra("installStatus"));
    }
}
