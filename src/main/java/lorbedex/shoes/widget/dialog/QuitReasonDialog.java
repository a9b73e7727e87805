/*
 * A full-width dialog at the bottom of the screen listing five fixed reasons. It receives the
 * currently selected reason when constructed and shows a check icon only beside the row that
 * matches it. Tapping a row dismisses the dialog and reports that row's reason string to the
 * listener; the close icon dismisses without reporting. The strings compared in updateReasonIcons
 * must match exactly the ones sent in onViewClicked(View), or a chosen reason will not be marked
 * the next time.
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

public class QuitReasonDialog extends Dialog {

    @Bind(R.id.image_close)
    ImageView imageClose;
    @Bind(R.id.txt_dianzhang)
    TextView txtDianzhang;
    @Bind(R.id.image_first)
    ImageView imageFirst;
    @Bind(R.id.layout_first)
    LinearLayout layoutFirst;
    @Bind(R.id.image_second)
    ImageView imageSecond;
    @Bind(R.id.layout_second)
    LinearLayout layoutSecond;
    @Bind(R.id.image_third)
    ImageView imageThird;
    @Bind(R.id.layout_third)
    LinearLayout layoutThird;
    @Bind(R.id.image_four)
    ImageView imageFour;
    @Bind(R.id.layout_four)
    LinearLayout layoutFour;
    @Bind(R.id.image_five)
    ImageView imageFive;
    @Bind(R.id.layout_five)
    LinearLayout layoutFive;
    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    private String selectedReason;
    private OnReasonSelectListener listener;

    public QuitReasonDialog(Context context, String selectedReason, OnReasonSelectListener listener) {
        super(context, R.style.base_keyboard);
        // May be null. Null or any text other than the five reasons matches no row, so every icon
        // stays hidden.
        this.selectedReason = selectedReason;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_quit_reason);
        // Binding has to follow setContentView so the ids resolve.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        adjustWindowLayout();

        updateReasonIcons();
    }

    /**
     * Hides all five icons first, then shows at most one by exact string match. Each constant is
     * on the left of equals, so a null selectedReason simply matches nothing.
     */
    public void updateReasonIcons() {
        imageFirst.setVisibility(View.GONE);
        imageSecond.setVisibility(View.GONE);
        imageThird.setVisibility(View.GONE);
        imageFour.setVisibility(View.GONE);
        imageFive.setVisibility(View.GONE);
        if("薪资不满意".equals(selectedReason)) {
            imageFirst.setVisibility(View.VISIBLE);
        } else if("工作量大".equals(selectedReason)) {
            imageSecond.setVisibility(View.VISIBLE);
        } else if("工作氛围不好".equals(selectedReason)) {
            imageThird.setVisibility(View.VISIBLE);
        } else if("合自身原因：结婚生子，自身不适等".equals(selectedReason)) {
            imageFour.setVisibility(View.VISIBLE);
        } else if("没有职业规划和上升通道".equals(selectedReason)) {
            imageFive.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the root layout to the full screen width and anchors the window to the bottom. The
     * params are FrameLayout.LayoutParams, so layoutAll's parent must be a FrameLayout.
     */
    protected void adjustWindowLayout() {
        int width = ScreenUtils
                .getScreenWidth(getContext());
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutAll.setLayoutParams(linearParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * A separate no-argument overload, so closing never reaches the reason switch below.
     */
    @OnClick(R.id.image_close)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick({R.id.layout_first, R.id.layout_second, R.id.layout_third, R.id.layout_four, R.id.layout_five})
    public void onViewClicked(View view) {
        // The dialog is dismissed before the listener is called, so the callback runs after the
        // dialog has started closing. listener must be non-null.
        dismiss();
        switch (view.getId()) {
            case R.id.layout_first:
                listener.onReasonSelected("薪资不满意");
                break;
            case R.id.layout_second:
                listener.onReasonSelected("工作量大");
                break;
            case R.id.layout_third:
                listener.onReasonSelected("工作氛围不好");
                break;
            case R.id.layout_four:
                listener.onReasonSelected("合自身原因：结婚生子，自身不适等");
                break;
            case R.id.layout_five:
                listener.onReasonSelected("没有职业规划和上升通道");
                break;
        }
    }

    public interface OnReasonSelectListener {
        void onReasonSelected(String reason);
    }
}
