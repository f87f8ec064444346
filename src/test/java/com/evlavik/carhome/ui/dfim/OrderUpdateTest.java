/*
 * Edits the returned order RETURNED through OrderUpdateActivity. open() starts the screen and
 * waits until the process label has loaded. tap() builds one child row of the expandable list,
 * clicks its item_bar and returns the Intent that click started. order() and item() read the
 * stored order back. The first test reaches the screen from the manager's returned page, then
 * changes a text field, a relation, the living area and looks at the car photos, submits, and
 * checks both the stored fields and that the manager drops the row. The second test shows that
 * saving keeps the order returned, and that a submit is refused once the stored status has moved
 * on.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A returned order edited in OrderUpdateActivity and resubmitted. */
public class OrderUpdateTest extends AppTest {

    /**
     * The project code of the returned order both tests edit, also used by order().
     */
    private static final String RETURNED = "XD20240305002";

    private static OrderUpdateActivity open(Intent intent) {
        OrderUpdateActivity update = start(OrderUpdateActivity.class, intent);
        // getText returns a CharSequence, hence contentEquals rather than equals.
        waitFor(() -> "初审".contentEquals(((TextView) update.findViewById(R.id.tv_liucheng)).getText()));
        return update;
    }

    /** Taps a row of the order's groups (group, child as the screen lists them) and returns the Intent it starts. */
    private static Intent tap(OrderUpdateActivity a, int group, int child, String title) {
        ExpandableListView list = a.findViewById(R.id.list_view);
        // Group and child indices follow the screen's own order; checking the title catches a
        // shift in that order.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        assertTrue(dump(row), dump(row).contains(title));
        row.findViewById(R.id.item_bar).performClick();
        // Returns null when the row shows a dialog instead of starting a screen, as the
        // living-area row does.
        return shadowOf(a).getNextStartedActivity();
    }

    private static JSONObject order() {
        return server.store().find("projects", "projectCode", RETURNED);
    }

    private static JSONObject item(String list, String field, String value) {
        // Returns the first entry of the named array whose field equals value, and fails with that
        // value if none matches.
        for (Object o : order().getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(value);
    }

    @Test
    public void returnedOrderEditedAndResubmittedIsStoredAndLeavesTheReturnedTab() {
        loginAs("dfim");
        // Tab 7 is opened, and its returned orders are read from page 8.
        OrderManagerActivity manager = OrderManagerTest.openTab(7);
        waitFor(() -> OrderManagerTest.rows(manager, 8).contains("刘芳"));
        OrderManagerTest.row(manager, 8, "刘芳").performClick();
        Intent updateIntent = nextStarted(manager);
        OrderUpdateActivity update = open(updateIntent);

        Intent text = tap(update, 3, 11, "居住地址");
        // A text row's editor hands back its new text in the "content" extra.
        shadowOf(update).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("content", "天河北路88号"));

        Intent relation = tap(update, 6, 2, "与申请人关系");
        WokerRelationActivity picker = start(WokerRelationActivity.class, relation);
        ListView relations = picker.findViewById(R.id.list_view);
        waitFor(() -> relations.getAdapter().getCount() > 0);
        for (int i = 0; i < relations.getAdapter().getCount(); i++) {
            if (dump(relations.getAdapter().getView(i, null, relations)).contains("同事")) {
                // Clicks every row whose dump contains the wanted relation, passing a null view.
                relations.performItemClick(null, i, i);
            }
        }
        // The picker's result Intent goes back to the update screen as that row's answer.
        shadowOf(update).receiveResult(relation, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        tap(update, 3, 10, "居住地区");
        // ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly; otherwise a
        // loading dialog could be taken for the area picker.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog areas = (AlertDialog) ShadowDialog.getLatestDialog();
        // find returns the wheels in tree order: province, city, area.
        List<NumberPicker> wheels = find(areas.getWindow().getDecorView(), NumberPicker.class);
        // NumberPicker.setValue does not call OnValueChangeListener, so each wheel is set on its
        // own. The stored city and area ids below show the values that were picked.
        wheels.get(1).setValue(1); // 深圳市
        wheels.get(2).setValue(1); // 南山区
        areas.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted before the next screen is tapped.
        ShadowLooper.idleMainLooper();

        // The car photos of the order open by category, editable (page type 19).
        CarInfoFileActivity files = start(CarInfoFileActivity.class, tap(update, 0, 16, "车辆影像资料"));
        RecyclerView photos = find(files.findViewById(R.id.pullLoadMoreRecyclerView), RecyclerView.class).get(0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> categories = (RecyclerView.Adapter<RecyclerView.ViewHolder>) photos.getAdapter();
        // The order's photos come in two categories, and the second one is bound to read its
        // label.
        assertEquals(2, categories.getItemCount());
        RecyclerView.ViewHolder holder = categories.createViewHolder(photos, 0);
        categories.bindViewHolder(holder, 1);
        assertTrue(dump(holder.itemView).contains("正后"));
        // next_btn is visible because this page type lets the photos be edited.
        assertEquals(View.VISIBLE, files.findViewById(R.id.next_btn).getVisibility());

        click(update, R.id.submit_btn);
        waitFor(update::isFinishing);
        // Submitting a returned order moves it to status D1.
        assertEquals("D1", order().getString("status"));
        // relateType "1" picks the applicant from personLst.
        JSONObject applicant = item("personLst", "relateType", "1");
        assertEquals("天河北路88号", applicant.getString("houseaddress"));
        // The area picked with the wheels is stored as separate city and area ids.
        assertEquals("440300", applicant.getString("houseCityId"));
        assertEquals("440305", applicant.getString("houseAreaId"));
        assertEquals("90706", item("linkMankLst", "type", "2").getString("relationNotice"));
        // A person the test did not touch keeps their stored name.
        assertEquals("王伟", item("personLst", "relateType", "2").getString("name"));

        // Result code 2 makes the manager reload, and the submitted order leaves the returned
        // page.
        shadowOf(manager).receiveResult(updateIntent, 2, null);
        waitFor(() -> !OrderManagerTest.rows(manager, 8).contains("刘芳"));
    }

    @Test
    public void savingKeepsTheOrderReturnedAndAnOrderMovedOnIsRefused() {
        loginAs("dfim");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderUpdateActivity.class)
                .putExtra("orderId", RETURNED);
        OrderUpdateActivity update = open(intent);
        Intent text = tap(update, 3, 23, "备注");
        shadowOf(update).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("content", "已补充收入证明"));
        click(update, R.id.save_btn);
        waitFor(update::isFinishing);
        // Saving stores the edits but keeps the order at status B1.
        assertEquals("B1", order().getString("status"));
        assertEquals("已补充收入证明", order().getJSONObject("project").getString("remark"));

        OrderUpdateActivity again = open(intent);
        // The status is changed in the store after the screen has loaded, so the server sees the
        // order as already moved on when the screen submits.
        order().put("status", "D1");
        click(again, R.id.submit_btn);
        waitFor(() -> toastShown("报单当前状态不可修改"));
        // A refused submit leaves the screen open.
        assertFalse(again.isFinishing());
    }

    /** The views of this type in the tree, in order. */
    private static <T extends View> List<T> find(View v, Class<T> type) {
        // Depth-first and in child order; a matching view is added without searching inside it.
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }
}
