/*
 * Exercises the to-do tab of MainActivity under Robolectric: each test logs in, opens the tab,
 * then uses page to pick a task type on the 待办 or 已办 page and wait for its rows. Clicking a row
 * fires an Intent, which is either checked by class or started as the next screen. The visit test
 * goes through HuifangInfoActivity: an empty opinion is refused, and a filled one updates the task
 * record in the server store. After that the task leaves 待办 and appears under 已办, where it opens
 * with its stored answers and no submit button.
 */
package com.evlavik.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.MainActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.view.activity.HuifangInfoActivity;
import com.evlavik.carhome.ui.mvp.view.activity.MediaFileManageActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.row;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The to-do tab (DaiBan, its 待办 / 已办 pages), a row opening its screen, and the visit report of a task. */
public class DaiBanTest extends AppTest {

    /**
     * Main screen of the current test, replaced whenever openTheToDoTab runs again; pages() and
     * the rb_yiban clicks read it.
     */
    private MainActivity home;

    @Before
    public void openTheToDoTab() {
        // Every test starts logged in as dfim with the tab open; the GPS case logs in again as
        // another user.
        openTheToDoTab("dfim");
    }

    private void openTheToDoTab(String user) {
        loginAs(user);
        // MainActivity is started directly with an explicit Intent after loginAs, not through the
        // login screen.
        home = start(MainActivity.class, new Intent(CustomApplication.getCustomApplication(), MainActivity.class));
        click(home, R.id.firstLinearLayout);
    }

