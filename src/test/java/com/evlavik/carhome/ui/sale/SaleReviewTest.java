/*
 * Tests the sales staff screens against the test server's seeded accounts, DFIMs and dealers. Each
 * test logs in, either through LoginActivity or with loginAs. It then starts every screen from the
 * intent its predecessor fired and reads lists by building rows straight from their adapters.
 * Decisions go through a dialog that decide fills in. Robolectric does not deliver activity
 * results on its own, so the tests feed them back with receiveResult and then wait for the lists
 * to reload. The tests cover approving a DFIM, refusing DFIMs with the permission and repeat
 * checks, refusing a dealer, and the deduction, DFIM manager, search and report tabs.
 */
package com.evlavik.carhome.ui.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.MainActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.LoginActivity;
import com.evlavik.carhome.ui.reg.RegOptionActivity;
import com.evlavik.carhome.ui.report.WBAllReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import carhome.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales staff review pending DFIMs and dealers, and look at commissions and DFIMs. */
public class SaleReviewTest extends AppTest {

    @Before
    public void inGuangzhou() {
        // Sets the app's city code to 440100 before each test, without running a location request.
        CustomApplication.getLocationInfo().setCityCode("440100");
    }

    /**
     * Returns the login screen itself, so callers read nextStarted from it to see where the
     * account lands.
     */
    private static Activity login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        return login;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int i) {
        // Builds a fresh view for row i from the adapter, with no recycled view. It exists even
        // when the list has not been laid out, and the click listeners the adapter sets are still
        // attached.
        return list.getAdapter().getView(i, null, list);
    }

    private static ListView list(View root) {
        return (ListView) root.findViewById(R.id.list_view);
    }

    /** The page PendingActivity shows. */
    private static Fragment shown(PendingActivity pending) {
        // Returns the first PendingFragment that is visible and fails the test if none is.
        for (Fragment f : pending.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingFragment && f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Opens the decision dialog with one of the tabs, types the opinion and submits it. */
    private static void decide(Activity a, int tab, String opinion) {
        // The tab opens the decision dialog. The newest dialog is taken as that one, and btn_2
        // sends the opinion.
        click(a, tab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.content)).setText(opinion);
        dialog.findViewById(R.id.btn_2).performClick();
    }

    @Test
    public void approvedDfimLogsInToMain() {
        // Of the two pending DFIMs only the one created today counts.
        server.store().find("users", "userName", "dfim_gz").put("createTime", Store.now());
        // The login as "sale" lands on SaleHomeActivity.
        SaleHomeActivity home = start(SaleHomeActivity.class, nextStarted(login("sale", "sale123456")));
        ListView homeList = list(home.getWindow().getDecorView());
        // Only dfim_gz was given today's createTime, so the home list holds exactly one row.
        waitFor(() -> homeList.getAdapter().getCount() == 1);
        assertEquals("今日新增待处理审批（1）", text(home, R.id.tips));
        assertTrue(dump(row(homeList, 0)).contains("刘广"));

        click(home, R.id.tab_1);
        PendingActivity pending = start(PendingActivity.class, nextStarted(home));
        View frame = pending.findViewById(R.id.fl_content);
        // The pending page is a fragment inside fl_content, so its list is looked up from that
        // frame.
        waitFor(() -> list(frame).getAdapter().getCount() == 1);
        String gz = dump(row(list(frame), 0));
        assertTrue(gz, gz.contains("刘广") && gz.contains("13800000101") && gz.contains("广州顺达汽车服务有限公司"));

        row(list(frame), 0).performClick();
        // Kept so that the detail screen's result can be fed back to pending for this same
        // request.
        Intent open = nextStarted(pending);
        DIFMFullInfoActivity info = start(DIFMFullInfoActivity.class, open);
        waitFor(() -> "刘广".equals(text(info, R.id.name)));
        assertEquals("广州顺达汽车服务有限公司", text(info, R.id.company_name));
        assertEquals("广东省-广州市-天河区", text(info, R.id.work_area));
        assertEquals("440104199005061234", text(info, R.id.id_card));
        // tab_2 approves; the next assertions show its effect on the stored account.
        decide(info, R.id.tab_2, "资料齐全");
        waitFor(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        JSONObject user = server.store().find("users", "userName", "dfim_gz");
        // Approval sets review status "2", assigns DFIMCode "DF10101" and stores the company as
        // spCode "SP440101".
        assertEquals("2", user.getString("reviewStatus"));
        assertEquals("DF10101", user.getString("DFIMCode"));
        assertEquals("SP440101", user.getString("spCode"));

        // Passing RESULT_OK back makes the pending page reload, and the approved DFIM drops out of
        // the list.
        shadowOf(pending).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> list(frame).getAdapter().getCount() == 0);
        // An approved DFIM logs in to MainActivity instead of the wizard or the waiting screen.
        assertEquals(MainActivity.class.getName(), nextStarted(login("dfim_gz", "gz123456")).getComponent().getClassName());
    }

    @Test
    public void refusalNeedsAnOpinionAndSendsTheDfimBack() {
        loginAs("sale");
        // Opens the detail screen straight from an intent; objId "10101" is dfim_gz, shown by the
        // name the test waits for.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DIFMFullInfoActivity.class).putExtra("objId", "10101");
        DIFMFullInfoActivity info = start(DIFMFullInfoActivity.class, open);
        waitFor(() -> "刘广".equals(text(info, R.id.name)));
        // An empty opinion is only answered with a toast. btn_1 is then pressed on that dialog
        // before the real refusal opens a new one.
        decide(info, R.id.tab_1, "");
        assertEquals("请输入您的审批意见", lastToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
        decide(info, R.id.tab_1, "身份证照片模糊");
        waitFor(info::isFinishing);
        JSONObject user = server.store().find("users", "userName", "dfim_gz");
        // Refusal sets review status "3" and stores the opinion. On the next login the DFIM is
        // sent back to RegOptionActivity.
        assertEquals("3", user.getString("reviewStatus"));
        assertEquals("身份证照片模糊", user.getString("reviewOpinion"));
        assertEquals(RegOptionActivity.class.getName(), nextStarted(login("dfim_gz", "gz123456")).getComponent().getClassName());

        // Decided once: a second decision is refused and the screen stays.
        loginAs("sale");
        // The same intent opens the already decided DFIM again.
        DIFMFullInfoActivity again = start(DIFMFullInfoActivity.class, open);
        decide(again, R.id.tab_2, "同意");
        waitFor(() -> toastShown("该DFIM不在待审核状态"));
        assertFalse(again.isFinishing());
        assertEquals("3", user.getString("reviewStatus"));

        // Only sales staff decide.
        loginAs("dfim");
        // putExtra changes `open` itself, so the reused intent now points at objId "10102", which
        // belongs to dfim_sz.
        DIFMFullInfoActivity other = start(DIFMFullInfoActivity.class, open.putExtra("objId", "10102"));
        decide(other, R.id.tab_2, "同意");
        waitFor(() -> toastShown("无审核权限"));
        // The refused attempt leaves dfim_sz at review status "1".
        assertEquals("1", server.store().find("users", "userName", "dfim_sz").getString("reviewStatus"));
    }

    @Test
    public void refusedDealerLeavesThePendingTab() {
        // Seeds a pending dealer with status "1". Its posType "1,2" is expected to show as two
        // labels, and userId "10003" is its applicant.
        JSONObject pos = new JSONObject();
        pos.put("posCode", "P101");
        pos.put("posFullName", "广州捷达车行");
        pos.put("posType", "1,2");
        pos.put("status", "1");
        pos.put("userId", "10003");
        pos.put("cityId", "440100");
        pos.put("address", "天河区体育西路5号");
        server.store().add("pos", pos);
        loginAs("sale");
        PendingActivity pending = start(PendingActivity.class, new Intent());
        ((RadioButton) pending.findViewById(R.id.rb_pos)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        ListView posList = list(shown(pending).getView());
        waitFor(() -> posList.getAdapter().getCount() == 1);
        View row = row(posList, 0);
        String shown = dump(row);
        assertTrue(shown, shown.contains("新车") && shown.contains("二手车") && shown.contains("广州捷达车行"));
        // Dealer rows hide the phone field.
        assertEquals(View.GONE, row.findViewById(R.id.item_phone).getVisibility());

        row.performClick();
        Intent open = nextStarted(pending);
        POSInfoActivity info = start(POSInfoActivity.class, open);
        waitFor(() -> "广州捷达车行".equals(text(info, R.id.pos_name)));
        assertEquals("王通", text(info, R.id.apply_user));
        // The applicant bar opens a screen for the dealer's userId, with isShow set.
        click(info, R.id.apply_user_bar);
        Intent applicant = nextStarted(info);
        assertEquals("10003", applicant.getStringExtra("objId"));
        assertTrue(applicant.getBooleanExtra("isShow", false));

        decide(info, R.id.tab_1, "缺少营业执照");
        waitFor(info::isFinishing);
        // Refusing a dealer sets its status to "3" and stores the opinion as posAdvice.
        assertEquals("3", server.store().find("pos", "posCode", "P101").getString("status"));
        assertEquals("缺少营业执照", server.store().find("pos", "posCode", "P101").getString("posAdvice"));
        // As with DFIMs, the result is fed back by hand so that the pending dealer list reloads
        // empty.
        shadowOf(pending).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> posList.getAdapter().getCount() == 0);
    }

    @Test
    public void deductsOfThePickedDfimAndDfimsByName() {
        loginAs("sale");
        SaleHomeActivity home = start(SaleHomeActivity.class, new Intent());
        click(home, R.id.tab_2);
        SaleDeductActivity deduct = start(SaleDeductActivity.class, nextStarted(home));
        ListView deducts = list(deduct.getWindow().getDecorView());
        // Without a filter, the deduction list shows all four rows.
        waitFor(() -> deducts.getAdapter().getCount() == 4);
        click(deduct, R.id.top_action_btn);
        // The filter is a popup window, so its views are found through the latest popup's content
        // view.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.difm_bar).performClick();
        Intent pick = nextStarted(deduct);
        DIFMSelectorActivity selector = start(DIFMSelectorActivity.class, pick);
        ListView dfims = list(selector.getWindow().getDecorView());
        waitFor(() -> dfims.getAdapter().getCount() == 2);
        // The selector's row order is not fixed, so the index of the row showing "周一" is found
        // first.
        int zhou = dump(row(dfims, 0)).contains("周一") ? 0 : 1;
        dfims.performItemClick(row(dfims, zhou), zhou, zhou);
        answer(deduct, pick, selector);
        // The chosen DFIM's name shows in the filter before yes_btn applies it.
        assertEquals("周一", ((TextView) filter.findViewById(R.id.difm)).getText().toString());
        filter.findViewById(R.id.yes_btn).performClick();
        // Filtering by that DFIM leaves two deductions, both checked by contract number and one by
        // amount.
        waitFor(() -> deducts.getAdapter().getCount() == 2);
        String rows = dump(row(deducts, 0)) + dump(row(deducts, 1));
        assertTrue(rows, rows.contains("HT20240402003") && rows.contains("¥750.00") && rows.contains("HT20240308001"));

        // home is still alive from earlier in the test, so its other tabs are tapped directly.
        click(home, R.id.tab_3);
        DIFMManagerActivity manager = start(DIFMManagerActivity.class, nextStarted(home));
        waitFor(() -> list(manager.findViewById(R.id.content)).getAdapter().getCount() == 2);
        click(manager, R.id.top_action_btn);
        DIFMSearchActivity search = start(DIFMSearchActivity.class, nextStarted(manager));
        ListView found = list(search.findViewById(R.id.content));
        waitFor(() -> found.getAdapter().getCount() == 2);
        // Searching for "吴" narrows the two DFIMs to one.
        type(search, R.id.search, "吴");
        click(search, R.id.search_btn);
        waitFor(() -> found.getAdapter().getCount() == 1);
        assertTrue(dump(row(found, 0)).contains("吴二"));

        click(home, R.id.tab_4);
        Intent report = nextStarted(home);
        WBAllReportActivity web = start(WBAllReportActivity.class, report);
        // The report screen loads exactly the URL passed in the "WEBURL" extra.
        assertEquals(report.getStringExtra("WEBURL"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
