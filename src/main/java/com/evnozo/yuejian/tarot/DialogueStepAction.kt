/*
 * Advances a tarot chat by one step each time it is invoked, choosing the step from the activity's
 * chat room type and from how many entries remain in its tag list. In the card flows, each call
 * hides the continue view, highlights one card by animating paired mask and name alphas, sends the
 * head tag through dispatchSendMessage with a step-specific follow-up object, then removes that
 * tag. The next call therefore sees a list one shorter and takes the next branch. An empty tag
 * list sends a random waiting line instead. Type 3 sends the head of the reply queue.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding
import kotlin.random.Random

/**
 * Implements () -> Unit so it can be passed wherever a plain callback is expected. Every call
 * reads the tag list, problem result and reply queue from the activity at that moment, so it
 * follows changes other code makes between calls.
 */
class DialogueStepAction(
    val activity: TarotDialogueActivity,
    val binding: ActivityTarotDialogueBinding
) : () -> Unit {
    override fun invoke() {
        // Types 1 and 4 share the card flow, and type 3 sends from the reply queue. Any other type
        // does nothing.
        when (TarotDialogueActivity.getChatRoomType(activity)) {
            1 -> handleTypeCommon()
            4 -> handleTypeCommon()
            3 -> handleTypeWhy()
            else -> {}
        }
    }

    /**
     * Runs the four-card sequence, keyed on the tag count. Five tags highlight card 1, four card
     * 2, three card 3 and two card 4. One tag sends the last tag with no highlight, and zero sends
     * a waiting line. Counts above five match no branch, and the call does nothing.
     */
    private fun handleTypeCommon() {
        val imageList = TarotDialogueActivity.getProblemResult(activity)?.imageDTOList
        // 非四张牌时按三张牌流程处理
        if (imageList == null || imageList.size != 4) {
            // A null list also lands here, and handleTypeWhichOne then returns at once, so a
            // spread of neither three nor four images does nothing.
            handleTypeWhichOne()
            return
        }

        when (TarotDialogueActivity.getTagViews(activity).size) {
            0 -> {
                // 随机取一句等待语
                activity.binding.tvContinue.visibility = View.GONE
                val words = activity.resources.getStringArray(R.array.tarot_input_waitting_word)
                // Random.nextInt(words.size) yields 0 through size - 1, so any entry can be
                // picked. An empty array would make nextInt throw.
                val placeHolderWord = words[Random.nextInt(words.size)]

                // This send uses the overload with an extra true flag and hands off to
                // InputRevealActionRetry. The tag list is left untouched, so calling again while
                // it is still empty sends another waiting line.
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    placeHolderWord,
                    true,
                    InputRevealActionRetry(activity, binding)
                )
            }
            1 -> {
                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInPrompt(activity)
                )
                // Removal comes after the call because the head tag was already read as an
                // argument. Removing first would send the following tag and skip this one. The
                // list is now empty, so the next invoke takes the waiting-line branch.
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            // In each highlight branch the last alpha argument is 0.0 on the chosen card's mask
            // and 1.0 on its name, and 0.5 on every other mask and name. In the four-card steps,
            // the first argument repeats the value the previous step left on that view. For
            // example, mask3 starts at 0.0 here because the three-tag step ended it there.
            2 -> {
                // 高亮第4张牌
                activity.animateAlpha(binding.cardMask1, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask2, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask3, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask4, 0.5f, 0.0f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName4, 0.5f, 1.0f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInDelayed(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            3 -> {
                // 高亮第3张牌
                activity.animateAlpha(binding.cardMask1, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask2, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask3, 0.5f, 0.0f, 200)
                activity.animateAlpha(binding.cardMask4, 0.5f, 0.5f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 0.5f, 1.0f, 200)
                activity.animateAlpha(binding.tvTarotCardName4, 0.5f, 0.5f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInWait(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            // Card 1's mask and name start from 0.0 and 1.0, the values the five-tag step ended
            // them on, and both move to 0.5 as card 2 takes over.
            4 -> {
                // 高亮第2张牌
                activity.animateAlpha(binding.cardMask1, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask2, 0.5f, 0.0f, 200)
                activity.animateAlpha(binding.cardMask3, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask4, 0.5f, 0.5f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 0.5f, 1.0f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName4, 0.5f, 0.5f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInRetry(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            // This is the opening step of the four-card spread. The other masks start from 0.0 and
            // the other names from 1.0 before card 1 alone keeps those values.
            5 -> {
                // 高亮第1张牌
                activity.animateAlpha(binding.cardMask1, 0.5f, 0.0f, 200)
                activity.animateAlpha(binding.cardMask2, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask3, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask4, 0.0f, 0.5f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 0.5f, 1.0f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName4, 1.0f, 0.5f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeIn(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
        }
    }


    /**
     * Runs the three-card sequence on the same pattern with one step fewer. Four tags highlight
     * card 1, three card 2 and two card 3. One tag sends the last tag, and zero sends a waiting
     * line. It returns silently when the problem result or its image list is null, or when the
     * list does not hold exactly three entries. Counts above four also do nothing.
     */
    private fun handleTypeWhichOne() {
        val problemResult = TarotDialogueActivity.getProblemResult(activity) ?: return
        val imageList = problemResult.imageDTOList ?: return
        if (imageList.size != 3) return

        when (TarotDialogueActivity.getTagViews(activity).size) {
            0 -> {
                // 随机取一句等待语
                activity.binding.tvContinue.visibility = View.GONE
                val words = activity.resources.getStringArray(R.array.tarot_input_waitting_word)
                val placeHolderWord = words[Random.nextInt(words.size)]

                // This is the same waiting-line send as in the four-card flow, but it ends in
                // InputRevealAction rather than the Retry variant.
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    placeHolderWord,
                    true,
                    InputRevealAction(activity, binding)
                )
            }
            1 -> {
                activity.binding.tvContinue.visibility = View.GONE
                // Each tag branch passes a different follow-up object, so what runs after the send
                // depends on which count matched. Here it is ShowDialogueContinueAction rather
                // than the fade-in prompt used by the four-card flow.
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ShowDialogueContinueAction(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            2 -> {
                // 高亮第3张牌
                activity.animateAlpha(binding.cardMask1, 0.5f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask2, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask3, 0.5f, 0.0f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 0.5f, 1.0f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInHint(activity)
                )
                // As in the four-card flow, the head is removed only after it has been passed to
                // dispatchSendMessage. Two tags therefore become one, and the next call takes the
                // no-highlight branch.
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            3 -> {
                // 高亮第2张牌
                activity.animateAlpha(binding.cardMask1, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask2, 0.5f, 0.0f, 200)
                activity.animateAlpha(binding.cardMask3, 0.5f, 0.5f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 0.5f, 1.0f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 1.0f, 0.5f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeInWait(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
            4 -> {
                // 高亮第1张牌
                activity.animateAlpha(binding.cardMask1, 0.5f, 0.0f, 200)
                activity.animateAlpha(binding.cardMask2, 0.0f, 0.5f, 200)
                activity.animateAlpha(binding.cardMask3, 0.0f, 0.5f, 200)

                activity.animateAlpha(binding.tvTarotCardName1, 0.5f, 1.0f, 200)
                activity.animateAlpha(binding.tvTarotCardName2, 1.0f, 0.5f, 200)
                activity.animateAlpha(binding.tvTarotCardName3, 1.0f, 0.5f, 200)

                activity.binding.tvContinue.visibility = View.GONE
                TarotDialogueActivity.dispatchSendMessage(activity, 
                    1000L,
                    1,
                    TarotDialogueActivity.getTagViews(activity)[0],
                    ContinueButtonFadeIn(activity)
                )
                TarotDialogueActivity.getTagViews(activity).removeAt(0)
            }
        }
    }

    /**
     * Handles type 3 without any card animation. The Boolean is computed from the queue size at
     * call time: with three pending replies it is false, and with one it is true. The head is cast
     * to String?, so a null entry passes through as null content.
     */
    private fun handleTypeWhy() {
        // The continue view is hidden before each send, as in the card flows, so it stays hidden
        // until the follow-up object runs.
        activity.binding.tvContinue.visibility = View.GONE
        // Reads the first pending message without removing it, and passes true only when it is the
        // last one. An empty queue throws on [0].
        TarotDialogueActivity.dispatchSendMessage(activity, 
            1000L,
            1,
            TarotDialogueActivity.getReplyQueue(activity)[0] as String?,
            TarotDialogueActivity.getReplyQueue(activity).size == 1,
            CardRevealAnimationShort(activity, binding)
        )
    }


}
