/*
 * Checks used-car estimates from entry to review, and the quick valuation screen. The tests log in
 * as dfim, take their place from CarInfoTest and share its date, photo and text helpers. Screens
 * are chained by starting the intent a click launched and handing each result back to its caller.
 * Saved estimates are checked in the server's estimates records and on the list tabs, where tab 1
 * holds those waiting, tab 2 those evaluated and tab 3 those returned. The valuation test walks
 * the form's checks in the order they fire, then compares the shown price with one computed from
 * the same rates.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.widget.MonthPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static com.evlavik.carhome.ui.dfim.CarInfoTest.pickDate;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.takePhoto;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Used-car estimates (CarPGList tabs, AddEstimate, DetailEstimate) and the quick valuation (CarAssess). */
public class EstimateTest extends AppTest {

    @Before
    public void dfim() {
        loginAs("dfim");
        // Every estimate photo is expected to carry the address this place sets, 合肥市蜀山区长江西路.
        CarInfoTest.located();
    }

    @Test
    public void estimateWithItsPhotosIsStoredListedOnItsTabAndOpened() {
        CarPGListActivity pg = start(CarPGListActivity.class, new Intent(CustomApplication.getCustomApplication(), CarPGListActivity.class));
        // Opening on all estimates shows the two seeded customers, in this order.
        assertEquals("赵敏;刘洋;", rows(list(pg, null, 2)));

        click(pg, R.id.add_btn);
        Intent addIntent = nextStarted(pg);
        AddEstimateActivity add = start(AddEstimateActivity.class, addIntent);
        click(add, R.id.ll_check_cheshang);
        Intent posIntent = nextStarted(add);
        PosSelectorActivity dealers = start(PosSelectorActivity.class, posIntent);
        ListView dealerList = dealers.findViewById(R.id.list_view);
        waitFor(() -> dealerList.getAdapter().getCount() > 1);
        // The search narrows the list to one dealer, stored later as posCode P001.
        type(dealers, R.id.search_bar, "广州顺达");
        waitFor(() -> dealerList.getAdapter().getCount() == 1);
        dealerList.performItemClick(null, 0, 0);
        answer(add, posIntent, dealers);
        type(add, R.id.et_name, "孙丽");
        type(add, R.id.et_card_id, "440104199001010033");
        type(add, R.id.et_phone, "13922220003");
        // Typed in lower case; the saved chassis number is upper case.
        type(add, R.id.et_car_id, "lhgcv1640k8000003");
        type(add, R.id.et_price, "88000");
        type(add, R.id.et_car_color, "银色");
        type(add, R.id.et_car_number, "粤A10003");
        type(add, R.id.et_run_k_num, "3.5");
        type(add, R.id.et_guohu_count, "1");
        // Months here are zero-based: month 4 is saved as 2020-05-06 and month 1 as 2020-02-10.
        pickDate(add, R.id.ll_register_time, 2020, 4, 6);
        pickDate(add, R.id.ll_chuchang_time, 2020, 1, 10);

        // The 16 required photos with the camera, and one other picture.
        click(add, R.id.ll_car_photo);
        Intent photosIntent = nextStarted(add);
        CarVideoNActivity photos = start(CarVideoNActivity.class, photosIntent);
        ListView photoList = photos.findViewById(R.id.list_view);
        // Slots 0 to 15 are the required photos; each gets its own content, photo=0 and so on, so
        // the stored bytes can be matched to their slot.
        for (int i = 0; i < 16; i++) {
            final int slot = i;
            photoList.getAdapter().getView(slot, null, photoList).findViewById(R.id.video_photo).performClick();
            takePhoto(photos, "photo=" + slot);
            // Retries the uploads until the slot's delete button shows the upload has finished.
            waitFor(() -> { runUploads(); return photoList.getAdapter().getView(slot, null, photoList)
                    .findViewById(R.id.video_del).getVisibility() == View.VISIBLE; });
        }
        // Row 17 holds the other-pictures bar, which takes a picture list result instead of the
        // camera.
        photoList.getAdapter().getView(17, null, photoList).findViewById(R.id.video_18_bar).performClick();
        shadowOf(photos).receiveResult(nextStarted(photos), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("o1.jpg|23.1|113.3|广州"))));
        click(photos, R.id.submit_btn);
        answer(add, photosIntent, photos);
        assertEquals("已添加", text(add, R.id.tv_car_photo));
        click(add, R.id.ll_car_dengji);
        // The registration book arrives as a picture list and is saved last, with type CLDJZ.
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("reg.jpg|23.1|113.3|广州"))));
        click(add, R.id.note_bar);
        Intent noteIntent = nextStarted(add);
        AddOrderNoteActivity note = start(AddOrderNoteActivity.class, noteIntent);
        type(note, R.id.note_info, "一手车，保养记录齐全");
        click(note, R.id.submit_btn);
        answer(add, noteIntent, note);

        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        answer(pg, addIntent, add);

        JSONObject saved = server.store().find("estimates", "name", "孙丽");
        assertEquals("1", saved.getString("reviewStatus"));
        assertEquals("P001", saved.getString("posCode"));
        assertEquals("LHGCV1640K8000003", saved.getString("chasisNum"));
        assertEquals("2020-05-06", saved.getString("registerDate"));
        assertEquals("2020-02-10", saved.getString("factoryDate"));
        assertEquals("一手车，保养记录齐全", saved.getString("remark"));
        JSONArray list = saved.getJSONArray("list");
        // 18 entries: the 16 photos, the one other picture and the registration book, in that
        // order.
        assertEquals(18, list.size());
        JSONObject first = list.getJSONObject(0);
        assertEquals("ZQ", first.getString("category"));
        assertEquals("合肥市蜀山区长江西路", first.getString("address"));
        // The stored fileUrl is relative; its object lies under the project/ prefix in the carhome
        // bucket and holds slot 0's content.
        assertEquals("photo=0", new String(server.object("carhome", "project/" + first.getString("fileUrl")), StandardCharsets.UTF_8));
        assertEquals("CLMP", list.getJSONObject(15).getString("category"));
        assertEquals("o1.jpg", list.getJSONObject(16).getString("fileUrl"));
        assertEquals("CLDJZ", list.getJSONObject(17).getString("type"));

        // Waiting for review: on the 待审核 tab, counted, and not on 已评估.
        click(pg, R.id.tab_1);
        ListView waiting = list(pg, "1", 1);
        assertEquals("孙丽;", rows(waiting));
        // The waiting tab's count shows the one new estimate.
        assertEquals("1", text(pg, R.id.tv_count));
        click(pg, R.id.tab_2);
        // The new estimate is not on the evaluated tab, which keeps the seeded 刘洋.
        assertEquals("刘洋;", rows(list(pg, "2", 1)));

        waiting.getAdapter().getView(0, null, waiting).performClick();
        DetailEstimateActivity detail = start(DetailEstimateActivity.class, nextStarted(pg));
        waitFor(() -> "孙丽".equals(text(detail, R.id.et_name)));
        assertEquals("广州顺达汽车销售有限公司", text(detail, R.id.tv_cheshang));
        assertEquals("LHGCV1640K8000003", text(detail, R.id.et_car_id));
        assertEquals("3.5", text(detail, R.id.et_run_k_num));
        assertEquals("去查看", text(detail, R.id.tv_car_photo));
        assertEquals("去查看", text(detail, R.id.car_reg));
        // An estimate still waiting shows no opinion bar.
        assertEquals(View.GONE, detail.findViewById(R.id.back_bar).getVisibility());
        click(detail, R.id.ll_car_photo);
        Intent viewPhotos = nextStarted(detail);
        // The photo screen gets each entry back as fileUrl|lat|lng|address, with the place
        // CarInfoTest.located set.
        assertEquals(first.getString("fileUrl") + "|31.82|117.23|合肥市蜀山区长江西路", viewPhotos.getStringArrayExtra("video")[0]);
        CarVideoNActivity readOnly = start(CarVideoNActivity.class, viewPhotos);
        // Opened from the detail screen, the photo screen is read-only, with no submit button.
        assertEquals(View.GONE, readOnly.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void returnedEstimateIsResubmittedAndEvaluatedOneShowsItsOpinion() {
        CarPGListActivity pg = start(CarPGListActivity.class, new Intent(CustomApplication.getCustomApplication(), CarPGListActivity.class));
        click(pg, R.id.tab_2);
        ListView evaluated = list(pg, "2", 1);
        evaluated.getAdapter().getView(0, null, evaluated).performClick();
        DetailEstimateActivity detail = start(DetailEstimateActivity.class, nextStarted(pg));
        // The opinion bar appears once the evaluated record has loaded.
        waitFor(() -> detail.findViewById(R.id.back_bar).getVisibility() == View.VISIBLE);
        assertEquals("9.20", text(detail, R.id.et_pingguo_price));
        click(detail, R.id.back_bar);
        // The bar opens a dialog holding the evaluation opinion.
        assertEquals("车况良好，按9.2万评估", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // A returned one opens the form filled, its customer locked; the added registration book is resubmitted.
        click(pg, R.id.tab_3);
        ListView returned = list(pg, "3", 1);
        returned.getAdapter().getView(0, null, returned).performClick();
        Intent editIntent = nextStarted(pg);
        AddEstimateActivity edit = start(AddEstimateActivity.class, editIntent);
        waitFor(() -> "赵敏".equals(text(edit, R.id.et_name)));
        // A returned estimate keeps its customer: the name field is disabled.
        assertFalse(edit.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.back_bar).getVisibility());
        assertEquals("已添加", text(edit, R.id.tv_car_photo));
        click(edit, R.id.ll_car_dengji);
        // The added registration book lands after the record's two stored entries, as the third.
        shadowOf(edit).receiveResult(nextStarted(edit), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("reg2.jpg|23.1|113.3|广州"))));
        type(edit, R.id.et_run_k_num, "7");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        answer(pg, editIntent, edit);

        JSONObject e = server.store().find("estimates", "recordId", "E9002");
        // Resubmitting sets review status 1 again with the new mileage, and the estimate moves to
        // the waiting tab.
        assertEquals("1", e.getString("reviewStatus"));
        assertEquals("7", e.getString("kilometer"));
        JSONArray list = e.getJSONArray("list");
        assertEquals(3, list.size());
        assertEquals("reg2.jpg", list.getJSONObject(2).getString("fileUrl"));
        assertEquals("CLDJZ", list.getJSONObject(2).getString("type"));
        assertEquals("赵敏;", rows(list(pg, "1", 1)));
    }

    @Test
    public void quickValuationShowsThePriceForItsInputAndRefusesMissingFields() {
        CarAssessActivity assess = start(CarAssessActivity.class, new Intent(CustomApplication.getCustomApplication(), CarAssessActivity.class));
        // The checks fire in form order: car type, factory date, mileage and its limit, then city;
        // each press shows the first one still unmet.
        click(assess, R.id.submit_btn);
        assertEquals("请选择车型", lastToast());

        click(assess, R.id.car_type_bar);
        CarTypeListActivity brands = start(CarTypeListActivity.class, nextStarted(assess));
        ListView brandList = brands.findViewById(R.id.list_view);
        // Four brands are seeded; searching 本田 leaves one, whose series list then loads.
        waitFor(() -> brandList.getAdapter().getCount() == 4);
        type(brands, R.id.search, "本田");
        waitFor(() -> brandList.getAdapter().getCount() == 1);
        brandList.performItemClick(null, 0, 0);
        ListView seriesList = brands.findViewById(R.id.type_list);
        waitFor(() -> seriesList.getAdapter().getCount() == 2);
        seriesList.performItemClick(null, 0, 0);
        CarTypeItemActivity models = start(CarTypeItemActivity.class, nextStarted(brands));
        ((ListView) models.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        // The chosen model comes back to the form as brand/series/model.
        waitFor(() -> "本田/雅阁/2022款 260TURBO 精英版".equals(text(assess, R.id.car_type)));

        click(assess, R.id.submit_btn);
        assertEquals("请选择出厂日期", lastToast());
        Calendar now = Calendar.getInstance();
        // The factory date is set exactly two years back, in the current month, which gives the 24
        // months the price is built on.
        int year = now.get(Calendar.YEAR) - 2;
        int month = now.get(Calendar.MONTH) + 1;
        pickMonth(assess, R.id.start_date_bar, year, month);
        pickMonth(assess, R.id.up_date_bar, year - 1, 12);
        String registered = String.format("%d-%02d", year, month);
        assertEquals(registered, text(assess, R.id.start_date));
        assertEquals((year - 1) + "-12", text(assess, R.id.up_date));

        click(assess, R.id.submit_btn);
        assertEquals("请输入行驶里程", lastToast());
        type(assess, R.id.gl, "51");
        click(assess, R.id.submit_btn);
        // Mileage is in 万 km: 51 exceeds the limit of 50, while 3 means 30,000 km.
        assertEquals("行驶里程不能超过50万", lastToast());
        type(assess, R.id.gl, "3");
        click(assess, R.id.submit_btn);
        assertEquals("请选择所在城市", lastToast());

        click(assess, R.id.city_bar);
        Intent cityIntent = nextStarted(assess);
        CityAreaActivity cities = start(CityAreaActivity.class, cityIntent);
        ListView cityList = cities.findViewById(R.id.list_view);
        waitFor(() -> cityList.getAdapter().getCount() > 0);
        type(cities, R.id.search, "广州");
        cityList.performItemClick(null, 0, 0);
        answer(assess, cityIntent, cities);
        assertEquals("广东省-广州市", text(assess, R.id.city));

        click(assess, R.id.submit_btn);
        // 雅阁 new at 179,800 yuan, 24 months on the road (1.5% a month), 30,000 km (2% per 10,000 km), in 万元.
        String price = String.format("%.2f", 17.98 * Math.pow(0.985, 24) * 0.94);
        waitFor(() -> price.equals(text(assess, R.id.price)));
        assertEquals("11.76", price);
    }

    /** Picks year and month in the MonthPickerDialog the bar opens. */
    private static void pickMonth(Activity activity, int bar, int year, int month) {
        // The dialog's year and month pickers are set directly; months count from 1 here, so 3
        // gives 2024-03.
        click(activity, bar);
        MonthPickerDialog dialog = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.month)).setValue(month);
        dialog.findViewById(R.id.yes_btn).performClick();
        waitFor(() -> true);
    }

    /** The customer name of each row. */
    private static String rows(ListView list) {
        // Joins each row's customer name with a trailing semicolon, so two rows read 赵敏;刘洋; and an
        // empty list gives an empty string.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText()).append(';');
        }
        return out.toString();
    }
}
