package com.evnozo.yuejian.main.photo.view

/** Rules of the crop screen's geometry animation. */
object CropGeometry {
    /** An animation's end applies its geometry only when it was not cancelled and the screen is still alive. */
    fun shouldApplyAnimationEnd(completed: Boolean, isFinishing: Boolean, isDestroyed: Boolean): Boolean =
        !completed && !isFinishing && !isDestroyed
}
