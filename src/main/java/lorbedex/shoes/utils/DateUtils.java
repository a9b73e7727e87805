/*
 * Formats, parses and re-formats date strings with SimpleDateFormat in the Chinese locale, and
 * names the current weekday from WEEK. Every call builds its own formatter, so no formatter is
 * shared between threads.
 */
package lorbedex.shoes.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化、解析与格式转换
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        return format(date, DATE_TIME);
    }

    /**
     * 解析 yyyy-MM-dd, 解析不了时为 null
     */
    public static Date parseDate(String text) {
        try {
            // parse reads from the start of the text and may ignore anything after a valid date,
            // so "2018-05-12abc" still parses.
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把 fromPattern 格式的日期文本转为 toPattern 格式, 如 ("19900512000000", "yyyyMMddHHmmss",
     * "yyyy-MM-dd") -> "1990-05-12"; 文本不合 fromPattern 时原样返回
     */
    public static String convertFormat(String text, String fromPattern, String toPattern) {
        if (text == null) {
            return null;
        }
        try {
            // The text is parsed into a Date and formatted back out, so fields absent from
            // fromPattern take defaults; for example, a date-only input shown with HH:mm gives
            // 00:00.
            return format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(text), toPattern);
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * 当前日期时间, yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * 当前日期, 如 2018年05月12日
     */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy年MM月dd日");
    }

    /**
     * 今天星期几, 如 星期六
     */
    public static String getCurrentWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK,
        // which starts with 星期日.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前时间, HH:mm
     */
    public static String getCurrentTime() {
        return format(new Date(), "HH:mm");
    }
}
