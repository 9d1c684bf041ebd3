/*
 * Holds one suitable card: its title, icon, height in dp and question strings.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeSuitableCard(
    val title: String? = null,
    val icon: String? = null,
    val heightDp: Float? = null,
    val questions: List<String>? = null
)
