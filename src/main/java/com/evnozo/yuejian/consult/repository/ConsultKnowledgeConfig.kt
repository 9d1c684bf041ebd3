/*
 * Holds an optional version and a string-keyed map of knowledge pages.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeConfig(
    val version: String? = null,
    val pages: Map<String, ConsultKnowledgePage>? = null
)
