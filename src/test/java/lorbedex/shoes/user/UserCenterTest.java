/*
 * Covers the user centre: profile fields and the star rating, avatar upload through the image
 * picker, feedback with its category picker, the QR code, the commission web page, the order list,
 * log-out, and a replaced login. The tests sign in as the second seeded clerk. They keep the
 * MainActivity in main so later checks can look at the home screen's avatar or whether it
 * finished. Server-side effects are read from the server's tables, and uploaded images are fetched
 * back over HTTP through get and read.
 */
package lorbedex.shoes.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import lorbedex.shoes.R;
import lorbedex.shoes.ServerTestCase;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.SplashActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.MyOrderListActivity;
import lorbedex.shoes.ui.user.FeedBackActivity;
import lorbedex.shoes.ui.user.MyQRCodeActivity;
import lorbedex.shoes.ui.user.TiChengActivity;
import lorbedex.shoes.ui.user.UserCenterActivity;
import lorbedex.shoes.widget.image.ImageSelectActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre, opened from the home screen's mine_user_center, by the clerk 李导购 (S0002, 4 stars, shop SH001). */
public class UserCenterTest extends ServerTestCase {

    /**
     * Set by openUserCenter and by the replaced-login test. It is read after the user centre
     * changes the avatar or logs out.
     */
    private MainActivity main;

    private UserCenterActivity openUserCenter() {
        main = signIn("13800000002", "123456");
        click(main, R.id.mine_user_center);
        return follow(main, UserCenterActivity.class);
    }

    private static boolean starred(Activity activity, int id) {
        ImageView star = (ImageView) activity.findViewById(id);
        // A star counts as lit only if its drawable was created from img_rating_select. A star
        // with no drawable counts as unlit.
        return star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.img_rating_select;
    }

    @Test
    public void theProfileShowsTheClerkHisStarsAndHisMemberCount() {
        UserCenterActivity center = openUserCenter();
        assertEquals("李导购", shown(center, R.id.user_name));
        assertEquals("S0002", shown(center, R.id.user_number));
        assertEquals("南京路旗舰店", shown(center, R.id.user_shop));
        // A four-star rating lights leven_one through leven_four and leaves leven_five unlit. Only
        // the two ends and the fifth star are checked.
        assertTrue(starred(center, R.id.leven_one) && starred(center, R.id.leven_four));
        assertFalse(starred(center, R.id.leven_five));

        // The expected count comes from the server's members table, one for each row whose salesNo
        // is S0002. This keeps the check true whatever the seed data holds.
        int members = 0;
        for (Object row : server.table("members")) {
            if ("S0002".equals(((JSONObject) row).getString("salesNo"))) {
                members++;
            }
        }
        String count = String.valueOf(members);
        waitFor(() -> count.equals(shown(center, R.id.mine_kfdh_tv)));
        // The same count is also stored on the current user, not only shown on screen.
        assertEquals(count, MApplication.getInstance().getCurrentUser().getExclusiveMemberNum());
    }

