/*
 * Lists the three ways active consult history can be opened, tagged @AnalyticsModel, with a cached
 * EnumEntries list of its constants.
 */
package com.evnozo.yuejian.consult.continuity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import annotation.AnalyticsModel;

@AnalyticsModel
public enum ActiveConsultHistoryOpenMode {
    RECOVERY,
    READ_ONLY,
    LEGACY_DETAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
