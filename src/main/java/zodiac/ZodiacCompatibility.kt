/*
 * Turns two SoulSubjects into pair text: a lead-in sentence with highlight offsets, per-seat
 * display names, the non-self profile, and a two-digit code for an unordered sign pair. A missing
 * profile or equal profile ids yields the neutral lead-in and a null pick.
 */
package zodiac

import app.profile.Profile
import app.soul.SoulSubject
import app.soul.SoulSubjectFactory
import kotlin.math.max
import kotlin.math.min

object ZodiacCompatibility {

    fun buildPair(me: SoulSubject, ta: SoulSubject): PairParticipant {
        return PairParticipant(
            me = SoulSubjectFactory.createCard(me),
            ta = SoulSubjectFactory.createCard(ta),
        )
    }

    fun formatDayGap(a: Int, b: Int): String {
        require(a in 0..11 && b in 0..11) { "星座要在 0..11：$a, $b" }
        val low = min(a, b)
        val high = max(a, b)
        // 12×12 上三角（含对角线）中 (low, high) 的序号，从 1 开始
        val toFirstTurn = (0 until low).fold(0) { acc, k -> acc + (12 - k) }
        val between = high - low
        // For example, signs 5 and 2 give low 2 and high 5. Rows 0 and 1 hold 12+11=23 cells, and
        // adding the gap of 3 plus 1 gives "27". Codes run from "01" to "78".
        return "%02d".format(toFirstTurn + between + 1)
    }

    fun compatibilityReport(
        a: SoulSubject,
        b: SoulSubject,
    ): PairLeadInfo {
        val myProfile = a.profile ?: return PairLeadInfo("你们的理想结局是", emptyList())
        val taProfile = b.profile ?: return PairLeadInfo("你们的理想结局是", emptyList())
        if (sameSign(myProfile, taProfile)) return PairLeadInfo("你们的理想结局是", emptyList())

        val myAsSelf = a.self || myProfile.self
        val taAsSelf = b.self || taProfile.self
        // A side counts as self if either the subject or its profile says so. When neither is
        // self, the offset mine.length+1 marks where the second name starts.
        if (myAsSelf == taAsSelf) {
            if (!myAsSelf) {
                val mine = myProfile.name
                val theirs = taProfile.name
                val text = "${mine}和${theirs}的理想结局是"
                val hl = listOf(mine.length + 1)
                return PairLeadInfo(text, hl)
            }
            return PairLeadInfo("你们的理想结局是", emptyList())
        }

        // With exactly one self, the offsets mark the 你 after the comma and the start of the other
        // name.
        val left = if (myAsSelf) myProfile.name else taProfile.name
        val theHidden = if (myAsSelf) taProfile.name else myProfile.name
        val text = "${left}，你和${theHidden}的理想结局是"
        val hl = listOf(left.length + 1, left.length + 3)
        return PairLeadInfo(text, hl)
    }

    fun displayName(s: SoulSubject, seat: PairTeam): String {
        // This falls back in turn to the seat label, then 你, then the subject name, then the
        // profile name, and last to PairTeam.TA's label regardless of seat.
        val p = s.profile ?: return seat.label
        if (s.self || p.self) return "你"
        val byName = s.name?.takeIf { it.isNotBlank() }
        if (byName != null) return byName
        val text = p.name
        return if (text.isNotBlank()) text else PairTeam.TA.label
    }

    fun pickDominant(me: SoulSubject, ta: SoulSubject): Profile? {
        val a = me.profile ?: return null
        val b = ta.profile ?: return null
        if (sameSign(a, b)) return null
        return when {
            a.self && !b.self -> b
            b.self && !a.self -> a
            else -> null
        }
    }

    fun sameSign(a: Profile?, b: Profile?): Boolean {
        a ?: return false
        b ?: return false
        return a.id == b.id
    }
}
