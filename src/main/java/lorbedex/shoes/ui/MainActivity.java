/*
 * Drives the home screen: it shows the signed-in user's profile and role, fetches three badge
 * counts from the server, and routes taps on the feature tiles to other activities or to a web
 * page. onCreate must bind the views and register with EventBus before the requests start, because
 * the request callbacks and the header-update event write into the bound views; onDestroy undoes
 * the registration. All three count callbacks handle error code E000034 in the same way: log out,
 * finish all activities and open the login screen. Back presses use two fields so that a second
 * press within two seconds exits the app.
 */
package lorbedex.shoes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.request.AfterSalesCountRequest;
import lorbedex.shoes.http.request.AllocationCountTask;
import lorbedex.shoes.http.request.PromotionCountRequest;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.ui.allocation.AllocationActivity;
import lorbedex.shoes.ui.checkWork.CheckWorkActivity;
import lorbedex.shoes.ui.customerService.CustomerServiceActivity;
import lorbedex.shoes.ui.helpOrder.HelpOrderActivity;
import lorbedex.shoes.ui.humanManage.ManageHumanListActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.salesPromotion.PromotionActivity;
import lorbedex.shoes.ui.searchStock.SearchStockActivity;
import lorbedex.shoes.ui.user.UserCenterActivity;
import lorbedex.shoes.ui.vipRegister.VipRegisterActivity;
import lorbedex.shoes.ui.vipdetail.VipListActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.CircleImageView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible because MainActivity$$ViewBinder, in the same package,
 * assigns them directly. Making any of them private would break binding.
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.mine_user_img)
    CircleImageView mineUserImg;
    @Bind(R.id.mine_user_shop_name)
    TextView mineUserShopName;
    @Bind(R.id.mine_header_setting)
    ImageView mineHeaderSetting;
    @Bind(R.id.mine_shop_name)
    TextView mineShopName;
    @Bind(R.id.mine_user_center)
    LinearLayout mineUserCenter;
    @Bind(R.id.chuxiao_layout)
    RelativeLayout chuxiaoLayout;
    @Bind(R.id.shouhou_layout)
    RelativeLayout shouhouLayout;
    @Bind(R.id.diaobo_layout)
    RelativeLayout diaoboLayout;
    @Bind(R.id.kucun_layout)
    LinearLayout kucunLayout;
    @Bind(R.id.xiadan_layout)
    LinearLayout xiadanLayout;
    @Bind(R.id.zhuce_layout)
    LinearLayout zhuceLayout;
    @Bind(R.id.fenxi_layout)
    LinearLayout fenxiLayout;
    @Bind(R.id.ticeng_layout)
    LinearLayout ticengLayout;
    @Bind(R.id.mubiao_layout)
    LinearLayout mubiaoLayout;
    @Bind(R.id.yeji_layout)
    LinearLayout yejiLayout;
    @Bind(R.id.huiyuan_layout)
    LinearLayout huiyuanLayout;
    @Bind(R.id.renzi_layout)
    LinearLayout renziLayout;
    @Bind(R.id.chuxiao_image)
    ImageView chuxiaoImage;
    @Bind(R.id.promotino_message_count)
    TextView promotinoMessageCount;
    @Bind(R.id.shouhou_image)
    ImageView shouhouImage;
    @Bind(R.id.shouhou_message_count)
    TextView shouhouMessageCount;
    @Bind(R.id.diaobo_image)
    ImageView diaoboImage;
    @Bind(R.id.diaobo_message_count)
    TextView diaoboMessageCount;
    @Bind(R.id.mine_user_shop_role)
    TextView mineUserShopRole;
    @Bind(R.id.kaoqin_layout)
    LinearLayout kaoqinLayout;
    @Bind(R.id.renzi_image)
    ImageView renziImage;
    @Bind(R.id.renzi_text)
    TextView renziText;
    @Bind(R.id.kaoqin_image)
    ImageView kaoqinImage;
    @Bind(R.id.kaoqin_text)
    TextView kaoqinText;

    /**
     * Only the values 1 and "not 1" matter. After the first press the count keeps growing and is
     * never reset, so every later press is judged only by time since lastBackPressTime.
     */
    private int backPressCount = 1;
    private long lastBackPressTime;
    /**
     * Maximum gap in milliseconds between two back presses that still counts as a request to exit.
     */
    private final int exitIntervalMillis = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife.bind must come before any use of the bound fields,
        // including mActionBar.init() and the callbacks of the requests started below.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy. While registered, onEventMainThread receives
        // MessageEvent posts.
        EventBus.getDefault().register(this);
        mActionBar.init();

        // Each load method builds its request, attaches the callback and then calls execute.
        // Results reach the views only through those callbacks, never through return values.
        loadPromotionCount();
        loadOrderCount();
        loadAfterSalesCount();
        showUserInfo();
        checkForUpdate();
    }

    /**
     * Reached only from mine_user_center. The feature tiles use the overload that takes a View.
     */
    @OnClick(R.id.mine_user_center)
    public void onViewClicked() {
        ActivityUtils.startActivity(this, UserCenterActivity.class, null, false);
    }

    /**
     * Worked example: the first press stores the time and shows the hint. A press 1500 ms later
     * exits, because 1500 is below 2000. A press 3000 ms later instead stores the new time and
     * shows the hint again, and a press 1000 ms after that exits.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 1) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出" + getResources().getString(R.string.app_name));
            backPressCount++;
        } else {
            long timeInterval = System.currentTimeMillis() - lastBackPressTime;
            if (timeInterval < exitIntervalMillis) {
                MApplication.getInstance().exitApp();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast("再按一次退出" + getResources().getString(R.string.app_name));
                backPressCount++;
            }
        }
    }


    /**
     * Needs a current user, because its getters are called without a null check. Role "0" only
     * sets the label. Any other role value, including null, gets the other label and turns the
     * renzi tile into the attendance tile with a new icon and text. It also hides the separate
     * kaoqin icon and text, matching the branches in onViewClicked.
     */
    private void showUserInfo() {
        User user = MApplication.getInstance().getCurrentUser();
        ImageLoader.getInstance(this)
                .displayImage(user.getImgUrl(), mineUserImg, ImageLoader.DEFAULT_OPTIONS);
        mineUserShopName.setText(user.getSalesName());
        mineShopName.setText(user.getShopName());
        if ("0".equals(user.getRole())) {
            mineUserShopRole.setText("店长：");
        } else {
            mineUserShopRole.setText("导购：");
            renziImage.setBackgroundResource(R.drawable.icon_ydkq);
            renziText.setText("移动考勤");
            kaoqinImage.setVisibility(View.GONE);
            kaoqinText.setVisibility(View. GONE);
        }
    }

    /**
     * No request is made when the user has no sales number, so the badge keeps whatever state the
     * layout gives it.
     */
    private void loadPromotionCount() {
        User user = ((MApplication) getApplication()).getCurrentUser();
        if (!StringUtils.isEmpty(user.getSalesNo())) {
            // This request is keyed by shop ID, whereas the order and after-sales counts use the
            // shop number.
            PromotionCountRequest mPromotionCountRequest = new PromotionCountRequest(this, user.getShopID());
            mPromotionCountRequest.setCallback(false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String object) {
                    // The raw response text is displayed without parsing. The badge is hidden when
                    // StringUtils reports it empty or when it is exactly "0", so a reply such as
                    // "00" would still be shown.
                    promotinoMessageCount.setText(object);
                    if (StringUtils.isNotEmpty(object)) {
                        if ("0".equals(object)) {
                            promotinoMessageCount.setVisibility(View.GONE);
                        } else {
                            promotinoMessageCount.setVisibility(View.VISIBLE);
                        }
                    } else {
                        promotinoMessageCount.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String errno, String message) {
                    // errno must be non-null because equals is called on it. E000034 shows a
                    // toast, logs out, finishes every activity through AppManager and then starts
                    // LoginActivity from this activity. Any other error only shows the server's
                    // message.
                    if (errno.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(MainActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(message);
                    }
                }
            });
            mPromotionCountRequest.execute();
        }
    }

    private void loadOrderCount() {
        User user = ((MApplication) getApplication()).getCurrentUser();
        if (!StringUtils.isEmpty(user.getSalesNo())) {
            AllocationCountTask mAllocationCountTask = new AllocationCountTask(this, user.getShopNo());
            mAllocationCountTask.setCallback(false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String object) {
                    // Expects a JSON object with an integer orderCount. Invalid JSON or a missing
                    // key falls back to 0, which hides the badge. For example, {"orderCount":3}
                    // shows "3" and {} shows nothing.
                    int count;
                    try {
                        JSONObject json = new JSONObject(object);
                        count = json.getInt("orderCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        count = 0;
                    }
                    // count + "" turns the int into its decimal text first. Passing the int to
                    // setText directly would treat it as a string resource ID.
                    diaoboMessageCount.setText(count + "");
                    if (count > 0) {
                        diaoboMessageCount.setVisibility(View.VISIBLE);
                    } else {
                        diaoboMessageCount.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String errno, String message) {
                    if (errno.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(MainActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(message);
                    }
                }
            });
            mAllocationCountTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each MessageEvent posted while the activity is
     * registered. Only type MESSAGE_UPDATE_HEADER is acted on. It reloads the avatar from the
     * current user, so a picture changed on another screen appears here. Other types and null
     * events are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (null != event) {
            if (TextUtils.equals(event.getType(), "MESSAGE_UPDATE_HEADER")) {
                User user = MApplication.getInstance().getCurrentUser();
                ImageLoader.getInstance(this)
                        .displayImage(user.getImgUrl(), mineUserImg, ImageLoader.DEFAULT_OPTIONS);
            }
        }
    }

    /**
     * Same flow as loadOrderCount, but it reads the key count and drives shouhouMessageCount. For
     * example, {"count":0} hides the badge.
     */
    private void loadAfterSalesCount() {
        User user = ((MApplication) getApplication()).getCurrentUser();
        if (!StringUtils.isEmpty(user.getSalesNo())) {
            AfterSalesCountRequest mAfterSalesCountRequest = new AfterSalesCountRequest(this, user.getShopNo());
            mAfterSalesCountRequest.setCallback(false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String object) {
                    int count;
                    try {
                        JSONObject json = new JSONObject(object);
                        count = json.getInt("count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        count = 0;
                    }
                    shouhouMessageCount.setText(count + "");
                    if (count > 0) {
                        shouhouMessageCount.setVisibility(View.VISIBLE);
                    } else {
                        shouhouMessageCount.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String errno, String message) {
                    if (errno.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(MainActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(message);
                    }
                }
            });
            mAfterSalesCountRequest.execute();
        }
    }

    /**
     * The callback object has two a methods. The one with no arguments does nothing. The one
     * taking a string passes it to b and shows a dialog. In that dialog, cancel is the neutral
     * button and only dismisses, while confirm is the negative button. Only confirm uses info,
     * handing info.a() and this activity to com.pgyersdk.i.b.a.
     */
    private void checkForUpdate() {
        com.pgyersdk.i.a.a(this, new com.pgyersdk.i.b() {
            @Override
            public void a() {
            }

            @Override
            public void a(final String s) {
                // 解析新版本信息
                final com.pgyersdk.h.a info = b(s);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("更新")
                        .setMessage("您有新版本是否更新？")
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        com.pgyersdk.i.b.a(
                                                MainActivity.this,
                                                info.a());
                                    }
                                }).show();
            }
        });
    }

    /**
     * Every ID listed here also needs a case in the switch, otherwise the tap does nothing.
     * mine_user_center is excluded because the no-argument overload handles it.
     */
    @OnClick({R.id.chuxiao_layout, R.id.shouhou_layout, R.id.diaobo_layout, R.id.kucun_layout, R.id.xiadan_layout,
            R.id.zhuce_layout, R.id.huiyuan_layout, R.id.renzi_layout, R.id.ticeng_layout, R.id.mubiao_layout,
            R.id.yeji_layout, R.id.fenxi_layout,R.id.kaoqin_layout})
    public void onViewClicked(View view) {
        // The user is read on each tap, so the web addresses below carry the current sales number,
        // shop number and token.
        User user = MApplication.getInstance().getCurrentUser();
        Bundle bundle;
        switch (view.getId()) {
            case R.id.chuxiao_layout:
                ActivityUtils.startActivity(this, PromotionActivity.class, null, false);
                break;
            case R.id.shouhou_layout:
                ActivityUtils.startActivity(this, CustomerServiceActivity.class, null, false);
                break;
            case R.id.diaobo_layout:
                ActivityUtils.startActivity(this, AllocationActivity.class, null, false);
                break;
            case R.id.kucun_layout:
                ActivityUtils.startActivity(this, SearchStockActivity.class, null, false);
                break;
            case R.id.xiadan_layout:
                ActivityUtils.startActivity(this, HelpOrderActivity.class, null, false);
                break;
            case R.id.zhuce_layout:
                ActivityUtils.startActivity(this, VipRegisterActivity.class, null, false);
                break;
            case R.id.huiyuan_layout:
                ActivityUtils.startActivity(this, VipListActivity.class, null, false);
                break;
            // Builds the page address by joining the sales number, shop number, rate type and
            // token into the query string exactly as stored. Only this tile also sets
            // PARAM_WEB_SHOW_TC to true for WebActivity.
            case R.id.ticeng_layout:
                bundle = new Bundle();
                bundle.putString("web_url", "https://shop-guide.example/#/commission?salesNo=" +
                        user.getSalesNo() + "&shopNo=" + user.getShopNo() + "&rateType=" + user.getRateType() +
                        "&app_token="+user.getToken());
                bundle.putBoolean("PARAM_WEB_SHOW_TC", true);
                ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
                break;
            // Same pattern as the ticeng tile, without the rate type and without the
            // PARAM_WEB_SHOW_TC flag.
            case R.id.mubiao_layout:
                bundle = new Bundle();
                bundle.putString("web_url", "https://shop-guide.example/#/goalAchievement?salesNo=" +
                        user.getSalesNo() + "&shopNo=" + user.getShopNo() + "&app_token="+user.getToken());
                ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
                break;
            // Same pattern as the mubiao tile, pointing to a different page path. It carries only
            // the sales number, shop number and token.
            case R.id.yeji_layout:
                bundle = new Bundle();
                bundle.putString("web_url", "https://shop-guide.example/#/achievement?salesNo=" +
                        user.getSalesNo() + "&shopNo=" + user.getShopNo() + "&app_token="+user.getToken());
                ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
                break;
            // Same query parameters as the previous two tiles, pointing to another page path.
            case R.id.fenxi_layout:
                bundle = new Bundle();
                bundle.putString("web_url", "https://shop-guide.example/#/member?salesNo=" +
                        user.getSalesNo() + "&shopNo=" + user.getShopNo() + "&app_token="+user.getToken());
                ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
                break;
            // Role "0" opens the staff list. Any other role, for which showUserInfo relabelled
            // this tile, requests coarse location and phone-state permissions. It passes two
            // runnables: the first opens CheckWorkActivity and the second shows a toast about
            // refused permissions.
            case R.id.renzi_layout:
                if ("0".equals(user.getRole())) {
                    ActivityUtils.startActivity(this, ManageHumanListActivity.class, null, false);
                } else {
                    String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};
                    requestPermission(1,perms,"android:monitor_location",new Runnable(){

                        @Override
                        public void run() {
                            ActivityUtils.startActivity(MainActivity.this, CheckWorkActivity.class, null, false);
                        }
                    },new Runnable(){

                        @Override
                        public void run() {
                            showToast("您已拒绝应用所需相关权限，为了您更好的体验，请到应用权限管理中心设置相关权限");
                        }
                    });

                }
                break;
            // Acts only for role "0", using the same permission request as the renzi branch. For
            // other roles this tile does nothing, and showUserInfo hides its icon and text for
            // them.
            case R.id.kaoqin_layout:
                if("0".equals(user.getRole())) {
                    String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};
                    requestPermission(1,perms,"android:monitor_location",new Runnable(){

                        @Override
                        public void run() {
                            ActivityUtils.startActivity(MainActivity.this, CheckWorkActivity.class, null, false);
                        }
                    },new Runnable(){

                        @Override
                        public void run() {
                            showToast("您已拒绝应用所需相关权限，为了您更好的体验，请到应用权限管理中心设置相关权限");
                        }
                    });
                }
                break;
        }
    }
}
