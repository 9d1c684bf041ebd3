/*
 * Records one run's status and its request snapshot as a string, keyed by thread and run ids.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

/**
 * updatedAtMillis defaults to construction time, so copy() keeps the old timestamp unless a new
 * one is passed.
 */
@AnalyticsModel
data class ZaltatecRunSnapshot(
    val version: Int = 1,
    val threadId: String,
    val runId: String,
    val requestSnapshot: String,
    val status: RunStatus,
    val updatedAtMillis: Long = System.currentTimeMillis(),
    val errorCode: String? = null,
)
