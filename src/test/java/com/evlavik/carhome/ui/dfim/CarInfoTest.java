/*
 * Drives the car screen of an order through Robolectric and checks what it saves to the server's
 * storage table under type 8. Robolectric does not pass results between activities by itself, so
 * each sub-screen is started from the intent the car screen launched, used, and its result intent
 * is handed back with receiveResult against that same intent. fillUsedCar walks every picker for a
 * used car and returns the screen's result; the other tests check the toasts that refuse
 * incomplete or unreadable input. The camera, date and list helpers are shared with other tests in
 * the package, and they read each launched intent right after the click that starts it.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car of an order (CarInfo with its pickers, licence, photos and colour), kept in cloud store type 8. */
public class CarInfoTest extends AppTest {

    /**
     * Seventeen characters, the length the frame-number search accepts; it is used in the model
     * search, in the licence text given to the camera, and as the saved carFrameCode.
     */
    static final String VIN = "LZWACAGA1K1234567";
    /**
     * The same model name is expected from the brand, series and model lists and from the
     * frame-number search, and it comes back as the result's "name".
     */
    static final String USED_CAR = "五菱/五菱荣光/2019款 1.5L 基本型 7座";

    /**
     * Runs before each test so every screen finds a logged-in user, a location and granted
     * permissions.
     */
    @Before
    public void dfim() {
        loginAs("dfim");
        located();
    }

    /** A location fix for the Baidu stand-in and the permissions the screens ask for. */
    static void located() {
        // These coordinates and this address reappear in the first photo's saved entry
        // ("…|31.82|117.23|…").
        locatedAt("lat", "31.82", "lng", "117.23", "address", "合肥市蜀山区长江西路", "cityCode", "127");
        // Granting these on the application shadow lets the camera and location steps go ahead
        // without a permission prompt.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void usedCarIsSavedAndReturnedWithItsIdAndName() {
        // A null carId starts an empty car rather than loading a draft.
        CarInfoActivity car = start(CarInfoActivity.class, carIntent(null));
        Intent result = fillUsedCar(car);
        String id = result.getStringExtra("id");
        assertEquals(USED_CAR, result.getStringExtra("name"));

        JSONObject saved = draft("8", id);
        // Three comma-separated codes, one for each level picked in fillUsedCar.
        assertEquals("B4,S41,M411", saved.getString("carType"));
        assertEquals(USED_CAR, saved.getString("carTypeName"));
        // The kind was picked at list position 1, but the value saved is "2"; list position and
        // stored code differ.
        assertEquals("2", saved.getString("carOption"));
        assertEquals("白色", saved.getString("colorName"));
        // pickDate was given month 2, which DatePickerDialog counts from 0, so it is saved as
        // March: 2019-03-05.
        assertEquals("2019-03-05", saved.getString("regdate"));
        assertEquals("3.5", saved.getString("kilometer"));
        assertEquals(VIN, saved.getString("carFrameCode"));
        assertEquals("皖A12345", saved.getString("carCardCode"));
        // Entries are '|'-separated; the first field names the uploaded object under project/, and
        // that object holds the text the camera was handed, so it contains the VIN.
        String licence = saved.getString("licenseImg").split("\\|")[0];
        assertTrue(new String(server.object("carhome", "project/" + licence), StandardCharsets.UTF_8).contains(VIN));
        // Seventeen fixed photo slots plus the two extra pictures make 19. Untaken slots are kept
        // as empty strings so each photo keeps its position: only slots 0 and 16 were
        // photographed, so photos[1] is "". Trailing slots 17 and 18 are not empty, so split keeps
        // all 19.
        String[] photos = saved.getString("videoImg").split(",");
        assertEquals(19, photos.length);
        // Each entry is name|lat|lng|address, and a camera photo takes the fix set in located().
        assertTrue(photos[0].endsWith(".jpg|31.82|117.23|合肥市蜀山区长江西路"));
        assertEquals("", photos[1]);
        assertEquals("o1.jpg|31.8|117.2|合肥", photos[17]);
        assertEquals("o2.jpg|31.8|117.2|合肥", photos[18]);
        assertEquals("reg.jpg|31.8|117.2|合肥", saved.getString("bookImg"));
        // The uploaded object is the file written in photograph, so it carries the label of what
        // the photo shows.
        byte[] uploaded = server.object("carhome", "project/" + photos[0].split("\\|")[0]);
        assertTrue(new String(uploaded, StandardCharsets.UTF_8).contains("正前"));

        // Opened again for this car, the draft fills the screen and is saved and returned unchanged.
        CarInfoActivity again = start(CarInfoActivity.class, carIntent(id));
        // The draft loads asynchronously, so the test waits for the model name before reading the
        // other fields.
        waitFor(() -> USED_CAR.equals(text(again, R.id.car_type)));
        assertEquals("二手车", text(again, R.id.car));
        assertEquals("已添加", text(again, R.id.valid));
        assertEquals(View.VISIBLE, again.findViewById(R.id.old_car_view).getVisibility());
        click(again, R.id.submit_btn);
        waitFor(again::isFinishing);
        assertEquals(id, shadowOf(again).getResultIntent().getStringExtra("id"));
        assertEquals(USED_CAR, shadowOf(again).getResultIntent().getStringExtra("name"));
        // Resubmitting without changes leaves the stored photo list exactly as it was.
        assertEquals(saved.getString("videoImg"), draft("8", id).getString("videoImg"));
    }

