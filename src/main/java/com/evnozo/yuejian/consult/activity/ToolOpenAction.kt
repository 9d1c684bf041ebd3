/*
 * A tool callback that passes the chosen tool to the activity's openTool.
 */
package com.evnozo.yuejian.consult.activity

import app.tarot.spread.ConsultTool

class ToolOpenAction(private val activity: ConsultActivity) : (ConsultTool) -> Unit {
    override fun invoke(tool: ConsultTool) = activity.openTool(tool)
}
