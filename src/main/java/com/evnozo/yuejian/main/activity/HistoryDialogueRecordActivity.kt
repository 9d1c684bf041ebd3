/*
 * Lists dialogue history records in tabs kept in sync with a ViewPager, with one
 * HistoryDialogueRecordFragment per record data type. When the "key_audit_mode" preference is set
 * there is one tab; otherwise there are five. The activity holds a selection mode flag and a
 * selected count that it shares with the fragments. Fragments report changes through their
 * selection listener into onSelectionChanged. The activity in turn tells fragments to select or
 * clear all, and updateSelectionUi redraws the toolbar actions and the delete bar. Switching tab
 * or page, tapping cancel, or pressing the navigation icon while selecting all leave selection
 * mode. Batch delete is passed on to the fragment on the current page.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.util.ActivityNavigator
import app.common.util.PreferenceUtils
import app.common.util.ViewPaddingUtils
import app.core.SpanUtils
import app.ui.adapter.FragmentListPagerAdapter
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityHistoryDialogueRecordBinding
import com.evnozo.yuejian.main.fragment.HistoryDialogueRecordFragment
import model.TitledValues
import com.synonor.tablayout.listener.OnTabSelectListener
import info.ValueHolder

class HistoryDialogueRecordActivity : BaseActivity() {
    private val binding by lazy {
        // Inflated through the binding's static inflate(LayoutInflater), then set as the content view
        val inflated = ActivityHistoryDialogueRecordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHistoryDialogueRecordBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * The index in this list equals the pager position, which getCurrentFragment relies on.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Set from either direction: locally by enter and exit, or by a fragment through
     * onSelectionChanged.
     */
    private var selectionMode = false
    private var selectedCount = 0

    companion object {
        fun start(context: Context?) {
            context?.let { ActivityNavigator.startActivity(it, HistoryDialogueRecordActivity::class.java) }
        }
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.geo_blue_9)
            .navigationBarColor(R.color.geo_black)
            .fitsSystemWindows(false)
            .init()
        binding.toolbar.apply {
            ViewPaddingUtils.setViewPadding(this, 0, ImmersionBar.getStatusBarHeight(this@HistoryDialogueRecordActivity), 0, 0)
            setNavigationOnClickListener { onNavigationClick(it) }
        }
        binding.tvSearch.setOnClickListener { onSearchClick(it) }
        binding.tvManage.setOnClickListener { onManageClick(it) }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvBatchDelete.setOnClickListener { onBatchDeleteClick(it) }

        // The audit preference defaults to false, so the five-tab layout is used unless the flag
        // has been stored as true.
        if (PreferenceUtils.getBoolean("key_audit_mode", false)) {
            // Each fragment needs exactly one tab title at the same index, because tab positions
            // and pager positions are used interchangeably.
            fragments.add(createHistoryFragment(4))
            binding.tabLayout.setTabData(arrayListOf<ValueHolder>(TitledValues(getString(R.string.profile_chat_history))))
        } else {
            fragments.add(createHistoryFragment(5))
            fragments.add(createHistoryFragment(2))
            fragments.add(createHistoryFragment(10))
            fragments.add(createHistoryFragment(6))
            fragments.add(createHistoryFragment(9))

            binding.tabLayout.setTabData(arrayListOf<ValueHolder>(TitledValues(getString(R.string.central)), TitledValues(getString(R.string.course)), TitledValues(getString(R.string.liulao)), TitledValues("\u661f\u76d8"), TitledValues("\u5408\u76d8")))
        }
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // The offscreen limit equals the page count, so every page stays inside the limit rather
        // than being destroyed when scrolled away.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) = Unit

            // This moves the pager, whose onPageSelected then calls exitSelectionMode a second
            // time; the second call returns at once through its guard.
            override fun onTabSelect(position: Int) {
                exitSelectionMode()
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            // The indicator follows the finger during a drag. Typefaces are recomputed on every
            // scroll frame from currentTab, which changes only in onPageSelected.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.tabLayout.updateIndicatorOffset(position, positionOffset)
                updateTabTypeface()
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                exitSelectionMode()
            }
        })
    }

    private fun createHistoryFragment(dataType: Int): HistoryDialogueRecordFragment {
        return HistoryDialogueRecordFragment().apply {
            // The data type travels as a fragment argument under "record_data_type". The listener
            // sends the fragment's selection changes back to this activity.
            arguments = Bundle().apply { putInt("record_data_type", dataType) }
            setSelectionListener { selectable, selected ->
                onSelectionChanged(selectable, selected)
            }
        }
    }

    private fun getCurrentFragment(): HistoryDialogueRecordFragment? {
        // getOrNull yields null when currentItem is outside the list, and callers then do nothing.
        return fragments.getOrNull(binding.viewPager.currentItem) as? HistoryDialogueRecordFragment
    }

    private fun enterSelectionMode() {
        selectionMode = true
        // The count starts at 0, and this method does not change it even after the current
        // fragment is told to select all; only onSelectionChanged can set it.
        selectedCount = 0
        getCurrentFragment()?.setAllSelected(true)
        updateSelectionUi()
    }

    private fun exitSelectionMode() {
        // The guard skips the fragment reset and UI redraw when not selecting, which happens on
        // every tab or page change.
        if (!selectionMode) {
            return
        }
        selectionMode = false
        selectedCount = 0
        // Every fragment is cleared, not just the current one, because the selection may belong to
        // the page being left.
        fragments.filterIsInstance<HistoryDialogueRecordFragment>().forEach { it.setAllSelected(false) }
        updateSelectionUi()
    }

    private fun onSearchClick(view: View) {
        HistoryDialogueSearchActivity.launch(this)
    }

    /**
     * While selecting, the navigation icon cancels the selection instead of closing the screen.
     */
    private fun onNavigationClick(view: View) {
        if (selectionMode) {
            exitSelectionMode()
        } else {
            finish()
        }
    }

    private fun onManageClick(view: View) {
        enterSelectionMode()
    }

    private fun onCancelClick(view: View) {
        exitSelectionMode()
    }

    private fun onBatchDeleteClick(view: View) {
        getCurrentFragment()?.onDeleteClick()
    }

    private fun onSelectionChanged(hasSelectionMode: Boolean, selectedCount: Int) {
        selectionMode = hasSelectionMode
        // The parameter shares the field's name, so this.selectedCount is needed to assign the
        // field.
        this.selectedCount = selectedCount
        updateSelectionUi()
    }

    private fun updateSelectionUi() {
        binding.normalActionGroup.visibility = if (selectionMode) View.GONE else View.VISIBLE
        binding.tvCancel.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.bottomDeleteBar.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // For example, a count of 3 shows the formatted history_selected_count string, enables
        // delete and sets alpha 1. A count of 0 shows select_records, disables delete and sets
        // alpha 0.5.
        binding.tvSelectedCount.text = if (selectedCount > 0) getString(R.string.history_selected_count, selectedCount) else getString(R.string.select_records)
        // Recolours the count segment inside the text with geo_blue_7, using the literal prefix
        // and suffix segments as they stand.
        SpanUtils.highlightSegment(this, binding.tvSelectedCount, "\u5df2\u9009\u4e2d", selectedCount.toString(), "\u6761\u8bb0\u5f55", R.color.geo_blue_7)
        binding.tvBatchDelete.isEnabled = selectedCount > 0
        binding.tvBatchDelete.alpha = if (selectedCount > 0) 1f else 0.5f
    }

    fun updateTabTypeface() {
        val tabs = binding.tabLayout.tabsContainer
        val currentTab = binding.tabLayout.currentTab
        for (i in 0 until tabs.childCount) {
            // The current tab's title uses shenzhi, and every other title uses fengmanyinghui.
            binding.tabLayout.getTitleView(i).typeface = com.synonor.common.utils.BundledTypeface.getFont(this, if (i == currentTab) R.font.shenzhi else R.font.fengmanyinghui)
        }
    }
}
