/*
 * Reads the app's versionCode from the package manager through the application instance, falling
 * back to 0.
 */
package lorbedex.shoes.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import lorbedex.shoes.base.MApplication;

/**
 * 应用版本 (请求签名与 version 请求头用)
 */
public class DensityUtils {

    /**
     * 应用的 versionCode; 取不到 (应用未启动或包信息缺失) 时为 0
     */
    public static int getAppVersion() {
        MApplication app = MApplication.getInstance();
        if (app == null) {
            return 0;
        }
        Context context = app.getApplicationContext();
        try {
            // Flag 0 requests no extra package details; only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
