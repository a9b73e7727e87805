/*
 * Lets the signed-in salesperson send free-text feedback tagged with one of thirteen fixed
 * categories. onCreate wires the action bar and builds the category list. Tapping the category row
 * opens PickIncomeDialog over that list, and its callback, onIncomeSelected, stores the choice and
 * shows its name. Tapping submit requires a chosen category and non-empty text; submitFeedback
 * then sends FeedbackTask and closes the screen on success.
 */
package lorbedex.shoes.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.FeedbackTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.edit_feedback)
    EditText editFeedback;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @Bind(R.id.succeed_layout)
    LinearLayout succeedLayout;
    @Bind(R.id.mine_psdz_tv)
    TextView minePsdzTv;
    @Bind(R.id.message_layout)
    LinearLayout messageLayout;
    @Bind(R.id.message_content)
    TextView messageContent;

    /**
     * Built in onCreate with ids "1" to "13" in display order and passed whole to
     * PickIncomeDialog.
     */
    private List<DictionaryBean> categories;
    /**
     * Null until the user picks a category. Submit refuses to send while it is null, and its id is
     * the category sent with the feedback.
     */
    private DictionaryBean selectedCategory;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        mActionBar.setActionBarTitle("意见反馈");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CLEAR_TOP returns to an existing MainActivity and closes the activities above it; finish
        // also ends this screen.
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedBackActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


        categories = new ArrayList<>();
        DictionaryBean dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("促销活动");
        dictionaryBean.setId("1");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("商品售后");
        dictionaryBean.setId("2");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("商品调拨");
        dictionaryBean.setId("3");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("查库存");
        dictionaryBean.setId("4");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("代客下单");
        dictionaryBean.setId("5");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("会员注册");
        dictionaryBean.setId("6");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("会员明细");
        dictionaryBean.setId("7");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("提成账户");
        dictionaryBean.setId("8");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("目标与达成");
        dictionaryBean.setId("9");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("业绩与统计");
        dictionaryBean.setId("10");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("会员分析");
        dictionaryBean.setId("11");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("人资管理");
        dictionaryBean.setId("12");
        categories.add(dictionaryBean);

        dictionaryBean = new DictionaryBean();
        dictionaryBean.setName("其他");
        dictionaryBean.setId("13");
        categories.add(dictionaryBean);
    }


    /**
     * Sends the text with the user's salesNo, shopNo and the chosen category id. selectedCategory
     * is dereferenced here, so callers check it first.
     */
    private void submitFeedback(String feedback) {
        User user = ((MApplication)getApplication()).getCurrentUser();
        // When the user has no salesNo, nothing is sent and no message is shown, so the screen
        // stays open.
        if (!StringUtils.isEmpty(user.getSalesNo())){
            FeedbackTask feedbackTask = new FeedbackTask(this, user.getSalesNo(), user.getShopNo(),feedback,selectedCategory.getId());
            feedbackTask.setCallback(false, new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    showToast("意见反馈成功");
                    finish();
                }

                @Override
                public void onFailure(String code, String msg) {
                    // E000034 logs the user out, finishes every activity AppManager tracks and
                    // opens LoginActivity; any other code shows the server's message.
                    if (code.equals("E000034")) {
                        showToast("账号已在别处被登录或超时");
                        MApplication.getInstance().logout();
                        AppManager.getInstance().finishAllActivities();
                        ActivityUtils.startActivity(FeedBackActivity.this, LoginActivity.class, null, true);
                    }else {
                        showToast(msg);
                    }
                }
            });
            feedbackTask.execute();
        }
    }

    /**
     * Reached both through the annotation and through the listeners set in the view binder; it
     * branches on the clicked view's id.
     */
    @OnClick({R.id.btn_sure, R.id.message_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The category check runs before the text check, so when both are missing only the
                // category prompt appears.
                if (selectedCategory == null){
                    showToast("请选择意见所属分类");
                    break;
                }
                String feedback = editFeedback.getText().toString();
                if (StringUtils.isNotEmpty(feedback)) {
                    submitFeedback(feedback);
                }else {
                    showToast("反馈意见不能为空");
                }
                break;
            case R.id.message_layout:
                // The current selection's code is passed to the dialog as the preselected value;
                // it stays an empty string when nothing has been chosen.
                String selectedIncomes = "";
                if (selectedCategory!=null){
                    selectedIncomes = selectedCategory.getCode();
                }
                switch (view.getId()) {
                    case R.id.message_layout:
                        PickIncomeDialog dialog = new PickIncomeDialog(this, "选择意见分类", selectedIncomes, categories,this);
                        // The animation style is set on the window before show so that the dialog
                        // uses it when it appears.
                        dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                        dialog.show();
                        break;
                }
                break;
        }
    }

    @Override
    public void onIncomeSelected(DictionaryBean incomes) {
        messageContent.setText(incomes.getName());
        selectedCategory = incomes;
    }
}
