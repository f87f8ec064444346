// Stand-in for the SenseTime bank card scanner screen: hands back the picture file it is given instead of scanning.
package com.sensetime.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * With a readable file named by the extra "imagePath", finishes at once with result code 1,
 * a BankCardOffLine under "com.sensetime.card.scanResult" and the file's bytes under
 * "com.sensetime.card.rectifiedImage" (when that extra was true). Otherwise it shows the scan
 * tips and waits, as with an empty camera view; Back cancels.
 */
public class BankCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(getIntent().getStringExtra("com.sensetime.card.scanTips"));
        setContentView(tips);
        String path = getIntent().getStringExtra("imagePath");
        if (path == null || !new File(path).isFile()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("com.sensetime.card.scanResult", new BankCardOffLine());
        if (getIntent().getBooleanExtra("com.sensetime.card.rectifiedImage", false)) {
            try {
                result.putExtra("com.sensetime.card.rectifiedImage", read(new File(path)));
            } catch (IOException e) {
                return;
            }
        }
        setResult(1, result);
        finish();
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
