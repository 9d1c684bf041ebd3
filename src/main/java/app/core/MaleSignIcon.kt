package app.core

import com.evnozo.yuejian.R

/** The male avatar icon of each sign, by the chart API's lowercase sign code (the profile's gender picks this set or the other). */
enum class MaleSignIcon(val code: String, val iconRes: Int) {
    Aries("aries", R.drawable.ic_sign_male_aries),
    Taurus("taurus", R.drawable.ic_sign_male_taurus),
    Gemini("gemini", R.drawable.ic_sign_male_gemini),
    Cancer("cancer", R.drawable.ic_sign_male_cancer),
    Leo("leo", R.drawable.ic_sign_male_leo),
    Virgo("virgo", R.drawable.ic_sign_male_virgo),
    Libra("libra", R.drawable.ic_sign_male_libra),
    Scorpio("scorpio", R.drawable.ic_sign_male_scorpio),
    Sagittarius("sagittarius", R.drawable.ic_sign_male_sagittarius),
    Capricorn("capricorn", R.drawable.ic_sign_male_capricorn),
    Aquarius("aquarius", R.drawable.ic_sign_male_aquarius),
    Pisces("pisces", R.drawable.ic_sign_male_pisces);

    companion object {
        fun fromCode(code: String?): MaleSignIcon? = entries.firstOrNull { it.code == code }
    }
}
