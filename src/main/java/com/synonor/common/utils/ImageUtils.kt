/*
 * Extension functions give ImageView one-call ways to load an image from a file, a resource ID, a
 * network URL or a local path, each by building a Glide or GlideHelper request and ending it with
 * into(). The four Bitmap loaders share one pattern. They pick placeholder and error images from a
 * default/specific pair, then either load straight into the view or, when a callback is given,
 * into a CustomViewTarget. That target still shows placeholder and error images in the view but
 * hands the decoded bitmap to the caller instead of displaying it. ImageUtils resolves and creates
 * the folder for camera photos.
 */
package com.synonor.common.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.util.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import image.glide.GlideHelper
import java.io.File
import network.toUrl
import com.bumptech.glide.request.transition.Transition

/**
 * 设置图片
 *
 * @param srcFile File
 */
fun ImageView.setFileImage(srcFile: File?) {
    // The file is passed to Glide as the model unchanged, so a null file is left to Glide's own
    // null-model handling.
    Glide.with(this).load(srcFile).into(this)
}

/**
 * 设置网络图片
 * @param imgUrl 图片URL
 */
fun ImageView.setNetGifOrImage(imgUrl: String?) {
    // A null URL skips the request entirely, so the view keeps whatever it showed before. There is
    // no asBitmap(), so Glide may decode an animated GIF here.
    imgUrl?.let {
        Glide.with(this).load(it).into(this)
    }
}

/**
 * 设置网络图片，callback 不为空时以 Bitmap 回调加载结果
 */
@JvmOverloads
fun ImageView.setNetImage(
    url: String?,
    defaultRes: Int = 0,
    loadingRes: Int = 0,
    errorRes: Int = 0,
    callback: ((bitmap: Bitmap?, transition: Transition<in Bitmap>?) -> Unit)? = null
) {
    // A non-zero defaultRes overrides both other images, and 0 means none. For example,
    // defaultRes=0, loadingRes=A, errorRes=B gives placeholder A and error B, while defaultRes=C
    // gives C for both. This branch builds its request from AppContext.getContext(), not from the
    // view as the other branch does.
    callback?.let {
        GlideHelper.with(AppContext.getContext()).asBitmap().load(url.toUrl())
            .placeholder(if (defaultRes != 0) defaultRes else loadingRes)
            .error(if (defaultRes != 0) defaultRes else errorRes)
            .into<CustomViewTarget<ImageView, Bitmap>>(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The success path only forwards the bitmap and never sets it on the view, so
                    // the callback must display it itself if that is wanted.
                    it(resource, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@setNetImage.setImageDrawable(errorDrawable)
                    // On failure the error image is shown in the view as well. The callback gets
                    // that image's bitmap only when it is a BitmapDrawable, otherwise null, and
                    // its transition is always null.
                    it((errorDrawable as? BitmapDrawable)?.bitmap, null)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    this@setNetImage.setImageDrawable(placeholder)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // Glide calls this when the request is cleared. Replacing the loaded bitmap
                    // with the placeholder keeps the view from drawing a resource Glide may reuse.
                    this@setNetImage.setImageDrawable(placeholder)
                }
            })
    } ?: run {
        GlideHelper.with(this).asBitmap().load(url.toUrl())
            .placeholder(if (defaultRes != 0) defaultRes else loadingRes)
            .error(if (defaultRes != 0) defaultRes else errorRes).into(this)
    }
}

/**
 * 设置网络图片，不使用内存及磁盘缓存
 */
@JvmOverloads
fun ImageView.setNetImageNoCache(
    url: String?,
    defaultRes: Int = 0,
    loadingRes: Int = 0,
    errorRes: Int = 0,
    callback: ((bitmap: Bitmap?, transition: Transition<in Bitmap>?) -> Unit)? = null
) {
    // Same flow as setNetImage, but both the memory cache and the disk cache are bypassed, so
    // every call fetches and decodes the URL again. The callback branch here builds from the view
    // rather than from AppContext.
    callback?.let {
        GlideHelper.with(this).asBitmap().load(url.toUrl()).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(if (defaultRes != 0) defaultRes else loadingRes)
            .error(if (defaultRes != 0) defaultRes else errorRes)
            .into<CustomViewTarget<ImageView, Bitmap>>(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    it(resource, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@setNetImageNoCache.setImageDrawable(errorDrawable)
                    it((errorDrawable as? BitmapDrawable)?.bitmap, null)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    this@setNetImageNoCache.setImageDrawable(placeholder)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    this@setNetImageNoCache.setImageDrawable(placeholder)
                }
            })
    } ?: run {
        GlideHelper.with(this).asBitmap().load(url.toUrl()).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(if (defaultRes != 0) defaultRes else loadingRes)
            .error(if (defaultRes != 0) defaultRes else errorRes).into(this)
    }
}

