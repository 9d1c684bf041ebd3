/*
 * Turns a card into a model for the image loader and loads it into an ImageView. loadCardImage
 * asks TarotCardImageResolver to pick a source from filesDir, an asset-existence check and the
 * card. It maps the result to a File, an asset URL or the network URL. loadCardInto clears the
 * view and shows a fallback resource when no model resolves; otherwise it loads a bitmap with
 * placeholder and error resources chosen from the three ids.
 */
package com.evnozo.yuejian.tarot

import android.content.Context
import android.content.res.AssetManager
import android.widget.ImageView

import com.synonor.common.bean.ItemTarotCard

import image.glide.GlideHelper

/**
 * The result is a downloaded file, an asset URI or the card's URL for the image loader, or null when
 * no source resolves.
 */
fun loadCardImage(context: Context, card: ItemTarotCard?): Any? {
    if (card == null) {
        return null
    }
    return when (val source = TarotCardImageResolver.resolve(
        filesDir = context.applicationContext.filesDir,
        card = card,
        assetExists = { path -> assetExists(context.applicationContext.assets, path) },
    )) {
        is TarotCardImageResolver.ImageSource.Downloaded ->
            source.file
        is TarotCardImageResolver.ImageSource.Asset ->
            TarotCardImageResolver.toAssetUrl(source.assetPath)
        is TarotCardImageResolver.ImageSource.Network ->
            source.url
        TarotCardImageResolver.ImageSource.UnavailableSource -> null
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
        // An id of 0 means unset; the placeholder wins, then the fallback drawable, then the error
        // resource.
        val fallback = when {
            placeholderRes != 0 -> placeholderRes
            fallbackDrawableRes != 0 -> fallbackDrawableRes
            errorRes != 0 -> errorRes
            else -> 0
        }
        if (fallback != 0) {
            setImageResource(fallback)
        } else {
            setImageDrawable(null)
        }
        return
    }

    // Each resource falls back to another; for example, with placeholderRes 0 and errorRes R, both
    // the placeholder and the error show R.
    GlideHelper.with(this)
        .asBitmap()
        .load(model)
        .placeholder(placeholderRes.takeIf { it != 0 } ?: errorRes)
        .error(errorRes.takeIf { it != 0 } ?: placeholderRes.takeIf { it != 0 } ?: fallbackDrawableRes)
        .into(this)
}

/**
 * Opens and immediately closes the asset; any exception, such as a missing file, gives false.
 */
private fun assetExists(assets: AssetManager, fileName: String): Boolean {
    return runCatching {
        assets.open(fileName).use { }
    }.isSuccess
}
