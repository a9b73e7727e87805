/*
 * Address management screen: lists the addresses returned for a phone number and lets the user
 * choose, delete, edit, set as default or add one. The adapter is given messageHandler, which acts
 * on Message.what 1 to 4 with an AddressListItemBean in obj. Choosing posts MESSAGE_CHOOSE_ADDRESS
 * and closes the screen. Deleting asks for confirmation, removes the item locally and posts
 * MESSAGE_DELETE_ADDRESS. Editing and adding open AddAddressActivity with request code 1001, and a
 * RESULT_OK for that code reloads the list; setting a default sends an update and then reloads.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.AddressAdapter;
import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.bean.BaseBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberAddressDeleteTask;
import lorbedex.shoes.http.request.MemberAddressDetailTask;
import lorbedex.shoes.http.request.MemberAddressUpdateTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import lorbedex.shoes.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity {
    /**
     * 动作栏
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    /**
     * 数据加载布局
     */
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    /**
     * 列表
     */
    @Bind(R.id.xlistview)
    XListView mXListView;

    /**
     * 新增收货地址
     */
    @Bind(R.id.m_ll_add_address)
    LinearLayout mLlAddAddress;

    /**
     * Created with no items and filled by each successful loadAddressList call.
     */
    private AddressAdapter addressAdapter;

    private String phone;
    private String memberId;
    private String shopNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "phone" selects which addresses are listed. "memberID" is forwarded to the add, edit and
        // default-update requests.
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        memberId = bundle.getString("memberID");
        shopNo = bundle.getString("shopNo");

        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mActionBar.setActionBarTitle("地址管理");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // messageHandler is how the adapter reports row actions back to this activity.
        addressAdapter = new AddressAdapter(this, null, messageHandler);

        mXListView.setAdapter(addressAdapter);

        mXListView.setHeaderDividersEnabled(false);
        // Only pull-to-refresh is turned on; there is no load-more, as one request returns the
        // whole list.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                loadAddressList();
                // stopRefresh runs right after the request starts, so the refresh header closes
                // before the new data arrives.
                mXListView.stopRefresh();
            }

            @Override
            public void onLoadMore() {
            }
        });

        loadAddressList();
    }

    /**
     * Each call sends a new request by phone, and on success the response list replaces the
     * adapter's items. The session error code logs out and opens login; any other code shows the
     * message and keeps the current list.
     */
    private void loadAddressList() {
        final MemberAddressDetailTask addressTask = new MemberAddressDetailTask(this, phone);
        addressTask.setCallback(true, new HttpCallback<List<AddressListItemBean>>() {
            @Override
            public void onSuccess(List<AddressListItemBean> response) {
                addressAdapter.setItems(response);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (errCode.equals("E000034")) {//异常登录
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddressActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errMsg);
                }
            }
        });
        addressTask.execute();
    }

    /**
     * Created once and reused; its buttons are set again on every show, so the confirm button
     * deletes the item from the latest call.
     */
    private CustomAlertDialog deleteDialog;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only memberID is passed, so AddAddressActivity opens in add mode; 1001 is the code
     * onActivityResult checks.
     */
    @OnClick(R.id.m_ll_add_address)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("memberID", memberId);
        ActivityUtils.startActivityForResult(this, AddAddressActivity.class, bundle, 1001);
    }


    /**
     * 删除地址
     */
    private void deleteAddress(final AddressListItemBean item) {
        MemberAddressDeleteTask addressDeleteTask = new MemberAddressDeleteTask(this, item.getId());
        addressDeleteTask.setCallback(true, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                showToast("地址删除成功");
                List<AddressListItemBean> items = addressAdapter.getItems();
                for (AddressListItemBean addressListItemBean : items) {
                    if (addressListItemBean.getId().equals(item.getId())) {
                        items.remove(addressListItemBean);
                        break;
                    }
                }
                addressAdapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putSerializable("object", item);
                EventBus.getDefault().post(new MessageEvent("MESSAGE_DELETE_ADDRESS", bundle));
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (errCode.equals("E000034")) {//异常登录
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddressActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errMsg);
                }
            }
        });
        addressDeleteTask.execute();
    }

    /**
     * 删除地址弹出框
     */
    private void showDeleteDialog(final AddressListItemBean item) {
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialog(this);
        }
        deleteDialog.setTitle("提示");
        deleteDialog.setMessage("确认删除地址？");
        deleteDialog.setNegativeButton(R.string.cancel, R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setPositiveButton(R.string.msg_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                //删除地址
                deleteAddress(item);
            }
        });
        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // its two buttons.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    /**
     * 列表项点击处理
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://选择地址
                    AddressListItemBean item = (AddressListItemBean) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("object", item);
                    // Choosing sets no activity result; the choice reaches subscribers only
                    // through this event.
                    EventBus.getDefault().post(new MessageEvent("MESSAGE_CHOOSE_ADDRESS", bundle));
                    finish();
                    break;
                case 2://删除地址
                    AddressListItemBean item2 = (AddressListItemBean) msg.obj;
                    showDeleteDialog(item2);
                    break;
                case 3://编辑地址
                    AddressListItemBean item3 = (AddressListItemBean) msg.obj;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("memberID", memberId);
                    // Passing the item puts AddAddressActivity in edit mode; a successful save
                    // returns RESULT_OK with code 1001, which reloads this list.
                    bundle3.putSerializable("PARAM_BASE_DATA", item3);
                    ActivityUtils.startActivityForResult(AddressActivity.this, AddAddressActivity.class, bundle3, 1001);
                    break;
                case 4://设置默认地址
                    AddressListItemBean item4 = (AddressListItemBean) msg.obj;
                    // The flag is set on the row's own item before sending; the list is reloaded
                    // on success and on failure.
                    item4.setIsdefault("1");
                    updateAddress(item4.getId(), memberId, item4.getMemberName(), item4.getAddress(), item4.getPhone()
                            , item4.getIsdefault(), item4.getProvince(), item4.getCity(), item4.getCounty());
                    break;
            }
        }
    };

    /**
     * 设置默认地址
     */
    private void updateAddress(String id, String memberId, String name, String address, String phone, String isDefault,
                               String provinceId, String cityId, String countyId) {
        final MemberAddressUpdateTask updateTast = new MemberAddressUpdateTask(this, id, memberId, name, address, phone,
                isDefault, provinceId, cityId, countyId);
        updateTast.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                showToast("修改成功");
                loadAddressList();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (errCode.equals("E000034")) {//异常登录
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddressActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errMsg);
                    // Reloading after a failure replaces the locally flagged item with the
                    // server's copy.
                    loadAddressList();
                }
            }
        });
        updateTast.execute();
    }

    /**
     * Only a RESULT_OK for request 1001 reloads. Leaving the form with back returns no OK, so the
     * list stays as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            loadAddressList();
        }
    }
}
