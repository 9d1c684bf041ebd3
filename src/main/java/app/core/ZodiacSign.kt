/*
 * Maps the chart API's sign codes to two drawables each. iconRes is public, while the background
 * is private and read only through resId(). fromCode and findByCode do the same exact,
 * case-sensitive lookup over the entries and return null for an unknown or null code.
 */
package app.core

import com.evnozo.yuejian.R

/** The twelve signs by the chart API's lowercase code, with the sign's icon and its background image. */
enum class ZodiacSign(val code: String, val iconRes: Int, private val backgroundRes: Int) {
    Aries("aries", R.drawable.img_showiconaries, R.drawable.aries),
    Taurus("taurus", R.drawable.img_showicontaurus, R.drawable.taurus),
    Gemini("gemini", R.drawable.img_showicongemini, R.drawable.gemini),
    Cancer("cancer", R.drawable.img_showiconcancer, R.drawable.cancer),
    Leo("leo", R.drawable.img_showiconleo, R.drawable.leo),
    Virgo("virgo", R.drawable.img_showiconvirgo, R.drawable.virgo),
    Libra("libra", R.drawable.img_showiconlibra, R.drawable.libra),
    Scorpio("scorpio", R.drawable.img_showiconscorpio, R.drawable.scorpio),
    Sagittarius("sagittarius", R.drawable.img_showiconsagittarius, R.drawable.sagittarius),
    Capricorn("capricorn", R.drawable.img_showiconcapricorn, R.drawable.capricorn),
    Aquarius("aquarius", R.drawable.img_showiconaquarius, R.drawable.aquarius),
    Pisces("pisces", R.drawable.img_showiconpisces, R.drawable.pisces);

    /**
     * Returns the background image, not iconRes, so callers that want the sign's icon must read
     * iconRes.
     */
    fun resId(): Int = backgroundRes

    companion object {
        fun fromCode(code: String?): ZodiacSign? = entries.firstOrNull { it.code == code }

        fun findByCode(code: String?): ZodiacSign? = fromCode(code)
    }
}
