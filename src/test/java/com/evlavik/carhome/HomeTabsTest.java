/*
 * Logs in through the real login screen, starts the home screen from the Intent that the login
 * started, and checks the home screen's four bottom tabs and its workbench tiles for two roles.
 * home grants the external-storage write permission first, then types the credentials and clicks
 * login. tiles joins the label of every grid item with spaces, so a whole row of tiles is compared
 * in one assertion. The first test visits every tab and opens the last tile; the second shows that
 * the dfim user has one tile fewer than dfimcs.
 */
package com.evlavik.carhome;

import android.Manifest;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.carhome.ui.LoginActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskListActivity;
import com.evlavik.fragment.GongZuoTaiFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's tabs and the workbench grid per role. */
public class HomeTabsTest extends AppTest {

    private MainActivity home(String user, String password) {
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.login_btn);
        return start(MainActivity.class, nextStarted(login));
    }

    private static String title(MainActivity a) {
        return ((TextView) a.findViewById(R.id.ViewTitle)).getText().toString();
    }

    private static String tiles(GridView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a new row for each position, so each label
            // comes from the adapter's data rather than from a recycled view.
            s.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_txt)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void tabsSwitchAndTheWorkbenchShowsTheRoleTiles() {
        MainActivity a = home("dfimcs", "cs123456");
        assertEquals("工作台", title(a));
        // Page 1 is the workbench, so the home screen opens on its second page rather than its
        // first.
        assertEquals(1, a.mViewPager.getCurrentItem());
        GongZuoTaiFragment bench = (GongZuoTaiFragment) a.mFragmentList.get(1);
        // The monthly figures arrive by HTTP on another thread, so the test waits for the amount
        // before it reads the deduction line beside it.
        waitFor(() -> "0.00".equals(((TextView) bench.getView().findViewById(R.id.month_money)).getText().toString()));
        assertEquals("本月扣除奖金0.00元", ((TextView) bench.getView().findViewById(R.id.month_delete_money)).getText().toString());
        GridView grid4 = (GridView) bench.getView().findViewById(R.id.grid_view_4);
        assertEquals("补件管理 GPS安装 上牌登记 家访信息", tiles(grid4));

        click(a, R.id.firstLinearLayout);
        assertEquals("待办", title(a));
        assertEquals(0, a.mViewPager.getCurrentItem());
        click(a, R.id.threeLinearLayout);
        assertEquals("消息", title(a));
        ListView messages = (ListView) a.mFragmentList.get(2).getView().findViewById(R.id.list_view);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        assertEquals("新的家访任务已分配给您", ((TextView) messages.getAdapter().getView(0, null, messages)
                .findViewById(R.id.msg_content)).getText().toString());
        click(a, R.id.fourLinearLayout);
        assertEquals("我的", title(a));
        assertEquals(3, a.mViewPager.getCurrentItem());
        drainRequests(); // the page shows the user before it is left
        click(a, R.id.secondLinearLayout);
        assertEquals("工作台", title(a));

        // Position 3 is the fourth tile, the home-visit entry that the dfim grid in the next test
        // lacks; clicking it must start VisitTaskListActivity.
        grid4.performItemClick(grid4.getAdapter().getView(3, null, grid4), 3, 3);
        assertEquals(VisitTaskListActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void aDfimUserHasNoHomeVisitTile() {
        MainActivity a = home("dfim", "dfim123456");
        GongZuoTaiFragment bench = (GongZuoTaiFragment) a.mFragmentList.get(1);
        GridView grid4 = (GridView) bench.getView().findViewById(R.id.grid_view_4);
        assertEquals("补件管理 GPS安装 上牌登记", tiles(grid4));
        // Waits for the monthly amount so that its reply is handled within this test.
        waitFor(() -> "0.00".equals(((TextView) bench.getView().findViewById(R.id.month_money)).getText().toString()));
    }
}
