/*
 * Drives the dealer screens end to end against the test server: the manager's tabbed lists, the
 * entry form with its dialogs, sub-screens and camera, the detail screen, and the picker that
 * returns one dealer. Each test logs in as dfim at a fixed place. It moves between screens by
 * taking the intent a click started and either starting that activity or feeding a result straight
 * back through the Robolectric shadow. Checks read both the rendered rows and the records the
 * server stored. Location permission is granted at the start of each test except the one that
 * checks its refusal.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.widget.RefreshLayout;
import com.evlavik.carhome.widget.listview.SortModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealers entered, kept as drafts, resubmitted, listed, shown and picked. */
public class DealersTest extends AppTest {

    /**
     * Both location permissions, granted together by grantLocation and passed back as refused to
     * the picker's permission callback.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Suffix for picture entries: after the file path come latitude, longitude and address joined
     * by pipes, matching the place set before each test, so every stored file is expected to carry
     * that address.
     */
    private static final String PLACE = "|31.23|121.47|上海市人民广场";

    @Before
    public void placeAndLogin() {
        // Runs before every test; two tests change the place again afterwards, one by emptying the
        // address and one by clearing the place.
        locatedAt("lat", "31.23", "lng", "121.47", "address", "上海市人民广场", "cityCode", "440100");
        // Later checks expect records owned by this login, such as userId 10003 on the new dealer.
        loginAs("dfim");
    }

    private static void grantLocation() {
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(LOCATION);
    }

    /**
     * The starting tab travels in the tab extra; the tests pass 0 for all dealers, 1 for drafts
     * and 3 for refused ones.
     */
    private static POSManagerActivity manager(int tab) {
        return start(POSManagerActivity.class, new Intent(CustomApplication.getCustomApplication(), POSManagerActivity.class).putExtra("tab", tab));
    }

    /** The list of the manager's tab (0 全部, 1 暂存, 2 申请中, 3 未通过 ...). */
    private static ListView tab(POSManagerActivity m, int index) {
        // The fragment's view is made by the pager some time after the page switch, so the lookup
        // waits until it exists; reading the list earlier would hit a null view.
        ViewPager pager = m.findViewById(R.id.view_page);
        pager.setCurrentItem(index);
        waitFor(() -> ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.list_view);
    }

