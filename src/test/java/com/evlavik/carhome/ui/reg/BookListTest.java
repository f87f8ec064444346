/*
 * Each test opens the picture grid with the extras a caller would pass, with the phone located at
 * 31.23, 121.47 and its permissions granted. It then drives one picture source and reads the
 * result intent. tile builds a fresh cell from the grid adapter so its buttons can be clicked, and
 * submit presses Next and pumps uploads until the screen finishes with RESULT_OK. Entries are
 * path, latitude, longitude and address split by '|'. The tests check both the returned entries
 * and the objects stored in the "carhome" bucket under the imgType prefix.
 */
package com.evlavik.carhome.ui.reg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomApplication;
import com.evlavik.carhome.R;
import com.evlavik.carhome.tools.GlideTool;
import com.evlavik.carhome.ui.PhotoViewActivity;
import com.evlavik.carhome.ui.mvp.event.CloudFileEvent;
import com.evlavik.carhome.ui.mvp.model.DirectorResponseObjectData;
import com.evlavik.carhome.ui.mvp.view.activity.CloudStorageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures picked by camera, gallery or cloud folder, uploaded to S3 and returned to the caller. */
public class BookListTest extends AppTest {

    /**
     * An already stored entry: path under the imgType prefix, then latitude, longitude and
     * address, separated by '|'.
     */
    private static final String OLD = "202401/old.jpg|31.1|121.1|旧地址";

    @Before
    public void placeAndPermissions() {
        // Every new picture is expected to carry this place in its entry.
        locatedAt("lat", "31.23", "lng", "121.47", "address", "上海市人民广场");
        shadowOf(CustomApplication.getCustomApplication()).grantPermissions(BookListActivity.PERMISSIONS);
    }

