// Stand-in for the SenseTime ID card scanner screen: "scans" the picture files it is given instead of the camera.
package com.sensetime.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.sensetime.card.Card;

/**
 * While scanning, decodes the picture named by the extra "imagePathFront" (mode FRONT) or
 * "imagePathBack" (mode BACK) and reports it to onCardDetected as an IDCardOffLine of that side
 * (image and imageFull are two decodes of the file, portrait is null). The starting mode is the
 * extra "com.sensetime.idcard.recognizeMode" (default FRONT). Without a readable picture nothing
 * is detected, as with an empty camera view.
 */
public abstract class IDCardActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IDCardRecognizer.Mode mode = IDCardRecognizer.Mode.FRONT;
    private boolean paused = true;
    private TextView tipsView;

    public abstract void onCardDetected(Card card, Bitmap image, Bitmap imageFull, Bitmap portrait);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipsView = new TextView(this);
        tipsView.setText(getIntent().getStringExtra("com.sensetime.card.scanTips"));
        setContentView(tipsView);
        Object startMode = getIntent().getSerializableExtra("com.sensetime.idcard.recognizeMode");
        if (startMode instanceof IDCardRecognizer.Mode) {
            mode = (IDCardRecognizer.Mode) startMode;
        }
        resumeScanning();
    }

    public void setRecognizeMode(IDCardRecognizer.Mode mode) {
        this.mode = mode;
    }

    public void pauseScanning() {
        paused = true;
    }

    public void resumeScanning() {
        paused = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                scan();
            }
        });
    }

    /** Shows a hint; may be called from any thread. */
    public void onTextUpdate(final String text, final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tipsView.setText(text);
                tipsView.setTextColor(color);
            }
        });
    }

    private void scan() {
        if (paused || isFinishing()) {
            return;
        }
        boolean back = mode == IDCardRecognizer.Mode.BACK;
        String path = getIntent().getStringExtra(back ? "imagePathBack" : "imagePathFront");
        Bitmap image = path == null ? null : BitmapFactory.decodeFile(path);
        if (image == null) {
            return;
        }
        Bitmap imageFull = BitmapFactory.decodeFile(path);
        onCardDetected(new IDCardOffLine(back ? IDCardOffLine.Side.BACK : IDCardOffLine.Side.FRONT),
                image, imageFull, null);
    }
}
