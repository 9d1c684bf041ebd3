/*
 * Runs after a chart segment is shown and decides what follows. For the last remaining segment it
 * schedules the reply and bottom syncs, shows the input and sets the pending scroll index to 2.
 * Otherwise it fades in the continue button. The shown head is then dropped, and the remaining
 * segments are queued as replies.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.bean.ProblemResultBean

class ChartContentProcessor(private val bean: ProblemResultBean,private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        // The test runs before the removal below, so it asks whether the head is the last segment.
        // A null list takes the else branch.
        if (bean.chartContentList?.size==1) {
            // 最后一段内容
            TarotDialogueActivity.scheduleReplySync(activity)
            TarotDialogueActivity.scheduleBottomSync(activity)
            TarotDialogueActivity.getBinding(activity).inputGroup.visibility = View.VISIBLE
            TarotDialogueActivity.setPendingScrollIndex(activity, 2)
        }else{
                    TarotDialogueActivity.getBinding(activity).tvContinue.visibility = View.VISIBLE
            val targetView = TarotDialogueActivity.getBinding(activity).tvContinue
                    TarotDialogueActivity.dispatchFadeAnimation(activity,targetView, 0F, 1F, 500, HideContinueAction(activity))
                }
        // Example: with three segments, the head is removed and the other two are queued. With an
        // empty non-null list, removeAt(0) throws.
        bean.chartContentList?.removeAt(0)
        bean.chartContentList?.forEach {
            TarotDialogueActivity.getReplyQueue(activity).add(it)
        }
    }
}
