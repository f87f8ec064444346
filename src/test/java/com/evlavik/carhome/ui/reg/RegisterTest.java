/*
 * Runs the registration screens end to end against the test server, with Robolectric activities
 * opened by hand. Each screen is built with the intent its predecessor fired, and `answer` hands a
 * finished screen back for the request that launched it. The long test goes from account creation
 * through ID scan, phone check, work details and liveness to DFIMActivity's submit, then checks
 * the stored registration field by field. The other two tests cover ID data typed in without a
 * scan, which is saved to the local database, and a returned DFIM that resubmits with local data
 * seeded by the test.
 */
package com.evlavik.carhome.ui.reg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.baidu.BaiduLocationTool;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.IDCard;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.base.WorkInfo;
import com.evlavik.carhome.db.manager.IdCardManager;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.db.manager.WorkInfoManager;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.ui.LoginActivity;
import com.evlavik.carhome.ui.SetUsernameActivity;
import com.evlavik.carhome.ui.dfim.CityAreaActivity;
import com.evlavik.carhome.ui.dfim.CompanyListActivity;
import com.evlavik.carhome.ui.dfim.DFIMActivity;
import com.evlavik.carhome.widget.listview.SortModel;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import carhome.server.RegisterApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A new DFIM registers and walks the three-step wizard up to review. */
public class RegisterTest extends AppTest {

    /**
     * Controllers of the activities opened by this test, kept so that closeScreens can take each
     * one down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void placeAndPermissions() {
        // Fixes the location the tests report, including city code 440100, which the wizard's area
        // and company steps wait for.
        locatedAt("lat", "23.13", "lng", "113.32", "province", "广东省", "city", "广州市", "cityCode", "440100");
        // Grants the camera, storage and location permissions the wizard asks for, so no
        // permission prompt interrupts the flow.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Pauses, stops and destroys every screen in the order Android would, so no activity
            // stays resumed into the next test.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // the method returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static String file(String name, byte[] content) throws Exception {
        // The file gets the given name as its prefix and a suffix chosen by the name's ending:
        // "front.png" gets ".png" and "face.jpg" gets ".jpg".
        File f = File.createTempFile(name, name.endsWith("png") ? ".png" : ".jpg");
        Files.write(f.toPath(), content);
        return f.getPath();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the given row of a list once its rows have loaded. */
    private static void pick(Activity a, int listId, int row) {
        ListView list = a.findViewById(listId);
        // Waits until the adapter holds more than `row` items; row 1, for example, needs at least
        // two rows loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        // Passes `row` as both the position and the id, with no view.
        list.performItemClick(null, row, row);
    }

