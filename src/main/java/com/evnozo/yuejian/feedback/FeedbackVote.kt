/*
 * Records a vote type and the time it was cast; both may be null.
 */
package com.evnozo.yuejian.feedback

data class FeedbackVote(val voteType: String?, val votedAt: String?)
