/*
 * Wraps activity starts and result returns so callers pass a target class and an optional Bundle
 * instead of building intents by hand. intentOf builds the explicit intent that each start method
 * sends, and it copies the bundle's entries into the extras when a bundle is given.
 */
package lorbedex.shoes.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 界面跳转与返回结果
 */
public class ActivityUtils {

    private static Intent intentOf(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 打开 cls, bundle 作为 extras (可为 null); finish 为 true 时关闭当前界面
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle, boolean finish) {
        activity.startActivity(intentOf(activity, cls, bundle));
        // finish comes after startActivity, so the next screen is already queued when this one
        // closes.
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, boolean finish) {
        // Same as the four-argument form, with no extras.
        startActivity(activity, cls, null, finish);
    }

    /**
     * 打开 cls 并等待结果; requestCode 小于 0 时不回传结果
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(intentOf(activity, cls, bundle), requestCode);
    }

    /**
     * 同 startActivityForResult, 再以 enterAnim/exitAnim 切换; finish 为 true 时关闭当前界面
     */
    public static void startActivityWithAnim(Activity activity, Class<?> cls, Bundle bundle, int requestCode,
                                             int enterAnim, int exitAnim, boolean finish) {
        activity.startActivityForResult(intentOf(activity, cls, bundle), requestCode);
        // overridePendingTransition must follow the start call directly to apply to this
        // transition.
        activity.overridePendingTransition(enterAnim, exitAnim);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * 以 resultCode 和 bundle (作为 extras) 返回结果并关闭当前界面
     */
    public static void finishWithResult(Activity activity, int resultCode, Bundle bundle) {
        Intent data = new Intent();
        if (bundle != null) {
            data.putExtras(bundle);
        }
        // setResult has to come before finish, or the caller receives no data.
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
