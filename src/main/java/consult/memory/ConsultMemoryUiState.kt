/*
 * Holds the display values that MemoryUiStateFactory derives from one summary.
 */
package consult.memory

data class ConsultMemoryUiState(
    val mode: MemoryUiMode,
    val enabled: Boolean,
    val generated: Boolean,
    val content: String,
    val generatedDate: String,
)
