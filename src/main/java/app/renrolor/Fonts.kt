package app.renrolor

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import app.profile.HostHolder

// 品牌衬线字体经 Host 加载；细体 sans 取系统字体。

object Fonts {
    lateinit var serif: Typeface
    lateinit var serifBold: Typeface
    lateinit var sansLight: Typeface

    /** 加载全部字体；已加载时直接返回。 */
    fun loadFonts(context: Context) {
        // serif acts as the loaded flag; if loading it throws, the next call tries again.
        if (::serif.isInitialized) return
        val profile = HostHolder.host
        serif = profile.loadRegularTypeface(context)
        serifBold = profile.loadBoldTypeface(context)
        // Weight-based Typeface.create needs API 28; 300 is the light weight.
        sansLight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.DEFAULT, 300, false)
        } else {
            Typeface.create("sans-serif-light", Typeface.NORMAL)
        }
    }
}
