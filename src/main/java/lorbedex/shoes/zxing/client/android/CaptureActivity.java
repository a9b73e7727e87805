/*
 * Runs a barcode-scanning screen over a camera preview and, in the same layout, a member form with
 * three tabs: phone-and-code, scanning and member registration. Intent extras read in onCreate
 * choose the mode: scanType decides what decoded text leads to, appType picks the tab and showMode
 * whether the form is shown. The camera path runs initScanner, then the surface callback, then
 * initCamera2, which builds the CaptureActivityHandler; releaseScanner undoes this on pause or
 * when a non-scan tab is chosen. Form actions chain network tasks that end in queryVipAddress,
 * which fills the shared submitOrderData and opens the order screen.
 */
package lorbedex.shoes.zxing.client.android;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.bean.AddressBeaseBean;
import lorbedex.shoes.bean.SubmitOrderDataBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.bean.VipAddressBean;
import lorbedex.shoes.bean.VipRegisterBean;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.MemberSearchTask;
import lorbedex.shoes.http.request.MemberRegisterTask;
import lorbedex.shoes.http.request.FindPasswordTask;
import lorbedex.shoes.http.request.SendVerificationCodeRequest;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.goods.GoodsDetailActivity;
import lorbedex.shoes.ui.order.OrderMakeActivity;
import lorbedex.shoes.ui.searchStock.SearchGoodsDetailActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.area.AreaPickerDialog;
import lorbedex.shoes.widget.area.AreaSelectListener;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import lorbedex.shoes.zxing.client.android.camera.CameraManager;
import lorbedex.shoes.zxing.client.android.result.ResultHandlerFactory;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder to
 * help the user place the barcode correctly, and also hosts the member
 * verification and registration form.
 */
