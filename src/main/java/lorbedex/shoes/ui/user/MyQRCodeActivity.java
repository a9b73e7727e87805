/*
 * Shows the signed-in user's QR code screen. After binding the layout, it fills the name, shop
 * address and avatar from the application's current user, then draws a QR code whose text is a
 * shop link ending in the user's sales number. The action bar's left button closes the screen, and
 * its right button returns to MainActivity.
 */
package lorbedex.shoes.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.QrCodeUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;

public class MyQRCodeActivity extends BaseActivity {
    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.my_image)
    ImageView myImage;
    @Bind(R.id.header_image)
    ImageView header_image;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_address)
    TextView user_address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        // Binding must follow setContentView because the binder searches the content just set;
        // every bound field used below is null until this call.
        ButterKnife.bind(this);
        mActionBar.setActionBarTitle("我的二维码");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyQRCodeActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in
                // the task, so this screen and any screens opened after MainActivity are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        User user = MApplication.getInstance().getCurrentUser();
        user_name.setText(user.getSalesName());
        user_address.setText(user.getShopAddress());
        ImageLoader.getInstance(this).displayImage(user.getImgUrl(), header_image, ImageLoader.DEFAULT_OPTIONS);
        int screenWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 40.0F);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        String url = "http://shop.example/?#/?salesNo=" + user.getSalesNo();
        // The bitmap is always 220 by 220 pixels whatever the screen size; only the sales number
        // appended to the link changes its content.
        myImage.setImageBitmap(QrCodeUtils.createQrCode(url, 220, 220));
    }
}
