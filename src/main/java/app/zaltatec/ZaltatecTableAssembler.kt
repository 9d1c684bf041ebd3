/*
 * Rebuilds the final card table from a tree of table nodes and a draw history, and checks that the
 * two agree. buildTable indexes every node by code along with its parent code, then builds the
 * first snapshot from the roots in position order. Next it replays each distinct supplementary
 * batch through TableCardBuilder.appendCards under the batch's shared parent. Finally it requires
 * the snapshot's codes to match the tree's codes exactly.
 */
package app.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecDrawHistoryContent
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableNodeDTO

object ZaltatecTableAssembler {
    fun buildTable(
        roots: List<ZaltatecTableNodeDTO>,
        draws: List<ZaltatecDrawHistoryContent>
    ): List<ZaltatecTableCard> {
        // With no roots, any supplementary draw is an error; otherwise the result is an empty
        // table.
        if (roots.isEmpty()) {
            require(draws.none { it.drawType.equals("SUPPLEMENTARY", ignoreCase = true) }) {
                "Missing supplementary table"
            }
            return emptyList()
        }
        require(roots.size == 3 || roots.size == 5) { "Initial table must contain 3 or 5 cards" }
        val cardsByCode = linkedMapOf<String, ZaltatecTableNodeDTO>()
        val parentByCode = linkedMapOf<String, String>()
        // Depth-first walk that records each non-root node's parent. A missing or blank code, or a
        // code seen twice anywhere in the tree, throws.
        fun visit(node: ZaltatecTableNodeDTO, parent: String?) {
            val code = node.code?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Missing table code")
            require(cardsByCode.put(code, node) == null) { "Duplicate table card: $code" }
            parent?.let { parentByCode[code] = it }
            node.relatedCards.orEmpty().forEach { visit(it, code) }
        }
        roots.forEach { visit(it, null) }
        // Root positions must be exactly 1..n. For example, roots at 2, 1, 3 pass, while 1, 2, 4
        // fail.
        require(roots.sortedBy { it.position }.map { it.position } == (1..roots.size).toList()) {
            "Invalid initial positions"
        }
        var snapshot = roots.sortedBy { it.position }.map {
            ZaltatecTableCard(requireNotNull(it.code), it.name, it.position)
        }
        // Batches are deduplicated by their ordered code list, so a repeated identical draw is
        // replayed only once.
        val seenBatches = linkedSetOf<List<String>>()
        draws.filter { it.drawType.equals("SUPPLEMENTARY", ignoreCase = true) }.forEach { draw ->
            val cards = draw.cards.orEmpty().sortedBy { it.position }
            val codes = cards.map { it.code }
            require(codes.size in 1..3 && codes.distinct().size == codes.size) { "Invalid draw batch" }
            if (seenBatches.add(codes)) {
                // The parent is looked up from the last code, and the next check requires every
                // code in the batch to share it.
                val parent = parentByCode[codes.last()] ?: throw IllegalArgumentException("Missing supplementary parent")
                require(codes.all { parentByCode[it] == parent }) { "Mixed batch parents" }
                // The tree positions of the batch's nodes must run 1..k in batch order, e.g. a
                // two-card batch needs positions 1 and 2.
                require(codes.map { cardsByCode[it]?.position } == (1..codes.size).toList()) {
                    "Invalid batch positions"
                }
                // Names on the cards returned by appendCards are replaced with the node names from
                // the tree index.
                snapshot = TableCardBuilder.appendCards(snapshot, codes, parent, draw.question).map {
                    it.copy(name = cardsByCode[it.code]?.name)
                }
            }
        }
        // The sets must be equal, so a node that no draw placed fails the build.
        require(snapshot.map { it.code }.toSet() == cardsByCode.keys) { "Incomplete table draw history" }
        return snapshot
    }
}
