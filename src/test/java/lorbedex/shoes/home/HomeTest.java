/*
 * Drives the signed-in home screen against the test server. It covers the badges and clerk details
 * for two accounts, and the return to login after the same account signs in again. It also covers
 * the four report tiles, the commission rules page, the update dialog, and leaving by pressing
 * back twice. The @After puts setLatestVersion back to 0 and null after each test, so the version
 * set by the update test does not carry into later tests.
 */
package lorbedex.shoes.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.LoginBaseBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.LoginRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.user.TiChengActivity;
import lorbedex.shoes.widget.dialog.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-7 of the start: the home screen, its web reports, the update check and leaving the app. */
public class HomeTest extends ServerTestCase {

    @After
    public void noNewerVersion() {
        com.pgyersdk.i.a.setLatestVersion(0, null);
    }

    /**
     * Shorthand for findViewById on the home screen; it returns null for an id that is not in its
     * layout.
     */
    private static View view(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void homeShowsTheClerkAndTheBadgesOfTheShop() {
        MainActivity main = signIn("13800000001", "123456");
        // After the three server tables below are cleared, all three of these badges read 0 for
        // the second account.
        int[] badges = {R.id.promotino_message_count, R.id.diaobo_message_count, R.id.shouhou_message_count};
        // The badges show only once the home screen's requests have answered, so the test waits
        // until all three are visible. Returning false at the first hidden badge keeps the wait
        // going.
        waitFor(() -> {
            for (int badge : badges) {
                if (view(main, badge).getVisibility() != View.VISIBLE) return false;
            }
            return true;
        });
        for (int badge : badges) {
            // parseInt also fails the test if a badge shows anything other than a whole number.
            assertTrue(Integer.parseInt(shown(main, badge)) > 0);
        }
        assertEquals("王店长", shown(main, R.id.mine_user_shop_name));
        assertEquals("店长：", shown(main, R.id.mine_user_shop_role));
        assertEquals("南京路旗舰店", shown(main, R.id.mine_shop_name));
        assertTrue(view(main, R.id.kaoqin_text).isShown());

        // A clerk of a shop with nothing waiting: no badges, 移动考勤 in place of HR, no attendance tile.
        server.table("promotions").clear();
        server.table("transfers").clear();
        server.table("afterSales").clear();
        MainActivity clerk = signIn("13800000003", "654321");
        // The wait is on the text "0" rather than on visibility, because the assertions below
        // expect the badges to be GONE. Each count must have loaded as 0 before the check.
        waitFor(() -> "0".equals(shown(clerk, R.id.diaobo_message_count))
                && "0".equals(shown(clerk, R.id.shouhou_message_count))
                && "0".equals(shown(clerk, R.id.promotino_message_count)));
        for (int badge : badges) {
            assertEquals(View.GONE, view(clerk, badge).getVisibility());
        }
        assertEquals("张导购", shown(clerk, R.id.mine_user_shop_name));
        assertEquals("导购：", shown(clerk, R.id.mine_user_shop_role));
        assertEquals("徐家汇店", shown(clerk, R.id.mine_shop_name));
        // For this account the renzi tile has a different label and the kaoqin tile is hidden. The
        // renzi tile opens CheckWorkActivity here, whereas for the first account in AllScreensTest
        // it opens ManageHumanListActivity.
        assertEquals("移动考勤", shown(clerk, R.id.renzi_text));
        assertFalse(view(clerk, R.id.kaoqin_text).isShown());
        assertFalse(view(clerk, R.id.kaoqin_image).isShown());
        // The permissions are granted before the click, as in AllScreensTest, where the attendance
        // screen asks for location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        click(clerk, R.id.renzi_layout);
        follow(clerk, CheckWorkActivity.class);
    }

    @Test
    public void aLaterLoginElsewhereSendsTheHomeScreenBackToLogin() {
        signIn("13800000001", "123456");
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals. onSuccess sets it and waitFor polls it.
        boolean[] replied = {false};
        // A second login for the same account, made directly through LoginRequest rather than
        // through any screen.
        LoginRequest elsewhere = new LoginRequest(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        elsewhere.setCallback(false, new HttpCallback<LoginBaseBean>() {
            @Override
            public void onSuccess(LoginBaseBean response) {
                replied[0] = true;
            }

            @Override
            public void onFailure(String code, String errorMessage) {
            }
        });
        elsewhere.execute();
        waitFor(() -> replied[0]);

        // The app started again opens the home screen, whose requests now carry a replaced token.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.launch(true)).setup().get();
        // The home screen finishes itself, and only after that are the toast and the cleared sales
        // number checked.
        waitFor(main::isFinishing);
        assertEquals("账号已在别处被登录或超时", ShadowToast.getTextOfLatestToast());
        assertNull(MApplication.getInstance().getCurrentUser().getSalesNo());
        List<String> opened = new ArrayList<>();
        // Drains every started intent. Intents with no component are listed by their action, so
        // the assertion message shows everything the screen started.
        for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
            opened.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(LoginActivity.class.getName()));
    }

    @Test
    public void reportTilesOpenTheirPagesAndTheCommissionRulesLoad() {
        MainActivity main = signIn("13800000001", "123456");
        int[] tiles = {R.id.ticeng_layout, R.id.mubiao_layout, R.id.yeji_layout, R.id.fenxi_layout};
        // Expected URL tails after the shared base address, all carrying the first clerk's sales
        // number S0001. The commission page's tail ends at app_token=, so the token value itself
        // is not compared.
        String[] pages = {"#/commission?salesNo=S0001&shopNo=SH001&rateType=1&app_token=", "#/goalAchievement?salesNo=S0001",
                "#/achievement?salesNo=S0001", "#/member?salesNo=S0001"};
        WebActivity commission = null;
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            WebActivity web = follow(main, WebActivity.class);
            // The WebView's shadow records the last URL loaded into it, and the prefix check reads
            // that URL.
            ShadowWebView page = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view));
            assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith("https://shop-guide.example/" + pages[i]));
            if (i == 0) commission = web;
        }

        // The toast count is taken before the rules page opens, so any toast its request shows is
        // caught by the comparison below.
        int toasts = ShadowToast.shownToastCount();
        click(commission, R.id.common_action_bar_right);
        TiChengActivity rules = follow(commission, TiChengActivity.class);
        // The rules page shows a LoadingDialog while its request runs. The dialog closing is how
        // the test knows the request has answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        waitFor(() -> !loading.isShowing());
        // A failure would show its message; the rules came back.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(rules.isFinishing());
    }

    @Test
    public void theUpdateDialogShowsOnlyWhenANewerVersionIsOffered() {
        signIn("13800000001", "123456");
        // Runs everything the sign-in posted to the main thread before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog but the request's own wait dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog);

        // Set before the second sign-in. The same URL must come back in the download intent below.
        com.pgyersdk.i.a.setLatestVersion(2, "http://127.0.0.1:8686/shoes-2.apk");
        MainActivity main = signIn("13800000001", "123456");
        // Waits until the latest dialog is something other than a LoadingDialog.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("您有新版本是否更新？", shadowOf(update).getMessage().toString());
        // On this dialog the negative button starts the download, as the VIEW intent checked below
        // shows.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8686/shoes-2.apk", download.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        MainActivity main = signIn("13800000001", "123456");
        main.onBackPressed();
        assertEquals("再按一次退出鞋店导购", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting past two seconds makes the next press count as a first press again, so it only
        // shows the toast. The reset clears the earlier toast, so the assertion must see a newly
        // shown one.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出鞋店导购", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press follows the previous one within two seconds, so it finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
