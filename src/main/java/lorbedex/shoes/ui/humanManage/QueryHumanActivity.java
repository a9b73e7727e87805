/*
 * Shows one staff record read-only and offers follow-up actions based on its status. onCreate
 * takes the record from the intent extras and closes at once if none is given. Otherwise it binds
 * the views, sizes the four images as equal squares, and calls loadUserInfo to fetch the current
 * record by sales number. On success showUserInfo fills the fields and decides which button and
 * reason panel are visible, and only after that loadPositions fetches the position list to show
 * the position name. Clicks open the add, post or quit screens with the record, and error code
 * E000034 on either request logs out and returns to login.
 */
package lorbedex.shoes.ui.humanManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import lorbedex.shoes.bean.ImageBeaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ClerkInfoTask;
import lorbedex.shoes.http.request.DictionaryTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.ImagePathUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.PickIncomeDialog;
import lorbedex.shoes.widget.dialog.PickPictureDialog;
import lorbedex.shoes.widget.dialog.PickSexDialog;
import lorbedex.shoes.widget.image.ImageSelectActivity;

import java.util.List;

/**
 * The three dialog listener callbacks below only change what is shown and the in-memory
 * selectedPosition.
 */
public class QueryHumanActivity extends BaseActivity implements PickIncomeDialog.OnIncomeSelectedListener,
        PickPictureDialog.OnPictureSourceListener, PickSexDialog.OnSexSelectedListener {

    @Bind(R.id.common_action_bar)
    CommonActionBar commonActionBar;
    @Bind(R.id.edit_name)
    TextView editName;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.edit_xinbie)
    TextView editXinbie;
    @Bind(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @Bind(R.id.edit_phone)
    TextView editPhone;
    @Bind(R.id.gangwei_layout)
    LinearLayout gangweiLayout;
    @Bind(R.id.edit_carid)
    TextView editCarid;
    @Bind(R.id.edit_address_bank)
    TextView editAddressBank;
    @Bind(R.id.edit_number_bank)
    TextView editNumberBank;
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
    @Bind(R.id.edit_status)
    TextView editStatus;
    @Bind(R.id.return_reason)
    TextView returnReason;
    @Bind(R.id.edit_lianhang_bank)
    TextView editLianhangBank;
    @Bind(R.id.edit_zhihang_bank)
    TextView editZhihangBank;
    @Bind(R.id.status_layout)
    LinearLayout statusLayout;
    @Bind(R.id.submit_again)
    TextView submitAgain;
    @Bind(R.id.layout_reason)
    RelativeLayout layoutReason;
    @Bind(R.id.edit_no)
    TextView editNo;

    /**
     * Starts as the record passed in the intent and is replaced wholesale by the server result in
     * loadUserInfo. Both the display and the click routing read its status string.
     */
    private User user;
    private int dataType;

    /**
     * Filled by loadPositions with the whole dictionary result. selectedPosition is the entry
     * whose code matches the user's position, or whatever the picker dialog last returned.
     */
    private List<DictionaryBean> positionList;
    private DictionaryBean selectedPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent.
            dataType = extras.getInt("PARAM_BASE_DATA");
            user = (User) extras.getSerializable("PARAM_BASE_USER");
        }

        // Without a user there is nothing to query, so the activity closes before setContentView.
        // The return is required because the code below touches both the bound views and user.
        if (user == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_query_human);


        // Binding must follow setContentView, because every lookup in the binder is required.
        ButterKnife.bind(this);

        commonActionBar.setActionBarTitle("查看员工信息");
        commonActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commonActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QueryHumanActivity.this, MainActivity.class);
                // CLEAR_TOP removes the activities stacked above an existing MainActivity and
                // returns to it, and finish closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });


        // 四张图片平分可用宽度，并保持正方形
        int screenWidth=ScreenUtils.getScreenWidth(QueryHumanActivity.this)-ScreenUtils.dp2px(this,2*15);
        // Example: a 1080 px wide screen at density 3 gives 1080 - 90 = 990, and 990/4 - 10 = 237
        // with integer division, so each image is 237 by 237 px. One LayoutParams object is shared
        // by all four views, so a later change to one view's params resizes all of them.
        ViewGroup.LayoutParams layoutParams = imageFirst.getLayoutParams();
        layoutParams.width = screenWidth/4-10;
        layoutParams.height = layoutParams.width;
        imageFirst.setLayoutParams(layoutParams);
        imageSecond.setLayoutParams(layoutParams);
        imageThird.setLayoutParams(layoutParams);
        imageFour.setLayoutParams(layoutParams);

        // The first request uses the sales number from the intent's record, and the screen shows
        // layout defaults until the server answers.
        loadUserInfo();

    }

    private void showUserInfo() {
        // Statuses 1, 2, 3 and 11 show a placeholder instead of the sales number. Every other
        // status, including null, shows getSalesNo.
        if ("1".equals(user.getStatus()) || "2".equals(user.getStatus()) || "3".equals(user.getStatus()) || "11".equals(user.getStatus())) {
            editNo.setText("暂无");
        } else {
            editNo.setText(user.getSalesNo());
        }


        editName.setText(user.getName());

        // Only "0" selects the first label, and any other value, null included, shows the second.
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


        // Replacing null with an empty string keeps the concatenation below from showing the word
        // null.
        if (user.getReturnReason() == null) {
            user.setReturnReason("");
        }
        // The edit button is shown only for statuses 0, 2, 6, 8 and 18.
        if ("0".equals(user.getStatus()) || "2".equals(user.getStatus())
                || "6".equals(user.getStatus()) || "8".equals(user.getStatus())
                || "18".equals(user.getStatus())) {
            btnSure.setVisibility(View.VISIBLE);
        } else {
            btnSure.setVisibility(View.GONE);
        }
        // Statuses 3, 5, 9 and 19 show the reason panel, and these are also the only statuses for
        // which the resubmit view in onViewClicked opens a screen.
        if ("3".equals(user.getStatus()) || "5".equals(user.getStatus()) || "9".equals(user.getStatus()) || "19".equals(user.getStatus())) {
            layoutReason.setVisibility(View.VISIBLE);
            returnReason.setText("驳回原因：" + user.getReturnReason());
        } else {
            layoutReason.setVisibility(View.GONE);

        }


        editTime.setText(user.getEffectDate());
        editLianhangBank.setText(user.getBankCode());
        editZhihangBank.setText(user.getSubBank());

        // A null list leaves all four images at their layout defaults, and entries whose type is
        // not 0 to 3 are skipped.
        if (user.getImgList() != null) {
            for (ImageBeaseBean imageBeaseBean : user.getImgList()) {

                if ("0".equals(imageBeaseBean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(imageBeaseBean.getImgUrl(), imageFirst, ImageLoader.DEFAULT_OPTIONS);
                } else if ("1".equals(imageBeaseBean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(imageBeaseBean.getImgUrl(), imageSecond, ImageLoader.DEFAULT_OPTIONS);
                } else if ("2".equals(imageBeaseBean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(imageBeaseBean.getImgUrl(), imageFour, ImageLoader.DEFAULT_OPTIONS);
                } else if ("3".equals(imageBeaseBean.getImgType())) {
                    ImageLoader.getInstance(this).displayImage(imageBeaseBean.getImgUrl(), imageThird, ImageLoader.DEFAULT_OPTIONS);
                }
            }
        }


    }

    private void loadUserInfo() {
        // The query is keyed by the sales number, and on success its result replaces the record
        // passed in.
        ClerkInfoTask task = new ClerkInfoTask(this, user.getSalesNo());
        task.setCallback(false, new HttpCallback<User>() {

            @Override
            public void onSuccess(User result) {
                // showUserInfo runs before loadPositions because the position lookup matches
                // against the fresh record's position code.
                user = result;
                showUserInfo();
                loadPositions();
            }

            @Override
            public void onFailure(String errorNo, String message) {
               // E000034 ends the session: the app logs out, closes every activity and opens the
               // login screen. Any other error is only shown as a toast.
               if(errorNo.equals("E000034")){
                   showToast("账号已在别处被登录或超时");
                   MApplication.getInstance().logout();
                   AppManager.getInstance().finishAllActivities();
                   ActivityUtils.startActivity(QueryHumanActivity.this, LoginActivity.class, null,true);
               }else{
                   showToast(message);
               }
            }
        });

        task.execute();
    }

    /**
     * Both views reach this method through the listeners installed at binding, and each branch
     * passes the current user in a bundle to the next screen.
     */
    @OnClick({R.id.btn_sure,R.id.submit_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Uses the same extras keys that onCreate reads, with PARAM_BASE_DATA set to 1
                // alongside the current record.
                Bundle bundle = new Bundle();
                bundle.putInt("PARAM_BASE_DATA", 1);
                bundle.putSerializable("PARAM_BASE_USER", user);

                ActivityUtils.startActivity(QueryHumanActivity.this, AddNewHumanActivity.class, bundle, false);
                break;

            case R.id.submit_again:
                Bundle bundle1 = new Bundle();
                // The target depends on the status. 3 or 19 open the add screen the same way the
                // confirm button does, 5 opens the post screen and 9 the quit screen, both without
                // PARAM_BASE_DATA, and any other status does nothing.
                if ("3".equals(user.getStatus()) || "19".equals(user.getStatus())) {
                    bundle1.putInt("PARAM_BASE_DATA", 1);
                    bundle1.putSerializable("PARAM_BASE_USER", user);
                    ActivityUtils.startActivity(QueryHumanActivity.this, AddNewHumanActivity.class, bundle1, false);
                }else if("5".equals(user.getStatus())){
                    bundle1.putSerializable("PARAM_BASE_USER", user);
                    ActivityUtils.startActivity(QueryHumanActivity.this, PostHumanActivity.class, bundle1, false);
                }else if ("9".equals(user.getStatus())){
                    bundle1.putSerializable("PARAM_BASE_USER", user);
                    ActivityUtils.startActivity(QueryHumanActivity.this, QuitHumanActivity.class, bundle1, false);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSexSelected(String sex) {
        editXinbie.setText(sex);
    }

    @Override
    public void onCameraChosen(int requestCode) {
        openImagePicker(1);
    }

    @Override
    public void onAlbumChosen(int requestCode) {

    }

    /**
     * createImagePath may return null, in which case no picker opens. Otherwise the picker is
     * asked to crop and write to that path, and requestCode comes back to onActivityResult to
     * choose the image view.
     */
    private void openImagePicker(int requestCode) {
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
        // Cancelled picks and results without data change nothing. Codes 1 to 4 map to the first
        // through fourth image view, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String imagePath = data.getStringExtra("image-path");
            if (requestCode == 1) {
                ImageLoader.getInstance(this).displayImage("file://" + imagePath, imageFirst, ImageLoader.DEFAULT_OPTIONS);
            } else if (requestCode == 2) {
                ImageLoader.getInstance(this).displayImage("file://" + imagePath, imageSecond, ImageLoader.DEFAULT_OPTIONS);
            } else if (requestCode == 3) {
                ImageLoader.getInstance(this).displayImage("file://" + imagePath, imageThird, ImageLoader.DEFAULT_OPTIONS);
            } else if (requestCode == 4) {
                ImageLoader.getInstance(this).displayImage("file://" + imagePath, imageFour, ImageLoader.DEFAULT_OPTIONS);
            }
        }
    }

    private void loadPositions() {
        // Runs only after a successful user load, so user here is the server's record.
        DictionaryTask task = new DictionaryTask(this, "clerkPositon");
        task.setCallback(true, new HttpCallback<List<DictionaryBean>>() {
            @Override
            public void onSuccess(List<DictionaryBean> result) {
                QueryHumanActivity.this.positionList = result;
                // The first entry whose code equals the user's position sets both the shown name
                // and selectedPosition. With no match the position text keeps its layout default
                // and selectedPosition is unchanged.
                for (DictionaryBean position : result) {
                    if (user.getPosition().equals(position.getCode())) {
                        editGangwei.setText(position.getName());
                        selectedPosition = position;
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String errorNo, String message) {
                // Handles session expiry the same way as loadUserInfo.
                if(errorNo.equals("E000034")){
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(QueryHumanActivity.this, LoginActivity.class, null,true);
                }else{
                    showToast(message);
                }
            }
        });

        task.execute();
    }

    @Override
    public void onIncomeSelected(DictionaryBean income) {
        selectedPosition = income;
        editGangwei.setText(income.getName());
    }
}
