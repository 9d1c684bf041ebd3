/*
 * Pairs text with a target tool and an action label; all fields default to null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeToolLink(
    val text: String? = null,
    val targetTool: String? = null,
    val actionText: String? = null
)
