package zodiac

import app.soul.SoulCard

/** The two moons of a pair; [id] is their ending's id in pair.json, one for each two moon signs. */
class PairParticipant(val me: SoulCard, val ta: SoulCard) {
    val id: String get() = ZodiacCompatibility.formatDayGap(me.signIndex, ta.signIndex)
}
