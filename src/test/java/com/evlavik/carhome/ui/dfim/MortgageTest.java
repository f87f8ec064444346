/*
 * Drives the mortgage screens under Robolectric and checks them against the test server's store.
 * list() logs in and opens the mortgage list, and register() presses a row's button and captures
 * the Intent it starts. Each test then starts MortgageRegistActivity with that Intent, fills it
 * in, submits, and reads the stored order back through order(). The first test covers a new
 * registration (state 1): it is refused while a date is missing, then completed with a picture
 * returned from BookListActivity. The second covers a returned registration (state 2), which comes
 * pre-filled with its reason. Both tests end on MortgageInfoActivity to check that it shows what
 * was stored.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Mortgage registration of the orders in their mortgage step, from the list to the stored record. */
public class MortgageTest extends AppTest {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MortgageListActivity list() {
        // Logs in first, because the list loads this account's orders.
        loginAs("dfim_dy");
        MortgageListActivity list = start(MortgageListActivity.class,
                new Intent(CustomApplication.getCustomApplication(), MortgageListActivity.class));
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // Both tests use row positions 0 and 1, so the list must first load exactly two orders.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        return list;
    }

    /** Presses the row's 抵押登记 button and returns the Intent it starts. */
    private static Intent register(MortgageListActivity list, int position) {
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        // getView with a null convertView inflates a fresh row bound to that position, so its
        // button can be clicked without the ListView having laid out any children.
        rows.getAdapter().getView(position, null, rows).findViewById(R.id.add_btn).performClick();
        return nextStarted(list);
    }

    private static void pickDate(Activity a, int barId, int year, int month, int day) {
        click(a, barId);
        // The cast assumes the bar's click opened the newest dialog; any other dialog shown later
        // would fail here.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 becomes "03" in the displayed text.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the work posted by the button, so the chosen date is in the
        // TextView before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject order(String code) {
        // Reads the order by projectCode from the server store's projects collection, so each call
        // sees the state after the latest request.
        return server.store().find("projects", "projectCode", code);
    }

    @Test
    public void aRegistrationSubmittedFromTheListIsStoredAndShown() {
        MortgageListActivity list = list();
        ListView rows = (ListView) list.findViewById(R.id.list_view);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("林海 粤A5D321", ((TextView) row.findViewById(R.id.name)).getText() + " "
                + ((TextView) row.findViewById(R.id.car_code)).getText());
        Intent it = register(list, 0);
        // State 1 marks a new registration; a missing extra reads as 0 and fails the check.
        assertEquals(1, it.getIntExtra("state", 0));
        MortgageRegistActivity regist = start(MortgageRegistActivity.class, it);

        type(regist, R.id.code_1, "LS44010321");
        type(regist, R.id.code_2, "粤A5D321");
        pickDate(regist, R.id.date_1_bar, 2024, 2, 25);
        assertEquals("2024-03-25", text(regist, R.id.date_1));
        // With date_2 still empty, submit is refused with a toast, and the stored status stays D4.
        click(regist, R.id.submit_btn);
        assertEquals("请输入办理登记抵押时间", lastToast());
        assertEquals("D4", order("DY20240320001").getString("status"));

        pickDate(regist, R.id.date_2_bar, 2024, 2, 28);
        click(regist, R.id.img_1_bar);
        Intent pick = nextStarted(regist);
        assertEquals(BookListActivity.class.getName(), pick.getComponent().getClassName());
        // The entry joins path, two coordinates and place with '|'. The stored file keeps only the
        // path and the place, as the check on the "lst" entry shows.
        shadowOf(regist).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("list",
                new ArrayList<>(Collections.singletonList("202403/dy-321.jpg|23.12|113.25|广州市车管所"))));
        assertEquals("已添加", text(regist, R.id.img_1));
        click(regist, R.id.submit_btn);
        waitFor(regist::isFinishing);
        // Result code 1 is the value the list is given below to make it reload.
        assertEquals(1, shadowOf(regist).getResultCode());

