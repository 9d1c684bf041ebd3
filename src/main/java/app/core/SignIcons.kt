package app.core

import androidx.annotation.DrawableRes
import com.evnozo.yuejian.R
import java.util.Locale

/** The female figure of each sun sign, by the sign code the server sends (aries ... pisces). */
enum class FemaleSignIcon(val code: String, @DrawableRes val iconRes: Int) {
    ARIES("aries", R.drawable.female_baiyang), TAURUS("taurus", R.drawable.female_jinniu),
    GEMINI("gemini", R.drawable.female_shuangzi), CANCER("cancer", R.drawable.female_juxie),
    LEO("leo", R.drawable.female_shizi), VIRGO("virgo", R.drawable.female_chunv),
    LIBRA("libra", R.drawable.female_tiancheng), SCORPIO("scorpio", R.drawable.female_tianxie),
    SAGITTARIUS("sagittarius", R.drawable.female_sheshou), CAPRICORN("capricorn", R.drawable.female_mojie),
    AQUARIUS("aquarius", R.drawable.female_shuiping), PISCES("pisces", R.drawable.female_shuangyu);

    companion object {
        /** Unknown or null codes give null. */
        fun fromCode(code: String?): FemaleSignIcon? = signOf(code)?.let { values()[it] }
    }
}

/** The male figure of each sun sign, by the sign code the server sends (aries ... pisces). */
enum class MaleSignIcon(val code: String, @DrawableRes val iconRes: Int) {
    ARIES("aries", R.drawable.male_baiyang), TAURUS("taurus", R.drawable.male_jinniu),
    GEMINI("gemini", R.drawable.male_shuangzi), CANCER("cancer", R.drawable.male_juxie),
    LEO("leo", R.drawable.male_shizi), VIRGO("virgo", R.drawable.male_chunv),
    LIBRA("libra", R.drawable.male_tiancheng), SCORPIO("scorpio", R.drawable.male_tianxie),
    SAGITTARIUS("sagittarius", R.drawable.male_sheshou), CAPRICORN("capricorn", R.drawable.male_mojie),
    AQUARIUS("aquarius", R.drawable.male_shuiping), PISCES("pisces", R.drawable.male_shuangyu);

    companion object {
        /** Unknown or null codes give null. */
        fun fromCode(code: String?): MaleSignIcon? = signOf(code)?.let { values()[it] }
    }
}

private fun signOf(code: String?): Int? {
    val norm = code?.trim()?.lowercase(Locale.ROOT) ?: return null
    return FemaleSignIcon.values().indexOfFirst { it.code == norm }.takeIf { it >= 0 }
}
