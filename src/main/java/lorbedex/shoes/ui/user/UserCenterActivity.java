/*
 * Runs the profile screen for the signed-in user. On create it binds the views, requests the
 * user's exclusive member count, sets up the action bar and fills the header from the
 * application's current user. Row taps open the commission web page, the order list, feedback or
 * the QR code screen, and the logout button ends the session. Tapping the avatar starts a cropping
 * image picker; the picked file is uploaded, and uploadHandler displays the new avatar, saves it
 * on the user and posts an update event.
 */
package lorbedex.shoes.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.ImageBeaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ExclusiveMemberNumRequest;
import lorbedex.shoes.receiver.NetworkUtils;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.MyOrderListActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.FileUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.ImagePathUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.RoundImageView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.image.ImageSelectActivity;

import de.greenrobot.event.EventBus;

import java.io.File;

public class UserCenterActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.mine_user_img)
    RoundImageView mineUserImg;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_number)
    TextView userNumber;
    @Bind(R.id.user_shop)
    TextView userShop;
    @Bind(R.id.mine_header_fl)
    FrameLayout mineHeaderFl;
    @Bind(R.id.mine_kfdh_tv)
    TextView mineKfdhTv;
    @Bind(R.id.mine_kfdh_ll)
    LinearLayout mineKfdhLl;
    @Bind(R.id.mine_psdz_tv)
    TextView minePsdzTv;
    @Bind(R.id.mine_psdz_ll)
    LinearLayout minePsdzLl;
    @Bind(R.id.mine_fpxx_ll)
    LinearLayout mineFpxxLl;
    @Bind(R.id.mine_describe)
    LinearLayout mineDescribe;
    @Bind(R.id.mine_code)
    LinearLayout mineCode;
    @Bind(R.id.leven_five)
    ImageView levenFive;
    @Bind(R.id.leven_four)
    ImageView levenFour;
    @Bind(R.id.leven_three)
    ImageView levenThree;
    @Bind(R.id.leven_two)
    ImageView levenTwo;
    @Bind(R.id.leven_one)
    ImageView levenOne;
    @Bind(R.id.btn_login_out)
    Button btn_login_out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        // Both this request's success callback and refreshUserInfo write the member count into
        // mineKfdhTv; whichever runs last decides the text shown.
        loadExclusiveMemberNum();
        mActionBar.setActionBarTitle("个人中心");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCenterActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        User user = ((MApplication) getApplication()).getCurrentUser();
        ImageLoader.getInstance(this).displayImage(user.getImgUrl(), mineUserImg, ImageLoader.DEFAULT_OPTIONS);
        userName.setText(user.getSalesName());
        userNumber.setText(user.getSalesNo());
        userShop.setText(user.getShopName());
        mineKfdhTv.setText(user.getExclusiveMemberNum());
        // The stars fill cumulatively. For example, a service level of 3 passes the >0, >1 and >2
        // checks, lighting levenOne to levenThree and leaving four and five as laid out. A level
        // of 0 or below lights none, and anything above 4 lights all five.
        if (user.getServiceLvL() > 0) {
            levenOne.setImageResource(R.drawable.img_rating_select);
        }
        if (user.getServiceLvL() > 1) {
            levenTwo.setImageResource(R.drawable.img_rating_select);
        }
        if (user.getServiceLvL() > 2) {
            levenThree.setImageResource(R.drawable.img_rating_select);
        }
        if (user.getServiceLvL() > 3) {
            levenFour.setImageResource(R.drawable.img_rating_select);
        }
        if (user.getServiceLvL() > 4) {
            levenFive.setImageResource(R.drawable.img_rating_select);
        }
    }

    @OnClick(R.id.mine_kfdh_ll)
    public void onMineKfdhLlClicked() {
    }

    @OnClick(R.id.mine_psdz_ll)
    public void onMinePsdzLlClicked() {
        User user = MApplication.getInstance().getCurrentUser();
        Bundle bundle = new Bundle();
        // WebActivity reads these keys. The URL carries the sales number, shop number, rate type
        // and session token as query parameters, so it is built from whatever the current user
        // holds at tap time.
        bundle.putBoolean("PARAM_WEB_SHOW_TC", true);
        bundle.putString("web_url", "https://guide.example/#/commission?salesNo=" + user.getSalesNo()
                + "&shopNo=" + user.getShopNo() + "&rateType=" + user.getRateType() + "&app_token=" + user.getToken());
        ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
    }

    @OnClick(R.id.mine_fpxx_ll)
    public void onMineFpxxLlClicked() {
        ActivityUtils.startActivity(this, MyOrderListActivity.class, null, false);
    }

    @OnClick(R.id.mine_describe)
    public void onMineDescribeClicked() {
        ActivityUtils.startActivity(this, FeedBackActivity.class, null, false);
    }

    @OnClick(R.id.mine_code)
    public void onMineCodeClicked() {
        ActivityUtils.startActivity(this, MyQRCodeActivity.class, null, false);
    }

    @OnClick(R.id.btn_login_out)
    public void onLogoutClicked() {
        // The stored session is cleared first, then all tracked activities are finished and login
        // is opened from this one. This is the same sequence used when the server reports E000034.
        MApplication.getInstance().logout();
        AppManager.getInstance().finishAllActivities();
        ActivityUtils.startActivity(this, LoginActivity.class, null, true);
    }

    @OnClick(R.id.mine_user_img)
    public void updateImageClicked() {
        // Request code 1 travels into onActivityResult and on to FileUtils.uploadImage;
        // uploadHandler updates the avatar on success only when msg.arg1 is 1.
        pickImage(1);
    }

    private void pickImage(int requestCode) {
        // When createImagePath returns null, no picker is opened and the tap does nothing.
        String imagePath = ImagePathUtils.createImagePath(this);
        if (imagePath != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("crop", true);
            bundle.putString("image-path", imagePath);
            ActivityUtils.startActivityForResult(this, ImageSelectActivity.class, bundle, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent ends here, with no upload and no progress
        // dialog.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The network check comes before showProgress, so a missing connection produces only a
        // toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("当前没有可用网络");
            return;
        }
        showProgress("上传图片中");
        String imagePath = data.getStringExtra("image-path");
        File file = new File(imagePath);
        User user = MApplication.getInstance().getCurrentUser();
        // The upload needs a sales number. Its outcome comes back as a Message to uploadHandler,
        // which was created on the activity's thread.
        if (!StringUtils.isEmpty(user.getSalesNo())) {
            FileUtils.uploadImage(user.getSalesNo(), file, uploadHandler, requestCode);
        }
    }

    /**
     * Receives upload results. what 0 carries an error string in obj, and what 1 carries an
     * ImageBeaseBean in obj with the request code in arg1. Every message first dismisses the
     * progress dialog shown in onActivityResult.
     */
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                case 0:
                    String errorMsg = (String) msg.obj;
                    showToast(errorMsg);
                    break;
                case 1:
                    int what = msg.arg1;
                    // The value is the uploaded image's URL, used both for display and as the
                    // user's new imgUrl.
                    String resultJson = ((ImageBeaseBean) msg.obj).getImgUrl();
                    switch (what) {
                        case 1:
                            ImageLoader.getInstance(UserCenterActivity.this).displayImage(resultJson, mineUserImg, ImageLoader.DEFAULT_OPTIONS);
                            // The new URL is saved on the stored user before MESSAGE_UPDATE_HEADER
                            // is posted, so subscribers that read the current user see the new
                            // avatar.
                            User user = MApplication.getInstance().getCurrentUser();
                            user.setImgUrl(resultJson);
                            MApplication.getInstance().saveUser(user);
                            showToast("上传头像成功");
                            EventBus.getDefault().post(new MessageEvent("MESSAGE_UPDATE_HEADER", null));
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 获取VIP
     */
    private void loadExclusiveMemberNum() {
        // The request is skipped when the user has no sales number, which leaves the count that
        // refreshUserInfo showed.
        User user = ((MApplication) getApplication()).getCurrentUser();
        if (!StringUtils.isEmpty(user.getSalesNo())) {
            ExclusiveMemberNumRequest getVipCountTask = new ExclusiveMemberNumRequest(this, user.getSalesNo());
            getVipCountTask.setCallback(false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The result is stored on the user and saved, so later reads of the current
                    // user see the new count.
                    User user = MApplication.getInstance().getCurrentUser();
                    user.setExclusiveMemberNum(result);
                    MApplication.getInstance().saveUser(user);
                    mineKfdhTv.setText(user.getExclusiveMemberNum());
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    // E000034 is treated as an ended session and sends the user back to login
                    // after clearing everything; other codes only show the server message.
                    if (errorCode.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(UserCenterActivity.this, LoginActivity.class, null, true);
                    } else {
                        showToast(msg);
                    }
                }
            });
            getVipCountTask.execute();
        }
    }
}
