/*
 * Builds an AlertDialog, shows it at once, then replaces its window content with a custom layout
 * and keeps references to the views inside it. The setters fill in and reveal the title, message
 * and buttons on a dialog that is already showing. The negative button closes the dialog until
 * setNegativeButton gives it a different listener. The back key does not cancel the dialog unless
 * setCancelable(true) is called. dismiss casts the context to Activity.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import lorbedex.shoes.R;

/**
 * 创建自定义的Alert Dialog以满足需求
 */
public class CustomAlertDialog {
    private Context context;
    private AlertDialog dialog;
    private TextView titleView, messageView, subMessageView;
    private Button positiveButton, negativeButton, longButton;
    private View dividerLine;
    private ImageView imageView;

    public CustomAlertDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced. Showing runs the dialog's own
        // setup, and that setup sets the window content, so replacing the content afterwards keeps
        // the custom layout.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.widget_dialog_custom);
        // A transparent window background means only the custom layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //控件实例化
        titleView = (TextView) window.findViewById(R.id.txt_dialog_title);
        messageView = (TextView) window.findViewById(R.id.txt_dialog_message);
        subMessageView = (TextView) window.findViewById(R.id.txt_dialog_message_sub);
        positiveButton = (Button) window.findViewById(R.id.btn_dialog_positive);
        negativeButton = (Button) window.findViewById(R.id.btn_dialog_negative);
        longButton = (Button) window.findViewById(R.id.btn_dialog_long);
        dividerLine = window.findViewById(R.id.v_line);
        imageView = (ImageView) window.findViewById(R.id.iv_img);

        // The back key does not close the dialog by default; setCancelable can change this.
        dialog.setCancelable(false);

        //设置默认的对话框，点击后关闭对话框

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 是否可用过BACK键关闭对话框
     */
    public void setCancelable(boolean is) {
        dialog.setCancelable(is);
    }

    /**
     * 设置点击外侧是否关闭对话框
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置对话框的文字内容
     */

    public void setMessage(String msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    /**
     * 设置确定按钮
     */
    public void setPositiveButton(int name, View.OnClickListener onClickListener) {
        positiveButton.setText(name);
        positiveButton.setOnClickListener(onClickListener);
        // The divider becomes visible together with the positive button. The negative button is
        // switched to the bottom-left background once a positive button exists.
        dividerLine.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);

        negativeButton.setBackgroundResource(R.drawable.bg_btn_negative_bottom_left);
    }


    /**
     * 设置取消按钮
     */
    public void setNegativeButton(int name, int textColor, View.OnClickListener onClickListener) {
        // textColor is a color resource id. The new listener replaces the default
        // dismiss, so it must close the dialog itself if needed. longButton is hidden.
        negativeButton.setText(name);
        negativeButton.setTextColor(context.getResources().getColor(textColor));
        negativeButton.setOnClickListener(onClickListener);
        negativeButton.setVisibility(View.VISIBLE);
        longButton.setVisibility(View.GONE);
    }

    public void dismiss() {
        // The context must be an Activity, or this cast throws ClassCastException. Dismissing is
        // skipped while that activity is finishing.
        if (dialog != null && !((Activity) context).isFinishing()) {
            //关闭dialog
            dialog.dismiss();
        }
    }

    public void show() {
        // The constructor already shows the dialog, so this only shows it again after dismiss. The
        // isShowing check makes repeated calls do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