    @Test
    public void carIsRefusedUntilItsRequiredFieldsAreGiven() {
        CarInfoActivity car = start(CarInfoActivity.class, carIntent(null));
        // Checks run in a fixed order: the model first, then the registration date, then the
        // mileage, and each refusal names only the first missing field.
        click(car, R.id.submit_btn);
        assertEquals("请选择车型", lastToast());
        pickCarKind(car, 1);
        pickModelByVin(car);
        type(car, R.id.car_color, "黑色");
        click(car, R.id.submit_btn);
        assertEquals("请选择注册时间", lastToast());
        pickDate(car, R.id.reg_date_bar, 2019, 2, 5);
        pickDate(car, R.id.up_date_bar, 2019, 0, 9);
        // The toast reports more than a million kilometres for an entry of 120, while 3.5 is
        // accepted in fillUsedCar.
        type(car, R.id.gl_num, "120");
        click(car, R.id.submit_btn);
        assertEquals("你输入的行驶公里数大于100万公里啦！", lastToast());
        assertFalse(car.isFinishing());
        // None of the refusals wrote a draft.
        assertTrue(server.store().findAll("storage", "type", "8").isEmpty());
    }

    @Test
    public void vinSearchAndLicenceScanRefuseWhatTheyCannotRead() {
        SearceCarNumberActivity search = start(SearceCarNumberActivity.class, new Intent());
        // Ten characters are refused before any lookup is made.
        type(search, R.id.search_view, "LZWACAGA1K");
        click(search, R.id.search_btn);
        waitFor(() -> toastShown("车架号应为17位"));
        // Seventeen characters pass the length check, but this frame number has no model, so a
        // different toast is shown.
        type(search, R.id.search_view, "WDB1234567A123456");
        click(search, R.id.search_btn);
        waitFor(() -> toastShown("未查询到车型"));

        CarDrivingActivity licence = start(CarDrivingActivity.class, new Intent());
        // The picture holds no licence fields, so recognition fails. runUploads runs inside the
        // wait so queued uploads progress on each poll.
        takePhoto(licence, "这不是行驶证");
        waitFor(() -> { runUploads(); return "未识别到行驶证".equals(lastToast()); });
        // After a failed scan, submitting is refused and the screen stays open.
        click(licence, R.id.submit_btn);
        assertEquals("行驶证检测失败，请重新检测", lastToast());
        assertFalse(licence.isFinishing());
    }

    /** The Intent AddOrderActivity builds for the car of its order. */
    static Intent carIntent(String carId) {
        // A null carId means a new car; "tags" carries the two kind labels the kind list offers.
        return new Intent(CustomApplication.getCustomApplication(), CarInfoActivity.class)
                .putExtra("carId", carId).putExtra("tags", "新车,二手车");
    }

