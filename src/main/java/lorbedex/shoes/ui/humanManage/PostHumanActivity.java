/*
 * Shows a clerk's current shop and position and lets the operator choose a new shop, position and
 * effective date, then sends the move after a confirmation dialog. onCreate reads the User from
 * the intent extras and fills the known fields. It then loads either an existing adjustment record
 * (status "5") or the clerk's info; both paths end in applyPositionNames, which fetches the
 * position dictionary, keeps it for the picker and turns position codes into names. The choices
 * are held in selectedShop, selectedPosition and the date text, which are set by onActivityResult,
 * onIncomeSelected and the date picker. The sure button reads them to build the PostHumanBean that
 * submitPostHuman sends.
 */
package lorbedex.shoes.ui.humanManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.bean.PostHumanBean;
import lorbedex.shoes.bean.SearchShopItemBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AdjustClerkTask;
import lorbedex.shoes.http.request.AdjustInfoTask;
import lorbedex.shoes.http.request.ClerkInfoTask;
import lorbedex.shoes.http.request.DictionaryTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.ui.searchStock.AddShopActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;
import lorbedex.shoes.widget.wheel.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnIncomeSelectedListener so that PickIncomeDialog can hand the chosen position back
 * through onIncomeSelected.
 */
public class PostHumanActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener {

