package util;

import app.common.util.DateFormatUtils;

import org.joda.time.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {

    /**
     * 是否同一天
     *
     * @param day1 日期1
     * @param day2 日期2
     * @return 是否同一天
     */
    public static boolean isSameDay(DateTime day1, DateTime day2) {
        // Comparing yyyyMMdd strings ignores time of day. A null argument throws here.
        String ds1 = day1.toString("yyyyMMdd");
        String ds2 = day2.toString("yyyyMMdd");
        return ds1.equals(ds2);
    }

    /**
     * 是否为今天
     *
     * @param dateTime 需要比较的时间
     * @return 是否为今天
     */
    public static boolean isToday(DateTime dateTime) {
        // Null counts as not today.
        return dateTime != null && DateUtils.isSameDay(dateTime, new DateTime());
    }

    public static String format(long millis, String pattern) {
        return DateFormatUtils.format(millis, pattern);
    }

    public static String format(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }

    /** Now, in the given pattern. */
    public static String format(String pattern) {
        return DateFormatUtils.format(pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return DateFormatUtils.format(millis, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return DateFormatUtils.format(millis, pattern);
    }

    /** A time in seconds, given as text, in the pattern; text that is no number gives "". */
    public static String formatTime(String seconds, String pattern) {
        try {
            return DateFormatUtils.format(Long.parseLong(seconds.trim()) * 1000L, pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** A time in seconds, given as text, as the time of day (HH:mm). */
    public static String formatSecond(String seconds) {
        return DateFormatUtils.formatTime(seconds);
    }

    public static String formatNow(String pattern) {
        return DateFormatUtils.format(pattern);
    }

    public static String getNowString(String pattern) {
        return DateFormatUtils.format(pattern);
    }

    public static Date getNowDate() {
        return new Date();
    }

    /** Today as yyyy-MM-dd. */
    public static String today() {
        return DateFormatUtils.format("yyyy-MM-dd");
    }

    public static String currentTime() {
        return DateFormatUtils.currentTime();
    }

    public static long timeStamp() {
        return System.currentTimeMillis();
    }

    public static Date parse(String text) {
        return DateFormatUtils.parse(text);
    }

    public static Date parse(String text, String pattern) {
        return DateFormatUtils.parse(text, pattern);
    }

    public static Date parseDate(String text, String pattern) {
        return DateFormatUtils.parse(text, pattern);
    }

    /** ISO 8601 with the zone offset, such as 2024-05-01T08:30:00+08:00; null gives null. */
    public static String toIsoString(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
    }

    public static String getAvatarResName(String sex, int month, int day) {
        return DateFormatUtils.getAvatarName(sex, month, day);
    }
}
