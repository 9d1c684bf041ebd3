package com.evnozo.yuejian.consult.zaltatec.agui

/** The state of a Lenormand run as the consultation keeps it (pending until it ends one way). */
enum class RunStatus {
    PENDING,
    INTERRUPTED,
    COMPLETED,
    FAILED
}
