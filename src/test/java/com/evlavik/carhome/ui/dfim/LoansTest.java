/*
 * Exercises the loan screens against the test server as the "dfim" user. The list test takes the
 * expected row count from server.store() and compares each tab's rows. It then resubmits a failed
 * loan through ApplyLoanFileActivity and waits for that tab to empty. The document test fills
 * ApplyLoanActivity and saves a draft, reopens and submits it, reads back the stored documents and
 * the uploaded bytes, and then checks ApplyLoanInfoActivity. pick chooses pictures from temp
 * directories made by gallery, runs their uploads and returns the book screen's result to the
 * calling screen.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.reg.BookListActivity;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan lists (MoneyManager, ApplyMoney) and the loan documents of ApplyLoan / ApplyLoanInfo. */
public class LoansTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
    }

    /** "name contract-money state" of each row. */
    static String rows(ListView list) {
        // Each row is built with getView and no recycled view. The ";" after every row lets a test
        // match a run of consecutive rows with contains. An empty list yields "".
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.price)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.state)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void loanListShowsTheServersLoansByStatusAndRefreshesAfterResubmit() {
        MoneyManagerActivity activity = start(MoneyManagerActivity.class, new Intent().putExtra("tab", 0));
        // Every loan (status D*) of this user, and no other user's.
        int mine = server.store().where("projects", r -> "10003".equals(r.getString("userId"))
                && r.getString("status").startsWith("D")).size();
        // The count taken from the store is the row count expected on the first tab, so changing
        // the test data changes both sides together.
        String all = rows(list(activity, "0", mine));
        assertTrue(all, all.contains("陈静 ¥120000 待签约;刘洋 ¥86000 待签约;周敏 ¥150000 已通过;吴刚 ¥64000 未通过;"));
        // The list must not show another user's loan, and no field may print as "null".
        assertFalse(all, all.contains("郑红") || all.contains("null"));
        click(activity, R.id.tab_1);
        assertEquals("周敏 ¥150000 已通过;", rows(list(activity, "D10", 1)));
        click(activity, R.id.tab_2);
        ListView failed = list(activity, "D9", 1);
        assertEquals("吴刚 ¥64000 未通过;", rows(failed));

        // A failed loan reopens its documents for a new submit; the page reloads once it comes back.
        View row = failed.getAdapter().getView(0, null, failed);
        row.performClick();
        Intent intent = nextStarted(activity);
        // A failed loan's row starts the file screen with pageType 1.
        assertEquals(1, intent.getIntExtra("pageType", 0));
        ApplyLoanFileActivity file = start(ApplyLoanFileActivity.class, intent);
        // Waits until the loan's saved fields have loaded, then checks the old invoice number
        // before typing over it.
        waitFor(() -> "客户自主还款".contentEquals(((TextView) file.findViewById(R.id.tv_huankuan)).getText()));
        assertEquals("00885555", ((TextView) file.findViewById(R.id.et_fapiao_number)).getText().toString());
        type(file, R.id.et_fapiao_number, "00886666");
        click(file, R.id.ll_date_bar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so index 2 shows as 03 in the invoice date.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2024-03-05".contentEquals(((TextView) file.findViewById(R.id.tv_data_fapiao)).getText()));
        click(file, R.id.submit_btn);
        waitFor(file::isFinishing);
        JSONObject loan = server.store().find("projects", "projectCode", "HC20240104");
        assertEquals("00886666", loan.getString("invoiceNo"));
        assertEquals("2024-03-05", loan.getString("invoiceDate"));
        assertEquals("D3", loan.getString("status"));
        // After the file screen's result is handed back, the failed tab must reload to zero rows
        // because the loan's status is now D3.
        answer(activity, intent, file);
        list(activity, "D9", 0);

        // ApplyMoneyActivity lists the same loans.
        ApplyMoneyActivity money = start(ApplyMoneyActivity.class, new Intent());
        ListView loans = (ListView) money.findViewById(R.id.list_view);
        // The same count from the store is expected here.
        waitFor(() -> loans.getCount() == mine);
    }

    /** Picks the gallery's pictures in BookListActivity (opened by caller with book) and returns its list to caller. */
    static void pick(Activity caller, Intent book, File gallery) {
        BookListActivity list = start(BookListActivity.class, book);
        GridView grid = (GridView) list.findViewById(R.id.grid_view);
        // The last grid cell is the add cell (see the count check below), so its image is clicked
        // to open the selector.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.img).performClick();
        Intent choose = nextStarted(list);
        MultiImageSelectorActivity selector = start(MultiImageSelectorActivity.class, new Intent(choose).putExtra("dir", gallery.getPath()));
        // The selector's views are reached by position: the content root's first child is a
        // LinearLayout with the list at index 0 and the confirm control at index 1.
        LinearLayout root = (LinearLayout) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView rows = (ListView) root.getChildAt(0);
        for (int i = 0; i < rows.getCount(); i++) {
            // Every row is checked, so all pictures in the gallery are chosen.
            rows.setItemChecked(i, true);
        }
        root.getChildAt(1).performClick();
        answer(list, choose, selector);
        // The grid holds one cell per chosen picture plus the add cell.
        waitFor(() -> grid.getAdapter().getCount() == rows.getCount() + 1);
        click(list, R.id.next_btn);
        // Uploads are run on every wait round, and the test waits until the book screen finishes.
        waitFor(() -> { runUploads(); return list.isFinishing(); });
        // The book screen's result goes back to caller under the same intent that started it.
        answer(caller, book, list);
    }

    static File gallery(String... pictures) throws Exception {
        // Each picture's bytes are its own name, so an uploaded object can be matched back to its
        // picture by content, as the document test does.
        File dir = Files.createTempDirectory("gallery").toFile();
        for (String p : pictures) {
            Files.write(new File(dir, p + ".jpg").toPath(), p.getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    @Test
    public void contractDocumentsDraftedSubmittedAndShownInDetail() throws Exception {
        locatedAt("lat", "31.82", "lng", "117.23", "address", "合肥市政务区");
        // Permissions are granted before the book screen is opened by pick.
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(BookListActivity.PERMISSIONS);
        // As ApplyLoanActivity.startApplyLoanActivity builds it; contractStatus "1" works on the draft (cloud type 16).
        Intent intent = new Intent(CustomApplication.getCustomApplication(), ApplyLoanActivity.class)
                .putExtra("orderId", "HC20240102").putExtra("name", "刘洋").putExtra("conMoney", "86000")
                .putExtra("monthMoney", "2650").putExtra("monthLimit", "36").putExtra("createDate", "2024-03-05")
                .putExtra("contractStatus", "1");
        ApplyLoanActivity draft = start(ApplyLoanActivity.class, intent);
        click(draft, R.id.img_1_bar);
        pick(draft, nextStarted(draft), gallery("purchase-1", "purchase-2"));
        // The slot reads "已添加" once pictures have come back for it.
        assertEquals("已添加", ((TextView) draft.findViewById(R.id.img1)).getText().toString());
        click(draft, R.id.img_7_bar_new_6);
        pick(draft, nextStarted(draft), gallery("notice"));
        click(draft, R.id.submit_btn);
        assertEquals("请选择还款方式", lastToast());
        click(draft, R.id.ll_huankuan);
        Intent way = nextStarted(draft);
        CheckHuankuanActivity huankuan = start(CheckHuankuanActivity.class, way);
        click(huankuan, R.id.tv_zizhu);
        answer(draft, way, huankuan);
        // Saves the draft only; this step does not submit.
        click(draft, R.id.save_btn);
        waitFor(() -> toastShown("暂存成功"));

        // Reopened, the screen restores the draft and submits it.
        ApplyLoanActivity again = start(ApplyLoanActivity.class, intent);
        waitFor(() -> "客户自主还款".contentEquals(((TextView) again.findViewById(R.id.tv_huankuan)).getText()));
        assertEquals("已添加", ((TextView) again.findViewById(R.id.img7_new_6)).getText().toString());
        click(again, R.id.submit_btn);
        waitFor(again::isFinishing);
        JSONObject loan = server.store().find("projects", "projectCode", "HC20240102");
        assertEquals("D3", loan.getString("status"));
        assertEquals("1", loan.getString("paymentMethod"));
        // Both purchase pictures are stored in the gcht list.
        assertEquals(2, loan.getJSONObject("loanDocs").getJSONArray("gcht").size());
        String url = loan.getJSONObject("loanDocs").getJSONArray("qyxz").getJSONObject(0).getString("fileUrl");
        // The object key is the part of the URL after "/carhome/", which is 9 characters long. Its
        // bytes must be "notice", the content gallery wrote for that picture.
        assertEquals("notice", new String(server.object("carhome", url.substring(url.indexOf("/carhome/") + 9)), StandardCharsets.UTF_8));

        // The contract detail shows the stored documents.
        ApplyLoanInfoActivity info = start(ApplyLoanInfoActivity.class, new Intent().putExtra("orderId", "HC20240102").putExtra("type", 1));
        waitFor(() -> "去查看".contentEquals(((TextView) info.findViewById(R.id.img1)).getText()));
        assertEquals("客户自主还款", ((TextView) info.findViewById(R.id.tv_huankuan)).getText().toString());
        // No pictures were added for img2, so its text stays empty.
        assertEquals("", ((TextView) info.findViewById(R.id.img2)).getText().toString());
        click(info, R.id.img_7_bar_new_6);
        // Tapping the slot starts a viewer whose imgList begins with the stored URL.
        assertEquals(url, nextStarted(info).getStringArrayExtra("imgList")[0]);
    }
}
