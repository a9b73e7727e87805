/*
 * Screen on which the current user registers a new member: it collects phone, verification code,
 * name, sex, birthday, income band, sizes picked in PickShoeSizeDialog, a sales number and an
 * address, and sends them in one MemberRegisterTask. Picker dialogs and the date wheel report back
 * through the listener interfaces this class implements, leaving each choice in a view's text or
 * in selectedIncome, and onViewClicked reads them back when the confirm button is pressed. A
 * successful code request starts a background thread that counts countdownSeconds down and posts
 * each value to countdownHandler, which keeps the send button locked until zero. Income options
 * and event-bus sales numbers arrive asynchronously after onCreate.
 */
package lorbedex.shoes.ui.vipRegister;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipRegisterBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.VerificationCodeRequest;
import lorbedex.shoes.http.request.MemberRegisterTask;
import lorbedex.shoes.http.request.DictionaryTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;
import lorbedex.shoes.widget.dialog.PickSexDialog;
import lorbedex.shoes.widget.dialog.PickShoeSizeDialog;
import lorbedex.shoes.widget.wheel.WheelDatePicker;
import lorbedex.shoes.zxing.client.android.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 会员代注册页面
 */

public class VipRegisterActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener,
        PickSexDialog.OnSexSelectedListener, PickShoeSizeDialog.OnSizeSelectListener {
    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.get_check_code)
    TextView getCheckCode;
    @Bind(R.id.edit_check_code)
    EditText editCheckCode;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit_xinbie)
    TextView editXinbie;
    @Bind(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @Bind(R.id.edit_time)
    TextView editTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.edit_income)
    TextView editIncome;
    @Bind(R.id.shouru_layout)
    LinearLayout shouruLayout;
    @Bind(R.id.edit_xiema)
    TextView editXiema;
    @Bind(R.id.xiema_layout)
    LinearLayout xiemaLayout;
    @Bind(R.id.edit_carid)
    EditText editCarid;
    @Bind(R.id.scan_carid)
    View scanCarid;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.edit_address)
    EditText editAddress;
    /**
     * Shared by two threads: the main thread resets it to 60 after each successful send, and the
     * countdown thread reads and decrements it once per second.
     */
    private int countdownSeconds = 60;
    private Thread countdownThread;

    /**
     * Created while the activity is constructed on the main thread, so its callback runs there and
     * may touch views. Example: a message carrying 60 shows "60" and disables the button; the one
     * carrying 0 restores the original label and re-enables it.
     */
    Handler countdownHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                int secondsLeft = (Integer) msg.obj;

                if (secondsLeft > 0) {
                    getCheckCode.setText("" + (secondsLeft));
                    getCheckCode.setEnabled(false);
                } else {
                    getCheckCode.setText("发送验证码");
                    getCheckCode.setEnabled(true);
                }
            }

            // Returning true marks every message as handled, including any whose what is not 1,
            // which are ignored.
            return true;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_register);
        // Binding has to follow setContentView, since every bound view is looked up in the layout
        // set there.
        ButterKnife.bind(VipRegisterActivity.this);
        commonActionBar.setActionBarTitle("会员代注册");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it in the task, and this screen then finishes as well.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipRegisterActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // the sales-number events.
        EventBus.getDefault().register(this);
        // Started here so the income choices are usually loaded before the income dialog opens;
        // until the request succeeds, incomeOptions is null.
        loadSalaryDictionary();
        User user = MApplication.getInstance().getCurrentUser();
        // Prefills the sales number with the current user's own; a later MESSAGE_CHOOSE_CODE event
        // or a manual edit replaces it.
        editCarid.setText(user.getSalesNo());
    }

    private WheelDatePicker datePicker;

    /**
     * The picker is built once and reused. Each time it opens, the years are set around the current year
     * and the start date is today.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new WheelDatePicker(this, false, true);
            datePicker.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wheel returns yyyyMMddHHmmss text, cut here to the date part, e.g.
                    // 19900115000000 becomes 1990-01-15. The same text goes into editTime, which
                    // is what submission reads.
                    birthday = DateUtils.convertFormat(datePicker.getSelectedTime(),
                            "yyyyMMddHHmmss", "yyyy-MM-dd");
                    editTime.setText(birthday);
                    datePicker.dismiss();
                }
            });
        }
        Calendar calendar = Calendar.getInstance();
        // The calendar is loaded from the current time formatted and then parsed again by
        // DateUtils; only its year, month and day are used below.
        calendar.setTime(DateUtils.parseDate(DateUtils.formatDate(new Date())));
        int min = calendar.get(Calendar.YEAR);
        datePicker.setYear(min);
        // Calendar.MONTH is zero-based, with January as 0, and is passed to setDate unchanged.
        int monthIndex = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.setYear(min);
        datePicker.setDate(min, monthIndex, currentDay);
        datePicker.show();
    }

    private String birthday;


    @OnClick({R.id.btn_sure, R.id.xingbie_layout, R.id.time_layout, R.id.get_check_code, R.id.shouru_layout, R.id.xiema_layout, R.id.scan_carid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fields are checked in screen order, and each failed check shows a toast and breaks
            // out of the switch, so only the first missing value is reported and nothing is sent.
            // The address is sent without any check, and the shop number comes from the current
            // user rather than from the form.
            case R.id.btn_sure:
                VipRegisterBean bean = new VipRegisterBean();
                bean.setPhone(editPhone.getText().toString());
                if (StringUtils.isEmpty(bean.getPhone())) {
                    showToast("请输入手机号");
                    break;
                }
                bean.setVerificationCode(editCheckCode.getText().toString());
                if (StringUtils.isEmpty(bean.getVerificationCode())) {
                    showToast("请输入验证码");
                    break;
                }
                bean.setMemberName(editName.getText().toString());
                if (StringUtils.isEmpty(bean.getMemberName())) {
                    showToast("请输入姓名");
                    break;
                }
                // 男 maps to "0" and 女 to "1"; with neither picked the sex stays empty.
                if ("男".equals(editXinbie.getText().toString())) {
                    bean.setSex("0");
                } else if ("女".equals(editXinbie.getText().toString())) {
                    bean.setSex("1");
                }
                if (StringUtils.isEmpty(bean.getSex())) {
                    showToast("请选择性别");
                    break;
                }
                bean.setBirthday(editTime.getText().toString());
                if (StringUtils.isEmpty(bean.getBirthday())) {
                    showToast("请输入出生日期");
                    break;
                }
                // The income check uses selectedIncome, which only onIncomeSelected sets, rather
                // than editIncome's text, and the code of that entry is what gets sent, not its
                // shown name.
                if (selectedIncome == null) {
                    showToast("请选择月收入");
                    break;
                }
                bean.setIncome(selectedIncome.getCode());

                String xiema = editXiema.getText().toString();
                StringBuffer sb = new StringBuffer();
                // Each comma-separated entry loses its last character, and the final comma added
                // by the loop is cut afterwards. Example: "ab,cd" becomes "a,c," and then "a,c".
                // Empty text stays empty and fails the check below.
                if (StringUtils.isNotEmpty(xiema)) {
                    for (String i : xiema.split(",")) {
                        if (StringUtils.isNotEmpty(i)) {
                            i = i.substring(0, i.length() - 1);
                        }
                        sb.append(i + ",");
                    }
                }
                xiema = sb.toString();
                if(StringUtils.isNotEmpty(xiema)){
                    xiema = xiema.substring(0,xiema.length()-1);
                }
                bean.setOftenSize(xiema);
                if (StringUtils.isEmpty(bean.getOftenSize())) {
                    showToast("请选择常购鞋码");
                    break;
                }

                bean.setSalesNo(editCarid.getText().toString());
                if (StringUtils.isEmpty(bean.getSalesNo())) {
                    showToast("请输入导购编号");
                    break;
                }
                bean.setRecevieAddress(editAddress.getText().toString());
                bean.setShopNo(MApplication.getInstance().getCurrentUser().getShopNo());
                submitRegister(bean);
                break;
            case R.id.xingbie_layout:
                // The current text goes to the dialog together with this activity as its listener,
                // and the choice comes back through onSexSelected.
                String sex = editXinbie.getText().toString();
                PickSexDialog sexDialog = new PickSexDialog(this, sex, this);
                sexDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                sexDialog.show();
                break;
            case R.id.time_layout:
                showDatePicker();
                break;
            case R.id.get_check_code:
                // These checks return instead of break, which has the same effect because nothing
                // follows the switch. While a countdown runs the button is disabled, so this
                // branch is not reached again until the countdown ends.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (!PriceUtils.isPhoneNumber(editPhone.getText().toString())) {
                    showToast("请输入正确手机号");
                    return;
                }
                sendCheckCode(editPhone.getText().toString());
                break;
            case R.id.shouru_layout:
                // An empty code is passed when no income has been picked yet; incomeOptions is the
                // list filled by loadSalaryDictionary.
                String code = "";
                if (selectedIncome != null) {
                    code = selectedIncome.getCode();
                }
                PickIncomeDialog incomeDialog = new PickIncomeDialog(this, "选择月收入区间", code, incomeOptions, this);
                incomeDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                incomeDialog.show();
                break;
            case R.id.xiema_layout:
                String size = editXiema.getText().toString();
                PickShoeSizeDialog sizeDialog = new PickShoeSizeDialog(this, size, this);
                sizeDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                sizeDialog.show();
                break;
            case R.id.scan_carid:
                Bundle b = new Bundle();
                b = new Bundle();
                b.putInt("scanType", 4);
                ActivityUtils.startActivityForResult(this, CaptureActivity.class, b, 1001);
                break;
        }
    }

    /**
     * On success the sales number is handed to VipRegisterSuccessActivity under PARAM_BASE_DATA.
     * On the failure code E000034 the user is logged out, every activity is finished through
     * AppManager, and LoginActivity opens; any other code just shows the returned message.
     * sendCheckCode and loadSalaryDictionary repeat this failure rule.
     */
    private void submitRegister(final VipRegisterBean bean) {
        MemberRegisterTask task = new MemberRegisterTask(this,bean);
        task.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                showToast("会员注册成功");
                Bundle bundle = new Bundle();
                bundle.putString("PARAM_BASE_DATA",bean.getSalesNo());
                ActivityUtils.startActivity(VipRegisterActivity.this,VipRegisterSuccessActivity.class,bundle,true);
            }

            @Override
            public void onFailure(String code, String message) {
                if(code.equals("E000034")){
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipRegisterActivity.this,LoginActivity.class,null,true);
                }else{
                    showToast(message);
                }
            }
        });
        task.execute();
    }

    /**
     * Only a successful send starts the countdown, after resetting countdownSeconds to 60. On
     * failure the button stays enabled so another request can be made.
     */
    private void sendCheckCode(String phone) {
        VerificationCodeRequest request = new VerificationCodeRequest(this,phone);
        request.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                showToast("验证码发送成功");
                countdownSeconds = 60;
                startCountdown();
            }

            @Override
            public void onFailure(String code, String message) {
                if(code.equals("E000034")){
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipRegisterActivity.this,LoginActivity.class,null,true);
                }else{
                    showToast(message);
                }
            }
        });
        request.execute();
    }

    /**
     * Posts 60, 59, ... 0, one value per second, which is 61 messages over about 60 seconds, and
     * the loop ends once countdownSeconds reaches -1. An interrupt during sleep, such as the one
     * from onDestroy, ends the thread at once.
     */
    private void startCountdown() {
        countdownThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (countdownSeconds >= 0) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = countdownSeconds;
                    countdownHandler.sendMessage(msg);
                    countdownSeconds--;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The interrupt wakes the countdown thread from sleep so that it returns. Clearing the
        // handler's queue drops messages that were already posted, so none of them reaches the
        // views after destruction.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSexSelected(String sex) {
        editXinbie.setText(sex);
    }

    /**
     * Set by loadSalaryDictionary's success callback and handed to PickIncomeDialog; it stays null
     * until that callback runs.
     */
    private List<DictionaryBean> incomeOptions;

    @Override
    public void onIncomeSelected(DictionaryBean income) {
        editIncome.setText(income.getName());
        this.selectedIncome = income;
    }

    /**
     * The last income picked. It is null until the first pick, and while it is null submission
     * stops at the income check.
     */
    private DictionaryBean selectedIncome;

    @Override
    public void onSizeSelected(String size) {
        // Drops the last character of the picked text before showing it, e.g. "ab,cd," becomes
        // "ab,cd". Submission later strips one more character from each entry.
        if (StringUtils.isNotEmpty(size)) {
            size = size.substring(0, size.length() - 1);
        }
        editXiema.setText(size);
    }

    /**
     * Requests the SALARY dictionary. Success replaces incomeOptions with the returned list, and
     * failure follows the same E000034 rule as submitRegister.
     */
    private void loadSalaryDictionary() {
        DictionaryTask task = new DictionaryTask(this,"SALARY");
        task.setCallback(true, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> dictionaryBeen) {
                incomeOptions = dictionaryBeen;
            }

            @Override
            public void onFailure(String code, String message) {
                if(code.equals("E000034")){
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(VipRegisterActivity.this,LoginActivity.class,null,true);
                }else{
                    showToast(message);
                }
            }
        });
        task.execute();
    }

    /**
     * EventBus calls this on the main thread for each posted MessageEvent because of its
     * onEventMainThread name. Only MESSAGE_CHOOSE_CODE events with a non-empty PARAM_BASE_DATA
     * value change editCarid; any other event leaves the sales number as it was.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.getType(), "MESSAGE_CHOOSE_CODE")) {
                String salesNo = event.getBundle().getString("PARAM_BASE_DATA");
                if(StringUtils.isNotEmpty(salesNo)){
                    editCarid.setText(salesNo);
                }
            }
        }
    }
}
