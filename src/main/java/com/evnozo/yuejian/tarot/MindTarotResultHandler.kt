/*
 * Turns a mind-tarot result into tag entries and a final chat message. It ignores its Boolean
 * argument.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.bean.ProblemResultBean

class MindTarotResultHandler(private val activity: TarotDialogueActivity, private val bean: ProblemResultBean) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        p1.showMindTarotResult()
    }
    private fun Boolean.showMindTarotResult() {


        // Positions 1–3 and Summary are always added, giving four entries, or five when Position4
        // is non-empty. A null mindTarotDTO adds four null entries.
        TarotDialogueActivity.getTagViews(activity).add(bean.mindTarotDTO?.Position1)
        TarotDialogueActivity.getTagViews(activity).add(bean.mindTarotDTO?.Position2)
        TarotDialogueActivity.getTagViews(activity).add(bean.mindTarotDTO?.Position3)
        if (bean.mindTarotDTO?.Position4?.isNotEmpty() == true) TarotDialogueActivity.getTagViews(activity).add(bean.mindTarotDTO?.Position4)
        TarotDialogueActivity.getTagViews(activity).add(bean.mindTarotDTO?.Summary)
        TarotDialogueActivity.getBinding(activity).inputGroup.visibility = View.INVISIBLE

        // Shows the conclusion with init 1000 and mode 1. ShowDialogueContinueAction runs afterwards.
        activity.requestChat(1000L, 1, bean.mindTarotDTO?.Conclusion, retryCallback = ShowDialogueContinueAction(activity))
    }
}
