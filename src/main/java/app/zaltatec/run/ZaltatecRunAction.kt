package app.zaltatec.run

import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRequest

/** What a Lenormand run was started for; ZaltatecAgUiRequestFactory builds one request per action. */
enum class ZaltatecRunAction {
    INITIAL,
    FOLLOWUP,
    STEER_AWAY,
    SUPPLEMENTARY_RESOLVED,
    RECONNECT;

    companion object {
        /**
         * The action a stored request was sent for: a resolved resume answers a supplementary draw, a
         * cancelled one steers away, initial cards start the reading, a lone message follows up.
         * Null for a request that is none of these.
         */
        fun fromRequest(request: ZaltatecAgUiRequest): ZaltatecRunAction? {
            val resume = request.resume?.firstOrNull()
            return when {
                resume?.status == "resolved" -> SUPPLEMENTARY_RESOLVED
                resume?.status == "cancelled" -> STEER_AWAY
                !request.state?.toolProperties?.cards.isNullOrEmpty() -> INITIAL
                !request.messages.isNullOrEmpty() -> FOLLOWUP
                else -> null
            }
        }
    }
}
