/*
 * Binds one daily-fortune list card and runs its unlockable "domain" section and loading skeleton.
 * convert fills the card from a DailyFortuneBean: type-based blur, a relationship label, date
 * titles, lucky items, suggestions, animated score bars, a six-entry domain grid and an optional
 * astro calendar grid. It then stores the card's views in fields and calls bindDomain, which picks
 * one of three layouts. bindDomain, the click handlers and the VIP callbacks share the isVip,
 * luckyDomainNumber and selectedDomain fields. convert must run before bindDomain or showSkeleton
 * can affect anything.
 */
package app.insight

import adapter.BaseAdapter
import divider.DividerDecorationBuilder
import util.DateUtils
import app.core.startNumberDanceAnimation
import app.core.SpanUtils
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.evnozo.yuejian.utils.DividerView
import com.evnozo.yuejian.vip.VipActivity
import com.evnozo.yuejian.vip.VipEntryScene
import eightbitlab.com.blurview.BlurView
import res.ResourceUtils
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * Binds one daily-fortune card. The view fields below are reassigned on every bind, so bindDomain,
 * the click handlers and the skeleton methods act on the views of the card bound most
 * recently, except that a domain tap points unlockArea at the tapped card's unlock area.
 */
class DayLuckAdapter : BaseAdapter<DailyFortuneBean>(R.layout.item_daily_fortune_new) {

    /**
     * Hidden in the locked and full-content layouts, and for non-VIP users with no unlocks left;
     * shown only in the non-VIP default layout.
     */
    private var lockIcon: AppCompatImageView ?= null
    private var remainingView: AppCompatTextView ?= null

    /**
     * Its alpha works as a gate: onUnlockClick acts only at alpha 1. bindDomain dims it to 0.5 for
     * VIP users, and a domain tap or running out of free unlocks raises it back to 1.
     */
    private var unlockArea: FrameLayout?= null
    private var vipHintView: AppCompatTextView ?= null

    /**
     * After any bindDomain call, exactly one of these three groups is visible: lockedGroup when
     * locked, domainGroup when full content is present, defaultGroup otherwise.
     */
    private var defaultGroup: Group ?= null
    private var domainGroup: Group ?= null
    private var lockedGroup: Group ?= null

    private var domainNameView: AppCompatTextView ?= null
    private var domainContentView: AppCompatTextView ?= null
    private var suggestionView: AppCompatTextView ?= null
    private var domainIcon: AppCompatImageView ?= null
    private var titleView: AppCompatTextView ?= null
    private var actionText: AppCompatTextView ?= null
    private var linkText: AppCompatTextView ?= null
    private var greetingView: AppCompatTextView ?= null



    private var loadingLayout: RoundConstraintLayout ?= null
    private var loadingMask: RoundConstraintLayout ?= null
    private var loadingImage: AppCompatImageView ?= null
    private var loadingAnimation: LottieAnimationView ?= null
    /**
     * Becomes true only when showSkeleton finds a loading layout, and false again in hideSkeleton.
     */
    var skeletonShowing = false
        private set

    /**
     * Only the default branch of bindDomain writes this and isVip. The locked and full-content
     * branches keep the earlier values, which onUnlockClick still reads.
     */
    private var luckyDomainNumber = 0
    private var isVip = false
    private var skeletonScreen : SkeletonScreen ?= null

    /**
     * Set by a domain tap; its str is what domainClickListener receives, and it stays null until
     * the first tap.
     */
    private var selectedDomain: ItemDomainBean ?= null

    /**
     * Receives the selected domain's str, which is null if no domain has been tapped yet.
     */
    var domainClickListener: ((str: String ?) -> Unit) ?= null

    init {
        // Registers these child ids with the quick adapter, so its child-click listener fires for
        // the detail and share views.
        addChildClickViewIds(R.id.btn_detail, R.id.share_layout, R.id.iv_share)
    }

