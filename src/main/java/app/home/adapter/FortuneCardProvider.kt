/*
 * Binds one fortune result into a card layout: animated per-area bars and score counters, lucky
 * items, a six-entry domain picker, and a ring button whose look and click handling depend on VIP
 * state. bindItem fetches views from the holder and caches many of them in fields. Because of
 * that, updateState, updateHint, showLoading and hideLoading act on the views of whichever holder
 * was bound last. The chosen domain lives in a local variable captured by both the picker's click
 * handler and the ring's click handler. The ring only responds once its alpha is exactly 1.
 * Loading shows a skeleton over one container plus an endlessly fading image, and hideLoading
 * removes both.
 */
package app.home.adapter

import androidx.core.content.ContextCompat
import Y4.c_2
import eightbitlab.com.blurview.RenderScriptBlur
import app.common.util.AppContext
import app.support.FormatTextUpdateListener
import app.support.TextSpanHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyVerticalGradient
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FortuneBean
import com.evnozo.yuejian.bean.ItemDomainBean
import com.evnozo.yuejian.vip.VipActivity
import eightbitlab.com.blurview.BlurView

/**
 * 塔罗运势卡片
 */
class FortuneCardProvider : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_fortune_card) {


    /**
     * Registers the blur overlay and the start button as child click targets, so taps on them
     * reach the adapter's child click listener instead of the item click.
     */
    init {
        addChildClickViewIds(R.id.blurView)
        addChildClickViewIds(R.id.btnStart)
    }


    /**
     * Read only by bindItem to show or hide the detail, tip and blur views, so a change made
     * through updateSelected takes effect on the next bind.
     */
    private var selected: Boolean = false
    /**
     * This and the view references below are overwritten on every bindItem call and stay null
     * until the first bind, which is why each use goes through a safe call.
     */
    private var ringView: RoundFrameLayout? = null
    private var actionButton: RoundFrameLayout? = null
    private var statusText: AppCompatTextView? = null
    private var countText: AppCompatTextView? = null
    private var countIcon: AppCompatImageView? = null
    private var detailTitle: AppCompatTextView? = null
    private var detailValue: AppCompatTextView? = null
    private var detailHint: AppCompatTextView? = null
    private var detailIcon: AppCompatImageView? = null
    private var promoText: AppCompatTextView? = null
    private var scoreGroup: Group? = null
    private var detailGroup: Group? = null
    private var promoGroup: Group? = null
    private var skeletonTarget: RoundConstraintLayout? = null
    private var loadingLayout: RoundConstraintLayout? = null
    private var tipTitle: AppCompatTextView? = null
    private var tipContent: AppCompatTextView? = null
    private var loadingImage: AppCompatImageView? = null
    /**
     * Copied only in updateState's score branch. The ring click handler reads it, and 0 for a
     * non-VIP user routes them to VipActivity first.
     */
    private var vipLevel: Int = 0
    /**
     * Set only in updateState's score branch; when true, a ring tap invokes listener straight
     * away.
     */
    private var isVip: Boolean = false
    /**
     * Holds the skeleton created by showLoading so that hideLoading can remove it.
     */
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Keeps at most one blink animation, so a new startBlink cancels the old one and stopBlink can
     * end it.
     */
    private var blinkAnimator: ObjectAnimator? = null

    /**
     * Animates the view's vertical constraint bias from 0 to value over one second through
     * updateBias. The value is a 0..1 fraction, e.g. a score of 72 gives 0.72.
     */
    private fun animateScore(view: View, value: Float) {
        val animator = ValueAnimator.ofFloat(0f, value)
        animator.setDuration(1000)
        animator.addUpdateListener { anim ->
            updateBias(view, anim)
        }
        animator.start()
    }


