/*
 * Runs the attendance clock-in screen: a map with the live position and a circle around the fence
 * point, a photo that is cropped and uploaded, and a sign-in or sign-out record sent with the
 * located address. onCreate binds views, sets up the map and location source, takes the fence
 * centre from the current user, draws the circle, then loads the last clock state and the allowed
 * radius. Location fixes fill currentLatitude/currentLongitude and the address label, and the
 * upload handler fills imageUrl. The sign buttons check these values against fenceRadius before
 * calling clockIn.
 */
package lorbedex.shoes.ui.checkWork;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.CheckDistanceBean;
import lorbedex.shoes.bean.CheckWorkStateBean;
import lorbedex.shoes.bean.ImageBeaseBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.AttendanceSaveTask;
import lorbedex.shoes.http.request.ClockInfoTask;
import lorbedex.shoes.http.request.SelectClockRadiusTask;
import lorbedex.shoes.receiver.NetworkUtils;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.utils.DateUtils;
import lorbedex.shoes.utils.FileUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.LogUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.utils.PriceUtils;
import lorbedex.shoes.widget.image.ImageCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class CheckWorkActivity extends BaseActivity implements GeoFenceListener, AMapLocationListener, LocationSource {

    @Bind(R.id.img_btn_left)
    ImageButton img_btn_left;
    @Bind(R.id.img_btn_right1)
    ImageView img_btn_right1;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.my_address)
    TextView myAddress;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_btn_right)
    ImageView imgBtnRight;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.action_bar_line)
    View actionBarLine;
    @Bind(R.id.now_date)
    TextView now_date;
    @Bind(R.id.now_time)
    TextView now_time;
    @Bind(R.id.change_position)
    ImageView change_position;
    @Bind(R.id.check_image)
    ImageView check_image;
    @Bind(R.id.sign_in)
    Button sign_in;
    @Bind(R.id.sign_out)
    Button sign_out;
    @Bind(R.id.last_time)
    TextView last_time;
    /**
     * URI handed to the camera as EXTRA_OUTPUT: a file URI below API 24, a FileProvider URI
     * otherwise.
     */
    private Uri photoUri;
    /**
     * Server URL of the uploaded photo, set only by the handler's upload-success message. The sign
     * buttons refuse to clock in while it is null or empty, and clockIn sends it.
     */
    private String imageUrl;
    /**
     * Local file the camera writes into; the crop screen edits it and the upload reads it.
     */
    private String photoPath;
    /**
     * Directory given to FileUtils.createFile for every new photo file.
     */
    private String imageDir = "ffxsDownlod/image1/";
    /**
     * Distance limit in metres from the fence centre, read at click time by both sign buttons.
     * loadCheckDistance overwrites it with the server value.
     */
    private int fenceRadius = 2000;//默认2km
    /**
     * Kept so a radius that arrives later from the server can resize the circle already on the
     * map.
     */
    private Circle fenceCircle;//考勤范围圆
    private HashMap<String, GeoFence> fences = new HashMap<String, GeoFence>();//地理围栏
    GeoFenceClient geoFenceClient = null;// 地理围栏客户端

    private AMap aMap;//高德地图
    private OnLocationChangedListener locationListener;// 地图定位
    private AMapLocationClient locationClient;// 客户端
    private AMapLocationClientOption locationOption;// 参数配置
    /**
     * Becomes true after the first good fix centres the camera, so later fixes do not pull the map
     * back while the user pans.
     */
    boolean cameraMoved;// 是否移动到合适位置
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Starting values only: onCreate replaces both with the logged-in user's coordinates before
     * the circle is drawn.
     */
    private double fenceLatitude = 30.605097;//纬度
    private double fenceLongitude = 104.061587;//经度
    /**
     * Zero until the first successful fix. A tap on a sign button before then measures from (0,
     * 0), which fails the range check unless the radius covers that distance.
     */
    private double currentLatitude;//当前位置纬度
    private double currentLongitude;//当前位置经度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initMap, which registers this activity as the client's listener.
        geoFenceClient = new GeoFenceClient(getApplicationContext());
        setContentView(R.layout.activity_gd_check_work);
        // Binding must follow setContentView so the views can be found by id.
        ButterKnife.bind(this);
        img_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns to MainActivity; CLEAR_TOP finishes the activities above it when it is already
        // in the task.
        img_btn_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckWorkActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        change_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1: onActivityResult puts the returned Address extra into the
                // address label.
                ActivityUtils.startActivityForResult(CheckWorkActivity.this, ChooseNewPositionActivity.class, null, 1);
            }
        });

        // The MapView has to receive onCreate with the saved state before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        now_date.setText(DateUtils.getCurrentDate() + DateUtils.getCurrentWeek());
        now_time.setText(DateUtils.getCurrentTime());
        initMap();//高德初始化
        imgBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(CheckWorkActivity.this, CheckWorkListActivity.class, null, false);
            }
        });
        // Both buttons start grey; loadCheckState recolours them once the server reports the last
        // clock type.
        sign_in.setClickable(false);
        sign_in.setBackgroundColor(Color.GRAY);
        sign_out.setClickable(false);
        sign_out.setBackgroundColor(Color.GRAY);
        sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float distance;
                // Checks run in order and stop at the first one that fails: range from the last
                // fix, then an uploaded photo URL, then an address that is neither the in-progress
                // text nor empty. Example: with fenceRadius 500 and a fix 620 m away, the range
                // toast shows even when a photo is uploaded.
                LatLng fenceTest = new LatLng(currentLatitude, currentLongitude);
                distance = AMapUtils.calculateLineDistance(new LatLng(fenceLatitude, fenceLongitude), fenceTest);
                Log.d("hzm", "distance = " + distance);
                if (distance > fenceRadius) {
                    showToast("您不在考勤范围");
                } else if (imageUrl == null) {
                    showToast("请先拍照再打卡");
                } else if (imageUrl.equals("")) {
                    showToast("请先拍照再打卡");
                } else if (myAddress.getText().toString().equals("地址获取中")) {
                    showToast("打卡地址获取未完成");
                } else if (myAddress.getText().toString().equals("")){
                    showToast("打卡地址获取失败,请退出后重试");
                } else {
                    clockIn(myAddress.getText().toString(),"1");//此处上传地址，打卡
                }
            }
        });
        sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as sign-in. Only the clock type passed to clockIn differs: "2" here
                // against "1".
                float distance;
                LatLng fenceTest = new LatLng(currentLatitude, currentLongitude);
                distance = AMapUtils.calculateLineDistance(new LatLng(fenceLatitude, fenceLongitude), fenceTest);
                Log.d("hzm", "distance = " + distance);
                if (distance > fenceRadius) {
                    showToast("您不在考勤范围");
                } else if (imageUrl == null) {
                    showToast("请先拍照再打卡");
                } else if (imageUrl.equals("")) {
                    showToast("请先拍照再打卡");
                } else if (myAddress.getText().toString().equals("地址获取中")) {
                    showToast("打卡地址获取未完成");
                } else if (myAddress.getText().toString().equals("")){
                    showToast("打卡地址获取失败,请退出后重试");
                } else {
                    clockIn(myAddress.getText().toString(),"2");//此处上传地址，打卡
                }
            }
        });
        // drawFence must come after initMap, because it adds the circle to aMap.
        User mUser = MApplication.getInstance().getCurrentUser();
        fenceLatitude = mUser.getLatitude();
        fenceLongitude = mUser.getLongitude();

        GeoFence fence = new GeoFence();
        fence.setCenter(new DPoint(fenceLatitude, fenceLongitude));//设置中心点
        fence.setRadius(fenceRadius);//设置半径

        drawFence(fence);//画出地理围栏

        // Both requests are asynchronous, so until the radius arrives the circle and the range
        // check use the 2000 m default.
        loadCheckState();
        loadCheckDistance();
    }

    /**
     * The map is configured only while aMap is still null. The zoom to 16 applies at once; the
     * first location fix later moves the camera to zoom 18.
     */
    void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            setupLocationStyle();
        }

        //注册地理围栏事件监听
        final String customID = "com.example.geofence.district";//广播的intent
        // Registers the broadcast action used for geofence events. Events are reported to this
        // activity and fire on entering, as set by GEOFENCE_IN.
        geoFenceClient.createPendingIntent(customID);//监听地理围栏
        geoFenceClient.setGeoFenceListener(this);//监听地理围栏事件回调接口 OnGeoFenceListener
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN);//设置监听类型为:进入时触发
    }

    /**
     * Makes this activity the map's location source, so the map drives activate and deactivate,
     * and draws the position with a custom icon. Colours with alpha zero and a zero stroke width
     * hide the accuracy circle.
     */
    private void setupLocationStyle() {
        //自定义系统定位小蓝点
        //设置定位资源。如果不设置此定位资源则定位按钮不可用
        aMap.setLocationSource(this);
        // 设置为true表示显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();

//自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.icon_gcoding));

//自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
//自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);

        //自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);

        //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setMyLocationEnabled(true);

        // 设置定位的类型
        aMap.setMyLocationType(1);
    }

    /**
     * Builds options for continuous high-accuracy fixes every 4000 ms with reverse-geocoded
     * addresses, which onLocationChanged writes to the address label. The protocol setter is
     * static, so it affects every location client in the process.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);

        // 设置网络请求超时时间
        locationOption.setHttpTimeOut(30000);

        // 设置定位间隔，单位毫秒
        locationOption.setInterval(4000);

        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);

        // 设置是否只定位一次
        locationOption.setOnceLocation(false);

        // 设置是否等待wifi刷新
        locationOption.setOnceLocationLatest(false);

        // 设置是否使用传感器
        locationOption.setSensorEnable(false);

        // 设置是否开启wifi扫描
        locationOption.setWifiScan(true);

        // 设置是否使用缓存
        locationOption.setLocationCacheEnable(true);

        // 设置定位请求协议

        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        // 设置逆地理信息的语言
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        return locationOption;
    }


    /**
     * deactivate stops and destroys the location client, so no fixes arrive while the screen is
     * paused. onResume only resumes map drawing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
        deactivate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    /**
     * Removes the geofences, and destroys any location client that deactivate has not already
     * released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        //销毁地理围栏
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Also wired through the view binder's debounced click on the photo view.
     */
    @OnClick(R.id.check_image)
    public void onViewClicked() {
        requestCameraPermission();
    }

    /**
     * Uses permission request code 1 for the camera. takePhoto runs inside the first runnable,
     * wrapped so that any exception becomes a toast; the second runnable only shows a refusal
     * toast.
     */
    private void requestCameraPermission() {
        requestPermission(1, new String[]{Manifest.permission.CAMERA},
                "android:camera",
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            takePhoto();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("您已拒绝拍照权限，为了您更好的体验，请到应用权限管理中心设置权限!");
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        showToast("您已拒绝拍照权限，请到应用权限管理中心设置权限!");
                    }
                });
    }

    /**
     * Starts the camera with request code 600, writing into a new file. PriceUtils.isFastClick
     * first drops repeated taps. Without mounted external storage it only shows a toast.
     */
    private void takePhoto() {
        if (PriceUtils.isFastClick())
            return;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The millisecond timestamp keeps file names distinct, giving names of the form
                // <millis>default.png.
                File file = FileUtils.createFile(imageDir, (System.currentTimeMillis() + "default.png"));
                photoUri = getPhotoUri(file.getPath());
                photoPath = file.getPath();
            } catch (IOException ex) {
                ex.printStackTrace();
                showToast("您已拒绝相机相关权限，为了您更好的体验，请到应用管理权限中心设置相关权限");
                // Returning here keeps the camera from being launched with the previous photoUri.
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The grant flags let the camera app write through a FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 600);
        } else {
            showToast("存储卡已取出，拍照功能暂不可用");
        }
    }

    /**
     * From API 24 on, passing a file URI to another app throws FileUriExposedException. Those
     * versions therefore get a content URI from FileProvider under the given authority.
     */
    private Uri getPhotoUri(String path) {
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(new File(path));
        } else {
            return FileProvider.getUriForFile(this, "lorbedex.shoes.fileprovider", new File(path));
        }
    }

    /**
     * Takes results from FileUtils.uploadImage on the main thread. Every message first dismisses
     * the progress dialog opened before the upload. what 0 carries a text to toast. what 1 carries
     * an ImageBeaseBean whose URL becomes imageUrl, while the image shown is the local file at
     * photoPath.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CheckWorkActivity.this.dismissProgress();
            switch (msg.what) {
                case 0:
                    String json = (String) msg.obj;
                    showToast(json);
                    break;
                case 1:
                    ImageBeaseBean bean = (ImageBeaseBean) msg.obj;
                    ImageLoader.getInstance(CheckWorkActivity.this).displayImage("file://" + photoPath, check_image, ImageLoader.DEFAULT_OPTIONS);
                    showToast("上传签到照片成功");
                    imageUrl = bean.getImgUrl();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Refreshes the radius on every return, then dispatches by request code. 500 and 600 (camera)
     * lead to cropping, 666 (crop) uploads photoPath, and 1 takes a chosen address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadCheckDistance();
        if (requestCode == 500) {
            MApplication.getInstance().setReturnFromPhoto(true);
            LogUtils.log("REQ_RESULT_PHOTO_CODE");
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            if (resultCode == RESULT_OK) {
                cropImage(data);
            }
        } else if (requestCode == 600) {
            MApplication.getInstance().setReturnFromPhoto(true);
            LogUtils.log("REQ_RESULT_CAPTURE_CODE");
            if (resultCode == RESULT_OK) {
                // The camera wrote into photoPath, so the crop screen works from that path rather
                // than from intent data.
                cropImage(null);
            }
        } else if (requestCode == 666) {
            LogUtils.log("REQ_RESULT_CORP_CODE");
            // Stops before uploading when no network is available. Otherwise the progress dialog
            // stays up until the handler gets the message, sent with what 1 as passed here.
            if (resultCode == RESULT_OK && resultCode == RESULT_OK && photoPath != null) {
                if (!NetworkUtils.isNetworkAvailable(this)){
                    showToast("当前没有可用网络");
                    return;
                }
                showProgress("图片上传中");
                String imageUrl = photoPath;
                FileUtils.uploadImage("", new File(imageUrl), handler, 1);
            }
        } else if (requestCode == 1){

            if (resultCode == RESULT_OK)
            {
                // The chosen address replaces the located one in the label, which is the text the
                // sign buttons send.
                myAddress.setText(data.getStringExtra("Address"));
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens ImageCropActivity on photoPath with rotation, scaling and a fixed 1:1 aspect ratio.
     * Its result returns as request code 666.
     */
    private void cropImage(Intent data) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("image-path", photoPath);
        intent.putExtra("rotate", true);
        intent.putExtra("scale", true);
        intent.putExtra("fixedAspectRatio", true);
        intent.putExtra("aspectRatioX", 1);
        intent.putExtra("aspectRatioY", 1);
        startActivityForResult(intent, 666);
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int i, String s) {
    }

    /**
     * Acts only while the map holds a listener, that is between activate and deactivate, and only
     * for fixes with error code 0. Other fixes are logged with their error code and text.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {

                if (!cameraMoved) {
                    CameraPosition position = new CameraPosition(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude()), 18, 0, 0);
                    // Centres on the first good fix at zoom 18 only once; cameraMoved blocks later
                    // recentring.
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                    cameraMoved = true;
                }
                // Forwarding the fix to the map's listener draws the position icon.
                locationListener.onLocationChanged(aMapLocation);
                float distance;
                LatLng fenceTest = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                distance = AMapUtils.calculateLineDistance(new LatLng(fenceLatitude, fenceLongitude), fenceTest);
                Log.d("hzm", "lance = " + distance);
                // These coordinates are what the sign buttons test against the fence centre on the
                // next tap.
                currentLatitude = aMapLocation.getLatitude();
                currentLongitude = aMapLocation.getLongitude();
                myAddress.setText(aMapLocation.getAddress());

            } else {
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode()
                        + ": " + aMapLocation.getErrorInfo());
            }
        }
    }


    //画出圆周
    private void drawFence(GeoFence fence) {

        // The circle is stored in fenceCircle so loadCheckDistance can resize it. aMap must
        // already exist, which initMap ensures.
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());

        fenceCircle = aMap.addCircle(new CircleOptions()
                .center(center)
                .radius(fence.getRadius())
                .strokeColor(0x784D73B3)
                .fillColor(0x384D73B3)
                .strokeWidth(3.0f));
        boundsBuilder.include(center);
    }

    /**
     * Called by the map once this activity is its location source. A client is created and started
     * only when none exists, so a repeat call just replaces the listener.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(CheckWorkActivity.this);
            locationOption = createLocationOption();
            locationClient.setLocationListener(this);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * Also called from onPause. Setting the client to null lets the next activate build a fresh
     * one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Sends the attendance record with the sales number, address, clock type and photo URL, and
     * sends nothing when the user has no sales number. Success reloads the clock state so the
     * buttons reflect the new record. Error E000034 logs out, finishes all activities and opens
     * the login screen.
     */
    private void clockIn(String address , String clockType) {
        User mUser = ((MApplication) getApplication()).getCurrentUser();
        if (StringUtils.isEmpty(mUser.getSalesNo())) {
            return;
        }
        AttendanceSaveTask task = new AttendanceSaveTask(this, mUser.getSalesNo(),address,clockType,imageUrl.toString());
        task.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                showToast("打卡成功");
                loadCheckState();
            }

            @Override
            public void onFailure(String errno, String errmsg) {
                if (errno.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(CheckWorkActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errmsg);
                }
            }
        });
        task.execute();
    }

    /**
     * A failure greys both buttons, then either handles E000034 like clockIn does or shows the
     * server message.
     */
    private void loadCheckState() {
        User mUser = ((MApplication) getApplication()).getCurrentUser();
        ClockInfoTask task = new ClockInfoTask(this, mUser.getSalesNo());
        task.setCallback(true, new HttpCallback<CheckWorkStateBean>() {
            @Override
            public void onSuccess(CheckWorkStateBean bean) {
                            // A null clock time means the label reports no clock-in yet today.
                            if (bean.getClockTime() != null) {
                                last_time.setText("上次打卡时间:" + bean.getClockTime());
                            } else {
                                last_time.setText("今日尚未打卡");
                            }
                            // "1" or "2" turns sign-out red and sign-in grey, and "3" does the
                            // reverse. Any other type leaves the buttons as they were.
                            if (bean.getClockType().equals("1")){
                                sign_in.setClickable(false);
                                sign_in.setBackgroundColor(Color.GRAY);
                                sign_out.setClickable(true);
                                sign_out.setBackgroundColor(Color.RED);
                            } else if (bean.getClockType().equals("2")){
                                sign_in.setClickable(false);
                                sign_in.setBackgroundColor(Color.GRAY);
                                sign_out.setClickable(true);
                                sign_out.setBackgroundColor(Color.RED);
                            } else if (bean.getClockType().equals("3")){
                                sign_in.setClickable(true);
                                sign_in.setBackgroundColor(Color.RED);
                                sign_out.setClickable(false);
                                sign_out.setBackgroundColor(Color.GRAY);
                            }
            }

            @Override
            public void onFailure(String errno, String errmsg) {
                sign_in.setClickable(false);
                sign_in.setBackgroundColor(Color.GRAY);
                sign_out.setClickable(false);
                sign_out.setBackgroundColor(Color.GRAY);
                if (errno.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(CheckWorkActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errmsg);
                }
            }
        });
        task.execute();
    }

    /**
     * Runs from onCreate and after every activity result, so the limit is refreshed whenever the
     * user returns to this screen.
     */
    private void loadCheckDistance() {
        User mUser = ((MApplication) getApplication()).getCurrentUser();
        SelectClockRadiusTask task = new SelectClockRadiusTask(this,mUser.getShopNo());
        task.setCallback(true, new HttpCallback<CheckDistanceBean>() {
            @Override
            public void onSuccess(CheckDistanceBean bean) {
                // The radius arrives as a string in metres. For example "300" makes fenceRadius
                // 300 and shrinks the drawn circle from the 2000 m default to 300.
                fenceRadius = Integer.parseInt(bean.getClockRadius());
                if (fenceCircle != null) {
                    fenceCircle.setRadius(fenceRadius);
                }
            }

            @Override
            public void onFailure(String errno, String errmsg) {
                if (errno.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(CheckWorkActivity.this, LoginActivity.class, null, true);
                } else {
                    showToast(errmsg);
                }
            }
        });
        task.execute();
    }
}
