/*
 * Sends user_activity events for consult history: the home entry, the chat page view, the resume
 * button, history list items, VIP buttons and abnormal chat exits. Most element events go through
 * sendConsultEvent, which builds element id, type, page name and an optional entry scene. Every
 * event passes through TimestampedAnalyticsSink, and only unexpected exits carry a page exit id.
 * List item events pick a normal or exceptional item name from the history state and the last exit
 * type. Unexpected exit reports are deduplicated through AbnormalEventStore, using a key made from
 * the conversation id and the last exit event id.
 */
package analytics

import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import com.evnozo.yuejian.consult.continuity.ActiveConsultSnapshot

object ConsultHistoryTracker {
    private var analyticsSink: AnalyticsSink = TimestampedAnalyticsSink
    /**
     * Records which conversation keys have already had an unexpected exit reported.
     */
    private var exitEventStore: AbnormalEventRegistry = AbnormalEventStore

    /**
     * Returns null when the conversation id is null, empty or blank; otherwise conversation c1
     * with exit event 42 gives the key c1_42.
     */
    internal fun buildConversationKey(snapshot: ActiveConsultSnapshot): String? {
        if (snapshot.conversationId.isNullOrBlank()) return null
        // 会话 ID 与 lastExitEventId 组成上报去重键。
        return "${snapshot.conversationId}_${snapshot.lastExitEventId}"
    }

    internal fun resolveSnapshot(
        snapshots: Map<String, ActiveConsultSnapshot>,
        includeHiddenPages: Boolean,
        pageSnapshotKey: String?,
        currentSnapshotKey: String?
    ): ActiveConsultSnapshot? {
        // With hidden pages included the page's key is used, otherwise the current key; a null or
        // blank key, or a key missing from the map, yields null.
        val snapshotKey = if (includeHiddenPages) pageSnapshotKey else currentSnapshotKey
        return snapshotKey?.takeIf { it.isNotBlank() }?.let(snapshots::get)
    }

    internal fun resolveItemType(
        state: ActiveConsultHistoryState?,
        lastExitType: String?
    ): String? {
        // A null or EXPIRED state gives no item type, so the item trackers send nothing; any other
        // state is exceptional only when the last exit type is exactly ABNORMAL.
        return when (state) {
            null, ActiveConsultHistoryState.EXPIRED -> null
            else -> {
                if (lastExitType == "ABNORMAL") {
                    "exceptional_conversation_item"
                } else {
                    "conversation_item"
                }
            }
        }
    }

    internal fun resolveItemTypeUnlessHidden(
        state: ActiveConsultHistoryState?,
        lastExitType: String?,
        isPageAlive: Boolean
    ): String? {
        // A live page suppresses the item type whatever the state is.
        if (isPageAlive) return null
        return resolveItemType(state, lastExitType)
    }

    fun trackHomeEntryClick() {
        sendConsultEvent("element_click", "resume_conversation_entry", "notification_bar", "home_page")
    }

    fun trackHomeEntryView() {
        sendConsultEvent("element_view", "resume_conversation_entry", "notification_bar", "home_page")
    }

