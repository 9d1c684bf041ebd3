package com.evnozo.yuejian.consult.zaltatec.agui

/** Where an AG-UI run stands, as ZaltatecRunTracker follows its events. */
enum class AgUiRunPhase {
    IDLE,
    STREAMING,
    RECONCILING,
    INTERRUPTED,
    COMPLETED,
    FAILED
}
