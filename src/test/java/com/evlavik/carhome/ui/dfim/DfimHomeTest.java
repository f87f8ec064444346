/*
 * Checks the DFIM home screen and its message and bonus lists against the test server. The home
 * test seeds this month's awards and one new order, then reads the figures shown, confirms that
 * the log upload service was started and that tiles in each grid start their screens. The list
 * test reads the seeded message rows, then the bonus list, which opens on the current month and
 * reloads when another month is picked in its dialog.
 */
package com.evlavik.carhome.ui.dfim;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.UploadLogFileService;
import com.evlavik.carhome.widget.MonthPickerDialog;
import com.evlavik.carhome.widget.RefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The DFIM home dashboard with its tiles, its message list and its bonus list. */
public class DfimHomeTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Passing no view to reuse builds a new row for each read.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Clicks the grid tile at a zero-based position, passing the tile's built view, and returns
     * the class name of the activity that click started.
     */
    private static String opened(DFIMHomeActivity home, int gridId, int position) {
        GridView grid = (GridView) home.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return nextStarted(home).getComponent().getClassName();
    }

    @Test
    public void homeShowsTheServersFiguresAndItsTilesOpenTheirScreens() {
        loginAs("dfim");
        // Awards of this month and a new order count; the seeds (of 2024) give one loaned order and two dealers in effect.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The positive awards add up to 350.50 + 100.00 = 450.50 for the month; the -20.00 one is
        // shown apart as a deduction of 20.00.
        for (String money : new String[]{"350.50", "-20.00", "100.00"}) {
            server.store().add("awards", JSONObject.parseObject("{userId: '10003', awardMoney: '" + money + "', createDate: '" + today + "'}"));
        }
        // Adds one new order to the counts the home screen shows.
        server.store().add("projects", JSONObject.parseObject("{userId: '10003', status: 'D1'}"));
        DFIMHomeActivity home = start(DFIMHomeActivity.class,
                new Intent(CustomApplication.getCustomApplication(), DFIMHomeActivity.class).putExtra("USERTYPE", "DFIM"));
        View root = home.getWindow().getDecorView();
        // The figures arrive after a load, so the test waits for the month's sum before reading
        // the rest.
        waitFor(() -> "450.50".equals(text(root, R.id.month_money)));
        assertEquals("本月扣除奖金20.00元", text(root, R.id.month_delete_money));
        assertEquals("1 2 1", text(root, R.id.order_1) + " " + text(root, R.id.order_2) + " " + text(root, R.id.order_3));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mess_tip).getVisibility());
        assertFalse(((RefreshLayout) home.findViewById(R.id.refresh)).isRefreshing());
        // Opening the home screen also starts the log upload service.
        assertEquals(UploadLogFileService.class.getName(),
                shadowOf(CustomApplication.getCustomApplication()).getNextStartedService().getComponent().getClassName());

        assertEquals(5, ((GridView) home.findViewById(R.id.grid_view_2)).getAdapter().getCount());
        assertEquals(ProductTrialActivity.class.getName(), opened(home, R.id.grid_view_2, 1));
        assertEquals(ContractListActivity.class.getName(), opened(home, R.id.grid_view_1, 7));
        assertEquals(AddPosActivity.class.getName(), opened(home, R.id.grid_view_3, 1));
        assertEquals(BonusListActivity.class.getName(), opened(home, R.id.grid_view_5, 1));
        click(home, R.id.mess_btn);
        assertEquals(MessageListActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // Opening the message list hides the new-message marker.
        assertEquals(View.GONE, home.findViewById(R.id.mess_tip).getVisibility());
    }

    @Test
    public void messageAndBonusListsShowTheServersItemsOfThePickedMonth() {
        loginAs("dfim");
        MessageListActivity messages = start(MessageListActivity.class,
                new Intent(CustomApplication.getCustomApplication(), MessageListActivity.class));
        ListView msgList = (ListView) messages.findViewById(R.id.list_view);
        // Two seeded messages; the state marker shows on the first row and is gone on the second.
        waitFor(() -> msgList.getAdapter().getCount() == 2);
        assertEquals("您的报单 BD20190301 已通过审核", text(row(msgList, 0), R.id.msg_content));
        assertEquals(View.VISIBLE, row(msgList, 0).findViewById(R.id.msg_state).getVisibility());
        assertEquals("车商 广州好车行 已完成入驻", text(row(msgList, 1), R.id.msg_content));
        assertEquals(View.GONE, row(msgList, 1).findViewById(R.id.msg_state).getVisibility());

        BonusListActivity bonus = start(BonusListActivity.class,
                new Intent(CustomApplication.getCustomApplication(), BonusListActivity.class));
        RefreshLayout refresh = (RefreshLayout) bonus.findViewById(R.id.refresh);
        waitFor(() -> !refresh.isRefreshing());
        // The bonus list opens on the current month, for which the server returns no awards in
        // this test.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(bonus.getWindow().getDecorView(), R.id.search));
        ListView awards = (ListView) bonus.findViewById(R.id.list_view);
        assertEquals(0, awards.getAdapter().getCount());

        click(bonus, R.id.search);
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(2024);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(3);
        // Confirming closes the dialog and reloads the list for 2024-03.
        picker.findViewById(R.id.yes_btn).performClick();
        assertFalse(picker.isShowing());
        waitFor(() -> awards.getAdapter().getCount() == 2);
        assertEquals("2024-03", text(bonus.getWindow().getDecorView(), R.id.search));
        View first = row(awards, 0);
        // The 20 March award comes before the 8 March one, so the rows run newest first.
        assertEquals("HT20240320002 ¥86000.00 ¥430.00 2024-03-20", text(first, R.id.item_code) + " "
                + text(first, R.id.item_load_money) + " " + text(first, R.id.item_bonus) + " " + text(first, R.id.item_date));
        assertEquals("HT20240308001", text(row(awards, 1), R.id.item_code));
    }
}