    /**
     * Passing no view to reuse makes the adapter build a new row, so reads and clicks act on that
     * built row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Collects tag texts in child order, so assertions also check the order shown, e.g. ticking
     * type items 0 and 2 gives 新车 then LCV.
     */
    private static List<String> tags(View parent, int listId) {
        LinearLayout tags = parent.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(text(tags.getChildAt(i), R.id.tag));
        }
        return out;
    }

    /** Ticks the types (by their place in the dialog) and confirms. */
    private static void pickTypes(AddPosActivity add, int... items) {
        click(add, R.id.type_bar);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Positions start at 0 while the stored type codes start at 1: ticking 0 and 2 is saved as
        // posType 1,3.
        for (int i : items) {
            dialog.getListView().performItemClick(null, i, i);
        }
        // The ticks take effect only once the positive button confirms them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens a sub-screen of the form and hands back what it returns. */
    private static Intent answer(Activity caller, int barId, int resultCode, Intent data) {
        click(caller, barId);
        // The started request is returned so a test can read what the form sent out, such as the
        // current agreement list used when replacing it.
        Intent request = nextStarted(caller);
        // Delivers the result as if the sub-screen had closed, without ever starting that
        // sub-screen.
        shadowOf(caller).receiveResult(request, resultCode, data);
        return request;
    }

    /**
     * Each entry is a picture path in the file|lat|lng|address form; the empty delList means no
     * earlier picture is removed.
     */
    private static Intent pictures(String... entries) {
        return new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(entries)))
                .putStringArrayListExtra("delList", new ArrayList<String>());
    }

    @Test
    public void dealerEnteredIsStoredListedAndShown() throws Exception {
        grantLocation();
        POSManagerActivity m = manager(0);
        ListView all = tab(m, 0);
        // The seeds give three dealers on the all tab; the new one must make it four.
        waitFor(() -> all.getAdapter().getCount() == 3);
        click(m, R.id.add_btn);
        Intent addIntent = nextStarted(m);
        AddPosActivity add = start(AddPosActivity.class, addIntent);

        type(add, R.id.pos_name, "上海浦东安达汽车销售有限公司");
        pickTypes(add, 0, 2);
        type(add, R.id.pos_user_name, "赵安达");
        type(add, R.id.pos_user_phone, "13912345678");
        type(add, R.id.pos_user_id_card, "310115198001011234");
        click(add, R.id.reg_date_bar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is stored as 2018-05-20.
        date.updateDate(2018, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, R.id.reg_money, "2000000");
        type(add, R.id.reg_address, "上海市浦东新区张杨路500号");
        type(add, R.id.bank_full_name, "中国银行上海浦东支行");
        type(add, R.id.bank_code, "6216600011112222");
        type(add, R.id.bank_user, "上海浦东安达汽车销售有限公司");
        type(add, R.id.charge_name, "钱负责");
        type(add, R.id.charge_idcard, "310115198502023456");
        type(add, R.id.charge_phone, "13987654321");
        type(add, R.id.live_address, "上海市浦东新区张杨路501号");
        type(add, R.id.tel, "021-58880000");

        click(add, R.id.bank_zz_bar);
        Intent zzRequest = nextStarted(add);
        TransferTypeActivity zz = start(TransferTypeActivity.class, zzRequest);
        ListView zzList = zz.findViewById(R.id.list_view);
        waitFor(() -> zzList.getAdapter().getCount() > 0);
        // Picks the transfer type at position 1, stored later as transferType 1000202 and shown on
        // the detail screen as 登记证书.
        zzList.performItemClick(null, 1, 1);
        answer(add, zzRequest, zz);
        // One agreement picture and two videos: with the shop photo these make the four files
        // stored.
        answer(add, R.id.agreement_bar, Activity.RESULT_OK, pictures("202405/sfxy.jpg" + PLACE));
        answer(add, R.id.video_bar, Activity.RESULT_OK, pictures("202405/v1.jpg" + PLACE, "202405/v2.jpg" + PLACE));

        // The shop photo: camera, compressed, uploaded with the place.
        click(add, R.id.upload_img_btn);
        Intent camera = nextStarted(add);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the file named in EXTRA_OUTPUT, so the photo bytes are written
        // there before RESULT_OK is returned; the form reads them from that path.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] photo = "shop front".getBytes("UTF-8");
        Files.write(shot.toPath(), photo);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // Uploads advance only when runUploads is called, so it is retried until the delete button
        // shows the upload is done.
        waitFor(() -> {
            runUploads();
            return add.findViewById(R.id.del_img_btn).getVisibility() == View.VISIBLE;
        });

        // A picker left without a pick keeps the photo; then the city is picked.
        answer(add, R.id.area_bar, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, add.findViewById(R.id.del_img_btn).getVisibility());
        click(add, R.id.area_bar);
        Intent areaRequest = nextStarted(add);
        CityAreaActivity area = start(CityAreaActivity.class, areaRequest);
        ListView cities = area.findViewById(R.id.list_view);
        waitFor(() -> cities.getAdapter().getCount() == 3);
        // The city order is not assumed: each of the three items is checked by name and 广州市 is
        // clicked, stored as province 440000 and city 440100.
        for (int i = 0; i < 3; i++) {
            if ("广州市".equals(((SortModel) cities.getAdapter().getItem(i)).getName())) {
                cities.performItemClick(null, i, i);
            }
        }
        answer(add, areaRequest, area);

        click(add, R.id.submit_btn);
        // Submitting is asynchronous; the form closes once the server has accepted it.
        waitFor(add::isFinishing);
        assertEquals("提交成功", lastToast());

        JSONObject pos = server.store().find("pos", "posFullName", "上海浦东安达汽车销售有限公司");
        // The new dealer gets code P004 and status 1, which the list shows as 申请中.
        assertEquals("P004", pos.getString("posCode"));
        assertEquals("1", pos.getString("status"));
        assertEquals("1,3", pos.getString("posType"));
        assertEquals("2018-05-20", pos.getString("posRegtime"));
        assertEquals("440000/440100", pos.getString("provinceId") + "/" + pos.getString("cityId"));
        assertEquals("1000202", pos.getString("transferType"));
        assertEquals("10003", pos.getString("userId"));
        JSONArray files = pos.getJSONArray("files");
        assertEquals(4, files.size());
        String shop = null;
        for (int i = 0; i < files.size(); i++) {
            JSONObject f = files.getJSONObject(i);
            assertEquals("上海市人民广场", f.getString("address"));
            if ("posPhoto".equals(f.getString("category"))) {
                shop = f.getString("fileUrl");
            }
        }
        // The shop photo's stored fileUrl names the object in the carhome bucket, and its bytes
        // must equal the ones the camera wrote.
        assertArrayEquals(photo, server.object("carhome", shop));

        // The list it came from reloads with the new dealer on top.
        shadowOf(m).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitFor(() -> all.getAdapter().getCount() == 4);
        View first = row(all, 0);
        assertEquals("上海浦东安达汽车销售有限公司", text(first, R.id.item_name));
        assertEquals("申请中", text(first, R.id.item_state));
        assertEquals(Arrays.asList("新车", "LCV"), tags(first, R.id.tag_list));

        first.performClick();
        PosInfoActivity info = start(PosInfoActivity.class, nextStarted(m));
        // The detail fields fill in after a load, so the test waits for the code before reading
        // the rest.
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.pos_code).equals("P004"));
        View screen = info.getWindow().getDecorView();
        assertEquals("上海浦东安达汽车销售有限公司", text(screen, R.id.pos_name));
        assertEquals(Arrays.asList("新车", "LCV"), tags(screen, R.id.pos_type_list));
        assertEquals("2018-05-20", text(screen, R.id.pos_reg_date));
        assertEquals("2000000", text(screen, R.id.reg_money));
        assertEquals("广东省-广州市", text(screen, R.id.area));
        assertEquals("登记证书", text(screen, R.id.bank_zz));
        assertEquals("021-58880000", text(screen, R.id.tel));
        click(info, R.id.shop_img_bar);
        // The image viewer gets the stored path prefixed with the image host.
        assertArrayEquals(new String[]{GlideTool.getImgHost() + shop}, nextStarted(info).getStringArrayExtra("imgList"));
    }

    @Test
    public void draftShowsOnDraftsTabAndOpensWithItsValues() {
        grantLocation();
        AddPosActivity add = start(AddPosActivity.class, new Intent(CustomApplication.getCustomApplication(), AddPosActivity.class));
        type(add, R.id.pos_user_name, "孙草稿");
        // A draft needs the dealer's full name; with only the owner's name typed, the save is
        // refused with a toast.
        click(add, R.id.top_action_btn);
        assertEquals("请输入进件车行全称", lastToast());

        type(add, R.id.pos_name, "杭州西湖车行");
        pickTypes(add, 1, 3);
        type(add, R.id.tel, "0571-87000000");
        answer(add, R.id.agreement_bar, Activity.RESULT_OK, pictures("202405/a.jpg" + PLACE));
        click(add, R.id.top_action_btn);
        waitFor(() -> toastShown("暂存成功"));
        type(add, R.id.pos_user_phone, "13900001111");
        // A second save of the same form updates that draft: the store still holds one storage
        // record, now with updateTime set.
        click(add, R.id.top_action_btn);
        waitFor(() -> server.store().list("storage").size() == 1
                && server.store().list("storage").get(0).getString("updateTime") != null);

        POSManagerActivity m = manager(1);
        ListView drafts = tab(m, 1);
        // The drafts tab lists the saved draft, shown as 暂存中 with its types 2 and 4 as 二手车 and
        // 平行进口车.
        waitFor(() -> drafts.getAdapter().getCount() == 1);
        View first = row(drafts, 0);
        assertEquals("杭州西湖车行", text(first, R.id.item_name));
        assertEquals("暂存中", text(first, R.id.item_state));
        assertEquals(Arrays.asList("二手车", "平行进口车"), tags(first, R.id.tag_list));

        first.performClick();
        // A draft opens in the entry form again, filled from its stored values.
        AddPosActivity again = start(AddPosActivity.class, nextStarted(m));
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.pos_name).equals("杭州西湖车行"));
        View screen = again.getWindow().getDecorView();
        assertEquals("孙草稿", text(screen, R.id.pos_user_name));
        assertEquals("13900001111", text(screen, R.id.pos_user_phone));
        assertEquals("0571-87000000", text(screen, R.id.tel));
        // The agreement bar reads 已添加 because the draft kept one picture.
        assertEquals("已添加", text(screen, R.id.agreement));
        assertEquals(Arrays.asList("二手车", "平行进口车"), tags(screen, R.id.pos_type_list));
    }

    @Test
    public void refusedDealerIsEditedAndResubmitted() {
        grantLocation();
        POSManagerActivity m = manager(3);
        ListView refused = tab(m, 3);
        // The refused tab holds one seeded dealer, P003.
        waitFor(() -> refused.getAdapter().getCount() == 1);
        row(refused, 0).performClick();
        Intent editIntent = nextStarted(m);
        AddPosActivity edit = start(AddPosActivity.class, editIntent);
        waitFor(() -> text(edit.getWindow().getDecorView(), R.id.pos_code).equals("P003"));
        // The refusal bar is shown when a returned dealer is being edited.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.back_info_bar).getVisibility());
        assertEquals("长沙星沙二手车行", text(edit.getWindow().getDecorView(), R.id.pos_name));
        assertEquals("湖南省-长沙市", text(edit.getWindow().getDecorView(), R.id.area));

        // The agreement is replaced: the old one reported removed, a new one added.
        Intent books = answer(edit, R.id.agreement_bar, Activity.RESULT_CANCELED, null);
        ArrayList<String> old = books.getStringArrayListExtra("list");
        assertEquals(1, old.size());
        // Passing the old list as delList removes it, so the store afterwards holds just the new
        // agreement, saved under the pos/ prefix.
        Intent replaced = pictures("202406/new_sfxy.jpg" + PLACE).putStringArrayListExtra("delList", old);
        answer(edit, R.id.agreement_bar, Activity.RESULT_OK, replaced);

        // Another dealer's name is refused by the server.
        type(edit, R.id.pos_name, "深圳鹏程汽车贸易有限公司");
        click(edit, R.id.submit_btn);
        // The name belongs to dealer P002, so the server rejects it and the form stays open for
        // correction.
        waitFor(() -> toastShown("该进件车行已存在"));
        assertFalse(edit.isFinishing());

        type(edit, R.id.pos_name, "长沙星沙精品二手车行");
        type(edit, R.id.tel, "0731-84009999");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);

        JSONObject pos = server.store().find("pos", "posCode", "P003");
        assertEquals("长沙星沙精品二手车行", pos.getString("posFullName"));
        assertEquals("0731-84009999", pos.getString("telePhone"));
        assertEquals("1", pos.getString("status"));
        // Resubmitting clears the refusal advice and sets status 1 again.
        assertNull(pos.getString("posAdvice"));
        List<String> agreements = new ArrayList<>();
        for (int i = 0; i < pos.getJSONArray("files").size(); i++) {
            JSONObject f = pos.getJSONArray("files").getJSONObject(i);
            if ("SFXY".equals(f.getString("category"))) {
                agreements.add(f.getString("fileUrl"));
            }
        }
        assertEquals(Arrays.asList("pos/202406/new_sfxy.jpg"), agreements);

        // Returning the result reloads the refused tab, which empties because P003 is no longer
        // refused.
        shadowOf(m).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        waitFor(() -> refused.getAdapter().getCount() == 0);
    }

    @Test
    public void shopPhotoTakenWhereNoAddressIsKnownIsSent() throws Exception {
        // Sets the address to empty after the place from @Before was set.
        locatedAt("address", "");
        grantLocation();
        POSManagerActivity m = manager(3);
        ListView refused = tab(m, 3);
        waitFor(() -> refused.getAdapter().getCount() == 1);
        row(refused, 0).performClick();
        AddPosActivity edit = start(AddPosActivity.class, nextStarted(m));
        waitFor(() -> text(edit.getWindow().getDecorView(), R.id.pos_code).equals("P003"));
        // Deletes P003's shop photo so that a new one is taken and uploaded.
        click(edit, R.id.del_img_btn);
        click(edit, R.id.upload_img_btn);
        Intent camera = nextStarted(edit);
        Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), "shop front".getBytes("UTF-8"));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> {
            runUploads();
            return edit.findViewById(R.id.del_img_btn).getVisibility() == View.VISIBLE;
        });
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        List<String> shopAddresses = new ArrayList<>();
        for (Object f : server.store().find("pos", "posCode", "P003").getJSONArray("files")) {
            if ("posPhoto".equals(((JSONObject) f).getString("category"))) {
                shopAddresses.add(((JSONObject) f).getString("address"));
            }
        }
        // The shop photo is still sent, carrying an empty address.
        assertEquals(Arrays.asList(""), shopAddresses);
    }

    @Test
    public void selectorReturnsThePickedActiveDealer() {
        grantLocation();
        // Seeds 35 more dealers: 1 to 30 with status 4 and 31 to 35 with status 5; the picker ends
        // at 32, so the status 5 ones are left out.
        for (int i = 1; i <= 35; i++) {
            JSONObject pos = new JSONObject();
            pos.put("posCode", "PX" + i);
            pos.put("posFullName", "测试车行" + i);
            pos.put("posType", "1");
            pos.put("status", i <= 30 ? "4" : "5");
            server.store().add("pos", pos);
        }
        PosSelectorActivity selector = start(PosSelectorActivity.class,
                new Intent(CustomApplication.getCustomApplication(), PosSelectorActivity.class).putExtra("title", "选择进件经销商"));
        ListView list = selector.findViewById(R.id.list_view);
        RefreshLayout refresh = selector.findViewById(R.id.refresh);
        // 32 active dealers: pages of 15, the next one each time the list is scrolled to its end.
        waitFor(() -> list.getAdapter().getCount() == 15);
        // First visible 5 plus 10 visible reaches the 15 loaded, which counts as the end and loads
        // page two; 20 plus 10 reaching 30 loads the last 2.
        refresh.onScroll(list, 5, 10, 15);
        waitFor(() -> list.getAdapter().getCount() == 30);
        refresh.onScroll(list, 20, 10, 30);
        waitFor(() -> list.getAdapter().getCount() == 32);

        // The search narrows the list to the one seeded dealer P002.
        type(selector, R.id.search_bar, "鹏程");
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // A pick closes the picker at once, returning the code, full name and tag text.
        assertTrue(selector.isFinishing());
        Intent picked = shadowOf(selector).getResultIntent();
        assertEquals("P002", picked.getStringExtra("id"));
        assertEquals("深圳鹏程汽车贸易有限公司", picked.getStringExtra("name"));
        assertEquals("新车", picked.getStringExtra("tags"));
    }

    @Test
    public void selectorListsTheDealersWhenNoPlaceWasEverFound() {
        clearPlace();
        grantLocation();
        PosSelectorActivity selector = start(PosSelectorActivity.class,
                new Intent(CustomApplication.getCustomApplication(), PosSelectorActivity.class).putExtra("title", "选择进件经销商"));
        ListView list = selector.findViewById(R.id.list_view);
        // Even with no place ever found, the picker lists the two seeded dealers.
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void selectorClosesWithoutLocationPermission() {
        PosSelectorActivity selector = start(PosSelectorActivity.class,
                new Intent(CustomApplication.getCustomApplication(), PosSelectorActivity.class).putExtra("title", "选择进件经销商"));
        // Without the permission granted, the picker asks for location with request code 1001.
        assertEquals(1001, shadowOf(selector).getLastRequestedPermission().requestCode);
        // Both permissions refused: the picker closes and shows a toast.
        selector.onRequestPermissionsResult(1001, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(selector.isFinishing());
        assertEquals("请定位开启权限，否则可能无法使用功能", lastToast());
    }
}
