/*
 * Walks the contract signing and loan document screens end to end, then checks the project record
 * and uploaded objects on the test server. Signing needs a liveness result and a drawn signature
 * before submit succeeds. The loan documents need a repayment card chain (card scan, back photo,
 * SMS check), contract pictures and invoice fields. Camera and scanner screens are fed through an
 * imagePath extra naming a text file, or a file moved into the camera's output path. Results pass
 * back from each inner screen to its caller in reverse order of opening. runUploads is called
 * while waiting so that pending uploads finish.
 */
package com.evlavik.carhome.ui.dfim;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.CustomConfig;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.mvp.view.activity.MultimediaManageActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.picked;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.row;
import static com.evlavik.carhome.ui.mvp.view.activity.CloudStorageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contract signing (SignatureActivity) and the loan documents of ApplyLoanFileActivity with its repayment card. */
public class SignContractTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
        // Granted up front so camera and storage requests proceed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes text as UTF-8 into the app's cache directory, replacing any earlier file of that
     * name. try-with-resources closes the stream before the file is used.
     */
    static File file(String name, String text) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Waits until the screen's progress dialog is closed (its request answered). */
    static void settle() {
        // Passes when there is no dialog, when the latest one isn't a progress dialog, or when it
        // has been hidden.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void stroke(View pad) {
        // Three events share one down time: down at (20,20), a move to (120,60) after 10 ms and up
        // at (200,40) after 20 ms. This leaves a non-empty path on the pad.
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
        // The contract list loads after start, so the wait holds until its adapter has both
        // contracts.
        waitFor(() -> contracts.getAdapter() != null && contracts.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, sign.findViewById(R.id.back_bar).getVisibility());

        // A contract file opens in LookPDFActivity.
        RecyclerView.ViewHolder row = contracts.getAdapter().createViewHolder(contracts, 0);
        // A holder of view type 0 is created off screen and bound to position 1, so the second row
        // can be read and tapped without laying out the list.
        contracts.getAdapter().bindViewHolder(row, 1);
        assertEquals("委托扣款授权书", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.findViewById(R.id.rl_item).performClick();
        Intent pdf = nextStarted(sign);
        assertEquals(LookPDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("url").endsWith("/carhome/contract/HC20240101-wtkk.pdf"));
        // ISO_8859_1 maps each byte to one char, so the binary PDF header survives the String
        // conversion.
        assertTrue(new String(new java.net.URL(pdf.getStringExtra("url")).openStream().readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));

        click(sign, R.id.submit_btn);
        // Submitting before liveness is refused first.
        assertEquals("请完成客户验证", lastToast());

        // Liveness: the note page, the detector stand-in, upload and the face check.
        click(sign, R.id.user_bar);
        Intent note = nextStarted(sign);
        // The file given as imagePath holds the score that is later stored as the project's grade
        // of 0.93.
        note.putExtra("imagePath", file("face.txt", "score=0.93\nide=340104199001011234\n").getPath());
        LivenessNoteActivity noteScreen = start(LivenessNoteActivity.class, note);
        click(noteScreen, R.id.start_button);
        Intent detect = nextStarted(noteScreen);
        LivenessActivity detector = start(LivenessActivity.class, detect);
        // Results go back innermost first: detector to note page, then note page to the signing
        // screen.
        answer(noteScreen, detect, detector);
        answer(sign, note, noteScreen);
        // The face picture upload has to finish before the screen shows the checked state.
        runUploads();
        waitFor(() -> "已检测".contentEquals(((TextView) sign.findViewById(R.id.user_name)).getText()));

        click(sign, R.id.submit_btn);
        assertEquals("请完成客户签字", lastToast());

        // The signature pad: an empty pad is refused, a drawn one is compressed and uploaded.
        click(sign, R.id.ll_qianzi);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        content.findViewById(R.id.btn_end_signature).performClick();
        // An undrawn pad is refused before anything is uploaded.
        assertEquals("你还没有签名！", lastToast());
        stroke(content.findViewById(R.id.signature_view));
        content.findViewById(R.id.btn_end_signature).performClick();
        // Each poll runs pending uploads, because compressing and uploading the signature may
        // queue more than one step.
        waitFor(() -> { runUploads(); return "已签字".contentEquals(((TextView) sign.findViewById(R.id.tv_qianzi)).getText()); });
        assertTrue(!pop.isShowing());

        click(sign, R.id.submit_btn);
        waitFor(sign::isFinishing);
        // On success the screen finishes with result code 2.
        assertEquals(2, shadowOf(sign).getResultCode());
        JSONObject p = server.store().find("projects", "projectCode", "HC20240101");
        assertEquals("D3", p.getString("status"));
        assertEquals(0.93, p.getDoubleValue("grade"), 1e-9);
        assertTrue(p.getString("signUrl").startsWith("sign/"));
        // What was uploaded is Luban's compressed copy of the signature.
        byte[] uploaded = server.object("carhome", p.getString("signUrl"));
        boolean found = false;
        // Only files with the luban_ prefix are compared, and |= keeps found true once any of them
        // matches the uploaded bytes.
        for (File f : new File(CustomConfig.IMAGE_PATH).listFiles((dir, name) -> name.startsWith("luban_"))) {
            found |= Arrays.equals(uploaded, Files.readAllBytes(f.toPath()));
        }
        assertTrue(found);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void appliesLoanDocumentsWithPicturesAndAnAssistedRepaymentCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLoanFileActivity.class)
                .putExtra("orderId", "HC20240102").putExtra("contractStatus", "0").putExtra("pageType", 1).putExtra("name", "签署合同");
        ApplyLoanFileActivity loan = start(ApplyLoanFileActivity.class, intent);
        // Waits for the screen's first request to be answered before tapping submit.
        settle();
        click(loan, R.id.submit_btn);
        // The repayment method is the first missing item.
        assertEquals("请选择还款方式", lastToast());

        // Assisted repayment: scan a new card, photograph its back, verify the holder's phone.
        click(loan, R.id.ll_huankuan);
        Intent way = nextStarted(loan);
        CheckHuankuanActivity huankuan = start(CheckHuankuanActivity.class, way);
        click(huankuan, R.id.tv_xiezhu);
        Intent cardIntent = nextStarted(huankuan);
        CheckBankCardActivity card = start(CheckBankCardActivity.class, cardIntent);
        Intent scan = nextStarted(card);
        // The scan file carries the card number and bank name that the card screen then shows.
        scan.putExtra("imagePath", file("card.txt", "cardNumber=6217000010001234567\nbankName=建设银行\n").getPath());
        BankCardActivity scanner = start(BankCardActivity.class, scan);
        answer(card, scan, scanner);
        waitFor(() -> { runUploads(); return "6217000010001234567".equals(text(card, R.id.bank_card)); });
        assertEquals("建设银行", text(card, R.id.bank_name));
        click(card, R.id.card_back_img);
        Intent camera = nextStarted(card);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test file is moved to the path given in EXTRA_OUTPUT, and the result carries no
        // data, so the screen must read the photo from that path.
        file("back.txt", "back of card").renameTo(new File(photo.getPath()));
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        // The tips view hides once the back picture is uploaded.
        waitFor(() -> { runUploads(); return card.findViewById(R.id.tips).getVisibility() == View.GONE; });
        type(card, R.id.bank_address, "合肥市高新区支行");
        click(card, R.id.next_btn);
        waitFor(card::isFinishing);
        answer(huankuan, cardIntent, card);
        Intent phoneIntent = nextStarted(huankuan);
        CheckPhoneActivity phone = start(CheckPhoneActivity.class, phoneIntent);
        type(phone, R.id.phone, "13912345678");
        click(phone, R.id.send_btn);
        waitFor(() -> server.lastSmsCode("13912345678") != null);
        String code = server.lastSmsCode("13912345678");
        // Uses a six-digit code that surely differs from the real one (111111 if the real one is
        // 000000, else 000000), so the wrong-code path is hit.
        type(phone, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.next_btn);
        waitFor(() -> toastShown("验证码错误"));
        // A second try with the real code succeeds on the same screen.
        type(phone, R.id.code, code);
        click(phone, R.id.next_btn);
        waitFor(phone::isFinishing);
        answer(huankuan, phoneIntent, phone);
        answer(loan, way, huankuan);
        assertEquals("好车到家协助还款", text(loan, R.id.tv_huankuan));

        // Contract pictures: the add tile of 合同照片 opens the picker and the picked picture is uploaded and handed back.
        click(loan, R.id.ll_hetong_fujian);
        Intent attach = nextStarted(loan);
        MultimediaManageActivity files = start(MultimediaManageActivity.class, attach);
        View root = files.getWindow().getDecorView();
        // The picker lists three picture rows, and the first one is 合同照片.
        waitFor(() -> rows(root) == 3);
        assertTrue(dump(row(root, 0)).contains("合同照片"));
        ((ViewGroup) row(row(root, 0), 0)).getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent album = nextStarted(files);
        shadowOf(files).receiveResult(album, Activity.RESULT_OK, picked("contract photo"));
        // The row then holds two children: the added picture and the add tile.
        waitFor(() -> { runUploads(); return rows(row(root, 0)) == 2; });
        click(files, R.id.submit_btn);
        answer(loan, attach, files);
        // Once pictures are attached, the field reads 去查看.
        assertEquals("去查看", text(loan, R.id.tv_hetong_fujian));

        type(loan, R.id.et_fapiao_code, "034001900199");
        type(loan, R.id.et_fapiao_number, "00889999");
        click(loan, R.id.submit_btn);
        waitFor(loan::isFinishing);
        assertEquals(2, shadowOf(loan).getResultCode());

        JSONObject p = server.store().find("projects", "projectCode", "HC20240102");
        assertEquals("D3", p.getString("status"));
        assertEquals("2", p.getString("paymentMethod"));
        assertEquals("00889999", p.getString("invoiceNo"));
        String url = p.getJSONArray("multimediaImages").getJSONObject(0).getJSONArray("imageList").getJSONObject(0).getString("fileUrl");
        // "/carhome/" is 9 characters long, so the storage key is the rest of the URL after it.
        assertEquals("contract photo", new String(server.object("carhome", url.substring(url.indexOf("/carhome/") + 9)), StandardCharsets.UTF_8));
        JSONObject bound = p.getJSONObject("bankCardInfo");
        assertEquals("6217000010001234567", bound.getString("bankCard"));
        assertEquals("建设银行", bound.getString("holdBankName"));
        assertEquals("合肥市高新区支行", bound.getString("holdAddress"));
        assertEquals("13912345678", bound.getString("phone"));
        // The card picture names are stored without the project/ prefix, which the object key
        // needs.
        assertEquals("back of card", new String(server.object("carhome", "project/" + bound.getString("bankCardBackImg")), StandardCharsets.UTF_8));
        // The front picture is the scan file, so it still holds the card number.
        assertTrue(new String(server.object("carhome", "project/" + bound.getString("bankCardFrontImg")), StandardCharsets.UTF_8).contains("6217000010001234567"));
    }

    @Test
    public void repaymentCardOnFile() {
        // A card already bound to the loan needs no new SMS check: the choice comes straight back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckHuankuanActivity.class)
                .putExtra("title", "还款方式").putExtra("orderId", "HC20240103").putExtra("contractStatus", "2");
        CheckHuankuanActivity bound = start(CheckHuankuanActivity.class, intent);
        click(bound, R.id.tv_xiezhu);
        Intent cardIntent = nextStarted(bound);
        CheckBankCardActivity card = start(CheckBankCardActivity.class, cardIntent);
        assertEquals("6222021001122334455", text(card, R.id.bank_card));
        click(card, R.id.next_btn);
        waitFor(card::isFinishing);
        answer(bound, cardIntent, card);
        // A card already bound to the loan skips the phone check, and no further screen starts.
        assertNull(shadowOf(bound).getNextStartedActivity());
        // The choice returns directly with result code 1001 and payment method 2.
        assertEquals(1001, shadowOf(bound).getResultCode());
        assertEquals("2", shadowOf(bound).getResultIntent().getStringExtra("paymentMethod"));

        // A card on file without its back picture opens for a new photo instead of failing.
        intent.putExtra("orderId", "HC20240104").putExtra("contractStatus", "4");
        CheckHuankuanActivity partial = start(CheckHuankuanActivity.class, intent);
        click(partial, R.id.tv_xiezhu);
        CheckBankCardActivity retake = start(CheckBankCardActivity.class, nextStarted(partial));
        assertEquals("6228480012345678901", text(retake, R.id.bank_card));
        click(retake, R.id.next_btn);
        // The bound card is shown, but next is refused until a back photo is taken.
        assertEquals("请拍摄银行卡背面照片", lastToast());
    }
}