    /** As AddPosActivity opens its agreement pictures: fromLocal 1 (gallery) in state "3", else 0 (camera). */
    private static Intent fromAddPos(int fromLocal, String... list) {
        // isDel enables the delete buttons, and new pictures go under the "pos/" prefix.
        return new Intent(CustomApplication.getCustomApplication(), BookListActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list)))
                .putExtra("imgType", "pos/").putExtra("title", "三方协议")
                .putExtra("isDel", true).putExtra("fromLocal", fromLocal);
    }

    private static View tile(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        // A new cell built by the adapter for that position rather than the one on screen; the
        // tests click its views to trigger the screen's handlers.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static int tiles(Activity activity) {
        // The count includes the trailing add tile while there is room for more pictures.
        return ((GridView) activity.findViewById(R.id.grid_view)).getAdapter().getCount();
    }

    private static ArrayList<String> submit(BookListActivity activity, String key) {
        click(activity, R.id.next_btn);
        // Uploads run only when pumped, so runUploads is called on each poll until the screen
        // finishes.
        waitFor(() -> {
            runUploads();
            return activity.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra(key);
    }

    private static byte[] write(File file, String text) throws Exception {
        // Creates any missing parent folders and returns the same UTF-8 bytes that were written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return text.getBytes("UTF-8");
    }

    @Test
    public void galleryPicturesUploadedAndRemovedOneReported() throws Exception {
        File gallery = Files.createTempDirectory("gallery").toFile();
        write(new File(gallery, "a.jpg"), "picture a");
        write(new File(gallery, "b.png"), "picture b");
        BookListActivity activity = start(BookListActivity.class, fromAddPos(1, OLD));
        // The old picture plus the add tile.
        assertEquals(2, tiles(activity));

        tile(activity, 1).findViewById(R.id.img).performClick();
        Intent pick = nextStarted(activity);
        // The picker is pointed at the temporary folder, so its list holds the two files just
        // written.
        MultiImageSelectorActivity selector = start(MultiImageSelectorActivity.class,
                new Intent(pick).putExtra("dir", gallery.getPath()));
        // The picker's layout is its content's first child: the file list at index 0 and the
        // confirm button at index 1.
        LinearLayout root = (LinearLayout) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView rows = (ListView) root.getChildAt(0);
        rows.setItemChecked(0, true);
        rows.setItemChecked(1, true);
        root.getChildAt(1).performClick();
        answer(activity, pick, selector);
        waitFor(() -> tiles(activity) == 4);  // old, a, b, add

        // Deleting the old picture removes it from the grid and reports it in delList rather than
        // in list.
        tile(activity, 0).findViewById(R.id.del_btn).performClick();
        assertEquals(3, tiles(activity));
        ArrayList<String> list = submit(activity, "list");

        assertEquals(Collections.singletonList(OLD), shadowOf(activity).getResultIntent().getStringArrayListExtra("delList"));
        assertEquals(2, list.size());
        Set<String> stored = new HashSet<>();
        for (String entry : list) {
            String[] parts = entry.split("\\|");
            // Each new picture is stored as six digits, a slash, a 36-character id and .jpg, the
            // .png file included.
            assertTrue(parts[0], parts[0].matches("\\d{6}/[0-9a-f-]{36}\\.jpg"));
            assertEquals(Arrays.asList("31.23", "121.47", "上海市人民广场"), Arrays.asList(parts).subList(1, 4));
            // A set is used because the order of the returned entries is not asserted.
            stored.add(new String(server.object("carhome", "pos/" + parts[0]), "UTF-8"));
        }
        assertEquals(new HashSet<>(Arrays.asList("picture a", "picture b")), stored);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real decoding, so the camera-size photo is really recompressed
    public void cameraPhotoTaggedWithPlace() throws Exception {
        // As RegTab2Fragment opens its certificates: only list and imgType, so the camera.
        BookListActivity activity = start(BookListActivity.class, new Intent(CustomApplication.getCustomApplication(),
                BookListActivity.class).putStringArrayListExtra("list", new ArrayList<String>()).putExtra("imgType", "dfim/"));
        tile(activity, 0).findViewById(R.id.img).performClick();
        Intent camera = nextStarted(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A seeded random 2000×1500 bitmap of noise, saved as JPEG at quality 90, gives a large
        // camera-size photo that compresses poorly.
        Bitmap.createBitmap(new Random(1).ints(2000 * 1500).toArray(), 2000, 1500, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, photo);
        Files.write(shot.toPath(), photo.toByteArray());
        // The camera's result carries no data; the photo is read from the EXTRA_OUTPUT file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> tiles(activity) == 2);
        // The raw capture file is deleted once the photo has been taken in.
        assertFalse(shot.exists());

        ArrayList<String> list = submit(activity, "list");
        assertEquals(1, list.size());
        String[] parts = list.get(0).split("\\|");
        assertEquals(Arrays.asList("31.23", "121.47", "上海市人民广场"), Arrays.asList(parts).subList(1, 4));
        byte[] stored = server.object("carhome", "dfim/" + parts[0]);
        // The stored object must be smaller than the capture, begin with the JPEG start-of-image
        // marker FF D8, and be 1000 pixels wide, half of the captured 2000.
        assertTrue(stored.length < photo.size());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(stored, 2));
        assertEquals(1000, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
    }

    @Test
    public void cloudPictureReturnedWithoutUpload() {
        // With cloudImage set, the add tile opens the cloud folder screen instead of the camera.
        BookListActivity activity = start(BookListActivity.class, fromAddPos(0).putExtra("cloudImage", true));
        tile(activity, 0).findViewById(R.id.img).performClick();
        assertEquals(CloudStorageActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The request goes out as a sticky CloudFileEvent with action 1.
        CloudFileEvent request = EventBus.getDefault().getStickyEvent(CloudFileEvent.class);
        assertEquals(1, request.getAction());

        DirectorResponseObjectData.RecordListBean picked = new DirectorResponseObjectData.RecordListBean();
        picked.setImageUrl("http://cloud.example/f/1.jpg");
        picked.setImageLat("30.5");
        picked.setImageLng("114.3");
        picked.setAddress("武汉");
        CloudFileEvent reply = new CloudFileEvent();
        reply.setAction(0);
        // The reply carries the request's tag, action 0 and the chosen file.
        reply.setTag(request.getTag());
        reply.setSelectImages(Collections.singletonList(picked));
        // The sticky request is cleared before the reply is posted as a normal event.
        EventBus.getDefault().removeStickyEvent(CloudFileEvent.class);
        EventBus.getDefault().post(reply);
        waitFor(() -> tiles(activity) == 2);

        // Cloud pictures need no upload, so Next returns at once with the entry built from the
        // file's URL, latitude, longitude and address.
        click(activity, R.id.next_btn);
        assertEquals(Collections.singletonList("http://cloud.example/f/1.jpg|30.5|114.3|武汉"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("list"));
    }

    @Test
    public void aRequestedSizeLimitsTheGridAndTheCloudPicker() {
        // As RegTab1Fragment opens the temporary ID card: two pictures at most.
        BookListActivity one = start(BookListActivity.class, fromAddPos(0, OLD).putExtra("cloudImage", true).putExtra("imgSize", 2));
        tile(one, 1).findViewById(R.id.img).performClick();
        // imgSize 2 with one picture present leaves room for 1 in the cloud picker.
        assertEquals(1, EventBus.getDefault().getStickyEvent(CloudFileEvent.class).getMaxSize());
        // Two pictures already fill imgSize 2, so the grid shows no add tile: 2 tiles, not 3.
        assertEquals(2, tiles(start(BookListActivity.class, fromAddPos(0, OLD, "202401/back.jpg|31.1|121.1|旧地址").putExtra("imgSize", 2))));
    }

    @Test
    public void storedPictureOpensFromImageHost() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 10×7 PNG stored at the old entry's key, so the viewer has real pixels to load.
        Bitmap.createBitmap(10, 7, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.putObject("carhome", "pos/202401/old.jpg", png.toByteArray());
        BookListActivity activity = start(BookListActivity.class, fromAddPos(0, OLD));
        tile(activity, 0).findViewById(R.id.img).performClick();
        Intent view = nextStarted(activity);
        // The viewer shows the part before '|': the picture as stored on the image host.
        String url = view.getStringArrayExtra("imgList")[0].split("\\|")[0];
        assertEquals(GlideTool.getImgHost() + "pos/202401/old.jpg", url);
        // Fetching the URL must return exactly the stored bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(png.toByteArray(), in.readAllBytes());
        }
        PhotoViewActivity photos = start(PhotoViewActivity.class, view);
        // The viewer's counter reads 1/1 for a single picture.
        assertTrue(dump(photos.getWindow().getDecorView()).contains("#index_num \"1/1\""));
        ViewPager pager = (ViewPager) photos.findViewById(R.id.view_page);
        waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        Drawable shown = ((ImageView) pager.getChildAt(0)).getDrawable();
        // A cross-multiplied check of the 10:7 aspect ratio, which holds even if the drawable is
        // scaled.
        assertEquals(10 * shown.getIntrinsicHeight(), 7 * shown.getIntrinsicWidth());
    }
}
