/*
 * init builds one RequestOptions, and with() applies it as the default to the RequestManager Glide
 * gives for the context; before init, with() returns that manager unchanged.
 */
package image

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import config.ImageConfig

/**
 * 图片加载入口（Glide）：init 时按配置给出占位图与失败图，with 返回带这些默认值的 RequestManager。
 */
object ImageLoader {
    /**
     * Null until init; calling init again replaces the defaults for later with() calls.
     */
    private var defaultOptions: RequestOptions? = null

    fun init(application: Application, config: ImageConfig) {
        defaultOptions = RequestOptions()
            .placeholder(config.getPlaceholder(application))
            .error(config.getErrorDrawable(application))
    }

    fun with(context: Context): RequestManager {
        val manager = Glide.with(context)
        defaultOptions?.let { manager.applyDefaultRequestOptions(it) }
        return manager
    }
}
