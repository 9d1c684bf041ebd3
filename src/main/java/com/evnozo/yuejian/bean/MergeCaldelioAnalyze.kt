/*
 * Wraps a single answer string that may be null and defaults to null when it is not given.
 */
package com.evnozo.yuejian.bean

data class MergeCaldelioAnalyze(
    val answer: String? = null,
)
