// Stand-in for the Pgyer SDK's UpdateManagerListener (com.pgyersdk), under its shrunk names: told whether a newer version exists.
package com.pgyersdk.i;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class b {

    /** onNoUpdateAvailable */
    public abstract void a();

    /** onUpdateAvailable, with the version info as JSON text */
    public abstract void a(String result);

    /** getAppBeanFromString: reads the version info handed to a(String). */
    public static com.pgyersdk.h.a b(String result) {
        try {
            JSONObject data = new JSONObject(result).getJSONObject("data");
            return new com.pgyersdk.h.a(data.optString("downloadURL"));
        } catch (JSONException e) {
            return new com.pgyersdk.h.a("");
        }
    }

    /** startDownloadTask: hands the download address to the system, which fetches the package. */
    public static void a(Context context, String downloadURL) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
