/*
 * Drives the product attachments editor the way an order screen opens it, signed in as "dfim".
 * open launches the editor from a plain host activity and waits for its three category rows.
 * addTile reaches a category's add cell, and returned submits and reads back the category list
 * handed to the caller. One test adds an album picture and follows it to its uploaded object; the
 * other opens a category holding more kept pictures than it allows and checks the cap.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.picked;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.row;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attachments editor of an order's product (MultimediaManage, page type 4) returning what was added. */
public class MultimediaManageTest extends AppTest {

    @Before
    public void login() {
        // Every test here runs signed in as "dfim".
        loginAs("dfim");
    }

    /** As the order screen opens the product's attachments, with what it kept from last time. */
    private static MultimediaManageActivity open(List<MultimediaImagesBean> kept) {
        // The editor is launched from a plain, fully set-up Activity, so nextStarted can take the
        // intent it fired.
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        MultimediaManageActivity.startAddOrderMultimediaManageActivity(order, "产品相关附件", "XC001", "150000", "45000", kept, 4, 1);
        MultimediaManageActivity a = start(MultimediaManageActivity.class, nextStarted(order));
        // The editor is usable only once all three category rows are laid out, and the tests index
        // rows 0 to 2.
        waitFor(() -> rows(a.getWindow().getDecorView()) == 3);
        return a;
    }

    /** The add tile of category row i. */
    private static View addTile(MultimediaManageActivity a, int i) {
        View grid = row(a.getWindow().getDecorView(), i);
        // The grid's last child is the add cell, and that cell's first child is the clickable
        // tile; with one picture the grid has 2 children and index 1 is taken.
        return ((ViewGroup) row(grid, rows(grid) - 1)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static List<MultimediaImagesBean> returned(MultimediaManageActivity a) {
        // Submitting must finish with RESULT_OK, and the categories come back as a serializable
        // list under "data".
        click(a, R.id.submit_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (List<MultimediaImagesBean>) shadowOf(a).getResultIntent().getSerializableExtra("data");
    }

    @Test
    public void editorReturnsThePictureAdded() throws Exception {
        MultimediaManageActivity a = open(null);
        View root = a.getWindow().getDecorView();
        // Row 0 is the "收入证明" category, the one the picture is added to and which returns as
        // "SRZM".
        assertTrue(dump(row(root, 0)).contains("收入证明"));
        // The loan (150000 - 45000) reaches the bank statements' limit, so they are required too.
        assertEquals(View.VISIBLE, row(root, 1).findViewById(R.id.tv_biaoji).getVisibility());
        // Row 2 carries no required marker.
        assertEquals(View.GONE, row(root, 2).findViewById(R.id.tv_biaoji).getVisibility());

        addTile(a, 0).performClick();
        // The add tile opens a popup window on the application, and its album entry starts the
        // picker.
        shadowOf(CustomApplication.getCustomApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent album = nextStarted(a);
        // Nothing is kept yet, so the picker may take the category's whole allowance of 2.
        assertEquals(2, album.getIntExtra("maxSelectNum", 0));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, picked("payslip"));
        // Uploads only advance when runUploads is pumped, so it runs on each poll until row 0
        // holds the new picture plus the add tile.
        waitFor(() -> {
            runUploads();
            return rows(row(root, 0)) == 2;
        });

        List<MultimediaImagesBean> data = returned(a);
        assertEquals("SRZM", data.get(0).getCategory());
        ImageListBean added = data.get(0).getImageList().get(0);
        assertEquals(1, added.getMediaType());
        // The returned URL is the image host, project/ and a key; the same key in the "carhome"
        // bucket must hold exactly the picked bytes.
        String prefix = GlideTool.getImgHost() + "project/";
        assertTrue(added.getFileUrl(), added.getFileUrl().startsWith(prefix));
        assertEquals("payslip", new String(server.object("carhome", "project/" + added.getFileUrl().substring(prefix.length())), "UTF-8"));
    }

    @Test
    public void keptPicturesStopAtMaxCountAndNoMoreCanBeAdded() {
        // Three kept pictures in one category, one more than its allowance of 2.
        MultimediaImagesBean kept = new MultimediaImagesBean();
        kept.setCategory("SRZM");
        List<ImageListBean> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ImageListBean image = new ImageListBean();
            image.setFileUrl(GlideTool.getImgHost() + "project/202404/payslip" + i + ".jpg");
            image.setMediaType(1);
            images.add(image);
        }
        kept.setImageList(images);
        MultimediaManageActivity a = open(Collections.singletonList(kept));
        assertEquals(3, rows(row(a.getWindow().getDecorView(), 0))); // two pictures and the add tile

        // With the category already full, the add tile only shows a toast: no picker starts, and
        // the result keeps just two pictures.
        addTile(a, 0).performClick();
        assertEquals("收入证明最多可上传2个文件", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, returned(a).get(0).getImageList().size());
    }
}
