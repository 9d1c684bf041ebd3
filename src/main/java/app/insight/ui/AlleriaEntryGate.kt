package app.insight.ui

/**
 * open succeeds once until reset. A failed check leaves the gate closed, so the user can retry.
 */
class AlleriaEntryGate {
    private var opened = false

    fun reset() {
        opened = false
    }

    fun open(
        entry: String?,
        selectedFriendId: String?,
        loadedFriendId: String?,
        showError: (String) -> Unit,
        openPicker: () -> Unit,
        openResult: (String) -> Unit
    ) {
        if (opened) return
        // A null entry is accepted. Otherwise it must be the picker entry with no selection, or
        // the selected entry when a friend is chosen.
        val validEntry = entry == null
            || entry == if (selectedFriendId == null) "OPEN_ALLERIA_PICKER" else "OPEN_SELECTED_ALLERIA"
        if (!validEntry) {
            showError("暂不支持此合盘入口")
            return
        }
        // A selected friend id must be non-blank and equal to the loaded profile.
        if (selectedFriendId != null && (selectedFriendId.isBlank() || selectedFriendId != loadedFriendId)) {
            showError("所选档案暂不可用，请重试档案加载")
            return
        }
        opened = true
        if (selectedFriendId == null) openPicker() else openResult(selectedFriendId)
    }
}
