/*
 * Exercises OrderManagerActivity, a ViewPager of per-status order lists, while logged in as dfim.
 * openTab starts the screen on a tab given by the "tab" extra. list() reaches the ListView inside
 * a page's fragment and returns null until that fragment has a view. rows() dumps every row to
 * text, and row() finds one row by its contents. showPage switches the pager and waits for the
 * page's view. The tests check which orders land on which page, that the filter applies to the
 * page on show, the detail and process-track screens opened from a row, the refusal of another
 * user's order, and deleting a cloud draft from page 1.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list by status tab, its filter, the order detail with its process track, and the drafts tab. */
public class OrderManagerTest extends AppTest {

    static OrderManagerActivity openTab(int tab) {
        // Uses the Robolectric application as the Intent's context, because no activity exists
        // yet.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderManagerActivity.class);
        intent.putExtra("tab", tab);
        return start(OrderManagerActivity.class, intent);
    }

    static ListView list(OrderManagerActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.view_page);
        // Relies on getItem handing back the page's fragment; its view stays null until the pager
        // creates it, hence the null check.
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view == null ? null : (ListView) view.findViewById(R.id.list_view);
    }

    /** The rows the tab shows, one dump per row. */
    static String rows(OrderManagerActivity a, int page) {
        ListView list = list(a, page);
        StringBuilder out = new StringBuilder();
        // A page not yet created gives an empty string rather than an exception, so waitFor
        // conditions simply stay false.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            // Each row is dumped from a freshly inflated view and followed by a separator line.
            out.append(dump(list.getAdapter().getView(i, null, list))).append("----\n");
        }
        return out.toString();
    }

    static View row(OrderManagerActivity a, int page, String name) {
        ListView list = list(a, page);
        // Unlike rows(), this throws NullPointerException on a page whose view is not yet created,
        // so call it after the page has loaded.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (dump(row).contains(name)) {
                return row;
            }
        }
        // The failure message lists every row on the page to show what was there instead.
        throw new AssertionError(name + " not in\n" + rows(a, page));
    }

    static void showPage(OrderManagerActivity a, int page) {
        ((ViewPager) a.findViewById(R.id.view_page)).setCurrentItem(page);
        // setCurrentItem alone does not guarantee the fragment view exists, so the test waits for
        // it.
        waitFor(() -> list(a, page) != null);
    }

    @Test
    public void ordersShowOnTheirStatusTabsAndTheFilterNarrowsTheCurrentTab() {
        loginAs("dfim");
        OrderManagerActivity a = openTab(OrderManagerActivity.ALL);
        // Waiting for one expected order is how the test knows the list has loaded.
        waitFor(() -> rows(a, 0).contains("郑磊"));
        String all = rows(a, 0);
        for (String name : new String[]{"陈明", "刘芳", "黄强", "周杰", "吴静", "郑磊"}) {
            assertTrue(name, all.contains(name));
        }
        // Orders of other users must not appear on any page.
        assertFalse("another user's order", all.contains("孙丽"));
        // 黄强 (待签约, capital source 1) opens the contract upload from 全部 as from 待签约.
        row(a, 0, "黄强").performClick();
        // A row's click opens the screen for that order's next step, here the contract upload.
        assertEquals(ApplyLoanFileActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        showPage(a, 2);
        waitFor(() -> rows(a, 2).contains("周杰"));
        String approving = rows(a, 2);
        // The page-2 rows show the status label and the amount prefixed with ¥.
        assertTrue(approving.contains("陈明") && approving.contains("审批中") && approving.contains("¥150000"));
        assertFalse(approving.contains("刘芳") || approving.contains("黄强"));
        showPage(a, 8);
        waitFor(() -> rows(a, 8).contains("刘芳"));
        assertTrue(rows(a, 8).contains("退回"));
        assertFalse(rows(a, 8).contains("陈明"));
        showPage(a, 3);
        waitFor(() -> rows(a, 3).contains("黄强"));
        assertTrue(rows(a, 3).contains("待签约") && rows(a, 3).contains("¥140000"));

        // The filter screen applies to the tab on show: orders from 2024-03-10 on.
        showPage(a, 2);
        click(a, R.id.top_action_btn);
        Intent searchIntent = nextStarted(a);
        OrderSearchParamsActivity search = start(OrderSearchParamsActivity.class, searchIntent);
        type(search, R.id.start_date, "2024-03-10");
        click(search, R.id.search_bar);
        // Pressing search_bar finishes the filter screen at once, with its result set.
        assertTrue(search.isFinishing());
        // The filter's result is passed back by hand, because Robolectric does not deliver one
        // activity's result to another.
        shadowOf(a).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> rows(a, 2).contains("周杰") && !rows(a, 2).contains("陈明"));
        // Applying the filter leaves the pager on the page that was showing.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
    }

    @Test
    public void aRowOpensTheServersDetailAndItsProcessTrack() {
        loginAs("dfim");
        // Opened with tab 1, while the rows are read from page 2; the tab extra and the page index
        // are separate numbers here.
        OrderManagerActivity a = openTab(1);
        waitFor(() -> rows(a, 2).contains("陈明"));
        row(a, 2, "陈明").performClick();
        OrderInfoActivity info = start(OrderInfoActivity.class, nextStarted(a));
        // The process label is filled once the server's detail has loaded.
        waitFor(() -> ((TextView) info.findViewById(R.id.tv_liucheng)).getText().length() > 0);
        assertEquals("初审", ((TextView) info.findViewById(R.id.tv_liucheng)).getText().toString());
        assertEquals("广州顺达汽车销售有限公司", ((TextView) info.findViewById(R.id.company_name)).getText().toString());
        ExpandableListView list = info.findViewById(R.id.list_view);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        StringBuilder detail = new StringBuilder();
        // Walks every child of every group, building each child view afresh, and concatenates the
        // dumps.
        for (int g = 0; g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                detail.append(dump(ad.getChildView(g, c, false, null, list)));
            }
        }
        for (String shown : new String[]{"440104199001011234", "本科", "未婚", "广东省-广州市-天河区", "何平", "朋友", "月供方案", "150000"}) {
            assertTrue(shown + " in\n" + detail, detail.toString().contains(shown));
        }

        click(info, R.id.view0);
        ProcessTrackActivity track = start(ProcessTrackActivity.class, nextStarted(info));
        RecyclerView recycler = track.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> steps = (RecyclerView.Adapter<RecyclerView.ViewHolder>) recycler.getAdapter();
        // Assumes view type 0 serves every step; binding position 1 renders the second step of the
        // track.
        RecyclerView.ViewHolder holder = steps.createViewHolder(recycler, 0);
        steps.bindViewHolder(holder, 1);
        String second = dump(holder.itemView);
        assertTrue(second, second.contains("初审") && second.contains("审批员李敏") && second.contains("审核中"));

        // Another user's order is not handed out.
        Intent foreign = new Intent(a, OrderInfoActivity.class).putExtra("orderId", "XD20240302007");
        start(OrderInfoActivity.class, foreign);
        waitFor(() -> toastShown("报单不存在"));
    }

    @Test
    public void draftsTabListsCloudDraftsAndDeletesOne() {
        String token = loginAs("dfim");
        JSONObject draft = new JSONObject();
        // The draft belongs to the logged-in user, found through the token loginAs returned.
        draft.put("userId", server.session(token).userId());
        draft.put("type", "6");
        draft.put("key", "d-1");
        // Draft values are Base64 of the UTF-8 JSON, the same encoding PerfectUserTest.save
        // writes.
        draft.put("value", Base64.getEncoder().encodeToString(
                "{\"uuid\":\"d-1\",\"idCardName\":\"林木\",\"price\":\"66000\",\"timelimitname\":\"24\"}".getBytes(StandardCharsets.UTF_8)));
        server.store().add("storage", draft);
        // Sets this cache flag before the screen opens, so the drafts tab is read with it in
        // place.
        ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).put(CacheConfig.DELETECLOUD, CacheConfig.DELETECLOUD_VISIBLE);

        OrderManagerActivity a = openTab(0);
        waitFor(() -> rows(a, 1).contains("林木"));
        // timelimitname "24" is shown as "24个月".
        assertTrue(rows(a, 1).contains("暂存") && rows(a, 1).contains("24个月"));
        // A long click asks for confirmation, and the positive button deletes the draft.
        row(a, 1, "林木").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !rows(a, 1).contains("林木"));
        // Deletion removes the draft from the server's storage, not only from the list.
        assertTrue(server.store().findAll("storage", "key", "d-1").isEmpty());
    }
}
