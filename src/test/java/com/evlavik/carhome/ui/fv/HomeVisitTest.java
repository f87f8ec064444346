/*
 * Drives the field-visit flow on Robolectric and checks what the fake server stores. The flow logs
 * in, opens the visit task list, moves to a tab, opens a customer's task and fills in the visit
 * report. Each step starts the next screen by hand from the intent the previous screen started, so
 * the steps must run in the order the user would take them. The helpers build on each other: tab
 * waits for a tab's list to reach a row count, and open taps a row and returns the intent it
 * started. choose and place walk a picker screen and hand its result back through answer. Before
 * every test, the location is fixed, location permissions are granted and sticky events are
 * cleared.
 */
package com.evlavik.carhome.ui.fv;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.LoginActivity;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskInfoActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskItemActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskListActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskRelationActivity;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.evlavik.carhome.widget.listview.SortModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An FV user's home, the visit task lists and the visit report, filled with pictures and sent to review. */
public class HomeVisitTest extends AppTest {

    @Before
    public void placeAndPermissions() {
        // Sets the device location before any screen of the test starts.
        locatedAt("lat", "23.13", "lng", "113.32", "cityCode", "440100");
        // Grants both location permissions up front, so any permission check a screen makes passes
        // instead of stopping at a request.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The default EventBus lives for the whole process. A sticky event left by an earlier test
        // would be delivered to screens that register in this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Reads a TextView's text by id. An id missing from the screen gives a NullPointerException,
     * failing the test at that point.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Does the same lookup on a row view built by an adapter instead of on a whole screen.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list of the tab whose visit state is statue, once it shows count rows. */
    private static ListView tab(VisitTaskListActivity list, String statue, int count) {
        // Uses a one-element array because the lambda may only capture effectively final locals,
        // so the match is written through the array.
        ListView[] found = new ListView[1];
        waitFor(() -> {
            // Scans every fragment on each poll, because the pager builds tab fragments as pages
            // are shown. A fragment whose view does not exist yet is skipped.
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Identifies the tab by the "statue" string in its arguments, not by pager
                // position.
                if (statue.equals(f.getArguments().getString("statue")) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.list_view);
                }
            }
            // The wait ends only when the list exists and holds exactly count rows, so a tab that
            // is still loading or showing stale rows keeps it polling. For example, after a report
            // is sent, tab "1" must drop from 2 rows to 1.
            return found[0] != null && found[0].getAdapter().getCount() == count;
        });
        return found[0];
    }

    /** Taps the row of this customer and returns the screen it opens. */
    private static Intent open(VisitTaskListActivity list, ListView rows, String customer) {
        // Builds each row through the adapter with no recycled view instead of reading on-screen
        // children, so rows outside the visible area are reachable too.
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            // Clicks every row whose customer name matches, not only the first.
            if (customer.equals(text(row, R.id.custom_name))) {
                row.performClick();
            }
        }
        // The click is expected to start a screen. The caller starts that screen itself from the
        // returned intent.
        return nextStarted(list);
    }

    /** Opens the picker of a field, taps the entry with this name and hands the choice back. */
    private static void choose(VisitTaskInfoActivity info, int field, String name) {
        // Tapping the field must open the relation picker; the assertion below fails if another
        // screen came up.
        click(info, field);
        Intent request = nextStarted(info);
        assertEquals(VisitTaskRelationActivity.class.getName(), request.getComponent().getClassName());
        VisitTaskRelationActivity picker = start(VisitTaskRelationActivity.class, request);
        ListView list = picker.findViewById(R.id.list_view);
        // Waits for the picker's options to load before searching them by label.
        waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(text(list.getAdapter().getView(i, null, list), R.id.item_txt))) {
                // Passes a null view and the index as the id. This runs the list's item-click
                // listener as a tap would.
                list.performItemClick(null, i, i);
            }
        }
        // A pick closes the picker. answer then delivers its result to the report screen for the
        // request that opened it.
        assertTrue(picker.isFinishing());
        answer(info, request, picker);
        // The field showing the chosen label proves the result reached the report screen.
        assertEquals(name, text(info, field));
    }

    /**
     * Drives the area picker for the visit address: it selects the city named 广州市, then entry 1 of
     * the district list, and returns the choice. The test expects "广东省-广州市-天河区" afterwards.
     */
    private static void place(VisitTaskInfoActivity info) {
        click(info, R.id.view2_tv_shijichafangdizhi);
        Intent request = nextStarted(info);
        CityAreaActivity screen = start(CityAreaActivity.class, request);
        ListView cities = screen.findViewById(R.id.list_view);
        waitFor(() -> cities.getAdapter().getCount() > 0);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            // City items are SortModel objects, matched by getName rather than by the row's text
            // view.
            if ("广州市".equals(((SortModel) cities.getAdapter().getItem(i)).getName())) {
                cities.performItemClick(null, i, i);
            }
        }
        ((ListView) screen.findViewById(R.id.type_list)).performItemClick(null, 1, 1);
        // Hands the area screen's result back for the original request.
        answer(info, request, screen);
    }

    @Test
    public void visitReportWithPicturesSentToReviewAndLeavesTheOpenTab() {
        // Goes through the login form instead of loginAs, so the home screen is reached the way a
        // user reaches it.
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, "fv");
        type(login, R.id.password, "fv123456");
        click(login, R.id.login_btn);
        FVHomeActivity home = start(FVHomeActivity.class, nextStarted(login));
        click(home, R.id.tab_1);
        VisitTaskListActivity list = start(VisitTaskListActivity.class, nextStarted(home));

        // The open tab lists the two orders waiting for a visit; the first is 陈明's.
        ((ViewPager) list.findViewById(R.id.view_page)).setCurrentItem(1);
        // Page 1 of the pager holds the tab whose "statue" is "1", with two open orders.
        ListView open = tab(list, "1", 2);
        View first = open.getAdapter().getView(0, null, open);
        assertEquals(Arrays.asList("陈明", "HT20240301001", "2024-04-02", "待家访"), Arrays.asList(text(first, R.id.custom_name),
                text(first, R.id.code), text(first, R.id.car_code), text(first, R.id.state_1)));
        Intent item = open(list, open, "陈明");
        VisitTaskItemActivity tasks = start(VisitTaskItemActivity.class, item);
        // The task screen lists its items in a RecyclerView, so CloudStorageTest's helpers count
        // and reach them.
        waitFor(() -> CloudStorageTest.rows(tasks.getWindow().getDecorView()) == 1);
        CloudStorageTest.row(tasks.getWindow().getDecorView(), 0).findViewById(R.id.rl_item).performClick();
        VisitTaskInfoActivity info = start(VisitTaskInfoActivity.class, nextStarted(tasks));
        // Waits until the customer's name shows, so the fields below are read after the task has
        // loaded.
        waitFor(() -> "陈明".equals(text(info, R.id.view1_tv_name)));
        assertEquals("105000", text(info, R.id.view1_tv_rongzijine));
        assertEquals("何平", text(info, R.id.view1_tv_jinjilianxiren));

        // Fills in the report's typed fields and picker fields in screen order. Each choose call
        // checks its own result.
        type(info, R.id.view2_et_kehudianhua, "13600000001");
        type(info, R.id.view2_et_lianxirenname, "何平");
        type(info, R.id.view2_et_lianxirenphone, "13700000001");
        choose(info, R.id.view2_tv_lianxirenguanxi, "朋友");
        type(info, R.id.view2_et_shiyongren, "陈明");
        type(info, R.id.view2_et_shiyongrenphone, "13600000001");
        choose(info, R.id.view2_tv_shiyongrenguanxi, "配偶");
        type(info, R.id.view2_et_huankuanren, "陈明");
        type(info, R.id.view2_et_huankuanrenphone, "13600000001");
        choose(info, R.id.view2_tv_huankuanrenguanxi, "配偶");
        choose(info, R.id.view2_tv_zhuafangleixing, "按揭住房");
        choose(info, R.id.view2_tv_shineizhuangxiu, "精装修");
        choose(info, R.id.view2_tv_tanhuaduixiang, "父母");
        // The visit address comes from the area picker, not from typing.
        place(info);
        assertEquals("广东省-广州市-天河区", text(info, R.id.view2_tv_shijichafangdizhi));
        type(info, R.id.view2_et_xiangxidizhi, "天河路100号");
        choose(info, R.id.view2_tv_dizhileixing, "居住地址");
        choose(info, R.id.view3_tv_huankuannengli, "是");
        choose(info, R.id.view3_tv_huankuanyiyuan, "是");
        choose(info, R.id.view3_tv_fangqicheliang, "否");
        choose(info, R.id.view3_tv_qianshoulvshihan, "否");
        type(info, R.id.view3_et_huankuanchengnuo, "下月5日前还款");
        type(info, R.id.view3_et_kuanxianglaiyuan, "工资");
        type(info, R.id.view3_et_yuqiyuanyin, "生意周转");
        type(info, R.id.view3_et_chulijianyi, "继续跟进");
        type(info, R.id.view3_et_beizhu, "客户配合");
        choose(info, R.id.view5_tv_cuishourenyuan, "高原");
        // Without pictures the screen refuses and sends nothing.
        click(info, R.id.submit_btn);
        // Without attachments, submitting shows this toast and leaves the screen open.
        assertEquals("请添加附件信息", lastToast());
        assertFalse(info.isFinishing());

        // The pictures: one photo of the visitor's cloud folder, in the orders' picture folder.
        click(info, R.id.view4_tv_fujian);
        // The picture request carries "project/" as its image type.
        Intent pictures = nextStarted(info);
        assertEquals("project/", pictures.getStringExtra("imgType"));
        BookListActivity book = start(BookListActivity.class, pictures);
        GridView tiles = book.findViewById(R.id.grid_view);
        // Tile 0 asks for cloud pictures. pickCloudFile then ticks position 1 of the first folder,
        // just after the camera tile.
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.img).performClick();
        CloudStorageTest.pickCloudFile(book, 1);
        // The grid grows from one tile to two once the picked picture arrives.
        waitFor(() -> tiles.getAdapter().getCount() == 2);
        click(book, R.id.next_btn);
        answer(info, pictures, book);
        // The attachments field switches to "已添加" once the pictures come back.
        assertEquals("已添加", text(info, R.id.view4_tv_fujian));

        click(info, R.id.submit_btn);
        // Sending closes the report screen. The stored task is then read back from the fake
        // server.
        waitFor(info::isFinishing);
        JSONObject task = server.store().find("visits", "id", "JF001");
        // After the report is sent, visitState reads "2"; the third test shows an unsent task
        // still at "1".
        assertEquals("2", task.getString("visitState"));
        assertEquals("1", task.getString("reportAuditStatus"));
        // The chosen relations are stored as a code string, not as the labels shown.
        assertEquals("23705", task.getJSONObject("informationRepair").getString("contactRelations"));
        assertEquals("广东省-广州市-天河区", task.getString("visitAddressHead"));
        assertEquals("0", task.getJSONObject("informationSupplement").getString("whetherAbandonCar"));
        assertEquals("高原", task.getString("collectorName"));
        // The cloud picture is stored with the image host prefixed to its path.
        assertEquals(GlideTool.getImgHost() + "cloudStorage/202404/c701.jpg",
                task.getJSONArray("imageList").getJSONObject(0).getString("fileUrl"));

        // The task list closes with OK and the open tab reloads without the visited order.
        assertTrue(tasks.isFinishing());
        // Under Robolectric, a result is not passed back on its own. The task screen's result code
        // is delivered here for the intent that opened it, and the list then reloads its open tab.
        shadowOf(list).receiveResult(item, shadowOf(tasks).getResultCode(), null);
        ListView reloaded = tab(list, "1", 1);
        // The one remaining row belongs to the other open order.
        assertEquals("吴静", text(reloaded.getAdapter().getView(0, null, reloaded), R.id.custom_name));
    }

    @Test
    public void finishedReportShownReadOnlyWithItsPictures() {
        // Logs in directly and starts the task list without going through the home screen.
        loginAs("fv");
        VisitTaskListActivity list = start(VisitTaskListActivity.class, new Intent(CustomApplication.getCustomApplication(), VisitTaskListActivity.class));
        ((ViewPager) list.findViewById(R.id.view_page)).setCurrentItem(3);
        // Page 3 holds the tab whose "statue" is "3", with the one finished visit.
        ListView done = tab(list, "3", 1);
        VisitTaskItemActivity tasks = start(VisitTaskItemActivity.class, open(list, done, "郑磊"));
        waitFor(() -> CloudStorageTest.rows(tasks.getWindow().getDecorView()) == 1);
        CloudStorageTest.row(tasks.getWindow().getDecorView(), 0).findViewById(R.id.rl_item).performClick();
        VisitTaskInfoActivity info = start(VisitTaskInfoActivity.class, nextStarted(tasks));
        // Waits for the last section to load before checking the screen.
        waitFor(() -> "高原".equals(text(info, R.id.view5_tv_cuishourenyuan)));

        // A finished report hides the submit button.
        assertEquals(View.GONE, info.findViewById(R.id.submit_btn).getVisibility());
        assertEquals(Arrays.asList("朋友", "广东省-广州市-天河区", "简装修", "否"), Arrays.asList(text(info, R.id.view2_tv_lianxirenguanxi),
                text(info, R.id.view2_tv_shijichafangdizhi), text(info, R.id.view2_tv_shineizhuangxiu), text(info, R.id.view3_tv_fangqicheliang)));
        click(info, R.id.view2_tv_lianxirenguanxi);
        // In read-only mode, tapping a picker field starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        click(info, R.id.view4_tv_fujian);
        Intent photos = nextStarted(info);
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        String host = GlideTool.getImgHost();
        // The report's stored picture paths come back prefixed with the image host, in order.
        assertArrayEquals(new String[]{host + "project/visit/jf003_1.jpg", host + "project/visit/jf003_2.jpg"}, photos.getStringArrayExtra("imgList"));
    }

    @Test
    public void reportMissingAFieldRefusedByTheScreen() {
        // Starts the report screen with the extras the task list would pass, skipping the list.
        loginAs("fv");
        // As the task list opens 吴静's open task.
        VisitTaskInfoActivity info = start(VisitTaskInfoActivity.class, new Intent(CustomApplication.getCustomApplication(),
                VisitTaskInfoActivity.class).putExtra("name", "2024-04-01").putExtra("id", "JF002")
                .putExtra("projectCode", "XD20240201005").putExtra("pageStatus", "0"));
        // Waits for the task to load before typing.
        waitFor(() -> "吴静".equals(text(info, R.id.view1_tv_name)));
        type(info, R.id.view2_et_kehudianhua, "13600000005");
        type(info, R.id.view2_et_lianxirenphone, "13700000001");
        // The contact name is left empty, so the screen refuses to send.
        click(info, R.id.submit_btn);
        assertEquals("请输入联系人姓名", lastToast());
        assertFalse(info.isFinishing());
        // Nothing reached the server: the state is still "1" and no informationRepair was stored.
        JSONObject task = server.store().find("visits", "id", "JF002");
        assertEquals("1", task.getString("visitState"));
        assertNull(task.get("informationRepair"));
    }
}
