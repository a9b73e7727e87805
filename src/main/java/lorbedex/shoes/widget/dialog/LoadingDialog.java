/*
 * A progress dialog with a custom style and layout that shows an optional tip message. A message
 * set before onCreate is kept in pendingMessage and applied once the views exist. After that,
 * setTipsMessage updates the text view directly and hides it when the message is empty.
 */
package lorbedex.shoes.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lorbedex.shoes.R;

/**
 * loading dialog
 */
public class LoadingDialog extends ProgressDialog {
    private TextView tipsView;
    private String pendingMessage;
    private Button rightButton;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_tips_loading);
        setCanceledOnTouchOutside(false);
        setInverseBackgroundForced(false);

        tipsView = (TextView) findViewById(R.id.tips_msg);
        rightButton = (Button)findViewById(R.id.btn_right);
        // Applies any message stored before creation. If none was set, pendingMessage is null and
        // the tip view is hidden.
        setTipsMessage(pendingMessage);
    }

    /**
     * sets tips message to be displayed in dialog
     */
    public void setTipsMessage(String msg) {
        // tipsView is null until onCreate runs, so the message is stored and the last call before
        // creation wins.
        if (tipsView == null) {
            pendingMessage = msg;
        }
        else if (TextUtils.isEmpty(msg)) {
            tipsView.setVisibility(View.GONE);
        }
        else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(msg);
        }
    }

}
