/*
 * Drives the order entry flow of AddOrderActivity end to end against the test server, logged in as
 * the dfim account with a location set. Each step screen is started from the intent the order
 * screen fired and filled through its views, and its result intent is handed back with
 * receiveResult. Screens not under test answer through drafts written straight into the server's
 * storage collection, or through a posted EventBus event. After submit, the test reads the stored
 * project and its uploaded files and checks the field mapping and the file categories. Helpers
 * write key=value text files into the cache directory for the scanning screens to read, and query
 * the uploaded file list by category.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;
import com.evlavik.carhome.ui.mvp.view.activity.ProductInfoGaiZaoActivity;
import com.sensetime.bankcard.BankCardActivity;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static com.evlavik.carhome.ui.dfim.CarInfoTest.VIN;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.pick;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.takePhoto;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.text;
import static com.evlavik.carhome.ui.dfim.CarInfoTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A DFIM files a new order from AddOrderActivity through its steps; the server stores the project. */
public class AddOrderTest extends AppTest {

    private static final String PHONE = "13912345678";
    /**
     * The same ID number goes into the scanned ID card, the liveness file and the driver licence
     * draft, so every part of the order names one person.
     */
    private static final String ID = "340104199005201234";

    @Before
    public void dfim() {
        loginAs("dfim");
        CarInfoTest.located();
    }

