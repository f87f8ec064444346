/*
 * Tests the credit-check screens against records in the server store: the tabbed list, adding and
 * saving drafts, updating a draft, detail views, deletion, paging and the cloud-draft fragment.
 * Each screen opened through open is recorded and torn down after the test. party drives the
 * ID-check chain: both ID sides are scanned and uploaded, then the phone is typed and, optionally,
 * the consent photo is taken. Each sub-screen's result goes back to the screen that started it
 * through answer, against the same request intent. Checks seeded in the store have codes starting
 * "ZX03", and added() finds the one the app created by the prefix "ZX1".
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.idcard.IDCardBothActivity;
import com.evlavik.carhome.ui.fv.jiafang.VisitTaskRelationActivity;
import com.evlavik.carhome.ui.reg.BookListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import carhome.server.RegisterApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Credit checks from LetterListActivity: new, draft, update, detail and deletion against the backend stand-in. */
public class CreditCheckTest extends AppTest {

    /**
     * Key/value pairs for locatedAt. cityCode 440100 comes back as the saved credit's cityCode.
     */
    private static final String[] PLACE = {"lat", "23.13", "lng", "113.32", "province", "广东省", "city", "广州市", "cityCode", "440100", "address", "广州市天河路100号"};
    /**
     * Only screens started through open are tracked; those started another way are not destroyed
     * by closeScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() {
        loginAs("dfim");
        locatedAt(PLACE);
        // Grants the permissions the consent-photo screen asks for, so party can take that photo.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(BookListActivity.PERMISSIONS);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Moves each screen through pause, stop and destroy in the order Android uses.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void applicantAndSpouseAreStoredListedAndShownFromTheServer() throws Exception {
        LetterListActivity letters = open(LetterListActivity.class, new Intent().putExtra("tab", 0));
        waitFor(() -> "10".contentEquals(text(letters, R.id.tv_count_zx)));
        // Rows read "name state;", and a row with no state shows as "name ;".
        assertEquals("赵六 ;周敏 征信回退;吴刚 已查征信;陈静 已查征信;", rows(list(letters, null, 4)));

        click(letters, R.id.add_btn);
        Intent addRequest = nextStarted(letters);
        AddLetterActivity add = open(AddLetterActivity.class, addRequest);
        // The front text is OCR key=value lines that RegisterApi.picture turns into an image. Only
        // the applicant gives the consent photo.
        party(add, R.id.apply_user_bar, "name=张三\nsex=男\nnation=汉\nyear=1990\nmonth=5\nday=3\naddress=广州市天河区天河路100号\n"
                + "number=440106199005031234", "13800138000", true);
        party(add, R.id.apply_user_2_bar, "name=李梅\nsex=女\nnation=汉\nyear=1992\nmonth=3\nday=8\naddress=广州市天河区天河路100号\n"
                + "number=440106199203080022", "13700137000", false);
        assertEquals("已添加", text(add, R.id.apply_user_2));
        assertEquals("去添加", text(add, R.id.duty_user));
        click(add, R.id.ll_yewu_bar);
        Intent typeRequest = nextStarted(add);
        VisitTaskRelationActivity types = open(VisitTaskRelationActivity.class, typeRequest);
        ListView typeList = types.findViewById(R.id.list_view);
        waitFor(() -> typeList.getAdapter().getCount() == 3);
        // Position 0 is saved as carType 10011501, "新车贷款"; position 1 is the other type used in
        // the draft test.
        typeList.performItemClick(null, 0, 0);
        answer(add, typeRequest, types);
        type(add, R.id.et_yixiang_price, "150000");
        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);

        JSONObject credit = added();
        assertEquals("5", credit.getString("reportStatus"));
        // The fields are joined into one string so that a single failure shows all of them.
        assertEquals("10011501 新车贷款 150000 440100", credit.getString("carType") + " " + credit.getString("carTypeName")
                + " " + credit.getString("intentionPrice") + " " + credit.getString("cityCode"));
        JSONArray persons = credit.getJSONArray("persons");
        assertEquals(2, persons.size());
        JSONObject applicant = persons.getJSONObject(0);
        // The birthday is built from the OCR year, month and day without zero padding (1990-5-3).
        // The issuing authority comes from the back side's text.
        assertEquals("1 张三 440106199005031234 1990-5-3 广州市公安局天河分局 13800138000", applicant.getString("type") + " "
                + applicant.getString("userName") + " " + applicant.getString("ide") + " " + applicant.getString("birthday")
                + " " + applicant.getString("issuingAuthority") + " " + applicant.getString("handSet"));
        // Both ID sides are stored once each, front first.
        assertEquals("front back ", directions(applicant));
        assertEquals("front back ", directions(persons.getJSONObject(1)));
        assertEquals("李梅", persons.getJSONObject(1).getString("userName"));
        for (Object o : applicant.getJSONArray("images")) {
            // Every image's picUrl must exist as an object under credit/.
            assertNotNull(server.object("carhome", "credit/" + ((JSONObject) o).getString("picUrl")));
        }

        // The list reloads on the page's refresh event; the new check waits behind another user's.
        ListView all = list(letters, null, 5);
        assertEquals("张三 未查征信;", rows(all).substring(0, 8));
        all.getAdapter().getView(0, null, all).performClick();
        LetterInfoActivity info = open(LetterInfoActivity.class, nextStarted(letters));
        waitFor(() -> "已添加".contentEquals(text(info, R.id.apply_user_2)));
        assertEquals("已添加 未添加 新车贷款 150000", text(info, R.id.apply_user) + " " + text(info, R.id.duty_user) + " "
                + text(info, R.id.tv_yewu) + " " + text(info, R.id.et_yixiang_price));
        click(info, R.id.apply_user_2_bar);
        LetterIdCardActivity spouse = open(LetterIdCardActivity.class, nextStarted(info));
        assertEquals("李梅 女 440106199203080022 13700137000", text(spouse, R.id.name) + " " + text(spouse, R.id.sex) + " "
                + text(spouse, R.id.card_code) + " " + text(spouse, R.id.tv_phone_everyday));
        click(info, R.id.duty_user_bar);
        // No guarantor was added, so clicking that bar starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        click(letters, R.id.tab_2);
        ListView waiting = list(letters, "5", 1);
        // The single row of this tab shows 2 as its number.
        assertEquals("2", text(waiting.getAdapter().getView(0, null, waiting), R.id.number));
    }

    @Test
    public void draftIsSavedReopenedAndSubmittedByUpdate() throws Exception {
        AddLetterActivity add = open(AddLetterActivity.class, new Intent());
        click(add, R.id.save_btn);
        // Saving is refused until an applicant has been verified.
        assertEquals("请验证申请人信息", lastToast());
        party(add, R.id.apply_user_bar, "name=王五\nsex=男\nnation=回\nyear=1985\nmonth=12\nday=1\naddress=佛山市南海区桂城1号\n"
                + "number=440605198512010013", "13900139000", false);
        click(add, R.id.save_btn);
        waitFor(add::isFinishing);
        JSONObject draft = added();
        // A saved draft has reportStatus and status both "6". The later assertions read this same
        // object again and rely on the store updating it in place.
        assertEquals("6 6", draft.getString("reportStatus") + " " + draft.getString("status"));

        LetterListActivity letters = open(LetterListActivity.class, new Intent().putExtra("tab", 1));
        ListView drafts = list(letters, "6", 2);
        // The new draft comes before the seeded one.
        assertEquals("王五 ;赵六 ;", rows(drafts));
        drafts.getAdapter().getView(0, null, drafts).performClick();
        Intent reopen = nextStarted(letters);
        // The reopen intent carries the draft's applyUserCode as letterId.
        assertEquals(draft.getString("applyUserCode"), reopen.getStringExtra("letterId"));
        AddLetterActivity edit = open(AddLetterActivity.class, reopen);
        waitFor(() -> "已添加".contentEquals(text(edit, R.id.apply_user)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.save_btn).getVisibility());
        click(edit, R.id.submit_btn);
        // Submitting needs a business type even though saving did not.
        assertEquals("请选择业务品种", lastToast());

        click(edit, R.id.ll_yewu_bar);
        Intent typeRequest = nextStarted(edit);
        VisitTaskRelationActivity types = open(VisitTaskRelationActivity.class, typeRequest);
        ListView typeList = types.findViewById(R.id.list_view);
        waitFor(() -> typeList.getAdapter().getCount() == 3);
        typeList.performItemClick(null, 1, 1);
        answer(edit, typeRequest, types);
        type(edit, R.id.et_yixiang_price, "60000");
        // No check left today: refused, and the page stays open.
        server.store().find("config", "configKey", "CREDIT_DAILY_LIMIT").put("configValue", "0");
        click(edit, R.id.submit_btn);
        waitFor(() -> toastShown("今日征信查询次数已用完"));
        // The limit is raised again so that the retry below goes through.
        server.store().find("config", "configKey", "CREDIT_DAILY_LIMIT").put("configValue", "10");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);

        // The update keeps the same record; it is now submitted, with the type and price chosen on
        // reopening.
        assertEquals("5 1 二手车贷款 60000", draft.getString("reportStatus") + " " + draft.getString("status") + " "
                + draft.getString("carTypeName") + " " + draft.getString("intentionPrice"));
        // The pictures already on the server are kept, not sent again.
        assertEquals("front back ", directions(draft.getJSONArray("persons").getJSONObject(0)));
        // Only the seeded draft is left on the draft tab.
        list(letters, "6", 1);
    }

    @Test
    public void listsByStatusAndDeletesOnlyDrafts() {
        LetterListActivity letters = open(LetterListActivity.class, new Intent().putExtra("tab", 0));
        ListView all = list(letters, null, 4);
        // Long-clicking a row that is not a draft opens no dialog, so deletion is offered only for
        // drafts.
        all.getAdapter().getView(3, null, all).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(letters, R.id.tab_4);
        ListView passed = list(letters, "3", 1);
        View row = passed.getAdapter().getView(0, null, passed);
        assertEquals("陈静 征信准入 1 3500", text(row, R.id.name) + " " + text(row, R.id.result) + " " + text(row, R.id.number)
                + " " + text(row, R.id.num_count));
        click(letters, R.id.tab_5);
        ListView refused = list(letters, "2", 1);
        // The refusal link opens an alert that shows the stored reason.
        refused.getAdapter().getView(0, null, refused).findViewById(R.id.tv_jujue).performClick();
        assertEquals("近两年逾期超过6次", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(letters, R.id.tab_1);
        ListView drafts = list(letters, "6", 1);
        drafts.getAdapter().getView(0, null, drafts).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list(letters, "6", 0);
        assertEquals("删除成功", lastToast());
        // Confirming removes the seeded draft ZX0304 from the store, and the list reloads empty.
        assertNull(server.store().find("credits", "applyUserCode", "ZX0304"));
    }

    @Test
    public void letterInfoShowsEachPartysCreditDetail() {
        // Opened directly with the seeded code ZX0301.
        LetterInfoActivity info = open(LetterInfoActivity.class, new Intent().putExtra("code", "ZX0301"));
        waitFor(() -> "已添加".contentEquals(text(info, R.id.apply_user_2)));
        click(info, R.id.apply_user_bar);
        LetterIdCardActivity applicant = open(LetterIdCardActivity.class, nextStarted(info));
        assertEquals("陈静 440104198806120025 6222020200112233445 征信详情", text(applicant, R.id.name) + " "
                + text(applicant, R.id.card_code) + " " + text(applicant, R.id.et_bank_number) + " " + text(applicant, R.id.tv_state_title));
        // On this screen, back_bar opens an alert with the credit summary instead of leaving.
        click(applicant, R.id.back_bar);
        assertEquals("贷记卡2张，无逾期；房贷1笔正常还款", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(applicant, R.id.id_card_bar);
        String[] pictures = nextStarted(applicant).getStringArrayExtra("imgList");
        // The URL is passed as the failure message so that a wrong path is shown.
        assertTrue(pictures[0], pictures[0].endsWith("/s3/carhome/credit/202403/zx0301-front.jpg"));
    }

    @Test
    public void letterActivityPagesFromTheFirstQueryTime() throws Exception {
        for (int i = 1; i <= 16; i++) {
            // Sixteen extra checks for the same user, enough to fill more than one page.
            seed("客户" + i);
        }
        LetterActivity letters = open(LetterActivity.class, new Intent());
        ListView list = letters.findViewById(R.id.list_view);
        // The first page holds 15 rows.
        waitFor(() -> list.getAdapter().getCount() == 15);
        // Sleeping over a second makes the late record's time fall clearly after the first query.
        Thread.sleep(1100);
        seed("后来者");
        letters.onLoad();
        waitFor(() -> list.getAdapter().getCount() == 20);
        String names = rows(list);
        // The later pages must not repeat a name, and the check created after the first query
        // stays out.
        assertEquals(20, new HashSet<>(java.util.Arrays.asList(names.split(";"))).size());
        assertTrue(!names.contains("后来者"));
        // A further load adds nothing once all the earlier records are shown.
        letters.onLoad();
        waitFor(() -> true);
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void letterCacheFragmentListsCloudDraftsAndOpensThem() {
        JSONObject value = new JSONObject();
        value.put("name", "钱七");
        value.put("idcard", "440106199101010011");
        value.put("createDate", "2024-03-06");
        value.put("believeId", "cache-1");
        JSONObject d = new JSONObject();
        d.put("userId", "10003");
        d.put("type", "2");
        d.put("key", "cache-1");
        // Stored as Base64 of UTF-8 JSON, the same encoding the draft helper in CarInfoTest
        // decodes.
        d.put("value", Base64.getEncoder().encodeToString(value.toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.store().add("storage", d);
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        LetterCacheFragment cache = LetterCacheFragment.newInstance(null, null);
        // commitNow attaches the fragment at once, so its view exists when it is read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cache).commitNow();
        ListView list = cache.getView().findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("钱七 暂存 2024-03-06", text(row, R.id.name) + " " + text(row, R.id.state) + " " + text(row, R.id.time));
        row.performClick();
        // Opening a cached draft passes its storage key as saveId.
        assertEquals("cache-1", nextStarted(host).getStringExtra("saveId"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** One party in CheckLetterIdCardActivity: both ID sides scanned (OCR reads what they carry), a phone, optionally the consent photo. */
    private void party(AddLetterActivity add, int bar, String front, String phone, boolean consent) throws Exception {
        click(add, bar);
        Intent request = nextStarted(add);
        CheckLetterIdCardActivity check = open(CheckLetterIdCardActivity.class, request);
        // The ID-check screen starts the scanner as soon as it opens.
        Intent scanRequest = nextStarted(check);
        // A copy of the scan request, with paths to front and back images made from OCR text. The
        // back's timelimit later fills valid_date.
        IDCardBothActivity scan = open(IDCardBothActivity.class, new Intent(scanRequest)
                .putExtra("imagePathFront", file("front.png", RegisterApi.picture(front)))
                .putExtra("imagePathBack", file("back.png", RegisterApi.picture("authority=广州市公安局天河分局\ntimelimit=2015.05.03-2035.05.03"))));
        waitFor(scan::isFinishing);
        answer(check, scanRequest, scan);
        // Each poll runs pending uploads, until the validity date read from the back side appears.
        waitFor(() -> {
            runUploads();
            return text(check, R.id.valid_date).length() > 0;
        });
        type(check, R.id.et_phone, phone);
        if (consent) {
            click(check, R.id.book_bar);
            Intent bookRequest = nextStarted(check);
            BookListActivity book = open(BookListActivity.class, bookRequest);
            GridView grid = book.findViewById(R.id.grid_view);
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.img).performClick();
            Intent camera = nextStarted(book);
            // The consent "photo" is written straight to the camera's output path.
            Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), "consent".getBytes());
            shadowOf(book).receiveResult(camera, Activity.RESULT_OK, null);
            // The grid grows from one to two cells once the photo arrives.
            waitFor(() -> grid.getAdapter().getCount() == 2);
            click(book, R.id.next_btn);
            // next_btn uploads the photo before the screen finishes, so uploads are run while
            // waiting.
            waitFor(() -> {
                runUploads();
                return book.isFinishing();
            });
            answer(check, bookRequest, book);
            assertEquals("已添加", text(check, R.id.book));
        }
        click(check, R.id.next_btn);
        answer(add, request, check);
    }

    /** The check this test added (seeded ones have codes ZX03..). */
    private static JSONObject added() {
        // get() throws if the app created no check with a "ZX1" code.
        return server.store().list("credits").stream().filter(c -> c.getString("applyUserCode").startsWith("ZX1")).findFirst().get();
    }

    private void seed(String name) {
        JSONObject person = new JSONObject();
        person.put("type", "1");
        person.put("userName", name);
        person.put("images", new JSONArray());
        JSONObject c = new JSONObject();
        c.put("userId", "10003");
        c.put("reportStatus", "5");
        c.put("status", "1");
        c.put("persons", new JSONArray(java.util.Collections.<Object>singletonList(person)));
        // The add call runs before its put argument is built, so recordId is read after the store
        // has set it; the applyUserCode becomes "ZX" plus that id.
        server.store().add("credits", c).put("applyUserCode", "ZX" + c.getString("recordId"));
    }

    private static String directions(JSONObject person) {
        StringBuilder out = new StringBuilder();
        for (Object o : person.getJSONArray("images")) {
            // Only SFZXX images count; each direction is followed by a space, so two sides give
            // "front back ".
            if ("SFZXX".equals(((JSONObject) o).getString("type"))) {
                out.append(((JSONObject) o).getString("direction")).append(' ');
            }
        }
        return out.toString();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** "name state;" of each row. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(text(row, R.id.name)).append(' ').append(text(row, R.id.state)).append(';');
        }
        return out.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String file(String name, byte[] content) throws Exception {
        // The name is used as the prefix of a new temp file with a .png suffix; the path is
        // returned for an intent extra.
        File f = File.createTempFile(name, ".png");
        Files.write(f.toPath(), content);
        return f.getPath();
    }
}
