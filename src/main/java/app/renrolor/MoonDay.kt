package app.renrolor

/**
 * A calendar day with moon phase, position, and zodiac information.
 */
class MoonDay(
    val date: YearMonthDay,
    val epochMillis: Long,
    val phaseAngle: Double,
    val moonLongitude: Double,
    val phase: MoonPhase,
    val elongation: Double,
    val rightAscension: Double,
    val declination: Double,
) {
    /**
     * Normalises negative longitudes first, so -10 becomes 350 and index 11; each sign spans 30°,
     * giving 0..11.
     */
    val zodiacIndex: Int
        get() = ((moonLongitude % 360 + 360) % 360).toInt() / 30

    val zodiacName: String
        get() = KeyNames.zodiacNames()[zodiacIndex]
}
