/*
 * Tests the supplement screens on Robolectric. One activity class serves both the list, opened
 * with pageType "1" and filtered by a status spinner, and each order's detail. The detail shows
 * one nested RecyclerView per category, so the code reaches a tile with two row calls:
 * row(row(root, 0), 0) is the first tile of the first category. Pictures come from the album,
 * through a popup, or from a cloud folder through CloudStorageTest.pickCloudFile. The stored
 * supplement and the related to-do are then read back from the fake server.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.picked;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.row;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Supplements asked for an order (MediaFileManage list and detail), pictures uploaded or taken from the cloud. */
public class MediaFileManageTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list as the workbench's 补件管理 opens it, on the given status. */
    private static MediaFileManageActivity list(int status, int count) {
        // Opens the list with the extras the workbench passes.
        MediaFileManageActivity a = start(MediaFileManageActivity.class, new Intent(CustomApplication.getCustomApplication(),
                MediaFileManageActivity.class).putExtra("name", "补件管理").putExtra("pageType", "1"));
        Spinner states = (Spinner) a.findViewById(R.id.spinner_check);
        waitFor(() -> states.getAdapter() != null);
        drainRequests(); // the first category's load, before another is picked
        // Picks the status by spinner index with no animation, then waits for that status's row
        // count.
        states.setSelection(status, false);
        waitFor(() -> rows(root(a)) == count);
        return a;
    }

    private static JSONObject supplement(String code) {
        return server.store().find("supplements", "projectCode", code);
    }

    @Test
    public void supplementWithPicturesSubmittedAndStored() throws Exception {
        MediaFileManageActivity list = list(0, 1);
        assertTrue(dump(row(root(list), 0)).contains("黄强"));
        assertTrue(dump(row(root(list), 0)).contains("补件中"));
        // The row opens the detail as another instance of the same activity class.
        row(root(list), 0).findViewById(R.id.ll_item).performClick();
        Intent open = nextStarted(list);
        MediaFileManageActivity detail = start(MediaFileManageActivity.class, open);
        // The seeded order asks for three categories.
        waitFor(() -> rows(root(detail)) == 3);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_submit).getVisibility());

        // 银行流水: two pictures from the album.
        row(row(root(detail), 0), 0).performClick();
        shadowOf(CustomApplication.getCustomApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent album = nextStarted(detail);
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, picked("statement 1", "statement 2"));
        // Three tiles means the two pictures plus the add tile.
        waitFor(() -> {
            runUploads();
            return rows(row(root(detail), 0)) == 3;
        });
        // 其他资料: a picture of a cloud folder.
        row(row(root(detail), 2), 0).performClick();
        // Position 2 is used because position 1 of the cloud folder is a video.
        CloudStorageTest.pickCloudFile(detail, 2);
        waitFor(() -> rows(row(root(detail), 2)) == 2);

        click(detail, R.id.submit_btn);
        waitFor(detail::isFinishing);
        assertEquals("补件资料已提交", lastToast());
        JSONObject stored = supplement("XD20240310003");
        assertEquals("2", stored.getString("supplementStatus"));
        JSONArray statements = stored.getJSONArray("productImages").getJSONObject(0).getJSONArray("imageList");
        assertEquals(2, statements.size());
        for (int i = 0; i < 2; i++) {
            // Album uploads are stored under "project/" plus the stored file URL and hold the
            // picked texts.
            assertEquals("statement " + (i + 1), new String(server.object("carhome", "project/" + statements.getJSONObject(i).getString("fileUrl"))));
        }
        // The untouched second category is submitted with no pictures.
        assertEquals(0, stored.getJSONArray("productImages").getJSONObject(1).getJSONArray("imageList").size());
        JSONObject cloud = stored.getJSONArray("productImages").getJSONObject(2).getJSONArray("imageList").getJSONObject(0);
        assertEquals(GlideTool.getImgHost() + "cloudStorage/202403/c101.jpg", cloud.getString("fileUrl"));
        assertEquals("广州市天河区天河路", cloud.getString("address"));
        // Submitting also changes the related to-do's business status.
        assertEquals("T2", server.store().find("todos", "code", "XD20240310003").getString("businessStatus"));

        // Back on the list, the order has left 补件中.
        shadowOf(list).receiveResult(open, Activity.RESULT_CANCELED, null);
        waitFor(() -> rows(root(list)) == 0);
    }

    @Test
    public void nothingAddedIsRefusedAndASuppliedOneIsOnlyShown() {
        MediaFileManageActivity list = list(0, 1);
        row(root(list), 0).findViewById(R.id.ll_item).performClick();
        MediaFileManageActivity detail = start(MediaFileManageActivity.class, nextStarted(list));
        waitFor(() -> rows(root(detail)) == 3);
        click(detail, R.id.submit_btn);
        waitFor(detail::isFinishing);
        // With nothing added, the detail still closes, shows this toast and leaves the status at
        // "1".
        assertEquals("请上传补件资料", lastToast());
        assertEquals("1", supplement("XD20240310003").getString("supplementStatus"));

        // Status index 1 lists one order whose supplement is done.
        MediaFileManageActivity done = list(1, 1);
        waitFor(() -> dump(row(root(done), 0)).contains("吴静"));
        row(root(done), 0).findViewById(R.id.ll_item).performClick();
        MediaFileManageActivity shown = start(MediaFileManageActivity.class, nextStarted(done));
        waitFor(() -> rows(root(shown)) == 1);
        // A supplied order is read-only, so the submit bar is hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.ll_submit).getVisibility());
        assertEquals(1, rows(row(root(shown), 0))); // the picture, no add tile
        assertTrue(dump(row(root(shown), 0)).contains("婚姻证明"));
    }
}