    /**
     * Runs on every bind of a recycled holder. Everything is set again from the item, and the view
     * fields are replaced with this holder's views.
     */
    override fun convert(holder: BaseViewHolder, item: DailyFortuneBean) {

        val blurView = holder.getView<BlurView>(R.id.blurView)
        val decorView = holder.getView<ConstraintLayout>(R.id.constraint_layout)
        val dashLines = holder.getView<RoundConstraintLayout>(R.id.dash_line)
        val dashLine = holder.getView<RoundConstraintLayout>(R.id.dash_line2)

        // The blur is attached on every bind, even for items whose type is not 1 and whose blur is
        // then hidden.
        blurView.setupWith(decorView, RenderScriptBlur(context)).setBlurRadius(6f).setOverlayColor(
            ResourceUtils.getColor(
                context,
                com.synonor.common.R.color.wt_nine_year_opacity_30
            )
        )

        // Blur and dashed lines are only shown for type 1
        if (item.type != 1){
            blurView.visibility = View.GONE
            dashLines.visibility = View.GONE
            dashLine.visibility = View.GONE
        }else{
            blurView.visibility = View.VISIBLE
            dashLines.visibility = View.VISIBLE
            dashLine.visibility = View.VISIBLE
        }

        val relationships = item.user?.relationship ?: ""
        val relationshipSignagesS = item.user?.socialIdentity ?: ""
        // setGone(id, false) shows a view. With no relationship and no identity, the empty-state
        // group is shown and the add_relationship view is hidden; otherwise the reverse happens.
        if (relationships.isEmpty() && relationshipSignagesS.isEmpty()) {
            holder.setGone(R.id.group_relationship_empty, false)
            holder.setGone(R.id.add_relationship, true)
        }else {
            holder.setGone(R.id.group_relationship_empty, true)
            holder.setGone(R.id.add_relationship, false)
            var text = ""
            if (relationships.isNotEmpty() && relationshipSignagesS.isNotEmpty()){
                // Example: relationship "A" and identity "B" give "A&B"; if only one is non-empty,
                // it is used alone.
                text = relationships + "&" + relationshipSignagesS
            }else if (relationships.isNotEmpty()){
                text = relationships
            }else if (relationshipSignagesS.isNotEmpty()){
                text =  relationshipSignagesS
            }
            holder.setText(R.id.tv_relationship, text)
        }

        val userAvatarLoad = holder.getView<ImageView>(R.id.iv_header)
        // The avatar comes from the logged-in user, not from the item.
        userAvatarLoad.setNetImage(LoginUtils.userAvatar)

        holder.setText(R.id.tv_time, item.fortune?.title)

        // Today's date gets the fixed today title. Any other date fills the week string with
        // dateTime formatted by pattern "E", the day-of-week name.
        if (DateUtils.isToday(item.dateTime)){
            holder.setText(R.id.tv_time2, context.getString(R.string.text_today_title))
        }else{
            holder.setText(R.id.tv_time2, context.getString(R.string.text_title_week, item.dateTime?.toString("E")))
        }

        holder.setText(R.id.tv_content, item.fortune?.content)

        val bar1 = holder.getView<RoundFrameLayout>(R.id.bar1)
        val bar1Num = holder.getView<AppCompatTextView>(R.id.bar1_num)

        val bar4 = holder.getView<RoundFrameLayout>(R.id.bar4)
        val bar4Num = holder.getView<AppCompatTextView>(R.id.bar4_num)

        val bar2 = holder.getView<RoundFrameLayout>(R.id.bar2)
        val bar2Num = holder.getView<AppCompatTextView>(R.id.bar2_num)

        val bar3 = holder.getView<RoundFrameLayout>(R.id.bar3)
        val bar3Num = holder.getView<AppCompatTextView>(R.id.bar3_num)

        val bar5 = holder.getView<RoundFrameLayout>(R.id.bar5)
        val bar5Num = holder.getView<AppCompatTextView>(R.id.bar5_num)

        val battleVaLueNum = holder.getView<AppCompatTextView>(R.id.battle_value_num)

        battleVaLueNum.applyVerticalGradient(
            ResourceUtils.getColor(context, R.color.wt_esp_year_40),
            ResourceUtils.getColor(context, R.color.wt_five_year_70))

        // Each known code fills one fixed slot, and unknown codes are ignored. If a code repeats,
        // the later entry overwrites the earlier one.
        val extracteds = item.lucks
        if (extracteds != null) {
            for (it in extracteds) {
                when (it.code) {
                    "lucky_color" -> {
                        holder.setText(R.id.tv_cont1, it.content)
                        holder.setText(R.id.tv_title1, it.name)
                    }
                    "lucky_gem" -> {
                        holder.setText(R.id.tv_cont2, it.content)
                        holder.setText(R.id.tv_title2, it.name)
                    }
                    "lucky_flower" -> {
                        holder.setText(R.id.tv_cont3, it.content)
                        holder.setText(R.id.tv_title3, it.name)
                    }
                    "lucky_number" -> {
                        holder.setText(R.id.tv_cont4, it.content)
                        holder.setText(R.id.tv_title4, it.name)
                    }
                }
            }
        }
        val listSuggestionBeans = item.suggestions
        // Only the first two suggestions are shown; any further entries are ignored.
        if (!listSuggestionBeans.isNullOrEmpty()) {
            holder.setText(R.id.title1, listSuggestionBeans[0].name)
            holder.setText(R.id.tv_proposal1, listSuggestionBeans[0].content)

            if (listSuggestionBeans.size > 1) {
                holder.setText(R.id.title2, listSuggestionBeans[1].name)
                holder.setText(R.id.tv_proposal2, listSuggestionBeans[1].content)
            }
        }
        // Each dimension score drives one bar's position and its counting number
        val scores = item.scores
        val scoresList = scores?.dimensionScores

        // The list index maps to bars out of visual order: 0→bar1, 1→bar4, 2→bar2, 3→bar3, 4→bar5.
        // Example: a score of 75 grows its bar to 0.75 of the allowed height and counts the number
        // up to 75. Entries past index 4 are ignored.
        if ((scoresList?.size ?:0) > 0) {
            val coreScore1 = scoresList?.get(0)?.score ?: 0
            val percentage1 = coreScore1.toFloat() / 100f
            animateBias(bar1, percentage1)
            bar1Num.startNumberDanceAnimation(coreScore1, 300)
            holder.setText(R.id.bar1_title, scoresList?.get(0)?.name)

        }
        if ((scoresList?.size ?:0) > 1) {
            val coreScore2 = scoresList?.get(1)?.score ?: 0
            val percentage2 = coreScore2.toFloat() / 100f
            animateBias(bar4, percentage2)
            bar4Num.startNumberDanceAnimation(coreScore2, 300)
            holder.setText(R.id.bar4_title, scoresList?.get(1)?.name)

        }

        if ((scoresList?.size ?:0) > 2) {
            val coreScore3 = scoresList?.get(2)?.score ?: 0
            val percentage3 = coreScore3.toFloat() / 100f
            animateBias(bar2, percentage3)
            bar2Num.startNumberDanceAnimation(coreScore3, 300)
            holder.setText(R.id.bar2_title, scoresList?.get(2)?.name)

        }

        if ((scoresList?.size ?:0) > 3) {
            val coreScore4 = scoresList?.get(3)?.score ?: 0
            val percentage4 = coreScore4.toFloat() / 100f
            animateBias(bar3, percentage4)
            bar3Num.startNumberDanceAnimation(coreScore4, 300)
            holder.setText(R.id.bar3_title, scoresList?.get(3)?.name)

        }

        if ((scoresList?.size ?:0) > 4) {
            val coreScore5 = scoresList?.get(4)?.score ?: 0
            val percentage5 = coreScore5.toFloat() / 100f
            animateBias(bar5, percentage5)
            bar5Num.startNumberDanceAnimation(coreScore5, 300)
            holder.setText(R.id.bar5_title, scoresList?.get(4)?.name)

        }

        // A missing scores object or total makes the headline number count to 0.
        val totalScore = item.scores?.score ?: 0
        battleVaLueNum.startNumberDanceAnimation(totalScore, 300)

        // These assignments point the shared fields at this holder's views. bindDomain and the
        // handlers below then work on this card until the next bind.
        unlockArea= holder.getView<FrameLayout>(R.id.unlock_area)
        vipHintView= holder.getView<AppCompatTextView>(R.id.vip_hint)
        titleView = holder.getView<AppCompatTextView>(R.id.tv_title_str)
        lockIcon = holder.getView<AppCompatImageView>(R.id.lock_icon)
        remainingView = holder.getView(R.id.tv_remaining)

        defaultGroup = holder.getView<Group>(R.id.group_default)
        domainGroup = holder.getView<Group>(R.id.group_domain)
        lockedGroup = holder.getView<Group>(R.id.group_locked)

        domainNameView = holder.getView<AppCompatTextView>(R.id.tv_domain_name)
        domainContentView = holder.getView<AppCompatTextView>(R.id.tv_domain_content)
        suggestionView = holder.getView<AppCompatTextView>(R.id.tv_suggestion)
        domainIcon = holder.getView<AppCompatImageView>(R.id.iv_domain_icon)
        actionText = holder.getView<AppCompatTextView>(R.id.tv_action)
        linkText = holder.getView<AppCompatTextView>(R.id.link_text)
        // ORs the underline flag into the existing paint flags, so other flags such as
        // anti-aliasing are kept.
        linkText?.paint?.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }

