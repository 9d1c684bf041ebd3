/*
 * Swaps the text input for two choice buttons after a result arrives. Confirm calls
 * dispatchPrepareView. Modify restores the input and hides the buttons. It clears the typing
 * callback, copies the bean's conversation, session, tool type and mind-user data into
 * problemParameters with status 4, and fills the input with the modify string. Finally it clicks
 * send programmatically, so the request goes through the normal send path.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProblemResultBean

class ChatButtonsBinder(private val activity: TarotDialogueActivity, private val bean: ProblemResultBean) : Function0<Unit> {
    override fun invoke() {
        // INVISIBLE hides the input but keeps its layout space, unlike the GONE used when
        // restoring.
        TarotDialogueActivity.getBinding(activity).inputGroup.visibility = View.INVISIBLE
        TarotDialogueActivity.getBinding(activity).chatLeftOrRightGroup.visibility = View.VISIBLE
        TarotDialogueActivity.getBinding(activity).chatLeft.text = activity.getString(R.string.string_confirm)
        TarotDialogueActivity.getBinding(activity).chatRight.text = activity.getString(R.string.string_modify)
        TarotDialogueActivity.getBinding(activity).chatLeft.setOnClickListener {
            TarotDialogueActivity.dispatchPrepareView(activity)

        }
        TarotDialogueActivity.getBinding(activity).chatRight.setOnClickListener {
                TarotDialogueActivity.getBinding(activity).inputGroup.visibility = View.VISIBLE
                TarotDialogueActivity.getBinding(activity).chatLeftOrRightGroup.visibility = View.GONE
            TarotDialogueActivity.getAdapterHelper(activity).typingFinishedCallback = null
                // These fields are set before sendView is clicked below, so the send path already
                // sees the bean's ids and status 4.
                activity.problemParameters.conversationId = bean.conversationId
                activity.problemParameters.sessionId = bean.sessionId
                activity.problemParameters.status = 4
                activity.problemParameters.toolType = bean.toolType
                activity.problemParameters.mindUserCmd = bean.mindUserDTO
            TarotDialogueActivity.getBinding(activity).editInput.setText(activity.getString(R.string.string_modify))
            // Moves the cursor to the end of the text. Null text gives position 0.
            TarotDialogueActivity.getBinding(activity).editInput.setSelection(TarotDialogueActivity.getBinding(activity).editInput.text?.length ?: 0)

            // performClick runs the send listener synchronously with the text and parameters set
            // above.
            TarotDialogueActivity.getBinding(activity).sendView.performClick()

        }
    }
}