    /**
     * Enters a used car on the car screen through its pickers: the model list, dates and mileage, the
     * licence scanned with the camera, two of the 17 photos and two others, the registration book, the colour
     * picker and the prices; saves it and returns the screen's result.
     */
    static Intent fillUsedCar(CarInfoActivity car) {
        pickCarKind(car, 1);
        // The used-car section appears only after the used-car kind is picked.
        assertEquals(View.VISIBLE, car.findViewById(R.id.old_car_view).getVisibility());

        click(car, R.id.car_type_bar);
        // Item 1 opens the brand list; item 0 opens the frame-number search used in
        // pickModelByVin.
        chooseDialogItem(1); // 按车型查找
        CarTypeListActivity brands = start(CarTypeListActivity.class, nextStarted(car));
        ListView brandList = brands.findViewById(R.id.list_view);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        // Typing in the search box filters the brand list down to a single row.
        type(brands, R.id.search, "五菱");
        assertEquals(1, brandList.getAdapter().getCount());
        pick(brandList, 0);
        ListView seriesList = brands.findViewById(R.id.type_list);
        waitFor(() -> seriesList.getAdapter().getCount() == 1);
        assertEquals("五菱", text(brands, R.id.cart_type));
        pick(seriesList, 0);
        // Picking a series starts the model screen, and its intent is read from the brand screen.
        CarTypeItemActivity models = start(CarTypeItemActivity.class, nextStarted(brands));
        ListView modelList = models.findViewById(R.id.list_view);
        assertEquals(2, modelList.getAdapter().getCount());
        pick(modelList, 0);
        // No result is passed back here; the test waits until the car screen shows the chosen
        // model.
        waitFor(() -> USED_CAR.equals(text(car, R.id.car_type)));

        pickDate(car, R.id.reg_date_bar, 2019, 2, 5);
        pickDate(car, R.id.up_date_bar, 2019, 0, 9);
        type(car, R.id.gl_num, "3.5");

        click(car, R.id.valid_bar);
        Intent licenceIntent = nextStarted(car);
        CarDrivingActivity licence = start(CarDrivingActivity.class, licenceIntent);
        // The recognised fields are key=value lines. vin fills car_code_7 and registerDate fills
        // car_code_10 on the licence screen.
        takePhoto(licence, "plateNo=皖A12345", "vehicleType=小型普通客车", "owner=王五", "address=合肥市蜀山区",
                "useCharacter=非营运", "model=五菱牌LZW6450", "vin=" + VIN, "engineNo=L2B123456",
                "registerDate=2019-03-05", "issueDate=2019-03-05");
        waitFor(() -> { runUploads(); return VIN.equals(text(licence, R.id.car_code_7)); });
        assertEquals("2019-03-05", text(licence, R.id.car_code_10));
        click(licence, R.id.submit_btn);
        // The licence result is delivered by hand against the intent that started it; with a
        // different intent the car screen would not match the request.
        shadowOf(car).receiveResult(licenceIntent, Activity.RESULT_OK, shadowOf(licence).getResultIntent());
        assertEquals("已添加", text(car, R.id.valid));

        click(car, R.id.video_bar);
        Intent photosIntent = nextStarted(car);
        CarVideoNActivity photos = start(CarVideoNActivity.class, photosIntent);
        ListView photoList = photos.findViewById(R.id.list_view);
        // Row titles are numbered from 1, so row 0 reads "1、…".
        assertEquals("1、正前", ((TextView) photoList.getAdapter().getView(0, null, photoList).findViewById(R.id.video_title)).getText());
        photograph(photos, photoList, 0, "正前");
        // Position 16 is the seventeenth and last fixed slot; slot 0 and slot 16 are the only two
        // photographed.
        photograph(photos, photoList, 16, "人车合影");
        // Row 17 has its own bar for extra pictures. Its picker's answer is supplied directly as
        // "name|lat|lng|address" entries, which become the saved slots 17 and 18.
        photoList.getAdapter().getView(17, null, photoList).findViewById(R.id.video_18_bar).performClick();
        shadowOf(photos).receiveResult(nextStarted(photos), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("o1.jpg|31.8|117.2|合肥", "o2.jpg|31.8|117.2|合肥"))));
        click(photos, R.id.submit_btn);
        shadowOf(car).receiveResult(photosIntent, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        assertEquals("已添加", text(car, R.id.video));

        click(car, R.id.car_reg_bar);
        // The registration book picker's single entry is saved unchanged as bookImg.
        shadowOf(car).receiveResult(nextStarted(car), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("reg.jpg|31.8|117.2|合肥"))));

        click(car, R.id.car_color_bar);
        Intent colorIntent = nextStarted(car);
        CarColorActivity colors = start(CarColorActivity.class, colorIntent);
        ListView colorList = colors.findViewById(R.id.list_view);
        // The colour list loads six entries, and position 0 is saved as "白色".
        waitFor(() -> colorList.getAdapter().getCount() == 6);
        pick(colorList, 0);
        shadowOf(car).receiveResult(colorIntent, Activity.RESULT_OK, shadowOf(colors).getResultIntent());
        assertEquals("白色", text(car, R.id.car_color));

        // Both prices are required input to submit; the saved draft is not checked for them here.
        type(car, R.id.et_cheliangshoujia, "68000");
        type(car, R.id.et_kehushoufu, "20000");
        click(car, R.id.submit_btn);
        waitFor(car::isFinishing);
        // The screen finishes with RESULT_OK, and its result intent carries the draft key as "id".
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        return shadowOf(car).getResultIntent();
    }

    /** 车辆类型 from the dictionary list: 0 新车, 1 二手车. */
    static void pickCarKind(CarInfoActivity car, int position) {
        click(car, R.id.car_bar);
        Intent kindIntent = nextStarted(car);
        CarTActivity kinds = start(CarTActivity.class, kindIntent);
        ListView list = kinds.findViewById(R.id.list_view);
        // Waits for both dictionary entries to load, because picking earlier would hit an empty
        // list.
        waitFor(() -> list.getAdapter().getCount() == 2);
        pick(list, position);
        shadowOf(car).receiveResult(kindIntent, Activity.RESULT_OK, shadowOf(kinds).getResultIntent());
    }

    /** A used car's model found by its frame number. */
    static void pickModelByVin(CarInfoActivity car) {
        click(car, R.id.car_type_bar);
        chooseDialogItem(0); // 按车架号查找
        SearceCarNumberActivity search = start(SearceCarNumberActivity.class, nextStarted(car));
        type(search, R.id.search_view, VIN);
        click(search, R.id.search_btn);
        ListView list = search.findViewById(R.id.list_view);
        // The VIN matches exactly one model.
        waitFor(() -> list.getAdapter().getCount() == 1);
        pick(list, 0);
        waitFor(() -> USED_CAR.equals(text(car, R.id.car_type)));
    }

    /** Takes one of the 17 photos: the camera is handed a file naming what it shows. */
    private static void photograph(CarVideoNActivity photos, ListView list, int index, String what) {
        // Clicking the photo area of a row starts the camera.
        list.getAdapter().getView(index, null, list).findViewById(R.id.video_photo).performClick();
        takePhoto(photos, "photo=" + what);
        // The row's delete icon becomes visible once it holds a photo. Each poll also runs pending
        // uploads.
        waitFor(() -> { runUploads(); return list.getAdapter().getView(index, null, list).findViewById(R.id.video_del).getVisibility() == View.VISIBLE; });
    }

    /** Answers the camera the activity started: writes the picture file it asked for and returns RESULT_OK. */
    static void takePhoto(Activity activity, String... lines) {
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output path comes from the EXTRA_OUTPUT Uri the activity put in its camera request;
        // the text lines written there become the picture's content.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()), lines);
        // The data intent is null because the picture was written to EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Creates any missing parent folders and writes the lines joined by newlines in UTF-8. An
     * IOException is rethrown unchecked so callers need no throws clause.
     */
    static File write(File file, String... lines) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    static void pickDate(Activity activity, int bar, int year, int month, int day) {
        click(activity, bar);
        // The latest dialog is the one the bar click just opened.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    static void chooseDialogItem(int position) {
        // The chooser is the support-library AlertDialog; its item is clicked with the position as
        // both position and id.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** This user's draft of the type under the key, decoded as CloudStoreHttp reads it. */
    static JSONObject draft(String type, String key) {
        // Records are matched by key first, and then by type.
        for (JSONObject d : server.store().findAll("storage", "key", key)) {
            if (type.equals(d.getString("type"))) {
                // The stored value is Base64 of UTF-8 JSON.
                return JSON.parseObject(new String(Base64.getDecoder().decode(d.getString("value")), StandardCharsets.UTF_8));
            }
        }
        // Returns null when no record under this key has the given type.
        return null;
    }
}
