/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.evnozo.yuejian.caldelio.chart;

public abstract class CaldelioChartBase {
}
