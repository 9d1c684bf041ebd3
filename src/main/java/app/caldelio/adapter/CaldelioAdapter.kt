/*
 * Binds a three-row chart screen inside a RecyclerView. The top row shows the sun, moon and rising
 * signs and an SVG chart. The middle row holds a two-tab switch between an all-portrait view and a
 * detail report, plus element, house and trait data, and the bottom row shows topic pages in a
 * ViewPager. Every row takes its colours from sunConstellationNumber: 0/4/8, 1/5/9, 2/6/10 and
 * 3/7/11 each share a theme, and null or any other value picks none. The badge view, SVG renderer
 * and pager binder arrive through setters and are only used while a row binds. The middle tabs
 * take the bottom row out of the adapter data and put it back, and the listener classes and helper
 * at the end snap the outer list to its third row when a tab or page changes.
 */
package app.caldelio.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import viewbinding.ViewBindingHelper
import app.callback.ItemClickListener
import app.callback.TabPagerBinder
import app.common.util.AppContext
import app.util.CardStateHelper
import app.common.util.PreferenceUtils
import app.common.util.ToastUtils
import app.decoration.DecorationBuilder
import app.roundmenu.RoundMenuItem
import app.support.BitmapUtils
import app.support.TextSpanHelper
import app.tab.SplitTabTitleData
import app.user.info.UserInfoModifier
import caldelio.select.CaldelioContentFragment
import caldelio.select.CaldelioDetailFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyVerticalGradient
import com.synonor.tablayout.CommonTabLayout4
import com.synonor.tablayout.listener.OnTabSelectListener
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioExplainDetailActivity
import com.evnozo.yuejian.caldelio.MergeCaldelioActivity
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.databinding.ItemStarBottomBinding
import com.evnozo.yuejian.databinding.ItemStarMiddleBinding
import com.evnozo.yuejian.databinding.ItemStarTopBinding
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.utils.MarqueeView
import java.util.ArrayList
import app.caldelio.dialog.BuyCaldelioCardDialog
import com.evnozo.yuejian.bean.MiddleDataBean
import com.evnozo.yuejian.vip.VipActivity
import dialog.PlatformHeaderImgDialog
import listener.ButtonClickCallback
import tablayout.TabSelectListener

/**
 * Multi-type adapter whose row type comes from CaldelioDetailBean.type. Each type reads only its
 * own bean (topDataBean, middleDataBean or bottomDataBean), and convert returns early when that
 * bean is null, so the recycled views keep whatever they showed before. The fragment is kept to
 * reach its activity, its parentFragmentManager (used for pager pages and dialogs) and
 * submitReport (used for refreshes).
 */