    /** In CityAreaActivity: the city, then its area. */
    private void pickArea(RegOptionActivity reg, int barId, String city, int area) {
        click(reg, barId);
        Intent request = nextStarted(reg);
        CityAreaActivity screen = open(CityAreaActivity.class, request);
        ListView cities = screen.findViewById(R.id.list_view);
        waitFor(() -> cities.getAdapter().getCount() > 0);
        // Clicks every city whose name matches, without stopping at the first match; the area list
        // is filled only after this click.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (city.equals(((SortModel) cities.getAdapter().getItem(i)).getName())) {
                cities.performItemClick(null, i, i);
            }
        }
        // Picks the area by row index within the chosen city.
        pick(screen, R.id.type_list, area);
        answer(reg, request, screen);
    }

    @Test
    public void newDfimWalksTheWizardUpToReview() throws Exception {
        SetUsernameActivity setName = open(SetUsernameActivity.class, new Intent());
        type(setName, R.id.username, "zhangsan01");
        type(setName, R.id.password, "pw123456");
        type(setName, R.id.confirm_password, "pw123456");
        click(setName, R.id.next_btn);
        RegOptionActivity reg = open(RegOptionActivity.class, nextStarted(setName));
        // Creating the username already makes a server account, with review status "0" before
        // anything is submitted.
        assertEquals("0", server.store().find("users", "userName", "zhangsan01").getString("reviewStatus"));

        // Step 1: the ID card scanner reads the two sides the test hands it; OCR reads what they carry.
        click(reg, R.id.next_btn);
        // The scanner is started from a copy of this intent with the two image paths added. The
        // original request stays untouched so that answer can match it.
        Intent scanRequest = nextStarted(reg);
        IDCardBothActivity scan = open(IDCardBothActivity.class, new Intent(scanRequest)
                .putExtra("imagePathFront", file("front.png", RegisterApi.picture("name=张三\nsex=男\nnation=汉\n"
                        + "year=1990\nmonth=5\nday=3\naddress=广州市天河区天河路100号\nnumber=440106199005031234")))
                .putExtra("imagePathBack", file("back.png", RegisterApi.picture("authority=广州市公安局天河分局\n"
                        + "timelimit=2015.05.03-2035.05.03"))));
        // The scanner finishes by itself once it has read both files.
        waitFor(scan::isFinishing);
        answer(reg, scanRequest, scan);
        // runUploads is called inside the condition, so each poll drives it again until reg has
        // launched IdCardInfoActivity.
        waitFor(() -> {
            runUploads();
            return shadowOf(reg).peekNextStartedActivity() != null;
        });
        IdCardInfoActivity info = open(IdCardInfoActivity.class, nextStarted(reg));
        assertEquals("张三", text(info, R.id.name));
        // The OCR fields year 1990, month 5 and day 3 are joined without zero padding, giving
        // "1990-5-3".
        assertEquals("1990-5-3", text(info, R.id.birthday));
        assertEquals("2015.05.03-2035.05.03", text(info, R.id.valid_date));
        // The scanned address is overwritten here, so the later assertions show that the edited
        // value, ending "101号", wins over the OCR one, ending "100号".
        type(info, R.id.address, "广州市天河区天河路101号");
        click(info, R.id.next_btn);

        ValidPhoneActivity phone = open(ValidPhoneActivity.class, nextStarted(info));
        type(phone, R.id.phone, "13912345678");
        click(phone, R.id.send_btn);
        waitFor(() -> server.lastSmsCode("13912345678") != null);
        String code = server.lastSmsCode("13912345678");
        // Uses the same trick as the forgot-password test: a code that cannot equal the one sent,
        // so that a refusal is seen first.
        type(phone, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.next_btn);
        waitFor(() -> toastShown("验证码错误"));
        // A wrong code keeps the phone screen open.
        assertFalse(phone.isFinishing());
        type(phone, R.id.code, code);
        click(phone, R.id.next_btn);
        waitFor(phone::isFinishing);
        // Advances the main looper's clock by a second, so work posted with a delay after the
        // phone screen closed runs before step 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Step 2: work, chosen company and areas, one past employer.
        waitFor(() -> reg.findViewById(R.id.gs_bar) != null && !CustomApplication.getLocationInfo().getCityCode().isEmpty());
        // The wait above ensures that step 2's views exist and that the location fix from
        // placeAndPermissions has arrived.
        click(reg, R.id.gs_bar);
        Intent companyRequest = nextStarted(reg);
        CompanyListActivity companies = open(CompanyListActivity.class, companyRequest);
        // Takes the second company; the assertions expect it to be stored as spCode "SP440102" and
        // shown by name on DFIMActivity.
        pick(companies, R.id.list_view, 1);
        answer(reg, companyRequest, companies);
        // Row 1 in 广州市 is expected to become areaId "440106", and row 1 in 深圳市 to become
        // homeCityId "440300" with homeAreaId "440305".
        pickArea(reg, R.id.area_bar, "广州市", 1);
        pickArea(reg, R.id.live_area_bar, "深圳市", 1);
        type(reg, R.id.work_name, "天河车贷门店");
        type(reg, R.id.work_address, "广州市天河区体育西路8号");
        type(reg, R.id.job_name, "业务经理");
        type(reg, R.id.work_month, "36");
        type(reg, R.id.work_tel, "020-38880000");
        type(reg, R.id.home_address, "深圳市南山区科技园1号");
        type(reg, R.id.old_work_name, "长沙旧车行");
        click(reg, R.id.next_btn);

        // Step 3: liveness with the motions asked for, then the face check against the ID card.
        waitFor(() -> reg.findViewById(R.id.img_btn) != null);
        // Opens the liveness note screen, which in turn starts LivenessActivity.
        click(reg, R.id.img_btn);
        Intent noteRequest = nextStarted(reg);
        LivenessNoteActivity note = open(LivenessNoteActivity.class, noteRequest);
        click(note, R.id.start_button);
        Intent liveRequest = nextStarted(note);
        // The motions are space-separated, each followed by one space, so the string ends with a
        // space.
        assertEquals("BLINK MOUTH NOD YAW ", liveRequest.getStringExtra(LivenessActivity.SEQUENCE_JSON));
        // The face file carries the ID number and a score; the score 0.93 is expected back as the
        // registration's "grade".
        LivenessActivity live = open(LivenessActivity.class, new Intent(liveRequest).putExtra("imagePath",
                file("face.jpg", "ide=440106199005031234\nscore=0.93".getBytes(StandardCharsets.UTF_8))));
        // Answers the inner screen first, then the note screen, the reverse of the order in which
        // they were launched.
        answer(note, liveRequest, live);
        answer(reg, noteRequest, note);
        // Uploads are driven again until the face check has finished and its toast appears.
        waitFor(() -> {
            runUploads();
            return "人脸识别完成".equals(lastToast());
        });
        click(reg, R.id.next_btn);

        // The last wizard step leads to DFIMActivity, a summary of what was entered, with
        // submit_btn.
        DFIMActivity dfim = open(DFIMActivity.class, nextStarted(reg));
        assertEquals("广州市天河区天河路101号", text(dfim, R.id.card_address));
        assertEquals("广州恒信汽车销售服务有限公司", text(dfim, R.id.company_name));
        click(dfim, R.id.submit_btn);
        // Submitting goes straight to RegSuccessActivity.
        assertEquals(RegSuccessActivity.class.getName(), nextStarted(dfim).getComponent().getClassName());

        JSONObject user = server.store().find("users", "userName", "zhangsan01");
        JSONObject r = user.getJSONObject("registration");
        // Submission raises the review status from "0" to "1".
        assertEquals("1", user.getString("reviewStatus"));
        assertEquals("张三", r.getString("userName"));
        assertEquals("440106199005031234", r.getString("IDE"));
        assertEquals("广州市天河区天河路101号", r.getString("IDaddress"));
        assertEquals("广州市公安局天河分局", r.getString("issuingAuthority"));
        assertEquals("13912345678", r.getString("movePhone"));
        assertEquals("SP440102", r.getString("spCode"));
        assertEquals("440106", r.getString("areaId"));
        assertEquals("440300", r.getString("homeCityId"));
        assertEquals("440305", r.getString("homeAreaId"));
        assertEquals("36", r.getString("workTime"));
        assertEquals("0.93", r.getString("grade"));
        assertEquals("长沙旧车行", r.getJSONArray("historicallst").getJSONObject(0).getString("historicalUnit"));
        // The third picture entry's picUrl must name an object stored under "dfim/" in the
        // "carhome" bucket.
        assertNotNull(server.object("carhome", "dfim/" + r.getJSONArray("lst").getJSONObject(2).getString("picUrl")));

        LoginActivity login = open(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, "zhangsan01");
        type(login, R.id.password, "pw123456");
        click(login, R.id.login_btn);
        // While the account waits for review, logging in lands on RegSuccessActivity again rather
        // than on the main screen.
        assertEquals(RegSuccessActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void idCardTypedInWithoutAScanIsSaved() {
        // No scan intent is involved; the "username" extra is the key under which the card is
        // saved locally.
        IdCardInfoActivity info = open(IdCardInfoActivity.class, new Intent().putExtra("username", "lisi01"));
        String[] values = {"李四", "女", "汉", "1992-8-1", "长沙市岳麓区麓山路1号", "430104199208011226", "长沙市公安局岳麓分局", "2012.08.01-2032.08.01"};
        int[] ids = {R.id.name, R.id.sex, R.id.mz, R.id.birthday, R.id.address, R.id.card_code, R.id.office, R.id.valid_date};
        for (int i = 0; i < ids.length; i++) {
            type(info, ids[i], values[i]);
        }
        click(info, R.id.next_btn);
        assertEquals(ValidPhoneActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        // Reads the card back from the phone's own database, not from the server, and closes the
        // database after the query.
        DBManager db = new DBManager(info);
        IDCard card = new IdCardManager(db).query("lisi01");
        db.closeDB();
        assertEquals("李四", card.getName());
        assertEquals("430104199208011226", card.getCard());
        assertEquals("2012.08.01-2032.08.01", card.getValidDate());
    }

    @Test
    public void returnedDfimResubmitsWithItsCode() {
        LoginActivity login = open(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, "dfim_back");
        type(login, R.id.password, "back123456");
        click(login, R.id.login_btn);
        // dfim_back is an account the server sends back to the wizard at login.
        assertEquals(RegOptionActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // What the wizard stored on this phone.
        DBManager db = new DBManager(login);
        // Seeds the ID card, login and work rows that the wizard would have left on the phone, all
        // keyed by the username.
        IDCard card = new IDCard();
        card.setUsername("dfim_back");
        card.setName("陈返");
        card.setCard("430102198801011234");
        new IdCardManager(db).add(card);
        Person person = new Person();
        person.setLoginName("dfim_back");
        person.setPassword("back123456");
        new PersonManager(db).add(person);
        WorkInfo work = new WorkInfo();
        work.setUsername("dfim_back");
        work.setCompanyId("SP430101");
        // City ids are stored as two comma-separated codes, while area ids are single codes.
        work.setCityId("430000,430100");
        work.setAreaId("430104");
        work.setLiveCityId("430000,430100");
        work.setLiveAreaId("430102");
        work.setAddress("长沙市芙蓉区五一大道1号");
        new WorkInfoManager(db).add(work);
        db.closeDB();
        // The phone has located itself during the wizard (DFIMActivity submits the city code).
        BaiduLocationTool.newInstance().startLocation(() -> { });
        // Runs one location request with an empty callback and waits until it has filled in the
        // city code that DFIMActivity submits.
        waitFor(() -> !CustomApplication.getLocationInfo().getCityCode().isEmpty());

        DFIMActivity dfim = open(DFIMActivity.class, new Intent().putExtra("username", "dfim_back"));
        click(dfim, R.id.submit_btn);
        // The seeded data carry no verified phone, so the first submit is refused as incomplete.
        waitFor(() -> toastShown("注册资料不完整"));
        // Verifies a phone for the same user, which is the piece the first submit lacked.
        ValidPhoneActivity phone = open(ValidPhoneActivity.class, new Intent().putExtra("username", "dfim_back"));
        type(phone, R.id.phone, "13800000019");
        click(phone, R.id.send_btn);
        waitFor(() -> server.lastSmsCode("13800000019") != null);
        type(phone, R.id.code, server.lastSmsCode("13800000019"));
        click(phone, R.id.next_btn);
        waitFor(phone::isFinishing);

        // A fresh DFIMActivity reads the now complete local data; the same submit now succeeds.
        dfim = open(DFIMActivity.class, new Intent().putExtra("username", "dfim_back"));
        click(dfim, R.id.submit_btn);
        assertEquals(RegSuccessActivity.class.getName(), nextStarted(dfim).getComponent().getClassName());
        JSONObject user = server.store().find("users", "userName", "dfim_back");
        assertEquals("1", user.getString("reviewStatus"));
        assertEquals("13800000019", user.getString("phone"));
        // The resubmitted registration keeps the account's existing DFIMCode "DF0009", and the
        // app's user preferences end with no DFIMCode of their own.
        assertEquals("DF0009", user.getJSONObject("registration").getString("DFIMCode"));
        assertNull(CustomApplication.getAppUserSharedPreferences().getString("DFIMCode", null));
    }
}
