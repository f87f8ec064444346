package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean;
import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject.RecordBean.MultimediaImagesBean.ImageListBean;
import com.sensetime.bankcard.BankCardActivity;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.sensetime.stlivenesslibrary.ui.LivenessNoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: contract signing (SignatureActivity) and the loan documents of ApplyLoanFileActivity with its repayment card. */
public class SignContractTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File file(String name, String text) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Waits until the screen's progress dialog is closed (its request answered). */
    static void settle() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Hands the finished screen's result to the screen that started it with intent. */
    static void returnResult(Activity caller, Intent intent, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 40, 0));
    }

    @Test
    public void signsContractWithLivenessAndDrawnSignature() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class)
                .putExtra("orderId", "HC20240101").putExtra("PAGE", "3");
        SignatureActivity sign = start(SignatureActivity.class, intent);
        RecyclerView contracts = (RecyclerView) sign.findViewById(R.id.rv_hetong_list);
        waitFor(() -> contracts.getAdapter() != null && contracts.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.back_bar).getVisibility());

        // A contract file opens in LookPDFActivity.
        RecyclerView.ViewHolder row = contracts.getAdapter().createViewHolder(contracts, 0);
        contracts.getAdapter().bindViewHolder(row, 1);
        assertEquals("委托扣款授权书", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.findViewById(R.id.rl_item).performClick();
        Intent pdf = nextStarted(sign);
        assertEquals(LookPDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("/carhome/contract/HC20240101-wtkk.pdf"));

        click(sign, R.id.submit_btn);
        assertEquals("请完成客户验证", lastToast());

        // Liveness: the note page, the detector stand-in, upload and the face check.
        click(sign, R.id.user_bar);
        Intent note = nextStarted(sign);
        note.putExtra("imagePath", file("face.txt", "score=0.93\nide=340104199001011234\n").getPath());
        LivenessNoteActivity noteScreen = start(LivenessNoteActivity.class, note);
        click(noteScreen, R.id.start_button);
        Intent detect = nextStarted(noteScreen);
        LivenessActivity detector = start(LivenessActivity.class, detect);
        returnResult(noteScreen, detect, detector);
        returnResult(sign, note, noteScreen);
        runUploads();
        waitFor(() -> "已检测".contentEquals(((TextView) sign.findViewById(R.id.user_name)).getText()));

        click(sign, R.id.submit_btn);
        assertEquals("请完成客户签字", lastToast());

        // The signature pad: an empty pad is refused, a drawn one is compressed and uploaded.
        click(sign, R.id.ll_qianzi);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        content.findViewById(R.id.btn_end_signature).performClick();
        assertEquals("你还没有签名！", lastToast());
        stroke(content.findViewById(R.id.signature_view));
        content.findViewById(R.id.btn_end_signature).performClick();
        waitFor(() -> { runUploads(); return "已签字".contentEquals(((TextView) sign.findViewById(R.id.tv_qianzi)).getText()); });
        assertTrue(!pop.isShowing());

        click(sign, R.id.submit_btn);
        waitFor(sign::isFinishing);
        assertEquals(2, shadowOf(sign).getResultCode());
        JSONObject p = server.store().find("projects", "projectCode", "HC20240101");
        assertEquals("D3", p.getString("status"));
        assertEquals(0.93, p.getDoubleValue("grade"), 1e-9);
        assertTrue(p.getString("signUrl").startsWith("sign/"));
        // What was uploaded is Luban's compressed copy of the signature.
        byte[] uploaded = server.object("carhome", p.getString("signUrl"));
        boolean found = false;
        for (File f : new File(CustomConfig.IMAGE_PATH).listFiles((dir, name) -> name.startsWith("luban_"))) {
            found |= Arrays.equals(uploaded, Files.readAllBytes(f.toPath()));
        }
        assertTrue(found);
    }
}
