package com.evnozo.yuejian.tarot

import android.content.Context
import android.content.res.AssetManager
import android.widget.ImageView

import com.synonor.common.bean.ItemTarotCard

import image.glide.GlideHelper
import imagemodel.ImageModels

/**
 * The result is a file path, an asset URI or a resource model for the image loader, or null when
 * no source resolves.
 */
fun loadCardImage(context: Context, card: ItemTarotCard?): Any? {
    if (card == null) {
        return null
    }
    return when (val source = TarotCardImageResolver.resolve(
        cardFilesDir = context.applicationContext.filesDir,
        card = card,
        assetExists = { path -> assetExists(context.applicationContext.assets, path) },
    )) {
        is TarotCardImageResolver.ImageSource.FilePath ->
            source.path
        is TarotCardImageResolver.ImageSource.AssetPath ->
            TarotCardImageResolver.toAssetUri(source.path)
        is TarotCardImageResolver.ImageSource.ResId ->
            ImageModels.fromResId(source.resId)
        TarotCardImageResolver.ImageSource.Empty -> null
    }
}

fun ImageView.loadCardInto(
    card: ItemTarotCard?,
    placeholderRes: Int = 0,
    errorRes: Int = 0,
    fallbackDrawableRes: Int = 0,
) {
    val model = loadCardImage(context, card)
    if (model == null) {
        GlideHelper.with(this).clear(this)
        // The first non-zero resource wins in this order: placeholder, fallback, error. 0 means
        // none.
        val fallback = when {
            placeholderRes != 0 -> placeholderRes
            fallbackDrawableRes != 0 -> fallbackDrawableRes
            errorRes != 0 -> errorRes
            else -> 0
        }
        if (fallback != 0) {
            setImageResource(fallback)
        } else {
            // The drawable is cleared so a reused view does not keep showing the previous card.
            setImageDrawable(null)
        }
        return
    }

    GlideHelper.with(this)
        .asBitmap()
        .load(model)
        .placeholder(placeholderRes.takeIf { it != 0 } ?: errorRes)
        .error(placeholderRes.takeIf { it != 0 } ?: fallbackDrawableRes)
        .into(this)
}

/**
 * An asset exists only if it opens; the stream is closed at once, and any exception counts as
 * missing.
 */
private fun assetExists(assets: AssetManager, fileName: String): Boolean {
    return runCatching {
        assets.open(fileName).use { }
    }.isSuccess
}
