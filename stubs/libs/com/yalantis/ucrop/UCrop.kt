// Stand-in for uCrop (com.yalantis.ucrop, not served here). UCrop.of(src, dst).withAspectRatio(x, y).start(activity)
// opens UCropActivity, which crops the source image to the asked ratio (largest centred rectangle), writes it to
// dst as JPEG and answers REQUEST_CROP with the output Uri. Declare com.yalantis.ucrop.UCropActivity in the manifest.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f

    fun withAspectRatio(x: Float, y: Float): UCrop {
        ratioX = x
        ratioY = y
        return this
    }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java)
        .putExtra(EXTRA_INPUT_URI, source)
        .putExtra(EXTRA_OUTPUT_URI, destination)
        .putExtra(EXTRA_ASPECT_RATIO_X, ratioX)
        .putExtra(EXTRA_ASPECT_RATIO_Y, ratioY)

    fun start(activity: Activity) = start(activity, REQUEST_CROP)

    fun start(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(getIntent(activity), requestCode)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        fun getError(intent: Intent): Throwable? = intent.getSerializableExtra(EXTRA_ERROR) as Throwable?
    }
}
