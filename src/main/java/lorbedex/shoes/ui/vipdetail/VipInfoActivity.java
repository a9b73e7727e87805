/*
 * Shows one member's details for the signed-in salesman. onCreate reads the member id from the
 * "object" extra, binds the views, sets up the action bar and then requests the member info. The
 * success callback stores the bean in vipInfo and fills the text views through showVipInfo. Server
 * codes for sex, customer type and activity status are turned into display labels. Clicking the
 * coupon, analysis or label row opens another screen, but each row does nothing while vipInfo is
 * still null, meaning before a load has succeeded. An E000034 failure logs the user out and sends
 * them to login.
 */
package lorbedex.shoes.ui.vipdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipInfoBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberInfoTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.WebActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.order.ChooseCouponsActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class VipInfoActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.m_tv_daogou_name)
    TextView mTvDaogouName;
    @Bind(R.id.m_tv_vip_no)
    TextView mTvVipNo;
    @Bind(R.id.m_tv_vip_phone)
    TextView mTvVipPhone;

    @Bind(R.id.m_tv_c_name)
    TextView mTvCName;
    @Bind(R.id.m_tv_sex)
    TextView mTvSex;
    @Bind(R.id.m_tv_age)
    TextView mTvAge;
    @Bind(R.id.m_tv_type)
    TextView mTvType;
    @Bind(R.id.m_tv_state)
    TextView mTvState;
    @Bind(R.id.m_tv_vip_stata)
    TextView mTvVipStata;
    @Bind(R.id.m_tv_shoe_size)
    TextView mTvShoeSize;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_hint)
    TextView mTvHint;
    @Bind(R.id.m_tv_dongbi_num)
    TextView mTvDongbiNum;
    @Bind(R.id.m_tv_xiaoshoue)
    TextView mTvXiaoshoue;


    @Bind(R.id.m_ll_coupon)
    LinearLayout mLlCoupon;
    @Bind(R.id.m_ll_fenxi)
    LinearLayout mLlFenxi;
    @Bind(R.id.m_ll_biaoqian)
    LinearLayout mLlBiaoqian;

    /**
     * This stays null until loadVipInfo succeeds, and the click handler checks it before opening
     * any follow-up screen.
     */
    private VipInfoBean vipInfo;
    /**
     * This is null if the intent had no "object" extra; it is still passed to MemberInfoTask as it
     * stands.
     */
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before loadVipInfo uses it.
        readIntentObject();
        setContentView(R.layout.activity_vip_info);
        // Binding must follow setContentView, and setupActionBar and showVipInfo both depend on
        // the bound fields.
        ButterKnife.bind(this);
        setupActionBar();
        // The request is started last so that all views are bound before the callback can fill
        // them.
        loadVipInfo(memberId);
    }

    private void readIntentObject() {
        Intent intent = getIntent();
        memberId = intent.getStringExtra("object");
    }

    private void setupActionBar() {
        mActionBar.setActionBarTitle("会员信息");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VipInfoActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.m_ll_coupon, R.id.m_ll_fenxi, R.id.m_ll_biaoqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_ll_coupon:
                if (vipInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("appType", false);
                    // The coupon screen receives the memberID from the loaded bean, not the
                    // memberId extra this screen was opened with.
                    bundle.putString("memberID", vipInfo.getMemberID());
                    ActivityUtils.startActivity(this, ChooseCouponsActivity.class, bundle, false);
                }
                break;
            case R.id.m_ll_fenxi:
                if (vipInfo != null) {
                    // The web page address is built by joining the current user's sales number,
                    // shop number and token with the member number from the loaded bean.
                    User user = MApplication.getInstance().getCurrentUser();
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", "https://guide.example/#/consume?salesNo=" +
                            user.getSalesNo() + "&shopNo=" + user.getShopNo() + "&memberNo=" +
                            vipInfo.getMemberNo() + "&app_token=" + user.getToken());
                    ActivityUtils.startActivity(this, WebActivity.class, bundle, false);
                }
                break;
            case R.id.m_ll_biaoqian:
                if (vipInfo != null) {
                    Bundle bundle1 = new Bundle();
                    // The label screen gets the member number under the same "object" key that
                    // this screen reads its own id from.
                    bundle1.putString("object", vipInfo.getMemberNo());
                    ActivityUtils.startActivity(this, VipLabelActivity.class, bundle1, false);
                }
                break;
        }
    }

    private void loadVipInfo(String memberId) {
        MemberInfoTask task = new MemberInfoTask(this, memberId);
        task.setCallback(true, new HttpCallback<VipInfoBean>() {

            @Override
            public void onSuccess(VipInfoBean data) {
                // The bean is stored before the views are filled, which enables the row clicks for
                // as long as this screen lives.
                vipInfo = data;
                showVipInfo(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // E000034: session was logged in elsewhere or timed out
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipInfoActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }

            }
        });
        task.execute();
    }


    private void showVipInfo(VipInfoBean bean) {
        // Each text view is filled straight from a bean getter unless a mapping below applies.
        mTvDaogouName.setText(bean.getSalesName());   //导购名称
        mTvVipNo.setText(bean.getMemberNo());   //会员编号
        mTvCName.setText(bean.getMemberName());   //中文名
        mTvVipPhone.setText(bean.getPhone());   //电话号码
        // Only "1" shows the first label; any other value, including null or empty, shows the
        // second.
        if (TextUtils.equals(bean.getSex(), "1")) {
            mTvSex.setText("女");   //性别
        } else {
            mTvSex.setText("男");
        }
        mTvAge.setText(bean.getAge());    //年龄
        String groupType = bean.getGroupType();
        // Codes 1 through 6 each map to a label; any other value leaves mTvType with whatever text
        // it already had.
        if (TextUtils.equals(groupType, "1")) {
            mTvType.setText("年轻潮流型");
        } else if (TextUtils.equals(groupType, "2")) {
            mTvType.setText("时尚优质型");
        } else if (TextUtils.equals(groupType, "3")) {
            mTvType.setText("时尚实惠型");
        } else if (TextUtils.equals(groupType, "4")) {
            mTvType.setText("品质实惠型");
        } else if (TextUtils.equals(groupType, "5")) {
            mTvType.setText("价格敏感型");
        } else if (TextUtils.equals(groupType, "6")) {
            mTvType.setText("综合品质型");
        }
        String status = bean.getStatus();   //活跃度
        // Status codes 1 through 5 map to labels; an unknown code leaves the previous text in
        // mTvState.
        if (TextUtils.equals(status, "1")) {
            mTvState.setText("活跃");
        } else if (TextUtils.equals(status, "2")) {
            mTvState.setText("非活跃");
        } else if (TextUtils.equals(status, "3")) {
            mTvState.setText("沉睡");
        } else if (TextUtils.equals(status, "4")) {
            mTvState.setText("流失");
        } else if (TextUtils.equals(status, "5")) {
            mTvState.setText("黑名单");
        }

        mTvVipStata.setText(bean.getMemberType());  //会员等级
        // strip a trailing comma from the size list
        if (bean.getBuySize().endsWith(",")) {
            // For example, "38,39," becomes "38,39". Only one trailing comma is removed, so "38,,"
            // becomes "38,". The trimmed value is written back into the bean, which is the same
            // object held in vipInfo.
            bean.setBuySize(bean.getBuySize().substring(0, bean.getBuySize().length() - 1));
        }
        mTvShoeSize.setText(bean.getBuySize()); //购买尺码
        // The point count is joined with a unit suffix, so a value of 12 shows as "12个".
        mTvDongbiNum.setText(bean.getPoint() + "个");
        // A null or empty yearly amount shows the placeholder "无" instead of blank text.
        if (!TextUtils.isEmpty(bean.getYearSaleAmount())) {
            mTvXiaoshoue.setText(bean.getYearSaleAmount());    //年消售额
        } else {
            mTvXiaoshoue.setText("无");    //年消售额
        }
        mTvPrice.setText(bean.getMothIncome()); //月收入
    }


}
