/*
 * Tests the cloud photo folders as a user sees them on Robolectric: creating, renaming and filling
 * a folder, refusing a taken or blank name, and picking a stored file for another screen, with a
 * video playing from the image host. It also offers static helpers that HomeVisitTest and
 * MediaFileManageTest use. recycler finds a RecyclerView, row lays it out so its rows exist, rows
 * counts them, picked fakes a picker result, and pickCloudFile answers a cloud request. Every test
 * logs in as "dfim" first.
 */
package com.evlavik.carhome.ui.mvp.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.reg.BookListActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo folders (CloudStorage, its files, a video) and picking from them for another screen. */
public class CloudStorageTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The first RecyclerView under view. */
    public static RecyclerView recycler(View view) {
        // Searches depth-first: the view itself if it is a RecyclerView, otherwise the first match
        // among its children in order, or null if there is none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Checks instanceof first, so a view that is not a group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) view).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Row position of the first RecyclerView under view, as laid out on the screen. */
    public static View row(View view, int position) {
        RecyclerView list = recycler(view);
        // A RecyclerView without a real window has no size and lays out no rows. Measuring and
        // laying it out at 480 by 4000 pixels creates view holders for the rows that fit. A
        // position outside that area has no holder, giving a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(View view) {
        RecyclerView list = recycler(view);
        // Returns zero while there is no list or adapter yet, so waitFor conditions can poll it
        // before a screen has loaded.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A picture as the picker hands it back: a new file with these bytes. */
    public static Intent picked(String... texts) throws Exception {
        // Turns each text into one temporary .jpg file holding its UTF-8 bytes. Later checks
        // compare the uploaded bytes with these texts.
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String text : texts) {
            File f = File.createTempFile("shot", ".jpg");
            Files.write(f.toPath(), text.getBytes("UTF-8"));
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // Points the path and the compress path at the same file, so the same bytes are found
            // whichever one the screen reads.
            m.setCompressPath(f.getPath());
            m.setPictureType("image/jpeg");
            media.add(m);
        }
        // The list of picked media goes under "extra_result_media".
        return new Intent().putExtra("extra_result_media", media);
    }

    private static AlertDialog nameDialog(String name) {
        // Takes the most recent dialog, so it must be called right after the action that opened
        // the name dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_file_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static List<JSONObject> stored(String pid) {
        // Folders are the records with pid "" and type "1". Pictures carry their folder's id as
        // pid and type "2". Records with another userId are left out.
        return server.store().where("cloudImages", r -> pid.equals(r.getString("pid")) && "10003".equals(r.getString("userId")));
    }

    private static CloudStorageActivity folders() {
        // As the workbench opens it.
        CloudStorageActivity a = start(CloudStorageActivity.class, new Intent(CustomApplication.getCustomApplication(),
                CloudStorageActivity.class).putExtra("name", "影像云储"));
        // The seeded data holds one folder, so the list is ready at one row.
        waitFor(() -> rows(a.getWindow().getDecorView()) == 1);
        return a;
    }

    @Test
    public void folderCreatedRenamedAndFilledWithTwoPictures() throws Exception {
        CloudStorageActivity a = folders();
        View root = a.getWindow().getDecorView();
        assertTrue(dump(row(root, 0)).contains("陈明资料"));

        click(a, R.id.add_btn);
        // The padded name is stored trimmed.
        nameDialog(" 张三资料 ");
        waitFor(() -> rows(root) == 2);
        // The new folder is index 1 in store order, while the screen shows it first.
        JSONObject folder = stored("").get(1);
        assertEquals("张三资料", folder.getString("name"));
        assertEquals("1", folder.getString("type"));

        // Newest first. A long press renames and does not open the folder.
        assertTrue(dump(row(root, 0)).contains("张三资料"));
        // performLongClick returns true only when the long press was handled.
        assertTrue(row(root, 0).findViewById(R.id.rl_item).performLongClick());
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("张三资料", ((EditText) rename.findViewById(R.id.et_file_name)).getText().toString());
        nameDialog("张三车贷资料");
        waitFor(() -> "张三车贷资料".equals(folder.getString("name")));
        waitFor(() -> dump(row(root, 0)).contains("张三车贷资料"));
        // The long press opened no screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        row(root, 0).findViewById(R.id.rl_item).performClick();
        CloudStorageFileActivity files = start(CloudStorageFileActivity.class, nextStarted(a));
        View grid = files.getWindow().getDecorView();
        waitFor(() -> rows(grid) == 1); // the camera tile only
        for (String photo : new String[]{"front of the car", "back of the car"}) {
            // Tile 0 is the camera tile. Each photo comes back through the camera intent's result.
            row(grid, 0).performClick();
            Intent camera = nextStarted(files);
            shadowOf(files).receiveResult(camera, Activity.RESULT_OK, picked(photo));
            int before = rows(grid);
            // Runs queued uploads inside the wait until the grid has one more tile.
            waitFor(() -> {
                runUploads();
                return rows(grid) == before + 1;
            });
        }
        List<JSONObject> pictures = stored(folder.getString("id"));
        assertEquals(2, pictures.size());
        List<String> bytes = new ArrayList<>();
        for (JSONObject p : pictures) {
            assertEquals("2", p.getString("type"));
            assertTrue(p.getString("imageUrl"), p.getString("imageUrl").startsWith("cloudStorage/"));
            bytes.add(new String(server.object("carhome", p.getString("imageUrl")), "UTF-8"));
        }
        // The stored objects, in upload order, hold the bytes of each picked text.
        assertEquals(Arrays.asList("front of the car", "back of the car"), bytes);
        // The newest first, shown from the image host.
        row(grid, 1).findViewById(R.id.iv_picture).performClick();
        // Tile 1, just after the camera tile, is the newest upload, which is store index 1.
        assertEquals(GlideTool.getImgHost() + pictures.get(1).getString("imageUrl"),
                nextStarted(files).getStringArrayExtra("imgList")[0]);
    }

    @Test
    public void takenOrEmptyFolderNameRefused() {
        CloudStorageActivity a = folders();
        click(a, R.id.add_btn);
        nameDialog("陈明资料");
        // A name that is already taken is refused.
        waitFor(() -> toastShown("文件夹已存在"));
        click(a, R.id.add_btn);
        nameDialog("  ");
        waitFor(() -> toastShown("请输入文件夹名称"));
        // Only the seeded folder remains.
        assertEquals(1, stored("").size());
    }

    /**
     * Answers the cloud request that requester just made: opens the first folder, ticks the file at position
     * (after the camera tile) and confirms, as the user would.
     */
    public static void pickCloudFile(Activity requester, int position) {
        // requester must have just started the folder list. That intent starts it here, and the
        // first folder is opened.
        CloudStorageActivity folders = start(CloudStorageActivity.class, nextStarted(requester));
        waitFor(() -> rows(folders.getWindow().getDecorView()) > 0);
        row(folders.getWindow().getDecorView(), 0).findViewById(R.id.rl_item).performClick();
        CloudStorageFileActivity files = start(CloudStorageFileActivity.class, nextStarted(folders));
        // Positions count the camera tile as 0.
        waitFor(() -> rows(files.getWindow().getDecorView()) > position);
        View check = row(files.getWindow().getDecorView(), position).findViewById(R.id.ll_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        click(files, R.id.top_action_btn);
        // Confirming closes the file screen and the folder list, handing the pick back.
        assertTrue(files.isFinishing());
        assertTrue(folders.isFinishing());
    }

    @Test
    public void pictureOfAFolderPickedForAnotherScreenAndVideoPlays() throws Exception {
        // As AddPosActivity asks for pictures from the cloud.
        BookListActivity book = start(BookListActivity.class, new Intent(CustomApplication.getCustomApplication(), BookListActivity.class)
                .putStringArrayListExtra("list", new ArrayList<String>()).putExtra("imgType", "pos/").putExtra("cloudImage", true));
        android.widget.GridView tiles = (android.widget.GridView) book.findViewById(R.id.grid_view);
        // Tile 0 of the grid asks for cloud pictures.
        tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.img).performClick();
        // The folder's files: camera, the video (not offered for pictures), the photo.
        pickCloudFile(book, 2);
        waitFor(() -> tiles.getAdapter().getCount() == 2);
        // Asked again, then the folders are closed without a pick: the request goes with them.
        tiles.getAdapter().getView(1, null, tiles).findViewById(R.id.img).performClick();
        // Leaves the folder list without picking anything.
        click(start(CloudStorageActivity.class, nextStarted(book)), R.id.top_back_btn);
        click(book, R.id.next_btn);
        // The returned entry is the picture URL followed by "|"-separated location values.
        assertEquals(Collections.singletonList(GlideTool.getImgHost() + "cloudStorage/202403/c101.jpg|23.13|113.26|广州市天河区天河路"),
                shadowOf(book).getResultIntent().getStringArrayListExtra("list"));
        // The fake image host serves the stored file as an image that can be decoded.
        assertEquals(64, javax.imageio.ImageIO.read(new java.net.URL(GlideTool.getImgHost() + "cloudStorage/202403/c101.jpg")).getWidth());

        // Without a request the folder only shows its files; a video plays from the image host.
        CloudStorageFileActivity files = start(CloudStorageFileActivity.class, new Intent(CustomApplication.getCustomApplication(),
                CloudStorageFileActivity.class).putExtra("PID", "C100").putExtra("name", "陈明资料"));
        View grid = files.getWindow().getDecorView();
        // Three tiles: camera, video, photo.
        waitFor(() -> rows(grid) == 3);
        // Without a request, there is no confirm button.
        assertEquals(View.GONE, files.findViewById(R.id.top_action_btn).getVisibility());
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.ll_check).getVisibility());
        row(grid, 1).findViewById(R.id.iv_picture).performClick();
        CloudVideoViewActivity video = start(CloudVideoViewActivity.class, nextStarted(files));
        // The video plays from the image host plus its stored path.
        assertEquals(GlideTool.getImgHost() + "cloudStorage/202403/c102.mp4",
                shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
    }
}
