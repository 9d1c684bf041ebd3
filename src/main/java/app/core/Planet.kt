package app.core

import com.evnozo.yuejian.R

/**
 * The planets of the chart API, by the lowercase code it sends ("sun", "moon", ...), with the icon
 * that lists, sheets and aspect rows show for each. An unknown code has no entry.
 */
enum class Planet(val code: String, val iconRes: Int) {
    Sun("sun", R.drawable.ic_planet_sun),
    Moon("moon", R.drawable.ic_planet_moon),
    Mercury("mercury", R.drawable.ic_planet_mercury),
    Venus("venus", R.drawable.ic_planet_venus),
    Mars("mars", R.drawable.ic_planet_mars),
    Jupiter("jupiter", R.drawable.ic_planet_jupiter),
    Saturn("saturn", R.drawable.ic_planet_saturn),
    Uranus("uranus", R.drawable.ic_planet_uranus),
    Neptune("neptune", R.drawable.ic_planet_neptune),
    Pluto("pluto", R.drawable.ic_planet_pluto);

    val backgroundRes: Int get() = iconRes

    fun resId(): Int = iconRes

    companion object {
        fun fromCode(code: String?): Planet? = entries.firstOrNull { it.code == code }

        fun findByCode(code: String?): Planet? = fromCode(code)
    }
}
