/*
 * Title bar that inflates its views into this vertical LinearLayout and exposes setters for the
 * title and two image buttons. Each button setter stores a click listener and makes that button
 * visible, and the embedded DataLoadingLayout is handed out so screens can show loading or error
 * states under the bar.
 */
package lorbedex.shoes.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorbedex.shoes.R;
import lorbedex.shoes.widget.DataLoadingLayout;

/**
 * 通用标题栏: 左侧返回按钮, 标题, 右侧按钮; 下方带一个数据加载状态条
 */
public class CommonActionBar extends LinearLayout {

    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private TextView titleView;
    private DataLoadingLayout dataLoadingLayout;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so the inflated bar row and loading layout stack top to bottom.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.common_action_bar_view, this, true);
        leftBtn = (ImageButton) findViewById(R.id.common_action_bar_left);
        rightBtn = (ImageButton) findViewById(R.id.common_action_bar_right);
        titleView = (TextView) findViewById(R.id.common_action_bar_title);
        // The loading layout starts hidden, as its own constructor calls showContent.
        dataLoadingLayout = (DataLoadingLayout) findViewById(R.id.common_action_bar_loading);
    }

    /**
     * 首页样式: 标题为应用名, 左右按钮不显示(未设置点击事件的按钮本就隐藏)
     */
    public void init() {
        // Sets only the title to the app name; button visibility is left as the layout defines it.
        setActionBarTitle(getResources().getString(R.string.app_name));
    }

    public void setActionBarTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 显示左侧(返回)按钮并设置点击事件
     */
    public void setLeftImgBtn(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
        // Visibility is set only here, so a button stays as inflated until a listener is given.
        leftBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右侧(首页)按钮并设置点击事件
     */
    public void setRightImgBtn(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
        rightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Screens drive the overlay through this, e.g. showLoading before a request and showContent
     * after.
     */
    public DataLoadingLayout getDataLoadingLayout() {
        return dataLoadingLayout;
    }
}
