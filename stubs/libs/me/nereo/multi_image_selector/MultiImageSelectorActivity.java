// Stand-in for multi_image_selector's MultiImageSelectorActivity: lists image files of a folder and returns the ticked paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the images under the folder named by the extra "dir", else under the public DCIM folder;
 * "确定" returns the ticked paths (at most max_select_count) as the ArrayList extra "select_result".
 */
public class MultiImageSelectorActivity extends Activity {

    private final ArrayList<String> paths = new ArrayList<String>();
    private ListView listView;

    /**
     * @param selectMode  0: a single image, 1: several (up to 9, the real picker's default)
     * @param showCamera  the camera entry of the real picker; there is none here
     */
    public static void startMultiImageSelectorActivity(Activity activity, int selectMode, boolean showCamera,
                                                       int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", selectMode == 1 ? 9 : 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = getIntent().getStringExtra("dir");
        collect(dir != null ? new File(dir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        ArrayList<String> names = new ArrayList<String>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        final int max = getIntent().getIntExtra("max_select_count", 1);
        listView = new ListView(this);
        listView.setChoiceMode(max <= 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, max <= 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<String>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size() && result.size() < Math.max(max, 1); i++) {
                    if (checked != null && checked.get(i)) {
                        result.add(paths.get(i));
                    }
                }
                if (!result.isEmpty()) {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
                    finish();
                }
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (child.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|bmp|gif)")) {
                paths.add(child.getAbsolutePath());
            }
        }
    }
}
