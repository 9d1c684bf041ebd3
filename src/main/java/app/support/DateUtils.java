package app.support;

import datetime.DateTime;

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
        String ds1 = day1.format("yyyyMMdd");
        String ds2 = day2.format("yyyyMMdd");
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
}
