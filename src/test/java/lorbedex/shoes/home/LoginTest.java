/*
 * Runs the start of the app against the test server. It covers the splash's storage permission
 * request and the screen it opens, and login with its local checks and the server's refusal. It
 * also covers resetting a password with a texted code. launch is package-visible so HomeTest can
 * relaunch the app with it. clickForToast waits for a new toast, so each message check reads the
 * toast its own click caused.
 */
package lorbedex.shoes.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.SplashActivity;
import lorbedex.shoes.ui.login.GetPasswordActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.login.SetPasswordActivity;
import lorbedex.shoes.utils.SharedPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3 of the start: launch, log in, reset a forgotten password. */
public class LoginTest extends ServerTestCase {

    /**
     * Starts the app as the launcher does, answers its storage permission request as the user does,
     * and returns the screen the splash opens after its 3 s.
     */
    static Intent launch(boolean grant) {
        // The permission request must already be recorded when setup returns, or the assertion
        // below fails.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("no permission asked for", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // One result per requested permission, in the order they were asked, either all granted or
        // all denied.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow application as well keeps later permission checks in line
            // with the results passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Advances Robolectric's paused main looper by the splash's 3 s, so its delayed start of
        // the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The started screens, the permission dialog's intent among them: the one with a screen.
        Intent opened = null;
        // The last intent that has a component wins. Intents without one are skipped, so the
        // permission dialog's intent is never returned.
        for (Intent intent; (intent = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                opened = intent;
            }
        }
        assertNotNull("the splash opened no screen", opened);
        assertTrue(splash.isFinishing());
        return opened;
    }

    /** Clicks and waits for the toast the click leads to; returns its text. */
    private static String clickForToast(android.app.Activity activity, int id) {
        // The count is read before the click, so a toast shown earlier cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launchOpensLoginUntilAClerkSignsInThenTheHomeScreen() {
        // With storage denied and before any sign-in, the splash opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch(false).getComponent().getClassName());

        signIn("13800000001", "123456");
        assertEquals("S0001", MApplication.getInstance().getCurrentUser().getSalesNo());
        // After a sign-in the same launch opens MainActivity instead.
        assertEquals(MainActivity.class.getName(), launch(true).getComponent().getClassName());
        // The phone is kept for the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.m_et_name)).getText().toString());
        // The password is not.
        assertNull(SharedPrefs.getInstance().getString("password"));
    }

    @Test
    public void loginRefusesEmptyFieldsBeforeSendingAndShowsTheServersMessage() {
        // The first two messages come from the screen itself without a request. The third is the
        // server's answer to the wrong password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen's own messages (the server would answer 请输入手机号和密码).
        assertEquals("请输入手机号", clickForToast(login, R.id.btn_login));
        type(login, R.id.m_et_name, "13800000001");
        assertEquals("请输入密码", clickForToast(login, R.id.btn_login));

        type(login, R.id.m_et_pwd, "000000");
        assertEquals("密码错误", clickForToast(login, R.id.btn_login));
        // The refused login starts no screen, leaves the screen open and stores no user.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        assertNull(MApplication.getInstance().getCurrentUser().getSalesNo());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        GetPasswordActivity get = follow(login, GetPasswordActivity.class);
        type(get, R.id.m_et_name, "13800000002");
        assertEquals("验证码发送成功", clickForToast(get, R.id.get_check_code));
        // The test server keeps the last code it sent to each phone, and the test reads it from
        // there instead of a text message.
        String code = server.lastCode("13800000002");
        assertNotNull(code);

        // Picks whichever of two codes differs from the real one, so the wrong-code step can never
        // send the right code by chance.
        type(get, R.id.m_et_pwd, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(get, R.id.btn_login));
        assertNull(shadowOf(get).getNextStartedActivity());

        type(get, R.id.m_et_pwd, code);
        click(get, R.id.btn_login);
        // peek leaves the started intent in the queue for follow to take. The right code is
        // checked by the server, so the test waits for the next screen to start.
        waitFor(() -> shadowOf(get).peekNextStartedActivity() != null);
        SetPasswordActivity set = follow(get, SetPasswordActivity.class);
        type(set, R.id.new_password, "abc123");
        assertEquals("密码修改成功", clickForToast(set, R.id.btn_login));
        assertTrue(set.isFinishing());

        // Signing in with the new password shows the server stored it for this account, whose
        // sales number is S0002.
        signIn("13800000002", "abc123");
        assertEquals("S0002", MApplication.getInstance().getCurrentUser().getSalesNo());
    }
}
