package com.evnozo.yuejian.main.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.util.ActivityNavigator
import app.common.util.ViewPaddingUtils
import app.ui.adapter.FragmentListPagerAdapter
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityFortuneDetailBinding
import com.evnozo.yuejian.main.fragment.DayLuckFragment
import com.evnozo.yuejian.main.fragment.WeekLuckFragment

class FortuneDetailActivity : BaseActivity() {
    /**
     * The first read of binding inflates the layout and sets it as the content view, so bindEvents
     * must run before any other use of binding.
     */
    private val binding by lazy {
        // Inflated through the binding's static inflate(LayoutInflater), then set as the content view
        val inflated = ActivityFortuneDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFortuneDetailBinding
        setContentView(inflated.root)
        inflated
    }

    private val fragments = ArrayList<Fragment>()
    /**
     * Only the day fragment receives the launch extras, including "timeStr"; the week fragment is
     * created without arguments.
     */
    private val dayLuckFragment by lazy { DayLuckFragment().apply { arguments = intent?.extras } }
    private val weekLuckFragment by lazy { WeekLuckFragment() }

    companion object {
        /**
         * A null context launches nothing. A null timeStr is still put into the bundle under
         * "timeStr".
         */
        fun launch(context: Context?, timeStr: String?) {
            context?.let { ActivityNavigator.startActivityWithExtras(bundleOf("timeStr" to timeStr), it, FortuneDetailActivity::class.java) }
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
        ViewPaddingUtils.setViewPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        // Styles the titles for page 0 before the pager exists, since the change listener only
        // restyles on later selections.
        switchTab(0)
        setupViewPager()

        binding.tvDayLuckTitle.setOnClickListener { onDayLuckClick(it) }
        binding.tvWeekLuckTitle.setOnClickListener { onWeekLuckClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDayLuckClick(view: View) {
        // Page indices follow the add order in setupViewPager: 0 is the day fragment, 1 is the
        // week fragment.
        binding.viewPage.currentItem = 0
    }

    private fun onWeekLuckClick(view: View) {
        binding.viewPage.currentItem = 1
    }

    /**
     * The selected title gets full alpha, the shenzhi font and a visible marker. The other gets
     * 0.5 alpha and INVISIBLE, so layout space is kept. Any position other than 0 or 1 changes
     * nothing.
     */
    private fun switchTab(position: Int) {
        when (position) {
            0 -> {
                binding.tvDayLuckTitle.alpha = 1f
                binding.ivBirthDisc.visibility = View.VISIBLE
                binding.tvDayLuckTitle.typeface = com.synonor.common.utils.BundledTypeface.getFont(this, R.font.shenzhi)
                binding.tvWeekLuckTitle.alpha = 0.5f
                binding.ivStarSign.visibility = View.INVISIBLE
                binding.tvWeekLuckTitle.typeface = com.synonor.common.utils.BundledTypeface.getFont(this, R.font.fengmanyinghui)
            }

            1 -> {
                binding.tvDayLuckTitle.alpha = 0.5f
                binding.ivBirthDisc.visibility = View.INVISIBLE
                binding.tvDayLuckTitle.typeface = com.synonor.common.utils.BundledTypeface.getFont(this, R.font.fengmanyinghui)
                binding.tvWeekLuckTitle.alpha = 1f
                binding.ivStarSign.visibility = View.VISIBLE
                binding.tvWeekLuckTitle.typeface = com.synonor.common.utils.BundledTypeface.getFont(this, R.font.shenzhi)
            }
        }
    }

    override fun hideLoading() {
        binding.loadingContainer.visibility = View.GONE
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()
    }

    private fun setupViewPager() {
        // Each call appends to fragments, so it must run only once or the pages are duplicated.
        fragments.add(dayLuckFragment)
        fragments.add(weekLuckFragment)
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        binding.viewPage.adapter = adapter
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                switchTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
    }

    fun refreshDayLuck(showName: Boolean?, primaryAstroSign: Int?) {
        // Accessing the lazy property creates the fragment if the pager has not done so yet.
        dayLuckFragment.refreshDayLuck(showName, primaryAstroSign)
    }

    fun refreshWeekLuck(showName: Boolean?, astroSignType: Int?) {
        weekLuckFragment.refreshWeekLuck(showName, astroSignType)
    }

    override fun showLoading() {
        binding.loadingContainer.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
    }
}
