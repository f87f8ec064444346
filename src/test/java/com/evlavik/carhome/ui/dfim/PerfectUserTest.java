/*
 * Runs the customer-information wizard against the test server's draft storage. seedOrder logs in
 * and stores the type 6 order draft and the type 8 car draft that the wizard's screens read.
 * save() and draft() write and read drafts as Base64 of UTF-8 JSON, keyed by ORDER for the order's
 * steps, and each screen keeps its step as its own draft type from 9 to 15. pick() starts a
 * dictionary picker, chooses an entry and hands the result back; pickArea() sets the region
 * wheels. scanCard() and photo() write the image file the app named and report success, after
 * which runUploads sends it. The tests fill every step and reopen each screen from its draft, take
 * the unmarried branch, check refused input, and check a spouse card that cannot be read.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer wizard from PerfectUserActivity, its drafts (types 9 to 15) and its pickers. */
public class PerfectUserTest extends AppTest {

    /**
     * Both the key of the order's drafts and the orderId extra; the car draft is keyed by the
     * carId stored in it instead.
     */
    private static final String ORDER = "order-j7";

    @Test
    public void fillsEveryStepAndFindsItAgain() throws Exception {
        // The drafts must exist before any wizard screen starts, because each screen reads the
        // order from them.
        seedOrder();
        PerfectUserActivity perfect = start(PerfectUserActivity.class, orderIntent(PerfectUserActivity.class));

        // Customer: married, so the spouse form follows.
        click(perfect, R.id.user_info_bar);
        OrderUserActivity user = start(OrderUserActivity.class, nextStarted(perfect));
        // The name comes pre-filled from the order draft's idCardName.
        waitText(user, R.id.name, "张三");
        pick(user, R.id.education_bar, "本科");
        pick(user, R.id.marriage_bar, "已婚");
        click(user, R.id.area_bar);
        // Wheel indices 1, 0, 1 come back as the province-city-area text asserted when the screen
        // is reopened below.
        pickArea(1, 0, 1);
        type(user, R.id.address, "岳麓大道1号");
        type(user, R.id.live_month, "5");
        pick(user, R.id.jurisdiction_bar, "自有住房");
        type(user, R.id.house_tel, "0731-8888888");
        click(user, R.id.next_btn);
        // Next opens a selector first; its top action finishes it with a result, and answer hands
        // that result back so the type 9 draft is written.
        Intent zxRequest = nextStarted(user);
        ZhengxinSelectorActivity zx = start(ZhengxinSelectorActivity.class, zxRequest);
        click(zx, R.id.top_action_btn);
        answer(user, zxRequest, zx);
        JSONObject d9 = draft("9");
        // The draft stores the picked entries' dictionary ids, and cityId joins the province and
        // city ids with a comma.
        assertEquals("320", d9.getString("marriageId"));
        assertEquals("704", d9.getString("eduId"));
        assertEquals("430000,430100", d9.getString("cityId"));
        assertEquals("430104", d9.getString("areaId"));
        assertEquals("91301", d9.getString("ownerId"));

        // A married customer leads to the spouse screen; the unmarried test shows the other
        // branch.
        OrderSpouseActivity spouse = start(OrderSpouseActivity.class, nextStarted(user));
        // The spouse screen opens on a dialog whose 去选择 button starts the photo picker that
        // scanCard answers.
        dialogButton("去选择");
        // The card text becomes the cropped picture's bytes, and the fields it lists are what the
        // screen is then expected to show.
        scanCard(spouse, "name=李梅\nsex=女\nnation=汉\nyear=1992\nmonth=3\nday=8\naddress=长沙市岳麓区\nnumber=430104199203080022");
        waitText(spouse, R.id.id_card, "430104199203080022");
        click(spouse, R.id.card_back_img);
        scanCard(spouse, "authority=长沙市公安局\ntimelimit=2020.01.01-2040.01.01");
        waitText(spouse, R.id.valid_date, "2020.01.01-2040.01.01");
        type(spouse, R.id.phone, "13700137000");
        pick(spouse, R.id.education_bar, "大专");
        click(spouse, R.id.live_area_bar);
        pickArea(1, 0, 0);
        type(spouse, R.id.live_address, "芙蓉路2号");
        click(spouse, R.id.house_reg_area_bar);
        pickArea(1, 0, 1);
        type(spouse, R.id.work_name, "长沙银行");
        pick(spouse, R.id.work_nature_bar, "个人");
        pick(spouse, R.id.work_type_bar, "金融");
        click(spouse, R.id.work_area_bar);
        pickArea(0, 0, 1);
        type(spouse, R.id.work_address, "天河路3号");
        type(spouse, R.id.work_tel, "020-6666666");
        type(spouse, R.id.work_month, "4");
        type(spouse, R.id.work_income, "9000");
        click(spouse, R.id.submit_btn);
        waitFor(spouse::isFinishing);
        JSONObject d10 = draft("10");
        assertEquals("李梅", d10.getString("name"));
        assertEquals("长沙市公安局", d10.getString("office"));
        // The birthday joins year, month and day without zero padding, so 1992, 3 and 8 give
        // "1992-3-8".
        assertEquals("1992-3-8", d10.getString("birthday"));
        assertEquals("440000,440100", d10.getString("workCityId"));
        assertTrue(d10.getString("cardBackPath").endsWith(".jpg"));
        waitText(perfect, R.id.user_info, "已完善");

        // Work, its contact and the guarantor.
        click(perfect, R.id.work_info_bar);
        OrderUserWorkActivity work = start(OrderUserWorkActivity.class, nextStarted(perfect));
        type(work, R.id.work_name, "湖南建工");
        pick(work, R.id.zhiye_type_bar, "经理");
        pick(work, R.id.work_nature_bar, "企业主");
        pick(work, R.id.work_type_bar, "制造业");
        click(work, R.id.work_area_bar);
        pickArea(0, 1, 0);
        type(work, R.id.work_address, "福田路4号");
        type(work, R.id.work_tel, "0755-1234567");
        type(work, R.id.work_month, "6");
        type(work, R.id.work_income, "15000");
        click(work, R.id.next_btn);
        OrderUserWorkContactsActivity contacts = start(OrderUserWorkContactsActivity.class, nextStarted(work));
        type(contacts, R.id.name, "王同事");
        type(contacts, R.id.phone, "13600136000");
        pick(contacts, R.id.work_relation_bar, "同事");
        click(contacts, R.id.guarantee_bar);
        // The guarantee bar shows a list dialog, which showing(null) finds; choosing item 0 is
        // stored as 是.
        shadowOf(showing(null)).clickOnItem(0);
        click(contacts, R.id.next_btn);
        GuaranteeInfoActivity guarantee = start(GuaranteeInfoActivity.class, nextStarted(contacts));
        type(guarantee, R.id.name, "赵担保");
        type(guarantee, R.id.phone, "13500135000");
        type(guarantee, R.id.id_card, "440106198001010011");
        click(guarantee, R.id.live_area_bar);
        pickArea(0, 0, 1);
        type(guarantee, R.id.live_address, "天河北路5号");
        pick(guarantee, R.id.relation_bar, "朋友");
        click(guarantee, R.id.submit_btn);
        waitFor(guarantee::isFinishing);
        // Work is stored as type 11, the contact as type 12 and the guarantor as type 13.
        assertEquals("5003", draft("11").getString("workJobId"));
        assertEquals("440000,440300", draft("11").getString("workCityId"));
        assertEquals("是", draft("12").getString("guarantee"));
        assertEquals("90706", draft("12").getString("relationId"));
        assertEquals("440106", draft("13").getString("areaId"));
        waitText(perfect, R.id.work_info, "已完善");

        // Driver and licence.
        click(perfect, R.id.driver_info_bar);
        OrderUserDriverActivity driver = start(OrderUserDriverActivity.class, nextStarted(perfect));
        type(driver, R.id.name, "张三");
        pick(driver, R.id.relation_bar, "配偶");
        pick(driver, R.id.type_bar, "C1");
        click(driver, R.id.next_btn);
        OrderUserDriverInfoActivity licence = start(OrderUserDriverInfoActivity.class, nextStarted(driver));
        // The licence screen opens on a dialog whose 去拍摄 button starts the camera that photo
        // answers.
        dialogButton("去拍摄");
        photo(licence, "licenseNumber=430104198801010011\nissueDate=2008-06-01\ntype=C1\nvalidDate=2028-06-01");
        // The licence number appears only once the front picture has been uploaded.
        runUploads();
        waitText(licence, R.id.code, "430104198801010011");
        type(licence, R.id.doc_code, "4301000001");
        click(licence, R.id.card_back_img);
        photo(licence, "licence back");
        // tips_2 is hidden once the back picture is in place.
        waitFor(() -> licence.findViewById(R.id.tips_2).getVisibility() == View.GONE);
        click(licence, R.id.submit_btn);
        runUploads();
        waitFor(licence::isFinishing);
        JSONObject d14 = draft("14");
        assertEquals("2028-06-01", d14.getString("dateLimit"));
        assertEquals("100005", d14.getString("driverTypeId"));
        // The uploaded bytes sit in the carhome bucket under "project/" plus the stored backImg,
        // and they match what was written.
        assertEquals("licence back", new String(server.object("carhome", "project/" + d14.getString("backImg")), StandardCharsets.UTF_8));
        waitText(perfect, R.id.driver_info, "已完善");

        // Income papers, the note and the recommender, then leave.
        click(perfect, R.id.income_bar);
        // The income screen's result is given directly. The entry is path|lat|lng|place, and the
        // draft keeps only the path as incomeDoc.
        shadowOf(perfect).receiveResult(nextStarted(perfect), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("202401/a.jpg|28.1|112.9|长沙"))));
        click(perfect, R.id.note_bar);
        Intent noteRequest = nextStarted(perfect);
        AddOrderNoteActivity note = start(AddOrderNoteActivity.class, noteRequest);
        type(note, R.id.note_info, "客户下午方便");
        click(note, R.id.submit_btn);
        answer(perfect, noteRequest, note);
        // The note is stored in the type 15 draft, and the wait lasts until that draft exists with
        // the text.
        waitFor(() -> draft("15") != null && "客户下午方便".equals(draft("15").getString("remark")));
        type(perfect, R.id.phone, "13900139000");
        click(perfect, R.id.submit_btn);
        // Submitting adds the recommender's phone to the type 15 draft and finishes the wizard.
        waitFor(() -> "13900139000".equals(draft("15").getString("recommendPhone")));
        assertEquals("202401/a.jpg", draft("15").getString("incomeDoc"));
        assertTrue(perfect.isFinishing());

        // Back again: every step comes back from the drafts.
        PerfectUserActivity again = start(PerfectUserActivity.class, orderIntent(PerfectUserActivity.class));
        waitText(again, R.id.driver_info, "已完善");
        assertText(again, R.id.user_info, "已完善");
        assertText(again, R.id.work_info, "已完善");
        assertText(again, R.id.income_info, "已完善");
        assertText(again, R.id.note_info, "已添加");
        assertText(again, R.id.phone, "13900139000");
        user = start(OrderUserActivity.class, orderIntent(OrderUserActivity.class));
        waitText(user, R.id.education, "本科");
        assertText(user, R.id.marriage, "已婚");
        assertText(user, R.id.area, "湖南省-长沙市-岳麓区");
        assertText(user, R.id.jurisdiction, "自有住房");
        assertText(user, R.id.house_tel, "0731-8888888");
        spouse = start(OrderSpouseActivity.class, orderIntent(OrderSpouseActivity.class));
        waitText(spouse, R.id.name, "李梅");
        assertText(spouse, R.id.house_reg_area, "湖南省-长沙市-岳麓区");
        assertText(spouse, R.id.work_type, "金融");
        assertText(spouse, R.id.work_income, "9000");
        work = start(OrderUserWorkActivity.class, orderIntent(OrderUserWorkActivity.class));
        waitText(work, R.id.work_name, "湖南建工");
        assertText(work, R.id.zhiye_type, "经理");
        assertText(work, R.id.work_area, "广东省-深圳市-福田区");
        contacts = start(OrderUserWorkContactsActivity.class, orderIntent(OrderUserWorkContactsActivity.class));
        waitText(contacts, R.id.name, "王同事");
        assertText(contacts, R.id.guarantee, "是");
        guarantee = start(GuaranteeInfoActivity.class, orderIntent(GuaranteeInfoActivity.class));
        waitText(guarantee, R.id.relation, "朋友");
        assertText(guarantee, R.id.live_area, "广东省-广州市-天河区");
        driver = start(OrderUserDriverActivity.class, orderIntent(OrderUserDriverActivity.class));
        waitText(driver, R.id.type, "C1");
        assertText(driver, R.id.relation, "配偶");
    }

    @Test
    public void unmarriedCustomerGivesFamilyContact() {
        seedOrder();
        // Every listed key starts as an empty string, and putAll then overwrites the ones given
        // values.
        JSONObject customer = blank("eduId eduName cityId areaId areaName address liveMonth owner ownerId houseTel standbyHandSet");
        // fastjson accepts the unquoted keys and single-quoted strings used here.
        customer.putAll(JSON.parseObject("{eduId:'703',eduName:'大专',cityId:'440000,440100',areaId:'440104',"
                + "areaName:'广东省-广州市-越秀区',address:'中山路1号',liveMonth:'3',owner:'租房',ownerId:'91303',houseTel:'020-1111111'}"));
        save("9", ORDER, customer);
        OrderUserActivity user = start(OrderUserActivity.class, orderIntent(OrderUserActivity.class));
        waitText(user, R.id.address, "中山路1号");
        pick(user, R.id.marriage_bar, "未婚");
        click(user, R.id.next_btn);
        Intent next = nextStarted(user);
        // Choosing 未婚 leads to the family-contact screen instead of the spouse screen.
        assertEquals(OrderUserFamilyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("319", draft("9").getString("marriageId"));
        assertEquals("租房", draft("9").getString("owner"));
        OrderUserFamilyActivity family = start(OrderUserFamilyActivity.class, next);
        type(family, R.id.name, "张父");
        type(family, R.id.phone, "13300133000");
        pick(family, R.id.relation_bar, "父母");
        click(family, R.id.submit_btn);
        waitFor(family::isFinishing);
        assertEquals("11001", draft("10").getString("relationId"));
        assertEquals("张父", draft("10").getString("name"));

        // A car draft that lacks a key: the steps after it still come back.
        server.store().remove("storage", d -> "car-j7".equals(d.getString("key")));
        save("8", "car-j7", blank("uuid username"));
        waitText(start(PerfectUserActivity.class, orderIntent(PerfectUserActivity.class)), R.id.user_info, "已完善");

        // An order without a car: AddOrderActivity's draft has no carId key. The steps still come back.
        JSONObject order = draft("6");
        order.remove("carId");
        server.store().remove("storage", d -> ORDER.equals(d.getString("key")) && "6".equals(d.getString("type")));
        save("6", ORDER, order);
        waitText(start(PerfectUserActivity.class, orderIntent(PerfectUserActivity.class)), R.id.user_info, "已完善");
    }

    @Test
    public void requiredFieldsAreRefused() {
        seedOrder();
        OrderUserActivity user = start(OrderUserActivity.class, orderIntent(OrderUserActivity.class));
        waitText(user, R.id.name, "张三");
        pick(user, R.id.marriage_bar, "已婚");
        type(user, R.id.address, "岳麓大道1号");
        click(user, R.id.next_btn);
        // Of the fields left empty, the first refusal shown is for education.
        assertEquals("请选择学历", lastToast());

        OrderUserWorkContactsActivity contacts = start(OrderUserWorkContactsActivity.class, orderIntent(OrderUserWorkContactsActivity.class));
        type(contacts, R.id.name, "王同事");
        // A seven-digit phone is refused as badly formed.
        type(contacts, R.id.phone, "1360013");
        click(contacts, R.id.next_btn);
        assertEquals("手机号格式错误", lastToast());

        GuaranteeInfoActivity guarantee = start(GuaranteeInfoActivity.class, orderIntent(GuaranteeInfoActivity.class));
        type(guarantee, R.id.name, "赵担保");
        type(guarantee, R.id.phone, "13500135000");
        type(guarantee, R.id.id_card, "440106198001010011");
        type(guarantee, R.id.live_address, "天河北路5号");
        click(guarantee, R.id.submit_btn);
        assertEquals("请选择居住地区", lastToast());

        waitFor(() -> true);
        // After the refusals, no draft was written and neither screen started another.
        assertNull(draft("9"));
        assertNull(draft("12"));
        assertNull(draft("13"));
        assertNull(shadowOf(user).getNextStartedActivity());
        assertNull(shadowOf(guarantee).getNextStartedActivity());
    }

    @Test
    public void spouseCardThatCannotBeReadIsRefused() throws Exception {
        seedOrder();
        OrderSpouseActivity spouse = start(OrderSpouseActivity.class, orderIntent(OrderSpouseActivity.class));
        dialogButton("去选择");
        Intent picker = nextStarted(spouse);
        // The picker returns the chosen file's path in the "select_result" list.
        shadowOf(spouse).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(file(spouse, "picked.jpg", "uncropped").getPath()))));
        // When the crop step returns UCrop.RESULT_ERROR, the screen shows a toast and sets no card
        // picture.
        shadowOf(spouse).receiveResult(nextStarted(spouse), UCrop.RESULT_ERROR, new Intent());
        assertEquals("裁剪失败", lastToast());

        click(spouse, R.id.card_front_img);
        // Content that cannot be read as a card gives a toast and leaves the name empty.
        scanCard(spouse, "a photo of a wall");
        waitFor(() -> toastShown("未能识别身份证信息"));
        assertEquals("", ((TextView) spouse.findViewById(R.id.name)).getText().toString());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private Intent orderIntent(Class<?> screen) {
        // The component is named through the app's package, and the screen reads which order it
        // belongs to from orderId.
        return new Intent().setClassName("com.evlavik.carhome", screen.getName()).putExtra("orderId", ORDER);
    }

    /** The order and car drafts AddOrderActivity leaves (types 6 and 8) for a logged-in DFIM. */
    private void seedOrder() {
        loginAs("dfim");
        // The order draft carries all these keys, empty except for the few set below.
        JSONObject order = blank("uuid companyId companyName posId carName productId productName videoPath score idCardSex "
                + "idCardBirthday idCardAddress idCardCode idCardOrg idCardDate idCardFrontImg idCardBackImg bankName bankAddress "
                + "bankCard bankCardFrontImg bankCardBackImg userImg");
        order.put("uuid", ORDER);
        // carId links the order to the car draft saved under that key.
        order.put("carId", "car-j7");
        order.put("idCardName", "张三");
        order.put("idCardCation", "汉族");
        order.put("phone", "13800138000");
        save("6", ORDER, order);
        save("8", "car-j7", blank("uuid username carType carEvaluateId carTypeName colorId colorName carOption carOptionName "
                + "regdate update kilometer videoImg"));
    }

    private static JSONObject blank(String keys) {
        JSONObject o = new JSONObject();
        for (String k : keys.split(" ")) {
            o.put(k, "");
        }
        return o;
    }

    private void save(String type, String key, JSONObject value) {
        // Drafts are owned by dfim's userId from the store, whoever is logged in at the time.
        String userId = server.store().find("users", "userName", "dfim").getString("userId");
        JSONObject d = new JSONObject();
        d.put("userId", userId);
        d.put("type", type);
        d.put("key", key);
        // JSON, then UTF-8 bytes, then Base64: the inverse of draft().
        d.put("value", Base64.getEncoder().encodeToString(value.toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.store().add("storage", d);
    }

    /** The server's draft of this type for the order, decoded, or null. */
    private static JSONObject draft(String type) {
        // Only drafts keyed by ORDER are searched, so the car draft is never returned. The first
        // one of the given type wins, and null means the step was never stored.
        for (JSONObject d : server.store().findAll("storage", "key", ORDER)) {
            if (type.equals(d.getString("type"))) {
                return JSON.parseObject(new String(Base64.getDecoder().decode(d.getString("value")), StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    /** Taps a selector row, lets the dictionary picker it opens load, taps the entry and hands the result back. */
    private static void pick(Activity caller, int bar, String name) {
        click(caller, bar);
        Intent started = nextStarted(caller);
        // The picker is started as whatever class the Intent names.
        Activity picker = start(startedClass(started), started);
        ListView list = (ListView) picker.findViewById(R.id.list_view);
        // Dictionary entries load after start, so the test waits until there is at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Matches item_txt exactly, so a name that is only part of an entry is not chosen.
            if (name.equals(((TextView) row.findViewById(R.id.item_txt)).getText().toString())) {
                list.performItemClick(row, i, i);
                // Hands the picker's result back to the caller, then stops at the first match.
                answer(caller, started, picker);
                return;
            }
        }
        // Fails naming the picker screen when the entry is not in its list.
        throw new AssertionError(name + " not offered by " + started.getComponent().getShortClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startedClass(Intent intent) {
        try {
            // The cast is unchecked; the Intent is assumed to name an Activity subclass.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The region picker dialog: sets the three wheels and presses 确定. */
    private static void pickArea(int province, int city, int area) {
        // The region dialog is recognized by the 确定 text of its positive button.
        AlertDialog dialog = showing("确定");
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        // Tree order gives the wheels as province, city, area; setValue does not notify the
        // picker's listeners.
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(area);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The newest showing AlertDialog whose positive button reads text (a list dialog when text is null). */
    private static AlertDialog showing(String text) {
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks the shown dialogs from newest to oldest, so the latest matching one wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d instanceof AlertDialog && d.isShowing()) {
                    AlertDialog a = (AlertDialog) d;
                    View b = a.getButton(DialogInterface.BUTTON_POSITIVE);
                    // A null text selects any list dialog (one with a ListView); otherwise the
                    // positive button's text must match exactly.
                    if (text == null ? a.getListView() != null
                            : b instanceof TextView && text.equals(((TextView) b).getText().toString())) {
                        found[0] = a;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    private static void dialogButton(String text) {
        showing(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Spouse ID side: the picked photo, its crop (UCrop writes the card picture) and the upload. */
    private static void scanCard(Activity spouse, String card) throws Exception {
        // The picker was started by the dialog button or by the card image's click, before this
        // call.
        Intent picker = nextStarted(spouse);
        File picked = file(spouse, "picked.jpg", "uncropped");
        shadowOf(spouse).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        Intent crop = nextStarted(spouse);
        // The app names the crop's output file through UCrop.EXTRA_OUTPUT_URI, and the card
        // content is written there as the cropped picture.
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        write(new File(out.getPath()), card);
        // UCrop leaves the output in the file, so an empty result Intent is enough.
        shadowOf(spouse).receiveResult(crop, Activity.RESULT_OK, new Intent());
        runUploads();
    }

    /** The camera writes the picture to the file the app named, then reports RESULT_OK. */
    private static void photo(Activity activity, String content) throws Exception {
        Intent camera = nextStarted(activity);
        // The app passes the target file in MediaStore.EXTRA_OUTPUT, and the picture content goes
        // there.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()), content);
        // Null data, because the picture is already in the named file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    private static File file(Activity activity, String name, String content) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        write(f, content);
        return f;
    }

    private static void write(File f, String content) throws Exception {
        // The result of mkdirs is ignored; if the directory cannot be made, the stream below fails
        // instead.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void waitText(Activity a, int id, String text) {
        waitFor(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    private static void assertText(Activity a, int id, String text) {
        assertEquals(text, ((TextView) a.findViewById(id)).getText().toString());
    }
}
