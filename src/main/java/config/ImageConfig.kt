/*
 * Supplies default placeholder and error drawables and per-load options for image loading.
 */
package config

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * 图片加载的默认配置：占位图、失败图与加载选项。
 */
interface ImageConfig {
    fun getPlaceholder(context: Context): Drawable?

    fun getErrorDrawable(context: Context): Drawable?

    fun createOptions(): LoadOptions
}
