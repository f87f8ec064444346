/*
 * Tests the forgot-password flow against the test server that AppTest provides. codeSent goes from
 * the login screen to ForgotPassActivity and submits an account and an ID card number. The first
 * test enters a wrong SMS code, then the right one, sets a new password and reads it back from the
 * server's store. The second test checks that a mismatched ID card sends no SMS, and that opening
 * UpdatePassActivity directly, without a verified phone, leaves the stored password as it was.
 */
package com.evlavik.carhome.ui.reg;

import android.content.Intent;

import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password, from the login screen through the SMS code to the new password. */
public class ForgotPassTest extends AppTest {

    /**
     * The ID card number that dfim_id's account accepts; the second test replaces its last four
     * characters to get a mismatch.
     */
    private static final String ID_CARD = "44010119900101123X";

    /**
     * Returns the forgot screen right after the send tap, before the server answers, so callers
     * use waitFor for the outcome.
     */
    private ForgotPassActivity codeSent(String user, String idCard) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        click(login, R.id.forgot_password_btn);
        // Starts the screen with the exact intent LoginActivity fired, so any extras it carries
        // reach the screen.
        ForgotPassActivity forgot = start(ForgotPassActivity.class, nextStarted(login));
        type(forgot, R.id.username, user);
        type(forgot, R.id.id_card, idCard);
        click(forgot, R.id.send_btn);
        return forgot;
    }

    private String password() {
        // Reads the password from the server's users collection rather than from any screen, so
        // the assertions check what was actually stored.
        return server.store().find("users", "userName", "dfim_id").getString("password");
    }

    @Test
    public void theRightSmsCodeSetsANewPasswordAndAWrongOneIsRefused() {
        ForgotPassActivity forgot = codeSent("dfim_id", ID_CARD);
        waitFor(() -> toastShown("验证码已经发送"));
        // Any code other than the one sent will do: "111111" if the server sent "000000",
        // otherwise "000000". The first attempt is therefore always wrong.
        type(forgot, R.id.code, "000000".equals(server.lastSmsCode("13800000008")) ? "111111" : "000000");
        click(forgot, R.id.next_btn);
        waitFor(() -> toastShown("验证码错误"));
        // No started activity means the wrong code did not move the flow on to UpdatePassActivity.
        assertNull(shadowOf(forgot).getNextStartedActivity());

        type(forgot, R.id.code, server.lastSmsCode("13800000008"));
        click(forgot, R.id.next_btn);
        UpdatePassActivity update = start(UpdatePassActivity.class, nextStarted(forgot));
        type(update, R.id.pass, "reset123456");
        type(update, R.id.pass2, "reset123456");
        click(update, R.id.next_btn);
        waitFor(update::isFinishing);
        assertEquals("reset123456", password());
    }

    @Test
    public void aWrongIdCardOrAnUncheckedPhoneIsRefused() {
        codeSent("dfim_id", "440101199001010000");
        waitFor(() -> toastShown("账号或身份证号不正确"));
        // A refused ID card must not trigger an SMS to the account's phone.
        assertNull(server.lastSmsCode("13800000008"));

        // The extras are right, but no phone was verified in this run, so the server has to refuse
        // the update.
        UpdatePassActivity update = start(UpdatePassActivity.class, new Intent()
                .putExtra("loginCode", "dfim_id").putExtra("idCard", ID_CARD));
        type(update, R.id.pass, "reset123456");
        type(update, R.id.pass2, "reset123456");
        click(update, R.id.next_btn);
        waitFor(() -> toastShown("请先验证手机号"));
        // The account's password is still the seeded one.
        assertEquals("id123456", password());
    }
}
