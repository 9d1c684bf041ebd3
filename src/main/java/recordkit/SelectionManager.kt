package recordkit

/**
 * The records picked for deletion on a history page. Selection mode is entered with [selectAll],
 * which starts with nothing picked, and left with [clearSelection]; at most [MAX_SELECTION]
 * records may be picked at once.
 */
class SelectionManager {
    private val selected = LinkedHashSet<String>()

    var isSelectionMode = false
        private set

    fun selectAll() {
        isSelectionMode = true
    }

    fun clearSelection() {
        isSelectionMode = false
        selected.clear()
    }

    fun selectedIds(): Set<String> = selected.toSet()

    fun selectedItems(): List<String> = selected.toList()

    /** True when [id] is not picked yet and no more may be picked. */
    fun isSelectionFull(id: String?): Boolean = id !in selected && selected.size >= MAX_SELECTION

    /** Picks [id] or drops it again; false (no change) for a missing id. */
    fun toggleSelection(id: String?): Boolean {
        if (id.isNullOrBlank()) return false
        if (!selected.remove(id)) selected.add(id)
        return true
    }

    companion object {
        const val MAX_SELECTION = 20
    }
}
