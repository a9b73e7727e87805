// Stand-in for the Pgyer SDK's PgyUpdateManager (com.pgyersdk), under its shrunk names: the update check.
package com.pgyersdk.i;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class a {

    /** The version the distribution service offers; none until a test sets one. */
    private static int latestVersionCode;
    private static String latestDownloadURL;

    /** For tests only: the distribution service now offers this version. */
    public static void setLatestVersion(int versionCode, String downloadURL) {
        latestVersionCode = versionCode;
        latestDownloadURL = downloadURL;
    }

    /** register: checks for a newer version and answers the listener on the main thread. */
    public static void a(Context context, final b listener) {
        int installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final boolean newer = latestDownloadURL != null && latestVersionCode > installed;
        final String result = newer ? versionInfo() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (newer) {
                    listener.a(result);
                } else {
                    listener.a();
                }
            }
        });
    }

    private static String versionInfo() {
        try {
            JSONObject data = new JSONObject();
            data.put("versionCode", String.valueOf(latestVersionCode));
            data.put("downloadURL", latestDownloadURL);
            return new JSONObject().put("code", 0).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
