/*
 * A Lottie font lookup that maps only the exact family name SystemDefault to the default typeface
 * and gives null for every other name.
 */
package com.evnozo.yuejian.consult.activity

import android.graphics.Typeface
import com.airbnb.lottie.FontAssetDelegate

class FontFamilyResolver : FontAssetDelegate() {
    override fun fetchFont(fontFamily: String): Typeface? =
        if (fontFamily == "SystemDefault") Typeface.DEFAULT else null
}
