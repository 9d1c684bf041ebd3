/*
 * Lists the three states of active consult history, tagged @AnalyticsModel, and exposes them
 * through a cached EnumEntries list.
 */
package com.evnozo.yuejian.consult.continuity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import annotation.AnalyticsModel;

@AnalyticsModel
public enum ActiveConsultHistoryState {
    REMAINING,
    RENEW,
    EXPIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
