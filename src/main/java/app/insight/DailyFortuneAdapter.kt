/*
 * Renders one daily-fortune card: a blurred header, identity and date text, five dimension score
 * bars with counting numbers, and a lucky-domain section with its own grid adapter. bindFortune
 * fills every view and saves references to the domain and loading views in fields. showDomain,
 * startLoading, stopLoading and updateTipText then act on those saved views. They must therefore
 * run after a bind, and they always affect the most recently bound holder. The domain card's click
 * either hands the selected domain string to the registered callback or opens the VIP screen. That
 * screen's callback later re-enters showDomain.
 */
package app.insight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseAdapter
import eightbitlab.com.blurview.RenderScriptBlur
import app.core.startNumberDanceAnimation
import app.core.SpanUtils
import divider.DividerDecorationBuilder
import res.ResourceUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.applyVerticalGradient
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.ItemDomainBean
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene
import eightbitlab.com.blurview.BlurView

/**
 * Items are typed as Any but must be DailyFortuneBean. Because view references live in fields,
 * only the last bound row can be driven from outside.
 */
class DailyFortuneAdapter : BaseAdapter<Any>(R.layout.item_daily_fortune_layout) {

    /**
     * Set only by the locked branch of showDomain. A nonzero value lets a non-VIP card click reach
     * the callback without going through the VIP screen.
     */
    private var luckyNumber: Int = 0

    /**
     * Mirrors isVip from the last locked-branch showDomain call and defaults to false when that
     * argument is null. A true value sends card clicks straight to the callback.
     */
    private var vip: Boolean = false

    private var bannerText: AppCompatTextView? = null

    /**
     * Kept so stopLoading can hide the same skeleton that startLoading showed. It is replaced on
     * every start and never cleared.
     */
    private var skeletonScreen: SkeletonScreen? = null

    /**
     * Only startLoading and stopLoading write this, and isLoading reads it. The loading parameter
     * of showDomain is a separate value.
     */
    private var loading: Boolean = false

    /**
     * Receives selectedDomain?.str. It can be called with null when a VIP user taps before
     * choosing a grid item.
     */
    private var onDomainSelected: ((String?) -> Unit)? = null

    /**
     * Written by the grid click listener and never reset. It therefore keeps its value across
     * rebinds, even though each bind creates a new grid adapter with no selection.
     */
    private var selectedDomain: ItemDomainBean? = null

    private var cardContainer: FrameLayout? = null

    /**
     * Each showDomain branch leaves exactly one of these three groups visible.
     */
    private var lockedGroup: Group? = null
    private var unlockedGroup: Group? = null
    private var emptyGroup: Group? = null

    private var lockIcon: AppCompatImageView? = null
    private var countText: AppCompatTextView? = null
    private var vipButton: AppCompatTextView? = null
    private var underlineText: AppCompatTextView? = null

    private var loadingLayout: RoundConstraintLayout? = null
    private var loadingMask: RoundConstraintLayout? = null
    private var loadingPulse: AppCompatImageView? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var pulseAnimator: ObjectAnimator? = null

    private var tipText: AppCompatTextView? = null

    private var lockedTitle: AppCompatTextView? = null
    private var domainName: AppCompatTextView? = null
    private var domainTitle: AppCompatTextView? = null
    private var domainSuggestion: AppCompatTextView? = null

    private var domainIcon: AppCompatImageView? = null

    init {
        // Registers these ids with the base adapter's child-click reporting. The card's own click
        // handler is set separately in bindFortune.
        addChildClickViewIds(R.id.flDomainCard, R.id.llDomainItem, R.id.maskView)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast is unchecked, so any other item type throws ClassCastException here.
        val bean = item as DailyFortuneBean
        bindFortune(holder, bean)
    }

