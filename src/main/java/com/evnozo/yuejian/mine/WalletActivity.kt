/*
 * Shows the wallet as two swipeable pages, TarotKeyFragment and then SelriNorRechargeFragment,
 * with a tab layout kept in sync in both directions. A tab tap sets the pager's current item.
 * Pager callbacks move the tab indicator, select the tab, reapply the title fonts and tell the
 * recharge page whether it is showing. Both fragments are lazy and created once, so the pager and
 * the public refresh methods act on the same instances.
 */
package com.evnozo.yuejian.mine

import app.ui.adapter.FragmentListPagerAdapter
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseActivity
import com.synonor.common.utils.BundledTypeface
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityWalletBinding
import model.TitledValues
import app.selrinor.SelriNorRechargeFragment
import app.selrinor.TarotKeyFragment
import com.synonor.tablayout.listener.OnTabSelectListener
import dialog.PopupDialog.PopupDialogBuilder
import app.common.util.ActivityNavigator

/**
 * 钱包页 Activity。
 *
 * 包含"解惑之钥"和"星币"两个子页，通过 ViewPager 实现左右滑动切换。
 */
class WalletActivity : BaseActivity() {

    /** ViewPager 页卡片列表，供 FragmentListPagerAdapter 使用 */
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * This is page 0; its logType argument is "2", while the recharge page at index 1 gets "1".
     */
    private val logTwoFragment by lazy {
        TarotKeyFragment().apply {
            arguments = Bundle().apply { putString("logType", "2") }
        }
    }

    private val logOneFragment by lazy {
        SelriNorRechargeFragment().apply {
            arguments = Bundle().apply { putString("logType", "1") }
        }
    }

    private val binding: ActivityWalletBinding by lazy {
        ActivityWalletBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * tab 切换回调：通知 SelriNorRechargeFragment 是否可见。
     *
     * @param position 0 = 解惑之钥，1 = 星币
     */
    private fun onTabSelected(position: Int) {
        // Only the recharge fragment tracks its visibility: position 1 passes true and position 0
        // passes false.
        logOneFragment.setPageVisible(position == 1)
    }

    /**
     * If bindEvents has not run yet, this first access creates the lazy fragment, and the pager
     * later shows that same instance.
     */
    fun refreshLogOneFragment() {
        logOneFragment.loadBalance()
    }

    fun refreshLogTwoFragment() {
        logTwoFragment.hideAstroCard()
    }

    override fun initData() {
        super.initData()
        PopupDialogBuilder(this)
            .setTitle("\u94b1\u5305")
            .build()
    }

    override fun bindEvents() {
        // Add order fixes page positions: 0 is TarotKeyFragment and 1 is SelriNorRechargeFragment.
        // The tab titles and onTabSelected rely on this order.
        fragments.add(logTwoFragment)
        fragments.add(logOneFragment)
        binding.viewPager.adapter =
            FragmentListPagerAdapter(supportFragmentManager, fragments)
        // With two pages, a limit of 2 keeps both fragments alive, so neither is rebuilt while
        // swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setTabData(
            mutableListOf(
                TitledValues("\u89e3\u60d1\u4e4b\u94a5"),
                TitledValues("\u661f\u5e01"),
            )
        )
        // A tap on a tab, the first or a reselect, moves the pager to the tapped tab.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
                binding.viewPager.currentItem = position
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll frame. Fonts follow tabLayout.currentTab, which only
                // changes in onPageSelected, so the bold title switches when a page is selected,
                // not midway through a drag.
                binding.tabLayout.updateIndicatorOffset(position, positionOffset)
                updateTabFonts()
            }

            // ViewPager does not call this for the starting page, which is why bindEvents also
            // calls onTabSelected once after wiring the listeners.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                onTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 初始 Tab 可见状态
        onTabSelected(binding.viewPager.currentItem)
    }

    /**
     * Walks every tab title. The title at currentTab gets pingfangsc_medium and the rest
     * pingfangsc_regular; for example, currentTab 1 leaves tab 0 regular and makes tab 1 medium.
     */
    fun updateTabFonts() {
        val tabsContainer = binding.tabLayout.tabsContainer
        val currentTab = binding.tabLayout.currentTab
        val tabCount = tabsContainer.childCount
        for (i in 0 until tabCount) {
            binding.tabLayout.getTitleView(i).typeface = if (i == currentTab) {
                BundledTypeface.getFont(this, R.font.pingfangsc_medium)
            } else {
                BundledTypeface.getFont(this, R.font.pingfangsc_regular)
            }
        }
    }

    companion object {
        /** 从任意 Context 启动钱包页 */
        fun start(context: Context?) {
            // A null context starts nothing.
            context?.let {
                ActivityNavigator.start(context, WalletActivity::class.java)
            }
        }
    }
}
