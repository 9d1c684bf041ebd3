package memory

import consult.memory.ConsultMemoryUiState

/**
 * What the memory page's host does for its list: turn memory on, open the rules and take each
 * new state the list loads.
 */
interface MemoryActions {
    fun enableMemory()

    fun showRules()

    fun applyState(newState: ConsultMemoryUiState)
}
