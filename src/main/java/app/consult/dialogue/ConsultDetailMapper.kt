package app.consult.dialogue

import io.reactivex.rxjava3.core.Observable
import app.paging.PagedDetailLoader
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO

/**
 * Loads every page of a consultation detail and merges the pages into one detail,
 * keeping only messages that carry a message id.
 */
object ConsultDetailMapper {
    /**
     * The merged detail takes its conversation from the first page and everything else from the
     * last, with hasMore cleared because all pages are loaded.
     */
    fun loadFullDetail(
        request: (Long?) -> Observable<ConsultationV1ConsultationDetailDTO>,
    ) = PagedDetailLoader.loadAllPages(
        request,
        { it.conversation?.conversationId },
        { it.messages ?: emptyList() },
        { it.hasMore == true },
        { it.messageId },
        { if (it.messageId.isNullOrBlank()) null else it },
        false,
        { first, last, messages ->
            last.copy(
                conversation = first.conversation,
                hasMore = false,
                messages = messages,
            )
        },
    )
}
