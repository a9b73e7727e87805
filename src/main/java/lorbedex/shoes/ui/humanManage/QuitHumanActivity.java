/*
 * Records that a staff member is leaving. It shows their number and name, collects an effective
 * date, a reason picked from a server-supplied dictionary list and optional free text, and submits
 * them after a confirmation dialog. onCreate requires a User in the launch extras. When that
 * user's status is "9", existing leave details are fetched first to pre-fill the form, and the
 * reason list is loaded either way. The reason row opens a picker over reasonList, whose choice
 * returns through onIncomeSelected into selectedReason, which submission requires. Every request
 * that fails with code E000034 logs out, closes all activities and opens the login screen.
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
import lorbedex.shoes.bean.LiZhiBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.DictionaryTask;
import lorbedex.shoes.http.request.DimissionClerkTask;
import lorbedex.shoes.http.request.DismissClerkTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;
import lorbedex.shoes.widget.dialog.QuitReasonDialog;
import lorbedex.shoes.widget.wheel.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuitHumanActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener, QuitReasonDialog.OnReasonSelectListener {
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
    @Bind(R.id.edit_time)
    TextView editTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.quit_reason)
    TextView quitReason;
    @Bind(R.id.reason_layout)
    LinearLayout reasonLayout;
    @Bind(R.id.edit_reason)
    EditText editReason;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;
    @Bind(R.id.btn_sure)
    Button btnSure;

    /**
     * Staff member being processed, read from the extras. The activity finishes at once without
     * it, so every later method treats it as non-null.
     */
    private User user;
    /**
     * Created on the first confirmation and reused afterwards. Its title, message and buttons are
     * set again on each show.
     */
    private CustomAlertDialog confirmDialog;

    /**
     * Reason to submit; null until the user picks one or the detail request pre-fills it. A
     * pre-filled value carries only a code, and its display name is looked up once the reason list
     * arrives.
     */
    private DictionaryBean selectedReason;

    private WheelDatePicker datePicker;
    /**
     * Set on picker confirm and echoed into editTime. Submission reads editTime's text, not this
     * field.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            this.user = (User) extras.getSerializable("PARAM_BASE_USER");
        }
        // finish runs before setContentView, so no views are bound and the rest of setup is
        // skipped.
        if(this.user == null){
            finish();
        } else {
            setContentView(R.layout.activity_quit_human);
            ButterKnife.bind(this);

            commonActionBar.setActionBarTitle("");
            commonActionBar.setLeftImgBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
            // existing MainActivity instance in the task.
            commonActionBar.setRightImgBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QuitHumanActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });

            textNumber.setText(user.getSalesNo());
            textName.setText(user.getSalesName());

            // The pre-fill path loads the reasons only from the detail request's success callback,
            // so the pre-filled code is already known when the list comes back. If the detail
            // request fails, the reason list is never loaded.
            if("9".equals(user.getStatus())){
                loadSalesDetail();
            } else {
                loadReasons();
            }
        }
    }

    private void showDatePicker(){
        // Built once and kept, so later opens reuse the same dialog and confirm listener.
        if(datePicker == null){
            datePicker = new WheelDatePicker(this, false, true);
            datePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker reports the time as yyyyMMddHHmmss; only the yyyy-MM-dd part is
                    // kept for display and submission.
                    selectedDate = DateUtils.convertFormat(datePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy-MM-dd");
                    editTime.setText(selectedDate);
                    datePicker.dismiss();
                }
            });
        }
        Calendar calendar = Calendar.getInstance();
        // Today's date is passed through DateUtils formatting and then parsing before its fields
        // are read.
        Date date = DateUtils.parseDate(DateUtils.formatDate(new Date()));
        calendar.setTime(date);
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to setDate unchanged.
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.setYear(currentYear);
        datePicker.setYear(currentYear);
        // Every open resets the picker to today, not to the date chosen earlier.
        datePicker.setDate(currentYear, currentMonth, currentDay);
        datePicker.show();
    }

    private void loadSalesDetail(){
        DimissionClerkTask task = new DimissionClerkTask(this, user.getSalesNo());
        task.setCallback(false, new HttpCallback<LiZhiBean>() {
            @Override
            public void onSuccess(LiZhiBean response) {
                textNumber.setText(response.getSalesNo());
                textName.setText(response.getSalesName());
                user.setSalesName(response.getSalesName());
                editTime.setText(response.getEffectDate());
                editReason.setText(response.getOtherReason());
                // Only the code is known here. loadReasons below resolves it to a name for the
                // reason label.
                selectedReason = new DictionaryBean();
                selectedReason.setCode(response.getReason());
                loadReasons();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(errorCode.equals("E000034")){
                    showProgress("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(QuitHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showProgress(errorMsg);
                }

            }
        });
        task.execute();
    }

    @OnClick({R.id.btn_sure, R.id.time_layout, R.id.reason_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Checks run in order: date first, then reason. The confirm dialog opens only when
                // both are present, and the free-text reason is optional.
                if(StringUtils.isEmpty(editTime.getText().toString())){
                    showProgress("请选择生效日期");
                } else if(selectedReason == null){
                    showProgress("");
                } else {
                    showConfirmDialog();
                }
                break;
            case R.id.time_layout:
                showDatePicker();
                break;
            case R.id.reason_layout:
                // The current code is passed so the picker can tell which entry is chosen. It is
                // an empty string when nothing has been selected yet.
                String code = "";
                if(selectedReason != null){
                    code = selectedReason.getCode();
                }

                // The activity is passed as the listener, so the picked entry arrives in
                // onIncomeSelected.
                PickIncomeDialog dialog = new PickIncomeDialog(this, "", code, reasonList, QuitHumanActivity.this);
                dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                dialog.show();
                break;
        }
    }

    private void showConfirmDialog(){
        if(confirmDialog == null){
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
                // The dialog is closed before the request starts. submitQuit relies on the checks
                // in onViewClicked having already passed.
                submitQuit();
            }
        });
        // Back and outside touches are ignored, so only the two buttons can close the dialog.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * Filled by loadReasons on success and null until then. It is handed to the reason picker as
     * its entries.
     */
    private List<DictionaryBean> reasonList;

    @Override
    public void onReasonSelected(String reason) {
        quitReason.setText(reason);
    }

    private void submitQuit(){
        User operator = MApplication.getInstance().getCurrentUser();
        // The effective date is taken from editTime's text, which holds either the picker's
        // yyyy-MM-dd value or the effectDate text pre-filled from the server. The operator is the
        // logged-in user, and their sales number is sent alongside the departing staff member's.
        DismissClerkTask task = new DismissClerkTask(this, user.getSalesNo(), user.getSalesName(), editTime.getText().toString(), selectedReason.getCode(), editReason.getText().toString(), operator.getSalesNo());
        task.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                showProgress("");
                // On success the activity closes and returns to the previous screen.
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(errorCode.equals("E000034")){
                    showProgress("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(QuitHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showProgress(errorMsg);
                }
            }
        });
        task.execute();
    }

    private void loadReasons(){
        DictionaryTask task = new DictionaryTask(this, "reason");
        task.setCallback(true, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> response) {
                reasonList = response;
                if(selectedReason != null && reasonList != null){
                    for(DictionaryBean reason : reasonList){
                        // Matches on code and stops at the first hit. If no entry matches, the
                        // reason label keeps whatever it already shows.
                        if(reason.getCode().equals(selectedReason.getCode())){
                            quitReason.setText(reason.getName());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(errorCode.equals("E000034")){
                    showProgress("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(QuitHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showProgress(errorMsg);
                }
            }
        });
        task.execute();
    }

    @Override
    public void onIncomeSelected(DictionaryBean income) {
        // Replaces any pre-filled reason, so the picked entry's code is what submitQuit sends.
        selectedReason = income;
        quitReason.setText(income.getName());
    }
}
