/*
 * Lays out table cards in vertical columns, one per root card. Cards already placed in the pending
 * batch are removed first. TableProjector splits the rest into root cards and batches, and the
 * roots are spread horizontally around the center. placeCard stacks each batch under its root, and
 * the pending batch goes last in its anchor's column. Within one column, all calls share two
 * mutable floats: the running y cursor and the bottom of the last card. These carry spacing and
 * connector lines from one batch to the next.
 */
package app.lorbetia

import app.zaltatec.TableProjector
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import kotlin.jvm.internal.Ref

object TableLayoutBuilder {
    fun layoutCards(
        cards: List<ZaltatecTableCard>,
        width: Float,
        cardWidth: Float,
        cardHeight: Float,
        originY: Float,
        pending: ZaltatecPendingSlotSpec? = null
    ): TableLayout {
        // With no cards, the pending spec is ignored and the height equals originY.
        if (cards.isEmpty()) return TableLayout(emptyList(), originY)
        val placedCodes = pending?.placedCodes ?: emptyList()
        // Removing these keeps pending cards out of the projection so that they appear only in the
        // pending batch.
        val concluded = cards.filterNot { placedCodes.contains(it.code) }
        val projection = TableProjector.project(concluded)
        val rootCards = projection.initialCards
        // For example, a cardWidth of 156 with 3 roots gives a scale of 156/78 = 2.
        val scale = cardWidth / spacingFor(rootCards.size)
        // With those numbers, the step is 156 + 32*2 = 220 between column centers.
        val step = cardWidth + (if (rootCards.size <= 3) 32f else 12f) * scale
        val items = mutableListOf<TableLayoutItem>()
        val slots = mutableListOf<ZaltatecTableSlotLayoutItem>()
        val markers = mutableListOf<ZaltatecTableMarker>()
        val connectors = mutableListOf<ZaltatecTableConnector>()
        // The pending anchor must belong to some root; otherwise the call throws before any layout
        // is done.
        val pendingRootCode = pending?.let {
            projection.findRootCode(it.anchorCode)
                ?: throw IllegalArgumentException("Unknown pending anchor")
        }
        var contentHeight = originY
        rootCards.forEachIndexed { index, card ->
            val offset = index - rootCards.size / 2
            val centerX = width / 2f + offset * step
            // Every root except the center one is dropped by 10*scale.
            val top = originY + if (offset == 0) 0f else 10f * scale
            val rootItem = TableLayoutItem(
                code = card.code,
                anchorCode = null,
                left = centerX - cardWidth / 2f,
                top = top,
                width = cardWidth,
                height = cardHeight,
                question = card.question
            )
            items += rootItem
            // 游标与链条上端在各批次之间共享
            val y = Ref.FloatRef().apply { element = rootItem.bottom + 30f * scale }
            val chainTop = Ref.FloatRef().apply { element = rootItem.bottom }
            val batches = projection.batches.filter { it.rootCode == card.code }
            batches.forEach { batch ->
                placeCard(y, scale, chainTop, markers, card, centerX, connectors, items, cardWidth, cardHeight, slots, batch.index, batch.anchorCode, batch.question, batch.cards.map { it.code }, batch.cards.size)
            }
            // The pending batch uses batch index -1 and comes after all concluded batches, so it
            // sits lowest in the column.
            if (pending != null && pendingRootCode == card.code) {
                placeCard(y, scale, chainTop, markers, card, centerX, connectors, items, cardWidth, cardHeight, slots, -1, pending.anchorCode, pending.question, pending.placedCodes, pending.totalCount)
            }
            // A column with nothing under its root ends at the root's bottom. Otherwise it ends at
            // the cursor, which includes the trailing gaps.
            contentHeight = maxOf(contentHeight, if (batches.isEmpty() && pendingRootCode != card.code) rootItem.bottom else y.element)
        }
        return TableLayout(items, contentHeight, slots, markers, connectors)
    }

    private fun placeCard(
        cursor: Ref.FloatRef,
        scale: Float,
        chainTop: Ref.FloatRef,
        markers: MutableList<ZaltatecTableMarker>,
        card: ZaltatecTableCard,
        centerX: Float,
        connectors: MutableList<ZaltatecTableConnector>,
        items: MutableList<TableLayoutItem>,
        cardWidth: Float,
        cardHeight: Float,
        slots: MutableList<ZaltatecTableSlotLayoutItem>,
        batchIndex: Int,
        anchorCode: String?,
        question: String?,
        placedCodes: List<String>,
        totalCount: Int
    ) {
        // Each batch starts 24*scale further down. A batch with a question must also start at
        // least 64*scale below the last card's bottom.
        cursor.element += 24f * scale
        if (!question.isNullOrBlank()) cursor.element = maxOf(cursor.element, chainTop.element + 64f * scale)
        // The marker sits 5*scale above the batch's first card.
        markers += ZaltatecTableMarker(batchIndex, card.code, anchorCode.orEmpty(), question.orEmpty(), centerX, cursor.element - 5f * scale)
        repeat(totalCount) { ordinal ->
            if (cursor.element > chainTop.element) connectors += ZaltatecTableConnector(card.code, centerX, chainTop.element, cursor.element)
            // The first placedCodes.size ordinals become cards and the rest become empty slots.
            // For example, 3 slots with 1 placed code gives 1 item and 2 slots.
            if (ordinal < placedCodes.size) {
                items += TableLayoutItem(
                    placedCodes[ordinal], anchorCode, question, centerX - cardWidth / 2f, cursor.element,
                    cardWidth, cardHeight, card.code, batchIndex, ordinal
                )
            } else {
                slots += ZaltatecTableSlotLayoutItem(
                    ordinal, anchorCode.orEmpty(), question.orEmpty(), centerX - cardWidth / 2f, cursor.element,
                    cardWidth, cardHeight, card.code
                )
            }
            // The next connector starts from this card's bottom, and the cursor moves on by the
            // card height plus an 8*scale gap.
            chainTop.element = cursor.element + cardHeight
            cursor.element += cardHeight + 8f * scale
        }
        // Adds a trailing 6*scale gap after the batch.
        cursor.element += 6f * scale
    }

    /**
     * This divisor sets the scale, so columns with more than 3 roots get a larger scale from the
     * same card width.
     */
    fun spacingFor(rootCount: Int): Float = if (rootCount <= 3) 78f else 54.6f
}
