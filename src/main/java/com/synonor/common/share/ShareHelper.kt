package com.synonor.common.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import app.common.util.AppContext
import app.common.util.ToastUtils
import cn.sharesdk.framework.Platform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.common.databinding.ShareBottomDialogBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * Shares a picture, a web page or a mini program to a WeChat chat or to Moments, through the
 * WeChat OpenSDK. Without WeChat on the phone the share fails: the callback hears onError and
 * the failure toast shows.
 */
class ShareHelper {

    /** What became of a share, by the platform's name. */
    interface ShareCallback {
        fun onComplete(platformName: String?, action: Int)
        fun onError(platformName: String?, action: Int, message: String?)
        fun onCancel(platformName: String?, action: Int)
    }

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        private const val ACTION_SHARE = 9
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        enum class SocialMedia(val platformName: String, val scene: Int) {
            PLATFORM_WECHAT("Wechat", SendMessageToWX.Req.WXSceneSession),
            PLATFORM_WECHAT_MOMENT("WechatMoments", SendMessageToWX.Req.WXSceneTimeline)
        }

        @JvmStatic
        fun post(runnable: Runnable) {
            mainHandler.post(runnable)
        }

        @JvmStatic
        fun isWechatInstalled(context: Context): Boolean =
            WXAPIFactory.createWXAPI(context, APP_ID).isWXAppInstalled

        /** Shares the picture at [imagePath]. */
        @JvmStatic
        @JvmOverloads
        fun share(socialMedia: SocialMedia, imagePath: String, callback: ShareCallback? = null) {
            val message = WXMediaMessage(WXImageObject().apply { setImagePath(imagePath) })
            send(socialMedia, message, "img", callback)
        }

        /** Shares the web page at [url]; the picture at [imageUrl], once loaded, is its thumbnail. */
        @JvmStatic
        @JvmOverloads
        fun share(socialMedia: SocialMedia, url: String, title: String?, text: String?, imageUrl: String?, callback: ShareCallback? = null) {
            val page = ShareDialogBuilder(0).setUrl(url).setTitle(title.orEmpty()).setDescription(text.orEmpty())
            Glide.with(AppContext.getContext()).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>(120, 120) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                    page.setThumbBitmap(resource).shareWebPage(socialMedia, callback)
                override fun onLoadFailed(errorDrawable: Drawable?) = page.shareWebPage(socialMedia, callback)
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        @JvmStatic
        @JvmOverloads
        fun shareMiniProgram(
            webpageUrl: String,
            userName: String,
            path: String,
            title: String,
            description: String,
            thumbData: ByteArray,
            miniProgramType: Int = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE,
            withShareTicket: Boolean = false,
            callback: ShareCallback? = null
        ) {
            val program = WXMiniProgramObject().apply {
                this.webpageUrl = webpageUrl
                this.userName = userName
                this.path = path
                this.miniprogramType = miniProgramType
                this.withShareTicket = withShareTicket
            }
            val message = WXMediaMessage(program).apply {
                this.title = title
                this.description = description
                this.thumbData = thumbData
            }
            send(SocialMedia.PLATFORM_WECHAT, message, "miniProgram", callback)
        }

        private fun send(socialMedia: SocialMedia, message: WXMediaMessage, kind: String, callback: ShareCallback?) {
            val listener = ShareCallbackAdapter(callback)
            val platform = Platform(socialMedia.platformName)
            val api = WXAPIFactory.createWXAPI(AppContext.getContext(), APP_ID)
            if (!api.isWXAppInstalled) {
                listener.onError(platform, ACTION_SHARE, IllegalStateException("WeChat is not installed"))
                return
            }
            val req = SendMessageToWX.Req().apply {
                transaction = kind + System.currentTimeMillis()
                this.message = message
                scene = socialMedia.scene
            }
            if (api.sendReq(req)) {
                listener.onComplete(platform, ACTION_SHARE, HashMap())
            } else {
                listener.onError(platform, ACTION_SHARE, IllegalStateException("WeChat refused the request"))
            }
        }

        /**
         * A bottom sheet offering WeChat and Moments for a web page: its url, title, description
         * and thumbnail.
         */
        class ShareDialogBuilder(private val shareType: Int) {
            private var url: String = ""
            private var title: String = ""
            private var description: String = ""
            private var thumbBitmap: Bitmap? = null

            fun setUrl(url: String) = apply { this.url = url }
            fun setTitle(title: String) = apply { this.title = title }
            fun setDescription(description: String) = apply { this.description = description }
            fun setThumbBitmap(bitmap: Bitmap?) = apply { this.thumbBitmap = bitmap }

            fun show(activity: Activity, callback: ShareCallback?): BottomSheetDialog {
                val dialog = BottomSheetDialog(activity)
                val binding = ShareBottomDialogBinding.inflate(activity.layoutInflater)
                binding.llQq.visibility = View.GONE
                binding.llSina.visibility = View.GONE
                binding.llWxchat.setOnClickListener {
                    dialog.dismiss()
                    shareWebPage(SocialMedia.PLATFORM_WECHAT, callback)
                }
                binding.llWxmoments.setOnClickListener {
                    dialog.dismiss()
                    shareWebPage(SocialMedia.PLATFORM_WECHAT_MOMENT, callback)
                }
                binding.tvShareCancel.setOnClickListener { dialog.dismiss() }
                dialog.setContentView(binding.root)
                dialog.show()
                return dialog
            }

            internal fun shareWebPage(socialMedia: SocialMedia, callback: ShareCallback?) {
                val message = WXMediaMessage(WXWebpageObject(url)).apply {
                    this.title = this@ShareDialogBuilder.title
                    this.description = this@ShareDialogBuilder.description
                    thumbBitmap?.let { bitmap ->
                        val out = ByteArrayOutputStream()
                        Bitmap.createScaledBitmap(bitmap, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 85, out)
                        thumbData = out.toByteArray()
                    }
                }
                send(socialMedia, message, "webpage$shareType", callback)
            }
        }
    }
}