        JSONObject stored = order("DY20240320001");
        // A successful submit moves the order from D4 to D5.
        assertEquals("D5", stored.getString("status"));
        JSONObject m = stored.getJSONObject("mortgage");
        assertEquals("LS44010321 粤A5D321 2024-03-25 2024-03-28", m.getString("evidenceCode") + " "
                + m.getString("changeCardCode") + " " + m.getString("changeDate") + " " + m.getString("mortgageDate"));
        JSONObject file = m.getJSONArray("lst").getJSONObject(0);
        assertEquals("DYCGSZP 202403/dy-321.jpg 广州市车管所", file.getString("type") + " " + file.getString("fileUrl")
                + " " + file.getString("address"));

        // Hands the register screen's result back to the list, which reloads; the registered order
        // drops out, leaving one row.
        shadowOf(list).receiveResult(it, 1, null);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        MortgageInfoActivity info = start(MortgageInfoActivity.class, new Intent(CustomApplication.getCustomApplication(),
                MortgageInfoActivity.class).putExtra("orderId", "DY20240320001"));
        waitFor(() -> "LS44010321".equals(text(info, R.id.code_1)));
        assertEquals("2024-03-28", text(info, R.id.date_2));
        click(info, R.id.img_1_bar);
        // The viewer receives the image host plus "project/" plus the whole stored picture string,
        // including its '|' parts.
        assertEquals(GlideTool.getImgHost() + "project/202403/dy-321.jpg|23.12|113.25|广州市车管所",
                nextStarted(info).getStringArrayExtra("imgList")[0]);
    }

    @Test
    public void aReturnedRegistrationShowsItsReasonAndIsResubmittedWithItsPictures() {
        MortgageListActivity list = list();
        Intent it = register(list, 1);
        // State 2 marks a returned registration, which opens pre-filled from the stored record.
        assertEquals(2, it.getIntExtra("state", 0));
        MortgageRegistActivity regist = start(MortgageRegistActivity.class, it);
        // The fields fill in after the record loads, so the test waits before reading them.
        waitFor(() -> "LS44010088".equals(text(regist, R.id.code_1)));
        assertEquals("粤B7K889 2024-03-25 2024-03-26", text(regist, R.id.code_2) + " " + text(regist, R.id.date_1)
                + " " + text(regist, R.id.date_2));
        assertEquals("已添加", text(regist, R.id.img_2));
        // The returned record carries only the picture behind img_2, so img_1 shows nothing.
        assertEquals("", text(regist, R.id.img_1));
        // On a returned registration, back_bar shows the return reason in an AlertDialog.
        click(regist, R.id.back_bar);
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("产证照片不清晰，请重拍", shadowOf(reason).getMessage().toString());

        type(regist, R.id.code_1, "LS44010089");
        click(regist, R.id.submit_btn);
        waitFor(regist::isFinishing);
        JSONObject m = order("DY20240318002").getJSONObject("mortgage");
        assertEquals("LS44010089", m.getString("evidenceCode"));
        // Resubmitting clears the stored return reason.
        assertNull(m.getString("fallbackReason"));
        // The picture already on the record is sent again without being picked anew.
        assertEquals("202403/cz-889.jpg", m.getJSONArray("lst").getJSONObject(0).getString("fileUrl"));
        assertEquals("DYCZYJ", m.getJSONArray("lst").getJSONObject(0).getString("type"));

        // 产证原件 on 抵押详情 opens the viewer on the picture in the store, and the viewer shows it.
        MortgageInfoActivity info = start(MortgageInfoActivity.class, new Intent(CustomApplication.getCustomApplication(),
                MortgageInfoActivity.class).putExtra("orderId", "DY20240318002"));
        waitFor(() -> "LS44010089".equals(text(info, R.id.code_1)));
        click(info, R.id.img_2_bar);
        PhotoViewActivity photos = start(PhotoViewActivity.class, nextStarted(info));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.view_page);
        // Waits until the pager holds one page whose ImageView has been given a drawable.
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }
}
