/*
 * Drives the clock-in screen, its map address picker and the attendance records list under
 * Robolectric: each test signs in, opens the screen from a home tile, then feeds it location
 * fixes, camera and crop results and activity results by hand. The stub server's tables are the
 * shared state, filled with clock records before the list opens and counted after clocking. Server
 * replies arrive asynchronously, so each assertion that reads them comes after a waitFor on the
 * condition it depends on.
 */
package lorbedex.shoes.staff;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import lorbedex.shoes.R;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.ui.checkWork.CheckWorkActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkListActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkPeopleActivity;
import lorbedex.shoes.ui.checkWork.ChooseNewPositionActivity;
import lorbedex.shoes.widget.xlistview.XListView;
import lorbedex.shoes.widget.image.ImageCropActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clocking in and out (CheckWorkActivity), the clock address and the attendance records, against the stub server. */
public class AttendanceTest extends StaffTestCase {

    /** SH001, the shop of 王店长 and 李导购, and its clock radius in the data: 500 m. */
    private static final double SHOP_LAT = 31.238;
    /**
     * The offsets below are in degrees of latitude, about 111 km per degree: 0.0072 puts the fix
     * roughly 800 m north of the shop, and 0.0004 roughly 44 m.
     */
    private static final double SHOP_LNG = 121.484;

    private CheckWorkActivity openCheckWork(String phone, int tile) {
        // Granted on the application before signing in, so the screen already holds location,
        // phone-state and camera permission when it starts and no prompt stands between the test
        // and the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        MainActivity main = signIn(phone, "123456");
        click(main, tile);
        return follow(main, CheckWorkActivity.class);
    }