/**
 * 设置网络图片，占位图和错误图使用 Bitmap
 */
@JvmOverloads
fun ImageView.setNetImageBitmap(
    url: String?,
    defaultRes: Bitmap? = null,
    loadingRes: Bitmap? = null,
    errorRes: Bitmap? = null,
    callback: ((bitmap: Bitmap?, transition: Transition<in Bitmap>?) -> Unit)? = null
) {
    callback?.let {
        // The first non-null Bitmap wins for each slot and is wrapped in a BitmapDrawable using
        // AppContext's resources. For example, defaultRes=null, loadingRes=L, errorRes=null gives
        // placeholder L and no error image. With all three null, both slots get null.
        GlideHelper.with(this).asBitmap().load(url.toUrl())
            .placeholder(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    loadingRes != null -> BitmapDrawable(AppContext.getResources(), loadingRes)
                    else -> null
                }
            )
            .error(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    errorRes != null -> BitmapDrawable(AppContext.getResources(), errorRes)
                    else -> null
                }
            ).into<CustomViewTarget<ImageView, Bitmap>>(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    it(resource, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@setNetImageBitmap.setImageDrawable(errorDrawable)
                    // The error drawable is a BitmapDrawable whenever one of defaultRes or
                    // errorRes was set, so its bitmap reaches the callback. When neither was set,
                    // the callback gets null.
                    it((errorDrawable as? BitmapDrawable)?.bitmap, null)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    this@setNetImageBitmap.setImageDrawable(placeholder)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    this@setNetImageBitmap.setImageDrawable(placeholder)
                }
            })
    } ?: run {
        GlideHelper.with(this).asBitmap().load(url.toUrl())
            .placeholder(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    loadingRes != null -> BitmapDrawable(AppContext.getResources(), loadingRes)
                    else -> null
                }
            )
            .error(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    errorRes != null -> BitmapDrawable(AppContext.getResources(), errorRes)
                    else -> null
                }
            ).into(this)

    }
}

/**
 * 设置本地路径图片，占位图和错误图使用 Bitmap
 */
@JvmOverloads
fun ImageView.setPathImageBitmap(
    url: String?,
    defaultRes: Bitmap? = null,
    loadingRes: Bitmap? = null,
    errorRes: Bitmap? = null,
    callback: ((bitmap: Bitmap?, transition: Transition<in Bitmap>?) -> Unit)? = null
) {
    callback?.let {
        // Unlike the network loaders, the string is passed to the request as-is without toUrl(),
        // so it must already be a form the loader accepts, such as a local path.
        GlideHelper.with(this).asBitmap().load(url)
            .placeholder(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    loadingRes != null -> BitmapDrawable(AppContext.getResources(), loadingRes)
                    else -> null
                }
            )
            .error(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    errorRes != null -> BitmapDrawable(AppContext.getResources(), errorRes)
                    else -> null
                }
            ).into<CustomViewTarget<ImageView, Bitmap>>(object : CustomViewTarget<ImageView, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    it(resource, transition)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@setPathImageBitmap.setImageDrawable(errorDrawable)
                    it((errorDrawable as? BitmapDrawable)?.bitmap, null)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    this@setPathImageBitmap.setImageDrawable(placeholder)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    this@setPathImageBitmap.setImageDrawable(placeholder)
                }
            })
    } ?: run {
        // Without a callback, the result goes straight into the view with the chosen placeholder
        // and error drawables.
        GlideHelper.with(this).asBitmap().load(url)
            .placeholder(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    loadingRes != null -> BitmapDrawable(AppContext.getResources(), loadingRes)
                    else -> null
                }
            ).error(
                when {
                    defaultRes != null -> BitmapDrawable(AppContext.getResources(), defaultRes)
                    errorRes != null -> BitmapDrawable(AppContext.getResources(), errorRes)
                    else -> null
                }
            ).into(this)

    }
}

/**
 * 设置图片
 *
 * @param resId 图片资源ID
 */
fun ImageView.setResourceImage(resId: Int) {
    // Loads the drawable resource through Glide rather than setImageResource, so it goes through
    // Glide's request handling for this view.
    Glide.with(this).load(resId).into(this)
}

/**
 * 设置gif
 *
 * @param resId 图片资源ID
 */
fun ImageView.setResourceGif(resId: Int) {
    // asGif() requires the resource to decode as a GIF, and any other image type makes the request
    // fail.
    Glide.with(this).asGif().load(resId).into(this)
}

/**
 * When getExternalFilesDir returns null, for example with external storage unavailable, the folder
 * falls back to "photo" under the internal files directory. mkdirs() runs on every call, and its
 * result is ignored, so an existing folder is fine.
 */
object ImageUtils {
    /** The folder that camera photos are written to (app-specific, shared through the FileProvider). */
    @JvmStatic
    fun getPhotoDir(context: Context): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "photo")).apply { mkdirs() }
}
