/*
 * Shows a bottom, full-width picker with two sex options, marks the current one and reports the
 * tapped one. The constructor keeps the starting value. onCreate inflates, binds, sizes the panel,
 * and then calls updateSexImages so the indicator matches that value. Tapping an option sends its
 * literal to the listener and dismisses; the close icon only dismisses.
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

public class PickSexDialog extends Dialog {

    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    @Bind(R.id.image_close)
    ImageView imageClose;
    @Bind(R.id.txt_dianzhang)
    TextView txtDianzhang;
    @Bind(R.id.image_man)
    ImageView imageMan;
    @Bind(R.id.layout_man)
    LinearLayout layoutMan;
    @Bind(R.id.image_woman)
    ImageView imageWoman;
    @Bind(R.id.layout_woman)
    LinearLayout layoutWoman;

    private Context context;
    /**
     * Set only by the constructor, and compared in updateSexImages against the same two literals
     * the click handler sends.
     */
    private String sex;

    private OnSexSelectedListener listener;

    public interface OnSexSelectedListener {
        void onSexSelected(String sex);
    }

    public PickSexDialog(Context context, String sex, OnSexSelectedListener listener) {
        super(context, R.style.base_keyboard);
        this.context = context;
        this.sex = sex;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_sex);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupLayout();
        // This must run after ButterKnife.bind because it touches imageMan and imageWoman.
        updateSexImages();
    }

    public void updateSexImages() {
        // Both indicators are hidden first so at most one is shown. A null or unmatched sex leaves
        // both hidden, and calling equals on the literal avoids a null dereference.
        imageMan.setVisibility(View.GONE);
        imageWoman.setVisibility(View.GONE);
        if ("男".equals(sex)) {
            imageMan.setVisibility(View.VISIBLE);
        } else if ("女".equals(sex)) {
            imageWoman.setVisibility(View.VISIBLE);
        }
    }

    protected void setupLayout() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutAll.setLayoutParams(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.layout_man, R.id.layout_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_man:
                // This literal matches the one updateSexImages checks for imageMan, so passing it
                // back as sex to a new dialog marks the same option.
                listener.onSexSelected("男");
                dismiss();
                break;
            case R.id.layout_woman:
                listener.onSexSelected("女");
                dismiss();
                break;
            default:
                break;
        }

    }
}