class CaldelioAdapter(var fragment: CaldelioDetailFragment) :
    BaseMultiItemQuickAdapter<CaldelioDetailBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Called once per top bind to draw the item's SVG into the chart frame, with an empty string
     * when svg is null. When no renderer has been set, nothing is drawn and the frame keeps its
     * earlier content.
     */
    private var svgRenderer: ItemClickListener? = null
    /**
     * Badge view supplied from outside the item layouts. The middle row switches its visibility
     * and background and sets its click listener only while it binds. A badge handed in after that
     * bind has no listener until the middle row binds again.
     */
    private var detailReportBadge: AppCompatImageView? = null
    /**
     * The star-sign panel of the most recently bound top row, returned by getStarSignLayout. It
     * stays null until a top row binds.
     */
    private var starSignLayout: ConstraintLayout? = null
    /**
     * The header view of the most recently bound middle row, returned by getTopLayout. Each middle
     * bind replaces it.
     */
    private var topLayout: ConstraintLayout? = null
    /**
     * Optional hook that each bottom bind calls with the ViewPager, the tab titles and the theme
     * number, after pages and tabs are set. When it is null, that step is skipped.
     */
    private var pagerBinder: TabPagerBinder? = null
    /**
     * Pages for the bottom row. They are cleared and refilled together with tabTitles in the same
     * loop, so index i of both lists always describes the same topic.
     */
    private val pagerFragments = ArrayList<CaldelioContentFragment>()
    private val tabTitles = ArrayList<SplitTabTitleData>()
    /**
     * The page listener that bindTabLayout added last. The next call removes it before adding a
     * new one, because ViewPager keeps a list of page listeners and each rebind would otherwise
     * add one more.
     */
    private var tabPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Registers one layout per row type. onCreateDefViewHolder then pairs each inflated layout
     * with its binding class, and convert reads that binding back by the same type.
     */
    init {
        addItemType(TYPE_TOP, R.layout.item_star_top)
        addItemType(TYPE_MIDDLE, R.layout.item_star_middle)
        addItemType(TYPE_BOTTOM, R.layout.item_star_bottom)
    }

    /**
     * Links tabs and pager in both directions: a tab tap moves the pager with a smooth scroll, and
     * a selected page selects the matching tab. setOnTabSelectListener replaces any earlier tab
     * listener, but page listeners accumulate, which is why the stored one is removed first.
     */
    fun bindTabLayout(tabLayout: CommonTabLayout4, viewPager: ViewPager) {
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position, true)
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
        tabPageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Fires when a page becomes selected, whether by swipe or by the tab listener
                // above. Selecting an already selected tab only re-applies the same state.
                tabLayout.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        tabPageChangeListener = pageListener
        viewPager.addOnPageChangeListener(pageListener)
    }

    /**
     * Remembers which middle tab was chosen last. It lives on the adapter rather than the view, so
     * it survives recycling, and each middle bind replays the choice by clicking the matching tab.
     */
    private var detailReportSelected = false

    /**
     * Dispatches on item.type. Each branch fetches its binding from the holder and returns without
     * touching any view when its data bean is null. A type other than the three constants matches
     * no branch.
     */
    override fun convert(holder: BaseViewHolder, item: CaldelioDetailBean) {
        when (item.type) {
            TYPE_TOP -> {
                // Top row: star-sign panel and SVG chart with a two-title switch, the three sign
                // icons and names, keyword labels and the theme colours.
                val vb = ViewBindingHelper.getBinding<ItemStarTopBinding>(holder)
                val data = item.topDataBean ?: return
                // Starts a staggered alpha pulse on the six keyword labels, one every 3000 ms.
                // Labels already tagged as pulsing are skipped, so rebinding the same holder does
                // not start a second animator on them.
                startBlinkSequence(
                    listOf(
                        vb.tvLabel1, vb.tvLabel2, vb.tvLabel3,
                        vb.tvLabel4, vb.tvLabel5, vb.tvLabel6
                    ),
                    3000L
                )
                // Saved for getStarSignLayout.
                starSignLayout = vb.starSignInfo
                //标题释义
                vb.tvTitle1.text = data.subtitle
                val keywords = data.keywords
                // Keywords fill the labels out of list order: label1 gets index 2, label2 index 5,
                // label3 index 0, label4 index 4, label5 index 3 and label6 index 1. The elvis
                // binds tighter than the comparison, so a null list counts as size 0. Each label
                // is written only when the list is long enough; with four keywords, labels 2 and 4
                // keep their earlier text.
                if (keywords?.size ?: 0 > 2) vb.tvLabel1.text = keywords?.get(2)
                if (keywords?.size ?: 0 > 5) vb.tvLabel2.text = keywords?.get(5)
                if (keywords?.size ?: 0 > 0) vb.tvLabel3.text = keywords?.get(0)
                if (keywords?.size ?: 0 > 4) vb.tvLabel4.text = keywords?.get(4)
                if (keywords?.size ?: 0 > 3) vb.tvLabel5.text = keywords?.get(3)
                if (keywords?.size ?: 0 > 1) vb.tvLabel6.text = keywords?.get(1)
                vb.tvDes1.text = data.description
                //星座
                val starIconArray = context.resources.obtainTypedArray(R.array.common_constellation_icon)
                val starIndexTemp =
                    data.threeConstellation?.sun ?: 0
                vb.ivStarIcon10.setBackgroundResource(
                    starIconArray.getResourceId(starIndexTemp, 0)
                )
                val moonStarIndexTemp =
                    data.threeConstellation?.moon ?: 0
                vb.ivStarIcon11.setBackgroundResource(
                    starIconArray.getResourceId(moonStarIndexTemp, 0)
                )
                val riseStarIndexTemp =
                    data.threeConstellation?.ascendant ?: 0
                vb.ivStarIcon12.setBackgroundResource(
                    starIconArray.getResourceId(riseStarIndexTemp, 0)
                )
                // The TypedArray is recycled once all three icon lookups are done, so any further
                // getResourceId call has to come before this line.
                starIconArray.recycle()
                // Names use the same three indexes, but as plain array indexes. Any index outside
                // the name array throws here, so every index has to be valid for both arrays.
                val starNameArray = AppContext.getResources().getStringArray(R.array.common_constellation_name)
                val starName =
                    starNameArray[starIndexTemp]
                // Each name is prefixed with the Chinese word for sun, moon or rising.
                vb.tvStarName10.text = "太阳$starName"
                val moonStarName = starNameArray[moonStarIndexTemp]
                vb.tvStarName11.text = "月亮$moonStarName"
                val riseStarName = starNameArray[riseStarIndexTemp]
                vb.tvStarName12.text = "上升$riseStarName"

                //切换星座内容
                vb.tvStarSignTitle.setOnClickListener {
                    // Star-sign view: shows the sign panel and its image, and hides the chart
                    // frame, the chart image and both capture triggers. Full alpha on a title
                    // marks it as active and 0.8 marks the other.
                    vb.frameContainer.visibility = View.INVISIBLE
                    vb.starSignInfo.visibility = View.VISIBLE
                    vb.ivBirthDisc.visibility = View.INVISIBLE
                    vb.ivStarSign.visibility = View.VISIBLE
                    vb.ivSkip.visibility = View.GONE
                    vb.caldelioPlaceholder.visibility = View.GONE
                    vb.tvStarSignTitle.alpha = 1f
                    vb.tvBirthDiscTitle.alpha = 0.8f
                }

                //切换星盘内容
                vb.tvBirthDiscTitle.setOnClickListener {
                    // Chart view, the mirror of the star-sign listener: shows the SVG frame, the
                    // chart image and the two capture triggers, ivSkip and caldelioPlaceholder.
                    vb.frameContainer.visibility = View.VISIBLE
                    vb.starSignInfo.visibility = View.INVISIBLE
                    vb.ivBirthDisc.visibility = View.VISIBLE
                    vb.ivStarSign.visibility = View.INVISIBLE
                    vb.ivSkip.visibility = View.VISIBLE
                    vb.caldelioPlaceholder.visibility = View.VISIBLE
                    vb.tvStarSignTitle.alpha = 0.8f
                    vb.tvBirthDiscTitle.alpha = 1f
                }
                // Every top bind resets the row to the star-sign view by firing that listener, so
                // a recycled holder never starts in the chart view.
                vb.tvStarSignTitle.performClick()

                //渲染星盘svg
                svgRenderer?.renderSvg(vb.frameContainer, data.svg ?: "")

                //保存星盘图片并跳转详情
                val clickShare = View.OnClickListener {
                    // measure(0, 0) passes UNSPECIFIED specs, so the frame reports the natural
                    // size of what has been drawn into it. A zero width or height is treated as no
                    // chart yet, and only a toast is shown.
                    vb.frameContainer.measure(0, 0)
                    if (vb.frameContainer.getMeasuredWidth() == 0 || vb.frameContainer.getMeasuredHeight() == 0) {
                        ToastUtils.showToast("星图还未生成")
                    } else {
                        // Captures the frame as a bitmap and saves it under the fixed name
                        // caldelio.jpg. It then opens the explanation screen with the SVG text,
                        // its id and the frame view.
                        val bitmap = BitmapUtils.captureViewWithHeight(vb.frameContainer)
                        BitmapUtils.saveBitmap(
                            context, bitmap,
                            "caldelio.jpg"
                        )
                        CaldelioExplainDetailActivity.launch(
                            fragment.requireBaseActivity(),
                            data.svg,
                            data.svgId,
                            vb.frameContainer
                        )
                    }
                }
                // The skip icon and the placeholder share this one listener, so either starts the
                // same capture.
                vb.ivSkip.setOnClickListener(clickShare)
                vb.caldelioPlaceholder.setOnClickListener(clickShare)

                //根据性别设置背景
                val array1 = context.resources.obtainTypedArray(R.array.common_lady_bg)
                val array2 = context.resources.obtainTypedArray(R.array.common_man_bg)
                val defaultStarDrawable = when (data.sex) {
                    1 -> {
                        array1.getResourceId(item.sunConstellationNumber ?: 0, 0)
                    }

                    2 -> {
                        array2.getResourceId(item.sunConstellationNumber ?: 0, 0)
                    }

                    else -> {
                        null
                    }
                }
                if (defaultStarDrawable != null) {
                    vb.ipImage.setBackgroundResource(defaultStarDrawable)
                }
                // Both arrays are recycled after the when, whichever branch ran, because both were
                // obtained before it.
                array1.recycle()
                array2.recycle()

                //设置星座相关 颜色，圆圈，背景
                when (item.sunConstellationNumber) {
                    // Theme by sunConstellationNumber in groups of four: for example 5 and 9 land
                    // in the second branch with 1. Null or a value outside 0..11 matches no
                    // branch, so the card keeps the colours it already had. Every branch restyles
                    // the same views: the two wheel images, the card, title gradient, divider
                    // line, six labels, separator and the three sign rings.
                    0, 4, 8 -> {
                        vb.ivStarSign.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_bg))
                        vb.ivBirthDisc.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_bg))
                        vb.bgStarCard1.setBackgroundResource(R.drawable.common_aries_bg_star_card1_9)
                        vb.tvTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_aries_accent_color)
                        )
                        vb.line1.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_bg))
                        vb.tvLabel1.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.tvLabel2.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.tvLabel3.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.tvLabel4.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.tvLabel5.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.tvLabel6.setBackgroundResource(R.drawable.common_aries_bg_label_9)
                        vb.ivLineSeparation.setBackgroundResource(R.drawable.common_aries_bg_sep_line_9)
                        vb.bgStarRound10.setBackgroundResource(R.drawable.common_aries_bg_star_round_10_9)
                        vb.bgStarRound11.setBackgroundResource(R.drawable.common_aries_bg_star_round_10_9)
                        vb.bgStarRound12.setBackgroundResource(R.drawable.common_aries_bg_star_round_10_9)
                        vb.iconStarRound10.setBackgroundResource(R.drawable.common_aries_bg_icon_star_round_10_9)
                        vb.iconStarRound11.setBackgroundResource(R.drawable.common_aries_bg_icon_star_round_10_9)
                        vb.iconStarRound12.setBackgroundResource(R.drawable.common_aries_bg_icon_star_round_10_9)
                    }

                    // Second theme group, using the taurus-named resources and the leo accent for
                    // the title.
                    1, 5, 9 -> {
                        vb.ivStarSign.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_taurus_bg))
                        vb.ivBirthDisc.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_taurus_bg))
                        vb.bgStarCard1.setBackgroundResource(R.drawable.common_taurus_bg_star_card1_7)
                        vb.tvTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_leo_accent_color)
                        )
                        vb.line1.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_taurus_bg))
                        vb.tvLabel1.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.tvLabel2.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.tvLabel3.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.tvLabel4.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.tvLabel5.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.tvLabel6.setBackgroundResource(R.drawable.common_taurus_bg_label_7)
                        vb.ivLineSeparation.setBackgroundResource(R.drawable.common_taurus_bg_sep_line_7)
                        vb.bgStarRound10.setBackgroundResource(R.drawable.common_taurus_bg_star_round_10_7)
                        vb.bgStarRound11.setBackgroundResource(R.drawable.common_taurus_bg_star_round_10_7)
                        vb.bgStarRound12.setBackgroundResource(R.drawable.common_taurus_bg_star_round_10_7)
                        vb.iconStarRound10.setBackgroundResource(R.drawable.common_taurus_bg_icon_star_round_10_7)
                        vb.iconStarRound11.setBackgroundResource(R.drawable.common_taurus_bg_icon_star_round_10_7)
                        vb.iconStarRound12.setBackgroundResource(R.drawable.common_taurus_bg_icon_star_round_10_7)
                    }

                    // Third theme group, using the gemini-named resources and the capricorn accent
                    // for the title.
                    2, 6, 10 -> {
                        vb.ivStarSign.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_bg))
                        vb.ivBirthDisc.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_bg))
                        vb.bgStarCard1.setBackgroundResource(R.drawable.common_gemini_bg_star_card1_5)
                        vb.tvTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_capricorn_accent_color)
                        )
                        vb.line1.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_bg))
                        vb.tvLabel1.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.tvLabel2.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.tvLabel3.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.tvLabel4.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.tvLabel5.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.tvLabel6.setBackgroundResource(R.drawable.common_gemini_bg_label_5)
                        vb.ivLineSeparation.setBackgroundResource(R.drawable.common_gemini_bg_sep_line_5)
                        vb.bgStarRound10.setBackgroundResource(R.drawable.common_gemini_bg_star_round_10_5)
                        vb.bgStarRound11.setBackgroundResource(R.drawable.common_gemini_bg_star_round_10_5)
                        vb.bgStarRound12.setBackgroundResource(R.drawable.common_gemini_bg_star_round_10_5)
                        vb.iconStarRound10.setBackgroundResource(R.drawable.common_gemini_bg_icon_star_round_10_5)
                        vb.iconStarRound11.setBackgroundResource(R.drawable.common_gemini_bg_icon_star_round_10_5)
                        vb.iconStarRound12.setBackgroundResource(R.drawable.common_gemini_bg_icon_star_round_10_5)
                    }

                    // Fourth theme group, using the cancer-named resources for every view.
                    3, 7, 11 -> {
                        vb.ivStarSign.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_cancer_bg))
                        vb.ivBirthDisc.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_cancer_bg))
                        vb.bgStarCard1.setBackgroundResource(R.drawable.common_cancer_bg_star_card1_6)
                        vb.tvTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_cancer_general_color)
                        )
                        vb.line1.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_cancer_bg))
                        vb.tvLabel1.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.tvLabel2.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.tvLabel3.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.tvLabel4.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.tvLabel5.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.tvLabel6.setBackgroundResource(R.drawable.common_cancer_bg_label_6)
                        vb.ivLineSeparation.setBackgroundResource(R.drawable.common_cancer_bg_sep_line_6)
                        vb.bgStarRound10.setBackgroundResource(R.drawable.common_cancer_bg_star_round_10_6)
                        vb.bgStarRound11.setBackgroundResource(R.drawable.common_cancer_bg_star_round_10_6)
                        vb.bgStarRound12.setBackgroundResource(R.drawable.common_cancer_bg_star_round_10_6)
                        vb.iconStarRound10.setBackgroundResource(R.drawable.common_cancer_bg_icon_star_round_10_6)
                        vb.iconStarRound11.setBackgroundResource(R.drawable.common_cancer_bg_icon_star_round_10_6)
                        vb.iconStarRound12.setBackgroundResource(R.drawable.common_cancer_bg_icon_star_round_10_6)
                    }


                }
            }

            TYPE_MIDDLE -> {
                // Middle row: an all-portrait / detail-report tab pair, a best-match and question
                // block, the element, house and main-sign wheels, and the trait texts, all themed
                // at the end.
                val vb = ViewBindingHelper.getBinding<ItemStarMiddleBinding>(holder)
                val data = item.middleDataBean ?: return

                // In audit mode, read from preferences on every bind, the detail-report tab, its
                // tag, the question bar and its image are hidden. The all-portrait listener checks
                // the same flag again for its open button.
                if (PreferenceUtils.getBoolean("key_audit_mode", false)) {
                    vb.tvDetailReport.visibility = View.GONE
                    vb.tvDetailReportTag.visibility = View.GONE
                    vb.bgProblem.visibility = View.GONE
                    vb.ivIpProblem.visibility = View.GONE
                }

                topLayout = vb.viewTop
                // 切换到全部人格时移除的底部条目及其位置，切回详细报告时再插回
                var detailReportData: CaldelioDetailBean? = null
                // index starts at 0 and is overwritten with the real position when the bottom row
                // is removed. Both locals belong to this bind pass only. A later middle bind
                // starts again with null detailReportData, so its detail listener has nothing to
                // put back until its own all-portrait tap removes a row.
                var index = 0

                vb.tvAllPortrait.setOnClickListener {
                    // The active tab is made unclickable and the other tab clickable, so a second
                    // tap on the current tab does nothing. detailReportSelected is updated for the
                    // next bind.
                    vb.tvAllPortrait.isClickable = false
                    vb.tvDetailReport.isClickable = true
                    detailReportSelected = false

                    val combineChartId = item.combineChartId
                    // The merge-chart group is shown only when the item has a non-empty
                    // combineChartId.
                    if (!combineChartId.isNullOrEmpty()) {
                        vb.groupMergeCaldelio.visibility = View.VISIBLE
                    } else {
                        vb.groupMergeCaldelio.visibility = View.GONE
                    }

                    vb.groupAllPortrait.visibility = View.VISIBLE
                    vb.groupDetailReportInfo.visibility = View.GONE
                    vb.groupDetailReportNoData.visibility = View.GONE
                    detailReportBadge?.visibility = View.GONE
                    vb.bgAllPortrait.visibility = View.VISIBLE
                    vb.bgDetailReport.visibility = View.GONE

                    val isAuditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
                    // The open button is hidden in audit mode. Its image depends on
                    // combineChartId: with an id it uses the open-report image, without one the
                    // comparison image.
                    vb.ivOpenDetailReport.visibility = if (isAuditMode) View.GONE else View.VISIBLE

                    val combineChartId2 = item.combineChartId
                    if (!combineChartId2.isNullOrEmpty()) {
                        vb.ivOpenDetailReport.setBackgroundResource(R.drawable.common_bg_open_detail_report)
                    } else {
                        vb.ivOpenDetailReport.setBackgroundResource(R.drawable.common_bg_go_comparison)
                    }

                    // Solid colour 0 makes the active tab's fill transparent, while the inactive
                    // tab gets the tag background and a neutral text gradient. The active tab's
                    // gradient uses the theme accent; with a null or out-of-range theme it is left
                    // unchanged.
                    vb.tvAllPortrait.delegate.setSolidColor(0)
                    vb.tvDetailReport.delegate.setSolidColor(
                        ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    )
                    vb.tvDetailReport.applyVerticalGradient(
                        ContextCompat.getColor(context, R.color.common_delete),
                        ContextCompat.getColor(context, R.color.common_nickname)
                    )
                    val colorRes = when (item.sunConstellationNumber) {
                        0, 4, 8 -> R.color.common_aries_accent_color
                        1, 5, 9 -> R.color.common_leo_accent_color
                        2, 6, 10 -> R.color.common_capricorn_accent_color
                        3, 7, 11 -> R.color.common_cancer_general_color
                        else -> null
                    }
                    colorRes?.let { selColor ->
                        vb.tvAllPortrait.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, selColor)
                        )
                    }

                    (recyclerView).post {
                        // Runs after the click, outside the current layout pass. It finds the
                        // first bottom row by type, saves the row and its position, removes it and
                        // notifies the removal. When no bottom row is present, nothing is saved
                        // and values from an earlier tap in this pass stay.
                        val adapterData = this@CaldelioAdapter.data
                        val removeIndex = adapterData.indexOfFirst { it.type == TYPE_BOTTOM }
                        if (removeIndex >= 0) {
                            index = removeIndex
                            detailReportData = adapterData[index]
                            adapterData.removeAt(index)
                            notifyItemRemoved(index)
                        }
                    }
                }

                vb.tvDetailReport.setOnClickListener {
                    // Mirror of the all-portrait listener. Which detail panel shows depends on
                    // isUnlock.
                    vb.tvDetailReport.isClickable = false
                    vb.tvAllPortrait.isClickable = true
                    detailReportSelected = true

                    when {
                        // Unlocked: the report panel shows, the no-data panel and the badge hide,
                        // and a posted requestLayout lets the list measure the row again after the
                        // visibility change.
                        CardStateHelper.isActive(data.isUnlock) -> {
                            vb.groupDetailReportInfo.visibility = View.VISIBLE
                            vb.groupDetailReportNoData.visibility = View.GONE
                            detailReportBadge?.visibility = View.GONE
                            (recyclerView).post { recyclerView.requestLayout() }
                        }

                        else -> {
                            // Locked: the no-data panel shows a line built from prefix,
                            // reportNumber ("0" when null) and suffix, with the number
                            // highlighted. The badge appears, and its image is chosen below.
                            vb.groupDetailReportInfo.visibility = View.GONE
                            vb.groupDetailReportNoData.visibility = View.VISIBLE
                            detailReportBadge?.visibility = View.VISIBLE
                            val prefix = "已经有"
                            val number = data.reportNumber ?: "0"
                            val suffix = "人\n通过这份报告找到人生答案"
                            TextSpanHelper.setHighlightedText(
                                context, vb.detailReportNoDataNum, prefix, number, suffix,
                                R.color.common_main, R.color.common_divider, 24f
                            )
                            when {
                                // First match wins. An active buildStatus gives the starting
                                // image. With a combineChartId, depthNumber > 0 gives deep
                                // reading, then an active isUpdate gives the update image,
                                // otherwise the original report. Without one, users outside level
                                // 1 to 4 get the plain report image. For level 1 to 4, the order
                                // is isFree (deep reading), then depthNumber > 0 (VIP deep
                                // reading), then isUpdate, then original. Example: no id, level 2,
                                // isFree inactive, depthNumber 3 gives the VIP deep-reading image.
                                CardStateHelper.isActive(data.buildStatus) -> {
                                    detailReportBadge?.setBackgroundResource(R.drawable.common_bg_detail_report_starting)
                                }

                                else -> {
                                    val isLevelOneToFour = UserInfoModifier.isLevelOneToFour(data.isVip)
                                    val hasDepth = data.depthNumber > 0
                                    val combineChartId2 = item.combineChartId
                                    if (!combineChartId2.isNullOrEmpty()) {
                                        when {
                                            hasDepth -> {
                                                detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_deep_reading_report)
                                            }

                                            else -> {
                                                when {
                                                    CardStateHelper.isActive(data.isUpdate) -> {
                                                        detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_detail_report_update)
                                                    }

                                                    else -> {
                                                        detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_original_report)
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        when {
                                            isLevelOneToFour -> {
                                                when {
                                                    CardStateHelper.isActive(data.isFree) -> {
                                                        detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_deep_reading_report)
                                                    }

                                                    else -> {
                                                        when {
                                                            hasDepth -> {
                                                                detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_deep_reading_report_vip)
                                                            }

                                                            else -> {
                                                                when {
                                                                    CardStateHelper.isActive(data.isUpdate) -> {
                                                                        detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_detail_report_update)
                                                                    }

                                                                    else -> {
                                                                        detailReportBadge?.setBackgroundResource(R.drawable.common_bg_view_original_report)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            else -> {
                                                detailReportBadge?.setBackgroundResource(R.drawable.common_bg_detail_report)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Shared tail for both unlock states: the all-portrait panels, open button and
                    // merge group hide. The tab fills and gradients take the opposite roles from
                    // the all-portrait listener, and the detail tab gets the theme accent.
                    vb.groupAllPortrait.visibility = View.GONE
                    vb.ivOpenDetailReport.visibility = View.GONE
                    vb.groupMergeCaldelio.visibility = View.GONE
                    vb.bgAllPortrait.visibility = View.GONE
                    vb.bgDetailReport.visibility = View.VISIBLE
                    vb.tvAllPortrait.delegate.setSolidColor(
                        ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    )
                    vb.tvDetailReport.delegate.setSolidColor(0)

                    vb.tvAllPortrait.applyVerticalGradient(
                        ContextCompat.getColor(context, R.color.common_delete),
                        ContextCompat.getColor(context, R.color.common_nickname)
                    )

                    val colorRes = when (item.sunConstellationNumber) {
                        0, 4, 8 -> R.color.common_aries_accent_color
                        1, 5, 9 -> R.color.common_leo_accent_color
                        2, 6, 10 -> R.color.common_capricorn_accent_color
                        3, 7, 11 -> R.color.common_cancer_general_color
                        else -> null
                    }
                    colorRes?.let { selColor ->
                        vb.tvDetailReport.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, selColor)
                        )
                    }

                    (recyclerView).post {
                        // Puts the saved bottom row back at its old position only if the data
                        // holds no bottom row, so repeated taps never add a duplicate. insertAt
                        // cannot be negative, because index is only ever set from a found
                        // position. With nothing saved in this pass, the block does nothing.
                        val adapterData = this@CaldelioAdapter.data
                        val exists = adapterData.any { it.type == TYPE_BOTTOM }
                        val insertAt = index
                        val shouldInsert = insertAt >= 0 && !exists
                        detailReportData?.let {
                            if (shouldInsert) {
                                adapterData.add(insertAt, it)
                                notifyItemInserted(insertAt)
                            }
                        }
                    }
                }

                // Badge taps go through MultipleClickUtil's click wrapper. They refresh only for a
                // level 1 to 4 user with depthNumber > 0, by asking the fragment to submit with
                // type 1 and the combineChartId.
                detailReportBadge?.setOnClickListener {
                    with(MultipleClickUtil) {
                        it.click {
                            if (UserInfoModifier.isLevelOneToFour(data.isVip) && data.depthNumber > 0) {
                                reloadPage(1, item.combineChartId)
                            }
                        }
                    }
                }

                // Opens the merge screen with the combine id, the user name and the theme number,
                // any of which may be null.
                vb.ivBgStarMergeCaldelio.setOnClickListener {
                    MergeCaldelioActivity.start(
                        context,
                        item.combineChartId,
                        data.userName,
                        item.sunConstellationNumber
                    )
                }

                // Posted so that both steps run after the current event: the list scrolls smoothly
                // to position 1, then the detail tab is clicked as if tapped.
                vb.ivOpenDetailReport.setOnClickListener {
                    (recyclerView).post {
                        recyclerView.smoothScrollToPosition(1)
                        vb.tvDetailReport.performClick()
                    }
                }

                // Replays the remembered tab on every bind. The all-portrait path also posts the
                // bottom-row removal, so a middle row bound on that tab takes the bottom row out
                // of the list.
                if (detailReportSelected) {
                    vb.tvDetailReport.performClick()
                } else {
                    vb.tvAllPortrait.performClick()
                }
                //所有人格数据 开始
                vb.tvStarAttributeDes1.text = data.elementDescribe
                val nums = data.degreeScore
                // The three degree scores drive the sensibility, enthusiasm and practical bars in
                // that order, and a shorter list fills only the first bars. Each score becomes
                // matchConstraintPercentWidth, so it is read as a fraction of the width: 0.6 grows
                // the bar to 60 percent in one second.
                if (nums?.size ?: 0 > 0) animateProgress(vb.progressSensibility, nums!![0])
                if (nums?.size ?: 0 > 1) animateProgress(vb.progressEnthusiasm, nums!![1])
                if (nums?.size ?: 0 > 2) animateProgress(vb.progressPractical, nums!![2])
                val starNameArray =
                    AppContext.getResources().getStringArray(R.array.common_constellation_name)
                val partnerList = data.goodPartnerList
                // Up to four best-match signs. Each value indexes the sign-name array and gets the
                // Chinese sign suffix, and a null entry becomes index 0. An index outside the
                // array throws.
                if (partnerList?.size ?: 0 > 0) vb.tvGoodMatchValue1.text =
                    "${starNameArray[partnerList?.get(0) ?: 0]}座"
                if (partnerList?.size ?: 0 > 1) vb.tvGoodMatchValue2.text =
                    "${starNameArray[partnerList?.get(1) ?: 0]}座"
                if (partnerList?.size ?: 0 > 2) vb.tvGoodMatchValue3.text =
                    "${starNameArray[partnerList?.get(2) ?: 0]}座"
                if (partnerList?.size ?: 0 > 3) vb.tvGoodMatchValue4.text =
                    "${starNameArray[partnerList?.get(3) ?: 0]}座"

                // Questions scroll in the marquee. Tapping one opens the main screen with
                // arguments 2 and 4 and a FriendUserDTO carrying the user name, tag image,
                // combineChartId and the tapped question as prompt.
                bindQuestions(data.questions, vb.marqueeView, vb.bgProblem) {
                    MainActivity.launcher.launch(
                        context, 2, 4, friendUserDTO = FriendUserDTO(
                            customRemark = data.userName,
                            tagImageUrl = data.tagImageUrl,
                            operateId = item.combineChartId,
                            prompt = it
                        )
                    )
                }

                vb.tvStarAttributeTitle2.text = data.subtitle

                val keywords = data.keywords
                // Unlike the top row, the keywords fill the three titles in list order, and
                // missing entries leave a title's earlier text.
                if (keywords?.size ?: 0 > 0) vb.tvTitle1.text = keywords?.get(0)
                if (keywords?.size ?: 0 > 1) vb.tvTitle2.text = keywords?.get(1)
                if (keywords?.size ?: 0 > 2) vb.tvTitle3.text = keywords?.get(2)

                vb.tvDes.text = data.description

                val activities = data.goodActivities
                // Good and bad activities fill three slots each, in order. A short or null list
                // leaves the remaining slots unchanged.
                if (activities?.size ?: 0 > 0) vb.tvSuggestionValue1.text = activities?.get(0)
                if (activities?.size ?: 0 > 1) vb.tvSuggestionValue2.text = activities?.get(1)
                if (activities?.size ?: 0 > 2) vb.tvSuggestionValue3.text = activities?.get(2)

                val badActivities = data.badActivities
                if (badActivities?.size ?: 0 > 0) vb.tvAvoidValue1.text = badActivities?.get(0)
                if (badActivities?.size ?: 0 > 1) vb.tvAvoidValue2.text = badActivities?.get(1)
                if (badActivities?.size ?: 0 > 2) vb.tvAvoidValue3.text = badActivities?.get(2)

                //所有人格数据 结束

                //报告详情 开始
                val middleBean = data.starsInfoJson
                // Only the first starsInfoJson entry is used: its title heads the panel, and its
                // content feeds a new InnerContentAdapter themed by sunConstellationNumber. When
                // the list is null or empty, the panel keeps whatever it showed before.
                if (middleBean?.size ?: 0 > 0) {
                    val firstItem = middleBean?.get(0)
                    vb.tvDetailReportInfoTitle.text = firstItem?.title
                    // Returning true consumes every touch on the inner list, so it never scrolls
                    // or handles taps itself.
                    holder.getView<RecyclerView>(R.id.rv_content).setOnTouchListener { v, event -> true }
                    val rvContent = holder.getView<RecyclerView>(R.id.rv_content)
                    val layoutManager = rvContent.getContext()
                    // A new layout manager and adapter are set on every bind, replacing the
                    // previous ones.
                    rvContent.layoutManager = LinearLayoutManager(layoutManager, LinearLayoutManager.VERTICAL, false)
                    val adapterType = item.sunConstellationNumber
                    val adapter = InnerContentAdapter(adapterType)
                    adapter.setList(firstItem?.content)
                    rvContent.adapter = adapter
                    // The divider is added only once per RecyclerView. Decorations stay on a
                    // recycled view, so without the count check each rebind would add another one.
                    if (rvContent.getItemDecorationCount() == 0) {
                        rvContent.addItemDecoration(
                            DecorationBuilder.SpacingDecorationBuilder(rvContent.getContext())
                                .setColor(ContextCompat.getColor(rvContent.getContext(), R.color.common_divider_line))
                                .setSize(R.dimen.common_max_small_size)
                                .withDefaults()
                                .build()
                        )
                    }
                }
                //报告详情 结束

                //各种图标设置 主星个性
                val starPersonIconArray =
                    context.resources.obtainTypedArray(R.array.common_constellation_icon_white)
                // On the main-sign wheel, the item at the theme index (0 when null) gets the white
                // icon at that same index.
                vb.rmv1.setItemIcon(
                    item.sunConstellationNumber ?: 0,
                    starPersonIconArray.getResourceId(item.sunConstellationNumber ?: 0, 0)
                )
                starPersonIconArray.recycle()

                //12宫位
                val sunIconArray =
                    context.resources.obtainTypedArray(R.array.common_star_selector)
                // House wheel: keys are numeric strings. A non-numeric or negative key falls back
                // to 0 ("7" gives 7, "x" and "-3" give 0), and an id at or past the selector
                // array's length is skipped.
                data.houseScore?.keys?.forEach { key ->
                    val id = key.toIntOrNull()?.let {
                        if (it >= 0) it else 0
                    } ?: 0
                    if (id < sunIconArray.length()) {
                        val drawableResId = sunIconArray.getResourceId(id, 0)
                        vb.rmv3.setItemDrawable(id, drawableResId)
                    }
                }
                sunIconArray.recycle()

                // 各个象限百分比 开始
                val earth =
                    data.elementScore?.earth
                // Element wheel: each element whose signs list is null or empty gets the same
                // neutral set of three colours, and otherwise gets its own set.
                val fire = data.elementScore?.fire
                val air = data.elementScore?.air
                val water = data.elementScore?.water

                val fireArray = fire?.signs

                // Fire's three colours are held in air2, itemColor1 and bgColor1, and go to
                // RoundMenuItem in that order, in the same slots as the other elements.
                val itemColor1: Int?
                val bgColor1: Int?
                val air2: Int?
                if (fireArray.isNullOrEmpty()) {
                    air2 = ContextCompat.getColor(context, R.color.common_man_initial_bg_color)
                    itemColor1 = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    bgColor1 = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                } else {
                    air2 = ContextCompat.getColor(context, R.color.common_man_bg_color)
                    itemColor1 = ContextCompat.getColor(context, R.color.common_aries_dark_general_color)
                    bgColor1 = ContextCompat.getColor(context, R.color.common_aries_light_general_color)
                }

                val airArray = air?.signs
                val airColor: Int?
                val airBgColor: Int?
                val airStrokeColor: Int?
                if (airArray.isNullOrEmpty()) {
                    airColor = ContextCompat.getColor(context, R.color.common_man_initial_bg_color)
                    airBgColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    airStrokeColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                } else {
                    airColor = ContextCompat.getColor(context, R.color.common_man_bg_color)
                    airBgColor = ContextCompat.getColor(context, R.color.common_capricorn_white_general_color)
                    airStrokeColor = ContextCompat.getColor(context, R.color.common_capricorn_accent_color)
                }

                val waterArray = water?.signs
                val waterColor: Int?
                val waterBgColor: Int?
                val waterStrokeColor: Int?
                if (waterArray.isNullOrEmpty()) {
                    waterColor = ContextCompat.getColor(context, R.color.common_man_initial_bg_color)
                    waterBgColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    waterStrokeColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                } else {
                    waterColor = ContextCompat.getColor(context, R.color.common_man_bg_color)
                    waterBgColor = ContextCompat.getColor(context, R.color.common_cancer_light_general_color)
                    waterStrokeColor = ContextCompat.getColor(context, R.color.common_gemini_dark_general_color)
                }

                val earthArray = earth?.signs
                val earthColor: Int?
                val earthBgColor: Int?
                val earthStrokeColor: Int?
                if (earthArray.isNullOrEmpty()) {
                    earthColor = ContextCompat.getColor(context, R.color.common_man_initial_bg_color)
                    earthBgColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                    earthStrokeColor = ContextCompat.getColor(context, R.color.common_class_tag_bg)
                } else {
                    earthColor = ContextCompat.getColor(context, R.color.common_man_bg_color)
                    earthBgColor = ContextCompat.getColor(context, R.color.common_leo_white_general_color)
                    earthStrokeColor = ContextCompat.getColor(context, R.color.common_capricorn_dark_general_color)
                }

                // 风
                val plateItem1 = RoundMenuItem(
                    air?.percent ?: (0.0f),
                    "风",
                    airColor,
                    airBgColor,
                    airStrokeColor,
                    scoreToDegree(((air?.percent ?: 0f) * 100f).toInt())
                )
                // 火
                val plateItem2 = RoundMenuItem(
                    fire?.percent ?: (0.0f),
                    "火",
                    air2,
                    itemColor1,
                    bgColor1,
                    scoreToDegree(((fire?.percent ?: 0f) * 100f).toInt())
                )
                // 水
                val plateItem3 = RoundMenuItem(
                    water?.percent ?: (0.0f),
                    "水",
                    waterColor,
                    waterBgColor,
                    waterStrokeColor,
                    scoreToDegree(((water?.percent ?: 0f) * 100f).toInt())
                )
                // 土
                val plateItem4 = RoundMenuItem(
                    earth?.percent ?: (0.0f),
                    "土",
                    earthColor,
                    earthBgColor,
                    earthStrokeColor,
                    scoreToDegree(((earth?.percent ?: 0f) * 100f).toInt())
                )
                // Segments are ordered air, fire, water, earth. Each carries its raw percent (0
                // when missing) and a size from scoreToDegree of the percent times 100, truncated
                // to Int. For example, 0.35 gives 35 and 30; 0 gives 20; 1.0 gives 50.
                val rmvItems = arrayListOf(plateItem1, plateItem2, plateItem3, plateItem4)
                vb.rmv2.setCircleItems(rmvItems)

                //某个象限，加选中色
                val selectorResArray =
                    context.resources.obtainTypedArray(R.array.common_constellation_icon_white)
                // Each sign index in an element's list gets that element's background and stroke
                // pair and its white icon. The lists are applied in the order fire, earth, air,
                // water, so a sign found in two lists ends with the later element's colours.
                val selectedColor = HashMap<Int, IntArray>()
                val selectedLineColor = HashMap<Int, IntArray>()
                fireArray?.forEach {
                    selectedColor[it] =
                        intArrayOf(
                            Color.parseColor("#080000"),
                            Color.parseColor("#2E0808")
                        )
                    selectedLineColor[it] =
                        intArrayOf(
                            Color.parseColor("#00FFF5F5"),
                            Color.parseColor("#99FF9D9D")
                        )
                    vb.rmv2.setItemIcon(
                        it,
                        selectorResArray.getResourceId(
                            it, 0
                        )
                    )
                }
                earthArray?.forEach {
                    selectedColor[it] =
                        intArrayOf(
                            Color.parseColor("#060000"),
                            Color.parseColor("#271C00")
                        )
                    selectedLineColor[it] =
                        intArrayOf(
                            Color.parseColor("#00DAD2C1"),
                            Color.parseColor("#99DAD2C1")
                        )
                    vb.rmv2.setItemIcon(
                        it,
                        selectorResArray.getResourceId(
                            it, 0
                        )
                    )
                }
                airArray?.forEach {
                    selectedColor[it] =
                        intArrayOf(
                            Color.parseColor("#000E0D"),
                            Color.parseColor("#14302C")
                        )
                    selectedLineColor[it] =
                        intArrayOf(
                            Color.parseColor("#00FFF5F5"),
                            Color.parseColor("#9954C8BA")
                        )
                    vb.rmv2.setItemIcon(
                        it,
                        selectorResArray.getResourceId(
                            it, 0
                        )
                    )
                }
                waterArray?.forEach {
                    selectedColor[it] =
                        intArrayOf(
                            Color.parseColor("#000801"),
                            Color.parseColor("#08202E")
                        )
                    selectedLineColor[it] =
                        intArrayOf(
                            Color.parseColor("#00FFF5F5"),
                            Color.parseColor("#999DBEFF")
                        )
                    vb.rmv2.setItemIcon(
                        it,
                        selectorResArray.getResourceId(
                            it, 0
                        )
                    )
                }
                // Both maps go to the wheel only after all four loops have run. The icon array is
                // recycled after the last setItemIcon call.
                vb.rmv2.setSelectBgColorMap(selectedColor)
                vb.rmv2.setSelectStrokeColorMap(selectedLineColor)
                selectorResArray.recycle()
                // 各个象限百分比 结束

                //各种颜色设置
                when (item.sunConstellationNumber) {
                    // Per-theme styling for backgrounds, titles, progress bars, the question bar
                    // and button, suggestion texts, the detail title and the merge card. The
                    // attribute title names the element: fire, earth, air and water for the four
                    // branches in order.
                    0, 4, 8 -> {
                        vb.bgAllPortrait.setBackgroundResource(R.drawable.common_aries_all_portrait_bg_11)
                        vb.bgDetailReport.setBackgroundResource(R.drawable.common_aries_all_portrait_bg_11)
                        vb.bgStarAttribute1.setBackgroundResource(R.drawable.common_aries_bg_star_attribute_15)
                        vb.tvStarAttributeTitle1.text = "火象人"
                        vb.tvStarAttributeTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_aries_accent_color)
                        )
                        vb.tvStarAttributeTitle2.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_aries_accent_color)
                        )
                        vb.progressSensibility.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_gradient_progress))
                        vb.progressEnthusiasm.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_gradient_progress))
                        vb.progressPractical.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_gradient_progress))
                        vb.bgProblem.setBackgroundResource(R.drawable.common_aries_bg_problem_15)
                        vb.btAskQuestion.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_gradient_progress))
                        vb.bgStarAttribute2.setBackgroundResource(R.drawable.common_aries_bg_star_attribute_15)
                        vb.tvSuggestionTitle.delegate.patternColors =
                            AppContext.getResources().getIntArray(R.array.common_aries_pattern_colors)
                        vb.tvSuggestionTitle.setTextColor(
                            ContextCompat.getColor(context, R.color.common_aries_white_general_color)
                        )
                        vb.tvSuggestionValue1.setTextColor(
                            ContextCompat.getColor(context, R.color.common_aries_white_general_color)
                        )
                        vb.tvSuggestionValue2.setTextColor(
                            ContextCompat.getColor(context, R.color.common_aries_white_general_color)
                        )
                        vb.tvSuggestionValue3.setTextColor(
                            ContextCompat.getColor(context, R.color.common_aries_white_general_color)
                        )
                        vb.tvSuggestionValue1.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_shallow_transparent_cream_color)
                        vb.tvSuggestionValue2.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_shallow_transparent_cream_color)
                        vb.tvSuggestionValue3.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_shallow_transparent_cream_color)
                        vb.bgDetailReportInfo.setBackgroundResource(R.drawable.common_aries_bg_detail_report_info_7)
                        vb.tvDetailReportInfoTitle.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_aries_accent_color)
                        )
                        vb.ivBgStarMergeCaldelio.setBackgroundResource(R.drawable.common_aries_bg_star_merge_caldelio_14)
                        vb.btMergeCaldelioTitle.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_aries_gradient_progress))
                        // Two fixed segments of 0.4 and 0.6 carry the yin and yang labels. The
                        // second and fourth branches swap which label gets 0.4.
                        val item1 = RoundMenuItem(
                            0.4f,
                            "阴",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val item2 = RoundMenuItem(
                            0.6f,
                            "阳",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val list = arrayListOf(item1, item2)
                        vb.rmv1.setCircleItems(list)
                        val selectedColor = HashMap<Int, IntArray>()
                        val selectedLineColor = HashMap<Int, IntArray>()
                        // Only the theme's own index is highlighted on rmv1, using index 0 when
                        // the number is null. The colour pair matches the one the element wheel
                        // gives fire signs.
                        selectedColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#080000"),
                                Color.parseColor("#2E0808")
                            )
                        selectedLineColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#00FFF5F5"),
                                Color.parseColor("#99FF9D9D")
                            )
                        vb.rmv1.setSelectBgColorMap(selectedColor)
                        vb.rmv1.setSelectStrokeColorMap(selectedLineColor)
                        val selectedColor1 = HashMap<Int, IntArray>()
                        val selectedLineColor1 = HashMap<Int, IntArray>()
                        // Every house key, parsed as in the icon loop, is highlighted on rmv3 with
                        // this theme's pair. Unlike that loop, no length check is applied here.
                        data.houseScore?.keys?.forEach { key ->
                            val keyInt = key.toIntOrNull()
                            val id = keyInt?.takeIf { it >= 0 } ?: 0
                            selectedColor1[id] =
                                intArrayOf(Color.parseColor("#080000"), Color.parseColor("#2E0808"))
                            selectedLineColor1[id] =
                                intArrayOf(Color.parseColor("#00FFF5F5"), Color.parseColor("#99FF9D9D"))
                        }
                        vb.rmv3.setSelectBgColorMap(selectedColor1)
                        vb.rmv3.setSelectStrokeColorMap(selectedLineColor1)
                    }

                    // Same steps as the first branch, with leo-named resources and the colour pair
                    // the element wheel gives earth signs.
                    1, 5, 9 -> {
                        vb.bgAllPortrait.setBackgroundResource(R.drawable.common_leo_all_portrait_bg_10)
                        vb.bgDetailReport.setBackgroundResource(R.drawable.common_leo_all_portrait_bg_10)
                        vb.bgStarAttribute1.setBackgroundResource(R.drawable.common_leo_bg_star_attribute_14)
                        vb.tvStarAttributeTitle1.text = "土象人"
                        vb.tvStarAttributeTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_leo_accent_color)
                        )
                        vb.tvStarAttributeTitle2.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_leo_accent_color)
                        )
                        vb.progressSensibility.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_leo_gradient_progress))
                        vb.progressEnthusiasm.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_leo_gradient_progress))
                        vb.progressPractical.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_leo_gradient_progress))
                        vb.bgProblem.setBackgroundResource(R.drawable.common_leo_bg_problem_10)
                        vb.btAskQuestion.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_leo_gradient_progress))
                        vb.bgStarAttribute2.setBackgroundResource(R.drawable.common_leo_bg_star_attribute_14)
                        vb.tvSuggestionTitle.delegate.patternColors =
                            AppContext.getResources().getIntArray(R.array.common_leo_pattern_colors)
                        vb.tvSuggestionTitle.setTextColor(
                            ContextCompat.getColor(context, R.color.common_leo_white_general_color)
                        )
                        vb.tvSuggestionValue1.setTextColor(
                            ContextCompat.getColor(context, R.color.common_leo_white_general_color)
                        )
                        vb.tvSuggestionValue2.setTextColor(
                            ContextCompat.getColor(context, R.color.common_leo_white_general_color)
                        )
                        vb.tvSuggestionValue3.setTextColor(
                            ContextCompat.getColor(context, R.color.common_leo_white_general_color)
                        )
                        vb.tvSuggestionValue1.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_leo_shallow_transparent_cream_color)
                        vb.tvSuggestionValue2.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_leo_shallow_transparent_cream_color)
                        vb.tvSuggestionValue3.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_leo_shallow_transparent_cream_color)
                        vb.bgDetailReportInfo.setBackgroundResource(R.drawable.common_leo_bg_detail_report_info_5)
                        vb.tvDetailReportInfoTitle.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_leo_accent_color)
                        )
                        vb.ivBgStarMergeCaldelio.setBackgroundResource(R.drawable.common_leo_bg_star_merge_caldelio_11)
                        vb.btMergeCaldelioTitle.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_leo_gradient_progress))
                        val item1 = RoundMenuItem(
                            0.4f,
                            "阳",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val item2 = RoundMenuItem(
                            0.6f,
                            "阴",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val list = arrayListOf(item1, item2)
                        vb.rmv1.setCircleItems(list)
                        val selectedColor = HashMap<Int, IntArray>()
                        val selectedLineColor = HashMap<Int, IntArray>()
                        selectedColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#060000"),
                                Color.parseColor("#271C00")
                            )
                        selectedLineColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#00DAD2C1"),
                                Color.parseColor("#99DAD2C1")
                            )
                        vb.rmv1.setSelectBgColorMap(selectedColor)
                        vb.rmv1.setSelectStrokeColorMap(selectedLineColor)
                        val selectedColor1 = HashMap<Int, IntArray>()
                        val selectedLineColor1 = HashMap<Int, IntArray>()
                        data.houseScore?.keys?.forEach { key ->
                            val keyInt = key.toIntOrNull()
                            val id = keyInt?.takeIf { it >= 0 } ?: 0
                            selectedColor1[id] =
                                intArrayOf(Color.parseColor("#060000"), Color.parseColor("#271C00"))
                            selectedLineColor1[id] =
                                intArrayOf(Color.parseColor("#00DAD2C1"), Color.parseColor("#99DAD2C1"))
                        }
                        vb.rmv3.setSelectBgColorMap(selectedColor1)
                        vb.rmv3.setSelectStrokeColorMap(selectedLineColor1)
                    }

                    // Same steps again, with taurus and capricorn resources and the colour pair
                    // the element wheel gives air signs.
                    2, 6, 10 -> {
                        vb.bgAllPortrait.setBackgroundResource(R.drawable.common_taurus_all_portrait_bg_12)
                        vb.bgDetailReport.setBackgroundResource(R.drawable.common_taurus_all_portrait_bg_12)
                        vb.bgStarAttribute1.setBackgroundResource(R.drawable.common_capricorn_bg_star_attribute_12)
                        vb.tvStarAttributeTitle1.text = "风象人"
                        vb.tvStarAttributeTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_capricorn_accent_color)
                        )
                        vb.tvStarAttributeTitle2.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_capricorn_accent_color)
                        )
                        vb.progressSensibility.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_capricorn_gradient_progress))
                        vb.progressEnthusiasm.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_capricorn_gradient_progress))
                        vb.progressPractical.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_capricorn_gradient_progress))
                        vb.bgProblem.setBackgroundResource(R.drawable.common_capricorn_bg_problem_12)
                        vb.btAskQuestion.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_capricorn_gradient_progress))
                        vb.bgStarAttribute2.setBackgroundResource(R.drawable.common_capricorn_bg_star_attribute_12)
                        vb.tvSuggestionTitle.delegate.patternColors =
                            AppContext.getResources().getIntArray(R.array.common_capricorn_pattern_colors)
                        vb.tvSuggestionTitle.setTextColor(
                            ContextCompat.getColor(context, R.color.common_capricorn_white_general_color)
                        )
                        vb.tvSuggestionValue1.setTextColor(
                            ContextCompat.getColor(context, R.color.common_capricorn_white_general_color)
                        )
                        vb.tvSuggestionValue2.setTextColor(
                            ContextCompat.getColor(context, R.color.common_capricorn_white_general_color)
                        )
                        vb.tvSuggestionValue3.setTextColor(
                            ContextCompat.getColor(context, R.color.common_capricorn_white_general_color)
                        )
                        vb.tvSuggestionValue1.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_capricorn_shallow_transparent_cream_color)
                        vb.tvSuggestionValue2.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_capricorn_shallow_transparent_cream_color)
                        vb.tvSuggestionValue3.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_capricorn_shallow_transparent_cream_color)
                        vb.bgDetailReportInfo.setBackgroundResource(R.drawable.common_capricorn_bg_detail_report_info_3)
                        vb.tvDetailReportInfoTitle.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_capricorn_accent_color)
                        )
                        vb.ivBgStarMergeCaldelio.setBackgroundResource(R.drawable.common_capricorn_bg_star_merge_caldelio_10)
                        vb.btMergeCaldelioTitle.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_capricorn_gradient_progress))
                        val item1 = RoundMenuItem(
                            0.4f,
                            "阴",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val item2 = RoundMenuItem(
                            0.6f,
                            "阳",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val list = arrayListOf(item1, item2)
                        vb.rmv1.setCircleItems(list)
                        val selectedColor = HashMap<Int, IntArray>()
                        val selectedLineColor = HashMap<Int, IntArray>()
                        selectedColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#000E0D"),
                                Color.parseColor("#14302C")
                            )
                        selectedLineColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#00FFF5F5"),
                                Color.parseColor("#9954C8BA")
                            )
                        vb.rmv1.setSelectBgColorMap(selectedColor)
                        vb.rmv1.setSelectStrokeColorMap(selectedLineColor)
                        val selectedColor1 = HashMap<Int, IntArray>()
                        val selectedLineColor1 = HashMap<Int, IntArray>()
                        data.houseScore?.keys?.forEach { key ->
                            val keyInt = key.toIntOrNull()
                            val id = keyInt?.takeIf { it >= 0 } ?: 0
                            selectedColor1[id] =
                                intArrayOf(Color.parseColor("#000E0D"), Color.parseColor("#14302C"))
                            selectedLineColor1[id] =
                                intArrayOf(Color.parseColor("#00FFF5F5"), Color.parseColor("#9954C8BA"))
                        }
                        vb.rmv3.setSelectBgColorMap(selectedColor1)
                        vb.rmv3.setSelectStrokeColorMap(selectedLineColor1)
                    }

                    // Same steps again, with gemini resources, the cancer accent and the colour
                    // pair the element wheel gives water signs.
                    3, 7, 11 -> {
                        vb.bgAllPortrait.setBackgroundResource(R.drawable.common_gemini_all_portrait_bg_13)
                        vb.bgDetailReport.setBackgroundResource(R.drawable.common_gemini_all_portrait_bg_13)
                        vb.bgStarAttribute1.setBackgroundResource(R.drawable.common_gemini_bg_star_attribute_13)
                        vb.tvStarAttributeTitle1.text = "水象人"
                        vb.tvStarAttributeTitle1.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_cancer_general_color)
                        )
                        vb.tvStarAttributeTitle2.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_cancer_general_color)
                        )
                        vb.progressSensibility.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_gradient_progress))
                        vb.progressEnthusiasm.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_gradient_progress))
                        vb.progressPractical.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_gradient_progress))
                        vb.bgProblem.setBackgroundResource(R.drawable.common_gemini_bg_problem_13)
                        vb.btAskQuestion.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_gradient_progress))
                        vb.bgStarAttribute2.setBackgroundResource(R.drawable.common_gemini_bg_star_attribute_13)
                        vb.tvSuggestionTitle.delegate.patternColors =
                            AppContext.getResources().getIntArray(R.array.common_gemini_pattern_colors)
                        vb.tvSuggestionTitle.setTextColor(
                            ContextCompat.getColor(context, R.color.common_gemini_white_general_color)
                        )
                        vb.tvSuggestionValue1.setTextColor(
                            ContextCompat.getColor(context, R.color.common_gemini_white_general_color)
                        )
                        vb.tvSuggestionValue2.setTextColor(
                            ContextCompat.getColor(context, R.color.common_gemini_white_general_color)
                        )
                        vb.tvSuggestionValue3.setTextColor(
                            ContextCompat.getColor(context, R.color.common_gemini_white_general_color)
                        )
                        vb.tvSuggestionValue1.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_gemini_shallow_transparent_cream_color)
                        vb.tvSuggestionValue2.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_gemini_shallow_transparent_cream_color)
                        vb.tvSuggestionValue3.delegate.strokeColor =
                            ContextCompat.getColor(context, R.color.common_gemini_shallow_transparent_cream_color)
                        vb.bgDetailReportInfo.setBackgroundResource(R.drawable.common_gemini_bg_detail_report_info_6)
                        vb.tvDetailReportInfoTitle.applyVerticalGradient(
                            ContextCompat.getColor(context, R.color.common_delete),
                            ContextCompat.getColor(context, R.color.common_cancer_general_color)
                        )
                        vb.ivBgStarMergeCaldelio.setBackgroundResource(R.drawable.common_gemini_bg_star_merge_caldelio_12)
                        vb.btMergeCaldelioTitle.delegate.setColors(AppContext.getResources().getIntArray(R.array.common_gemini_gradient_progress))
                        val item1 = RoundMenuItem(
                            0.4f,
                            "阳",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val item2 = RoundMenuItem(
                            0.6f,
                            "阴",
                            ContextCompat.getColor(context, R.color.common_man_initial_bg_color),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg),
                            ContextCompat.getColor(context, R.color.common_class_tag_bg)
                        )
                        val list = arrayListOf(item1, item2)
                        vb.rmv1.setCircleItems(list)
                        val selectedColor = HashMap<Int, IntArray>()
                        val selectedLineColor = HashMap<Int, IntArray>()
                        selectedColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#000801"),
                                Color.parseColor("#08202E")
                            )
                        selectedLineColor[item.sunConstellationNumber ?: 0] =
                            intArrayOf(
                                Color.parseColor("#00FFF5F5"),
                                Color.parseColor("#999DBEFF")
                            )
                        vb.rmv1.setSelectBgColorMap(selectedColor)
                        vb.rmv1.setSelectStrokeColorMap(selectedLineColor)
                        val selectedColor1 = HashMap<Int, IntArray>()
                        val selectedLineColor1 = HashMap<Int, IntArray>()
                        data.houseScore?.keys?.forEach { key ->
                            val keyInt = key.toIntOrNull()
                            val id = keyInt?.takeIf { it >= 0 } ?: 0
                            selectedColor1[id] =
                                intArrayOf(Color.parseColor("#000801"), Color.parseColor("#08202E"))
                            selectedLineColor1[id] =
                                intArrayOf(Color.parseColor("#00FFF5F5"), Color.parseColor("#999DBEFF"))
                        }
                        vb.rmv3.setSelectBgColorMap(selectedColor1)
                        vb.rmv3.setSelectStrokeColorMap(selectedLineColor1)
                    }
                }

            }

            TYPE_BOTTOM -> {
                // Bottom row: one page and one tab for each resultJson entry with non-empty
                // content. Entries with null or empty content get neither, so tab positions always
                // match page positions.
                val vb = ViewBindingHelper.getBinding<ItemStarBottomBinding>(holder)
                val data = item.bottomDataBean ?: return
                // Both shared lists are emptied before refilling, so a rebind never keeps an
                // earlier bind's topics.
                tabTitles.clear()
                pagerFragments.clear()
                val resultList = data.resultJson
                if (resultList != null) {
                    for (itemBean in resultList) {
                        if (itemBean.content?.isNotEmpty() == true) {
                            pagerFragments.add(
                                CaldelioContentFragment(
                                    itemBean.content,
                                    item.sunConstellationNumber
                                )
                            )
                            // A null title gives an empty tab label.
                            tabTitles.add(SplitTabTitleData("${itemBean.title ?: ""}"))
                        }
                    }
                }
                vb.viewPager.adapter = StarPagerAdapter(
                    fragment.parentFragmentManager,
                    pagerFragments
                )
                // Keeps every page attached. For example, five topics keep all five pages alive
                // while the user swipes.
                vb.viewPager.offscreenPageLimit = pagerFragments.size
                vb.tabLayout.setTabData(tabTitles)
                // Order matters: tab data is set before the two-way links, and the external pager
                // binder and the tab theme run last on the finished pager.
                bindTabLayout(vb.tabLayout, vb.viewPager)
                pagerBinder?.bind(
                    vb.viewPager,
                    tabTitles,
                    item.sunConstellationNumber
                )
                setTabColors(vb.tabLayout, item.sunConstellationNumber)

            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each known type wraps the base holder with its binding's bind function, which convert
        // reads back through ViewBindingHelper.getBinding. Any other view type gets the plain
        // holder.
        return when (viewType) {
            TYPE_TOP -> ViewBindingHelper.createHolder(
                super.onCreateDefViewHolder(
                    parent,
                    viewType
                ), ItemStarTopBinding::bind
            )

            TYPE_MIDDLE -> ViewBindingHelper.createHolder(
                super.onCreateDefViewHolder(
                    parent,
                    viewType
                ), ItemStarMiddleBinding::bind
            )

            TYPE_BOTTOM -> ViewBindingHelper.createHolder(
                super.onCreateDefViewHolder(
                    parent,
                    viewType
                ), ItemStarBottomBinding::bind
            )

            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }


    //刷新数据
    private fun reloadPage(
        type: Int?,
        starChartId: String? = null
    ) {
        // Asks the fragment to submit the report again with the given type and chart id. The
        // middle-row badge is the only caller here, and it passes type 1.
        fragment.submitReport(starChartId, true, type)
    }

    // 元素占比(0-100)换算成圆盘角度
    private fun scoreToDegree(score: Int): Float {
        // Buckets a 0..100 score into seven sizes: 0 gives 20, 1..20 gives 25, 21..40 gives 30,
        // 41..60 gives 35, 61..80 gives 40, 81..99 gives 45 and 100 gives 50. A negative score or
        // one above 100 gets 0.
        if (score == 0) {
            return 20f
        }
        if (score in 1..20) {
            return 25f
        }
        if (score in 21..40) {
            return 30f
        }
        if (score in 41..60) {
            return 35f
        }
        if (score in 61..80) {
            return 40f
        }
        if (score in 81..99) {
            return 45f
        }
        if (score == 100) {
            return 50f
        }
        return 0f
    }

    //星座信息布局
    fun getStarSignLayout(): ConstraintLayout? {
        // Returns the star-sign panel of the last bound top row, or null before any top row has
        // bound.
        return starSignLayout
    }

    fun getTopLayout(): ConstraintLayout? {
        // Returns the header of the last bound middle row, or null before any middle row has
        // bound.
        return topLayout
    }

    //问题滚动栏 开始
    private fun bindQuestions(
        questions: java.util.ArrayList<String>?,
        marqueeView: MarqueeView,
        bgProblem: View,
        clickListener: (String) -> Unit
    ) {
        // A null or empty list returns before any items or listeners are set, so a recycled row
        // keeps its earlier marquee content and listeners.
        if (questions.isNullOrEmpty()) {
            return
        }
        // 添加数据到MarqueeView中
        marqueeView.setItems(questions)
        // A tap on the background is passed on as a click on the marquee's current view. The item
        // listener then looks the tapped text up by position in the same list it was given.
        bgProblem.setOnClickListener {
            marqueeView.view?.performClick()
        }
        // 处理点击事件
        marqueeView.setOnItemClickListener { position, bannerItem ->
            clickListener.invoke(questions[position])
        }
    }


    //设置tab栏颜色
    fun setTabColors(tabLayout: CommonTabLayout4, sunZodiac: Int?) {
        // Picks the tab's two theme colours with the same four-way grouping. A null or
        // out-of-range value leaves the tab colours as they were.
        when (sunZodiac) {
            0, 4, 8 -> {
                tabLayout.setThemeColors(
                    ContextCompat.getColor(context, R.color.common_aries_accent_color),
                    ContextCompat.getColor(context, R.color.common_aries_tab_color)
                )
            }

            1, 5, 9 -> {
                tabLayout.setThemeColors(
                    ContextCompat.getColor(context, R.color.common_leo_accent_color),
                    ContextCompat.getColor(context, R.color.common_taurus_tab_color)
                )
            }

            2, 6, 10 -> {
                tabLayout.setThemeColors(
                    ContextCompat.getColor(context, R.color.common_capricorn_accent_color),
                    ContextCompat.getColor(context, R.color.common_gemini_tab_color)
                )
            }

            3, 7, 11 -> {
                tabLayout.setThemeColors(
                    ContextCompat.getColor(context, R.color.common_cancer_tab_text_color),
                    ContextCompat.getColor(context, R.color.common_cancer_tab_color)
                )
            }

        }
    }

    fun setDetailReportBadge(view: AppCompatImageView?) {
        // Only stores the view. Its listener and state are applied on the next middle bind.
        this.detailReportBadge = view
    }

    fun setPagerBinder(binder: TabPagerBinder?) {
        // Stored for use on the next bottom bind. Null turns the hook off.
        this.pagerBinder = binder
    }

    fun setSvgRenderer(listener: ItemClickListener?) {
        // Stored for use on the next top bind. Null means no SVG is drawn.
        this.svgRenderer = listener
    }

    // 依次错开启动标签的呼吸闪烁动画，已启动的不再重复
    fun startBlinkSequence(views: List<View>, interval: Long) {
        // The tag is set before the delayed start, so a rebind during the delay also skips the
        // view. Each delay is the index times interval: 3000 ms gives starts at 0, 3, 6, 9, 12 and
        // 15 seconds for six labels. Each animator fades alpha between 1 and 0.3 over 2 seconds,
        // back and forth without end, and none is stored or cancelled here.
        views.forEachIndexed { index, view ->
            if (view.getTag(R.id.tag_blink_started) != true) {
                view.setTag(R.id.tag_blink_started, true)
                Handler(Looper.getMainLooper()).postDelayed({
                    val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f)
                    animator.duration = 2000L
                    animator.repeatMode = ValueAnimator.REVERSE
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                }, index * interval)
            }
        }
    }

    private fun animateProgress(view: View, progress: Float) {
        // Grows the width fraction from 0 to the given progress over one second, reassigning
        // layoutParams on each frame so the view lays out again. The view's layoutParams must be
        // ConstraintLayout.LayoutParams, or the cast in the listener throws. A value of 1.3 is
        // capped just under 1.
        val animator = ValueAnimator.ofFloat(0f, progress)
        animator.duration = 1000L
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // 宽度占比保持在1以下
            layoutParams.matchConstraintPercentWidth = if (value >= 1f) 0.999999f else value
            view.layoutParams = layoutParams
        }
        animator.start()
    }

    companion object {
        /**
         * These values must match CaldelioDetailBean.type for each row, and each must have a
         * branch in both convert and onCreateDefViewHolder.
         */
        const val TYPE_TOP = 1
        const val TYPE_MIDDLE = 2
        const val TYPE_BOTTOM = 3
    }
}

