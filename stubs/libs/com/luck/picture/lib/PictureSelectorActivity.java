// Stand-in for PictureSelector 2's picker screen: lists media files of a folder and returns the ticked ones.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the images (or videos, by the choose mode) under the folder named by the extra "dir",
 * else under the public DCIM folder; "确定" returns the ticked files, at most the maximum, as
 * LocalMedia in PictureSelector.obtainMultipleResult. With compress on, an image larger than the
 * minimum size gets a JPEG copy (longer side at most 1280 px) as its compress path.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "chooseMode";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_QUALITY = "quality";
    static final String EXTRA_MIN_COMPRESS_KB = "minimumCompressSize";

    private final List<File> files = new ArrayList<File>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean video = getIntent().getIntExtra(EXTRA_CHOOSE_MODE, 1) == PictureMimeType.ofVideo();
        String dir = getIntent().getStringExtra("dir");
        // Walks the folder tree on the main thread and picks files by extension, unlike
        // PictureSelector, which queries the MediaStore in the background.
        collect(dir != null ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), video);
        List<String> names = new ArrayList<String>();
        for (File file : files) {
            names.add(file.getName());
        }
        boolean single = getIntent().getIntExtra(EXTRA_MAX, 1) <= 1;
        listView = new ListView(this);
        // Shows a plain list of file names with no thumbnails, unlike PictureSelector, which shows
        // a grid of thumbnails.
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void collect(File dir, boolean video) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, video);
            } else if (video ? name.matches(".*\\.(mp4|3gp|mkv|webm|mov)")
                    : name.matches(".*\\.(jpg|jpeg|png|webp|bmp|gif)")) {
                files.add(child);
            }
        }
    }

    private void finishWithSelection() {
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        ArrayList<LocalMedia> result = new ArrayList<LocalMedia>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size() && result.size() < max; i++) {
            if (checked != null && checked.get(i)) {
                result.add(toMedia(files.get(i)));
            }
        }
        if (result.size() < Math.max(1, getIntent().getIntExtra(EXTRA_MIN, 1))) {
            Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    private LocalMedia toMedia(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setCompressPath(file.getAbsolutePath());
        boolean video = getIntent().getIntExtra(EXTRA_CHOOSE_MODE, 1) == PictureMimeType.ofVideo();
        // The mime type is fixed by the choose mode, so a PNG is reported as image/jpeg, unlike
        // PictureSelector, which stores each file's own type.
        media.setPictureType(video ? "video/mp4" : "image/jpeg");
        if (!video && getIntent().getBooleanExtra(EXTRA_COMPRESS, false)
                && file.length() > getIntent().getIntExtra(EXTRA_MIN_COMPRESS_KB, 100) * 1024L) {
            File copy = compress(file, getIntent().getIntExtra(EXTRA_QUALITY, 90));
            if (copy != null) {
                media.setCompressPath(copy.getAbsolutePath());
            }
        }
        return media;
    }

    /** JPEG copy in the cache folder, scaled by powers of two to at most 1280 px; null if unreadable. */
    private File compress(File file, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(getCacheDir(), "picture_compress");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(copy);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            return copy;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
