/*
 * Shows the splash screen, stores the screen resolution once and asks for storage permission.
 * About three seconds after creation it opens either the main screen or login. Whether the
 * permission is granted or refused, the same scheduleNavigation runs and subtracts the time
 * already spent from splashDelay. navigateNext picks the target from the current user's sales
 * number.
 */
package lorbedex.shoes.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;

public class SplashActivity extends BaseActivity {

    private long startTime;
    private final int splashDelay = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it closes at once and skips all of the
        // setup below.
        if (!isTaskRoot()) {// 当前Activity不是任务的根Activity
            finish();
            return;
        }

        // Taken before permission handling, so the time spent on the permission dialog counts
        // toward the splash delay.
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        //获取屏幕分辨率xxx_xxx
        if (TextUtils.isEmpty(MApplication.getInstance().getScreenResolution())) {
            String screenResolution = ScreenUtils.getScreenWidth(this) + "_" + ScreenUtils.getScreenHeight(this);
            MApplication.getInstance().setScreenResolution(screenResolution);
        }

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermission(1, permissions, "android:write_external_storage", new Runnable() {
            @Override
            public void run() {
                scheduleNavigation();
            }
        }, new Runnable() {
            @Override
            public void run() {
                scheduleNavigation();
            }
        });
    }

    private void scheduleNavigation() {
        long completedTime = System.currentTimeMillis();
        // The delay is what remains of splashDelay. If the permission result came 1200 ms after
        // startTime, navigation waits 1800 ms; after more than 3000 ms the delay is negative and
        // the Handler runs it without waiting.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                navigateNext();
            }
        }, splashDelay - (completedTime - startTime));
    }

    private void navigateNext() {
        // An empty sales number on the current user leads to LoginActivity, and any other value
        // leads to MainActivity.
        if (StringUtils.isEmpty(MApplication.getInstance().getCurrentUser().getSalesNo())) {
            ActivityUtils.startActivity(this, LoginActivity.class, true);
        } else {
            ActivityUtils.startActivity(this, MainActivity.class, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the toast can appear again each time the activity returns
        // without Wi-Fi.
        if (!MApplication.getInstance().isWifiConnected()) {
            showToast("为了您更好的浏览体验，请切换至wifi状态");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through MApplication instead of only finishing this screen. A
        // repeat count of 0 limits this to the first key event of a held press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MApplication.getInstance().exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
