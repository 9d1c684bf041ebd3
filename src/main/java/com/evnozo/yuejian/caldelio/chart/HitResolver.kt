/*
 * Turns a tapped hit into a new selection, returning null when there is no candidate, the hit is
 * already selected, or tapping it is not allowed.
 */
package com.evnozo.yuejian.caldelio.chart

internal object HitResolver {
    fun selectHit(
        candidate: AstroHit?,
        selectedHitId: String?,
        allowConstellationOnly: Boolean,
        showMinorNodes: Boolean,
    ): AstroHit? {
        val hit = candidate ?: return null
        if (hit.id == selectedHitId) return null
        // A hit that is not a point is tappable only if minor nodes are shown, or if nothing is
        // selected and allowConstellationOnly is false.
        val canTap = showMinorNodes || hit.isPoint || (selectedHitId == null && !allowConstellationOnly)
        return hit.takeIf { canTap }
    }
}
