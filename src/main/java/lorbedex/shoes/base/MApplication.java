/*
 * Application object holding app-wide state: the logged-in user, cached in memory and stored as
 * JSON in private SharedPreferences; a Retrofit HttpApi built on first use from the server_address
 * resource with the RxJava call adapter; a stored screen resolution; a Wi-Fi check; and an exit
 * that finishes the activities through AppManager. getInstance returns null until onCreate has
 * run.
 */
package lorbedex.shoes.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class MApplication extends Application {

    private static final String PREFS_NAME = "app_settings";
    private static final String KEY_USER = "user";
    private static final String KEY_SCREEN_RESOLUTION = "screen_resolution";

    private static MApplication instance;

    private User user;
    private HttpApi httpApi;
    private boolean returnFromPhoto;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from here on can use getInstance.
        instance = this;
        // Without native code, so the image views also run where no .so can be loaded.
        Fresco.initialize(this, null, null, false);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前登录的店员; 未登录时为一个空的 User (salesNo 与 token 为 null), 从不为 null。
     * Not named getUser: that would clash with ContextWrapper.getUser() of the Android jar.
     */
    public User getCurrentUser() {
        // Read from preferences once, then served from the cache; saveUser and logout keep the
        // cache and the stored value in step.
        if (user == null) {
            String json = getPrefs().getString(KEY_USER, null);
            // A missing key, or JSON that fastjson parses to null, gives an empty User instead of
            // null.
            user = json == null ? null : JSON.parseObject(json, User.class);
            if (user == null) user = new User();
        }
        return user;
    }

    /**
     * 保存登录的店员, 重启后仍在。
     */
    public void saveUser(User user) {
        this.user = user;
        // commit writes synchronously, so a restart right after still finds the user.
        getPrefs().edit().putString(KEY_USER, JSON.toJSONString(user)).commit();
    }

    /**
     * 退出登录: 清除保存的店员。
     */
    public void logout() {
        // Clearing the cache makes the next getCurrentUser read preferences again, find no key and
        // return a fresh empty User.
        user = null;
        getPrefs().edit().remove(KEY_USER).commit();
    }

    public HttpApi getHttpApi() {
        // Built once and reused for the life of the process.
        if (httpApi == null) {
            httpApi = new Retrofit.Builder()
                    .baseUrl(getString(R.string.server_address))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
        return httpApi;
    }

    /**
     * 屏幕分辨率, 形如 "宽_高"
     */
    public String getScreenResolution() {
        // Null until setScreenResolution has stored a value.
        return getPrefs().getString(KEY_SCREEN_RESOLUTION, null);
    }

    public void setScreenResolution(String screenResolution) {
        getPrefs().edit().putString(KEY_SCREEN_RESOLUTION, screenResolution).commit();
    }

    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only for a connected Wi-Fi network; mobile data or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void setReturnFromPhoto(boolean returnFromPhoto) {
        this.returnFromPhoto = returnFromPhoto;
    }

    /**
     * 退出应用: 关闭所有打开的界面。
     */
    public void exitApp() {
        // Finishes only the activities AppManager tracks.
        AppManager.getInstance().finishAllActivities();
    }
}
