/*
 * Builds the intent with ConsultKnowledgeActivity.createIntent for the given tool and starts it
 * through the activity's knowledge launcher, not through startActivity.
 */
package com.evnozo.yuejian.consult.activity

import app.tarot.spread.ConsultTool

// 启动对应工具的 ConsultKnowledgeActivity
class ToolKnowledgeAction(private val activity: ConsultActivity) : (ConsultTool) -> Unit {
    override fun invoke(tool: ConsultTool) {
        activity.getKnowledgeLauncher().launch(
            ConsultKnowledgeActivity.createIntent(activity, tool)
        )
    }
}
