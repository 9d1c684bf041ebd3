package com.evnozo.yuejian.login.loginHelper;

import analytics.AnalyticsModel;

@AnalyticsModel
public interface LoginData {
}
