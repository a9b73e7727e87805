/*
 * Flags text that holds emoji by scanning its UTF-16 chars one at a time against surrogate code
 * units and a fixed set of Basic Multilingual Plane emoji ranges.
 */
package lorbedex.shoes.utils;

/**
 * 表情符号检测
 */
public class EmojiUtils {

    /**
     * 含有表情 (辅助平面字符即代理对, 或基本平面里的常用表情区段) 时为 true
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any surrogate half counts, so every character outside the Basic Multilingual Plane
            // returns true, emoji or not; null and empty text return false.
            if (Character.isSurrogate(c) || isEmojiChar(c)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiChar(char c) {
        return (c >= 0x2600 && c <= 0x27BF)                 // 杂项符号、装饰符号 ☀ ✂ ❤
                || (c >= 0x2194 && c <= 0x2199) || c == 0x21A9 || c == 0x21AA // 箭头 ↔ ↩
                || c == 0x231A || c == 0x231B || c == 0x2328 || c == 0x23CF   // ⌚ ⌛ ⌨ ⏏
                || (c >= 0x23E9 && c <= 0x23F3) || (c >= 0x23F8 && c <= 0x23FA) // ⏩ ⏰ ⏸
                || c == 0x25AA || c == 0x25AB || c == 0x25B6 || c == 0x25C0   // ▪ ▫ ▶ ◀
                || (c >= 0x25FB && c <= 0x25FE)                               // ◻ ◼
                || (c >= 0x2B05 && c <= 0x2B07) || c == 0x2B1B || c == 0x2B1C // ⬅ ⬛
                || c == 0x2B50 || c == 0x2B55                                 // ⭐ ⭕
                || c == 0x3030 || c == 0x303D || c == 0x3297 || c == 0x3299   // 〰 〽 ㊗ ㊙
                || c == 0x203C || c == 0x2049 || c == 0x2122 || c == 0x2139   // ‼ ⁉ ™ ℹ
                || c == 0x00A9 || c == 0x00AE                                 // © ®
                || c == 0x20E3                                                // 键帽组合符
                || (c >= 0xFE00 && c <= 0xFE0F);                              // 变体选择符
    }
}
