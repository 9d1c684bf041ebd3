/*
 * Binds a chat list in which each item's type selects one of five row layouts: other party, self,
 * system, loading and heal. The three answer types (1, 3, 5) reveal their text through a typing
 * effect the first time their layout position is bound, and show it in full on later binds. The
 * shared bindingStates map records which positions have already typed, so the order is always to
 * check the map, start typing, then mark the position. During typing, each progress tick scrolls
 * to the last item and sets the input's mClickable flag, and completion fires
 * typingFinishedCallback and reveals the extra views. The loading row either shows a spinner or
 * offers a retry that calls retryCallback.
 */
package app.chat

import viewbinding.getViewBinding
import viewbinding.withBinding

import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.TarotDialogueBean
import com.evnozo.yuejian.databinding.ItemChatHealDialogueBinding
import com.evnozo.yuejian.databinding.ItemChatLoadingBinding
import com.evnozo.yuejian.databinding.ItemChatMyDialogueBinding
import com.evnozo.yuejian.databinding.ItemChatSystemDialogueBinding
import com.evnozo.yuejian.databinding.ItemChatTargetDialogueBinding
import com.evnozo.yuejian.utils.InputViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

// 类型: 1 对方, 2 自己, 3 系统, 4 加载, 5 疗愈
class TarotDialogueAdapter(
    private val inputBottomView: InputViewGroup,
    private val nestedScrollView: NestedScrollView
) : BaseMultiItemQuickAdapter<TarotDialogueBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Invoked from the completion listener of types 1, 3 and 5, once per typing run that the
     * printer reports as complete.
     */
    var typingFinishedCallback: (() -> Unit)? = null
    /**
     * Invoked only by the retry text or icon of a loading row whose chatDataBean has isShowRetry
     * set to true.
     */
    var retryCallback: (() -> Unit)? = null
    /**
     * Keyed by layout position, not by item; a missing key reads as not printed, so each position
     * types once and then takes the direct branch on every later bind.
     */
    private val bindingStates = mutableMapOf<Int, Boolean>()

    /**
     * The view types registered here must match the values that convert switches on, or rows bind
     * with the wrong layout.
     */
    init {
        // 注册类型
        addItemType(2, R.layout.item_chat_my_dialogue)
        addItemType(1, R.layout.item_chat_target_dialogue)
        addItemType(3, R.layout.item_chat_system_dialogue)
        addItemType(5, R.layout.item_chat_heal_dialogue)
        addItemType(4, R.layout.item_chat_loading)

        // 子view点击
        addChildClickViewIds(R.id.tipsTextView, R.id.tv_problem1, R.id.tv_problem2, R.id.tv_problem3)
        // Long presses on targetTextView are forwarded to the adapter's child long-click listener,
        // so copy-style handling lives outside this class.
        addChildLongClickViewIds(R.id.targetTextView)
    }
    /**
     * Attaches a typed view binding to each new holder so that convert can fetch it with
     * getViewBinding for the same view type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            1 -> holder.withBinding { ItemChatTargetDialogueBinding.bind(it) }
            2 -> holder.withBinding { ItemChatMyDialogueBinding.bind(it) }
            3 -> holder.withBinding { ItemChatSystemDialogueBinding.bind(it) }
            4 -> holder.withBinding { ItemChatLoadingBinding.bind(it) }
            5 -> holder.withBinding { ItemChatHealDialogueBinding.bind(it) }
            else -> holder
        }
    }

    /**
     * Each branch's getViewBinding type must match the binding attached in onCreateDefViewHolder
     * for that view type.
     */
    override fun convert(holder: BaseViewHolder, item: TarotDialogueBean) {
        when (item.type) {
            1 -> {
                val binding = holder.getViewBinding<ItemChatTargetDialogueBinding>()
                // The spacer shows only above the first row, for example at position 0 and never
                // at position 3.
                binding.spacer.visibility =
                    if (holder.layoutPosition == 0) View.VISIBLE else View.GONE
                // A null entry compares unequal to true, so an unseen position starts typing.
                val isAlreadyPrinted = bindingStates[holder.layoutPosition] == true
                if (!isAlreadyPrinted) {
                    binding.targetTextView.printTextWithCursor(
                        item.chatDataBean?.answer,
                        70,
                        "|"
                    )
                    // The progress and completion listeners are set on each first bind, so they
                    // hold this call's binding and item.
                    binding.targetTextView.startPrinting()
                    binding.targetTextView.setOnPrinterProgressListener {
                        // Every tick scrolls, so the growing text stays in view while it is typed.
                        scrollToPosition(itemCount - 1)
                        // The input gets mClickable = true on each progress tick and false on
                        // completion or on a direct rebind. The system and heal branches use the
                        // same pairing.
                        inputBottomView.mClickable = true
                        // The AI tag and recommended questions stay hidden until the completion
                        // listener shows them.
                        binding.tvAiTag.visibility = View.GONE
                        binding.groupProblemRecommend.visibility = View.GONE
                    }
                    binding.targetTextView.setOnPrinterCompleteListener {
                        inputBottomView.mClickable = false
                        typingFinishedCallback?.invoke()
                        binding.tvAiTag.visibility = View.VISIBLE
                        // For a list of two questions, the group shows, tvProblem1 and tvProblem2
                        // get list[0] and list[1], and tvProblem3 is hidden. A null or empty list
                        // hides the whole group.
                        val list = item.chatDataBean?.tarotQuestionList
                        if (list.isNullOrEmpty()) {
                            binding.groupProblemRecommend.visibility = View.GONE
                        } else {
                            binding.groupProblemRecommend.visibility = View.VISIBLE
                            if (list.size > 0) {
                                binding.tvProblem1.text = list[0]
                                binding.tvProblem1.visibility = View.VISIBLE
                            } else {
                                binding.tvProblem1.visibility = View.GONE
                            }
                            if (list.size > 1) {
                                binding.tvProblem2.text = list[1]
                                binding.tvProblem2.visibility = View.VISIBLE
                            } else {
                                binding.tvProblem2.visibility = View.GONE
                            }
                            if (list.size > 2) {
                                binding.tvProblem3.text = list[2]
                                binding.tvProblem3.visibility = View.VISIBLE
                            } else {
                                binding.tvProblem3.visibility = View.GONE
                            }
                        }
                    }
                    // The position is marked as soon as typing starts, so a rebind during typing
                    // takes the direct branch and shows the whole answer at once.
                    bindingStates[holder.layoutPosition] = true
                } else {
                    // This branch repeats the completion listener's layout without typing and
                    // without calling typingFinishedCallback.
                    inputBottomView.mClickable = false
                    binding.targetTextView.text = item.chatDataBean?.answer
                    binding.tvAiTag.visibility = View.VISIBLE
                    val list = item.chatDataBean?.tarotQuestionList
                    if (list.isNullOrEmpty()) {
                        binding.groupProblemRecommend.visibility = View.GONE
                    } else {
                        binding.groupProblemRecommend.visibility = View.VISIBLE
                        if (list.size > 0) {
                            binding.tvProblem1.text = list[0]
                            binding.tvProblem1.visibility = View.VISIBLE
                        } else {
                            binding.tvProblem1.visibility = View.GONE
                        }
                        if (list.size > 1) {
                            binding.tvProblem2.text = list[1]
                            binding.tvProblem2.visibility = View.VISIBLE
                        } else {
                            binding.tvProblem2.visibility = View.GONE
                        }
                        if (list.size > 2) {
                            binding.tvProblem3.text = list[2]
                            binding.tvProblem3.visibility = View.VISIBLE
                        } else {
                            binding.tvProblem3.visibility = View.GONE
                        }
                    }

                }
            }

            // The system row reads its text from extraInfo.answer, while the other-party row uses
            // answer directly.
            3 -> {
                val binding = holder.getViewBinding<ItemChatSystemDialogueBinding>()
                // The tips text is hidden before either branch; the direct branch shows it again
                // at once, while the typing branch waits for completion.
                binding.tipsTextView.visibility = View.GONE
                val isAlreadyPrinted = bindingStates[holder.layoutPosition] == true
                if (!isAlreadyPrinted) {
                    // 第一次加载，使用打字机效果
                    binding.targetTextView.printTextWithCursor(
                        item.chatDataBean?.extraInfo?.answer,
                        70,
                        "|"
                    )
                    binding.targetTextView.startPrinting()
                    binding.targetTextView.setOnPrinterProgressListener {
                        scrollToPosition(itemCount - 1)
                        // 打字时隐藏推荐文本
                        binding.tipsTextView.visibility = View.GONE
                        inputBottomView.mClickable = true
                        binding.tvAiTag.visibility = View.GONE
                    }
                    binding.targetTextView.setOnPrinterCompleteListener {
                        // 打字完成后显示推荐文本
                        binding.tipsTextView.visibility = View.VISIBLE
                        // The recommend text is set only at completion, so it can't appear
                        // half-way through typing.
                        binding.tipsTextView.text = item.chatDataBean?.extraInfo?.recommend
                        inputBottomView.mClickable = false
                        typingFinishedCallback?.invoke()
                        binding.tvAiTag.visibility = View.VISIBLE
                        // Scrolls again after the tips text is shown, so the row is brought up
                        // with its tips included.
                        scrollToPosition(itemCount - 1)
                    }
                    bindingStates[holder.layoutPosition] = true
                } else {
                    // 已打印过，直接显示
                    binding.targetTextView.text = item.chatDataBean?.extraInfo?.answer
                    inputBottomView.mClickable = false
                    // 非打字中显示推荐文本
                    binding.tipsTextView.visibility = View.VISIBLE
                    binding.tvAiTag.visibility = View.VISIBLE
                    binding.tipsTextView.text =
                        item.chatDataBean?.extraInfo?.recommend
                }
            }

            // The heal row types its content and then shows up to three labelled values.
            5 -> {
                val binding = holder.getViewBinding<ItemChatHealDialogueBinding>()
                val isAlreadyPrinted = bindingStates[holder.layoutPosition] == true
                if (!isAlreadyPrinted) {
                    // 第一次加载，使用打字机效果
                    binding.targetTextView.printTextWithCursor(
                        item.chatDataBean?.content,
                        70,
                        "|"
                    )
                    binding.targetTextView.startPrinting()
                    binding.targetTextView.setOnPrinterProgressListener {
                        scrollToPosition(itemCount - 1)
                        inputBottomView.mClickable = true
                        binding.tvAiTag.visibility = View.GONE
                        // All three value groups are hidden while typing, so no group shows before
                        // its text has been set.
                        binding.group1.visibility = View.GONE
                        binding.group2.visibility = View.GONE
                        binding.group3.visibility = View.GONE
                    }
                    binding.targetTextView.setOnPrinterCompleteListener {
                        inputBottomView.mClickable = false
                        typingFinishedCallback?.invoke()
                        // The mapping is tvValue1 to rise, tvValue2 to angelBless and tvValue3 to
                        // posit; a null or empty value hides its group. For example, only
                        // angelBless being set shows group2 alone.
                        val tvValue2 = item.chatDataBean?.angelBless
                        val tvValue3 = item.chatDataBean?.posit
                        val tvValue1 = item.chatDataBean?.rise
                        binding.tvValue1.text = tvValue1
                        binding.tvValue2.text = tvValue2
                        binding.tvValue3.text = tvValue3
                        binding.group1.visibility =
                            if (tvValue1.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.group2.visibility =
                            if (tvValue2.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.group3.visibility =
                            if (tvValue3.isNullOrEmpty()) View.GONE else View.VISIBLE
                        binding.tvAiTag.visibility = View.VISIBLE
                        scrollToPosition(itemCount - 1)
                    }
                    // As in the other answer types, marking right after startPrinting sends a
                    // rebind during typing to the direct branch.
                    bindingStates[holder.layoutPosition] = true
                } else {
                    // 已打印过，直接显示
                    binding.targetTextView.text = item.chatDataBean?.content
                    inputBottomView.mClickable = false
                    // Same value-to-group mapping as the completion listener, applied without
                    // typing.
                    val tvValue2 = item.chatDataBean?.angelBless
                    val tvValue3 = item.chatDataBean?.posit
                    val tvValue1 = item.chatDataBean?.rise
                    binding.tvValue1.text = tvValue1
                    binding.tvAiTag.visibility = View.VISIBLE
                    binding.tvValue2.text = tvValue2
                    binding.tvValue3.text = tvValue3
                    binding.group1.visibility =
                        if (tvValue1.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.group2.visibility =
                        if (tvValue2.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.group3.visibility =
                        if (tvValue3.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }

            // The loading row has no typing state; it reads isShowRetry again on every bind.
            4 -> {
                val binding = holder.getViewBinding<ItemChatLoadingBinding>()
                // Only a true isShowRetry shows retry; both false and a null chatDataBean show the
                // spinner.
                if (item.chatDataBean?.isShowRetry == true) {
                    binding.tvRetry.visibility = View.VISIBLE
                    binding.ivRetry.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    // The retry state sets mClickable to false, while the spinner state sets it to
                    // true, the same values the typing rows use on completion and during progress.
                    inputBottomView.mClickable = false

                    // Listeners are reassigned on each bind, replacing any earlier ones on the
                    // recycled views, and both retry views lead to the same callback through
                    // MultipleClickUtil's click wrapper.
                    binding.tvRetry.setOnClickListener {
                        with(MultipleClickUtil) { it.click {
                            retryCallback?.invoke()
                        } }
                    }
                    binding.ivRetry.setOnClickListener {
                        with(MultipleClickUtil) { it.click {
                            retryCallback?.invoke()
                        } }
                    }
                } else {
                    binding.tvRetry.visibility = View.GONE
                    binding.ivRetry.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                    inputBottomView.mClickable = true
                }
            }

            // The user's own message is shown at once, with no typing and no entry in
            // bindingStates.
            2 -> {
                val binding = holder.getViewBinding<ItemChatMyDialogueBinding>()
                binding.myTextView.text = item.chatDataBean?.answer
            }


        }
    }

    /**
     * Takes a layout position and scrolls the outer NestedScrollView so that row's top sits at the
     * top of the visible area.
     */
    fun scrollToPosition(layoutPosition: Int) {
        // Posting defers the lookup until the queued layout has run, so a row just added or grown
        // can already be found.
        nestedScrollView.post {
            val layoutManager = recyclerView.layoutManager
            // findViewByPosition returns null for a row with no attached view, and then the scroll
            // is skipped.
            val itemView = layoutManager?.findViewByPosition(layoutPosition)
            if (itemView != null) {
                // 将目标view滚动到nestedScrollView的顶部
                nestedScrollView.scrollTo(0, itemView.top)
            }
        }
    }

    companion object
}
