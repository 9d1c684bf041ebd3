/*
 * Eases 0..1 progress as 1 − (1 − x)³; for example 0.5 gives 0.875.
 */
package com.solrato.renrolor.moon.soul

object EaseOutCubic : (Float) -> Float {
    override fun invoke(x: Float): Float {
        val inv = 1 - x
        return 1 - inv * inv * inv
    }
}
