/*
 * Overlay that shows either a progress area or an error area with a message and reload button, or
 * hides itself for content. showLoading and showError switch the inner areas and make the whole
 * view visible; showContent only hides the outer view.
 */
package lorbedex.shoes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lorbedex.shoes.R;

/**
 * 数据加载状态: 加载中 / 加载失败(可重新加载); 显示内容时自身隐藏
 */
public class DataLoadingLayout extends FrameLayout {

    private View progressLayout;
    private View errorLayout;
    private TextView errorText;

    public DataLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.data_loading_layout_view, this, true);
        progressLayout = findViewById(R.id.data_loading_progress_layout);
        errorLayout = findViewById(R.id.data_loading_error_layout);
        errorText = (TextView) findViewById(R.id.data_loading_error_text);
        // Starts hidden, so the screen shows its content until a load begins.
        showContent();
    }

    public void showLoading() {
        progressLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void showContent() {
        // Inner areas keep their last state; the next showLoading or showError sets them again.
        setVisibility(GONE);
    }

    public void showError(String message) {
        errorText.setText(message);
        progressLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * 加载失败时"重新加载"按钮的点击事件
     */
    public void setOnReloadClickListener(OnClickListener listener) {
        // The reload button is part of the inflated error area and is looked up on each call.
        findViewById(R.id.data_loading_reload).setOnClickListener(listener);
    }
}
