/*
 * Lets the user pick a check-in spot by tapping a map. The tap sets a marker and fills an editable
 * text field with the coordinates, then with a street address once a background reverse-geocode
 * lookup returns. Confirming returns whatever the field holds, trimmed, as the "Address" extra
 * with RESULT_OK; an empty field is refused with a toast. Each activity lifecycle call is
 * forwarded to the map view, as the AMap MapView requires.
 */
package lorbedex.shoes.ui.checkWork;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 选择打卡位置: 在地图上点一处 (地址自动填入, 可修改), 确定后返回 extra "Address" (地址文字)。
 */
public class ChooseNewPositionActivity extends BaseActivity {

    private MapView mapView;
    private AMap aMap;
    private Marker marker;
    /**
     * The most recently tapped point; lookups compare against it by reference, so only the latest
     * tap may fill the address.
     */
    private LatLng chosen;
    private EditText editAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_new_position);
        CommonActionBar actionBar = (CommonActionBar) findViewById(R.id.m_action_bar);
        actionBar.setActionBarTitle("选择位置");
        actionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editAddress = (EditText) findViewById(R.id.edit_address);
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text may be coordinates, a looked-up address or whatever the user typed over
                // them.
                String address = editAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToast("请在地图上选择位置");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("Address", address);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // 从门店所在处开始
        User user = MApplication.getInstance().getCurrentUser();
        if (user != null) {
            // Starts at zoom 16 on the current user's stored coordinates; with no user the map
            // keeps its default view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(user.getLatitude(), user.getLongitude()), 16));
        }
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                choosePosition(latLng);
            }
        });
    }

    private void choosePosition(final LatLng latLng) {
        chosen = latLng;
        // One marker is reused for every tap and only moved after the first one.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            marker.setPosition(latLng);
        }
        // Locale.US keeps a dot as the decimal separator; for example 31.2304161 rounds to
        // 31.230416, giving text like 31.230416,121.473701 until an address arrives.
        editAddress.setText(String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude));
        // 地址查询要联网, 在后台做; 查到时替换坐标
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one match, with address text in the Chinese locale.
                    List<Address> list = new Geocoder(ChooseNewPositionActivity.this, Locale.CHINA)
                            .getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        final String text = toText(list.get(0));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If the user tapped again meanwhile, chosen holds a newer LatLng
                                // and this stale result is dropped: tap A, then tap B, and if A's
                                // answer arrives last the field keeps B's text.
                                if (latLng == chosen && !TextUtils.isEmpty(text)) {
                                    editAddress.setText(text);
                                }
                            }
                        });
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // 查不到时保留坐标
                }
            }
        }).start();
    }

    private static String toText(Address address) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            sb.append(address.getAddressLine(i));
        }
        return sb.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each MapView lifecycle call mirrors the activity's own, so the map renders, pauses,
        // saves and frees itself in step with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