        loadingLayout = holder.getView<RoundConstraintLayout>(R.id.loading_layout)
        loadingMask = holder.getView<RoundConstraintLayout>(R.id.loading_mask)
        loadingImage = holder.getView<AppCompatImageView>(R.id.img_loading)
        loadingAnimation = holder.getView<LottieAnimationView>(R.id.anim_loading)
        greetingView = holder.getView<AppCompatTextView>(R.id.tv_greeting)

        titleView?.applyLinearGradient(
            ResourceUtils.getColor(context, R.color.wt_esp_year_90),
            ResourceUtils.getColor(context, R.color.wt_five_year_10),
            angleDegrees = 90f
        )


        // bindDomain's locked and full-content branches, and showSkeleton, overwrite this
        // greeting; it remains only in the default layout.
        val  greetingText = if (DateUtils.isToday(item.dateTime)) {
            "${LoginUtils.userName}，你今天最关心什么"
        } else {
            "${LoginUtils.userName}，${item.dateTime?.toString("E")}你最关心什么"
        }
        greetingView?.text = greetingText

        val gridView = holder.getView<RecyclerView>(R.id.gridview)
        // The six domains are rebuilt on every bind in a fixed order. Their titles are the same
        // string resources that bindDomain compares against to choose the domain icon.
        val decorates = mutableListOf<ItemDomainBean>()

