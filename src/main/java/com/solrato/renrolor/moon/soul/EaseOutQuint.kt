/*
 * Eases 0..1 progress as 1 − (1 − x)⁵; for example 0.5 gives 0.96875.
 */
package com.solrato.renrolor.moon.soul

object EaseOutQuint : (Float) -> Float {
    override fun invoke(x: Float): Float {
        val inv = 1 - x
        return 1 - inv * inv * inv * inv * inv
    }
}
