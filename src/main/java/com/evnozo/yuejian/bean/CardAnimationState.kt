/*
 * Mutable position, rotation, opacity and scale for one animated card, reusable between
 * animations.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class CardAnimationState(
    var x: Float = 0f,
    var y: Float = 0f,
    var rotation: Float = 0f,
    var alpha: Float = 0f,
    var scale: Float = 0.5f
) {
    /**
     * Restores the constructor defaults, so scale goes back to 0.5, not 1.
     */
    fun reset() {
        x = 0f
        y = 0f
        rotation = 0f
        alpha = 0f
        scale = 0.5f
    }
}
