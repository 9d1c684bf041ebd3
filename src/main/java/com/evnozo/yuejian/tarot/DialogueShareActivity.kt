/*
 * Hosts two share-image fragments in a tabbed ViewPager, and both receive the TopData passed to
 * start. Save and share act on the page currently shown. Page 1 asks longFragment to write
 * longShare.jpg, while page 0 and any other index ask shortFragment to write shortShare.jpg. The
 * activity then only reads those names back from storage or filesDir, so they must match what the
 * fragments write.
 */
package com.evnozo.yuejian.tarot

import app.chat.ChatPagerAdapter
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.Bitmaputils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.TopData
import com.evnozo.yuejian.databinding.ActivityDialogueShareBinding
import app.core.BitmapStore
import com.synonor.common.webview.impl.IWebviewCallback
import info.ValueHolder
import model.TitledValues
import app.share.LongShareFragment
import app.share.ShortShareFragment
import tablink.TabPagerBinder
import app.common.util.ActivityNavigator
import util.DateUtils
import java.io.File
import java.util.ArrayList

class DialogueShareActivity : BaseActivity() {

    companion object {

        /**
         * TopData goes into the bundle under "top_data". A null context starts nothing, but null
         * data is still put in and forwarded.
         */
        fun start(context: Context?, data: TopData?) {
            context?.let {
                val bundle = Bundle().apply {
                    putParcelable("top_data", data)
                }
                ActivityNavigator.startActivityWithBundle(bundle, it, DialogueShareActivity::class.java)
            }
        }
    }

    // Inflates the layout and sets it as the content view on first access
    private val binding by lazy {
        ActivityDialogueShareBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Builds a fresh Bundle holding only top_data copied from the intent, and both fragments
     * receive this same Bundle instance. If the extra is missing, the key maps to null.
     */
    private val args by lazy { Bundle().apply { putParcelable("top_data", intent?.getParcelableExtra("top_data")) } }

    /**
     * The list order defines page indices, which the currentItem checks below rely on.
     */
    private val fragments = ArrayList<Fragment>()

    private val shortFragment by lazy {
        ShortShareFragment().apply {
            arguments = args
        }
    }

    private val longFragment by lazy {
        LongShareFragment().apply {
            arguments = args
        }
    }

    /**
     * Writes the current page's image before returning its path. For example, currentItem 1 calls
     * saveLongImage and returns filesDir/longShare.jpg. Index 0 or any unexpected index falls back
     * to the short image.
     */
    private fun getSharePath(): String {
        return when (binding.viewPager.currentItem) {
            0 -> { shortFragment.saveScreenshot(); "${File(this.filesDir, "shortShare.jpg").path}" }
            1 -> { longFragment.saveLongImage(); "${File(this.filesDir, "longShare.jpg").path}" }
            else -> { shortFragment.saveScreenshot(); "${File(this.filesDir, "shortShare.jpg").path}" }
        }
    }

    /**
     * Only setListener can assign this callback, but outside code can read it.
     */
    var svgDataCallback: ((IWebviewCallback) -> Unit)? = null
        private set

    fun setListener(listener: (IWebviewCallback) -> Unit) {
        svgDataCallback = listener
    }

    override fun initView() {
        super.initView()

        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.COMMON_ColorPrimary)
            .navigationBarColor(R.color.COMMON_ColorPrimary)
            .fitsSystemWindows(true)
            .init()

        // This order puts shortFragment at index 0 and longFragment at index 1, matching every
        // when branch in this class.
        fragments.run {
            add(shortFragment)
            add(longFragment)
        }

        binding.run {

            toolbar.setNavigationOnClickListener { onBackPressed() }
            viewPager.adapter = ChatPagerAdapter(supportFragmentManager, fragments)
            // The limit equals the fragment count (2), so the adapter keeps both pages within the
            // offscreen range.
            viewPager.offscreenPageLimit = fragments.size

            // Tab titles follow the fragment order: the vertical-image string goes with page 0 and
            // the horizontal-image string with page 1.
            tabLayout.setTabData(arrayListOf<ValueHolder>(TitledValues(getString(R.string.TAROT_StringVerticalImage)), TitledValues(getString(R.string.TAROT_StringHorizontalImage))))

            TabPagerBinder.bind(tabLayout, viewPager)

        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvSave.setOnClickListener {

            // Each branch has the page's fragment write its image first, then reloads that file by
            // name through BitmapStore. This way the gallery copy reflects the save just made, and
            // the else branch repeats the page-0 steps.
            when (binding.viewPager.currentItem) {
                0 -> {
                    shortFragment.saveScreenshot()
                    Bitmaputils.saveBitmapToCamera(
                        this@DialogueShareActivity,
                        BitmapStore.loadBitmap(this@DialogueShareActivity, "shortShare.jpg"),
                        "${DateUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}_sport_share.jpg"
                    )
                }

                1 -> {
                    longFragment.saveLongImage()
                    Bitmaputils.saveBitmapToCamera(
                        this@DialogueShareActivity,
                        BitmapStore.loadBitmap(this@DialogueShareActivity, "longShare.jpg"),
                        "${DateUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}_sport_share.jpg"
                    )
                }

                else -> {
                    shortFragment.saveScreenshot()
                    Bitmaputils.saveBitmapToCamera(
                        this@DialogueShareActivity,
                        BitmapStore.loadBitmap(this@DialogueShareActivity, "shortShare.jpg"),
                        "${DateUtils.formatNow("yyyy.MM.dd.HH.mm.ss")}_sport_share.jpg"
                    )
                }
            }
        }

        binding.tvFriend.setOnClickListener {
            // getSharePath saves the current page before returning its path, so WeChat Moments
            // receives a freshly written file.
            ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT_MOMENT, getSharePath())
        }

        binding.tvWechat.setOnClickListener {
            // Uses the same save-then-share path as the Moments button, but targets WeChat chat
            // instead.
            ShareHelper.share(ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT, getSharePath())
        }
    }
}
