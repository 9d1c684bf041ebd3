/*
 * Offers stateless formatting helpers for distances given in meters and for decimal values,
 * reached through the INSTANCE singleton. Each call builds its own formatter.
 */
package com.synonor.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 运动工具类
 */
public final class SportUtils {

    private SportUtils() {

    }

    public static final SportUtils INSTANCE = new SportUtils();

    /**
     * 保留2位小数
     */
    public final String getKMLength(double length) {
        // The "#0.00" pattern always keeps one integer digit and two decimals: 1500 meters gives
        // "1.50", and 800 gives "0.80".
        DecimalFormat fmt = new DecimalFormat("#0.00");
        fmt.setRoundingMode(RoundingMode.HALF_UP);
        return fmt.format(length / 1000);
    }

    /**
     * 保留4位小数，无零补位
     */
    public final String formatFourDecimalPlacesNoZero(double value) {
        // Drops trailing zeros: 2.5 gives "2.5" and 3.0 gives "3".
        DecimalFormat fmt = new DecimalFormat("#.####");
        fmt.setRoundingMode(RoundingMode.HALF_UP);
        return fmt.format(value);
    }

    /**
     * 获取X公里
     */
    public final String getLengthMarathonKM(double length) {
        // Exact double equality, so only 21097.5 or 42195 exactly get the marathon labels. Other
        // values, such as 5000, give "5.0KM".
        if (length == 21097.5) {
            return "半马";
        } else if (length == 42195) {
            return "全马";
        }
        return (length / 1000) + "KM";
    }
}
