package app.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates with SimpleDateFormat patterns, in the default time zone and locale.
 * Parsing text that does not match gives null.
 */
public final class DateFormatUtils {

    /** The pattern of full timestamps, which parse(text) and parseDate(text) read. */
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateFormatUtils() {}

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** Now, in the given pattern. */
    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String getNowString(String pattern) {
        return format(pattern);
    }

    public static String getNowTime(String pattern) {
        return format(pattern);
    }

    public static String today(String pattern) {
        return format(pattern);
    }

    public static String todayText(String pattern) {
        return format(pattern);
    }

    /** Now as a full timestamp (yyyy-MM-dd HH:mm:ss). */
    public static String currentTime() {
        return format(DATE_TIME);
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Midnight at the start of today, in milliseconds. */
    public static long getCurrentDateMillisecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A time in milliseconds as date and time (yyyy-MM-dd HH:mm). */
    public static String formatTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** A time in seconds, given as text, as the time of day (HH:mm); text that is no number gives "". */
    public static String formatTime(String seconds) {
        try {
            return format(Long.parseLong(seconds.trim()) * 1000L, "HH:mm");
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatDisplay(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static Date parse(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A full timestamp (yyyy-MM-dd HH:mm:ss); text after it, such as a weekday, is ignored. */
    public static Date parse(String text) {
        return parse(text, DATE_TIME);
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    /** The sun sign of a date given in the pattern, such as 白羊座; "" when the text does not parse. */
    public static String reformat(String text, String pattern) {
        Date date = parse(text, pattern);
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return SIGN_NAMES[signIndex(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))];
    }

    /**
     * The name of the default avatar drawable for a sex ("male" or "female") and a birthday:
     * the sex, then the sun sign in pinyin, such as female_baiyang.
     */
    public static String getAvatarName(String sex, int month, int day) {
        return sex + "_" + SIGN_PINYIN[signIndex(month, day)];
    }

    /** Sun signs from Aries (0) to Pisces (11). */
    private static final String[] SIGN_NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] SIGN_PINYIN = {"baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv",
            "tiancheng", "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};
    /** The first day of the sign that starts in each month, January to December. */
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Index into SIGN_NAMES for a month (1-12) and day. */
    private static int signIndex(int month, int day) {
        // The sign starting in March is Aries (0); the one starting in January is Aquarius (10).
        int startingInMonth = (month + 9) % 12;
        return day >= SIGN_START_DAY[month - 1] ? startingInMonth : (startingInMonth + 11) % 12;
    }
}
