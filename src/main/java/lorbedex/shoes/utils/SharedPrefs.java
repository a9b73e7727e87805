/*
 * Singleton string store backed by a private SharedPreferences file, reopened through
 * MApplication.getInstance() on every call rather than held in a field.
 */
package lorbedex.shoes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lorbedex.shoes.base.MApplication;

/**
 * 应用的简单键值存储 (如上次登录的手机号)
 */
public class SharedPrefs {

    private static final String NAME = "shoes_prefs";
    private static final SharedPrefs INSTANCE = new SharedPrefs();

    private SharedPrefs() {
    }

    public static SharedPrefs getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没存过时为 null
     */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, blocking the caller until saved; a null value removes the
        // key.
        prefs().edit().putString(key, value).commit();
    }
}