/**
 * Function object that binds an inflated item view to ItemStarTopBinding, the same call as the
 * ItemStarTopBinding::bind reference.
 */
object TopBindingFactory : (View) -> ItemStarTopBinding {
    override fun invoke(itemView: View): ItemStarTopBinding = ItemStarTopBinding.bind(itemView)
}

/**
 * Same as TopBindingFactory, for the middle-row binding.
 */
object MiddleBindingFactory : (View) -> ItemStarMiddleBinding {
    override fun invoke(itemView: View): ItemStarMiddleBinding =
        ItemStarMiddleBinding.bind(itemView)
}

/**
 * Same as TopBindingFactory, for the bottom-row binding.
 */
object BottomBindingFactory : (View) -> ItemStarBottomBinding {
    override fun invoke(itemView: View): ItemStarBottomBinding =
        ItemStarBottomBinding.bind(itemView)
}

/**
 * Tab listener that sets the pager page through currentItem. It then posts
 * scrollRecyclerToPosition to the outer list's queue, so the check runs after the current event.
 */
class TabClickListener(private val pager: ViewPager, private val adapter: CaldelioAdapter) :
    TabSelectListener {

    override fun onTabSelect(position: Int) {
        pager.currentItem = position
        adapter.recyclerView.post {
            scrollRecyclerToPosition(adapter)
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselect(position: Int) = Unit
}

/**
 * Page listener that moves the tab indicator with the swipe offset, selects the tab once a page is
 * chosen, and posts the same outer-list check as TabClickListener.
 */
class PageChangeListener(private val layout: CommonTabLayout4, private val adapter: CaldelioAdapter) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        layout.updateIndicator(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        layout.currentTab = position
        adapter.recyclerView.post {
            scrollRecyclerToPosition(adapter)
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

}

/**
 * Decides how a tap refreshes the report: at once, after a confirmation, after a purchase, or
 * after the VIP screen and a user reload. Every path ends in adapter.forwardRefresh with
 * bean.buildStatus, and the combineChartId is added only on the combine-chart path.
 */
class StarClickAction(
    private val bean: MiddleDataBean,
    private val detail: CaldelioDetailBean,
    private val adapter: CaldelioAdapter
) : (() -> Unit) {


    override fun invoke() {
        val vip = UserInfoModifier.isLevelOneToFour(bean.isVip)
        val isDeepRead = bean.depthNumber > 0
        val hasCombineId = detail.combineChartId.isNullOrEmpty().not()
        // With a combineChartId, VIP status is never checked. A positive depthNumber or
        // caldelioNumber refreshes at once. Otherwise refresh runs only from the purchase
        // dialog's success callback.
        if (hasCombineId) {
            if (isDeepRead) {
                adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
            } else {
                if (bean.caldelioNumber > 0) {
                    adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
                } else {
                    BuyCaldelioCardDialog.show(adapter.fragment.parentFragmentManager)
                        .setSuccessCallback {
                            adapter.forwardRefresh(bean.buildStatus, detail.combineChartId)
                        }
                }
            }

        } else {
            // Without a combineChartId, VIP level decides first. For example, a VIP with
            // depthNumber 1 confirms before refreshing; with depthNumber 3 the refresh runs at
            // once; with depthNumber 0 and caldelioNumber 0 the purchase dialog opens.
            if (vip) {
                if (isDeepRead) {
                    if (bean.depthNumber == 1) {
                        // Tapping outside does not close the dialog. Only the confirm button
                        // refreshes, and cancelling does nothing more.
                        PlatformHeaderImgDialog.Builder(adapter.fragment.parentFragmentManager)
                            .setTitle("确定解锁深度解读报告吗？")
                            .setDesc("本月仅剩1次免费解锁机会")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setCancelOutside(false)
                            .setConfirmListener(object : ButtonClickCallback() {
                                override fun onBtnClick() {
                                    adapter.forwardRefresh(bean.buildStatus)
                                }
                            })
                            .show()
                    } else {
                        adapter.forwardRefresh(bean.buildStatus)
                    }

                } else {
                    if (bean.caldelioNumber > 0) {
                        adapter.forwardRefresh(bean.buildStatus)
                    } else {
                        // 机会小于等于0，弹出购买弹窗
                        BuyCaldelioCardDialog.show(adapter.fragment.parentFragmentManager)
                            .setSuccessCallback {
                                adapter.forwardRefresh(bean.buildStatus)
                            }
                    }
                }
            } else {
                // Users outside level 1 to 4 are sent to the VIP screen. Its callback reloads the
                // user info through the fragment and refreshes only after that load calls back.
                VipActivity.start(adapter.context)
                VipActivity.setCallback {
                    UserInfoModifier.loadUserInfo(adapter.fragment, {
                        adapter.forwardRefresh(bean.buildStatus)
                    })
                }
            }
        }
    }
}

/**
 * Snaps the outer list so that its third row starts at the top once that row has scrolled up to or
 * past the list's top edge.
 */
private fun scrollRecyclerToPosition(adapter: CaldelioAdapter) {
    // 获取RecyclerView在屏幕上的真实位置
    val recyclerLocation = IntArray(2)
    // Both tops are read in screen coordinates, so the comparison does not depend on where the
    // list sits in the window.
    adapter.recyclerView.getLocationOnScreen(recyclerLocation)
    val recyclerTop = recyclerLocation[1]

    // The cast requires the outer list to use a LinearLayoutManager.
    val recyclerViewLayoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
    val targetPosition = 2 // 你想要定位的目标位置

    // 获取目标项的视图
    val targetView = recyclerViewLayoutManager.findViewByPosition(targetPosition)

    // 判断目标项的顶部是否已到达RecyclerView顶部或在其上方
    targetView?.let {
        val targetLocation = IntArray(2)
        it.getLocationOnScreen(targetLocation)
        val targetTop = targetLocation[1]

        // Acts only when the third row is laid out and its top is at or above the list's top. For
        // example, a list top of 200 px and a row top of 150 px trigger the scroll. When the row
        // is not laid out, findViewByPosition returns null and nothing happens.
        if (targetTop <= recyclerTop) {
            //将RecyclerView滚动到指定位置
            adapter.recyclerView.scrollToPosition(targetPosition)
        }
    }
}
