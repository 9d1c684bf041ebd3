/*
 * Holds a restored conversation's state as one immutable value: id, question, anonymity flag,
 * timeline items, card table and an optional pending interaction.
 */
package app.zaltatec

import app.consult.ConsultPageItem
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecPendingInteraction
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

data class ZaltatecRecoveredConversation(
    val conversationId: String,
    val question: String,
    val isAnonymous: Boolean,
    val timeline: List<ConsultPageItem>,
    val cardTable: List<ZaltatecTableCard>,
    val pendingInteraction: ZaltatecPendingInteraction?,
    val baseItemCount: Int,
)
