/*
 * Finishes a crop-geometry animation. A cancel only records itself in the shared completed flag.
 * On end, CropGeometry.shouldApplyAnimationEnd decides from that flag and the activity's finishing
 * and destroyed state whether to go on. If it does, the target geometry is committed to the
 * activity with FILL bounds and user transforms are unlocked.
 */
package com.evnozo.yuejian.main.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.evnozo.yuejian.main.photo.view.CropGeometry
import kotlin.jvm.internal.Ref

/**
 * 动画监听器
 */
class  CropAnimatorListener(
    private val completed: Ref.BooleanRef,
    private val activity: TarotPhotoCropActivity,
    private val targetGeometry: TarotPhotoCropActivity.CropGeometryState,
) : AnimatorListenerAdapter() {
    // 出现取消
    override fun onAnimationCancel(animation: Animator) {
        // Only marks the shared flag. Android still calls onAnimationEnd after a cancel, and that
        // method passes this flag to the apply check.
        completed.element = true
    }

    // 动画执行完毕
    override fun onAnimationEnd(animation: Animator) {
        if (!CropGeometry.shouldApplyAnimationEnd(
                completed = completed.element,
                isFinishing = activity.isFinishing,
                isDestroyed = activity.isDestroyed,
            )
        ) {
            return
        }
        activity.onGeometryAnimationFinished()
        // Captured before applyGeometry overwrites it, so afterTransformGeometryApplied receives
        // the geometry from before the change.
        val previousGeometry = activity.displayGeometry
        activity.applyGeometry(
            geometry = targetGeometry.exportState(),
            contentRect = targetGeometry.contentRect(),
            boundsMode = TarotPhotoCropActivity.BoundsMode.FILL,
        )
        activity.afterTransformGeometryApplied(
            targetGeometry.exportState(),
            targetGeometry.contentRect(),
            previousGeometry,
            TarotPhotoCropActivity.BoundsMode.FILL,
        )
        // Animation state is cleared and the frame, toolbar and transforms are re-enabled only
        // after the new geometry is in place.
        activity.isAnimatingGeometry = false
        activity.geometryAnimator = null
        activity.binding.cropFrameView.isEnabled = true
        activity.setTransformToolbarVisible(true)
        activity.isUserTransformReady = true
    }
}
