// Stand-in for the astronomy engine (Astronomy Engine) the app calls (app/renrolor/MoonCalculator.kt, MoonZodiac.kt,
// SolarTerms.kt, com/solrato/renrolor/moon/MoonDayInfo.kt); the library is not served here.
// Real low-precision formulas, computed for each moment (no tables):
// the Sun after the Astronomical Almanac's low-precision series (about 0.01 degree), the Moon's longitude, latitude
// and parallax after its low-precision series (about 0.3 degree), equatorial coordinates from the obliquity of the
// ecliptic with the observer's parallax, and searches for moon quarters and solar longitudes by iteration.
// Types and functions bear the engine's names (Time, Observer, Body, EquatorEpoch, Aberration, equator, ...); the
// functions sit in the object Astronomy, and each result's values are read through its properties.
package astronomy

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt

/** Observer: geographic latitude and longitude in degrees, height in metres. */
class Observer(val latitude: Double, val longitude: Double, val height: Double)

/** Time: [ut] is days since 2000-01-01 12:00 UTC (J2000). */
class Time(val ut: Double) {
    /** Milliseconds since 1970-01-01 UTC. */
    fun toMillisecondsSince1970(): Long = Math.round(ut * DAY_MILLIS) + J2000_MILLIS

    fun addDays(days: Double) = Time(ut + days)

    /** Companion: [fromMillisecondsSince1970] makes a Time from epoch milliseconds. */
    companion object {
        const val DAY_MILLIS = 86_400_000.0
        const val J2000_MILLIS = 946_728_000_000L

        fun fromMillisecondsSince1970(millis: Long): Time = Time((millis - J2000_MILLIS) / DAY_MILLIS)
    }
}

/** Body. */
enum class Body { Moon, Sun }

/** EquatorEpoch: J2000 (mean equator of 2000) or OfDate. */
enum class EquatorEpoch { J2000, OfDate }

/** Aberration (accepted; its 20 arc-second effect is below these formulas' precision). */
enum class Aberration { Corrected, None }

/** Geocentric ecliptic coordinates of the Moon: [longitude] in degrees. */
class MoonEcliptic(val latitude: Double, val longitude: Double, val distanceEarthRadii: Double)

/** Ecliptic position of the Sun: [longitude] in degrees. */
class SunEcliptic(val longitude: Double)

/** Equatorial coordinates: [declination] in degrees, [rightAscensionHours] in hours. */
class Equatorial(val rightAscensionHours: Double, val declination: Double)

/** Elongation of a body from the Sun: [degrees] = angle (0..180). */
class Elongation(val degrees: Double)

/** A moon quarter: [quarter] = 0 new, 1 first quarter, 2 full, 3 last quarter; [time] = when. */
class MoonQuarter(val quarter: Int, val time: Time)

/** The astronomy functions. */
object Astronomy {
    private const val RAD = PI / 180.0
    private const val SYNODIC_MONTH = 29.530588
    private const val SUN_DEGREES_PER_DAY = 0.9856474

    private fun norm(deg: Double): Double = (deg % 360.0 + 360.0) % 360.0

    /** Signed difference a - b folded into -180..180. */
    private fun diff(a: Double, b: Double): Double = norm(a - b + 180.0) - 180.0

    private fun sunLongitude(d: Double): Double {
        val g = (357.528 + 0.9856003 * d) * RAD
        return norm(280.460 + SUN_DEGREES_PER_DAY * d + 1.915 * sin(g) + 0.020 * sin(2 * g))
    }

    private fun moon(d: Double): MoonEcliptic {
        val t = d / 36525.0
        fun s(a: Double, b: Double) = sin((a + b * t) * RAD)
        fun c(a: Double, b: Double) = cos((a + b * t) * RAD)
        val lon = 218.32 + 481267.881 * t +
            6.29 * s(135.0, 477198.87) - 1.27 * s(259.3, -413335.36) + 0.66 * s(235.7, 890534.22) +
            0.21 * s(269.9, 954397.74) - 0.19 * s(357.5, 35999.05) - 0.11 * s(186.5, 966404.03)
        val lat = 5.13 * s(93.3, 483202.02) + 0.28 * s(228.2, 960400.87) -
            0.28 * s(318.3, 6003.18) - 0.17 * s(217.6, -407332.20)
        val parallax = 0.9508 + 0.0518 * c(135.0, 477198.87) + 0.0095 * c(259.3, -413335.38) +
            0.0078 * c(235.7, 890534.22) + 0.0028 * c(269.9, 954397.70)
        return MoonEcliptic(lat, norm(lon), 1.0 / sin(parallax * RAD))
    }

