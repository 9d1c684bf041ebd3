/*
 * An empty marker interface that carries the AnalyticsModel annotation and declares no members.
 */
package com.evnozo.yuejian.login.loginHelper;

import annotation.AnalyticsModel;

@AnalyticsModel
public interface LoginData {
}