    /** The device's location fix, handed in as AMapLocationClient would. */
    private static void locate(CheckWorkActivity check, double lat, double lng, String address) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAddress(address);
        fix.setErrorCode(0);
        // The listener is called directly, so no real location client or service is involved; the
        // fix carries only the fields set here and a zero error code.
        check.onLocationChanged(fix);
    }

    @Test
    public void aClerkClocksInAndOutWithAPhotoWithinTheShopsRadius() throws Exception {
        CheckWorkActivity check = openCheckWork("13800000002", R.id.renzi_layout);
        // Lets the screen's opening requests finish before the last clock time is read from the
        // view.
        waitForDialogs();
        assertEquals("上次打卡时间:2024-03-01 18:03:40", shown(check, R.id.last_time));
        assertTrue(check.findViewById(R.id.sign_in).isClickable());

        // 800 m away: outside the shop's 500 m (the app's default radius would be 2 km)
        locate(check, SHOP_LAT + 0.0072, SHOP_LNG, "上海市黄浦区九江路");
        // The range check comes before the photo check: this far fix is refused for distance, and
        // only the near fix below gets as far as the missing-photo refusal.
        click(check, R.id.sign_in);
        assertEquals("您不在考勤范围", ShadowToast.getTextOfLatestToast());
        locate(check, SHOP_LAT + 0.0004, SHOP_LNG, "上海市黄浦区南京东路100号");
        click(check, R.id.sign_in);
        assertEquals("请先拍照再打卡", ShadowToast.getTextOfLatestToast());

        // The camera writes the photo where the app asked, the crop screen gives it back, and it is uploaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted, tapping the photo button creates the target file under
        // ffxsDownlod/image1 before the camera intent is started, which is why exactly one file is
        // found there.
        click(check, R.id.check_image);
        Intent camera = shadowOf(check).getNextStartedActivity();
        File[] photos = new File(Environment.getExternalStorageDirectory(), "ffxsDownlod/image1").listFiles();
        assertEquals(1, photos.length);
        // A few bytes beginning with the JPEG start marker stand in for the camera's output,
        // written to the path the app chose.
        Files.write(photos[0].toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The result carries no data intent; the flow still goes on to cropping, since the photo
        // is already at the path set before the camera started.
        shadowOf(check).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(check).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(check).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload must succeed before clocking in, otherwise the next tap would be refused
        // again for the missing photo.
        waitFor(() -> "上传签到照片成功".equals(ShadowToast.getTextOfLatestToast()));

        click(check, R.id.sign_in);
        // Clock-in is known to be stored once the last clock time shows today's date.
        waitFor(() -> shown(check, R.id.last_time).contains(LocalDate.now().toString()));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(check.findViewById(R.id.sign_out).isClickable());
        click(check, R.id.sign_out);
        // Waits for the sign-out to reach the server, seen as the clock record table growing to
        // four rows.
        waitFor(() -> server.table("clockRecords").size() == 4);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClockAddressCanBeChosenOnTheMap() {
        CheckWorkActivity check = openCheckWork("13800000002", R.id.renzi_layout);
        locate(check, SHOP_LAT, SHOP_LNG, "上海市黄浦区南京东路100号");
        click(check, R.id.change_position);
        // Peeked rather than taken, so follow can still start the chooser from the queue while
        // this intent serves later as the request the result answers.
        Intent request = shadowOf(check).peekNextStartedActivity();
        ChooseNewPositionActivity choose = follow(check, ChooseNewPositionActivity.class);
        ((EditText) choose.findViewById(R.id.edit_address)).setText("上海市黄浦区南京东路100号二楼");
        click(choose, R.id.btn_sure);
        assertTrue(choose.isFinishing());
        // The chooser's result code and intent are delivered back by hand; the address shown
        // afterwards is the one typed there, not the located one.
        shadowOf(check).receiveResult(request, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("上海市黄浦区南京东路100号二楼", shown(check, R.id.my_address));
    }

    /**
     * Adds a clock record straight into the stub server's table; type "1" is shown as 上班 and "2"
     * as 下班 in the rows checked below.
     */
    private void clocked(String salesNo, String type, String time) {
        JSONObject record = new JSONObject();
        record.put("salesNo", salesNo);
        record.put("clockType", type);
        record.put("clockTime", time);
        record.put("clockAddress", "南京东路100号");
        record.put("clockApp", "android app");
        server.table("clockRecords").add(record);
    }

    @Test
    public void theRecordsShowOneRowADayByRangeAndForAColleague() {
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        // The first day of the previous month, where three records are placed to test one row a
        // day with more than two records.
        String lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1).toString();
        clocked("S0001", "1", today + " 08:50:00");
        clocked("S0001", "2", today + " 18:10:00");
        clocked("S0001", "1", yesterday + " 09:01:00");
        clocked("S0001", "1", lastMonth + " 09:30:00");
        clocked("S0001", "2", lastMonth + " 17:45:00");
        clocked("S0001", "1", lastMonth + " 13:00:00"); // a third record that day stays in its row
        // 李导购's only record, which shows up once that colleague is picked from the staff list.
        clocked("S0002", "1", today + " 09:05:00");

        CheckWorkActivity check = openCheckWork("13800000001", R.id.kaoqin_layout);
        click(check, R.id.img_btn_right);
        CheckWorkListActivity records = follow(check, CheckWorkListActivity.class);
        XListView list = (XListView) records.findViewById(R.id.xlistview);
        assertEquals("王店长", shown(records, R.id.img_btn_right));
        // By default only today's records are listed, and today's clock-in and clock-out share a
        // single row.
        waitFor(() -> items(list) == 1);
        View row = row(list, 0);
        assertEquals(today, text(row, R.id.date));
        assertEquals("上班:08:50:00", text(row, R.id.sign_in));
        assertEquals("下班:18:10:00", text(row, R.id.sign_out));

        click(records, R.id.yesterday);
        waitFor(() -> items(list) == 1 && yesterday.equals(text(row(list, 0), R.id.date)));
        // Yesterday has only a clock-in, so the row hides its sign-out view.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.sign_out).getVisibility());
        click(records, R.id.lastmonth);
        waitFor(() -> items(list) == 1 && lastMonth.equals(text(row(list, 0), R.id.date)));
        // Of last month's three records the row shows 17:45:00 as the sign-out.
        assertEquals("下班:17:45:00", text(row(list, 0), R.id.sign_out));
        click(records, R.id.today);
        waitFor(() -> items(list) == 1 && today.equals(text(row(list, 0), R.id.date)));

        // 李导购's records: picked from the shop's staff
        click(records, R.id.img_btn_right);
        Intent request = shadowOf(records).peekNextStartedActivity();
        CheckWorkPeopleActivity people = follow(records, CheckWorkPeopleActivity.class);
        XListView staff = (XListView) people.findViewById(R.id.xlistview);
        waitFor(() -> items(staff) > 0);
        int li = -1;
        // Scans for 李导购 by name; adapter positions include the list's header views, hence the
        // offset.
        for (int i = 0; i < items(staff); i++) {
            if ("李导购".equals(((User) staff.getAdapter().getItem(i + staff.getHeaderViewsCount())).getSalesName())) {
                li = i;
            }
        }
        // The click uses the same header offset as the lookup, then 确定 returns the chosen clerk.
        shadowOf(staff).performItemClick(li + staff.getHeaderViewsCount());
        click(people, R.id.tv_right);
        // The picker's result is delivered by hand; the list then reloads for that clerk.
        shadowOf(records).receiveResult(request, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertEquals("李导购", shown(records, R.id.img_btn_right));
        // Only 李导购's single clock-in today is listed, so again the sign-out view is hidden.
        waitFor(() -> items(list) == 1 && "上班:09:05:00".equals(text(row(list, 0), R.id.sign_in)));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.sign_out).getVisibility());
    }
}
