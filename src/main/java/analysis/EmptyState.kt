package analysis

/** Whether a sign's detail is still empty (show the tap hint) or has text (show the explanation). */
data class EmptyState(
    val showClickHint: Boolean,
    val showExplanation: Boolean
)
