package com.evnozo.yuejian.consult.activity

import app.tarot.spread.ConsultTool

// 只使用提问文本，工具参数不使用
class QuestionSubmitAction(private val activity: ConsultActivity) : (ConsultTool, String) -> Unit {
    /**
     * Only question reaches submitQuestion, so the tool passed in has no effect.
     */
    override fun invoke(tool: ConsultTool, question: String) = activity.submitQuestion(question)
}