    /**
     * Called from convert for each bind. Besides filling this holder, it refreshes the cached view
     * fields and builds a new domain picker, so any earlier domain selection is dropped.
     */
    fun bindItem(holder: BaseViewHolder, item: FortuneBean) {
        val rootView = holder.getView<ConstraintLayout>(R.id.rootContainer)
        val blurView = holder.getView<BlurView>(R.id.blurView)
        // 配置模糊效果
        blurView.setupWith(rootView, RenderScriptBlur(context))
            .setBlurRadius(6f) // 模糊半径
            .setOverlayColor(ContextCompat.getColor(context, R.color.bg1))

        val detailContainer = holder.getView<RoundConstraintLayout>(R.id.detailContainer)
        val tipContainer = holder.getView<LinearLayout>(R.id.tipContainer)
        // A single visibility derived from selected drives three views, so they always appear or
        // vanish together.
        val visible = if (selected) View.VISIBLE else View.GONE
        detailContainer.setVisibility(visible) // 是否选择
        tipContainer.setVisibility(visible)
        blurView.setVisibility(visible)

        tipTitle = holder.getView<AppCompatTextView>(R.id.tvTipTitle)
        tipContent = holder.getView<AppCompatTextView>(R.id.tvTipContent)

        holder.setText(R.id.result, item.overallDescribe)

        // Same view as tvAverageValue below: the gradient is applied here, and the counter
        // animation later writes its text.
        var tvAverage = holder.getView<AppCompatTextView>(R.id.tvAverage)
        tvAverage.applyVerticalGradient(
            ContextCompat.getColor(context,R.color.text2),
            ContextCompat.getColor(context,R.color.default_color2)
        )

        var emotion = holder.getView<RoundFrameLayout>(R.id.constraintEmotion)
        var wealth = holder.getView<RoundFrameLayout>(R.id.constraintWealth)
        var work = holder.getView<RoundFrameLayout>(R.id.constraintWork)
        var study = holder.getView<RoundFrameLayout>(R.id.constraintStudy)

        var tvEmotion = holder.getView<AppCompatTextView>(R.id.tvEmotion)
        var tvWealth = holder.getView<AppCompatTextView>(R.id.tvWealth)
        var tvWork = holder.getView<AppCompatTextView>(R.id.tvWork)
        var tvStudy = holder.getView<AppCompatTextView>(R.id.tvStudy)

        var tvAverageValue = holder.getView<AppCompatTextView>(R.id.tvAverage)
        // 动画显示分数
        holder.setText(R.id.luckyNumbers, item.luckyNumbers)
        holder.setText(R.id.luckyColor, item.luckyColorStr)
        holder.setText(R.id.luckyFlower, item.luckyFlower)
        holder.setText(R.id.luckyGem, item.luckyGem)
        // A null score counts as 0, so its bar stays at bias 0. Scores are treated as percentages
        // and divided by 100.
        animateScore(emotion, (item.emotionScore ?: 0) / 100f)

        animateScore(wealth, (item.wealthScore ?: 0) / 100f)
        animateScore(work, (item.careerScore ?: 0) / 100f)

        animateScore(study, (item.studyScore ?: 0) / 100f)

        // 动画显示分数
        val scoreAnimator = ValueAnimator.ofFloat(0f, (item.emotionScore ?: 0).toFloat()).setDuration(300)
        // Builds the pattern %1$01.0f, so the counter prints the animated float with no decimal
        // places. Each counter runs 300 ms, accelerating from 0 to the raw score, much faster than
        // the one-second bars.
        val format = String.format("%%1\$01.%s" + "f", 0)
        scoreAnimator.setInterpolator(AccelerateInterpolator())
        scoreAnimator.addUpdateListener(FormatTextUpdateListener(tvEmotion, format))
        scoreAnimator.start()

        // 动画显示分数
        val scoreAnimator2 = ValueAnimator.ofFloat(0f, (item.wealthScore ?: 0).toFloat()).setDuration(300)
        val format2 = String.format("%%1\$01.%s" + "f", 0)
        scoreAnimator2.setInterpolator(AccelerateInterpolator())
        scoreAnimator2.addUpdateListener(FormatTextUpdateListener(tvWealth, format2))
        scoreAnimator2.start()

        // 动画显示分数
        val scoreAnimator3 = ValueAnimator.ofFloat(0f, (item.careerScore ?: 0).toFloat()).setDuration(300)
        val format3 = String.format("%%1\$01.%s" + "f", 0)
        scoreAnimator3.setInterpolator(AccelerateInterpolator())
        scoreAnimator3.addUpdateListener(FormatTextUpdateListener(tvWork, format3))
        scoreAnimator3.start()

        // 动画显示分数
        val scoreAnimator4 = ValueAnimator.ofFloat(0f, (item.studyScore ?: 0).toFloat()).setDuration(300)
        val format4 = String.format("%%1\$01.%s" + "f", 0)
        scoreAnimator4.setInterpolator(AccelerateInterpolator())
        scoreAnimator4.addUpdateListener(FormatTextUpdateListener(tvStudy, format4))
        scoreAnimator4.start()

        // 动画显示分数
        val scoreAnimator5 = ValueAnimator.ofFloat(0f, (item.averageScore ?: 0).toFloat()).setDuration(300)
        val format5 = String.format("%%1\$01.%s" + "f", 0)
        scoreAnimator5.setInterpolator(AccelerateInterpolator())
        scoreAnimator5.addUpdateListener(FormatTextUpdateListener(tvAverageValue, format5))
        scoreAnimator5.start()

        ringView = holder.getView<RoundFrameLayout>(R.id.btnScoreContainer)
        statusText = holder.getView<AppCompatTextView>(R.id.tvStatus)
        countIcon = holder.getView<AppCompatImageView>(R.id.icon)
        countText = holder.getView<AppCompatTextView>(R.id.tvCount)
        scoreGroup = holder.getView<Group>(R.id.scoreGroup)
        detailGroup = holder.getView<Group>(R.id.detailGroup)
        promoGroup = holder.getView<Group>(R.id.promoGroup)
        detailTitle = holder.getView<AppCompatTextView>(R.id.tvDetailTitle)
        detailValue = holder.getView<AppCompatTextView>(R.id.tvValue)
        detailHint = holder.getView<AppCompatTextView>(R.id.tvName)
        detailIcon = holder.getView<AppCompatImageView>(R.id.ivIcon)
        promoText = holder.getView<AppCompatTextView>(R.id.tvPromotion)
        actionButton = holder.getView<RoundFrameLayout>(R.id.btnAction)
        skeletonTarget = holder.getView<RoundConstraintLayout>(R.id.container)
        loadingLayout = holder.getView<RoundConstraintLayout>(R.id.constraintLoading)
        loadingImage = holder.getView<AppCompatImageView>(R.id.imgLoading)
        holder.setText(R.id.tvUserName, context.getString(R.string.domain_user_title, LoginUtils.userName))
        // 设置 RecyclerView 数据
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Six fixed domains. Their localized names are compared again in updateState to pick the
        // detail icon, so both places must use the same string resources.
        val itemDomainBeans = ArrayList<ItemDomainBean>()
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_career, R.drawable.ic_triangle_career, context.getString(R.string.domain_career)))
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_love, R.drawable.ic_triangle_love, context.getString(R.string.domain_love)))
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_family, R.drawable.ic_triangle_family, context.getString(R.string.domain_relationship)))
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_learning, R.drawable.ic_triangle_learning, context.getString(R.string.domain_study)))
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_lord, R.drawable.ic_triangle_lord, context.getString(R.string.domain_wealth)))
        itemDomainBeans.add(ItemDomainBean(R.drawable.ic_hexagon_travel, R.drawable.ic_triangle_travel, context.getString(R.string.domain_general)))
        // Shared by the picker's item click and the ring's click handler, and null until a domain
        // is tapped. The VIP callback then skips listener, while the other ring paths pass the
        // null on.
        var clickItem: ItemDomainBean? = null

        val adapter = DomainAdapter()
        adapter.R(itemDomainBeans)
        // 设置点击事件
        adapter.setOnItemClickListener { _, _, position -> // 更新选中状态
            adapter.setSelectedPosition(position)
            // Raising the ring's alpha to exactly 1 is what unlocks its click handler, which
            // ignores taps at any other alpha.
            clickItem = adapter.data[position]
            ringView?.setAlpha(1f)
            adapter.notifyDataSetChanged()
        }
        recyclerView.setAdapter(adapter)
        // A decoration is added only when none exists, so rebinding the same RecyclerView does not
        // stack dividers.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                c_2.a_2(recyclerView.context)
                    .k(ContextCompat.getColor(recyclerView.context, R.color.line))
                    .q(R.dimen.divider_huge)
                    .t()
            )
        }

        // Arguments are positional. item.vip, item.luckyDomainNumber, item.trend, item.domain and
        // item.luckyTip fill vip, vipLevel, luckyNumber, luckyDomainName and vipTip in that order,
        // and showPromo keeps its default false.
        updateState(
            item.vip,
            item.luckyDomainNumber,
            item.trend,
            item.domain,
            item.luckyTip,
        )


        // Taps are ignored unless alpha is 1. A VIP then passes the chosen domain's str to
        // listener, a non-VIP with vipLevel 0 is sent to VipActivity first, and any other non-VIP
        // goes straight to listener.
        ringView?.setOnClickListener(
            {
                // Exact float comparison against the values this class sets: 1f from a picker
                // click or the ready state, and 0.5f from the VIP state.
                if (it.alpha==1f){
                    if (isVip) {
                        listener?.invoke(clickItem?.str)
                    } else {
                        if (vipLevel == 0 ) {
                            // 升级vip
                            VipActivity.start(context)
                            // The lambda, when run, redraws the score state as VIP through
                            // updateState(true), which also stores vipLevel 0 and sets the ring to
                            // 0.5 alpha. It forwards the domain only if one was picked. The return
                            // below keeps listener from also firing now.
                            VipActivity.setCallback {
                                updateState(true)
                                if (!(clickItem?.str).isNullOrEmpty()) {
                                    listener?.invoke(clickItem?.str)
                                }
                            }
                            return@setOnClickListener
                        }

                        listener?.invoke(clickItem?.str)
                    }
                }

            },
            )


        }

    /**
     * Chooses one of three exclusive layouts: promo when showPromo is true, detail when all three
     * strings are non-empty, otherwise the score ring. Only the last one updates the vipLevel and
     * isVip fields.
     */
    fun updateState(
        vip: Boolean? = false,
        vipLevel: Int? = 0,
        luckyNumber: String? = null,
        luckyDomainName: String? = null,
        vipTip: String? = null,
        showPromo: Boolean = false,
    ) {
        // Promo takes precedence even when detail strings are supplied.
        if (showPromo) {
            scoreGroup?.setVisibility(View.GONE)
            countText?.visibility = View.GONE
            countIcon?.visibility = View.GONE
            detailGroup?.setVisibility(View.GONE)
            promoGroup?.setVisibility(View.VISIBLE)
            TextSpanHelper.setColoredText(
                context, promoText,
                context.getString(R.string.tvPromotion),
                context.getString(R.string.free),
                context.getString(R.string.sevenDay),
                R.color.default_color3,
            )
            tipContent?.setText(context.getString(R.string.domain_promo_hint))

            // The action button reuses the ring's click path, so the same alpha check and VIP
            // routing apply to it.
            actionButton?.setOnClickListener({
                ringView?.performClick()
            })
        } else if (!luckyNumber.isNullOrEmpty() && !luckyDomainName.isNullOrEmpty() && !vipTip.isNullOrEmpty()) {
            // Reached only when all three strings are present; if any is null or empty, the call
            // falls through to the score layout.
            scoreGroup?.setVisibility(View.GONE)
            countText?.visibility = View.GONE
            countIcon?.visibility = View.GONE
            detailGroup?.setVisibility(View.VISIBLE)
            promoGroup?.setVisibility(View.GONE)
            detailTitle?.text = luckyDomainName
            detailValue?.text = luckyNumber
            detailHint?.text = vipTip
            tipContent?.setText(context.getString(R.string.domain_detail_hint))
            // Compares against the localized names built in bindItem. A name matching none of the
            // six leaves the icon from the previous state.
            when (luckyDomainName) {
                context.getString(R.string.domain_career) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_career)
                }

                context.getString(R.string.domain_relationship) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_family)
                }

                context.getString(R.string.domain_wealth) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_lord)
                }

                context.getString(R.string.domain_general) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_travel)
                }

                context.getString(R.string.domain_love) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_love)
                }

                context.getString(R.string.domain_study) -> {
                    detailIcon?.setBackgroundResource(R.drawable.icon_learning)
                }
            }
        } else {
            scoreGroup?.setVisibility(View.VISIBLE)
            detailGroup?.setVisibility(View.GONE)
            promoGroup?.setVisibility(View.GONE)
            // A null vipLevel is stored as 0, which the ring click treats as needing an upgrade
            // for a non-VIP user.
            this.vipLevel = vipLevel ?: 0
            isVip = vip ?: false
            // For a VIP, the ring starts half transparent and stays unclickable until a domain is
            // tapped in the picker.
            if (vip == true) {
                countIcon?.visibility = View.GONE
                countText?.visibility = View.GONE
                ringView?.delegate?.setBackgroundColors(AppContext.getResources().getIntArray(R.array.bg3))
                ringView?.delegate?.setPressColors(AppContext.getResources().getIntArray(R.array.bg3))
                ringView?.delegate?.setStrokeColors(AppContext.getResources().getIntArray(R.array.selected3))
                ringView?.setAlpha(0.5f)
                statusText?.text = context.getString(R.string.status_unlocked)
                statusText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lock, 0, 0, 0)
                statusText?.setTextColor(ContextCompat.getColor(context, R.color.text2))
            } else {
                countIcon?.visibility = View.VISIBLE
                countText?.visibility = View.VISIBLE
                // The nullable parameter, not the stored field, is passed as the format argument.
                countText?.text = context.getString(R.string.status_remaining, vipLevel)
                // Only the zero case restyles the ring. With a count of 3, for example, the count
                // is shown and the ring keeps the colors, alpha and status it had before.
                if (vipLevel == 0) {
                    countIcon?.visibility = View.GONE
                    ringView?.delegate?.setBackgroundColors(AppContext.getResources().getIntArray(R.array.bg6))
                    ringView?.delegate?.setStrokeColors(AppContext.getResources().getIntArray(R.array.selected5))
                    ringView?.setAlpha(1f)
                    statusText?.text = context.getString(R.string.status_ready)
                    statusText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    statusText?.setTextColor(ContextCompat.getColor(context, R.color.text1))
                }
            }
        }
    }

    /**
     * Swaps the tip title and content between two string sets. tipContent is also written by
     * updateState and showLoading, so the last caller's text remains.
     */
    fun updateHint(vip: Boolean) {
        tipTitle?.setText(context.getString(if (vip) R.string.domain_hint2_title else R.string.domain_hint1_title))
        tipContent?.setText(context.getString(if (vip) R.string.domain_hint2_content else R.string.domain_hint1_content))
    }

    /**
     * Only stores the flag; the views reflect it once bindItem runs again.
     */
    fun updateSelected(selected: Boolean) {
        this.selected = selected
    }


    /**
     * Each step tolerates missing state, so calling this without a prior showLoading only hides
     * the layout and clears isLoading.
     */
    fun hideLoading() {
        skeletonScreen?.hide()
        loadingLayout?.visibility = View.GONE
        stopBlink(loadingImage)
        this.isLoading = false
    }

    /**
     * Does nothing, not even setting isLoading, until a bind has cached skeletonTarget. The
     * skeleton shimmers at a 20-degree angle with a 1500 ms cycle.
     */
    fun showLoading() {
        skeletonTarget?.let {
            skeletonScreen = Skeleton.bind(it)
                .load(R.layout.skeleton_model5)
                .shimmer(true)
                .angle(20)
                .duration(1500)
                .color(R.color.default_color1)
                .show()

            loadingLayout?.visibility = View.VISIBLE
            startBlink(loadingImage)
            tipContent?.setText(context.getString(R.string.domain_loading_hint))
            isLoading = true
        }
    }

    /**
     * Callers can read it, but only showLoading and hideLoading change it.
     */
    var isLoading = false
        private set

    /**
     * Receives the chosen domain's str from the ring click, which can be null when no domain was
     * picked.
     */
    var listener: ((String?) -> Unit)? = null

    /**
     * Fades the image between transparent and opaque over 1.5 seconds, reversing direction each
     * time and repeating until stopBlink.
     */
    private fun startBlink(imageView: ImageView?) {
        imageView?.let {
            it.visibility = View.VISIBLE // 确保显示
            val animator = ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                duration = 1500 // 动画时长
                repeatMode = ValueAnimator.REVERSE // 反向动画（淡入 <-> 淡出）
                repeatCount = ValueAnimator.INFINITE // 无限循环
            }
            // Cancelling before replacing keeps two repeating animators from driving the same
            // alpha.
            blinkAnimator?.cancel()
            blinkAnimator = animator
            animator.start()
        }
    }

    /**
     * Cancels both the view's property animator and the stored ObjectAnimator, then hides the
     * image. With a null view, the stored animator is left as it was.
     */
    private fun stopBlink(imageView: ImageView?) {
        imageView?.let {
            it.animate().cancel() // 停止动画
            blinkAnimator?.cancel()
            blinkAnimator = null
            it.visibility = View.GONE // 隐藏图标
        }
    }

    /**
     * Every item is cast to FortuneBean, so binding any other type throws ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        bindItem(holder, item as FortuneBean)
    }
    companion object {

        /**
         * Writes the animator's current value into the view's vertical bias, which requires the
         * view's layout params to be ConstraintLayout.LayoutParams.
         */
        fun updateBias(vertical: View, anim: ValueAnimator) {
            var value = anim.animatedValue as Float
            var params = vertical.layoutParams as ConstraintLayout.LayoutParams
            // Values of 1 or more are clamped to 0.999999, so a score of 100 (fraction 1.0) ends
            // just under full bias, while 0.5 passes unchanged.
            value = if (value < 1f) value else 0.999999f
            params.verticalBias = value
            vertical.layoutParams = params
        }
    }
}
