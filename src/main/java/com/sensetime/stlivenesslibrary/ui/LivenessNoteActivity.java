/*
 * Shows the liveness instruction screen and, when the button is pressed, makes sure external write
 * permission is held on API 23+ before launching LivenessActivity. The launch passes the result
 * directory, the motion sequence and the sound flag from the incoming extras. When that activity
 * returns OK, each captured image is saved as a randomly named JPEG. The saved paths are joined
 * with commas and returned, together with the video path, to this screen's caller.
 */
package com.sensetime.stlivenesslibrary.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;

import java.io.File;
import java.util.UUID;

/**
 * 活体检测说明页面
 */
public class LivenessNoteActivity extends BaseActivity {
    private Button startBtn;
    /**
     * Root directory for saved images and video, handed to LivenessActivity.
     */
    private String SDCARD_STORAGE_PATH = CustomConfig.IMAGE_PATH; //图像和视频存放根目录
    private Bundle bundle;

    private static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.linkface_activity_liveness_note);
        initTitleView();
        topTitleView.setText("人脸识别");
        bundle = getIntent().getExtras();
        startBtn = (Button) findViewById(R.id.start_button);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (isMarshmallow()) {
                    //检查存储权限
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Its return value is not used; the permission request below follows in
                        // either case.
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // The answer arrives in onRequestPermissionsResult, which starts detection
                        // only when the permission is granted.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
                    } else {
                        startLivenessDetect();
                    }
                } else {
                    startLivenessDetect();
                }
            }
        });
    }

    /**
     * 启动活体检测页面
     */
    private void startLivenessDetect() {
        Intent intent = new Intent();
        intent.setClass(LivenessNoteActivity.this, LivenessActivity.class);
        intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH, SDCARD_STORAGE_PATH);
        // bundle comes from the launching intent's extras and must be non-null here; putExtras
        // below also forwards all of its entries.
        intent.putExtra(LivenessActivity.SEQUENCE_JSON, bundle.getString("com.sensetime.liveness.motionSequence"));
        intent.putExtra("soundNotice", bundle.getBoolean("soundNotice"));
        intent.putExtras(bundle);
        //启动跟踪页面
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves this activity open with no result set.
        if (resultCode == RESULT_OK) {
            Intent rstIntent = new Intent();
            // Slots image0 to image3 are read, and a slot with no image is skipped.
            int size = 4;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; ++i) {
                data.getIntExtra("motion" + i, -1);
                byte[] image = data.getByteArrayExtra("image" + i);

                if (image != null) {

                    String filename = UUID.randomUUID().toString() + ".jpg";
                    LivenessActivity.saveFile(image, CustomConfig.IMAGE_PATH, filename);
                    builder.append(CustomConfig.IMAGE_PATH + filename);
                    // The separator depends on the slot index, so images in all four slots give
                    // four paths joined by three commas.
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }
            }

            String videoPath = data.getStringExtra("video");
            rstIntent.putExtra("img", builder.toString());
            rstIntent.putExtra("video", videoPath);
            setResult(RESULT_OK, rstIntent);
            finish();
        }

    }

    /**
     * 删除目录下的所有文件
     */
    public static void deleteFiles(String path) {
        // Removes only plain files directly inside the directory and keeps subdirectories; a
        // missing path or a non-directory is ignored.
        File file = new File(path);
        if (file != null && file.exists() && file.isDirectory() && file.listFiles() != null) {
            for (File tempFile : file.listFiles()) {
                if (tempFile.isFile()) {
                    tempFile.delete();
                }
            }
        }
    }

    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLivenessDetect();
            } else {
                Toast.makeText(this, "WRITE_EXTERNAL_STORAGE 权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
