/*
 * Immutable value holding a lunar month, a leap-month flag, a day and a cycle year. Its name
 * getters pass these fields to the shared LunarCalendar instance for their text. equals and
 * hashCode both use all four fields in the same order, so equal values hash alike and work as map
 * or set keys.
 */
package almanac;

public final class LunarDay {
    public final int month;
    public final boolean leap;
    public final int day;
    public final int cycleYear;
    
    public LunarDay(int month, boolean leap, int day, int cycleYear) {
        super();
        this.month = month;
        this.leap = leap;
        this.day = day;
        this.cycleYear = cycleYear;
    }
    
    public final int getMonth() {
        return month;
    }
    
    public final boolean isLeap() {
        return leap;
    }
    
    public final int getDay() {
        return day;
    }
    
    public final String getMonthName() {
        return LunarCalendar.INSTANCE.monthName(month, leap);
    }
    
    public final String getDayName() {
        return LunarCalendar.INSTANCE.dayName(day);
    }
    
    public final String getFullName() {
        // The month name is directly followed by the day name, with no separator between them.
        return getMonthName() + getDayName();
    }
    
    // 无有效年份时返回空字符串
    public final String getCycleYearName() {
        return cycleYear <= 0 ? "" : LunarCalendar.INSTANCE.yearGanZhi(cycleYear);
    }
    
    @Override
    public int hashCode() {
        int result;
        // Fields are folded with multiplier 31 in declaration order; e.g. month 1, leap false
        // (1237), day 1, cycleYear 0 gives ((1*31+1237)*31+1)*31+0 = 1218579.
        result = Integer.valueOf(month).hashCode();
        result = result * 31 + Boolean.valueOf(leap).hashCode();
        result = result * 31 + Integer.valueOf(day).hashCode();
        result = result * 31 + Integer.valueOf(cycleYear).hashCode();
        return result;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LunarDay)) {
            return false;
        }
        final LunarDay that = (LunarDay) other;
        // Fields are checked in the same order as in hashCode, and the first mismatch returns
        // false.
        return (this.month != that.month) ? false :
                (this.leap != that.leap) ? false :
                        (this.day != that.day) ? false :
                                (this.cycleYear != that.cycleYear) ? false : true;
    }
    
    @Override
    public String toString() {
        return "LunarDay(month=" + month + ", leap=" + leap + ", day=" + day + ", cycleYear=" + cycleYear + ")";
    }
    
}
