/*
 * Shows a bottom-anchored dialog listing four store roles, marks the role passed in, and reports a
 * tapped role to the caller before closing. The constructor stores the current role and the
 * listener, and onCreate inflates the layout, binds the views, widens the panel and shows the
 * marker. A tap on a row goes through onViewClicked(View), which passes that row's role string to
 * the listener and then dismisses. The role strings in refreshRoleImage and onViewClicked are the
 * same literals, so a value received from onPick and passed back in as position marks the same
 * row.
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

/**
 * 选择岗位
 */

public class PickGangWeiDialog extends Dialog {

    @Bind(R.id.txt_dianzhang)
    TextView txtDianzhang;
    @Bind(R.id.image_dianzhang)
    ImageView imageDianzhang;
    @Bind(R.id.txt_dianzhu)
    TextView txtDianzhu;
    @Bind(R.id.image_dianzhu)
    ImageView imageDianzhu;
    @Bind(R.id.txt_daogou)
    TextView txtDaogou;
    @Bind(R.id.image_daogou)
    ImageView imageDaogou;
    @Bind(R.id.txt_xxdaogou)
    TextView txtXxdaogou;
    @Bind(R.id.image_xxdaogou)
    ImageView imageXxdaogou;
    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    @Bind(R.id.layout_dianzhang)
    LinearLayout layoutDianzhang;
    @Bind(R.id.layout_dianzhu)
    LinearLayout layoutDianzhu;
    @Bind(R.id.layout_daogou)
    LinearLayout layoutDaogou;
    @Bind(R.id.layout_xxdaogou)
    LinearLayout layoutXxdaogou;
    @Bind(R.id.image_close)
    ImageView imageClose;
    /**
     * Called on every row tap with no null check, so it must be non-null.
     */
    private OnPickListener pickListener;
    /**
     * Matched exactly against the four role strings; any other value, including null, leaves every
     * marker hidden.
     */
    private String position;

    public PickGangWeiDialog(Context context, String position, OnPickListener pickListener) {
        super(context, R.style.base_keyboard);
        this.position = position;
        this.pickListener = pickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_gangwei);
        // Must follow setContentView because the binder looks the views up in the content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Uses layoutAll, so it has to run after bind.
        adjustLayoutWidth();
        refreshRoleImage();
    }

    /**
     * Hides all four markers first so that at most one is visible, then shows the one whose role
     * equals position.
     */
    public void refreshRoleImage() {
        imageDianzhang.setVisibility(View.GONE);
        imageDianzhu.setVisibility(View.GONE);
        imageDaogou.setVisibility(View.GONE);
        imageXxdaogou.setVisibility(View.GONE);
        if ("店长".equals(position)) {
            imageDianzhang.setVisibility(View.VISIBLE);
        } else if ("店助".equals(position)) {
            imageDianzhu.setVisibility(View.VISIBLE);
        } else if ("导购".equals(position)) {
            imageDaogou.setVisibility(View.VISIBLE);
        } else if ("实习导购".equals(position)) {
            imageXxdaogou.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 布局宽度设为屏幕宽度，并将窗口置于底部
     */
    protected void adjustLayoutWidth() {
        int width = ScreenUtils.getScreenWidth(getContext());
        // Replaces layoutAll's params with the full screen width and a height that wraps its
        // content.
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(width, FrameLayout.
                LayoutParams
                .WRAP_CONTENT);
        layoutAll.setLayoutParams(ll);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Bound to the close icon only, which is also handled by the overload below.
     */
    @OnClick(R.id.image_close)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnPickListener {
        void onPick(String role);
    }

    @OnClick({R.id.layout_dianzhang, R.id.layout_dianzhu, R.id.layout_daogou, R.id.layout_xxdaogou, R.id.image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_dianzhang:
                // The listener runs before dismiss, so it sees the choice while the dialog is
                // still showing.
                pickListener.onPick("店长");
                dismiss();
                break;
            case R.id.layout_dianzhu:
                pickListener.onPick("店助");
                dismiss();
                break;
            case R.id.layout_daogou:
                pickListener.onPick("导购");
                dismiss();
                break;
            case R.id.layout_xxdaogou:
                pickListener.onPick("实习导购");
                dismiss();
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }
}
