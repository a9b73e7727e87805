/*
 * Reads screen size in pixels from the context's display metrics and converts dp to px.
 */
package lorbedex.shoes.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class ScreenUtils {

    /**
     * 屏幕宽度, px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度, px
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px, 四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.625 is 26.25,
        // plus 0.5 gives 26.75, stored as 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
