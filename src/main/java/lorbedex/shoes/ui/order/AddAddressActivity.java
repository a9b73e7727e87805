/*
 * Form screen that creates a shipping address for a member or edits an existing one. onCreate
 * reads the member id and an optional address item from the intent. When the item is present, the
 * form switches to edit mode, fills its fields and copies the item's region ids. The region comes
 * from an AreaPickerDialog whose listener updates provinceId, cityId and countyId, and in edit
 * mode the item too. onViewClicked validates the form and sends an add or update request built
 * from those ids; success sets RESULT_OK and finishes, and an update also posts the edited item on
 * EventBus.
 */
package lorbedex.shoes.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import lorbedex.shoes.bean.AddressBeaseBean;
import lorbedex.shoes.bean.AddressListItemBean;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AddAddressRequest;
import lorbedex.shoes.http.request.MemberAddressUpdateTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.area.AreaPickerDialog;
import lorbedex.shoes.widget.area.AreaSelectListener;

import de.greenrobot.event.EventBus;

public class AddAddressActivity extends BaseActivity {
    /**
     * 动作栏
     */
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    /**
     * 名称
     */
    @Bind(R.id.m_ll_name)
    LinearLayout mLlName;
    /**
     * 名称内容.
     */
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.m_view_line)
    View mViewLine;
    /**
     * 手机号
     */
    @Bind(R.id.m_ll_phone)
    LinearLayout mLlPhone;
    /**
     * 手机号内容
     */
    @Bind(R.id.edit_ver)
    EditText editVer;
    @Bind(R.id.m_view_line_phone)
    View mViewLinePhone;
    /**
     * 地址.
     */
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.m_view_line_address)
    View mViewLineAddress;
    /**
     * 详细地址.
     */
    @Bind(R.id.m_ll_address)
    LinearLayout mLlAddress;
    /**
     * 新增收货地址
     */
    @Bind(R.id.m_ll_add_address)
    LinearLayout mLlAddAddress;
    /**
     * 地区内容
     */
    @Bind(R.id.edit_diqu)
    TextView editDiqu;


    /**
     * Sent with both the add and the update request; its only source is the intent.
     */
    private String memberId;//会员ID
    private AddressListItemBean addressItem;//要修改的收货地址，为空时为新增

    /**
     * Built on the first tap of the region field and set back to null after a selection or a
     * cancel, so each later tap builds a fresh dialog.
     */
    private AreaPickerDialog areaDialog;
    /**
     * 地址选择，地址ID
     */
    private String provinceId, cityId, countyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras. Both launches in AddressActivity put "memberID"; only the
        // edit launch adds "PARAM_BASE_DATA".
        Bundle bundle = getIntent().getExtras();
        memberId = bundle.getString("memberID");
        addressItem = (AddressListItemBean) bundle.getSerializable("PARAM_BASE_DATA");
        setContentView(R.layout.activity_add_address);
        // Binding must come after setContentView and before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * In edit mode the region text joins the non-empty province, city and county names with no
     * separator, so names "A", empty and "C" show as "AC". The ids are copied as well, so saving
     * without reopening the picker sends the stored region and passes the province check.
     */
    private void initView() {
        if (addressItem != null) {//修改
            editName.setText(addressItem.getMemberName());
            editVer.setText(addressItem.getPhone());

            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(addressItem.getProvinceName())) {
                sb.append(addressItem.getProvinceName());
            }
            if (StringUtils.isNotEmpty(addressItem.getCityName())) {
                sb.append(addressItem.getCityName());
            }
            if (StringUtils.isNotEmpty(addressItem.getCountyName())) {
                sb.append(addressItem.getCountyName());
            }
            provinceId = addressItem.getProvince();
            cityId = addressItem.getCity();
            countyId = addressItem.getCounty();
            editDiqu.setText(sb.toString());

            editAddress.setText(addressItem.getAddress());
            mActionBar.setActionBarTitle("编辑收货地址");
        } else {
            mActionBar.setActionBarTitle("添加收货地址");
        }
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in the
        // task instead of stacking a second copy on top; this form also finishes itself.
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAddressActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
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
     * The checks run in this order, and the first failure shows a toast and returns: name not
     * blank, phone not blank, phone accepted by PriceUtils.isPhoneNumber, province chosen. City,
     * county and the detail address are not required. The checks trim the input, but name and
     * phone are sent as typed; only the detail address is sent trimmed.
     */
    @OnClick(R.id.m_ll_add_address)
    public void onViewClicked() {
        if (TextUtils.isEmpty(editName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(editVer.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        } else if (!PriceUtils.isPhoneNumber(editVer.getText().toString().trim())) {
            showToast("请输入有效手机号");
            return;
        } else if (TextUtils.isEmpty(provinceId)) {
            showToast("请选择区域");
            return;
        }

        String address = editAddress.getText().toString().trim();
        if (addressItem == null) {
            // A new address is always sent as non-default, with isDefault "0".
            addAddress(memberId, editName.getText().toString(), address, editVer.getText().toString(), "0");
        } else {
            // Editing keeps the item's current default flag.
            updateAddress(addressItem.getId(), memberId, editName.getText().toString(), address, editVer.getText().toString()
                    , addressItem.getIsdefault());
        }
    }

    /**
     * 地区
     */
    @OnClick(R.id.edit_diqu)
    public void onViewDIQUClicked() {
        if (areaDialog == null) {
            areaDialog = new AreaPickerDialog(this);
            areaDialog.setSelectType("address_selcet");
            areaDialog.setAreaSelectListener(areaSelectListener);
        }
        areaDialog.show();
    }

    /**
     * Each non-null level appends its name to the display text and records its id. A null city or
     * county clears that id and, in edit mode, the item's matching id and name. A null province
     * empties provinceId, which stops the next submit at the region check. The town only adds to
     * the text, and no town id is kept. Example: province P, city C, county null shows "PC" and
     * sends countyId "".
     */
    private AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(AddressBeaseBean province, AddressBeaseBean city, AddressBeaseBean county, AddressBeaseBean town) {
            StringBuffer address = new StringBuffer();
            if (province != null) {
                address.append(province.getAreaName());
                provinceId = province.getId();
                if (addressItem != null) {
                    addressItem.setProvince(province.getId());
                    addressItem.setProvinceName(province.getAreaName());
                }
            } else {
                provinceId = "";
            }
            if (city != null) {
                address.append(city.getAreaName());
                cityId = city.getId();
                if (addressItem != null) {
                    addressItem.setCity(city.getId());
                    addressItem.setCityName(city.getAreaName());
                }
            } else {
                cityId = "";
                if (addressItem != null) {
                    addressItem.setCity("");
                    addressItem.setCityName("");
                }
            }
            if (county != null) {
                address.append(county.getAreaName());
                countyId = county.getId();
                if (addressItem != null) {
                    addressItem.setCounty(county.getId());
                    addressItem.setCountyName(county.getAreaName());
                }
            } else {
                countyId = "";
                if (addressItem != null) {
                    addressItem.setCounty("");
                    addressItem.setCountyName("");
                }
            }
            if (town != null) {
                address.append(town.getAreaName());
            }

            editDiqu.setText(address.toString());
            if (areaDialog != null) {
                areaDialog.dismiss();
                areaDialog = null;
            }
        }

        @Override
        public void onSelectCancelled() {
            if (areaDialog != null) {
                areaDialog.dismiss();
                areaDialog = null;
            }
        }
    };

    /**
     * 添加地址
     */
    private void addAddress(String memberId, String name, String address, String phone, String isDefault) {
        AddAddressRequest addAddressRequest = new AddAddressRequest(AddAddressActivity.this, memberId,
                name, address, phone, isDefault, provinceId, cityId, countyId);
        addAddressRequest.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                showToast("添加成功");
                // RESULT_OK makes AddressActivity reload its list when it started this screen with
                // request code 1001.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (errCode.equals("E000034")) {//异常登录
                    showToast("账号已在别处被登录或超时");
                    // Logs out, finishes the activities AppManager holds, then opens the login
                    // screen; any other error code only shows the server message.
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddAddressActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errMsg);
                }
            }
        });
        addAddressRequest.execute();
    }

    /**
     * 更新地址
     */
    private void updateAddress(String addressId, String memberId, final String name, final String address, final String phone, final String isDefault) {
        MemberAddressUpdateTask addAddressTask = new MemberAddressUpdateTask(AddAddressActivity.this, addressId, memberId,
                name, address, phone, isDefault, provinceId, cityId, countyId);
        addAddressTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                showToast("修改成功");
                Bundle bundle = new Bundle();

                // The region fields of addressItem are either unchanged or were already set by the
                // picker listener, so after these setters the item matches what was saved. It is
                // then posted as MESSAGE_EDIT_ADDRESS so subscribers holding this address can
                // update it.
                addressItem.setAddress(address);
                addressItem.setPhone(phone);
                addressItem.setMemberName(name);
                addressItem.setIsdefault(isDefault);
                bundle.putSerializable("object", addressItem);
                //更新地址
                EventBus.getDefault().post(new MessageEvent("MESSAGE_EDIT_ADDRESS", bundle));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (errCode.equals("E000034")) {//异常登录
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(AddAddressActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errMsg);
                }
            }
        });
        addAddressTask.execute();
    }
}
