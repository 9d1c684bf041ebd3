/*
 * Relays uCrop's TransformImageView callbacks to TarotPhotoCropActivity. Rotate and scale events
 * turn into gesture preparation only while the user is dragging. Load results are logged with
 * times measured from timestamps the activity recorded, and then setup either continues or the
 * screen closes.
 */
package com.evnozo.yuejian.main.activity

import android.os.SystemClock
import com.yalantis.ucrop.view.TransformImageView
import log.Logger
import app.common.util.ToastUtils
import com.evnozo.yuejian.R

/**
 * 图片加载监听器
 */
class CropLoadListener(
    private val sourceType: String,
    private val activity: TarotPhotoCropActivity,
) : TransformImageView.TransformImageListener {
    override fun onRotate(currentAngle: Float) {
        // Rotation is prepared only during a drag that happens before isUserTransformReady is set;
        // scale, below, needs just the drag.
        if (activity.isDraggingImage && !activity.isUserTransformReady) {
            activity.prepareRotationGestureState(currentAngle)
        }
    }

    override fun onScale(currentScale: Float) {
        if (activity.isDraggingImage) {
            activity.prepareScaleGestureState(currentScale)
        }
    }

    override fun onLoadComplete() {
        // Each logged figure is this moment minus a stored activity timestamp, e.g.
        // setImageUriStartElapsed 1000 and load at 1350 gives setImageUriToLoad=350ms.
        val loadCompleteElapsed = SystemClock.elapsedRealtime()
        Logger.info(
            "tarot crop trace loadComplete sourceType=$sourceType " +
                "setImageUriToLoad=${loadCompleteElapsed - activity.setImageUriStartElapsed}ms " +
                "setupToLoad=${loadCompleteElapsed - activity.setupStartElapsed}ms " +
                "activityCreateToLoad=${loadCompleteElapsed - activity.activityCreateElapsed}ms",
        )
        activity.onImageLoadedContent()
    }

    override fun onLoadFailure(e: Exception) {
        val failureElapsed = SystemClock.elapsedRealtime()
        Logger.error(
            e,
            "tarot crop trace loadFailure sourceType=$sourceType " +
                "setImageUriToFailure=${failureElapsed - activity.setImageUriStartElapsed}ms " +
                "setupToFailure=${failureElapsed - activity.setupStartElapsed}ms",
        )
        // A failed load is not retried: the user gets a toast and the crop screen closes.
        ToastUtils.show(activity.getString(R.string.text_common_image_process_failed))
        activity.finish()
    }
}
