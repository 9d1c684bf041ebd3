/*
 * A feedback API callback that only logs. A successful result goes through handleFeedback to
 * Logger.log, and an error logs its message, which may be null.
 */
package com.evnozo.yuejian.consult.activity

import api.ApiCallback
import api.ApiError
import com.evnozo.yuejian.bean.ConsultationFeedbackDTO
import log.Logger

// 反馈接口回调：成功与失败均记录日志
class FeedbackCallback : ApiCallback<ConsultationFeedbackDTO?>() {
    override fun onSuccess(result: ConsultationFeedbackDTO?) {
        handleFeedback(result)
    }

    override fun onError(error: ApiError?) {
        Logger.error(error?.errorMessage)
    }

    fun handleFeedback(item: ConsultationFeedbackDTO?) {
        Logger.log(item)
    }
}
