/*
 * Lets layout text views pick up bundled font resources by extending the AppCompat inflater. The
 * two AppCompat factory overrides and createView all go through loadDeclaredFont, which finds the
 * font declared on the view or on its text appearance and loads it with
 * BundledTypeface.loadFontFile. When nothing applies, the view keeps whatever normal inflation
 * gives it. createView handles only the class names in textViewConstructors and defers to the
 * superclass for every other name.
 */
package com.synonor.common.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.R as AppResources
import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import annotations.KeepClass
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.clearEditText.ClearEditText

/**
 * Applies bundled fonts declared in layout attributes to inflated text views.
 */
@KeepClass
class BundledFontViewInflater : AppCompatViewInflater() {

    public override fun createEditText(context: Context, attrs: AttributeSet): AppCompatEditText {
        return super.createEditText(context, attrs).also { it.applyDeclaredFont(attrs) }
    }

    public override fun createTextView(context: Context, attrs: AttributeSet): AppCompatTextView {
        return super.createTextView(context, attrs).also { it.applyDeclaredFont(attrs) }
    }

    public override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        // Lookup is by fully qualified class name, so only tags written with one of the map's
        // class names are built here.
        val constructor = textViewConstructors[name] ?: return super.createView(context, name, attrs)
        // Without a bundled font declaration, fall back to the default inflation.
        val typeface = loadDeclaredFont(context, attrs) ?: return super.createView(context, name, attrs)
        // The cast relies on every constructor in textViewConstructors producing a TextView.
        return constructor(context, attrs).also { (it as TextView).typeface = typeface }
    }

    private fun TextView.applyDeclaredFont(attrs: AttributeSet) {
        // A null typeface leaves the font set by the view's own inflation untouched.
        loadDeclaredFont(context, attrs)?.let { typeface = it }
    }

    private fun loadDeclaredFont(context: Context, attrs: AttributeSet): Typeface? {
        val attributes = context.obtainStyledAttributes(attrs, fontAttributes)
        val directFont = attributes.fontFamilyResource()
        // A font set directly on the view wins. The text appearance is read only when neither
        // fontFamily attribute is present, and that nested array is recycled right after reading.
        val inheritedFont = directFont ?: attributes
            .getResourceId(textAppearance, 0)
            .takeIf { it != 0 }
            ?.let { textAppearanceId ->
                context.obtainStyledAttributes(textAppearanceId, fontAttributes).let { appearance ->
                    appearance.fontFamilyResource().also { appearance.recycle() }
                }
            }
        attributes.recycle()
        val fontResId = inheritedFont ?: 0
        // A family given as a name rather than a resource still counts as declared but resolves to
        // 0, so the method returns null here without consulting the text appearance.
        if (fontResId == 0) return null
        val resources = context.resources
        // Only font-type resources from the app's own package are copied; any other id returns
        // null.
        if (resources.getResourcePackageName(fontResId) != context.packageName ||
            resources.getResourceTypeName(fontResId) != "font"
        ) return null
        return BundledTypeface.loadFontFile(context, fontResId)
    }

    private fun TypedArray.fontFamilyResource(): Int? =
        when {
            // The AppCompat fontFamily is checked before android:fontFamily, so when both are set
            // the AppCompat value is used.
            hasValue(compatFontFamily) -> getResourceId(compatFontFamily, 0)
            hasValue(androidFontFamily) -> getResourceId(androidFontFamily, 0)
            else -> null
        }

    private companion object {
        val fontAttributes = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.fontFamily,
            AppResources.attr.fontFamily,
        )
        /**
         * These indices must match the positions in fontAttributes: 0 for textAppearance, 1 for
         * android:fontFamily, 2 for the AppCompat attribute.
         */
        const val textAppearance = 0
        const val androidFontFamily = 1
        const val compatFontFamily = 2

        val textViewConstructors =
            mapOf<String, (Context, AttributeSet) -> View>(
                AppCompatTextView::class.java.name to { context, attrs ->
                    AppCompatTextView(context, attrs)
                },
                AppCompatEditText::class.java.name to { context, attrs ->
                    AppCompatEditText(context, attrs)
                },
                RoundTextView::class.java.name to { context, attrs ->
                    RoundTextView(context, attrs)
                },
                ClearEditText::class.java.name to { context, attrs ->
                    ClearEditText(context, attrs)
                },
            )
    }
}
