/*
 * Saves a picture named by the page to the device gallery: on the main thread, execute loads
 * pictureUrl through Glide as a Bitmap and, once it is ready, passes it to
 * Bitmaputils.saveBitmapToCamera with a toast. Nothing is reported back to the page through
 * callbacks.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import annotation.AnalyticsModel
import app.common.util.AppContext
import app.common.util.DateFormatUtils
import image.glide.GlideHelper
import network.NetworkConfig

@AnalyticsModel
class SavePictureCommand: ICommandService {
    override fun commandName() = "savePicture"


    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // A missing pictureUrl becomes an empty string, which is still passed to
            // NetworkConfig.imageUrl.
            val pictureUrl = parameters["pictureUrl"]?.toString().orEmpty()

            if (context is WebViewActivity) {
                // Only a WebViewActivity context gets a save. The later cast to FragmentActivity
                // depends on this check.
                // GlideRequestBuilder is raw, so the bitmap request is named as such for into().
                @Suppress("UNCHECKED_CAST")
                (GlideHelper.with(AppContext.context).asBitmap().load(
                    NetworkConfig.imageUrl(pictureUrl),
                ) as RequestBuilder<Bitmap>)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            Bitmaputils.saveBitmapToCamera(
                                context as FragmentActivity,
                                bitmap,
                                "${DateFormatUtils.format("yyyy.MM.dd.HH.mm.ss")}_year_report.jpg",
                                isShowToast = true
                            )
                        }

                        // The bitmap is used only inside onResourceReady and is not kept, so there
                        // is nothing to release here; a failed load has no handler and saves
                        // nothing.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }
}
