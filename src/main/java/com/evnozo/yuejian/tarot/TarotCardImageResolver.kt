/*
 * Picks where a tarot card's image comes from. It tries, in order, a file previously downloaded
 * under filesDir, then a bundled asset, then the card's remote URL, and returns UnavailableSource
 * when none of these applies. Both local paths use the file name that toImageFileName builds from
 * the card's imagesId, so the cached file and the asset share one name.
 */
package com.evnozo.yuejian.tarot

import log.Logger
import android.graphics.BitmapFactory
import com.synonor.common.bean.ItemTarotCard
import java.io.File

object TarotCardImageResolver {

    sealed class ImageSource {
        data class Downloaded(val file: File) : ImageSource()
        data class Asset(val assetPath: String) : ImageSource()
        data class Network(val url: String) : ImageSource()
        object UnavailableSource : ImageSource()
    }

    /**
     * Trims the id and accepts only letters, digits, underscore and hyphen, so no path separator
     * can reach a file name; for example " major_01 " gives "major_01.png", while "../x" or a
     * blank id gives null.
     */
    fun toImageFileName(imagesId: String?): String? {
        val normalizedId = imagesId?.trim().orEmpty()
        if (normalizedId.isBlank()) return null
        if (!normalizedId.matches(Regex("[A-Za-z0-9_-]+"))) return null
        return "$normalizedId.png"
    }

    fun toAssetPath(imagesId: String?): String? {
        val fileName = toImageFileName(imagesId) ?: return null
        return "$TAROT_IMAGE_ASSET_DIR/$fileName"
    }

    fun toAssetUrl(assetPath: String): String {
        return "file:///android_asset/$assetPath"
    }

    fun cachedImageFile(filesDir: File, imagesId: String?): File? {
        val fileName = toImageFileName(imagesId) ?: return null
        return File(File(filesDir, TAROT_IMAGE_CACHE_DIR), fileName)
    }

    /**
     * Decoding with inJustDecodeBounds reads only the image header and allocates no pixels, so a
     * truncated or non-image file yields no positive dimensions and is rejected.
     */
    fun isValidImage(file: File): Boolean {
        if (!file.isFile || file.length() <= 0L) return false
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    fun resolve(filesDir: File, card: ItemTarotCard, assetExists: (String) -> Boolean): ImageSource {
        val downloadedFile = cachedImageFile(filesDir, card.imagesId)
        if (downloadedFile != null && isValidImage(downloadedFile)) {
            return ImageSource.Downloaded(downloadedFile)
        }
        // Reached when the cached file failed validation or no file name could be built; an
        // existing invalid file is only logged and left on disk, and resolution falls through to
        // the asset.
        if (downloadedFile?.exists() == true) {
            Logger.warn("TarotCardImageResolver: invalid downloaded tarot image, path=${downloadedFile.absolutePath}")
        }

        val assetPath = toAssetPath(card.imagesId)
        if (assetPath != null && assetExists(assetPath)) {
            return ImageSource.Asset(assetPath)
        }

        val normalizedUrl = card.tarotUrl?.trim().orEmpty()
        if (normalizedUrl.isNotBlank()) {
            return ImageSource.Network(normalizedUrl)
        }

        return ImageSource.UnavailableSource
    }

    private const val TAROT_IMAGE_ASSET_DIR = "tarot_cards"
    private const val TAROT_IMAGE_CACHE_DIR = "tarot_cards"
}
