/*
 * Static text checks: blank detection that trims whitespace, and a character-set test for scanned
 * SKU codes.
 */
package lorbedex.shoes.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null, "" 或只有空白都算空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 扫到的商品 sku 编码: 只由字母、数字和 '-' 组成
     */
    public static boolean isValidSku(String text) {
        // The + needs at least one character, so empty text fails, and there is no trimming, so
        // surrounding spaces fail too.
        return text != null && text.matches("[A-Za-z0-9-]+");
    }
}
