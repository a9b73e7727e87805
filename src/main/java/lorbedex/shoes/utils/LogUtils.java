/*
 * Writes debug messages under one fixed tag; a null message is logged as the text "null".
 */
package lorbedex.shoes.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {

    private static final String TAG = "lorbedex.shoes";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