    /** The page fragments of the to-do tab, 待办 first. */
    private List<View> pages() {
        // Holds the views of each DaiBanFragment's child fragments in the order its child manager
        // lists them; a page without a view yet adds null.
        List<View> pages = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DaiBanFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    pages.add(page.getView());
                }
            }
        }
        return pages;
    }

    /** Shows the page's tasks of type (0 补件, 1 回访, 2 面签, 3 征信, 4 报单, 5 车行, 6 GPS安装) once count rows are there. */
    private View page(int index, int type, int count) {
        // Waits until the page exists and its type spinner has an adapter, since a selection made
        // before that has no item to pick; pages() is re-read on each poll because the fragments
        // appear later.
        waitFor(() -> pages().size() > index && ((Spinner) pages().get(index).findViewById(R.id.spinner_check)).getAdapter() != null);
        View page = pages().get(index);
        drainRequests(); // the first type's load, before another is picked
        ((Spinner) page.findViewById(R.id.spinner_check)).setSelection(type, false);
        // The wait checks both the row count and the selected position, so it cannot end on rows
        // left from the previous type that happen to match the count; e.g. page(0, 4, 2) waits for
        // two 报单 rows with position 4 selected.
        waitFor(() -> rows(page) == count && ((Spinner) page.findViewById(R.id.spinner_check)).getSelectedItemPosition() == type);
        return page;
    }

    private static String count(View page) {
        return ((TextView) page.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void tasksShownAndARowOpensItsScreen() {
        // Type 0 (补件) on the 待办 page, which should hold one task.
        View todo = page(0, 0, 1);
        assertEquals("1", count(todo));
        String shown = dump(row(todo, 0));
        for (String s : new String[]{"补件", "黄强", "补件中", "2024-03-12 10:00:00", "审核员李审"}) {
            assertTrue(shown, shown.contains(s));
        }
        row(todo, 0).findViewById(R.id.ll_content).performClick();
        MediaFileManageActivity supplement = start(MediaFileManageActivity.class, nextStarted(home));
        assertEquals("XD20240310003", supplement.getIntent().getStringExtra("projectCode"));
        waitFor(() -> rows(supplement.getWindow().getDecorView()) == 3);

        page(0, 1, 1);
        assertTrue(dump(row(todo, 0)).contains("周杰"));
        assertTrue(dump(row(todo, 0)).contains("--/--"));
        row(todo, 0).findViewById(R.id.ll_content).performClick();
        // Only the started class is checked here; the visit screen itself is exercised in the last
        // test.
        assertEquals(HuifangInfoActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        ((RadioButton) home.findViewById(R.id.rb_yiban)).performClick();
        View done = page(1, 0, 1);
        assertTrue(dump(row(done, 0)).contains("吴静"));
        assertTrue(dump(row(done, 0)).contains("已补件"));
    }

    @Test
    public void eachKindOfTaskOpensItsScreenOnTheRecordItNames() throws Exception {
        // type position, row, the screen, what it shows of the record
        String[][] tasks = {{"2", "0", "ApplyLoanFileActivity", "00885555"}, {"3", "0", "LetterInfoActivity", "120000"},
                {"4", "0", "OrderUpdateActivity", "广州顺达汽车销售有限公司"}, {"4", "1", "OrderInfoActivity", "深圳鹏程汽车贸易有限公司"},
                {"5", "0", "AddPosActivity", "长沙星沙二手车行"}, {"6", "0", "AddGPSSupportActivity", "周师傅"}};
        for (String[] task : tasks) {
            // Type 6 comes last in the table, so reopening the tab as dfim_gps affects no other
            // case; home then points at the new MainActivity.
            if ("6".equals(task[0])) {
                openTheToDoTab("dfim_gps"); // whose orders have the GPS installs
            }
            // Type 4 (报单) lists two tasks, and its rows 0 and 1 open different screens; every
            // other type lists one task.
            View todo = page(0, Integer.parseInt(task[0]), "4".equals(task[0]) ? 2 : 1);
            row(todo, Integer.parseInt(task[1])).findViewById(R.id.ll_content).performClick();
            Intent intent = nextStarted(home);
            // The class is resolved from the Intent's component name so that any of the screens
            // can be started; asSubclass fails the test if the class is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            assertEquals(task[2], screen.getSimpleName());
            View shown = start(screen, intent).getWindow().getDecorView();
            // Each screen fills in its record after a load, so the test polls until the expected
            // value appears anywhere in its views.
            waitFor(() -> dump(shown).contains(task[3]));
        }
    }

    @Test
    public void visitReportedClosesTheTaskAndADoneOneIsOnlyShown() {
        View todo = page(0, 1, 1);
        row(todo, 0).findViewById(R.id.ll_content).performClick();
        HuifangInfoActivity visit = start(HuifangInfoActivity.class, nextStarted(home));
        waitFor(() -> "周杰".equals(((TextView) visit.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("13600000004", ((TextView) visit.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("440305199212122222", ((TextView) visit.findViewById(R.id.tv_idcard)).getText().toString());

        // Reached, but without an opinion: refused.
        ((RadioButton) visit.findViewById(R.id.rb_status_yes)).setChecked(true);
        click(visit, R.id.submit_btn);
        waitFor(() -> toastShown("请填写回访意见"));
        // The task is still I0 after the refused submit, so no status change was saved.
        JSONObject task = server.store().find("todos", "code", "XD20240312004");
        assertEquals("I0", task.getString("businessStatus"));

        type(visit, R.id.et_advice, "客户已确认还款计划");
        click(visit, R.id.submit_btn);
        waitFor(visit::isFinishing);
        // The same task object is read again after the accepted submit, without another find.
        assertEquals("I1", task.getString("businessStatus"));
        assertEquals("1", task.getString("status"));
        assertEquals("1", task.getString("contactInterviewStatus"));
        assertEquals("客户已确认还款计划", task.getString("interviewAdvice"));
        assertEquals("王通", task.getString("operator"));
        // The closed task leaves the 待办 list, and the count drops from 1 to 0.
        waitFor(() -> rows(todo) == 0 && "0".equals(count(todo)));

        ((RadioButton) home.findViewById(R.id.rb_yiban)).performClick();
        // The 已办 回访 list now has two rows: the task just closed and an earlier one.
        View done = page(1, 1, 2);
        assertTrue(dump(row(done, 0)).contains("周杰")); // newest first
        assertTrue(dump(row(done, 1)).contains("陈明"));
        row(done, 1).findViewById(R.id.ll_content).performClick();
        HuifangInfoActivity shown = start(HuifangInfoActivity.class, nextStarted(home));
        waitFor(() -> ((RadioButton) shown.findViewById(R.id.rb_status_yes)).isChecked());
        // A visit that is already done opens read-only, with its stored opinion and no submit
        // button.
        assertEquals(View.GONE, shown.findViewById(R.id.submit_btn).getVisibility());
        assertEquals("客户确认贷款信息无误", ((TextView) shown.findViewById(R.id.et_advice)).getText().toString());
    }
}