    // ========== 核心：UI 刷新 ==========
    fun bindFortune(holder: BaseViewHolder, bean: DailyFortuneBean) {
        val blurContainer = holder.getView<BlurView>(R.id.container)
        val rootView = holder.getView<ConstraintLayout>(R.id.root)
        val blurViewLayoutMask = holder.getView<RoundConstraintLayout>(R.id.blurViewLayout)
        val blurViewMask = holder.getView<RoundConstraintLayout>(R.id.blurViewMask)
        // The blur samples rootView with a 6f radius and a tinted overlay. This setup is repeated
        // on every bind.
        blurContainer.setupWith(rootView, RenderScriptBlur(context))
            .setBlurRadius(6f)
            .setOverlayColor(ResourceUtils.getColor(context, R.color.color_blur_overlay))
        val type = bean.type

        // Type 1 shows both masks and the blur container; every other type hides all three. len
        // carries the chosen visibility constant to the container.
        val len = when (type) {
            1 -> {
                blurViewLayoutMask.visibility = View.VISIBLE
                blurViewMask.visibility = View.VISIBLE
                View.VISIBLE
            }
            else -> {
                blurViewLayoutMask.visibility = View.GONE
                blurViewMask.visibility = View.GONE
                View.GONE
            }
        }
        blurContainer.visibility = len
        // occupation takes the user's relationship field and relationship takes socialIdentity. If
        // both are missing or empty, the empty-identity layout is shown instead.
        val occupation = bean.user?.relationship ?: ""
        val relationship = bean.user?.socialIdentity ?: ""

        if (occupation.isEmpty() && relationship.isEmpty()) {
            holder.setGone(R.id.llUserIdentity, true)
            holder.setGone(R.id.llNullIdentity, false)
        } else {
            holder.setGone(R.id.llUserIdentity, false)
            holder.setGone(R.id.llNullIdentity, true)
            // Both present joins them with an ampersand, so "A" and "B" become "A&B". Otherwise
            // whichever one is non-empty is shown alone.
            val identityStr = when {
                occupation.isNotEmpty() && relationship.isNotEmpty() -> "$occupation&$relationship"
                occupation.isNotEmpty() -> occupation
                relationship.isNotEmpty() -> relationship
                else -> ""
            }
            holder.setText(R.id.tvIdentity, identityStr)
        }

        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        ivAvatar.setNetImage(LoginUtils.userAvatar)

        val tvDate = holder.getView<AppCompatTextView>(R.id.tvDate)
        tipText = holder.getView<AppCompatTextView>(R.id.tvTip)
        // This reads the title of the bean being bound, before it is written to the date text.
        if (bean.fortune?.title?.contains("本周") == true) {
            // The tip is only overwritten when the title contains that text. Otherwise tvTip keeps
            // whatever an earlier bind or updateTipText left there.
            tipText?.text = "${LoginUtils.userName}，你本周最关心什么"
        }
        tvDate.text = bean.fortune?.title
        holder.setText(R.id.tvSummary, bean.fortune?.content)

        holder.getView<AppCompatTextView>(R.id.tvJobOverallAmount).applyVerticalGradient(
            ResourceUtils.getColor(context, R.color.color_score_gradient_start),
            ResourceUtils.getColor(context, R.color.color_score_gradient_end)
        )

        val tvJobOverallProgress = holder.getView<RoundFrameLayout>(R.id.tvJobOverallProgress)
        val tvLoveProgress = holder.getView<RoundFrameLayout>(R.id.tvLoveProgress)
        val tvJobProgress = holder.getView<RoundFrameLayout>(R.id.tvJobProgress)
        val tvSocialProgress = holder.getView<RoundFrameLayout>(R.id.tvSocialProgress)
        val tvWealthProgress = holder.getView<RoundFrameLayout>(R.id.tvWealthProgress)
        val tvJobOverallProgressAmount = holder.getView<AppCompatTextView>(R.id.tvJobOverallProgressAmount)
        val tvAmount = holder.getView<AppCompatTextView>(R.id.tvSocialAmount)
        val tvLoveAmount = holder.getView<AppCompatTextView>(R.id.tvLoveAmount)
        val tvJobAmount = holder.getView<AppCompatTextView>(R.id.tvJobAmount)
        val tvWealthAmount = holder.getView<AppCompatTextView>(R.id.tvWealthAmount)
        val tvJobOverallAmount = holder.getView<AppCompatTextView>(R.id.tvJobOverallAmount)
        // Each of the first five dimensionScores entries drives one bar, one counting number and
        // one label. Missing indices leave those views unchanged. A null score counts as 0.
        if ((bean.scores?.dimensionScores?.size ?: 0) > 0) {
            // The score is scaled to a bias fraction, so a score of 75 gives 0.75 and the bar
            // animates from 0 to 0.75 over 1000 ms.
            tvJobOverallProgress.animateBias((bean.scores?.dimensionScores?.get(0)?.score ?: 0) / 100f)
            tvJobOverallProgressAmount.startNumberDanceAnimation((bean.scores?.dimensionScores?.get(0)?.score ?: 0), 300)
            holder.setText(R.id.tvJobOverall, bean.scores?.dimensionScores?.get(0)?.name)
        }
        if ((bean.scores?.dimensionScores?.size ?: 0) > 1) {
            tvSocialProgress.animateBias((bean.scores?.dimensionScores?.get(1)?.score ?: 0) / 100f)
            tvJobAmount.startNumberDanceAnimation((bean.scores?.dimensionScores?.get(1)?.score ?: 0), 300)
            holder.setText(R.id.tvJob, bean.scores?.dimensionScores?.get(1)?.name)
        }
        if ((bean.scores?.dimensionScores?.size ?: 0) > 2) {
            tvJobProgress.animateBias((bean.scores?.dimensionScores?.get(2)?.score ?: 0) / 100f)
            tvLoveAmount.startNumberDanceAnimation((bean.scores?.dimensionScores?.get(2)?.score ?: 0), 300)
            holder.setText(R.id.tvLove, bean.scores?.dimensionScores?.get(2)?.name)
        }
        if ((bean.scores?.dimensionScores?.size ?: 0) > 3) {
            tvLoveProgress.animateBias((bean.scores?.dimensionScores?.get(3)?.score ?: 0) / 100f)
            tvAmount.startNumberDanceAnimation((bean.scores?.dimensionScores?.get(3)?.score ?: 0), 300)
            holder.setText(R.id.tvSocial, bean.scores?.dimensionScores?.get(3)?.name)
        }
        if ((bean.scores?.dimensionScores?.size ?: 0) > 4) {
            tvWealthProgress.animateBias((bean.scores?.dimensionScores?.get(4)?.score ?: 0) / 100f)
            tvWealthAmount.startNumberDanceAnimation((bean.scores?.dimensionScores?.get(4)?.score ?: 0), 300)
            holder.setText(R.id.tvWealth, bean.scores?.dimensionScores?.get(4)?.name)
        }
        // The overall number comes from scores.score, not from a dimension entry, and falls back
        // to 0.
        tvJobOverallAmount.startNumberDanceAnimation(bean.scores?.score ?: 0, 300)


        // ----- 卡片区域 -----
        cardContainer = holder.getView(R.id.cvDomain)
        // These field assignments must happen before showDomain and the click handlers run,
        // because they work only through these fields.
        vipButton = holder.getView(R.id.tvGoVip)
        lockedTitle = holder.getView(R.id.tvTitle)
        lockIcon = holder.getView(R.id.ivLock)
        countText = holder.getView(R.id.tvCount)
        lockedGroup = holder.getView(R.id.lockedGroup)
        unlockedGroup = holder.getView(R.id.unlockedGroup)
        emptyGroup = holder.getView(R.id.emptyGroup)
        domainName = holder.getView(R.id.tvDomainName)
        domainTitle = holder.getView(R.id.tvDomainTitle)
        domainSuggestion = holder.getView(R.id.tvDomainSuggestion)
        domainIcon = holder.getView(R.id.ivDomainIcon)
        bannerText = holder.getView(R.id.tvBannerText)
        underlineText = holder.getView(R.id.tvUpdateTime)
        // ORs the underline flag into the existing paint flags, so other paint flags on the text
        // are kept.
        underlineText?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }
        loadingLayout = holder.getView(R.id.loadingLayout)
        loadingMask = holder.getView(R.id.loadingMask)
        loadingPulse = holder.getView(R.id.ivPulse)
        loadingAnimation = holder.getView(R.id.loadingAnimation)

