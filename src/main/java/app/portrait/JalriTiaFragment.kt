/*
 * Shows a portrait list through the base list fragment and runs a generation flow on top of it.
 * The loadingType field, mirrored into the presenter, selects how loading appears: the base
 * spinner, a video played by the hosting PortraitActivity, or an animation inside the adapter's
 * views. A btOk click checks the user's rights and, when they allow it, calls startGeneration,
 * which switches to the in-list mode and refreshes. onDataLoaded and showErrorView then decide
 * whether btOk or btGenerateLoading is visible. onReset and the btGenerateLoading click put both
 * this fragment and the presenter back in the plain mode.
 */
package app.portrait

import androidx.core.content.ContextCompat
import divider.DividerDecorationBuilder
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.caldelio.dialog.BuyCaldelioCardDialog
import app.support.BitmapUtils
import app.list.BaseListFragment
import api.ApiError
import app.bootstrap.FormBodyBuilder
import app.portrait.adapter.PortraitAdapter
import app.portrait.presenter.PortraitPresenter
import app.user.info.UserInfoModifier
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyVerticalGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.PortraitDataBean
import com.evnozo.yuejian.databinding.FragmentJalriTiaBinding
import com.evnozo.yuejian.portrait.PortraitActivity
import com.evnozo.yuejian.portrait.SharePortraitActivity
import com.evnozo.yuejian.vip.VipActivity
import kotlin.concurrent.thread

class JalriTiaFragment : BaseListFragment<PortraitDataBean, PortraitPresenter, PortraitAdapter>() {

    /**
     * 0-普通列表加载  1-由PortraitActivity展示加载 2-列表内展示生成动画
     */
    private var loadingType: Int = LOADING_CREATED

    /**
     * Read from the arguments in createPresenter and sent as a form parameter only when
     * loadingType is LOADING_GENERATING.
     */
    private var mateType: Int = MATE_TYPE_UN_PAY

    var callback: ((Any?) -> Unit)? = null

    private val bindingDelegate = FragmentBindingDelegate(FragmentJalriTiaBinding::class.java)
    private val binding by bindingDelegate

    companion object {

        const val LOADING_CREATED: Int = 0
        const val LOADING_GENERATING: Int = 1
        const val LOADING_GENERATING_2: Int = 2

        /**
         * Fallback mateType when the arguments carry none.
         */
        private const val MATE_TYPE_UN_PAY: Int = 2
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_portrait_list

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)

