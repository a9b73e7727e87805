/*
 * Shows a two-level goods category browser. A radio group lists the top categories, and for the
 * checked one a container shows its children, each with an optional three-column grid of
 * grandchildren. onCreate sets up the action bar and banner, then requests the categories for the
 * current user's city. On success, showTypes builds one radio button per category, and each
 * selection rebuilds the child container. Tapping a child or grandchild opens GoodsListActivity
 * with that category's id and name.
 */
package lorbedex.shoes.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.b_2;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.TypeAdapter;
import lorbedex.shoes.bean.GoodsTypeBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.GoodsTypeRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.GlideImageLoader;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.widget.MyGridView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.List;

/**
 * Des:商品分类
 */
public class GoodsClassificationActivity extends BaseActivity {


    @Bind(R.id.action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.rg_type)
    RadioGroup mRgType;
    @Bind(R.id.m_banner)
    Banner mBanner;
    @Bind(R.id.lin_type_child_container)
    LinearLayout mLinTypeChildContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_classification);
        // Binding must come first because every init step after it dereferences the bound views.
        ButterKnife.bind(this);
        initActionBar();
        initListeners();
        loadGoodsTypes();
    }

    private void initListeners() {
        // The reload click on the action bar's loading layout re-runs the category request.
        mActionBar.getDataLoadingLayout().setOnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsTypes();
            }
        });
        initBanner();
    }


    /**
     * 初始化标题栏及相关事件
     */
    private void initActionBar() {
        mActionBar.setActionBarTitle("商品分类");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsClassificationActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the
                // activities above it. finish() ends this screen as well when no MainActivity was
                // in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }


    private void initBanner() {
        mBanner.a(new GlideImageLoader());
        mBanner.a(b_2.a);
        mBanner.a(true);
        mBanner.c(3000);
        mBanner.d(7);
        mBanner.e(1);
    }


    /**
     * 获取商品分类
     */
    private void loadGoodsTypes() {
        // A current user must exist. The request is scoped to that user's city code, with an empty
        // string as its first argument.
        User user = MApplication.getInstance().getCurrentUser();
        GoodsTypeRequest typeRequest = new GoodsTypeRequest(this, "", user.getCityCode());
        // The request is tied to the same loading layout whose reload click calls this method
        // again.
        typeRequest.setLoadingLayout(mActionBar.getDataLoadingLayout(), true);
        typeRequest.setCallback(true, new HttpCallback<List<GoodsTypeBean>>() {
            @Override
            public void onSuccess(List<GoodsTypeBean> list) {
                // A null or empty list leaves the radio group and the child container untouched.
                if (list != null && list.size() > 0) {
                    showTypes(list);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // E000034 is handled as a lost session: the user is logged out, all activities are
                // finished and the login screen starts. Any other error just shows the server's
                // message.
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(GoodsClassificationActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(msg);
                }
            }
        });
        typeRequest.execute();
    }


    private void showTypes(List<GoodsTypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            GoodsTypeBean bean = list.get(i);
            // The button is inflated with no parent, so its layout params are set explicitly: full
            // width and 40dp tall.
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.fragment_type_radiobutton, null);
            rb.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this,40.0F)));
            // Each button's id is its list index, 0 to n-1. The checked-change listener resolves
            // that id through findViewById, so these ids must not match an earlier view in the
            // layout.
            rb.setId(i);
            rb.setText(bean.getCategoryName());
            // The first category is checked and shown before the listener is attached. That
            // initial check therefore does not fire the listener, and its children are built only
            // once.
            if (i == 0) {
                rb.setChecked(true);
                selectType(bean);
            }
            // The tag carries the bean so the checked-change listener can recover it without a
            // lookup by index.
            rb.setTag(bean);
            mRgType.addView(rb);
        }

        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(checkedId);
                GoodsTypeBean typeBean = (GoodsTypeBean) rb.getTag();
                selectType(typeBean);
            }
        });
    }

    private void selectType(GoodsTypeBean typeBean) {
        showChildTypes(typeBean);
    }

    private void showChildTypes(GoodsTypeBean typeBean) {
        // The previous category's rows are removed so only the selected category's children
        // remain. A null bean leaves the container empty.
        mLinTypeChildContainer.removeAllViews();
        if (typeBean != null) {
            for (GoodsTypeBean child : typeBean.getChildrenList()) {
                // This row is inflated with no parent too, so it gets explicit full-width,
                // 50dp-high params.
                LinearLayout ll_child = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.fragment_child_type, null);
                ll_child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this,50.0F)));
                ll_child.setGravity(Gravity.CENTER);
                ll_child.setOrientation(LinearLayout.HORIZONTAL);
                mLinTypeChildContainer.addView(ll_child);
                TextView tv = (TextView) ll_child.findViewById(R.id.tv_child_ype);
                tv.setText(child.getCategoryName());
                tv.setTag(child);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        GoodsTypeBean typeBeans = (GoodsTypeBean) v.getTag();
                        // The bean is read back from the tag set above, and the list screen opens
                        // only when it is non-null.
                        if (typeBeans != null) {
                            bundle.putString("id", typeBeans.getCategoryId());
                            bundle.putString("name", typeBeans.getCategoryName());
                            ActivityUtils.startActivityForResult(GoodsClassificationActivity.this, GoodsListActivity.class, bundle, -1);
                        }
                    }
                });
                if (child.getChildrenList() != null && child.getChildrenList().size() > 0) {
                    // The grid width is three quarters of the screen minus 20dp, split into three
                    // columns. For a 1080px screen at density 3: 1080 / 4 * 3 = 810, minus 60
                    // gives 750, so each item is 250px. The division by 4 truncates before the
                    // multiply.
                    int screenWidth = ScreenUtils.getScreenWidth(this) / 4 * 3 - ScreenUtils.dp2px(this,20.0F);
                    int background_item_width = screenWidth / 3;
                    // A grid is added under a child row only when that child has its own children.
                    MyGridView mgv = new MyGridView(this);
                    mgv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mgv.setNumColumns(3);
                    mgv.setBackgroundColor(Color.WHITE);
                    mgv.setPadding(0, ScreenUtils.dp2px(this,10.0F), 0, 0);
                    mgv.setSelector(R.color.white);
                    mLinTypeChildContainer.addView(mgv);
                    TypeAdapter adapter = new TypeAdapter(this, background_item_width);
                    adapter.setItems(child.getChildrenList());
                    mgv.setAdapter(adapter);
                    mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // The tapped grandchild is taken from the grid's adapter by position,
                            // not from a view tag.
                            GoodsTypeBean bean = (GoodsTypeBean) parent.getAdapter().getItem(position);
                            bundle.putString("id", bean.getCategoryId());
                            bundle.putString("name", bean.getCategoryName());
                            ActivityUtils.startActivityForResult(GoodsClassificationActivity.this, GoodsListActivity.class, bundle, -1);
                        }
                    });
                }
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mBanner.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        mBanner.c();
    }
}