public final class CaptureActivity extends BaseActivity implements
        SurfaceHolder.Callback {

	private static final String TAG = CaptureActivity.class.getSimpleName();
	private static final Collection<ResultMetadataType> METADATA_TYPES = EnumSet.of(
	        ResultMetadataType.ISSUE_NUMBER, ResultMetadataType.SUGGESTED_PRICE,
	        ResultMetadataType.ERROR_CORRECTION_LEVEL, ResultMetadataType.POSSIBLE_COUNTRY);
	private CameraManager cameraManager;
	private CaptureActivityHandler captureHandler;
	private ViewfinderView viewfinderView;
	private Result lastResult;
	/**
	 * True between surfaceCreated and surfaceDestroyed. initScanner uses it to open the camera at
	 * once when the surface survived a pause, and releaseScanner uses it to decide whether the
	 * surface callback must be removed.
	 */
	private boolean hasSurface;
	private boolean copyToClipboard;
	private IntentSource sourceMode;
	private String sourceUrl;
	private ScanFromWebPageManager zxingLink;
	private Collection<BarcodeFormat> decodeFormats;
	private Map<DecodeHintType, ?> decodeHints;
	private String characterSet;
	/**
	 * Holds a BeepManager: refreshed from preferences in initScanner, used for the beep and
	 * vibration on a live decode, and closed in releaseScanner.
	 */
	private BeepManager inactivityTimer;
	/**
	 * Holds an AmbientLightManager, started against the current CameraManager in initScanner and
	 * stopped in releaseScanner.
	 */
	private AmbientLightManager beepManager;
	AlertDialog cameraErrorDialog;
	private CommonActionBar actionBar;
	private SurfaceHolder surfaceHolder;
	private CustomAlertDialog loadingDialog;

	/**
	 * objectMode comes from the object extra; in onCreate it guards the permission callback so the
	 * activity relaunches itself only once.
	 */
	private boolean objectMode = false;
	private boolean showMode = false;
	private boolean scanPermissionRequested = false;

	/**
	 * appType 0, 1 and 2 match the phone, scan and registration tabs in onViewClicked; scanType
	 * chooses what handleDecodeResult does with a decoded text.
	 */
	private int appType = 0;
	private int scanType = 0;

	ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getCaptureHandler() {
		return captureHandler;
	}

	CameraManager getCameraManager() {
		return cameraManager;
	}

	/**
	 * Order data received under PARAM_BASE_DATA and passed on to the next screen. The tab clicks
	 * and the member lookup write into it, so those paths need it to be non-null.
	 */
	private SubmitOrderDataBean submitOrderData;

	@Bind(R.id.m_tv_phone)
	TextView mTvPhone;
	@Bind(R.id.m_tv_scan)
	TextView mTvScan;
	@Bind(R.id.m_tv_vip)
	TextView mTvVip;
	@Bind(R.id.m_ll_content)
	LinearLayout mLlContent;
	@Bind(R.id.edit_name)
	EditText editName;
	@Bind(R.id.m_ll_name)
	LinearLayout mLlName;
	@Bind(R.id.m_view_line_name)
	View mViewLineName;
	@Bind(R.id.edit_phone)
	EditText editPhone;
	@Bind(R.id.edit_ver)
	EditText editVer;
	@Bind(R.id.m_view_line_address)
	View mViewLineAddress;
	@Bind(R.id.edit_address)
	EditText editAddress;
	@Bind(R.id.m_ll_content_address)
	LinearLayout mLlContentAddress;
	@Bind(R.id.m_ll_content_diqu)
	LinearLayout mLlContentDiqu;
	@Bind(R.id.edit_diqu)
	TextView editDiqu;
	@Bind(R.id.m_tv_next)
	TextView mTvNext;
	@Bind(R.id.m_ll_vip)
	LinearLayout mLlVip;
	@Bind(R.id.m_tv_num)
	TextView m_tv_num;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Window window = getWindow();
		// Window features must be requested before setContentView, which is why this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_capture);
		// Binding must follow setContentView, because the binder looks up every annotated id in
		// the inflated layout.
		ButterKnife.bind(this);

		hasSurface = false;
		inactivityTimer = new BeepManager(this);
		beepManager = new AmbientLightManager(this);

		readIntentExtras();

		setupViews();

		initScanner();

		// Outside show mode the camera permission is requested first. On a grant, an instance not
		// yet in object mode relaunches itself with object set to true and the same show, appType,
		// scanType and order data. The relaunched instance asks again, but its grant callback then
		// does nothing, so the relaunch cannot repeat. A denial shows the camera error dialog.
		if (!showMode) {
			requestPermission(1, new String[] { Manifest.permission.CAMERA }, "android:camera",
					new Runnable() {
						@Override
						public void run() {
							if (!objectMode) {
								objectMode = true;

								// The bundle carries the object, show, appType and scanType keys
								// and the order data.
								Bundle bundle = new Bundle();
								bundle.putBoolean("object", true);
								bundle.putBoolean("show", showMode);
								bundle.putInt("appType", appType);
								bundle.putInt("scanType", scanType);
								bundle.putSerializable("PARAM_BASE_DATA", submitOrderData);
								ActivityUtils.startActivityWithAnim(CaptureActivity.this,
										CaptureActivity.class, bundle, -1,
										R.anim.empty, R.anim.empty, true);
							}
						}
					}, new Runnable() {
						@Override
						public void run() {
							showCameraErrorDialog();
						}
					});
		}
	}

	private void readIntentExtras() {
		// Missing extras default to false and 0; submitOrderData is null when PARAM_BASE_DATA is
		// absent.
		objectMode = getIntent().getBooleanExtra("object", false);
		showMode = getIntent().getBooleanExtra("show", false);
		appType = getIntent().getIntExtra("appType", 0);
		scanType = getIntent().getIntExtra("scanType", 0);
		submitOrderData = (SubmitOrderDataBean) getIntent().getSerializableExtra(
		        "PARAM_BASE_DATA");
	}

	private void setupViews() {
		// In show mode both panels are shown and then trimmed by appType; otherwise the content
		// and member panels are hidden.
		if (showMode) {
			updateFormVisibility();
		} else {
			mLlContent.setVisibility(View.GONE);
			mLlVip.setVisibility(View.GONE);
		}

		initActionBar();
	}

	/**
	 * Both panels are first made visible and then trimmed. appType 0 hides the name, address and
	 * area rows, leaving phone and code. 1 hides the member panel. 2 shows every row. Any other
	 * value leaves both panels shown and their rows as they were.
	 */
	private void updateFormVisibility() {
		mLlContent.setVisibility(View.VISIBLE);
		mLlVip.setVisibility(View.VISIBLE);

		if (appType == 0) {
			mLlVip.setVisibility(View.VISIBLE);
			mLlName.setVisibility(View.GONE);
			mViewLineName.setVisibility(View.GONE);
			mLlContentAddress.setVisibility(View.GONE);
			mLlContentDiqu.setVisibility(View.GONE);
			mViewLineAddress.setVisibility(View.GONE);
		} else if (appType == 1) {
			mLlVip.setVisibility(View.GONE);
		} else if (appType == 2) {
			mLlVip.setVisibility(View.VISIBLE);
			mLlName.setVisibility(View.VISIBLE);
			mViewLineName.setVisibility(View.VISIBLE);
			mLlContentAddress.setVisibility(View.VISIBLE);
			mLlContentDiqu.setVisibility(View.VISIBLE);
			mViewLineAddress.setVisibility(View.VISIBLE);
		}
	}

	@OnClick({ R.id.edit_diqu, R.id.m_tv_phone, R.id.m_tv_scan,
	        R.id.m_tv_vip, R.id.m_tv_num, R.id.m_tv_next })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.edit_diqu:
				// The picker is built lazily. areaListener dismisses it and sets it to null after
				// a selection or a cancel, so the next click builds a fresh one.
				if (areaDialog == null) {
					areaDialog = new AreaPickerDialog(this);
					areaDialog.setSelectType("address_selcet");
					areaDialog.setAreaSelectListener(areaListener);
				}

				areaDialog.show();
				break;
			case R.id.m_tv_phone:
				// Each tab click records appType in the order data, gives its own label a white
				// background and darker text, and re-runs updateFormVisibility. Every tab except
				// the scan tab also closes the camera.
				appType = 0;
				submitOrderData.setType(appType);
				mTvPhone.setTextColor(getResources().getColor(R.color.color_1a1a1a));
				mTvScan.setTextColor(getResources().getColor(R.color.color_666666));
				mTvVip.setTextColor(getResources().getColor(R.color.color_666666));
				mTvPhone.setBackgroundResource(R.color.white);
				mTvScan.setBackgroundResource(R.color.color_f7f7f7);
				mTvVip.setBackgroundResource(R.color.color_f7f7f7);
				updateFormVisibility();
				releaseScanner();
				break;
			case R.id.m_tv_scan:
				appType = 1;
				submitOrderData.setType(appType);
				mTvPhone.setTextColor(getResources().getColor(R.color.color_666666));
				mTvScan.setTextColor(getResources().getColor(R.color.color_1a1a1a));
				mTvVip.setTextColor(getResources().getColor(R.color.color_666666));
				mTvPhone.setBackgroundResource(R.color.color_f7f7f7);
				mTvScan.setBackgroundResource(R.color.white);
				mTvVip.setBackgroundResource(R.color.color_f7f7f7);
				updateFormVisibility();
				// Camera permission is asked only on the first switch to the scan tab; later
				// switches open the camera directly. initCamera2 needs surfaceHolder, which
				// initScanner sets, and throws if it is still null.
				if (!scanPermissionRequested) {
					scanPermissionRequested = true;
					requestPermission(1, new String[] { Manifest.permission.CAMERA },
							"android:camera", new Runnable() {
								@Override
								public void run() {
									initCamera2(surfaceHolder);
								}
							}, new Runnable() {
								@Override
								public void run() {
									showCameraErrorDialog();
								}
							});
				} else {
					initCamera2(surfaceHolder);
				}
				break;
			case R.id.m_tv_vip:
				appType = 2;
				submitOrderData.setType(appType);
				mTvPhone.setTextColor(getResources().getColor(R.color.color_666666));
				mTvScan.setTextColor(getResources().getColor(R.color.color_666666));
				mTvVip.setTextColor(getResources().getColor(R.color.color_1a1a1a));
				mTvPhone.setBackgroundResource(R.color.color_f7f7f7);
				mTvScan.setBackgroundResource(R.color.color_f7f7f7);
				mTvVip.setBackgroundResource(R.color.white);
				updateFormVisibility();
				releaseScanner();
				break;
			case R.id.m_tv_num:
				// The code is requested only for a non-empty number that PriceUtils.isPhoneNumber
				// accepts; each failed check shows a toast and returns.
				String phoneNum = editPhone.getText().toString();
				if (TextUtils.isEmpty(phoneNum)) {
					showToast("请输入手机号");
					return;
				} else if (!PriceUtils.isPhoneNumber(phoneNum)) {
					showToast("请输入正确手机号");
					return;
				}
				sendVerificationCode(phoneNum);
				break;
			case R.id.m_tv_next:
				String phone;
				String ver;
				String name;
				String address;
				// Registration checks the fields in a fixed order: name, phone, phone format,
				// code, area, address. It stops at the first failure with a toast. provinceId
				// stays null until areaListener records one, so the area check fails until an area
				// has been picked.
				if (appType == 2) {
					phone = editPhone.getText().toString();
					ver = editVer.getText().toString();
					name = editName.getText().toString();
					address = editAddress.getText().toString();
					if (TextUtils.isEmpty(name)) {
						showToast("请输入姓名");
						return;
					} else if (TextUtils.isEmpty(phone)) {
						showToast("请输入手机号");
						return;
					} else if (!PriceUtils.isPhoneNumber(phone)) {
						showToast("请输入正确手机号");
						return;
					} else if (TextUtils.isEmpty(ver)) {
						showToast("请输入验证码");
						return;
					} else if (TextUtils.isEmpty(provinceId)) {
						showToast("请选择区域");
						return;
					} else if (TextUtils.isEmpty(address)) {
						showToast("请输入收货地址");
						return;
					}
					submitOrderData.setName(name);
					submitOrderData.setPhone(phone);
					VipRegisterBean vipRegisterBean = new VipRegisterBean();
					vipRegisterBean.setPhone(phone);
					vipRegisterBean.setVerificationCode(ver);
					vipRegisterBean.setMemberName(name);
					// Sex, birthday, income and usual size are sent as fixed values, since the
					// form collects none of them; the sales and shop numbers come from the
					// logged-in user.
					vipRegisterBean.setSex("0");
					vipRegisterBean.setBirthday("1900-01-01");
					vipRegisterBean.setIncome("1013");
					vipRegisterBean.setOftenSize("37");
					User user2 = MApplication.getInstance().getCurrentUser();
					vipRegisterBean.setSalesNo(user2.getSalesNo());
					vipRegisterBean.setShopNo(user2.getShopNo());
					vipRegisterBean.setRecevieAddress(address);
					vipRegisterBean.setProvince(provinceId);
					vipRegisterBean.setCity(cityId);
					vipRegisterBean.setCounty(countyId);
					submitOrderData.setGuideID(user2.getSalesNo());
					// When registration succeeds, registerVip looks the new member up by phone,
					// and that lookup leads on to the order screen.
					registerVip(vipRegisterBean);
				} else if (appType == 0) {
					phone = editPhone.getText().toString();
					ver = editVer.getText().toString();
					if (TextUtils.isEmpty(phone)) {
						showToast("请输入手机号");
						return;
					} else if (!PriceUtils.isPhoneNumber(phone)) {
						showToast("请输入正确手机号");
						return;
					} else if (TextUtils.isEmpty(ver)) {
						showToast("请输入验证码");
						return;
					}
					loginWithCode(phone, ver);
				}
				break;
		}
	}

	/**
	 * Looks a member up by phone or by name. On success it copies the name, phone, member id,
	 * member number and guide id into submitOrderData, then opens OrderMakeActivity with it.
	 * Callers pass one key and an empty string for the other: the phone flows pass the phone, and
	 * the member scan passes the scanned text as the name.
	 */
	private void queryVipAddress(final String phone,final String name){
		MemberSearchTask task = new MemberSearchTask(CaptureActivity.this,
				phone, name);
		task.setCallback(true, new HttpCallback<VipAddressBean>() {
			@Override
			public void onSuccess(VipAddressBean vipAddressBean) {
				submitOrderData.setName(vipAddressBean.getMemberName());
				submitOrderData.setPhone(vipAddressBean.getPhone());
				submitOrderData.setMemberId(vipAddressBean.getMemberID());
				submitOrderData.setMemberNo(vipAddressBean.getMemberNo());
				submitOrderData.setGuideID(vipAddressBean.getGuideID());
				Bundle bundle = new Bundle();
				bundle.putSerializable("PARAM_BASE_DATA",
						submitOrderData);
				ActivityUtils.startActivity(CaptureActivity.this,
						OrderMakeActivity.class, bundle, true);
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				// A failure only shows the server message, and the user stays on this screen.
				showToast(strMsg);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
		task.execute();
	}

	/**
	 * A successful send resets countdownSeconds to 60 and starts a new countdown thread that
	 * drives the button label.
	 */
	private void sendVerificationCode(String phone) {
		SendVerificationCodeRequest task = new SendVerificationCodeRequest(this, phone);
		task.setCallback(true, new HttpCallback<String>() {
			@Override
			public void onSuccess(final String objectInfo) {
				showToast("验证码发送成功");
				countdownSeconds = 60;
				startCountdown();
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				showToast(strMsg);
			}
		});
		task.execute();
	}

	private void loginWithCode(final String phone, final String code){
		// Sends the phone and code through FindPasswordTask. The member lookup follows only on
		// success, and only if tab 0 is still selected when the callback runs.
		FindPasswordTask task = new FindPasswordTask(CaptureActivity.this, phone, code);
		task.setCallback(true, new HttpCallback<String>() {
			@Override
			public void onSuccess(String objectInfo) {
				if (appType == 0) {
					queryVipAddress(phone, "");
				}
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				showToast(strMsg);
			}
		});
		task.execute();
	}

	private void registerVip(final VipRegisterBean bean) {
		MemberRegisterTask task = new MemberRegisterTask(CaptureActivity.this, bean);
		task.setCallback(true, new HttpCallback<String>() {
			@Override
			public void onSuccess(String objectInfo) {
				queryVipAddress(bean.getPhone(), "");
			}

			@Override
			public void onFailure(String errorNo, String strMsg) {
				showToast(strMsg);
			}
		});
		task.execute();
	}

	private int countdownSeconds = 60;
	private Thread countdownThread;

	/**
	 * The thread posts the remaining seconds to countdownHandler once a second and keeps going
	 * while the value is at least 0. From 60 it posts 60, 59 and so on down to 0, which is 61
	 * messages over about a minute. Interrupting it, as onDestroy does, ends the loop during the
	 * sleep.
	 */
	private void startCountdown(){
		countdownThread = new Thread(new Runnable() {
			public void run() {
				while (countdownSeconds >= 0) {
					// Views are touched only in countdownHandler, which runs on the thread that
					// created it, not on this worker thread.
					Message msg = new Message();
					msg.what = 1;
					msg.obj = countdownSeconds;
					countdownHandler.sendMessage(msg);
					countdownSeconds--;

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
						return;
					}
				}
			}
		});
		countdownThread.start();
	}

	/**
	 * Any count above 0 disables m_tv_num and shows the number. A count of 0 restores the send
	 * label and re-enables the button, so a second send is possible only after the full countdown.
	 */
	Handler countdownHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					int count = (int) msg.obj;
					if (count > 0) {
						m_tv_num.setEnabled(false);
						m_tv_num.setText("" + count);
					} else {
						m_tv_num.setText("发送验证码");
						m_tv_num.setEnabled(true);
					}
					break;
			}
			return true;
		}
	});

	private void initActionBar() {
		actionBar = (CommonActionBar) findViewById(R.id.m_action_bar);
		// Member scans (scanType 1 or 2) get their own title; all other types use the scan title
		// string resource.
		if (scanType == 1 || scanType == 2) {
			actionBar.setActionBarTitle("确认会员信息");
		} else {
			actionBar.setActionBarTitle(getString(R.string.msg_scan));
		}

		actionBar.setLeftImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The right button opens MainActivity with CLEAR_TOP, which removes the activities above
		// an existing MainActivity instance, and then finishes this one.
		actionBar.setRightImgBtn(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(CaptureActivity.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Routes the decoded text by scanType. 0 opens the stock search detail. 1 looks up a member,
	 * using the text as the name. 3 opens goods detail only for text that StringUtils.isValidSku
	 * accepts. 4 posts the text on the EventBus as MESSAGE_CHOOSE_CODE and finishes. Other values,
	 * 2 among them, only log the text.
	 */
	private void handleDecodeResult(String resultText) {
		Log.d("ScanDebug", "resultText = " + resultText);

		switch (scanType) {
			// 扫码搜商品
			case 0:
				Bundle bundle = new Bundle();
				bundle.putSerializable("PARAM_BASE_DATA", resultText);
				ActivityUtils.startActivity(CaptureActivity.this,
						SearchGoodsDetailActivity.class, bundle, true);
				break;
			// 搜索会员
			case 1:
				queryVipAddress("", resultText);
				break;
			//详情跳转
			case 3:
				if (StringUtils.isValidSku(resultText)) {
					bundle = new Bundle();
					bundle.putString("skuid", resultText);
					ActivityUtils.startActivity(this, GoodsDetailActivity.class, bundle, true);
				}
				break;
			case 4:
				Log.d("ScanDebug", "resultText qqqqq= " + resultText);
				bundle = new Bundle();
				bundle.putString("PARAM_BASE_DATA", resultText);
				EventBus.getDefault().post(new MessageEvent("MESSAGE_CHOOSE_CODE", bundle));
				finish();
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// scanType 1 reopens the scanner on resume only when the scan tab is selected; types 0, 2,
		// 3 and 4 always do, and any other value skips it.
		if (scanType == 0 || scanType == 2 || (scanType == 1 && appType == 1)
				|| scanType == 3 || scanType == 4) {
			initScanner();
		}

	}

	/**
	 * Rebuilds the scanning state: a new CameraManager wired to the viewfinder, a cleared handler
	 * and last result, and decode formats, hints and character set taken from the intent. The
	 * camera opens now if the surface already exists, or later from surfaceCreated.
	 */
	private void initScanner() {
		cameraManager = new CameraManager(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);

		// Dropping the handler reference makes initCamera2 build a new CaptureActivityHandler for
		// the new CameraManager.
		captureHandler = null;
		lastResult = null;

		SharedPreferences prefs = PreferenceManager
		        .getDefaultSharedPreferences(this);

		resetViewfinder();

		inactivityTimer.updatePrefs();
		beepManager.start(cameraManager);

		Intent intent = getIntent();

		// Copying is on only when both the preference (default true) and the intent's SAVE_HISTORY
		// extra (default true) allow it; a null intent counts as allowing it.
		copyToClipboard = prefs.getBoolean(
		        "preferences_copy_to_clipboard", true)
		        && (intent == null || intent.getBooleanExtra(
		                "SAVE_HISTORY", true));

		sourceMode = IntentSource.NONE;
		sourceUrl = null;
		zxingLink = null;
		decodeFormats = null;
		characterSet = null;

		if (intent != null) {

			String action = intent.getAction();
			String dataString = intent.getDataString();

			// Three sources are recognised: the SCAN action, a product-search link and a scan
			// link. Anything else leaves sourceMode at NONE and the formats null.
			if ("com.wealthlake.ctt.zxing.client.android.SCAN".equals(action)) {

				// Scan the formats the intent requested.
				sourceMode = IntentSource.NATIVE_APP_INTENT;
				decodeFormats = DecodeFormatManager.parseDecodeFormats(intent);
				decodeHints = DecodeHintManager.parseDecodeHints(intent);

				if (intent.hasExtra("SCAN_WIDTH")
				        && intent.hasExtra("SCAN_HEIGHT")) {
					int width = intent.getIntExtra("SCAN_WIDTH", 0);
					int height = intent.getIntExtra("SCAN_HEIGHT", 0);
					// A manual frame is set only when both dimensions are positive; for example, a
					// width of 0 and a height of 300 is ignored.
					if (width > 0 && height > 0) {
						cameraManager.setManualFramingRect(width, height);
					}
				}

				if (intent.hasExtra("SCAN_CAMERA_ID")) {
					int cameraId = intent.getIntExtra("SCAN_CAMERA_ID",
					        -1);
					// Because the default is -1, an absent or negative id leaves the camera choice
					// to CameraManager.
					if (cameraId >= 0) {
						cameraManager.setManualCameraId(cameraId);
					}
				}

			} else if (dataString != null && dataString.contains("http://www.google")
					&& dataString.contains("/m/products/scan")) {
				// Scan only products
				sourceMode = IntentSource.PRODUCT_SEARCH_LINK;
				sourceUrl = dataString;
				decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;
			} else if (isScanUrl(dataString)) {

				// Scan the formats requested in the link's query string.
				sourceMode = IntentSource.ZXING_LINK;
				sourceUrl = dataString;
				Uri inputUri = Uri.parse(sourceUrl);
				zxingLink = new ScanFromWebPageManager(inputUri);
				decodeFormats = DecodeFormatManager.parseDecodeFormats(inputUri);
				decodeHints = DecodeHintManager.parseDecodeHints(inputUri);

			}
			// The character set is read for every non-null intent, whichever branch matched.
			characterSet = intent.getStringExtra("CHARACTER_SET");
		}

		surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view))
		        .getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera2(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
		}
	}

	private static final String[] SCAN_URL_PREFIXES = { "http://zxing.appspot.com/scan", "zxing://scan/" };

	/**
	 * Matches on prefix only; null and non-matching strings return false.
	 */
	private static boolean isScanUrl(final String url) {

		if (null != url) {
			for (final String prefix : SCAN_URL_PREFIXES) {
				if (url.startsWith(prefix)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	protected void onPause() {
		releaseScanner();
		super.onPause();
	}

	/**
	 * Stops decoding first, then the two helper managers, then closes the camera driver. Runs on
	 * pause and when a non-scan tab is chosen. If the surface was never created, the surface
	 * callback is removed, so a later surfaceCreated cannot reopen the camera after the release.
	 */
	private void releaseScanner() {
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		beepManager.stop();
		inactivityTimer.close();

		// 关闭摄像头
		if (cameraManager != null) {
			cameraManager.closeDriver();
		}

		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		// Interrupting makes the countdown thread return during its sleep, and clearing
		// countdownHandler drops messages already posted, so no update reaches m_tv_num after
		// destroy.
		if (countdownThread != null) {
			countdownThread.interrupt();
		}
		countdownHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back cancels the activity when it was started by the SCAN action. In NONE or
				// ZXING_LINK mode with a result showing, it restarts the preview instead of
				// leaving. Otherwise the default handling applies.
				if (sourceMode == IntentSource.NATIVE_APP_INTENT) {
					setResult(RESULT_CANCELED);
					finish();
					return true;
				}
				if ((sourceMode == IntentSource.NONE || sourceMode == IntentSource.ZXING_LINK)
						&& lastResult != null) {
					restartPreviewDelayed(0L);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_FOCUS:
			case KeyEvent.KEYCODE_CAMERA:
				// Handle these events so they don't launch the Camera app
				return true;
			// Use volume up/down to turn on light
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				// The volume keys switch the torch and are consumed, so they do not change the
				// volume on this screen.
				cameraManager.setTorch(false);
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				cameraManager.setTorch(true);
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private Result pendingResult;

	/**
	 * Holds a result until a handler exists, then sends it as decode_succeeded. Passing null with
	 * a handler present sends any held result; passing null without one clears it. initCamera2
	 * calls this with null right after creating the handler.
	 */
	private void sendDecodeResult(Bitmap barcode, Result rawResult) {
		if (captureHandler == null) {
			pendingResult = rawResult;
		} else {
			if (rawResult != null) {
				pendingResult = rawResult;
			}
			if (pendingResult != null) {
				Message message = Message.obtain(captureHandler,
				        R.id.decode_succeeded, pendingResult);
				captureHandler.sendMessage(message);
			}
			pendingResult = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			Log.e(TAG,
			        "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// hasSurface stops the camera from being opened twice if this callback fires again; a null
		// holder is only logged here, and initCamera2 then throws.
		if (!hasSurface) {
			hasSurface = true;
			initCamera2(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag changes here; closing the camera is left to releaseScanner.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
	        int height) {

	}

	/**
	 * Takes a decoded Result and the scale between the captured bitmap and the preview. A non-null
	 * bitmap marks a live scan, which beeps and draws the result points onto that bitmap. The text
	 * is then routed by handleDecodeResult.
	 */
	public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
		lastResult = rawResult;
		ResultHandlerFactory.makeResultHandler(CaptureActivity.this, rawResult);
		boolean fromLiveScan = barcode != null;
		if (fromLiveScan) {
			// Beep/vibrate and draw the result points on the image
			inactivityTimer.playBeepSoundAndVibrate();
			drawResultPoints(barcode, scaleFactor, rawResult);
		}

		handleDecodeResult(rawResult.getText());
	}

	/**
	 * Draws onto the given bitmap, scaling each point by scaleFactor: with 0.5, a point at (200,
	 * 100) lands at (100, 50). Two points give one line of width 4. Four points from a UPC-A or
	 * EAN-13 code give two lines with the paint's default width. Any other count draws each
	 * non-null point at width 10.
	 */
	private void drawResultPoints(Bitmap barcode, float scaleFactor,
			Result rawResult) {
		ResultPoint[] points = rawResult.getResultPoints();
		if (points != null && points.length > 0) {
			Canvas canvas = new Canvas(barcode);
			Paint paint = new Paint();
			paint.setColor(getResources().getColor(R.color.result_points));
			if (points.length == 2) {
				paint.setStrokeWidth(4.0f);
				drawResultLine(canvas, paint, points[0], points[1], scaleFactor);
			} else if (points.length == 4
					&& (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult
							.getBarcodeFormat() == BarcodeFormat.EAN_13)) {
				// Special case for UPC-A / EAN-13 -- draw two lines
				drawResultLine(canvas, paint, points[0], points[1], scaleFactor);
				drawResultLine(canvas, paint, points[2], points[3], scaleFactor);
			} else {
				paint.setStrokeWidth(10.0f);
				for (ResultPoint point : points) {
					if (point != null) {
						canvas.drawPoint(scaleFactor * point.getX(), scaleFactor
								* point.getY(), paint);
					}
				}
			}
		}
	}

	private static void drawResultLine(Canvas canvas, Paint paint,
			ResultPoint a, ResultPoint b,
			float scaleFactor) {
		if (a != null && b != null) {
			canvas.drawLine(scaleFactor * a.getX(), scaleFactor * a.getY(),
					scaleFactor * b.getX(), scaleFactor * b.getY(), paint);
		}
	}

	/**
	 * Opens the camera on the given surface and creates the decode handler once. If the camera is
	 * already open, this returns at once, which absorbs a late surface callback. Open failures are
	 * logged, and the error dialog is shown only below API 23.
	 */
	private void initCamera2(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			if (captureHandler == null) {
				captureHandler = new CaptureActivityHandler(this, decodeFormats,
						decodeHints, characterSet, cameraManager);
			}

			sendDecodeResult(null, null);
		} catch (IOException e) {
			Log.w(TAG, e);
			if (Build.VERSION.SDK_INT < 23) {
				showCameraErrorDialog();
			}
		} catch (RuntimeException e) {
			Log.w(TAG,
					"Unexpected error initializing camera", e);
			if (Build.VERSION.SDK_INT < 23) {
				showCameraErrorDialog();
			}
		}
	}

	private void showCameraErrorDialog() {
		// The dialog is built once and reused; both its OK button and its cancel go to a
		// FinishListener for this activity.
		if (cameraErrorDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.app_name));
			builder.setMessage(getString(R.string.msg_camera_framework_bug));
			builder.setPositiveButton(R.string.button_ok,new FinishListener(this));
			builder.setOnCancelListener(new FinishListener(this));
			cameraErrorDialog = builder.show();
		}
	}

	/**
	 * Queues restart_preview on the handler after delayMS, if a handler exists. It clears
	 * lastResult at once, so the next back press leaves the screen instead of restarting the
	 * preview.
	 */
	public void restartPreviewDelayed(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
					delayMS);
		}
		resetViewfinder();
	}

	private void resetViewfinder() {
		viewfinderView.setVisibility(View.VISIBLE);
		lastResult = null;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	private AreaPickerDialog areaDialog;
	private String provinceId;
	private String cityId;
	private String countyId;
	/**
	 * Builds the area text by appending the names in the order city, district, province, street.
	 * The first three ids go into provinceId, cityId and countyId, and a null level stores an
	 * empty id. Only provinceId is checked in onViewClicked, so only a missing first level blocks
	 * registration. Both outcomes dismiss the picker and drop it.
	 */
	private AreaSelectListener areaListener = new AreaSelectListener() {

		@Override
		public void onAreaSelected(AddressBeaseBean city,
				AddressBeaseBean district, AddressBeaseBean province, AddressBeaseBean street) {
			//给显示框赋值
			StringBuffer s = new StringBuffer();
			if (city != null) {
				s.append(city.getAreaName());
				provinceId = city.getId();
			} else {
				provinceId = "";
			}
			if (district != null) {
				s.append(district.getAreaName());
				cityId = district.getId();
			} else {
				cityId = "";
			}
			if (province != null) {
				s.append(province.getAreaName());
				countyId = province.getId();
			} else {
				countyId = "";
			}
			if (street != null) {
				s.append(street.getAreaName());
			}
			editDiqu.setText(s.toString());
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
}
