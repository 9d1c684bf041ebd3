package com.solrato.renrolor.moon.pair

import zodiac.PairParticipant
import zodiac.PairTeam

/**
 * Seat callback that starts the lit step with this participant on the TA side.
 */
class StartLitTaHandler(
    private val activity: MoonPairActivity,
    private val participant: PairParticipant,
) : (PairStageView.MoonSeat) -> Unit {
    override fun invoke(moonSeat: PairStageView.MoonSeat) {
        MoonPairActivity.startLit(activity, moonSeat, participant, PairTeam.TA)
    }
}
