/*
 * Declares a per-user store that reads, writes and removes a
 * GuideAnalytics.GuideProgressCycleState keyed by user id.
 */
package com.evnozo.yuejian.analytics;

public interface GuideProgressCycleStore {

    GuideAnalytics.GuideProgressCycleState getCycleState(String userId);

    void putCycleState(String userId, GuideAnalytics.GuideProgressCycleState state);

    void remove(String userId);
}
