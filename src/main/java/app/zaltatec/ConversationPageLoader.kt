/*
 * Supplies conversation-detail paging rules, as lambdas, to the shared paged history loader and
 * returns its single merged result as an Observable.
 */
package app.zaltatec

import app.paging.PagedHistoryLoader
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecConversationDetailDTO
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecHistoryMessageDTO
import io.reactivex.rxjava3.core.Observable

/**
 * Null messages count as an empty page, and only an explicit true hasMore continues; the merge
 * copies the last page positionally with the first page's conversation, false and the merged list,
 * so reordering the DTO's parameters would shift these values.
 */
object ConversationPageLoader {
    // Loads every history page, newest first, and merges them into one detail.
    fun load(
        request: (Any?) -> Observable<ZaltatecConversationDetailDTO>,
    ): Observable<ZaltatecConversationDetailDTO> = PagedHistoryLoader.loadAll(
        request,
        { detail: ZaltatecConversationDetailDTO -> detail.conversation?.conversationId },
        { detail: ZaltatecConversationDetailDTO -> detail.messages ?: emptyList() },
        { detail: ZaltatecConversationDetailDTO -> detail.hasMore == true },
        { message: ZaltatecHistoryMessageDTO -> message.messageId },
        { message: ZaltatecHistoryMessageDTO -> message.messageId?.takeIf(String::isNotBlank) },
        true,
        { first: ZaltatecConversationDetailDTO,
          last: ZaltatecConversationDetailDTO,
          messages: List<ZaltatecHistoryMessageDTO> ->
            last.copy(first.conversation, false, messages)
        },
    )
}
