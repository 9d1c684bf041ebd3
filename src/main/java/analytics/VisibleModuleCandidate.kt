/*
 * Pairs a module id with its visible area, stored as a Long.
 */
package analytics

internal data class VisibleModuleCandidate(
    val moduleId: String,
    val visibleArea: Long
)