    @Test
    public void orderIsFiledThroughEachStepAndStoredByTheServer() {
        AddOrderActivity order = start(AddOrderActivity.class,
                new Intent(CustomApplication.getCustomApplication(), AddOrderActivity.class));
        // Next is refused until a dealer is chosen.
        click(order, R.id.next_btn);
        assertEquals("请选择进件经销商", lastToast());

        pickDealer(order);

        // Car
        click(order, R.id.car_bar);
        Intent carIntent = nextStarted(order);
        // fillUsedCar fills the car screen and returns its result intent; the car id in it must
        // reach the product screen as carId.
        Intent car = CarInfoTest.fillUsedCar(start(CarInfoActivity.class, carIntent));
        shadowOf(order).receiveResult(carIntent, Activity.RESULT_OK, car);
        assertEquals(CarInfoTest.USED_CAR, text(order, R.id.car_name));

        // Product: its screen (another job) saves the product as cloud draft 7 and answers with its id.
        click(order, R.id.cp_bar);
        Intent productIntent = nextStarted(order);
        assertEquals(ProductInfoGaiZaoActivity.class.getName(), productIntent.getComponent().getClassName());
        assertEquals(car.getStringExtra("id"), productIntent.getStringExtra("carId"));
        // The draft is stored under type 7 with key PRO-1, the same id that the product answer
        // below carries.
        putDraft("7", "PRO-1", product());
        shadowOf(order).receiveResult(productIntent, Activity.RESULT_OK, new Intent().putExtra("id", "PRO-1")
                .putExtra("name", "二手车36期标准方案").putExtra("productId", "CP2036").putExtra("price", "68000")
                .putExtra("timelimitname", "36期").putExtra("firstmoney", "20000"));
        assertEquals("二手车36期标准方案", text(order, R.id.cp_name));

        // ID card: the scanner's two pictures are read by the OCR stand-in.
        click(order, R.id.id_card_bar);
        Intent idIntent = nextStarted(order);
        CheckIdCardActivity idCard = start(CheckIdCardActivity.class, idIntent);
        // CheckIdCardActivity is given result code 1 here, not RESULT_OK; the two extras are paths
        // of key=value files written by file().
        shadowOf(idCard).receiveResult(nextStarted(idCard), 1, new Intent()
                .putExtra("carHomeFontImg", file("front.jpg", "name=张三", "sex=男", "nation=汉", "year=1990", "month=05",
                        "day=20", "address=安徽省合肥市蜀山区黄山路1号", "number=" + ID))
                .putExtra("carHomeBackImg", file("back.jpg", "authority=合肥市公安局蜀山分局", "timelimit=2015.06.01-2035.06.01")));
        // runUploads is called inside the condition, so each check lets pending uploads move on
        // until the office field fills.
        waitFor(() -> { runUploads(); return "合肥市公安局蜀山分局".equals(text(idCard, R.id.office)); });
        assertEquals(ID, text(idCard, R.id.card_code));
        // The birthday must read 1990-05-20, which agrees with both the year, month and day lines
        // and the ID number.
        assertEquals("1990-05-20", text(idCard, R.id.birthday));
        click(idCard, R.id.next_btn);
        shadowOf(order).receiveResult(idIntent, Activity.RESULT_OK, shadowOf(idCard).getResultIntent());
        assertEquals("已检测", text(order, R.id.id_card));

        // Bank card: scanned, the back photographed (a cancelled camera keeps the form), the bank picked.
        click(order, R.id.bank_card_bar);
        Intent bankIntent = nextStarted(order);
        CheckBankCardActivity bank = start(CheckBankCardActivity.class, bankIntent);
        Intent scan = nextStarted(bank);
        // The scanner is started from a copy of the intent the bank screen fired, with imagePath
        // pointing at the card file.
        BankCardActivity scanner = start(BankCardActivity.class, new Intent(scan)
                .putExtra("imagePath", file("card.jpg", "cardNumber=6217001234567890123", "bankName=建设银行")));
        answer(bank, scan, scanner);
        waitFor(() -> { runUploads(); return "6217001234567890123".equals(text(bank, R.id.bank_card)); });
        type(bank, R.id.bank_address, "合肥市政务区支行");
        click(bank, R.id.next_btn);
        // Next is refused while the back photo of the card is missing.
        assertEquals("请拍摄银行卡背面照片", lastToast());
        click(bank, R.id.card_back_img);
        // A cancelled camera returns a null Intent; the screen must stay open and keep the form.
        shadowOf(bank).receiveResult(nextStarted(bank), Activity.RESULT_CANCELED, null);
        assertTrue(!bank.isFinishing());
        click(bank, R.id.card_back_img);
        takePhoto(bank, "银行卡背面");
        // The tips view hiding marks the back photo as uploaded.
        waitFor(() -> { runUploads(); return bank.findViewById(R.id.tips).getVisibility() == View.GONE; });
        click(bank, R.id.bank_name_bar);
        ListView banks = ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.list_view);
        // Index 1 of the dialog's list is the bank name checked below and later sent as
        // holdBankName.
        pick(banks, 1);
        assertEquals("中国银行", text(bank, R.id.bank_name));
        click(bank, R.id.next_btn);
        shadowOf(order).receiveResult(bankIntent, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        assertEquals("已检测", text(order, R.id.bank_card));

        // Phone, by an SMS code.
        click(order, R.id.phone_bar);
        Intent phoneIntent = nextStarted(order);
        CheckPhoneActivity phone = start(CheckPhoneActivity.class, phoneIntent);
        type(phone, R.id.phone, PHONE);
        click(phone, R.id.send_btn);
        // The test server generates the SMS code; the test waits until one exists for this number
        // and then types it back.
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        type(phone, R.id.code, server.lastSmsCode(PHONE));
        click(phone, R.id.next_btn);
        waitFor(phone::isFinishing);
        shadowOf(order).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertEquals("已检测", text(order, R.id.phone));

        // Liveness: the detector hands back the face picture, the vendor stand-in scores it.
        click(order, R.id.user_bar);
        Intent noteIntent = nextStarted(order);
        LivenessNoteActivity note = start(LivenessNoteActivity.class, noteIntent);
        click(note, R.id.start_button);
        Intent detect = nextStarted(note);
        LivenessActivity detector = start(LivenessActivity.class, new Intent(detect)
                .putExtra("imagePath", file("face.jpg", "score=0.93", "faceId=FACE-77", "ide=" + ID)));
        answer(note, detect, detector);
        shadowOf(order).receiveResult(noteIntent, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        // runUploads inside the wait lets the face upload progress until the row reports the check
        // as done.
        waitFor(() -> { runUploads(); return "已检测".equals(text(order, R.id.user_name)); });

        // Customer photo: a cancelled camera puts the placeholder back on the photo button, not on its delete button.
        ImageButton photo = order.findViewById(R.id.user_img_btn);
        ImageButton delete = order.findViewById(R.id.del_img_btn);
        click(order, R.id.user_img_btn);
        shadowOf(order).receiveResult(nextStarted(order), Activity.RESULT_CANCELED, null);
        // After a cancel, the photo button's bitmap must come from R.mipmap.photo, while the
        // delete button keeps a different one.
        assertEquals(R.mipmap.photo, shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getCreatedFromResId());
        assertTrue(R.mipmap.photo != shadowOf(((BitmapDrawable) delete.getDrawable()).getBitmap()).getCreatedFromResId());
        click(order, R.id.user_img_btn);
        takePhoto(order, "客户半身合照");
        waitFor(() -> { runUploads(); return order.findViewById(R.id.del_img_btn).getVisibility() == View.VISIBLE; });
        click(order, R.id.user_img_btn);
        Intent viewer = nextStarted(order);
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        String shown = viewer.getStringArrayExtra("imgList")[0];
        // Once a photo exists, tapping it opens the viewer; the URL must lie under the server's
        // s3/carhome/project/ path and end in .jpg.
        assertTrue(shown, shown.startsWith(server.baseUrl() + "s3/carhome/project/") && shown.endsWith(".jpg"));

        // Submitting before the customer wizard has saved its steps is refused by the screen.
        click(order, R.id.next_btn);
        // Submitting shows a confirmation dialog, and confirm presses its positive button.
        confirm();
        waitFor(() -> toastShown("请完善客户信息"));
        // No project for the applicant's name may exist yet.
        assertTrue(server.store().findAll("projects", "name", "张三").isEmpty());

        // The customer wizard (another job) is opened for this order and saves its steps as drafts 9 to 15.
        click(order, R.id.user_info_bar);
        Intent wizard = nextStarted(order);
        assertEquals(PerfectUserActivity.class.getName(), wizard.getComponent().getClassName());
        // The order id the wizard receives keys the customer drafts; the type 6 draft under this
        // key must be gone after a successful submit.
        String orderId = wizard.getStringExtra("orderId");
        // Drafts of types 9, 10, 11, 12, 14 and 15 are written under that order id; no type 13
        // draft is written.
        putCustomerDrafts(orderId);

        click(order, R.id.next_btn);
        confirm();
        waitFor(order::isFinishing);
        assertEquals("报单提交成功", lastToast());
        assertNull(CarInfoTest.draft("6", orderId));

        List<JSONObject> projects = server.store().findAll("projects", "name", "张三");
        assertEquals(1, projects.size());
        JSONObject p = projects.get(0);
        assertEquals("10003", p.getString("userId"));
        assertEquals("D1", p.getString("status"));
        assertEquals("P001", p.getJSONObject("posDTO").getString("posCode"));
        JSONObject applicant = p.getJSONArray("personLst").getJSONObject(0);
        assertEquals("张三", applicant.getString("name"));
        assertEquals(ID, applicant.getString("IDE"));
        assertEquals(PHONE, applicant.getString("handset"));
        assertEquals("6217001234567890123", applicant.getString("bankCard"));
        assertEquals("中国银行", applicant.getString("holdBankName"));
        assertEquals("FACE-77", applicant.getString("faceId"));
        // houseCityId 440100 is the second part of the cityId "440000,440100" in draft 9.
        assertEquals("440100", applicant.getString("houseCityId"));
        JSONObject carSent = p.getJSONObject("car");
        assertEquals("B4", carSent.getString("carType"));
        assertEquals("M411", carSent.getString("carModel"));
        assertEquals(VIN, carSent.getString("chasisNum"));
        assertEquals("白色", carSent.getString("color"));
        assertEquals("CP2036", p.getJSONObject("apiProduct").getString("productCode"));
        assertEquals("2", p.getJSONArray("linkMankLst").getJSONObject(1).getString("type"));

        JSONArray files = p.getJSONArray("lst");
        // For the ID card front, upload returns only the name line, so this compares the
        // applicant's name.
        assertEquals("张三", upload(files, "SQRSFZ", "front"));
        assertTrue(upload(files, "SQRYHK", "back").contains("银行卡背面"));
        assertTrue(upload(files, "KHSBSZ2", null).contains("客户半身合照"));
        assertTrue(upload(files, "ZQ", null).contains("正前"));
        assertTrue(upload(files, "XSZ2", null).contains(VIN));
        assertEquals(2, count(files, "OTHER2", "ESCYX"));
        assertEquals(2, count(files, "SRZM", null));
        assertEquals(1, count(files, "CLDJZ2", null));
    }

    @Test
    public void passedCreditCheckFillsTheCustomer() {
        AddOrderActivity order = start(AddOrderActivity.class,
                new Intent(CustomApplication.getCustomApplication(), AddOrderActivity.class));
        click(order, R.id.user_bar);
        // Without an ID card the liveness row is refused, and the credit row first needs a dealer.
        assertEquals("请检测身份证", lastToast());
        click(order, R.id.ll_zhengxin_check);
        assertEquals("请选择进件经销商", lastToast());
        pickDealer(order);

        click(order, R.id.ll_zhengxin_check);
        Intent creditIntent = nextStarted(order);
        ZhengxinSelectorActivity credits = start(ZhengxinSelectorActivity.class, creditIntent);
        ListView list = credits.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The list first has to load, so the test waits for a non-empty list before it searches
        // down to one entry.
        type(credits, R.id.search_bar, "陈静");
        waitFor(() -> list.getAdapter().getCount() == 1);
        pick(list, 0);
        shadowOf(order).receiveResult(creditIntent, Activity.RESULT_OK, shadowOf(credits).getResultIntent());
        // The ID card row shows the chosen credit record as name(code).
        assertEquals("陈静(ZX0301)", text(order, R.id.id_card));
        assertEquals("已选择", text(order, R.id.tv_zhengxin_check));

        // Choosing a credit record leads to a saved order draft of type 6; its key is taken from
        // the first stored draft of that type.
        waitFor(() -> !server.store().findAll("storage", "type", "6").isEmpty());
        JSONObject draft = CarInfoTest.draft("6", server.store().findAll("storage", "type", "6").get(0).getString("key"));
        // The draft holds the dealer id P001 and the applicant fields of the chosen credit record.
        assertEquals("P001", draft.getString("companyId"));
        assertEquals("陈静", draft.getString("idCardName"));
        assertEquals("440104198806120025", draft.getString("idCardCode"));
        assertEquals("202403/zx0301-front.jpg", draft.getString("idCardFrontImg"));
    }

    @Test
    public void customerPhotoFromTheCloudFolderIsShownWithoutItsPlace() {
        // With IMAGECLOUD set to open, the photo button opens CloudStorageActivity.
        ACache.get(CustomApplication.getCustomApplication()).put(CacheConfig.IMAGECLOUD, CacheConfig.IMAGECLOUD_OPEN);
        AddOrderActivity order = start(AddOrderActivity.class,
                new Intent(CustomApplication.getCustomApplication(), AddOrderActivity.class));
        click(order, R.id.user_img_btn);
        assertEquals(CloudStorageActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        // The screen leaves its request as a sticky CloudFileEvent; removing it reads the request
        // and keeps it from reaching later subscribers.
        CloudFileEvent asked = EventBus.getDefault().removeStickyEvent(CloudFileEvent.class);
        // At most one picture is asked for.
        assertEquals(1, asked.getMaxSize());

        // The folder screen (another job) answers with the picture picked there.
        String url = server.baseUrl() + "s3/carhome/cloud/202612/khsbsz.jpg";
        DirectorResponseObjectData.RecordListBean image = new DirectorResponseObjectData.RecordListBean();
        image.setImageUrl(url);
        image.setImageLat("31.82");
        image.setImageLng("117.23");
        image.setAddress("合肥市蜀山区");
        CloudFileEvent picked = new CloudFileEvent();
        picked.setAction(0);
        // The reply copies the request's tag and uses action 0 with the one selected image.
        picked.setTag(asked.getTag());
        picked.setSelectImages(Collections.singletonList(image));
        EventBus.getDefault().post(picked);
        // The location fields are set on the image; the delete button turning visible marks the
        // picture as accepted.
        waitFor(() -> order.findViewById(R.id.del_img_btn).getVisibility() == View.VISIBLE);

        click(order, R.id.user_img_btn);
        // The viewer receives the cloud URL unchanged.
        assertEquals(url, nextStarted(order).getStringArrayExtra("imgList")[0]);
    }

    /**
     * Opens the dealer picker, waits for more than one dealer to load, and searches until exactly
     * one remains. It then feeds the pick back to the order screen, which must show that dealer's
     * name.
     */
    private static void pickDealer(AddOrderActivity order) {
        click(order, R.id.pos_bar);
        Intent posIntent = nextStarted(order);
        PosSelectorActivity dealers = start(PosSelectorActivity.class, posIntent);
        ListView dealerList = dealers.findViewById(R.id.list_view);
        waitFor(() -> dealerList.getAdapter().getCount() > 1);
        type(dealers, R.id.search_bar, "广州顺达");
        waitFor(() -> dealerList.getAdapter().getCount() == 1);
        pick(dealerList, 0);
        shadowOf(order).receiveResult(posIntent, Activity.RESULT_OK, shadowOf(dealers).getResultIntent());
        assertEquals("广州顺达汽车销售有限公司", text(order, R.id.pos_name));
    }

    /**
     * Presses the positive button of the most recent dialog, which in this file is the submit
     * confirmation.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Writes the key=value lines into a cache file through CarInfoTest.write and returns its path,
     * the form the scanner intents take as imagePath.
     */
    private static String file(String name, String... lines) {
        return write(new File(CustomApplication.getCustomApplication().getCacheDir(), name), lines).getPath();
    }

    /** The text of the uploaded file of this category (and direction), or for the ID card its name line. */
    private static String upload(JSONArray files, String category, String direction) {
        // Returns the first match only, and null when no file has the category (and direction).
        // The bytes come from the server's carhome bucket under project/ followed by fileUrl.
        for (int i = 0; i < files.size(); i++) {
            JSONObject f = files.getJSONObject(i);
            if (category.equals(f.getString("category")) && (direction == null || direction.equals(f.getString("direction")))) {
                String text = new String(server.object("carhome", "project/" + f.getString("fileUrl")), StandardCharsets.UTF_8);
                // A file starting with name= is the ID card front, so only the first line is
                // returned, minus its 5-character prefix. For example, "name=X\nsex=Y" gives "X".
                return text.startsWith("name=") ? text.split("\n")[0].substring(5) : text;
            }
        }
        return null;
    }

    /**
     * Counts the files of a category, also matching type when type is not null.
     */
    private static int count(JSONArray files, String category, String type) {
        int n = 0;
        for (int i = 0; i < files.size(); i++) {
            JSONObject f = files.getJSONObject(i);
            if (category.equals(f.getString("category")) && (type == null || type.equals(f.getString("type")))) {
                n++;
            }
        }
        return n;
    }

    /** A cloud draft as the screens save it: Base64 of the JSON text, per user, type and key. */
    private static void putDraft(String type, String key, JSONObject value) {
        JSONObject d = new JSONObject();
        d.put("userId", "10003");
        d.put("type", type);
        d.put("key", key);
        d.put("value", Base64.getEncoder().encodeToString(value.toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.store().add("storage", d);
    }

    private static JSONObject json(String... pairs) {
        // A LinkedHashMap keeps the keys in insertion order. Arguments come as key, value pairs,
        // and an odd count throws ArrayIndexOutOfBoundsException at the last key.
        JSONObject o = new JSONObject(new java.util.LinkedHashMap<String, Object>());
        for (int i = 0; i < pairs.length; i += 2) {
            o.put(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static JSONObject product() {
        // The uuid, productId and names here match the extras of the product answer.
        return json("uuid", "PRO-1", "carSellingPrice", "68000", "paymentId", "3002", "paymentName", "30%", "payTypeId", "1",
                "payTypeName", "等额本息", "timeLimitId", "36", "timeLimitName", "36期", "insuranceId", "0", "insuranceName", "否",
                "insuranceFee", "0", "jpId", "0", "jpName", "0", "gpsMoney", "1500", "firstMoney", "20000",
                "productName", "二手车36期标准方案", "timeNum", "36", "firstPayMoney", "1480.50", "monthMoney", "1480.50",
                "level", "A", "levelId", "L1", "productId", "CP2036", "capitalSource", "ZJ01", "GPSFeeCode", "G1");
    }

    /** The customer steps as PerfectUserActivity and its step screens save them for this order. */
    private static void putCustomerDrafts(String orderId) {
        // Draft 9 carries the home city ids that are later checked as houseCityId.
        putDraft("9", orderId, json("uuid", orderId, "eduId", "5301", "eduName", "本科", "marriageId", "321", "marriageName", "未婚",
                "cityId", "440000,440100", "areaId", "440104", "areaName", "越秀区", "address", "黄山路1号", "liveMonth", "36",
                "owner", "自有", "ownerId", "5501", "houseTel", "", "standbyHandSet", ""));
        putDraft("10", orderId, json("uuid", orderId, "name", "张父", "phone", "13800001111", "relationId", "6101",
                "relationName", "父母", "standbyHandSet", ""));
        putDraft("11", orderId, json("uuid", orderId, "workName", "合肥某科技公司", "workNatureId", "4901", "workNatureName", "制造业",
                "workTypeId", "4801", "workTypeName", "个人", "workCityId", "440000,440100", "workAreaId", "440106",
                "workAreaName", "越秀区", "workAddress", "望江西路2号", "workTel", "0551-65551234", "workMonth", "24",
                "workIncome", "8000"));
        putDraft("12", orderId, json("uuid", orderId, "name", "李同事", "phone", "13800002222", "relationId", "6201",
                "relationName", "同事", "guarantee", "否"));
        putDraft("14", orderId, json("uuid", orderId, "name", "张三", "relationId", "6001", "relationName", "本人",
                "driverTypeId", "C1", "driverTypeName", "C1", "driverCode", ID, "inDate", "2012-07-01", "carType", "C1",
                "dateLimit", "2018-07-01至2028-07-01", "docCode", "340100123456", "frontImg", "jz-front.jpg",
                "backImg", "jz-back.jpg", "frontImgLocation", "31.82|117.23|合肥", "backImgLocation", "31.82|117.23|合肥"));
        putDraft("15", orderId, json("uuid", orderId, "houseRegDoc", "hk1.jpg", "marriageDoc", "", "incomeDoc", "sr1.jpg||sr2.jpg",
                "bankDoc", "", "homeDoc", "", "jiafangDoc", "", "creditDoc", "", "elseDoc", "",
                "cjhysfzhyDoc", "cj1.jpg|31.82|117.23|合肥", "recommendPhone", "", "remark", "老客户介绍"));
    }
}
