/*
 * Lists the seven stages of a consult dialogue, from the first typing through follow-ups and
 * errors to expiry, tagged @AnalyticsModel and exposed through cached EnumEntries.
 */
package com.evnozo.yuejian.consult.dialogue;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import annotation.AnalyticsModel;

@AnalyticsModel
public enum ConsultDialogueStage {
    FIRST_TYPING,
    FIRST_WAIT_CONTINUE,
    INTERACTIVE_IDLE,
    FOLLOWUP_REQUESTING,
    FOLLOWUP_TYPING,
    FOLLOWUP_ERROR,
    EXPIRED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
