/*
 * Base for the app's plain activities: it registers itself in AppManager from onCreate to
 * onDestroy, shows a loading dialog that a delayed task hides after two seconds, hides the soft
 * keyboard and runs runtime permission requests. requestPermission either answers at once or
 * stores the request code, both callbacks and the app op in fields. onRequestPermissionsResult
 * later reads those fields to pick a callback, so only one pending request is tracked at a time.
 */
package lorbedex.shoes.base;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import lorbedex.shoes.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {

    /** showProgress 的提示自动消失的时间 */
    private static final long PROGRESS_DURATION = 2000;

    private LoadingDialog progressDialog;
    /**
     * Created on the thread that builds the activity, normally the main thread, so dismissTask
     * runs there too.
     */
    private final Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks can cancel the pending dismiss by identity.
     */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismissProgress();
        }
    };

    /**
     * The pending request kept between requestPermission and onRequestPermissionsResult; a null
     * permissionGranted means none is pending.
     */
    private int permissionRequestCode;
    private Runnable permissionGranted;
    private Runnable permissionDenied;
    private String permissionAppOp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and closes the dialog before the window goes away.
        dismissProgress();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示框; 它自己消失, 或在 dismissProgress() 时先消失。
     */
    public void showProgress(String text) {
        // A closing activity gets no dialog.
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setTipsMessage(text);
        // Repeated calls only change the text of the dialog already on screen.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Restarts the timer: calls at 0 s and 1.5 s hide the dialog at 3.5 s, not at 2 s.
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, PROGRESS_DURATION);
    }

    public void dismissProgress() {
        handler.removeCallbacks(dismissTask);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 申请运行时权限: granted runs when all permissions are held and the app op (such as
     * "android:camera") is allowed, denied otherwise.
     */
    public void requestPermission(int requestCode, String[] permissions, String appOp, Runnable granted, Runnable denied) {
        // Below API 23 runtime checks don't exist, so granted runs at once and appOp is not
        // checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted.run();
            return;
        }
        // Only permissions not yet held are asked for: with CAMERA held, asking for CAMERA and
        // RECORD_AUDIO sends RECORD_AUDIO alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing left to ask, so the app op decides; an empty permissions array also ends here.
        if (missing.isEmpty()) {
            if (isOpAllowed(appOp)) granted.run();
            else denied.run();
            return;
        }
        // Kept for the result callback; a second request before the result comes back overwrites
        // these fields.
        permissionRequestCode = requestCode;
        permissionGranted = granted;
        permissionDenied = denied;
        permissionAppOp = appOp;
        requestPermissions(missing.toArray(new String[missing.size()]), requestCode);
    }


    /**
     * Returns false only for the ignored and errored modes; allowed, default and any other mode
     * count as allowed, as does a missing AppOpsManager.
     */
    private boolean isOpAllowed(String appOp) {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        try {
            if (appOps == null) return true;
            int mode = appOps.checkOpNoThrow(appOp, Process.myUid(), getPackageName());
            return mode != AppOpsManager.MODE_IGNORED && mode != AppOpsManager.MODE_ERRORED;
        } catch (IllegalArgumentException e) {
            // An op this system does not know cannot deny anything.
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for another request code, or with no pending callbacks, are ignored.
        if (requestCode != permissionRequestCode || permissionGranted == null) return;
        // An empty result array, as when the request is cancelled, counts as denied.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        // Granted needs every result granted and the stored app op allowed; any other case picks
        // denied.
        Runnable callback = allGranted && isOpAllowed(permissionAppOp) ? permissionGranted : permissionDenied;
        // Cleared before running, so a repeated result for the same code does nothing and the
        // callbacks are not held.
        permissionGranted = null;
        permissionDenied = null;
        callback.run();
    }
}
