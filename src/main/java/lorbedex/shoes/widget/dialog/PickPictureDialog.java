/*
 * Shows a bottom, full-width chooser with a camera option and an album option, and reports the
 * choice to a listener. The caller's sourceType is stored untouched and handed back with either
 * callback, so one listener can serve several requests. onCreate inflates, binds and sizes the
 * panel. The close icon dismisses, while the option taps only call the listener.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.utils.ScreenUtils;

public class PickPictureDialog extends Dialog {

    /**
     * This dialog never reads it except to pass it back unchanged.
     */
    private int sourceType;

    private OnPictureSourceListener listener;

    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    @Bind(R.id.image_close)
    ImageView imageClose;
    @Bind(R.id.txt_dianzhang)
    TextView txtDianzhang;
    @Bind(R.id.layout_paizhao)
    LinearLayout layoutPaizhao;
    @Bind(R.id.layout_xiangce)
    LinearLayout layoutXiangce;

    public interface OnPictureSourceListener {
        void onCameraChosen(int sourceType);

        void onAlbumChosen(int sourceType);
    }

    public PickPictureDialog(Context context, int sourceType, OnPictureSourceListener listener) {
        super(context, R.style.base_keyboard);
        this.sourceType = sourceType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_picture);
        // This must come after setContentView; setupLayout reads layoutAll, which is null until
        // binding runs.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupLayout();
    }

    protected void setupLayout() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Full screen width with wrapped height; together with the bottom gravity below, the panel
        // sits across the lower edge of the screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutAll.setLayoutParams(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.layout_paizhao, R.id.layout_xiangce})
    public void onViewClicked(View view) {
        // The clicked view's id picks the callback, and the dialog does not dismiss itself here.
        switch (view.getId()) {
            case R.id.layout_paizhao:
                listener.onCameraChosen(sourceType);
                break;
            case R.id.layout_xiangce:
                listener.onAlbumChosen(sourceType);
                break;
            default:
                break;
        }

    }

}
