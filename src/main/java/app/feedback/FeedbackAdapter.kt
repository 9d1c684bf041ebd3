package app.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import app.common.util.DensityUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.feedback.FeedbackRecord

/**
 * 反馈历史列表适配器。绑定反馈内容、回复、图片和投票按钮，已在本地记录投票的反馈不可再次投票。
 */
class FeedbackAdapter(
    private val onVote: (FeedbackRecord, String?) -> Unit
) : BaseQuickAdapter<FeedbackRecord, BaseViewHolder>(R.layout.item_feedback_record) {
    /**
     * Insertion-ordered set that ignores duplicate ids. A record whose id is in it has both vote
     * buttons disabled and its clicks ignored.
     */
    private val votedIds = linkedSetOf<String>()

    override fun convert(holder: BaseViewHolder, item: FeedbackRecord) {
        val visibleReply = item.visibleReply
        // With no visible reply, the reply text falls back to a message chosen by status. Any
        // unrecognised status gets the generic refresh prompt.
        holder.setText(R.id.feedback_content, item.content.orEmpty())
            .setText(R.id.feedback_submit_time, "最后更新 ${FeedbackViewHelper.formatTime(item.lastActivityAt ?: item.createdAt)}")
            .setText(R.id.feedback_sender_title, if (visibleReply == null) "月见小精灵" else visibleReply.roleTitle ?: "回复角色待确认")
            .setText(R.id.feedback_reply_content, visibleReply?.content ?: when (item.status) {
                "pending" -> "我们已收到你的反馈，正在处理中。"
                "processing" -> "我们正在查看你的反馈。"
                "replied" -> "回复暂时无法显示，请下拉刷新"
                "closed" -> "已查看"
                else -> "反馈状态暂时无法识别，请稍后刷新"
            })
        holder.getView<AppCompatImageView>(R.id.feedback_sender_avatar)
            .apply {
                setImageResource(FeedbackViewHelper.getRoleIconRes(visibleReply?.roleType))
                contentDescription = visibleReply?.roleTitle ?: "月见小精灵"
            }
        FeedbackViewHelper.bindImages(holder.getView(R.id.feedback_images), item.imageUrls, "反馈图片", topInset = true)
        FeedbackViewHelper.bindImages(holder.getView(R.id.feedback_reply_images), visibleReply?.imageUrls, "回复图片")
        // The reply section is hidden when there is no visible reply. The reply image container is
        // also already cleared by the null URL list above.
        holder.getView<View>(R.id.feedback_reply_section).visibility = if (visibleReply == null) View.GONE else View.VISIBLE
        // Bottom padding is 16dp without a reply and 18dp with one. All sides are set on every
        // bind so a recycled holder never keeps the previous item's value.
        holder.itemView.setPadding(
            DensityUtils.dp(16f),
            DensityUtils.dp(16f),
            DensityUtils.dp(16f),
            DensityUtils.dp(if (visibleReply == null) 16f else 18f)
        )
        listOf(
            Triple(R.id.btn_vote_helpful, "helpful", "有帮助"),
            Triple(R.id.btn_vote_unhelpful, "unhelpful", "没帮助")
        ).forEach { (buttonId, type, label) ->
            val root = holder.getView<RoundFrameLayout>(buttonId)
            // With no visible reply, both buttons are unselected and show the plain icon, grey
            // label and faint stroke.
            val selected = visibleReply?.voteType == type
            root.isSelected = selected
            // This is reassigned on every bind because holders are reused. Otherwise one record's
            // disabled state would carry over to another.
            root.isEnabled = item.canVote && item.feedbackId !in votedIds
            // 按钮是否可用由反馈状态和本地已投票记录共同决定。
            root.contentDescription = "$label${if (selected) "，已评价" else ""}"
            val icon = if (type == "helpful") {
                if (selected) R.drawable.ic_feedback_useful_selected else R.drawable.ic_feedback_useful
            } else {
                if (selected) R.drawable.ic_feedback_useless_selected else R.drawable.ic_feedback_useless
            }
            val iconId = if (type == "helpful") R.id.img_vote_helpful else R.id.img_vote_unhelpful
            val labelId = if (type == "helpful") R.id.tv_vote_helpful else R.id.tv_vote_unhelpful
            holder.getView<AppCompatImageView>(iconId).setImageResource(icon)
            holder.getView<AppCompatTextView>(labelId).setTextColor(android.graphics.Color.parseColor(if (selected) "#EDC1FF" else "#A0A0A0"))
            root.delegate.setStrokeColor(android.graphics.Color.parseColor(if (selected) "#E7B3F9" else "#1FFFFFFF"))
            // The click handler repeats the enabled check at click time. It uses the current local
            // set, not the state seen when the row was bound.
            root.setOnClickListener { handleVoteClick(item, this, type, it) }
        }
    }

    fun getVotedIds(): Set<String> = votedIds

    private companion object {
        /** 不可投票或已在本地记录投票时忽略点击。 */
        fun handleVoteClick(
            item: FeedbackRecord,
            adapter: FeedbackAdapter,
            type: String,
            callbackView: View
        ) {
            if (item.canVote && item.feedbackId !in adapter.votedIds) adapter.onVote(item, type)
        }
    }

}
