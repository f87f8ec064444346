/*
 * Drives the GPS install screens end to end against the test server. pickInstall opens the GPS
 * list, waits for the fragment whose "statue" argument is "A1" to hold two rows, clicks the wanted
 * order and picks an install type; the test then launches the Intent that choice starts. Helpers
 * bind device rows by hand, run a device check and attach a photo by playing the attachment
 * screen's result. Each test submits repeatedly, fixing one input after each refusal toast, and
 * finally reads the project's gps record from server.store() to check what was stored.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** GPS installs from the GPS list: a sales install with stock devices and photos, and a supplier install. */
public class GpsInstallTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim_gps");
    }

    /** Opens the order's row on the "待安装" tab and picks the install type; returns the Intent it starts. */
    private static Intent pickInstall(String projectCode, int type) {
        GpsListActivity list = start(GpsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GpsListActivity.class));
        // A one-element array lets the lambda below store the ListView it finds, since a lambda
        // can only capture effectively final locals.
        final ListView[] found = new ListView[1];
        waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // getArguments() is dereferenced for every fragment, so every fragment in the
                // manager must carry arguments. The view is also checked because a fragment may
                // not have created it yet.
                if ("A1".equals(f.getArguments().getString("statue")) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.list_view);
                }
            }
            // Waiting for exactly two rows, not just a non-empty list, keeps the loop below from
            // running on a partly filled adapter.
            return found[0] != null && found[0].getAdapter().getCount() == 2;
        });
        ListAdapter rows = found[0].getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built by calling getView with no recycled view, so it carries the click
            // listener the adapter sets without any layout pass.
            View row = rows.getView(i, null, found[0]);
            if (projectCode.equals(text(row, R.id.order_number2))) {
                assertEquals("待安装", text(row, R.id.state_1));
                row.performClick();
            }
        }
        // type is the item index in the install dialog: 0 leads to AddGPSActivity (sales install)
        // and 1 to AddGPSSupportActivity (supplier install), as the tests below show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(type);
        return nextStarted(list);
    }

    /**
     * Both overloads cast the found view to TextView, so id must name a TextView or a subclass of
     * it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The device row at position, bound the way the list binds it. */
    private static View deviceRow(AddGPSActivity add, int position) {
        RecyclerView rv = add.findViewById(R.id.rv_device_list);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // The holder is created and bound by hand, so the test does not depend on the RecyclerView
        // having laid out its children. viewType 0 is used for every position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The name label is blanked before the check so that the wait sees this check's result. In the
     * returned-install test, GPS1005 and GPS2001 both yield "设备号1（正常）" on the same row, so without
     * blanking the second wait would pass at once.
     */
    private static void check(View row, String code, String label) {
        ((TextView) row.findViewById(R.id.et_device_number)).setText(code);
        ((TextView) row.findViewById(R.id.tv_device_name)).setText("");
        row.findViewById(R.id.btn_device_check).performClick();
        waitFor(() -> label.equals(text(row, R.id.tv_device_name)));
    }

    /** Uploads a picture and hands it back from the attachment screen as the install-position photo; returns its URL. */
    private static String addPhoto(AddGPSActivity add, String name) {
        click(add, R.id.ll_gps_fujian);
        // The attachment screen is never run. Its Intent carries the category list, and the test
        // plays that screen by adding an image to the first category and sending the list back.
        Intent attach = nextStarted(add);
        @SuppressWarnings("unchecked")
        List<MultimediaImagesBean> categories = (List<MultimediaImagesBean>) attach.getSerializableExtra("data");
        assertEquals("安装位置照片", categories.get(0).getCategoryName());
        // The bytes go into the test server's object store under bucket "carhome". The URL set
        // below points at that same object through the server's s3 path.
        server.putObject("carhome", "gps_install/" + name, "gps photo".getBytes(StandardCharsets.UTF_8));
        ImageListBean picture = new ImageListBean();
        picture.setFileUrl(server.baseUrl() + "s3/carhome/gps_install/" + name);
        picture.setMediaType(1);
        categories.get(0).getImageList().add(picture);
        // receiveResult delivers RESULT_OK and the edited list to the activity as if the
        // attachment screen had finished.
        shadowOf(add).receiveResult(attach, Activity.RESULT_OK, new Intent().putExtra("data", (Serializable) categories));
        // The bar's text changing confirms that the activity accepted the returned images.
        assertEquals("去查看", text(add, R.id.tv_gps_fujian));
        return picture.getFileUrl();
    }

    @Test
    public void salesInstallWithStockDevicesAndPhotos() {
        Intent intent = pickInstall("GP20240401001", 0);
        AddGPSActivity add = start(AddGPSActivity.class, intent);
        // Waits for the submit button to show before reading the prefilled service life.
        waitFor(() -> add.findViewById(R.id.submit_btn).getVisibility() == View.VISIBLE);
        assertEquals("3", text(add, R.id.et_service_life));

        // The plan comes from the server's list through CheckFanganActivity.
        click(add, R.id.ll_fangan);
        Intent planIntent = nextStarted(add);
        // The plan screen is started for real so that its list comes from the server. Position 1,
        // the second row, is then clicked.
        CheckFanganActivity plans = start(CheckFanganActivity.class, planIntent);
        ListView planList = plans.findViewById(R.id.list_view);
        planList.performItemClick(null, 1, 1);
        // answer hands the plan screen's result back to the install screen for planIntent.
        answer(add, planIntent, plans);
        assertEquals("有线1+无线2（3年）", text(add, R.id.tv_fangan));

        // Two device rows at most; the first device comes from the stock suggestions.
        click(add, R.id.btn_add_device);
        click(add, R.id.btn_add_device);
        click(add, R.id.btn_add_device);
        assertEquals("已是最大设备数", lastToast());
        View first = deviceRow(add, 0);
        AutoCompleteTextView number = first.findViewById(R.id.et_device_number);
        number.setText("gps10");
        // Typing a partial number fills the stock suggestions. The wait needs the adapter to be
        // set and to hold three matches, and GPS1001 must be the first of them.
        waitFor(() -> number.getAdapter() != null && number.getAdapter().getCount() == 3);
        assertEquals("GPS1001", number.getAdapter().getItem(0));
        check(first, (String) number.getAdapter().getItem(0), "设备号0（正常）");
        View second = deviceRow(add, 1);
        // GPS1004 checks as abnormal. The row still accepts it, and it is refused only when the
        // form is submitted.
        check(second, "GPS1004", "设备号1（异常）");
        type(add, R.id.et_car_id, "LSVAU2180N2183456");

        // Submit errors come one at a time. The abnormal device is reported first, and the missing
        // photo is reported only after that device is replaced by GPS1002.
        click(add, R.id.submit_btn);
        waitFor(() -> toastShown("设备状态异常：GPS1004"));
        check(second, "GPS1002", "设备号1（正常）");
        click(add, R.id.submit_btn);
        waitFor(() -> toastShown("请上传安装位置照片"));

        String photo = addPhoto(add, "GP20240401001-1.jpg");

        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        assertEquals("提交成功", lastToast());
        JSONObject gps = server.store().find("projects", "projectCode", "GP20240401001").getJSONObject("gps");
        assertEquals("A2", gps.getString("installStatus"));
        // The sales install stores installType "2", and the supplier install in the last test
        // stores "1".
        assertEquals("2", gps.getString("installType"));
        assertEquals("GPSTC02", gps.getString("GPSFeeCode"));
        assertEquals("LSVAU2180N2183456", gps.getString("chasisNum"));
        JSONArray devices = gps.getJSONArray("devices");
        assertEquals("GPS1001", devices.getJSONObject(0).getString("deviceCode"));
        assertEquals("GPS1002", devices.getJSONObject(1).getString("deviceCode"));
        // Submitting also writes this order's code onto the GPS1002 device record.
        assertEquals("GP20240401001", server.store().find("gpsDevices", "deviceCode", "GPS1002").getString("projectCode"));
        assertEquals(photo, gps.getJSONArray("multimediaImages").getJSONObject(0)
                .getJSONArray("imageList").getJSONObject(0).getString("fileUrl"));
    }

    @Test
    public void returnedSalesInstallKeepsItsDevicesAndIsResubmitted() {
        // Opened directly rather than from the list, with installStatus "A0" and the code of an
        // order that was sent back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGPSActivity.class)
                .putExtra("projectCode", "GP20240315003").putExtra("installStatus", "A0");
        AddGPSActivity add = start(AddGPSActivity.class, intent);
        waitFor(() -> add.findViewById(R.id.back_bar).getVisibility() == View.VISIBLE);
        assertEquals("GPS安装回退 有线1+无线1（3年）", text(add, com.evlavik.carhome.R.id.top_title) + " " + text(add, R.id.tv_fangan));
        click(add, R.id.back_bar);
        // back_bar opens a dialog whose message is the reason the order was returned.
        assertEquals("安装位置照片不清晰", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The device already on this order is prefilled in the first row.
        assertEquals("GPS1003", ((TextView) deviceRow(add, 0).findViewById(R.id.et_device_number)).getText().toString());

        // The device already installed on this order stays valid; a device of another order is refused.
        addPhoto(add, "GP20240315003-2.jpg");
        click(add, R.id.btn_add_device);
        View extra = deviceRow(add, 1);
        // GPS1005 passes the per-row check and is refused only at submit because it belongs to
        // another order. The row check alone does not catch this.
        check(extra, "GPS1005", "设备号1（正常）");
        click(add, R.id.submit_btn);
        waitFor(() -> toastShown("设备已安装在其他订单：GPS1005"));
        check(extra, "GPS2001", "设备号1（正常）");
        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        JSONObject gps = server.store().find("projects", "projectCode", "GP20240315003").getJSONObject("gps");
        assertEquals("A2", gps.getString("installStatus"));
        // The resubmit clears the stored fallbackOpinion.
        assertNull(gps.getString("fallbackOpinion"));
        // The two devices are the kept GPS1003 and the newly added GPS2001.
        assertEquals(2, gps.getJSONArray("devices").size());
        assertEquals("GP20240315003", server.store().find("gpsDevices", "deviceCode", "GPS2001").getString("projectCode"));
    }

    @Test
    public void supplierInstallWithContactTimeAndPlace() {
        Intent intent = pickInstall("GP20240402002", 1);
        AddGPSSupportActivity support = start(AddGPSSupportActivity.class, intent);
        waitFor(() -> "LHGFC1650L8012345".equals(text(support, R.id.car_code)));
        drainRequests(); // the whole record is shown before it is typed over
        assertEquals("二手车", text(support, R.id.car_model));
        type(support, R.id.name, "周师傅");
        // The phone number is too short, but the first submit stops at the missing install time.
        // So the time check runs before the phone format check, and the phone error appears only
        // after time and place are set.
        type(support, R.id.phone, "1370000");
        click(support, R.id.submit_btn);
        assertEquals("请选择预约安装时间", lastToast());

        click(support, R.id.install_date_bar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month index 3 shows as 04 in the field
        // asserted below.
        date.updateDate(2024, 3, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date opens the time picker. Idling the main looper lets that dialog show
        // before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2024-04-08 09:05", text(support, R.id.install_date));

        click(support, R.id.city_lyt);
        Intent city = nextStarted(support);
        assertEquals(CityAreaActivity.class.getName(), city.getComponent().getClassName());
        // The city screen is not run. Its result is a comma-separated pair of province and city
        // ids plus a display name.
        shadowOf(support).receiveResult(city, Activity.RESULT_OK,
                new Intent().putExtra("city_id", "440000,440100").putExtra("name", "广东省-广州市"));
        type(support, R.id.address, "天河路100号");
        click(support, R.id.submit_btn);
        waitFor(() -> toastShown("联系电话格式不正确"));
        type(support, R.id.phone, "13700002002");
        click(support, R.id.submit_btn);
        waitFor(support::isFinishing);

        JSONObject gps = server.store().find("projects", "projectCode", "GP20240402002").getJSONObject("gps");
        assertEquals("A2", gps.getString("installStatus"));
        assertEquals("1", gps.getString("installType"));
        assertEquals("周师傅", gps.getString("installContactMan"));
        assertEquals("2024-04-08 09:05", gps.getString("prepareInstallDate"));
        // Only the last id of the pair, the city id, is stored as installCity, while the display
        // name is kept whole as installCityDesc.
        assertEquals("440100", gps.getString("installCity"));
        assertEquals("广东省-广州市", gps.getString("installCityDesc"));
        assertEquals("LHGFC1650L8012345", gps.getString("chasisNum"));
    }
}
