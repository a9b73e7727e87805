/*
 * Runs LoginRequest directly against the test server, with a Recorder callback that keeps whatever
 * it was handed. It checks three outcomes: a correct password returns the clerk and a token, a
 * wrong one reaches onFailure with the server's text, and a password ending in an emoji is stopped
 * before sending. Each test builds a bare Activity only to serve as the request's context.
 */
package lorbedex.shoes.http;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.http.request.LoginRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginRequestTest extends ServerTestCase {

    /** What a request's callback was told. */
    static class Recorder extends HttpCallback<LoginBaseBean> {
        /**
         * Each field stays null or false until its callback runs, so a test can tell a callback
         * that never fired from one that fired with empty data.
         */
        LoginBaseBean success;
        String failureCode;
        String failureMessage;
        boolean started;
        boolean finished;

        @Override
        public void onSuccess(LoginBaseBean response) {
            success = response;
        }

        @Override
        public void onFailure(String code, String errorMessage) {
            failureCode = code;
            failureMessage = errorMessage;
        }

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private Recorder login(String phone, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        LoginRequest request = new LoginRequest(activity, phone, password);
        // The recorder is attached before execute, so no callback is missed.
        request.setCallback(false, recorder);
        request.execute();
        return recorder;
    }

    @Test
    public void rightPasswordGivesTheClerkAndAToken() {
        final Recorder recorder = login("13800000001", "123456");
        // finished is the signal to wait on because the failure test waits on it too; it is set on
        // success and on failure alike.
        waitFor(() -> recorder.finished);
        assertNull(recorder.failureMessage);
        assertEquals("S0001", recorder.success.getSalesInfo().getSalesNo());
        assertEquals("南京路旗舰店", recorder.success.getSalesInfo().getShopName());
        assertNotNull(recorder.success.getToken());
    }

    @Test
    public void wrongPasswordReachesOnFailureWithTheServersMessage() {
        final Recorder recorder = login("13800000001", "000000");
        waitFor(() -> recorder.finished);
        assertNull(recorder.success);
        assertEquals("密码错误", recorder.failureMessage);
    }

    @Test
    public void anEmojiStopsTheRequestBeforeItIsSent() {
        // The surrogate pair makes the last character a single emoji.
        final Recorder recorder = login("13800000001", "12345\uD83D\uDE00");
        // These callback checks follow login's return with no wait, so in this case execute has
        // already ended the request. finished without started shows the request ended in its own
        // check, before any start was reported.
        assertTrue(recorder.finished);
        assertFalse(recorder.started);
        assertEquals("请勿输入表情!", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.success);
        assertNull(recorder.failureMessage);
    }
}
