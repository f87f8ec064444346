/*
 * Tests the contract search and the post-loan archive, logged in as "dfim_gps", against records
 * kept in the server store. list waits until the list holds exactly the expected number of rows,
 * and row finds a row by the project code it shows. The search test filters by a status from a
 * popup and opens a contract's detail. The archive test picks a month, attaches two policy
 * pictures and submits, checks the stored project, then reopens the archived entry in view mode.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contract search (ContractSearch / ContractInfo) and the post-loan archive (ContractList / ContractAdd). */
public class ContractTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim_gps");
    }

    private static ListView list(Activity a, int n) {
        ListView list = a.findViewById(R.id.list_view);
        // The wait needs an exact match, so extra rows fail the check as well as missing ones.
        waitFor(() -> list.getAdapter().getCount() == n);
        return list;
    }

    private static View row(ListView list, String projectCode) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index.
            View row = adapter.getView(i, null, list);
            if (projectCode.equals(((TextView) row.findViewById(R.id.item_code)).getText().toString())) {
                return row;
            }
        }
        // Fails the test with the code it was looking for.
        throw new AssertionError("no row " + projectCode);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contractSearchFiltersByStatusAndOpensDetail() {
        ContractSearchActivity search = start(ContractSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContractSearchActivity.class));
        // Six contracts are listed before any filter is applied.
        list(search, 6);
        click(search, R.id.order_state_bar);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView states = popup.findViewById(R.id.list_view);
        // Position 4 of the popup, clicked with a null view. The bar then shows that state's
        // label, and the list reloads to two rows.
        states.performItemClick(null, 4, 4);
        assertEquals("抵押登记", text(search, R.id.order_state_bar));
        ListView d4 = list(search, 2);
        assertEquals("李娜", ((TextView) row(d4, "GP20240402002").findViewById(R.id.item_name)).getText().toString());

        row(d4, "GP20240401001").performClick();
        // Clicking a row starts the detail screen, which loads asynchronously, so the test waits
        // for the name.
        ContractInfoActivity info = start(ContractInfoActivity.class, nextStarted(search));
        waitFor(() -> "张伟".equals(text(info, R.id.user_name)));
        assertEquals("FK20240420001", text(info, R.id.bank_code));
        assertEquals("月供方案", text(info, R.id.product_name));
        assertEquals("DF0015", text(info, R.id.dfim_code));
    }

    @Test
    public void archivesInsurancePoliciesOfALoan() {
        ContractListActivity archive = start(ContractListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContractListActivity.class));
        // The archive list is empty until a month is chosen.
        list(archive, 0);
        click(archive, R.id.start_date);
        Dialog months = ShadowDialog.getLatestDialog();
        ((NumberPicker) months.findViewById(R.id.year)).setValue(2024);
        ((NumberPicker) months.findViewById(R.id.month)).setValue(4);
        months.findViewById(R.id.yes_btn).performClick();
        assertEquals("2024-04", text(archive, R.id.start_date));
        ListView rows = list(archive, 2);

        row(rows, "GP20240405005").performClick();
        Intent intent = nextStarted(archive);
        ContractAddActivity add = start(ContractAddActivity.class, intent);
        // Submitting with no pictures is refused, and the commercial policy is asked for first.
        click(add, R.id.submit_btn);
        assertEquals("请添加商业险保单", lastToast());
        String[] files = {"GP20240405005/syx.jpg", "GP20240405005/jqx.jpg"};
        int[] tabs = {R.id.tab_1, R.id.tab_2};
        for (int i = 0; i < 2; i++) {
            click(add, tabs[i]);
            Intent pick = nextStarted(add);
            assertEquals(BookListActivity.class.getName(), pick.getComponent().getClassName());
            // The object is put on the server before the picker answers, so it exists when it is
            // opened later.
            server.putObject("carhome", "project/" + files[i], "policy".getBytes(StandardCharsets.UTF_8));
            // The picker returns "path|lat|lng|address" entries; only the path is stored (see
            // businessImg below).
            shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list",
                    new ArrayList<>(Arrays.asList(files[i] + "|23.13|113.32|广州市天河区"))));
        }
        assertEquals("已添加", text(add, R.id.tab_2_txt));
        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JSONObject saved = server.store().find("projects", "projectCode", "GP20240405005");
        // Submitting sets the project's archiveStatus to "4".
        assertEquals("4", saved.getString("archiveStatus"));
        assertEquals(files[0], saved.getJSONArray("businessImg").getString(0));
        assertEquals(files[1], saved.getJSONArray("compulsoryImg").getString(0));

        // Archived: the stored policies open in the viewer and there is nothing to submit.
        shadowOf(archive).receiveResult(intent, Activity.RESULT_OK, null);
        rows = list(archive, 2);
        row(rows, "GP20240405005").performClick();
        ContractAddActivity done = start(ContractAddActivity.class, nextStarted(archive));
        // An archived entry hides the submit button.
        assertEquals(View.GONE, done.findViewById(R.id.submit_btn).getVisibility());
        waitFor(() -> "去查看".equals(text(done, R.id.tab_1_txt)));
        click(done, R.id.tab_1);
        Intent view = nextStarted(done);
        assertEquals(PhotoViewActivity.class.getName(), view.getComponent().getClassName());
        String url = view.getStringArrayExtra("imgList")[0];
        // The viewer URL ends with the bucket and object path of the stored policy.
        assertTrue(url.endsWith("/carhome/project/" + files[0]));
        assertEquals("policy", new String(server.object("carhome", "project/" + files[0]), StandardCharsets.UTF_8));
    }
}
