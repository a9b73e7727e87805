/*
 * Shows the membership analysis screen. onCreate inflates the layout, binds the annotated fields
 * with ButterKnife, and only after that configures the action bar title and its two buttons. The
 * left button closes this screen, and the right one returns to MainActivity. The five statistic
 * rows send their clicks to onViewClicked.
 */
package lorbedex.shoes.ui.vipAnalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

/**
 * 会员分析界面
 */
public class MembershipAnalysisActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.tongji_mokuai)
    LinearLayout tongjiMokuai;
    @Bind(R.id.mine_psdz_tv)
    TextView minePsdzTv;
    @Bind(R.id.tongji_qunti)
    LinearLayout tongjiQunti;
    @Bind(R.id.tongji_zhuangtai)
    LinearLayout tongjiZhuangtai;
    @Bind(R.id.tongji_gongxian)
    LinearLayout tongjiGongxian;
    @Bind(R.id.tongji_manyidu)
    LinearLayout tongjiManyidu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_analysis);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // mActionBar stays null until this call.
        ButterKnife.bind(this);
        mActionBar.setActionBarTitle("会员分析");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MembershipAnalysisActivity.this,MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing here closes this screen even when MainActivity was not already in the
                // task.
                finish();
            }
        });
    }

    /**
     * The same five ids carry debouncing listeners in the binder, and the clicked view's id picks
     * the switch branch.
     */
    @OnClick({R.id.tongji_mokuai, R.id.tongji_qunti, R.id.tongji_zhuangtai, R.id.tongji_gongxian, R.id.tongji_manyidu})
    public void onViewClicked(View view) {
        // No entry handles a click yet
        switch (view.getId()) {
            // Every id, including the five bound rows, reaches this branch and returns without any
            // effect.
            default:
                return;
        }
    }
}