    /**
     * Sends only page_name, with no element fields and no exit id.
     */
    fun trackChatPageView() {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_view",
            properties = mapOf("page_name" to "chat_page"),
            pageExitId = null
        )
    }

    fun trackUnexpectedExit(snapshot: ActiveConsultSnapshot?) {
        // Null snapshots and any exit type other than exactly ABNORMAL are ignored; after this
        // check snapshot is smart-cast to non-null.
        if (snapshot?.lastExitType != "ABNORMAL") return
        val conversationKey = buildConversationKey(snapshot) ?: return
        // Keys already in the store are skipped, so the same conversation exit is not sent again.
        if (exitEventStore.hasReported(conversationKey)) return

        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = "page_unexpected_exit",
            properties = mapOf("page_name" to "chat_page"),
            pageExitId = snapshot.lastExitEventId
        )
        // Marked only after sendEvent returns, so if sending throws, the key stays unmarked and a
        // later call can try again.
        exitEventStore.markReported(conversationKey)
    }

    fun trackUnexpectedExits(snapshots: Iterable<ActiveConsultSnapshot>) {
        // Each snapshot goes through the same filtering and deduplication on its own.
        snapshots.forEach(::trackUnexpectedExit)
    }

    fun trackResumeButtonView() {
        sendConsultEvent("element_view", "resume_conversation_button", "button", "chat_page")
    }

    fun trackResumeButtonClick() {
        sendConsultEvent("element_click", "resume_conversation_button", "button", "chat_page")
    }

    fun trackItemView(
        state: ActiveConsultHistoryState?,
        lastExitType: String?
    ) {
        // A null result matches no branch, so nothing is sent.
        when (resolveItemType(state, lastExitType)) {
            "exceptional_conversation_item" -> {
                trackExceptionalItemView()
            }
            "conversation_item" -> {
                trackConversationItemView()
            }
        }
    }

    fun trackItemClick(
        state: ActiveConsultHistoryState?,
        lastExitType: String?
    ) {
        // Same mapping as trackItemView, but it sends click events.
        when (resolveItemType(state, lastExitType)) {
            "exceptional_conversation_item" -> {
                trackExceptionalItemClick()
            }
            "conversation_item" -> {
                trackConversationItemClick()
            }
        }
    }

    fun trackExceptionalItemView() {
        trackListItemEvent("element_view", "exceptional_conversation_item")
    }

    fun trackExceptionalItemClick() {
        trackListItemEvent("element_click", "exceptional_conversation_item")
    }

    fun trackConversationItemView() {
        trackListItemEvent("element_view", "conversation_item")
    }

    fun trackConversationItemClick() {
        trackListItemEvent("element_click", "conversation_item")
    }

    /**
     * The VIP button events are the only ones here that pass an entry scene.
     */
    fun trackKeyDialogVipView() {
        sendConsultEvent(
            eventName = "element_view",
            elementId = "consult_key_dialog_open_vip_button",
            elementType = "button",
            pageName = "tarot_key_dialog",
            entryScene = "consult_key_dialog_open_vip"
        )
    }

    fun trackKeyDialogVipClick() {
        sendConsultEvent(
            eventName = "element_click",
            elementId = "consult_key_dialog_open_vip_button",
            elementType = "button",
            pageName = "tarot_key_dialog",
            entryScene = "consult_key_dialog_open_vip"
        )
    }

    fun trackRenewUpgradeVipView() {
        sendConsultEvent(
            eventName = "element_view",
            elementId = "consult_renew_upgrade_vip_button",
            elementType = "button",
            pageName = "chat_page",
            entryScene = "consult_renew_upgrade_vip"
        )
    }

    fun trackRenewUpgradeVipClick() {
        sendConsultEvent(
            eventName = "element_click",
            elementId = "consult_renew_upgrade_vip_button",
            elementType = "button",
            pageName = "chat_page",
            entryScene = "consult_renew_upgrade_vip"
        )
    }

    /**
     * All history list item events share the element type list_item on consult_history_page.
     */
    private fun trackListItemEvent(eventName: String, elementId: String) {
        sendConsultEvent(
            eventName = eventName,
            elementId = elementId,
            elementType = "list_item",
            pageName = "consult_history_page"
        )
    }

    private fun sendConsultEvent(
        eventName: String,
        elementId: String,
        elementType: String,
        pageName: String,
        entryScene: String? = null
    ) {
        analyticsSink.sendEvent(
            eventType = "user_activity",
            eventName = eventName,
            properties = buildMap {
                put("element_id", elementId)
                put("element_type", elementType)
                put("page_name", pageName)
                // A null or blank scene leaves the entry_scene key out of the map.
                entryScene
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("entry_scene", it) }
            },
            pageExitId = null
        )
    }
}
