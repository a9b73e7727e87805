/*
 * Spells an int in Chinese numerals by splitting it into 亿, 万 and four-digit groups. convert
 * handles the groups recursively, rest inserts a 零 when a group's leading digits are zero, and
 * toChinese adds the sign and trims the leading 一 of 一十.
 */
package lorbedex.shoes.utils;

/**
 * 阿拉伯数字转中文数字, 如 1 -> 一, 12 -> 十二, 105 -> 一百零五
 */
public class ChineseNumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String toChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + toChinese(-number);
        }
        // Also applies to larger values: 100000 converts to 一十万 and is returned as 十万.
        String text = convert(number);
        // 10~19 读作 "十几" 而不是 "一十几"
        return text.startsWith("一十") ? text.substring(1) : text;
    }

    /** number > 0 */
    private static String convert(int number) {
        if (number >= 100000000) {
            return convert(number / 100000000) + "亿" + rest(number % 100000000, 10000000);
        }
        if (number >= 10000) {
            return convert(number / 10000) + "万" + rest(number % 10000, 1000);
        }
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        // Walks from thousands down to units. Zeros write nothing but set zero once something
        // precedes them, so 105 gives 一百零五 and 1000 gives 一千 with no trailing 零.
        for (int unit = 3, pow = 1000; unit >= 0; unit--, pow /= 10) {
            int digit = number / pow % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[unit]);
            }
        }
        return sb.toString();
    }

    /** 高位之后的余数; 不满一整段时前面补 "零" */
    private static String rest(int number, int fullFrom) {
        if (number == 0) {
            return "";
        }
        // fullFrom is the lowest number that fills the whole group: rest(5, 1000) after 万 gives
        // 零五, so 10005 is 一万零五, while 12000 gives 一万二千.
        return (number < fullFrom ? DIGITS[0] : "") + convert(number);
    }
}
