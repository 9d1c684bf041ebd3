package app.tarot.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** Draws a bounded icon in place of one character of a text, on the text's baseline. */
class IconSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