        decorates.add(
            ItemDomainBean(
                R.drawable.ic_lovely,
                R.drawable.ic_lovely_locked,
                context.getString(R.string.text_love_title)
            )
        )
        decorates.add(
            ItemDomainBean(
                R.drawable.ic_work,
                R.drawable.ic_work_locked,
                context.getString(R.string.text_work_title)
            )
        )
        decorates.add(
            ItemDomainBean(
                R.drawable.ic_interpersonal,
                R.drawable.ic_interpersonal_locked,
                context.getString(R.string.text_interpersonal_title)
            )
        )
        decorates.add(
            ItemDomainBean(
                R.drawable.ic_decorate,
                R.drawable.ic_decorate_locked,
                context.getString(R.string.text_tell_title)
            )
        )
        decorates.add(
            ItemDomainBean(
                R.drawable.ic_seek_wealth,
                R.drawable.ic_seek_wealth_locked,
                context.getString(R.string.text_wealth)
            )
        )
        decorates.add(
            ItemDomainBean(
                R.drawable.ic_help,
                R.drawable.ic_help_locked,
                context.getString(R.string.text_help_title)
            )
        )

        // A new grid adapter is made per bind. Its click handler re-reads this holder's unlock
        // area first, so the alpha change in onDomainItemClick reaches the tapped card and not the
        // card bound most recently.
        val domainAdapter = DomainGridAdapter()
        domainAdapter.setNewData(decorates)
        domainAdapter.setOnItemClickListener { adapter, view, position ->
            unlockArea = holder.getView<FrameLayout>(R.id.unlock_area)
            onDomainItemClick(domainAdapter, adapter, view, position)
        }