    @Test
    public void aNewAvatarIsUploadedSavedAndShownOnTheHomeScreen() throws Exception {
        UserCenterActivity center = openUserCenter();
        ImageView homeAvatar = (ImageView) main.findViewById(R.id.mine_user_img);
        // The home avatar starts out null, so a BitmapDrawable later can only come from the
        // upload.
        assertNull(homeAvatar.getDrawable());
        click(center, R.id.mine_user_img);
        ShadowActivity.IntentForResult picker = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(ImageSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is asked to crop, and it is told through the image-path extra which file to
        // write.
        assertTrue(picker.intent.getBooleanExtra("crop", false));

        // The gallery and the cropper are the device's part: the cropped picture lands at image-path.
        String path = picker.intent.getStringExtra("image-path");
        // A real 16x16 JPEG is written at that path. The upload then sends actual bytes, which are
        // compared with what the server serves back.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
        // Delivers the picker's result to the user centre as if ImageSelectActivity had returned,
        // pointing at the same file.
        shadowOf(center).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("image-path", path));
        waitFor(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = MApplication.getInstance().getCurrentUser().getImgUrl();
        // Passing url as the message shows the actual value if the assertion fails. Uploads are
        // served under /images/ on the server's local port.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/images/"));
        // Byte-for-byte equality shows the picture was uploaded and stored unchanged.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), get(url));
        // The new URL is also saved on the clerk's row, not just on the local user.
        assertEquals(url, server.find("clerks", "salesNo", "S0002").getString("imgUrl"));
        waitFor(() -> homeAvatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void feedbackIsSentUnderItsCategoryAndTheScreenCloses() {
        FeedBackActivity feedback = openFeedback();
        // Row 1 of the picker is 商品售后. It is saved as type "2".
        pickCategory(feedback, 1);
        assertEquals("商品售后", shown(feedback, R.id.message_content));
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("调拨单希望能显示物流");
        click(feedback, R.id.btn_sure);
        waitFor(feedback::isFinishing);

        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = server.table("feedback").getJSONObject(0);
        assertEquals("S0002", row.getString("salesNo"));
        assertEquals("SH001", row.getString("shopNo"));
        assertEquals("2", row.getString("type"));
        assertEquals("调拨单希望能显示物流", row.getString("comment"));
    }

    @Test
    public void feedbackWithoutCategoryOrTextIsRefused() {
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("没有分类");
        click(feedback, R.id.btn_sure);
        // With text present but no category, the category message appears, so the category is
        // checked first.
        assertEquals("请选择意见所属分类", ShadowToast.getTextOfLatestToast());

        // A category is picked here so that the empty text is the only remaining reason to refuse.
        pickCategory(feedback, 12);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("");
        click(feedback, R.id.btn_sure);
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Neither refusal reached the server, and the feedback table has no rows.
        assertTrue(server.table("feedback").isEmpty());
    }

    @Test
    public void myQrCodeShowsTheClerkAndDecodesToHisShopUrl() throws Exception {
        UserCenterActivity center = openUserCenter();
        click(center, R.id.mine_code);
        MyQRCodeActivity qr = follow(center, MyQRCodeActivity.class);
        assertEquals("李导购", shown(qr, R.id.user_name));
        assertEquals("上海市黄浦区南京东路100号", shown(qr, R.id.user_address));

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.my_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource takes. HybridBinarizer then reduces it to black and white for
        // QRCodeReader.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("http://shop.example/?#/?salesNo=S0002", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void theCommissionPageOpensWithItsRulesButton() {
        UserCenterActivity center = openUserCenter();
        click(center, R.id.mine_psdz_ll);
        WebActivity web = follow(center, WebActivity.class);
        User user = MApplication.getInstance().getCurrentUser();
        // The page URL carries salesNo, shopNo, a rate type and the current token, so the expected
        // string is built with user.getToken().
        assertEquals("https://guide.example/#/commission?salesNo=S0002&shopNo=SH001&rateType=1&app_token=" + user.getToken(),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The action bar's right button opens TiChengActivity from the web page.
        click(web, R.id.common_action_bar_right);
        assertEquals(TiChengActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersOpenFromTheUserCentre() {
        UserCenterActivity center = openUserCenter();
        click(center, R.id.mine_fpxx_ll);
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClosesEveryScreenAndTheNextLaunchAsksToSignIn() {
        UserCenterActivity center = openUserCenter();
        click(center, R.id.btn_login_out);
        // Log-out clears the current user's salesNo and finishes both the home screen and the user
        // centre.
        assertNull(MApplication.getInstance().getCurrentUser().getSalesNo());
        assertTrue(main.isFinishing() && center.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        // Both storage permissions are granted before the splash screen is built. idleFor then
        // moves the main looper three seconds ahead so the splash screen's delayed work runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With salesNo cleared, the next launch goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignInElsewhereSendsTheUserCentreBackToLogin() throws Exception {
        main = signIn("13800000002", "123456");
        // The second sign-in replaces the token held here before the user centre is opened, so
        // that screen's first request is refused.
        signInElsewhere("13800000002", "123456");

        click(main, R.id.mine_user_center);
        UserCenterActivity center = follow(main, UserCenterActivity.class);
        // On the refusal the user centre closes itself, clears salesNo and starts LoginActivity.
        waitFor(center::isFinishing);
        assertEquals("账号已在别处被登录或超时", ShadowToast.getTextOfLatestToast());
        assertNull(MApplication.getInstance().getCurrentUser().getSalesNo());
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    private FeedBackActivity openFeedback() {
        UserCenterActivity center = openUserCenter();
        click(center, R.id.mine_describe);
        return follow(center, FeedBackActivity.class);
    }

    /** Opens the category picker and taps its row. */
    private static void pickCategory(FeedBackActivity feedback, int row) {
        click(feedback, R.id.message_layout);
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.m_listView);
        shadowOf(list).performItemClick(row);
        // Runs the main looper so the handling of the tap finishes before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] get(String url) throws Exception {
        // Opens a plain stream on the URL. read then drains it and closes it.
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        // try-with-resources closes the stream even if a read throws.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream. Each pass copies only the n bytes actually
            // read, which is at most 4096.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