    /**
     * These fields are filled by the generated ViewBinder when ButterKnife.bind runs, and they are
     * null before that.
     */
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @Bind(R.id.text_b_mendian)
    TextView textBMendian;
    @Bind(R.id.text_b_gangwei)
    TextView textBGangwei;
    @Bind(R.id.text_mendian)
    TextView textMendian;
    @Bind(R.id.mendian_layout)
    LinearLayout mendianLayout;
    @Bind(R.id.text_l_gangwei)
    TextView textLGangwei;
    @Bind(R.id.gangwei_layout)
    LinearLayout gangweiLayout;
    @Bind(R.id.edit_l_time)
    TextView editLTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.edit_reason)
    EditText editReason;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;
    @Bind(R.id.btn_sure)
    Button btnSure;

    /**
     * Created on first use and reused afterwards. effectDate keeps the last picked date, but
     * submitting reads editLTime's text instead.
     */
    private WheelDatePicker datePicker;
    private String effectDate;

    private CustomAlertDialog confirmDialog;
    /**
     * Null until a shop comes back from AddShopActivity or is loaded from an existing record;
     * submitting stops while it is null.
     */
    private SearchShopItemBean selectedShop;
    /**
     * Only its code is sent on submit. When it is rebuilt from a loaded record, only the code is
     * set.
     */
    private DictionaryBean selectedPosition;

    /**
     * The clerk being moved, taken from the extras. The logged-in operator is read separately
     * through MApplication on submit.
     */
    private User user;
    /**
     * Null until the dictionary request succeeds, and passed to PickIncomeDialog as it is.
     */
    private List<DictionaryBean> positionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a User under "PARAM_BASE_USER", the activity finishes before
        // setContentView, so no views are bound and no request starts.
        if (bundle != null) {
            user = (User) bundle.getSerializable("PARAM_BASE_USER");
        }
        if (user == null) {
            finish();
        } else {
            setContentView(R.layout.activity_post_human);
            // Binding has to follow setContentView because the views are looked up in the layout
            // it inflates.
            ButterKnife.bind(this);
            commonActionBar.setActionBarTitle("");
            commonActionBar.setLeftImgBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            commonActionBar.setRightImgBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PostHumanActivity.this, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                    // MainActivity in the task and brings it forward; this activity then finishes
                    // as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            // The extras are shown first, so the screen has data before any response arrives;
            // later responses may overwrite these views.
            showUserInfo();
            // With status "5" the existing record is loaded to prefill the target fields; any
            // other status fetches the clerk's current info instead.
            if ("5".equals(user.getStatus())) {
                loadPostHumanInfo();
            } else {
                loadUserInfo();
            }
        }
    }

    /**
     * textBGangwei gets the raw position value here, and applyPositionNames later replaces it with
     * the dictionary name when a code matches.
     */
    private void showUserInfo() {
        textNumber.setText(user.getSalesNo());
        textName.setText(user.getSalesName());
        textBMendian.setText(user.getShopName());
        textBGangwei.setText(user.getPosition());
    }


    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new WheelDatePicker(this, false, true);
            datePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker gives yyyyMMddHHmmss text, and only the year-month-day part is
                    // kept, as yyyy-MM-dd.
                    effectDate = DateUtils.convertFormat(datePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy-MM-dd");
                    editLTime.setText(effectDate);
                    datePicker.dismiss();
                }
            });
        }
        // The picker is reset to today on every open, so a date chosen earlier is not preselected.
        // Calendar.MONTH is zero-based, with January as 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int currentYear = calendar.get(Calendar.YEAR);
        datePicker.setYear(currentYear);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);
        datePicker.setYear(currentYear);
        datePicker.setDate(currentYear, currentMonth, currentDay);
        datePicker.show();
    }

    private void loadUserInfo() {
        // On success, the User returned by the server is passed on, rather than the one from the
        // extras, so its position is the one that gets named.
        ClerkInfoTask soldItemTask = new ClerkInfoTask(this, user.getSalesNo());
        soldItemTask.setCallback(false, new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                applyPositionNames(data, null);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure code E000034 logs out, finishes every activity tracked by AppManager and
                // opens LoginActivity; any other code just shows the server's message.
                if (code.equals("E000034")) {
                    PostHumanActivity.this.showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(PostHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    PostHumanActivity.this.showToast(msg);
                }
            }
        });
        soldItemTask.execute();
    }

    private void loadPostHumanInfo() {
        AdjustInfoTask soldItemTask = new AdjustInfoTask(this, user.getSalesNo());
        soldItemTask.setCallback(false, new HttpCallback<PostHumanBean>() {
            @Override
            public void onSuccess(PostHumanBean data) {
                // Prefills both sides from the record, so any values shown earlier by showUserInfo
                // are replaced.
                textNumber.setText(data.getSalesNo());
                textName.setText(data.getSalesName());
                textBMendian.setText(data.getBeforeShopName());
                textMendian.setText(data.getAfterShopName());

                // The selections are rebuilt so that submitting without changes resends the
                // record's target shop and position.
                selectedShop = new SearchShopItemBean();
                selectedShop.setShopName(data.getAfterShopName());
                selectedShop.setShopNo(data.getAfterShopNo());

                // Only the code is set; the position's name is shown by applyPositionNames once
                // the dictionary loads.
                selectedPosition = new DictionaryBean();
                selectedPosition.setCode( data.getAfterPosition());
                editLTime.setText(data.getEffectDate());
                editReason.setText(data.getReason());
                // The extras user supplies the current position to name, and the record supplies
                // the target position.
                applyPositionNames(user, data);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    PostHumanActivity.this.showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(PostHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    PostHumanActivity.this.showToast(msg);
                }
            }
        });
        soldItemTask.execute();
    }


    @OnClick({R.id.text_mendian, R.id.gangwei_layout, R.id.time_layout, R.id.btn_sure, R.id.mendian_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens AddShopActivity in selection mode with request code 1; the chosen shop comes
            // back in onActivityResult under that code.
            case R.id.text_mendian:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectShop", true);
                ActivityUtils.startActivityForResult(PostHumanActivity.this, AddShopActivity.class, bundle, 1);
                break;
            case R.id.gangwei_layout:
                // The current code is passed so the dialog can mark the existing choice, or ""
                // when nothing is selected yet.
                String selectedCode = "";
                if (selectedPosition != null) {
                    selectedCode = selectedPosition.getCode();
                }
                // Passing this as the listener routes the dialog's pick to onIncomeSelected.
                PickIncomeDialog dialog = new PickIncomeDialog(this, "", selectedCode, positionList, this);
                dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                dialog.show();
                break;
            case R.id.time_layout:
                showDatePicker();
                break;
            case R.id.btn_sure:
                // The "before" values always come from the extras user, not from any fetched data.
                PostHumanBean postHumanBean = new PostHumanBean();
                postHumanBean.setSalesNo(user.getSalesNo());
                postHumanBean.setSalesName(user.getSalesName());
                postHumanBean.setBeforeShopNo(user.getShopNo());
                postHumanBean.setBeforeShopName(user.getShopName());
                postHumanBean.setBeforePosition(user.getPosition());
                // The checks run in order: shop, position, date. The first one missing shows a
                // toast and stops, and nothing is sent.
                if (selectedShop == null) {
                    showToast("请选择调岗后门店");
                } else {
                    postHumanBean.setAfterShopName(selectedShop.getShopName());
                    postHumanBean.setAfterShopNo(selectedShop.getShopNo());
                    if (selectedPosition == null) {
                        showToast("");
                    } else {
                        postHumanBean.setAfterPosition(selectedPosition.getCode());
                        // The date is read from the text view, so a date prefilled from a loaded
                        // record counts as chosen.
                        postHumanBean.setEffectDate(editLTime.getText().toString());
                        if (StringUtils.isEmpty(postHumanBean.getEffectDate())) {
                            showToast("请选择生效日期");
                        } else {
                            postHumanBean.setReason(editReason.getText().toString());
                            // optionNo records the logged-in user's sales number, not the clerk
                            // being moved.
                            postHumanBean.setOptionNo(MApplication.getInstance().getCurrentUser().getSalesNo());
                            showConfirmDialog(postHumanBean);
                        }
                    }
                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the shop list keeps the previous selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // Both the extras and the item are null-checked; if either is missing,
                            // selectedShop and its text are left unchanged.
                            SearchShopItemBean item = (SearchShopItemBean) bundle.getSerializable("PARAM_ENTER_GOODLES_DETAIL");
                            if (item != null) {
                                selectedShop = item;
                                textMendian.setText(selectedShop.getShopName());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The dialog is built once and reused. Its buttons are set again on each call, so the positive
     * button always submits the bean from the latest call.
     */
    private void showConfirmDialog(final PostHumanBean postHumanBean) {
        if (confirmDialog == null) {
            confirmDialog = new CustomAlertDialog(this);
        }
        confirmDialog.setTitle("");
        confirmDialog.setMessage("请再次确认提交的信息的准确性");
        confirmDialog.setNegativeButton(R.string.cancel, R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.msg_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                submitPostHuman(postHumanBean);
            }
        });
        // Back and outside touches are both disabled, so only the two buttons can close the
        // dialog.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    private void submitPostHuman(PostHumanBean postHumanBean) {
        AdjustClerkTask sellTask = new AdjustClerkTask(this, postHumanBean);
        sellTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // On success the activity finishes and returns to the screen that opened it.
                PostHumanActivity.this.showToast("");
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    PostHumanActivity.this.showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(PostHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    PostHumanActivity.this.showToast(msg);
                }
            }
        });
        sellTask.execute();
    }

    @Override
    public void onIncomeSelected(DictionaryBean dictionaryBean) {
        selectedPosition = dictionaryBean;
        textLGangwei.setText(dictionaryBean.getName());
    }

    /**
     * positionList is stored even when null. Each lookup stops at the first entry whose code
     * equals the wanted value. When nothing matches, the text view keeps its previous content; for
     * the current position that is the raw value set by showUserInfo.
     */
    private void applyPositionNames(final User user, final PostHumanBean info) {
        DictionaryTask anotherTask = new DictionaryTask(this, "clerkPositon");
        anotherTask.setCallback(false, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> data) {
                positionList = data;
                if (data != null) {
                    for (DictionaryBean item : data) {
                        if (item.getCode().equals(user.getPosition())) {
                            textBGangwei.setText(item.getName());
                            break;
                        }
                    }

                    // info is null on the clerk-info path, so the target position is only named
                    // when a record was loaded.
                    if (info != null) {
                        for (DictionaryBean bean : positionList) {
                            if (bean.getCode().equals(info.getAfterPosition())) {
                                textLGangwei.setText(bean.getName());
                                break;
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    PostHumanActivity.this.showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(PostHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    PostHumanActivity.this.showToast(msg);
                }
            }
        });
        anotherTask.execute();
    }

}
