/*
 * A tool callback that passes the chosen tool to the activity's selectTool.
 */
package com.evnozo.yuejian.consult.activity

import app.tarot.spread.ConsultTool

class ToolSelectAction(private val activity: ConsultActivity) : (ConsultTool) -> Unit {
    override fun invoke(tool: ConsultTool) = activity.selectTool(tool)
}