    /** EclipticGeoMoon: the Moon's geocentric ecliptic longitude, latitude and distance. */
    fun eclipticGeoMoon(time: Time): MoonEcliptic = moon(time.ut)

    /** SunPosition: the Sun's ecliptic longitude of date. */
    fun sunPosition(time: Time): SunEcliptic = SunEcliptic(sunLongitude(time.ut))

    /** MoonPhase: the Moon's ecliptic longitude less the Sun's, 0..360 degrees (0 new, 180 full). */
    fun moonPhase(time: Time): Double = norm(moon(time.ut).longitude - sunLongitude(time.ut))

    /** Elongation: the angle between [body] and the Sun seen from the Earth. */
    fun elongation(body: Body, time: Time): Elongation {
        if (body == Body.Sun) return Elongation(0.0)
        val m = moon(time.ut)
        val cosE = cos(m.latitude * RAD) * cos((m.longitude - sunLongitude(time.ut)) * RAD)
        return Elongation(Math.toDegrees(kotlin.math.acos(cosE.coerceIn(-1.0, 1.0))))
    }

    /** Equator: topocentric right ascension and declination of [body] for [observer]. */
    fun equator(body: Body, time: Time, observer: Observer, epoch: EquatorEpoch, @Suppress("UNUSED_PARAMETER") aberration: Aberration): Equatorial {
        val d = time.ut
        val eps = (23.439 - 0.0000004 * d) * RAD
        // Ecliptic longitude/latitude and distance (Earth radii; the Sun is far enough to count as infinite).
        var lon: Double
        val lat: Double
        val dist: Double
        if (body == Body.Moon) {
            val m = moon(d)
            lon = m.longitude; lat = m.latitude; dist = m.distanceEarthRadii
        } else {
            lon = sunLongitude(d); lat = 0.0; dist = 23_455.0
        }
        if (epoch == EquatorEpoch.J2000) lon -= 1.3969713 * d / 36525.0 // general precession back to the 2000 equinox
        val l = lon * RAD
        val b = lat * RAD
        // Geocentric rectangular equatorial coordinates.
        val xe = dist * cos(b) * cos(l)
        val ye = dist * (cos(eps) * cos(b) * sin(l) - sin(eps) * sin(b))
        val ze = dist * (sin(eps) * cos(b) * sin(l) + cos(eps) * sin(b))
        // Observer on the Earth's surface, from the local sidereal time.
        val lst = (280.46061837 + 360.98564736629 * d + observer.longitude) * RAD
        val phi = observer.latitude * RAD
        val rho = 1.0 + observer.height / 6_378_140.0
        val x = xe - rho * cos(phi) * cos(lst)
        val y = ye - rho * cos(phi) * sin(lst)
        val z = ze - rho * sin(phi)
        val ra = norm(Math.toDegrees(atan2(y, x))) / 15.0
        val dec = Math.toDegrees(asin(z / sqrt(x * x + y * y + z * z)))
        return Equatorial(ra, dec)
    }

    /** SearchMoonQuarter: the first new moon, first quarter, full moon or last quarter after [start]. */
    fun searchMoonQuarter(start: Time): MoonQuarter {
        val phase = moonPhase(start)
        val quarter = (floor(phase / 90.0).toInt() + 1) % 4
        val target = quarter * 90.0
        var t = start.ut + norm(target - phase) / 360.0 * SYNODIC_MONTH
        repeat(8) { t += diff(target, moonPhase(Time(t))) / 360.0 * SYNODIC_MONTH }
        return MoonQuarter(quarter, Time(t))
    }

    /** SearchSunLongitude: when the Sun reaches [longitude] within [limitDays] after [start]; null if it does not. */
    fun searchSunLongitude(longitude: Double, start: Time, limitDays: Double): Time? {
        var t = start.ut + norm(longitude - sunLongitude(start.ut)) / SUN_DEGREES_PER_DAY
        repeat(6) { t += diff(longitude, sunLongitude(t)) / SUN_DEGREES_PER_DAY }
        return if (t >= start.ut && t <= start.ut + limitDays) Time(t) else null
    }
}
