/*
 * Lets the user enter a new staff record or edit an existing one, then validates every field and
 * sends it to the server. onCreate reads mode and an optional user from the intent. With a user,
 * it fetches the full record, fills the form and then loads the position and bank dictionaries so
 * each can preselect the stored value; without one, it only loads the dictionaries. Four photos
 * are picked through ImageSelectActivity, uploaded from onActivityResult and returned through
 * handler, which stores each result in its own photo field. Typing in the sub-bank field drives a
 * live bank search shown in mListView, and pressing btn_sure runs the checks in onViewClicked
 * before passing the built User to submitHuman.
 */
package lorbedex.shoes.ui.humanManage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.adapter.BankListAdapter;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.bean.BankInfoBean;
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.bean.ImageBeaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.request.ClerkSaveTask;
import lorbedex.shoes.http.request.BankSearchTask;
import lorbedex.shoes.http.request.DictionaryTask;
import lorbedex.shoes.http.request.ClerkInfoTask;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.FileUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.ImagePathUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.receiver.NetworkUtils;
import lorbedex.shoes.widget.MyListView;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;
import lorbedex.shoes.widget.dialog.PickPictureDialog;
import lorbedex.shoes.widget.dialog.PickSexDialog;
import lorbedex.shoes.widget.image.ImageSelectActivity;
import lorbedex.shoes.widget.wheel.WheelDatePicker;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class AddNewHumanActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener, PickPictureDialog.OnPictureSourceListener, PickSexDialog.OnSexSelectedListener {

    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_xinbie)
    TextView editXinbie;
    @Bind(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.gangwei_layout)
    LinearLayout gangweiLayout;
    @Bind(R.id.edit_carid)
    EditText editCarid;
    @Bind(R.id.edit_address_bank)
    TextView editAddressBank;
    @Bind(R.id.edit_number_bank)
    EditText editNumberBank;
    @Bind(R.id.edit_time)
    TextView editTime;
    @Bind(R.id.time_layout)
    LinearLayout timeLayout;
    @Bind(R.id.content_layout)
    ScrollView contentLayout;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.image_first)
    ImageView imageFirst;
    @Bind(R.id.image_second)
    ImageView imageSecond;
    @Bind(R.id.image_third)
    ImageView imageThird;
    @Bind(R.id.image_four)
    ImageView imageFour;
    @Bind(R.id.edit_gangwei)
    TextView editGangwei;
    @Bind(R.id.status_layout)
    LinearLayout statusLayout;
    @Bind(R.id.edit_lianhang_bank)
    EditText editLianhangBank;
    @Bind(R.id.edit_zhihang_bank)
    EditText editZhihangBank;
    @Bind(R.id.edit_status)
    TextView editStatus;
    @Bind(R.id.m_listView)
    MyListView mListView;
    @Bind(R.id.bank_layout)
    LinearLayout bankLayout;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.more_xinbie)
    View moreXinbie;
    @Bind(R.id.more_gangwei)
    View moreGangwei;
    @Bind(R.id.edit_no)
    TextView editNo;
    @Bind(R.id.layput_no)
    LinearLayout layputNo;

    /**
     * The four photos. Submission requires all four to be non-null. Each is filled either by
     * handler after an upload or by fillUserFields from the loaded record's image list.
     */
    private ImageBeaseBean staffPhoto;
    private ImageBeaseBean bankCardPhoto;
    private ImageBeaseBean idFrontPhoto;
    private ImageBeaseBean idBackPhoto;
    /**
     * Dictionary lists set by loadPositions and loadBankNames. They stay null until those requests
     * succeed, and the picker dialogs are given whatever they hold at click time.
     */
    private List<DictionaryBean> positions;
    private DictionaryBean selectedPosition;
    private List<DictionaryBean> banks;
    private DictionaryBean selectedBank;
    /**
     * The record being edited; null in add mode. Its status and sales number are copied into the
     * submitted User, and submitHuman uses its presence to choose the success message.
     */
    private User user;
    /**
     * 0 shows the add layout and lets the sex and position pickers open; 1 shows the edit title.
     * It is read from the intent extras and stays 0 when there are none or the key is missing.
     */
    private int mode;
