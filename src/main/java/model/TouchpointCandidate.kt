package model

import com.evnozo.yuejian.touchpoint.TouchpointMessage

/** A touchpoint message claimed for showing, for the account and local day it was synced for. */
data class TouchpointCandidate(
    val account: String,
    val day: Long,
    val touchpoint: TouchpointMessage,
)