        lockedTitle?.applyLinearGradient(
            ResourceUtils.getColor(context, R.color.color_title_gradient_start),
            ResourceUtils.getColor(context, R.color.color_title_gradient_end),
            90f
        )
        val rvDomain = holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.rvDomain)
        // The six entries are rebuilt on every bind. Their strings are the same resources
        // showDomain compares against when choosing a domain icon.
        val domainList: ArrayList<ItemDomainBean> = arrayListOf()
        domainList.add(ItemDomainBean(R.drawable.im_right, R.drawable.im_career_bg, context.getString(R.string.career_domain_str)))
        domainList.add(ItemDomainBean(R.drawable.im_right2, R.drawable.im_relationship_bg, context.getString(R.string.entertain_domain_str)))
        domainList.add(ItemDomainBean(R.drawable.im_right3, R.drawable.im_growth_bg, context.getString(R.string.growth_domain_str)))
        domainList.add(ItemDomainBean(R.drawable.im_right4, R.drawable.im_money_bg, context.getString(R.string.money_domain_str)))
        domainList.add(ItemDomainBean(R.drawable.im_right5, R.drawable.im_body_bg, context.getString(R.string.relation_domain_str)))
        domainList.add(ItemDomainBean(R.drawable.im_right6, R.drawable.im_im_happy_bg, context.getString(R.string.happy_domain_str)))
        val adapter = DomainGridAdapter()
        adapter.setList(domainList)
        // A grid tap marks the position, stores the bean for the card click, and restores full
        // alpha. That alpha restore is what lets a card dimmed to 0.5 by the VIP locked state
        // respond again.
        adapter.setOnItemClickListener { _, _, p ->
            adapter.setSelectedPosition(p)
            selectedDomain = adapter.data[p] as ItemDomainBean
            // 选中后恢复卡片可点状态
            cardContainer?.alpha = 1f
            adapter.notifyDataSetChanged()
        }
        rvDomain.adapter = adapter
        // Adding the divider only when none exists stops rebinds from stacking several dividers on
        // the same RecyclerView.
        if (rvDomain.itemDecorationCount == 0) {
            rvDomain.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(rvDomain.context)
                    .color(ResourceUtils.getColor(rvDomain.context, R.color.color_divider))
                    .sizeResId(R.dimen.divider_height)
                    .build()
            )
        }

        // 绑定领域和领域解析
        showDomain(bean.user?.vip, bean.user?.luckyDomainNumber, bean.domain?.content, bean.domain?.name, bean.domain?.suggestion)

        // 卡片点击逻辑
        cardContainer?.setOnClickListener { view ->
            if (view.alpha == 1f) {
                // The handler ignores taps unless alpha is exactly 1f. VIP users go straight to
                // the callback. Non-VIP users with a nonzero luckyNumber also go to the callback.
                // Everyone else is sent to the VIP screen first.
                if (vip) onDomainSelected?.invoke(selectedDomain?.str) else {
                    if (luckyNumber != 0) {
                        onDomainSelected?.invoke(selectedDomain?.str)
                    } else {
                        VipActivity.start(context, VipEntryScene.DAILY_ASTROLOGY)
                        // After the VIP flow, showDomain(true) redraws the VIP locked state, which
                        // dims the card to 0.5. The callback fires only if a domain string was
                        // already chosen.
                        VipActivity.setCallback {
                            showDomain(true)
                            if (!selectedDomain?.str.isNullOrEmpty()) {
                                onDomainSelected?.invoke(selectedDomain?.str)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Chooses one of three states in order. The loading flag wins first. Next, all three domain
     * texts being non-empty shows the result. Otherwise the locked state is shown and vip and
     * luckyNumber are recorded. The other two branches leave those fields untouched.
     */
    fun showDomain(
        isVip: Boolean? = false,
        luckyDomainNumber: Int? = 0,
        domainContent: String? = null,
        domainName: String? = null,
        domainSuggestion: String? = null,
        loading: Boolean = false
    ) {
        // In this branch bannerText is asserted non-null, so calling it before any bind throws.
        // The underline text is wired to replay the card's click.
        if (loading) {
            lockedGroup?.visibility = View.GONE
            countText?.visibility = View.GONE
            lockIcon?.visibility = View.GONE
            unlockedGroup?.visibility = View.GONE
            emptyGroup?.visibility = View.VISIBLE
            SpanUtils.setHighlightText(
                context,
                bannerText!!,
                context.getString(R.string.banner_part_one),
                context.getString(R.string.banner_part_two),
                context.getString(R.string.banner_part_three),
                R.color.color_banner_highlight
            )
            tipText?.text = context.getString(R.string.waiting_domain_result)
            underlineText?.setOnClickListener {
                cardContainer?.performClick()
            }
            return
        }

        // A single null or empty text among the three drops through to the locked state.
        if (!domainContent.isNullOrEmpty() && !domainName.isNullOrEmpty() && !domainSuggestion.isNullOrEmpty()) {
            lockedGroup?.visibility = View.GONE
            countText?.visibility = View.GONE
            lockIcon?.visibility = View.GONE
            unlockedGroup?.visibility = View.VISIBLE
            emptyGroup?.visibility = View.GONE
            vipButton?.visibility = View.GONE
            // The qualified this is needed because the parameters shadow the view fields of the
            // same names.
            this@DailyFortuneAdapter.domainName?.text = domainName
            this@DailyFortuneAdapter.domainTitle?.text = domainContent
            this@DailyFortuneAdapter.domainSuggestion?.text = domainSuggestion
            tipText?.text = context.getString(R.string.quote)
            // An unmatched name yields null, so the icon keeps whatever background it had before.
            val iconRes = when (domainName) {
                context.getString(R.string.career_domain_str) -> R.drawable.im_career_icon
                context.getString(R.string.entertain_domain_str) -> R.drawable.im_relationship_icon
                context.getString(R.string.growth_domain_str) -> R.drawable.im_growth_icon
                context.getString(R.string.money_domain_str) -> R.drawable.im_money_icon
                context.getString(R.string.relation_domain_str) -> R.drawable.im_body_icon
                context.getString(R.string.happy_domain_str) -> R.drawable.im_happy_icon
                else -> null
            }
            iconRes?.let { domainIcon?.setBackgroundResource(it) }
            return
        }

        // Null arguments are stored as 0 and false, and those values steer the card click handler.
        this.luckyNumber = luckyDomainNumber ?: 0
        this@DailyFortuneAdapter.vip = isVip ?: false
        lockedGroup?.visibility = View.VISIBLE
        unlockedGroup?.visibility = View.GONE
        emptyGroup?.visibility = View.GONE
        // For VIP users the card is dimmed to 0.5, which blocks card clicks until a grid item is
        // tapped.
        if (isVip == true) {
            lockIcon?.visibility = View.GONE
            countText?.visibility = View.GONE
            vipButton?.visibility = View.GONE
            cardContainer?.alpha = 0.5f
            lockedTitle?.text = context.getString(R.string.lock_vip_title)
        } else {
            lockIcon?.visibility = View.VISIBLE
            countText?.visibility = View.VISIBLE
            vipButton?.visibility = View.GONE
            // The count text is shown even when the count is 0. A zero count hides the lock and
            // shows the VIP button instead.
            countText?.text = context.getString(R.string.lock_non_vip_title, luckyDomainNumber)
            if (luckyDomainNumber == 0) {
                lockIcon?.visibility = View.GONE
                vipButton?.visibility = View.VISIBLE
                cardContainer?.alpha = 1f
                // The button click repeats the card's VIP flow: open the screen, then redraw as
                // VIP and forward any chosen domain.
                vipButton?.setOnClickListener {
                    VipActivity.start(context, VipEntryScene.DAILY_ASTROLOGY)
                    VipActivity.setCallback {
                        showDomain(true)
                        if (!selectedDomain?.str.isNullOrEmpty()) {
                            onDomainSelected?.invoke(selectedDomain?.str)
                        }
                    }
                }
            }
        }
    }

    /** 开始加载 */
    fun startLoading() {
        // Before the first bind there is no layout, so this returns immediately and loading stays
        // false.
        val layout = loadingLayout ?: return
        // The skeleton replaces loadingLayout's content with a shimmering placeholder at a
        // 20-degree angle and a 1500 ms cycle, until stopLoading hides it.
        skeletonScreen = Skeleton.bind(layout)
            .load(R.layout.vertical_list_label_skeleton_adapter)
            .shimmer(true)
            .angle(20)
            .duration(1500)
            .color(R.color.color_skeleton)
            .show()
        loadingMask?.visibility = View.VISIBLE
        pulseView(loadingPulse)
        loadingAnimation?.playAnimation()
        tipText?.text = context.getString(R.string.waiting_10_sec)
        loading = true
    }

    /** 停止加载 */
    fun stopLoading() {
        // Each step uses null-safe calls, so calling this without a prior startLoading does
        // nothing harmful and still sets loading to false.
        skeletonScreen?.hide()
        loadingMask?.visibility = View.GONE
        stopPulse(loadingPulse)
        loadingAnimation?.cancelAnimation()
        loadingAnimation?.clearAnimation()
        loading = false
    }

    /** 是否正在加载 */
    fun isLoading(): Boolean {
        return loading
    }

    fun setOnDomainSelected(l: ((String?) -> Unit)?) {
        this.onDomainSelected = l
    }

    fun getOnDomainSelected(): ((String?) -> Unit)? {
        return this.onDomainSelected
    }

    fun updateTipText(thisWeek: Boolean) {
        // Builds the same greeting that bindFortune sets for weekly titles. A false argument
        // switches it to the following-week wording.
        tipText?.text = if (thisWeek) "${LoginUtils.userName}，你本周最关心什么" else "${LoginUtils.userName}，你下周最关心什么"
    }

    private fun pulseView(pulse: AppCompatImageView?) {
        pulse?.let {
            it.visibility = View.VISIBLE
            // Cancelling the stored animator first prevents repeated starts from leaving several
            // infinite animators running on the same view.
            pulseAnimator?.cancel()
            val animator = ObjectAnimator.ofFloat(it, "alpha", 0.5f, 1f)
            pulseAnimator = animator
            animator.duration = 1500
            // REVERSE with INFINITE repeats fades 0.5 to 1 and back, so each full cycle lasts 3000
            // ms and runs until stopPulse.
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
        }
    }

    private fun stopPulse(pulse: AppCompatImageView?) {
        // This cancels any view-property animation and also the stored ObjectAnimator. The field
        // is cleared so the next pulseView starts clean.
        pulse?.animate()?.cancel()
        pulseAnimator?.cancel()
        pulseAnimator = null
        pulse?.visibility = View.GONE
    }

    private fun View.animateBias(bias: Float) { // horizontalBias 从 0 动画到目标值
        val animator = ValueAnimator.ofFloat(0f, bias)
        animator.duration = 1000
        // Each frame writes the current value through applyBias, which requires the view's layout
        // params to be ConstraintLayout params.
        animator.addUpdateListener { this.applyBias(it) }
        animator.start()
    }

    private fun View.applyBias(animation: ValueAnimator) { // 将当前动画值写入 horizontalBias，最大 0.999999
        val bias = animation.animatedValue as Float
        val constraintParams = layoutParams as ConstraintLayout.LayoutParams
        // With a score of 100 the bias reaches 1f and is written as 0.999999f instead, while any
        // lower value is written unchanged.
        constraintParams.horizontalBias = if (bias >= 1f) 0.999999f else bias
        layoutParams = constraintParams
    }
}
