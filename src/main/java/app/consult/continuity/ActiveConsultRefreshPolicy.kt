/*
 * Decides how an open consult history view reacts to a continuity change. createChangedEvent
 * builds an event for one conversation. resolveRefreshAction maps an event and the type of the
 * item currently shown to a remote reload, a local item update or nothing, using
 * isRecordTypeMatched as its type filter.
 */
package app.consult.continuity

import com.evnozo.yuejian.consult.continuity.ActiveConsultContinuityChangedEvent
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryRefreshAction

internal object ActiveConsultRefreshPolicy {

    fun createChangedEvent(conversationId: String): ActiveConsultContinuityChangedEvent {
        return ActiveConsultContinuityChangedEvent(
            conversationId = conversationId,
            remoteContentChanged = true,
            localSnapshotChanged = true
        )
    }

    fun resolveRefreshAction(
        event: ActiveConsultContinuityChangedEvent,
        currentItemType: Int?
    ): ActiveConsultHistoryRefreshAction {
        return when {
            // A remote change that fails the type match gives NONE even when localSnapshotChanged
            // is also set. Events from createChangedEvent set both flags, so they never give
            // LOCAL_ITEM.
            event.remoteContentChanged && isRecordTypeMatched(event, currentItemType) -> {
                ActiveConsultHistoryRefreshAction.REMOTE_RELOAD
            }

            event.remoteContentChanged -> ActiveConsultHistoryRefreshAction.NONE
            event.localSnapshotChanged -> ActiveConsultHistoryRefreshAction.LOCAL_ITEM
            else -> ActiveConsultHistoryRefreshAction.NONE
        }
    }

    fun isRecordTypeMatched(
        event: ActiveConsultContinuityChangedEvent,
        currentItemType: Int?
    ): Boolean {
        if (currentItemType == null || currentItemType == 5) {
            return true
        }
        // An empty type list matches every shown type.
        return event.historyRecordTypes.isEmpty() || currentItemType in event.historyRecordTypes
    }
}
