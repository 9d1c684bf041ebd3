package app.tarot.sticker

import app.common.util.AppContext

/** A message whose whole text is `[sticker_<name>]` shows as the drawable `sticker_<name>`. */
object StickerKeyResolver {
    private val KEY = Regex("^\\[(sticker_[a-z0-9_]+)]$")

    /** The sticker key the content names, or null for a text message. */
    fun resolve(content: String?): String? = content?.trim()?.let { KEY.matchEntire(it)?.groupValues?.get(1) }

    fun stickerResOf(content: String?): Int? {
        val key = resolve(content) ?: return null
        val context = AppContext.getContext()
        return context.resources.getIdentifier(key, "drawable", context.packageName).takeIf { it != 0 }
    }
}
