// Stand-in for the SenseTime liveness screen: hands back the picture file it is given instead of filming a face.
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * With a readable file named by the extra "imagePath", finishes at once with RESULT_OK, the
 * file's bytes under "image0" and motion 0 under "motion0", and the extra "videoPath" (if any)
 * under "video". Otherwise it waits, as with no face in view; Back cancels.
 */
public class LivenessActivity extends Activity {

    public static final String EXTRA_RESULT_PATH = "com.sensetime.liveness.resultPath";
    public static final String SEQUENCE_JSON = "com.sensetime.liveness.sequenceJson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText("请将人脸放入框内");
        setContentView(tips);
        String path = getIntent().getStringExtra("imagePath");
        if (path == null || !new File(path).isFile()) {
            return;
        }
        Intent result = new Intent();
        try {
            result.putExtra("image0", read(new File(path)));
        } catch (IOException e) {
            return;
        }
        result.putExtra("motion0", 0);
        result.putExtra("video", getIntent().getStringExtra("videoPath"));
        setResult(RESULT_OK, result);
        finish();
    }

    /** Writes data to dir/fileName, creating dir; returns false if that fails. */
    public static boolean saveFile(byte[] data, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(folder, fileName));
            out.write(data);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] read(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int done = 0;
            while (done < bytes.length) {
                int n = in.read(bytes, done, bytes.length - done);
                if (n < 0) {
                    break;
                }
                done += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }
}
