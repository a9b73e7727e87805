/*
 * Static helpers for price text, phone checks and click throttling; the throttle keeps one static
 * timestamp shared by all callers, so an accepted click anywhere blocks clicks everywhere for 500
 * ms.
 */
package lorbedex.shoes.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化、手机号校验与防连点
 */
public class PriceUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Time of the last accepted click; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * 保留两位小数 (四舍五入); withSymbol 为 true 时前加 "¥"。price 可为数字或数字文本, null 或空文本按 0,
     * 不是数字的文本原样返回
     */
    public static String formatPrice(Object price, boolean withSymbol) {
        String text = price == null ? "" : price.toString().trim();
        BigDecimal value;
        try {
            value = text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return text;
        }
        // Example: "12.345" becomes "12.35" and "7" becomes "7.00"; toPlainString keeps plain
        // digits.
        String formatted = value.setScale(2, RoundingMode.HALF_UP).toPlainString();
        return withSymbol ? "¥" + formatted : formatted;
    }

    /**
     * 大陆手机号: 1 开头, 第二位 3-9, 共 11 位
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.trim().matches("1[3-9]\\d{9}");
    }

    /**
     * 距上次 (未被拦下的) 点击不足 500 毫秒时为 true
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave the timestamp unchanged, so steady tapping still gets one click
        // through every 500 ms.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