        binding.run {
            tvOk.applyVerticalGradient(
                ContextCompat.getColor(requireContext(), R.color.color_FFEDAE),
                ContextCompat.getColor(requireContext(), R.color.bg_button0)
            )

            // The label is set only once user info arrives, so until then tvOk keeps its layout
            // text. Levels one to four get the unlock label and everyone else gets the VIP label,
            // matching the two branches in onBtOkClick.
            UserInfoModifier.loadUserInfo(this@JalriTiaFragment, {
                if (UserInfoModifier.isLevelOneToFour(it.rights?.isVip())) {
                    binding.tvOk.text = "解锁灵魂伴侣画像"
                } else {
                    binding.tvOk.text = "开通VIP获得灵魂伴侣画像"
                }
            })
            binding.btOk.setOnClickListener { onBtOkClick(it) }
            binding.btGenerateLoading.setOnClickListener { onGenerateClick(it) }
        }
    }

    /**
     * Rows get a 5dp gap. The last row gets 94dp while btOk is visible and 18dp otherwise, so with
     * 3 items, position 2 gets 94dp when the button shows.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.color_F2F0F0))
            .sizeProvider { position, _ ->
                if (position == adapter.data.size - 1) {
                    if (binding.btOk.isVisible) {
                        DensityUtils.dp2px(94f)
                    } else {
                        DensityUtils.dp2px(18f)
                    }
                } else {
                    DensityUtils.dp2px(5f)
                }
            }
            .showLastDivider()
            .build()
    }

    /**
     * 确认按钮点击事件
     */
    private fun onBtOkClick(view: View) {
        with(MultipleClickUtil) {
            view.click {
                UserInfoModifier.loadUserInfo(this@JalriTiaFragment, {
                    if (UserInfoModifier.isLevelOneToFour(it.rights?.isVip())) {
                        // A generation quota is used first, then an caldelio key; with neither,
                        // the purchase dialog starts generation once it succeeds.
                        val quota = it.quotas?.dorvovexGenerationQuota ?: 0
                        if (quota > 0) {
                            startGeneration()
                            return@loadUserInfo
                        }
                        val card = it.stocks?.caldelioKeyStock ?: 0
                        if (card > 0) {
                            startGeneration()
                            return@loadUserInfo
                        }
                        BuyCaldelioCardDialog.show(childFragmentManager)
                            .setSuccessCallback { startGeneration() }
                    } else {
                        // The callback reloads user info and then calls startGeneration without
                        // checking the VIP level again.
                        VipActivity.start(requireContext())
                        VipActivity.setCallback {
                            UserInfoModifier.loadUserInfo(this@JalriTiaFragment, { startGeneration() })
                        }
                    }
                })
            }
        }
    }

    private fun onGenerateClick(view: View) {
        with(MultipleClickUtil) {
            view.click {
                // Drops back to the plain mode and reloads the list. This is the exit from the
                // state onDataLoaded sets up when it shows btGenerateLoading.
                presenter?.setLoadingType(LOADING_CREATED)
                loadingType = LOADING_CREATED
                refreshData()
            }
        }
    }

    /**
     * 开始生成
     */
    fun startGeneration() {
        // Generation needs at least one loaded item and uses the mateId of the first one. On an
        // empty list nothing happens and btOk stays as it was.
        if ((adapter?.data?.size ?: 0) > 0) {
            val item = adapter?.data?.get(0)
            presenter?.setMateId(item?.mateId)
            presenter?.setLoadingType(LOADING_GENERATING_2)
            // The field must be set before refreshData, because showLoading and hideLoading branch
            // on it.
            loadingType = LOADING_GENERATING_2
            refreshData()

            // btOk comes back either through showErrorView in this mode or through onDataLoaded.
            binding.btOk.isVisible = false
        }
    }

    override fun showErrorView(e: ApiError?) {
        // A failed generation only restores btOk. There is no error view and no toast, so the
        // current list content stays on screen.
        if (loadingType == LOADING_GENERATING_2) {
            binding.btOk.isVisible = true
        } else {
            super.showErrorView(e)
            ToastUtils.show(e?.message)
        }
    }

    override fun onDataLoaded(list: List<PortraitDataBean>?, isRefresh: Boolean, error: ApiError?) {
        if ((list?.size ?: 0) > 0) {
            // 生成中，不刷新列表数据
            if (list?.get(0)?.mateStatus == 4 || list?.get(0)?.mateStatus == 1) {
                ToastUtils.show("生成中，请稍后再来")
                refreshHelper?.run {
                    if (this@JalriTiaFragment.isRefreshEnabled()) {
                        enableRefresh(true)
                    }
                    enableLoadMore(this@JalriTiaFragment.isLoadMoreEnabled())
                }
                binding.btOk.visibility = View.GONE
                // btGenerateLoading replaces btOk, and its click reloads the list in the plain
                // mode.
                binding.btGenerateLoading.visibility = View.VISIBLE

                return
            }
            super.onDataLoaded(list, isRefresh, error)
            // 有数据才显示
            if ((list?.size ?: 0) > 0) {
                val item = list?.get(0)
                // Only status 5 hides btOk; every other status shows it.
                if (item?.mateStatus == 5) {
                    binding.btOk.visibility = View.GONE
                } else {
                    binding.btOk.visibility = View.VISIBLE
                }
                binding.btGenerateLoading.visibility = View.GONE
            }
        } else {
            // Null or empty results go to the base handler. btOk keeps whatever visibility it had.
            super.onDataLoaded(list, isRefresh, error)
            binding.btGenerateLoading.visibility = View.GONE
        }
    }

    override fun createAdapter(): PortraitAdapter {
        return PortraitAdapter(this)
    }

    override fun createPresenter(): PortraitPresenter {
        // 初始化presenter
        val mPresenter = PortraitPresenter(this)
        // Bundle.getInt returns 0 for a missing key, which is LOADING_CREATED. Any value other
        // than LOADING_GENERATING reaches the presenter as LOADING_CREATED, even though the field
        // keeps the argument. For example, an argument of 2 gives the field 2 and the presenter 0.
        loadingType = arguments?.getInt("loadingType") ?: LOADING_CREATED
        mateType = arguments?.getInt("mateType", MATE_TYPE_UN_PAY) ?: MATE_TYPE_UN_PAY
        mPresenter.setExtraParams(if (loadingType == LOADING_GENERATING) FormBodyBuilder.create().put("mateType", mateType).build() else null)
        mPresenter.setLoadingType(if (loadingType == LOADING_GENERATING) LOADING_GENERATING else LOADING_CREATED)
        return mPresenter
    }

    /**
     * Values outside the three constants show nothing.
     */
    override fun showLoading() {
        if (loadingType == LOADING_CREATED) {
            super.showLoading()
            return
        }

        if (loadingType == LOADING_GENERATING) {
            // If the host is not a PortraitActivity, the safe cast yields null and no loading
            // indicator appears.
            val current = activity as? PortraitActivity
            current?.playVideo()
        } else if (loadingType == LOADING_GENERATING_2) {
            // Loads the animation asset and then calls s() on the same view. The jumping text is
            // shown while the content is hidden and the bottom layout is removed.
            adapter?.getLottieView()?.setAnimation("ai_image_loading.json")
            adapter?.getLottieView()?.s()
            adapter?.getJumpingTextView()?.isVisible = true
            adapter?.getJumpingTextView()?.startJumping("正在寻找你的灵魂伴侣…")
            adapter?.getContentView()?.visibility = View.INVISIBLE
            adapter?.getBottomLayout()?.visibility = View.GONE
        }
    }

    /**
     * Mirrors showLoading branch by branch, so both must read the same loadingType for each start
     * to be undone.
     */
    override fun hideLoading() {
        if (loadingType == LOADING_CREATED) {
            super.hideLoading()
            return
        }

        if (loadingType == LOADING_GENERATING) {
            val portraitActivity = activity as? PortraitActivity
            // Releases the player only when the host is a PortraitActivity and its player is
            // non-null.
            portraitActivity?.run { player?.let { releasePlayer(it) } }
        } else if (loadingType == LOADING_GENERATING_2) {
            // Undoes each adapter view change made in showLoading, after calling j() on the
            // animation view.
            adapter?.getLottieView()?.j()
            adapter?.getJumpingTextView()?.isVisible = false
            adapter?.getJumpingTextView()?.stopJumping()
            adapter?.getContentView()?.visibility = View.VISIBLE
            adapter?.getBottomLayout()?.visibility = View.VISIBLE
        }
    }

    override fun onReset() {
        // The mode is reset before super.onReset, so anything the base class does during the reset
        // sees the plain mode.
        presenter?.setLoadingType(LOADING_CREATED)
        loadingType = LOADING_CREATED
        super.onReset()
    }

    /**
     * 分享图片
     */
    fun shareImage() {
        // The capture and save run on a worker thread, while the progress dialog is shown and
        // dismissed through runOnUiThread. A zero-sized screenshot view shows a toast instead. A
        // missing adapter or view silently yields false. SharePortraitActivity starts only after
        // the bitmap has been saved as portrait.jpg.
        getBaseActivity()?.run {
            thread {
                this.runOnUiThread { DialogUtils.showProgressDialog() }
                val saved = adapter?.getScreenshotView()?.run {
                    if (height == 0 || width == 0) {
                        runOnUiThread {
                            ToastUtils.show("截图还未生成")
                        }
                        return@run false
                    }
                    val bitmap = BitmapUtils.drawViewToBitmap(this)
                    BitmapUtils.saveBitmap(requireContext(), bitmap, "portrait.jpg")
                    true
                } ?: false
                this.runOnUiThread { DialogUtils.dismissProgressDialog() }
                if (saved) {
                    SharePortraitActivity.start(requireContext())
                }
            }
        }
    }

}
