/*
 * Glide listener for the report header bitmap that shows a failure toast at most once per shared
 * flag. Both callbacks return false, so Glide goes on with its default handling of the target.
 */
package com.evnozo.yuejian.insight.activity

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref
import app.common.util.ToastUtils

internal class ReportHeaderImageListener(
    private val shown: Ref.BooleanRef,
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        // The flag is a shared Ref, so repeated failures on requests that share it produce only
        // one toast.
        if (!shown.element) {
            shown.element = true
            ToastUtils.show("报告头图加载失败")
        }
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
