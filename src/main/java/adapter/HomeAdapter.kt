/*
 * Binds a multi-type home feed: each row type maps to a layout in `layouts`, gets a view binding
 * attached in onCreateDefViewHolder, and is filled by the matching bind method through convert.
 * The fortune row hosts a pager of per-day fragments that are created lazily, and the pager is
 * kept in step with the time strip's selectedPosition in homeFragment. setupPager must run before
 * the pager-driven calls can move the pager, since `viewPager` stays null until then. Rotation
 * animators are cached per view, started only once the fragment is resumed, and later paused,
 * resumed or cancelled through setAnimatorsPaused and releaseResources.
 */
package adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.util.SparseIntArray
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.util.DensityUtils
import app.core.GridSpacingItemDecoration
import app.randomtip.NewBadgeTracker
import app.randomtip.RandomTipPicker
import app.webview.WebViewOpener
import app.insight.ui.ReportProductAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.BannerBean
import com.evnozo.yuejian.bean.HomeActiveConsultEntryBean
import com.evnozo.yuejian.bean.HomeFragmentBean
import com.evnozo.yuejian.databinding.ItemHomeActiveConsultEntryBinding
import com.evnozo.yuejian.databinding.ItemHomeActivityTickerBinding
import com.evnozo.yuejian.databinding.ItemHomeDiaryEntryBinding
import com.evnozo.yuejian.databinding.ItemHomeDiscoveryBinding
import com.evnozo.yuejian.databinding.ItemHomeFortuneBinding
import com.evnozo.yuejian.databinding.ItemHomeSceneBinding
import com.evnozo.yuejian.databinding.ItemHomeDorvovexBinding
import com.evnozo.yuejian.main.fragment.HomeFragment
import com.evnozo.yuejian.utils.AutoHeightViewPager
import daily.fortune.ui.HomeDayLuckFragment
import adapter.BaseAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.insight.DateStripAdapter
import dialogs.SceneDetailDialog
import viewbinding.ViewBindingHelper
import res.ResourceUtils