        gridView.adapter = domainAdapter
        // Holders are recycled and convert runs again on each bind, so the divider is added only
        // when the RecyclerView has none; otherwise dividers would pile up.
        if (gridView.itemDecorationCount == 0) {
            gridView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(gridView.context)
                    .color(ResourceUtils.getColor(gridView.context, R.color.wt_eight_opacity_15))
                    .size(R.dimen.common_dp_1_px)
                    .build()
            )
        }

        // This local shadows the isVip field. A null vip or count reaches bindDomain as null, and
        // the default branch turns it into false or 0.
        val isVip = item.user?.vip
        val level = item.user?.luckyDomainNumber

        val contents = item.domain?.content
        val domainName = item.domain?.name
        val domainSuggestion = item.domain?.suggestion

        // locked is left false here, so the branch depends only on whether content, name and
        // suggestion are all non-empty.
        bindDomain(
            vip = isVip,
            luckyNumber = level,
            content = contents,
            name = domainName,
            suggestion = domainSuggestion
        )

        // Replaced on every bind. It passes the unlock area itself, whose alpha onUnlockClick
        // checks.
        unlockArea?.setOnClickListener {
            onUnlockClick(it)
        }

        val astroCalendar = item.astroCalendar
        // With no calendar entries, the calendar title is shown and the grid is hidden; otherwise
        // the title is hidden and the grid is filled.
        if (astroCalendar.isNullOrEmpty()){
            holder.setGone(R.id.tv_calendar_title, false)
            holder.setGone(R.id.gridview_calendar,true)
        }else{
            holder.setGone(R.id.tv_calendar_title, true)
            holder.setGone(R.id.gridview_calendar,false)
            val gridViewCalendar = holder.getView<RecyclerView>(R.id.gridview_calendar)

            val dividerView = holder.getView<DividerView>(R.id.calendar_divider)
            dividerView.setGradientColors(intArrayOf(
                ResourceUtils.getColor(context, R.color.wt_esp_year_60),
                Color.TRANSPARENT
            ))
            val  astroCalendars = item.astroCalendar

            val calendarAdapter = AstroCalendarAdapter()
            calendarAdapter.setList(astroCalendars)

            gridViewCalendar.adapter = calendarAdapter

            if (gridViewCalendar.itemDecorationCount == 0) {
                gridViewCalendar.addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(gridViewCalendar.context)
                        .color(ResourceUtils.getColor(gridViewCalendar.context, R.color.wt_eight_opacity_15))
                        .size(R.dimen.common_dp_0_dot_5)
                        .build()
                )
            }
        }
    }

    /**
     * Each call starts from 0, so a rebound card replays the growth over 1000 ms. Every frame
     * writes the current value into the bar's percent height through updateBias.
     */
    private fun animateBias(view: View, endBias: Float) {
        val animator = ValueAnimator.ofFloat(0f, endBias)
        animator.duration = 1000
        animator.addUpdateListener { valueAnimator ->
            updateBias(view, valueAnimator)
        }
        animator.start()
    }

    /**
     * Example: a score of 100 animates to 1.0, which is written as 0.999999; 0.4 is written as is.
     * Setting layoutParams again makes the view lay out with the new percentage.
     */
    private fun updateBias(view: View, valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // The percent height is kept just below 1
        layoutParams.matchConstraintPercentHeight = if (animatedValue >= 1f) 0.999999f else animatedValue
        view.layoutParams = layoutParams
    }

    /**
     * Marks the tapped position in the grid and stores its bean as selectedDomain. It raises the
     * unlock area to full opacity so the next unlock tap passes the gate, then redraws the grid to
     * show the selection.
     */
    private fun onDomainItemClick(
        selectedAdapter: DomainGridAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedAdapter.setSelectedPosition(position)

        // Reads from the same grid adapter that reported the tap, so the position indexes that
        // adapter's six entries.
        val itemDomainBean = selectedAdapter.data[position] as ItemDomainBean
        selectedDomain = itemDomainBean

        unlockArea?.alpha = 1f

        selectedAdapter.notifyDataSetChanged()

    }

    // Only reacts while the unlock area is fully opaque
    private fun onUnlockClick(view: View) {
        // Trace: a VIP user's default layout leaves alpha at 0.5, so taps are ignored until a
        // domain is tapped. Then VIP users, and non-VIP users with unlocks left, get
        // domainClickListener at once. A non-VIP user with 0 left is sent to the VIP screen
        // instead.
        if (view.alpha == 1f) {
            if (isVip) {
                domainClickListener?.invoke(selectedDomain?.str)
            } else {
                if (luckyDomainNumber == 0) {
                    VipActivity.start(context, VipEntryScene.DAILY_ASTROLOGY)
                    // When the callback runs, bindDomain(vip = true) takes the default branch with
                    // VIP state, which sets isVip and dims the unlock area to 0.5. The listener
                    // fires only if a domain with a non-empty str was selected before.
                    VipActivity.setCallback {
                        bindDomain(vip = true)
                        if (selectedDomain?.str?.isEmpty() == false){
                            domainClickListener?.invoke(selectedDomain?.str)
                        }
                    }
                } else {
                    domainClickListener?.invoke(selectedDomain?.str)
                }
            }
        }
    }


    /**
     * The branches are checked in priority order: locked, then complete content, then the default
     * layout. Calling it with no arguments gives the non-VIP default with 0 remaining, which shows
     * the VIP hint. It changes nothing visible before convert has run, and the locked branch
     * requires actionText to be set.
     */
    fun bindDomain(
        vip: Boolean? = false,
        luckyNumber: Int? = 0,
        content: String? = null,
        name: String? = null,
        suggestion: String? = null,
        locked: Boolean = false
    ) {
        when {
            locked -> {
                defaultGroup?.visibility = View.GONE
                remainingView?.visibility = View.GONE
                lockIcon?.visibility = View.GONE

                domainGroup?.visibility = View.GONE
                lockedGroup?.visibility = View.VISIBLE

                SpanUtils.highlightSegment(
                    context,
                    actionText!!,
                    context.getString(R.string.text_vip_reply),
                    context.getString(R.string.text_help),
                    context.getString(R.string.text_need_vip),
                    R.color.wt_five_year_100
                )

                greetingView?.let {
                    it.text = context.getString(R.string.text_please_explain)
                }

                // The link only forwards to the unlock area, so it goes through the same alpha
                // gate and VIP logic as a direct tap.
                linkText?.setOnClickListener {
                    onLinkClick(it)
                }
            }
            // All three texts must be non-empty. For example, a name and content with an empty
            // suggestion fall through to the default layout.
            !content.isNullOrEmpty() && !name.isNullOrEmpty() && !suggestion.isNullOrEmpty() -> {
                defaultGroup?.visibility = View.GONE
                remainingView?.visibility = View.GONE
                lockIcon?.visibility = View.GONE

                domainGroup?.visibility = View.VISIBLE
                lockedGroup?.visibility = View.GONE
                vipHintView?.visibility = View.GONE

                domainNameView?.text = name
                domainContentView?.text = content
                suggestionView?.text = suggestion

                greetingView?.let {
                    it.text = context.getString(R.string.text_title_name)
                }

                // The name is matched against the grid's title strings. A name that matches none
                // of them leaves the icon's background unchanged.
                when (name) {
                    context.getString(R.string.text_love_title) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_lovely_domain)
                    }
                    context.getString(R.string.text_work_title) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_work_domain)
                    }
                    context.getString(R.string.text_interpersonal_title) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_interpersonal_domain)
                    }
                    context.getString(R.string.text_tell_title) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_decorate_domain)
                    }
                    context.getString(R.string.text_wealth) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_seek_wealth_domain)
                    }
                    context.getString(R.string.text_help_title) -> {
                        domainIcon?.setBackgroundResource(R.drawable.ic_help_domain)
                    }
                }
            }
            else -> {
                defaultGroup?.visibility = View.VISIBLE
                domainGroup?.visibility = View.GONE
                lockedGroup?.visibility = View.GONE

                // A null count or VIP flag is stored as 0 or false. onUnlockClick later relies on
                // these values.
                luckyDomainNumber = luckyNumber ?: 0
                isVip = vip ?: false

                // Dimming to 0.5 makes VIP users pick a domain before an unlock tap does anything.
                if (vip == true) {
                    lockIcon?.visibility = View.GONE
                    remainingView?.visibility = View.GONE
                    vipHintView?.visibility = View.GONE
                    unlockArea?.alpha = 0.5f

                    titleView?.text = context.getString(R.string.text_daily_struggle)
                } else {
                    lockIcon?.visibility = View.VISIBLE
                    remainingView?.visibility = View.VISIBLE
                    vipHintView?.visibility = View.GONE
                    remainingView?.text = context.getString(R.string.text_remaining, luckyNumber)

                    // No free unlocks left: offer VIP instead
                    if (luckyNumber == 0) {
                        // This compares the raw argument, so a null count does not take this path
                        // even though luckyDomainNumber is stored as 0.
                        lockIcon?.visibility = View.GONE
                        vipHintView?.visibility = View.VISIBLE
                        unlockArea?.alpha = 1f

                        vipHintView?.setOnClickListener {
                            onVipClick(it)
                        }
                    }
                }
            }
        }
    }
    /**
     * Simulates a tap on the current unlock area, so onUnlockClick applies its alpha check and VIP
     * logic.
     */
    private fun onLinkClick(view: View) {
        unlockArea?.performClick()
    }

    /**
     * Registers the same post-purchase callback as the zero-unlock path of onUnlockClick: rebind
     * as VIP, then open the selected domain if it has a non-empty str.
     */
    private fun onVipClick(view: View) {
        VipActivity.start(context, VipEntryScene.DAILY_ASTROLOGY)

        VipActivity.setCallback {
            bindDomain(vip = true)
            if (selectedDomain?.str?.isEmpty() == false){
                domainClickListener?.invoke(selectedDomain?.str)
            }
        }
    }

    /**
     * Holds the animator from the most recent startPulse; stopPulse cancels it.
     */
    private var pulseAnimator: ObjectAnimator? = null

    /**
     * Does nothing until a card has been bound, since loadingLayout is set only in convert. In
     * that case skeletonShowing stays false.
     */
    fun showSkeleton() {

        loadingLayout?.let {
            // Each call binds a new skeleton over the current card's loading layout and replaces
            // the stored skeletonScreen reference.
            skeletonScreen = Skeleton.bind(it)
                .load(R.layout.layout_skeleton2)
                .shimmer(  true)
                .angle(20)
                .duration(1500)
                .color(R.color.wt_eight_opacity_10)
                .show()

            loadingMask?.setVisibility(View.VISIBLE)

            startPulse(loadingImage)

            loadingAnimation?.playAnimation()

            // This loading greeting stays until a later bind or bindDomain branch sets another
            // one; hideSkeleton does not restore the earlier text.
            greetingView?.text = context.getString(R.string.text_greeting)

            skeletonShowing = true
        }

    }

    // Endless alpha pulse between 0.5 and 1
    fun startPulse(view: ImageView?) {
        // A null view does nothing and leaves pulseAnimator unchanged.
        if (view != null) {
            view.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f).apply {
                duration = 1500
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }
            pulseAnimator = animator
            animator.start()
        }

    }

    /**
     * Cancels only a running pulse. The image stays visible, and its alpha keeps whatever value it
     * had when cancelled.
     */
    fun stopPulse(view: ImageView?) {
        view?.let {
            pulseAnimator?.takeIf { animator -> animator.isRunning }?.cancel()
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Every step is null-guarded, so calling this before showSkeleton only resets skeletonShowing.
     */
    fun hideSkeleton() {
        skeletonScreen?.hide()
        loadingMask?.setVisibility(View.GONE)

        stopPulse(loadingImage)

        // cancelAnimation stops the Lottie playback; clearAnimation also removes any view
        // Animation attached to the same view.
        loadingAnimation?.cancelAnimation()
        loadingAnimation?.clearAnimation()

        skeletonShowing = false

    }

}
