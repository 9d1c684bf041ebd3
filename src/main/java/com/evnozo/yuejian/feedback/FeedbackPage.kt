/*
 * Holds one page of feedback records with paging counts; the list may be null.
 */
package com.evnozo.yuejian.feedback

import annotation.DataModel

@DataModel
data class FeedbackPage(
    val list: List<FeedbackRecord>?,
    val pageNo: Int,
    val pageCount: Int,
    val totalCount: Int,
)
