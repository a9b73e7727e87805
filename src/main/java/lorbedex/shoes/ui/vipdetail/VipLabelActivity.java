/*
 * Shows one member's labels as a wrapping row of text chips. onCreate reads the member number from
 * the intent extra "object", binds the views, sets up the action bar, then starts a single labels
 * request. On success the callback inflates one chip per returned tag into the wrap layout. On
 * failure it either sends the user back to login or shows the server message. Views must be bound
 * before loadLabels runs, because the callback writes into mLlContent.
 */
package lorbedex.shoes.ui.vipdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.TagBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberLabelsTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.LinearLineWrapLayout;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.util.List;

public class VipLabelActivity extends BaseActivity {
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.m_ll_content)
    LinearLineWrapLayout mLlContent;

    /**
     * This is the member whose labels are requested; it is null if the starting intent carried no
     * "object" extra.
     */
    private String memberNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberNo = getIntent().getStringExtra("object");
        setContentView(R.layout.activity_vip_label);
        // Binding must follow setContentView so the ids resolve, and must come before
        // initActionBar and loadLabels, which use the bound fields.
        ButterKnife.bind(this);
        initActionBar();
        loadLabels(memberNo);
    }

    private void initActionBar() {
        commonActionBar.setActionBarTitle("会员标签");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipLabelActivity.this.finish();
            }
        });
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipLabelActivity.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task, so
                // the user returns to it; finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    private void addLabel(String text, int color){
        // Each chip is inflated without a parent and appended at the end of mLlContent, so chips
        // accumulate; nothing here removes earlier ones.
        View labelView = LayoutInflater.from(this).inflate(R.layout.item_label, null);
        ViewHolder viewHolder = new ViewHolder(labelView);
        viewHolder.mTvName.setText(text);
        // color is a resource id, not a colour value, so it is resolved through getResources
        // first.
        viewHolder.mTvName.setTextColor(getResources().getColor(color));
        mLlContent.addView(labelView);
    }

    private void loadLabels(String memberNo){
        MemberLabelsTask task = new MemberLabelsTask(this, memberNo);
        task.setCallback(true, new HttpCallback<List<TagBean>>() {
            @Override
            public void onSuccess(List<TagBean> data) {
                // Each tag becomes one chip in the same colour, in the order the returned list
                // gives them.
                for(TagBean bean: data){
                    addLabel(bean.getLabelName(), R.color.color_ea5362);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                // session expired or logged in elsewhere: back to login
                if (errorNo.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipLabelActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(strMsg);
                }
            }
        });
        task.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the bound TextView of one inflated chip; one is created per label and dropped once its
     * text and colour are set.
     */
    static class ViewHolder {
        @Bind(R.id.m_tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
