/*
 * An item callback that acts only when the item's tool is TAROT. It reads the activity's current
 * spread code at that moment and shows the spread selection dialog with it; items for other tools
 * do nothing.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import dialogs.TarotSpreadSelectDialog
import app.tarot.spread.ConsultTool

// 仅塔罗条目：弹出牌阵选择对话框
class TarotDialogAction(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) {
        if (item.tool == ConsultTool.TAROT) {
            val spreadCode = activity.currentSpreadCode()
            TarotSpreadSelectDialog.show(activity.supportFragmentManager, spreadCode)
        }
    }
}
