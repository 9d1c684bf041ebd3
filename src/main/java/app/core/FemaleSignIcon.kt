package app.core

import com.evnozo.yuejian.R

/** The female avatar icon of each sign, by the chart API's lowercase sign code (the profile's gender picks this set or the other). */
enum class FemaleSignIcon(val code: String, val iconRes: Int) {
    Aries("aries", R.drawable.ic_sign_female_aries),
    Taurus("taurus", R.drawable.ic_sign_female_taurus),
    Gemini("gemini", R.drawable.ic_sign_female_gemini),
    Cancer("cancer", R.drawable.ic_sign_female_cancer),
    Leo("leo", R.drawable.ic_sign_female_leo),
    Virgo("virgo", R.drawable.ic_sign_female_virgo),
    Libra("libra", R.drawable.ic_sign_female_libra),
    Scorpio("scorpio", R.drawable.ic_sign_female_scorpio),
    Sagittarius("sagittarius", R.drawable.ic_sign_female_sagittarius),
    Capricorn("capricorn", R.drawable.ic_sign_female_capricorn),
    Aquarius("aquarius", R.drawable.ic_sign_female_aquarius),
    Pisces("pisces", R.drawable.ic_sign_female_pisces);

    companion object {
        fun fromCode(code: String?): FemaleSignIcon? = entries.firstOrNull { it.code == code }
    }
}
