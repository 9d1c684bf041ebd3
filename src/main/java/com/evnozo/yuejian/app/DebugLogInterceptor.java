/*
 * Log adapter built from the given logger configuration that reports every message as not
 * loggable, so nothing is printed.
 */
package com.evnozo.yuejian.app;

import logger.FormatLogAdapter;
import logger.LoggerConfig;

public final class DebugLogInterceptor extends FormatLogAdapter {

    public DebugLogInterceptor(LoggerConfig loggerConfig) {
        super(loggerConfig);
    }

    // 屏蔽所有日志输出
    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