//    下拉列表
    private BankListAdapter bankAdapter;
    /**
     * While true, the sub-bank text watcher ignores changes, so text set by code (a picked bank, a
     * loaded record) does not start a search or reopen the list.
     */
    private boolean suppressBankSearch;

    /**
     * Created on first use by showDatePicker and reused afterwards.
     */
    private WheelDatePicker datePicker;
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before binding so that setupViews, run right after, can already branch
        // on mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getInt("PARAM_BASE_DATA");
            user = (User) bundle.getSerializable("PARAM_BASE_USER");
        }
        setContentView(R.layout.activity_add_new_human);
        ButterKnife.bind(this);
        // The left button simply closes this screen.
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewHumanActivity.this.finish();
            }
        });
        // The right button returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP removes activities
        // stacked above an existing MainActivity, and finish closes this one as well.
        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddNewHumanActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        setupViews();
        // Splits the screen width minus 30 dp of margins into four square thumbnails, each 10 px
        // smaller than a quarter. For example, at 1080 px wide and density 3: 1080 − 90 = 990, 990
        // / 4 = 247 by integer division, minus 10 gives 237 px per side.
        int width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this,30);
        ViewGroup.LayoutParams params = imageFirst.getLayoutParams();
        params.width = width / 4 - 10;
        params.height = params.width;
        imageFirst.setLayoutParams(params);
        // The same params object is shared by all four image views, so all of them get the size
        // set above.
        imageSecond.setLayoutParams(params);
        imageThird.setLayoutParams(params);
        imageFour.setLayoutParams(params);
        // In edit mode the dictionaries are loaded only after the record arrives, because their
        // callbacks match against the record's position and bank values.
        if (user != null) {
            loadUserDetail();
        } else {
            loadPositions();
            loadBankNames();
        }

        // The adapter starts with no items; searchBank fills it.
        bankAdapter = new BankListAdapter(this, null);
        mListView.setAdapter(bankAdapter);
        // Not focusable, so the list does not pull focus away from the sub-bank field while the
        // user types.
        mListView.setFocusable(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a result writes the bank name into the sub-bank field with the watcher
                // suppressed, so that write does not trigger another search, then hides the list.
                BankInfoBean bankInfo = bankAdapter.getItemAt(position);
                suppressBankSearch = true;
                editZhihangBank.setText(bankInfo.getBankname());
                bankLayout.setVisibility(View.GONE);
                suppressBankSearch = false;
            }
        });
    }

    /**
     * Receives upload results from FileUtils.uploadImage, and any message ends the progress shown
     * in onActivityResult. A message with what 0 carries an error text in obj. A message with what
     * 1 carries an ImageBeaseBean in obj, with arg1 read as the slot 1 to 4 that launchImageSelect
     * used as request code.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgress();
            switch (msg.what) {
                case 0:
                    String errorInfo = (String) msg.obj;
                    showToast(errorInfo);
                    break;
                case 1:
                    // Each slot sets the bean's type code, shows the local file in its view and
                    // stores the bean: slot 1 → "0" staffPhoto, 2 → "1" bankCardPhoto, 3 → "3"
                    // idFrontPhoto, 4 → "2" idBackPhoto. fillUserFields reads the same codes back,
                    // so both mappings must change together.
                    int type = msg.arg1;
                    ImageBeaseBean thumb = (ImageBeaseBean) msg.obj;
                    switch (type) {
                        case 1:
                            thumb.setImgType("0");
                            ImageLoader.getInstance(AddNewHumanActivity.this).displayImage("file://" + thumb.getLocalPath(), imageFirst, ImageLoader.DEFAULT_OPTIONS);
                            staffPhoto = thumb;
                            break;
                        case 2:
                            thumb.setImgType("1");
                            ImageLoader.getInstance(AddNewHumanActivity.this).displayImage("file://" + thumb.getLocalPath(), imageSecond, ImageLoader.DEFAULT_OPTIONS);
                            bankCardPhoto = thumb;
                            break;
                        case 3:
                            thumb.setImgType("3");
                            ImageLoader.getInstance(AddNewHumanActivity.this).displayImage("file://" + thumb.getLocalPath(), imageThird, ImageLoader.DEFAULT_OPTIONS);
                            idFrontPhoto = thumb;
                            break;
                        case 4:
                            thumb.setImgType("2");
                            ImageLoader.getInstance(AddNewHumanActivity.this).displayImage("file://" + thumb.getLocalPath(), imageFour, ImageLoader.DEFAULT_OPTIONS);
                            idBackPhoto = thumb;
                            break;
                    }
                    break;
            }
        }
    };

    private void setupViews() {
        // Any other mode value leaves the title and button text as the layout sets them.
        switch (mode) {
            case 0:
                // The status row is hidden only when adding; in edit mode it shows the loaded
                // status name.
                statusLayout.setVisibility(View.GONE);
                commonActionBar.setActionBarTitle("添加新员工");
                btnSure.setText("提交");
                break;
            case 1:
                commonActionBar.setActionBarTitle("修改人员信息");
                btnSure.setText("提交");
                break;
        }

        editZhihangBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text opens the list and searches on every change, and the list is
                // hidden again if searchBank finds nothing. Empty text hides the list.
                if (!suppressBankSearch) {
                    String q = s.toString();
                    if (StringUtils.isNotEmpty(q)) {
                        bankLayout.setVisibility(View.VISIBLE);
                        searchBank(q);
                    } else {
                        bankLayout.setVisibility(View.GONE);
                    }
                }

            }
        });

        editZhihangBank.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard action repeats the search for the current text. Returning
                // false lets the editor's default action run as well.
                String q = editZhihangBank.getText().toString();
                if (StringUtils.isNotEmpty(q)) {
                    searchBank(q);
                } else {
                    bankLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

    }

    /**
     * Queries banks matching the text. A non-empty result replaces the adapter's items and shows
     * the list; an empty or null one hides it.
     */
    private void searchBank(String query) {
        BankSearchTask task = new BankSearchTask(this, query);
        task.setCallback(false, new HttpCallback<List<BankInfoBean>>() {
            @Override
            public void onSuccess(List<BankInfoBean> result) {
                if (result != null && result.size() > 0) {
                    bankLayout.setVisibility(View.VISIBLE);
                    bankAdapter.setItems(result);
                    mListView.deferNotifyDataSetChanged();
                } else {
                    bankLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // E000034 is treated as a lost session: the app logs out, closes every activity
                // and opens LoginActivity. Any other code only shows the server message, and each
                // request callback here repeats the same branch.
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddNewHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }
            }
        });
        task.execute();
    }

    private void loadUserDetail() {
        // Only the sales number of the passed user is used; the full record comes from the server
        // and replaces user on success.
        ClerkInfoTask task = new ClerkInfoTask(this, user.getSalesNo());
        task.setCallback(false, new HttpCallback<User>() {
            @Override
            public void onSuccess(User result) {
                // fillUserFields and the user assignment come before the dictionary loads, so
                // their callbacks match against the fresh record.
                user = result;
                fillUserFields();
                loadPositions();
                loadBankNames();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddNewHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }
            }
        });
        task.execute();
    }

    private void fillUserFields() {
        // Suppression covers the sub-bank text set below, so filling the form does not open the
        // search list.
        suppressBankSearch = true;
        // For a loaded record whose status is not "3", the number row is shown and the name, sex
        // and ID fields lose focus. The two "more" markers are hidden and the remaining fields are
        // greyed.
        if (user != null && !"3".equals(user.getStatus())) {
            layputNo.setVisibility(View.VISIBLE);
            // Statuses "1", "2", "3" and "11" show a placeholder instead of the sales number.
            if ("1".equals(user.getStatus()) || "2".equals(user.getStatus()) || "3".equals(user.getStatus()) || "11".equals(user.getStatus())) {
                editNo.setText("暂无");
            }else {
                editNo.setText(user.getSalesNo());
            }
            editName.setFocusable(false);
            moreXinbie.setVisibility(View.GONE);
            moreGangwei.setVisibility(View.GONE);
            editXinbie.setFocusable(false);
            editCarid.setFocusable(false);
            editPhone.setTextColor(getResources().getColor(R.color.color_c9caca));
            editAddressBank.setTextColor(getResources().getColor(R.color.color_c9caca));
            editNumberBank.setTextColor(getResources().getColor(R.color.color_c9caca));
            editTime.setTextColor(getResources().getColor(R.color.color_c9caca));
            editLianhangBank.setTextColor(getResources().getColor(R.color.color_c9caca));
            editZhihangBank.setTextColor(getResources().getColor(R.color.color_c9caca));
        }
        editName.setText(user.getName());
        // Sex code "0" is shown as 男 and any other value as 女, the reverse of the mapping used
        // when submitting.
        if ("0".equals(user.getSex())) {
            editXinbie.setText("男");
        } else {
            editXinbie.setText("女");
        }
        editPhone.setText(user.getPhone());
        editCarid.setText(user.getIdCard());
        editAddressBank.setText(user.getBankName());
        editNumberBank.setText(user.getBankNo());
        editStatus.setText(user.getStatusName());
        editTime.setText(user.getEffectDate());
        editLianhangBank.setText(user.getBankCode());
        editZhihangBank.setText(user.getSubBank());
        // Each image is routed by its type code to the same slot the upload handler uses and
        // becomes that slot's photo, so an unchanged record can be resubmitted without new
        // uploads.
        if (user.getImgList() != null) {
            for (ImageBeaseBean bean : user.getImgList()) {
                if ("0".equals(bean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(bean.getImgUrl(), imageFirst, ImageLoader.DEFAULT_OPTIONS);
                    staffPhoto = bean;
                } else if ("1".equals(bean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(bean.getImgUrl(), imageSecond, ImageLoader.DEFAULT_OPTIONS);
                    bankCardPhoto = bean;
                } else if ("2".equals(bean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(bean.getImgUrl(), imageFour, ImageLoader.DEFAULT_OPTIONS);
                    idBackPhoto = bean;
                } else if ("3".equals(bean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(bean.getImgUrl(), imageThird, ImageLoader.DEFAULT_OPTIONS);
                    idFrontPhoto = bean;
                }
            }
        }
        // Suppression ends only after all text has been set.
        suppressBankSearch = false;
    }

    @OnClick({R.id.xingbie_layout,R.id.gangwei_layout, R.id.edit_address_bank, R.id.time_layout,
            R.id.image_first, R.id.image_second, R.id.image_third, R.id.image_four, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Field checks run in screen order and stop at the first failure with a toast.
        switch (view.getId()) {
            case R.id.btn_sure:
                // This local User shadows the field; this.user below still refers to the loaded
                // record.
                User user = new User();
                user.setName(editName.getText().toString());
                if (StringUtils.isEmpty(user.getName())) {
                    showToast("请输入姓名");
                    return;
                }else {
                    String name = editName.getText().toString();
                    // Accepts only characters in U+4E00–U+9FA5, so a name with spaces, Latin
                    // letters or a middle dot is rejected.
                    boolean m = Pattern.matches("^[\u4E00-\u9FA5]+$", name );
                    if (!m){
                        showToast("请输入中文姓名");
                        return;
                    }
                }


                // Any text other than 男, including an empty field, is sent as "1".
                user.setSex("男".equals(editXinbie.getText().toString())?"0":"1");

                user.setPhone(editPhone.getText().toString());
                if (StringUtils.isEmpty(user.getPhone())) {
                    showToast("请输入手机号码");
                    return;
                }

                // selectedPosition is set only through the position dialog or the match in
                // loadPositions, never by typing.
                if (selectedPosition == null) {
                    showToast("请输入岗位");
                    return;
                }
                user.setPosition(selectedPosition.getCode());

                user.setIdCard(editCarid.getText().toString());
                if (StringUtils.isEmpty(user.getIdCard())) {
                    showToast("请输入身份证号码");
                    return;
                }else {
                    String idcard = editCarid.getText().toString();
                    // Length is counted in bytes of the default charset, so 18 ASCII characters
                    // pass.
                    if (idcard.getBytes().length != 18){
                        showToast("身份证号长度必须为18位");
                        return;
                    }else {
                        // Characters 7–14 hold the birth date as yyyyMMdd; they must be eight
                        // digits before the integer parses below. For example, 19900307 gives year
                        // 1990, month 3, day 7.
                        String birthPart = idcard.length() >= 14 ? idcard.substring(6, 14) : "";
                        if (!birthPart.matches("\\d{8}")) {
                            showToast("身份证下的出生日期不正确");
                            return;
                        }
                        int s_year = Integer.parseInt(editCarid.getText().toString().substring(6, 10));
                        int s_moth = Integer.parseInt(editCarid.getText().toString().substring(10, 12));
                        int s_day = Integer.parseInt(editCarid.getText().toString().substring(12, 14));
                        boolean bij = false;
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        try {
                            // Non-lenient parsing rejects impossible dates that the range check
                            // below would still pass, such as 19900230.
                            formatter.setLenient(false);
                            formatter.parse(editCarid.getText().toString().substring(6, 14));
                            bij = true;
                        } catch (ParseException e) {
                           bij = false;
                        }
                        if (!bij){
                            showToast("身份证下的出生日期不正确");
                            return;
                        }
                        Calendar now = Calendar.getInstance();
                        int year = now.get(Calendar.YEAR);
                        // Also bounds the year from 1950 to the current year, so a future or
                        // pre-1950 birth date is rejected; the empty branch means valid.
                        if ((s_year >= 1950 && s_year <= year) && (s_moth >=1 && s_moth <=12) && (s_day >=1 && s_day <=31)){

                        }else {
                            showToast("身份证下的出生日期不正确");
                            return;
                        }
                    }
                }

                user.setBankName(editAddressBank.getText().toString());
                if (StringUtils.isEmpty(user.getBankName())) {
                    showToast("请输入开户银行名称");
                    return;
                }

                String lianhang = editLianhangBank.getText().toString();
                // A bank code is optional only when the bank name is exactly 建行; otherwise it is
                // required. It is stored even when empty.
                if (!"建行".equals(user.getBankName())) {
                    if (StringUtils.isEmpty(lianhang)) {
                        showToast("请输入联行号");
                        return;
                    }
                }
                user.setBankCode(lianhang);
                user.setBankNo(editNumberBank.getText().toString());
                if (StringUtils.isEmpty(user.getBankNo())) {
                    showToast("请输入银行卡卡号");
                    return;
                }

                user.setSubBank(editZhihangBank.getText().toString());
                if (StringUtils.isEmpty(user.getSubBank())) {
                    showToast("请输入支行信息");
                    return;
                }

                user.setEffectDate(editTime.getText().toString());
                if (StringUtils.isEmpty(user.getEffectDate())) {
                    showToast("请选择生效日期");
                    return;
                }

                // All four photos are required and are added to the list in a fixed order: staff,
                // bank card, ID front, ID back.
                if (staffPhoto == null) {
                    showToast("请上传员工照片");
                    return;
                }
                if (bankCardPhoto == null) {
                    showToast("请上传银行卡照片");
                    return;
                }
                if (idFrontPhoto == null) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (idBackPhoto == null) {
                    showToast("请上传身份证反面");
                    return;
                }
                List<ImageBeaseBean> imgList = new ArrayList<>();
                imgList.add(staffPhoto);
                imgList.add(bankCardPhoto);
                imgList.add(idFrontPhoto);
                imgList.add(idBackPhoto);
                user.setImgList(imgList);
                // The logged-in user's sales number is recorded as the operator of this
                // submission.
                User curUser = MApplication.getInstance().getCurrentUser();
                user.setOptionNo(curUser.getSalesNo());
                // In edit mode the status and sales number are copied unchanged from the loaded
                // record; in add mode they stay unset.
                if (this.user != null) {
                    user.setStatus(this.user.getStatus());
                    user.setSalesNo(this.user.getSalesNo());
                }
                submitHuman(user);
                break;
            case R.id.xingbie_layout:
                // Sex and position can only be changed in add mode; in edit mode a click does
                // nothing.
                if (mode == 0) {
                    String sex = editXinbie.getText().toString();
                    PickSexDialog dialog = new PickSexDialog(this, sex, this);
                    dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                    dialog.show();
                }

                break;
            case R.id.gangwei_layout:
                if (mode == 0) {
                    String code = selectedPosition != null ? selectedPosition.getCode() : "";
                    // The current position code, or an empty string, is passed with the list; the
                    // choice arrives in onIncomeSelected on this activity.
                    PickIncomeDialog dialog = new PickIncomeDialog(this, "选择岗位", code, positions, this);
                    dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                    dialog.show();
                }

                break;
            case R.id.edit_address_bank:
                // The bank picker opens in both modes and uses its own listener, so
                // onIncomeSelected handles positions only.
                String incomeStr = selectedBank != null ? selectedBank.getCode() : "";
                PickIncomeDialog dialog = new PickIncomeDialog(this, "选择开户银行", incomeStr, banks, new PickIncomeDialog.OnIncomeSelectedListener() {
                    @Override
                    public void onIncomeSelected(DictionaryBean bean) {
                        selectedBank = bean;
                        editAddressBank.setText(bean.getName());
                    }
                });
                dialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                dialog.show();
                break;
            case R.id.time_layout:
                showDatePicker();
                break;
            case R.id.image_first:
                // Request codes 1 to 4 name the photo slot. They come back as requestCode in
                // onActivityResult and are passed on to the upload.
                launchImageSelect(1);
                break;
            case R.id.image_second:
                launchImageSelect(2);
                break;
            case R.id.image_third:
                launchImageSelect(3);
                break;
            case R.id.image_four:
                launchImageSelect(4);
                break;
        }
    }

    private void submitHuman(User user) {
        ClerkSaveTask task = new ClerkSaveTask(this, user);
        // On success the message depends on whether a record was loaded, and then the screen
        // closes.
        task.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (AddNewHumanActivity.this.user != null) {
                    showToast("修改员工信息成功");
                } else {
                    showToast("添加员工成功");
                }
                finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddNewHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }
            }
        });
        task.execute();
    }

    private void showDatePicker() {
        // Built once. Its confirm listener converts the picker's yyyyMMddHHmmss value to
        // yyyy-MM-dd for the date field.
        if (datePicker == null) {
            datePicker = new WheelDatePicker(this, false, true);
            datePicker.setOnConfirmListener(new View.OnClickListener() {

                public void onClick(View v) {
                    selectedDate = DateUtils.convertFormat(datePicker.getSelectedTime(), "yyyyMMddHHmmss", "yyyy-MM-dd");
                    editTime.setText(selectedDate);
                    datePicker.dismiss();
                }
            });

        }
        // Every opening resets the wheels to today's date, not to the date already chosen. month
        // is Calendar's zero-based value and is passed on unchanged.
        Date now = new Date();
        String curTime = DateUtils.formatDate(now);
        Calendar cal = Calendar.getInstance();
        cal.setTime(DateUtils.parseDate(curTime));
        int year = cal.get(Calendar.YEAR);
        datePicker.setYear(year);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        datePicker.setYear(year);
        datePicker.setDate(year, month, day);
        datePicker.show();
    }

    @Override
    public void onSexSelected(String sex) {
        editXinbie.setText(sex);
    }

    @Override
    public void onCameraChosen(int mode) {
        launchImageSelect(1);
    }

    @Override
    public void onAlbumChosen(int mode) {

    }

    private void launchImageSelect(int requestCode) {
        // If no path can be created, the click does nothing. The crop flag and the target path
        // travel in the extras.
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
        // Only a successful result with data starts an upload; a cancelled pick leaves the slot as
        // it was.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Without a network, neither an upload nor a progress indicator is started, and
                // the picked image is dropped.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showToast("当前没有可用网络");
                } else {
                    showProgress("上传图片中");
                    String imagePath = data.getStringExtra("image-path");
                    // requestCode is forwarded so that handler can tell which slot the uploaded
                    // image belongs to.
                    FileUtils.uploadImage("", new File(imagePath), handler, requestCode);
                }
            }
        }
    }

    private void loadPositions() {
        // Fetches the position dictionary. In edit mode the first entry whose code equals the
        // record's position becomes selectedPosition and its name is shown.
        DictionaryTask task = new DictionaryTask(this, "clerkPositon");
        task.setCallback(true, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> result) {
                positions = result;
                if (user != null) {
                    for (DictionaryBean bean : positions) {
                        if (user.getPosition().equals(bean.getCode())) {
                            editGangwei.setText(bean.getName());
                            selectedPosition = bean;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddNewHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }
            }
        });
        task.execute();
    }

    @Override
    public void onIncomeSelected(DictionaryBean bean) {
        selectedPosition = bean;
        editGangwei.setText(bean.getName());
    }

    private void loadBankNames() {
        // In edit mode the entry whose code equals the record's bank name value is shown by its
        // name and preselected. With no match, the field keeps the text set by fillUserFields.
        DictionaryTask task = new DictionaryTask(this, "bank_name");
        task.setCallback(true, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> result) {
                banks = result;
                if (user != null) {
                    for (DictionaryBean bean : banks) {
                        if (bean.getCode().equals(user.getBankName())) {
                            editAddressBank.setText(bean.getName());
                            selectedBank = bean;
                            break;
                        }

                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (errorCode.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddNewHumanActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errorMessage);
                }
            }
        });
        task.execute();
    }
}