class HomeAdapter(private val homeFragment: HomeFragment) :
    BaseAdapter<HomeFragmentBean>(), LoadMoreModule {

    /**
     * These codes are compared against each bean's type fields, and onCreateDefViewHolder matches
     * the same values as literal numbers, so changing a constant here means changing that literal
     * too.
     */
    companion object {
        private const val TYPE_EMPTY = 9
        private const val TYPE_DAILY_INSIGHT = 1
        private const val TYPE_DISCOVERY = 3
        private const val TYPE_ACTIVE_CONSULT = 7
        private const val TYPE_SCENE = 4
        private const val TYPE_DORVOVEX = 5
        private const val TYPE_TICKER = 6
        private const val TYPE_DAILY_DIARY = 8
    }

    /**
     * Stays null until the fortune row is bound and setupPager stores that row's pager.
     */
    var viewPager: AutoHeightViewPager? = null
        private set
    var savedPosition: Int? = null
    var onConsultEntryListener: ((HomeActiveConsultEntryBean) -> Unit)? = null
    var onTabClickListener: ((Int) -> Unit)? = null
    var onDiscoveryBoundListener: ((LinearLayout) -> Unit)? = null
    var onRecycledListener: ((View) -> Unit)? = null
    /**
     * The pager and listener are kept together so attachPageListener can remove the old listener
     * from the exact pager it was added to.
     */
    private var listenedPager: ViewPager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Kept as a Lazy so pauseFragments, refreshPagerDates and resumeFragments can check
     * isInitialized and skip their work without forcing the fragments to be created.
     */
    private val fragmentListLazy = lazy { createFragments() }
    /**
     * One adapter instance is reused for every scene row, so its click listener is wired only
     * once, in init.
     */
    private val sceneAdapter = SceneItemAdapter()
    /**
     * Holds one animator per view, and startIconRotation reuses it across rebinds instead of
     * stacking new animators on the same view.
     */
    private val animators = mutableMapOf<View, ObjectAnimator>()

    val fragmentList: List<Fragment>
        get() = fragmentListLazy.value
    private val layouts = SparseIntArray()

    private fun addItemType(type: Int, layoutResId: Int) = layouts.put(type, layoutResId)

    /**
     * The view type comes from each bean's itemType, and onCreateDefViewHolder uses it to choose
     * the layout and the binding.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    init {
        sceneAdapter.setOnItemClickListener { _, _, position ->
            sceneAdapter.data.getOrNull(position)?.id?.let { sceneId ->
                SceneDetailDialog.showDialog(homeFragment.childFragmentManager, sceneId)
            }
        }

        // Registers these view ids for the base adapter's child-click handling, so taps on them
        // reach the child-click listener set by the adapter's owner.
        addChildClickViewIds(R.id.body_layout, R.id.headerContainer, R.id.ivConsultationEntrance, R.id.ivActiveConsultClose, R.id.btSceneMore, R.id.rootDiaryEntry)
        addItemType(TYPE_DAILY_INSIGHT, R.layout.item_home_fortune)
        addItemType(TYPE_ACTIVE_CONSULT, R.layout.item_home_active_consult_entry)
        addItemType(TYPE_DISCOVERY, R.layout.item_home_discovery)
        addItemType(TYPE_TICKER, R.layout.item_home_activity_ticker)
        addItemType(TYPE_DAILY_DIARY, R.layout.item_home_diary_entry)
        addItemType(TYPE_DORVOVEX, R.layout.item_home_dorvovex)
        addItemType(TYPE_SCENE, R.layout.item_home_scene)
        addItemType(TYPE_EMPTY, R.layout.item_home_publish_entrance)
    }

    /**
     * Each binding is read back from the holder where onCreateDefViewHolder attached it, so a type
     * listed here needs a matching branch there, except TYPE_EMPTY, which works on the plain
     * holder.
     */
    override fun convert(holder: BaseViewHolder, item: HomeFragmentBean) {
        when (item.type) {
            TYPE_DAILY_INSIGHT -> bindFortune(ViewBindingHelper.getBinding(holder))
            TYPE_DISCOVERY -> bindDiscovery(ViewBindingHelper.getBinding(holder))
            TYPE_SCENE -> bindScene(ViewBindingHelper.getBinding(holder), item)
            TYPE_DORVOVEX -> bindDorvovex(ViewBindingHelper.getBinding(holder), item)
            TYPE_TICKER -> bindTicker(ViewBindingHelper.getBinding(holder), item.bannerData)
            TYPE_ACTIVE_CONSULT -> bindActiveConsult(ViewBindingHelper.getBinding(holder), item.activeConsultEntry)
            TYPE_DAILY_DIARY -> bindDiaryEntry(ViewBindingHelper.getBinding(holder), item)
            TYPE_EMPTY -> showEmptyState(holder)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createBaseViewHolder(parent, layouts.get(viewType))
        // Row types with no binding here (such as TYPE_EMPTY) keep the plain holder and must not
        // call ViewBindingHelper.getBinding.
        return when (viewType) {
            1 -> ViewBindingHelper.withBinding(holder) { ItemHomeFortuneBinding.bind(it) }
            3 -> ViewBindingHelper.withBinding(holder) { ItemHomeDiscoveryBinding.bind(it) }
            4 -> ViewBindingHelper.withBinding(holder) { ItemHomeSceneBinding.bind(it) }
            5 -> ViewBindingHelper.withBinding(holder) { ItemHomeDorvovexBinding.bind(it) }
            6 -> ViewBindingHelper.withBinding(holder) { ItemHomeActivityTickerBinding.bind(it) }
            7 -> ViewBindingHelper.withBinding(holder) { ItemHomeActiveConsultEntryBinding.bind(it) }
            8 -> ViewBindingHelper.withBinding(holder) { ItemHomeDiaryEntryBinding.bind(it) }
            else -> holder
        }
    }



    fun bindDiaryEntry(binding: ItemHomeDiaryEntryBinding, item: HomeFragmentBean) {
        binding.run {
            // A bean without a prompt gets a freshly picked random tip, so the text can change
            // every time the row is rebound.
            val tipPair =  item.diaryPrompt?: RandomTipPicker().pickRandomPair()
            tvTitleDes.setText(tipPair.title)
            tvDes.setText(tipPair.description)

        }
    }

    fun bindDiscovery(binding: ItemHomeDiscoveryBinding) {
        binding.run {
            // The list order fixes the index passed to onTabClickListener: 0 zodiac, 1 caldelio, 2
            // moon phase, 3 relationship, 4 dorvovex.
            val items = listOf(
                Triple(entryZodiac, R.drawable.ic_home_discovery_zodiac, R.string.text_home_discovery_zodiac),
                Triple(entryCaldelio, R.drawable.ic_home_discovery_caldelio, R.string.text_home_discovery_caldelio),
                Triple(entryMoonPhase, R.drawable.ic_home_discovery_moonphase, R.string.text_home_discovery_moonphase),
                Triple(entryRelationship, R.drawable.ic_home_discovery_relationship, R.string.text_home_discovery_relationship),
                Triple(entryDorvovex, R.drawable.ic_home_discovery_dorvovex, R.string.text_home_discovery_dorvovex)
            )

            items.forEachIndexed { index, triple ->
                val (viewBinding, iconRes, textRes) = triple
                viewBinding.ivIcon.setImageResource(iconRes)
                viewBinding.tvText.setText(textRes)
                viewBinding.root.setOnClickListener {
                    // Only entry 2 carries a new badge. A tap while the badge is visible records
                    // it as seen and hides it at once, before the tab callback runs.
                    if (index == 2 && viewBinding.tvNewBadge.isVisible) {
                        NewBadgeTracker.markNewBadgeSeen()
                        viewBinding.tvNewBadge.visibility = View.GONE
                    }
                    onTabClickListener?.invoke(index)
                }
                // The badge state is recomputed on every bind so a recycled row never keeps a
                // stale badge.
                val show = index == 2 && NewBadgeTracker.shouldShowNewBadge()
                viewBinding.tvNewBadge.visibility = if (show) View.VISIBLE else View.GONE
            }
            // Hands the relationship entry to the listener after each bind. onViewRecycled later
            // hands over that row's entryRelationshipCover.
            onDiscoveryBoundListener?.invoke(entryRelationship.root)
        }
    }

    fun bindScene(binding: ItemHomeSceneBinding, item: HomeFragmentBean) {
        binding.run {
            sceneRecyclerView.adapter = sceneAdapter
            // Shows at most the first four scenes.
            sceneAdapter.setList(item.sceneList?.take(4))
            // Without this guard, every rebind would add one more decoration and the 16dp spacing
            // would pile up.
            if (sceneRecyclerView.itemDecorationCount == 0) {
                val spacing = DensityUtils.dpToPx(16f)
                sceneRecyclerView.addItemDecoration(
                    GridSpacingItemDecoration(2, spacing, spacing)
                )
            }
        }
    }

    fun bindDorvovex(binding: ItemHomeDorvovexBinding, item: HomeFragmentBean) {
        binding.run {
            // A new adapter is built on each bind. Taps forward the tapped product to
            // homeFragment.onReportCardClick, and a position outside the data is ignored.
            val adapter = ReportProductAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.getOrNull(position)?.let(homeFragment::onReportCardClick)
            }
            reportRecyclerView.adapter = adapter
            reportRecyclerView.layoutManager =
                LinearLayoutManager(reportRecyclerView.context, RecyclerView.HORIZONTAL, false)
            reportRecyclerView.isHorizontalScrollBarEnabled = false
            reportRecyclerView.clipToPadding = false
            // The 16dp left inset, together with clipToPadding off, lets cards scroll underneath
            // the padding instead of being clipped at it.
            reportRecyclerView.setPadding(DensityUtils.dpToPx(16f), 0, 0, 0)
            reportRecyclerView.isNestedScrollingEnabled = false
            adapter.addData(item.reportProducts ?: emptyList())
        }
    }

    fun bindTicker(binding: ItemHomeActivityTickerBinding, bannerList: List<BannerBean>?) {
        binding.run {
            val banners = bannerList?.toList().orEmpty()
            val items = banners.map { it.title.orEmpty() }
            // An empty or null list hides the row, stops the marquee and clears its remembered
            // titles, so the next non-empty list always restarts the marquee.
            root.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
            if (banners.isEmpty()) {
                marqueeActivity.stopMarquee()
                marqueeActivity.tag = null
                root.setOnClickListener(null)
                return
            }

            // The tag stores the last titles that were started. Lists compare by content, so
            // rebinding with the same titles, for example ["A","B"] again, skips startWithList and
            // the marquee is not reset.
            val previous = marqueeActivity.tag as? List<String>
            marqueeActivity.apply {
                flipInterval = 3000
                // Reattached on every bind so that clicks resolve against the current banners. A
                // position past the end of the list opens nothing.
                setOnItemClickListener { position, _ -> openBanner(banners.getOrNull(position) ?: return@setOnItemClickListener) }
                if (previous != items) {
                    tag = items
                    startWithList(items)
                }
            }
            // A tap on the row outside the marquee opens the first banner.
            root.setOnClickListener { openBanner(banners.firstOrNull() ?: return@setOnClickListener) }
        }
    }

    fun bindFortune(binding: ItemHomeFortuneBinding) {
        binding.run {
            // Restores full opacity and zero offset so that a reused row is never shown faded or
            // shifted.
            root.alpha = 1f
            root.translationY = 0f
            // Inside binding.run this resolves to the binding's own pager rather than the
            // adapter's nullable property, and setupPager then stores it in that property.
            setupPager(viewPager)
        }
    }

    fun bindActiveConsult(binding: ItemHomeActiveConsultEntryBinding, consult: HomeActiveConsultEntryBean?) {
        binding.run {
            val visibility = if (consult == null) View.GONE else View.VISIBLE
            // Visibility is written only when it actually changes.
            if (headerContainer.visibility != visibility) headerContainer.visibility = visibility

            consult?.let {

                // The listener fires on every bind that has a non-null entry, including rebinds of
                // the same entry.
                onConsultEntryListener?.invoke(it)
                // This is a ceiling division to whole minutes: 60_001 ms gives
                // (60_001+59_999)/60_000 = 2, and 60_000 ms gives 1. Zero or negative values come
                // out at 0 or below and are then raised to 1.
                val remainingMinutes = (it.remainingMillis + 59_999L)/60_000L
                val minutesText = remainingMinutes.coerceAtLeast(1L)
                // hasRemainingTime, not the computed minutes, decides between the countdown text
                // and the unknown-time text, and each case has its own color.
                tvCountdown.text = if (it.hasRemainingTime) {
                    tvCountdown.setTextColor(ResourceUtils.getColor(context, R.color.color_EDC1FF))
                    context.getString(R.string.home_active_remaining_minutes_format_1, minutesText)
                } else {
                    tvCountdown.setTextColor(ResourceUtils.getColor(context, R.color.color_FDD5A7))
                    context.getString(R.string.home_active_remaining_unknown)
                }
            }
            // The wheel is started even when the entry is null and the header is hidden.
            startIconRotation(binding.ivActiveCardWheel)
        }
    }

    fun startIconRotation(view: View) {
        // Each cached animator makes one full 0–360° turn every 30 s, at a linear rate, repeating
        // without end.
        val animator = animators.getOrPut(view) {
            ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
                duration = 30000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
            }
        }

        // 只在生命周期 >= RESUMED 时自动开启动画
        if (homeFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // The isStarted check stops a rebind from restarting the wheel at 0°. Below RESUMED
            // the animator is created but stays idle until setAnimatorsPaused(true) starts it.
            if (!animator.isStarted) animator.start()
        }
    }

    fun updateActiveConsult(consult: HomeActiveConsultEntryBean?) {
        // Replaces the existing consult row, or else inserts a new one at data index 1, which
        // requires data to hold at least one item. Notify positions add headerLayoutCount because
        // the adapter positions count header rows.
        val index = data.indexOfFirst { it.type == TYPE_ACTIVE_CONSULT }
        if (index >= 0) {
            data[index] = data[index].copy(activeConsultEntry = consult)
            notifyItemChanged(index + headerLayoutCount)
        } else {
            data.add(1, HomeFragmentBean(type = TYPE_ACTIVE_CONSULT, activeConsultEntry = consult))
            notifyItemInserted(1 + headerLayoutCount)
        }
    }

     fun setupPager(viewPager: AutoHeightViewPager) {
        this.viewPager = viewPager
        // The adapter, and with it the fragment set, is created once per pager, and later rebinds
        // keep it. The cast holds because createFragments builds a MutableList.
        if (viewPager.adapter !is TabFragmentPagerAdapter) {
            viewPager.adapter = TabFragmentPagerAdapter(context, homeFragment.childFragmentManager, fragmentList as MutableList<Any?>)
        }
        // The offscreen limit equals the page count, so every day page stays alive while swiping.
        viewPager.offscreenPageLimit = fragmentList.size

        val initialPage = homeFragment.getTimeAdapter().selectedPosition
        // The jump happens before the new listener is attached, so the next line's explicit
        // visibility update handles this first page.
        viewPager.setCurrentItem(initialPage, false)
         attachPageListener(viewPager)
         updateFragmentVisibility(initialPage)
        // Posted so that the sync and load in scrollToToday run after the pager has been laid out.
        viewPager.post { scrollToToday() }
    }

    private fun createFragments(): List<Fragment> {
        // Creates one fragment per window offset. A fragment whose index has no entry in timeItems
        // gets a null timeStr.
        return MutableList(DateStripAdapter.windowOffsets.size) { index ->
            HomeDayLuckFragment().apply {
                arguments = Bundle().apply {
                    putString("timeStr", homeFragment.timeItems.getOrNull(index)?.fullDateStr)
                }
            }
        }
    }


    fun showEmptyState(holder: BaseViewHolder) {
        holder.itemView.findViewById<View>(R.id.body_layout)?.let { bodyLayout ->
            bodyLayout.visibility = View.VISIBLE
        }
    }

    fun attachPageListener(viewPager: ViewPager) {
        // Detaching the previous listener first leaves exactly one listener from this adapter,
        // even when the row is rebound or a different pager arrives.
        pageChangeListener?.let { listener ->
            listenedPager?.removeOnPageChangeListener(listener)
        }
        val newListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // scrollToToday reads selectedPosition again, so it relies on what homeFragment
                // holds after selectTimeItem.
                homeFragment.selectTimeItem(position)
                updateFragmentVisibility(position)
                scrollToToday()
            }
        }
        viewPager.addOnPageChangeListener(newListener)
        pageChangeListener = newListener
        listenedPager = viewPager
    }

    fun releaseResources() {
        // After this, startIconRotation builds a fresh animator the next time a wheel is bound.
        animators.values.forEach { it.cancel() }
        animators.clear()
    }

    fun pauseFragments() {
        if (!fragmentListLazy.isInitialized()) return
        fragmentList.forEach { (it as? HomeDayLuckFragment)?.resetViews() }
    }

    fun refreshPagerDates() {
        if (!fragmentListLazy.isInitialized()) return
        fragmentList.forEachIndexed { index, fragment ->
            (fragment as? HomeDayLuckFragment)?.updateTimeStr(homeFragment.timeItems.getOrNull(index)?.fullDateStr)
        }
        // After each fragment gets its new date, the pager adapter is told to refresh its pages.
        viewPager?.adapter?.notifyDataSetChanged()
    }

    fun resumeFragments() {
        if (!fragmentListLazy.isInitialized()) return
        fragmentList.forEach { (it as? HomeDayLuckFragment)?.reloadAfterLogin() }
        // Posted so the pager measures itself again on a later pass, after the fragments have
        // reloaded.
        viewPager?.post {
            viewPager?.requestLayout()
        }
    }

    // running = true starts or resumes the animators, false pauses them
    fun setAnimatorsPaused(running: Boolean) {
        // When running, an animator that was never started is started and a paused one is resumed.
        // When not running, only animators that are started and not paused are paused.
        animators.values.forEach { animator ->
            if (running) {
                if (!animator.isStarted) animator.start()
                else if (animator.isPaused) animator.resume()
            } else if (animator.isStarted && !animator.isPaused) {
                animator.pause()
            }
        }
    }

    /**
     * Exactly one fragment is marked visible, or none if the position is out of range.
     */
    private fun updateFragmentVisibility(position: Int) {
        fragmentList.forEachIndexed { index, fragment ->
            (fragment as? HomeDayLuckFragment)?.let { luckFragment ->
                luckFragment.setVisibleState(index == position)
            }
        }
    }

    /**
     * Despite its name, this brings the pager back to the strip's selected position rather than
     * computing a date. Reading fragmentList here creates the fragments if they do not exist yet.
     */
    fun scrollToToday(smooth: Boolean = false) {
        val currentPosition = homeFragment.getTimeAdapter().selectedPosition
        val currentFullDate = homeFragment.timeItems.getOrNull(currentPosition)?.fullDateStr

        // Before setupPager has run, `viewPager` is null and the pager is left alone, but the
        // selected fragment is still told to load.
        viewPager?.setCurrentItem(currentPosition, false)
        updateFragmentVisibility(currentPosition)

        (fragmentList.getOrNull(currentPosition) as? HomeDayLuckFragment)?.loadFortune(
            currentFullDate,
            smooth
        )

        viewPager?.post {
            viewPager?.requestLayout()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // A discovery row hands its cover view to the listener before the base class recycles the
        // holder.
        if (holder.itemViewType == TYPE_DISCOVERY) {
            holder.itemView.findViewById<View>(R.id.entryRelationshipCover)?.let {
                onRecycledListener?.invoke(it)
            }
        }
        super.onViewRecycled(holder)
    }

    private fun openBanner(banner: BannerBean) {
        // A missing link is passed on as an empty string, and the page opens with no title bar.
        WebViewOpener().open(homeFragment.requireContext(), banner.h5Link.orEmpty(), showTitleBar = false)
    }

}
