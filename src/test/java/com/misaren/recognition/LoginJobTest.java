/*
 * Drives LoginActivity and SetPasswordActivity against the StubServer: code login, registration,
 * password login and the resend countdown. setUp resets state, starts the server and builds a
 * fresh login screen, which the type and sendCode helpers act on. sendCode returns the code the
 * server recorded for that number, so tests never need to guess it. Each test uses its own phone
 * number. Success is judged by the login screen finishing and UserRepository reporting that number
 * as the current user.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misaren.recognition.data.model.UserModel;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.ui.activity.LoginActivity;
import com.misaren.recognition.ui.activity.SetPasswordActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job: sign in, by SMS code or password, and register. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Kept so that tests can add accounts and read the codes the server issued.
     */
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The server is started before the login screen is built.
        server = TestSupport.server();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Types the number, taps send, and waits until the button is disabled, the sign that the
     * countdown has started. Only then does it read the server's last code for that number.
     */
    private String sendCode(String mobile) throws Exception {
        type(R.id.et_photo, mobile);
        TextView send = login.findViewById(R.id.tv_send_code);
        send.performClick();
        TestSupport.waitFor("the countdown", () -> !send.isEnabled());
        return server.lastCode(mobile);
    }

    private static UserModel currentUser() {
        return UserRepository.getInstance().getCurrentUser(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewNumberRegistersWithItsCodeAndStaysSignedIn() throws Exception {
        String mobile = "13900000001";
        // A number with no account: after the code login the app is expected to open
        // SetPasswordActivity, carrying the number under "mobile".
        type(R.id.et_code, sendCode(mobile));
        login.findViewById(R.id.tv_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, next.getStringExtra("mobile"));

        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        // Tapping with an empty password only shows the hint.
        setPassword.findViewById(R.id.tv_login).performClick();
        assertTrue(TestSupport.shows(setPassword, R.string.hint_phone_psw_empty));
        ((EditText) setPassword.findViewById(R.id.et_code)).setText("secret1");
        setPassword.findViewById(R.id.tv_login).performClick();
        // Setting the password is expected to close both screens and leave the new number as the
        // current user.
        TestSupport.waitFor("both screens to close", () -> setPassword.isFinishing() && login.isFinishing());
        assertEquals(mobile, currentUser().getMobile());

        // The app starts again: the user comes back from preferences and the database.
        UserRepository.currentUser = null;
        UserModel restored = currentUser();
        assertEquals(mobile, restored.getMobile());
        // Besides the number, the restored user must carry a non-empty token.
        assertTrue(restored.getToken().length() > 0);
    }

    @Test
    public void aRegisteredNumberSignsInWithTheRightCodeOnly() throws Exception {
        String mobile = "13900000002";
        server.addAccount(mobile, "pw");
        String code = sendCode(mobile);
        // The wrong code is whichever of two fixed six-digit values differs from the real one, so
        // it is wrong whatever the server sent. For example, if the real code is 000000 the test
        // types 111111.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        // Settling 1500 ms lets the reply arrive; the screen must still be open and no one signed
        // in.
        TestSupport.settle(1500);
        assertFalse(login.isFinishing());
        assertNull(currentUser());

        type(R.id.et_code, code);
        login.findViewById(R.id.tv_login).performClick();
        TestSupport.waitFor("the login", login::isFinishing);
        assertEquals(mobile, currentUser().getMobile());
    }

    @Test
    public void passwordLoginTakesTheRightPasswordOnly() throws Exception {
        String mobile = "13900000003";
        server.addAccount(mobile, "right");
        // Switching to password login hides the send-code button; et_code then holds the password.
        login.findViewById(R.id.tv_login_type).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.tv_send_code).getVisibility());
        type(R.id.et_photo, mobile);
        type(R.id.et_code, "wrong");
        login.findViewById(R.id.tv_login).performClick();
        // Same wait as in the code test: the wrong password must leave the screen open.
        TestSupport.settle(1500);
        assertFalse(login.isFinishing());

        type(R.id.et_code, "right");
        login.findViewById(R.id.tv_login).performClick();
        TestSupport.waitFor("the login", login::isFinishing);
        assertEquals(mobile, currentUser().getMobile());
    }

    @Test
    public void theCodeNeedsAPhoneAndLocksResendingForAMinute() throws Exception {
        TextView send = login.findViewById(R.id.tv_send_code);
        // With no number typed, the send button starts disabled, and tapping login shows the phone
        // hint.
        assertFalse(send.isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(TestSupport.shows(login, R.string.hint_input_phone));

        sendCode("13900000004");
        // Right after sending, the label shows 60 seconds. After 61 seconds of looper time the
        // button is enabled again and shows its original label.
        assertEquals(login.getString(R.string.left_code_mils, 60L), send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(login.getString(R.string.get_code), send.getText().toString());

        // Two taps switch to password login and back, restoring the send button and the login-type
        // label.
        login.findViewById(R.id.tv_login_type).performClick();
        login.findViewById(R.id.tv_login_type).performClick();
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(login.getString(R.string.account_login),
                ((TextView) login.findViewById(R.id.tv_login_type)).getText().toString());
    }
}
