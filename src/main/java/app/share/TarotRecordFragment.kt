/*
 * Shows a saved tarot reading as a chat-history list, with a header of up to four cards, an
 * optional camera photo and an optional chart in a web-view child fragment. The presenter loads
 * the list, and then onDataLoaded reads TopData from the presenter's condition and fills the
 * header. It also passes the chart SVG to the hosting activity through SvgDataCallback. The share
 * button measures the list and starts a background thread running ShareCaptureAction. That action
 * saves a long and a short bitmap of the list and then opens DialogueShareActivity with topData.
 * The argument keys "title", "timeLogType", "sessionId" and "combine_chart_id" drive the
 * presenter, the adapter and the header layout.
 */
package app.share

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter
import app.ui.base.BaseActivity
import chat.TarotHistoryPresenter
import config.UrlConfig
import divider.DividerDecorationBuilder
import app.list.BaseListFragment
import api.ApiError
import app.support.BitmapUtils
import app.support.ParticleBurst
import app.util.CardStateHelper
import app.common.util.DensityUtils
import app.common.util.FragmentUtils
import app.common.util.ToastUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.setNetImage
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.HistoryChat
import com.evnozo.yuejian.bean.TopData
import com.evnozo.yuejian.databinding.FragmentTarotRecordBinding
import com.evnozo.yuejian.tarot.DialogueShareActivity
import com.evnozo.yuejian.tarot.TarotRecordActivity
import kotlin.concurrent.thread

class TarotRecordFragment :
    BaseListFragment<HistoryChat, TarotHistoryPresenter, ChatAdapter>() {
    /**
     * Holds the TopData from the latest load; ShareCaptureAction reads it on its background thread
     * and sends it to the share screen.
     */
    internal var topData: TopData?=null

    val mBinding: FragmentTarotRecordBinding by
        FragmentBindingDelegate(FragmentTarotRecordBinding::class.java)

    /**
     * Set back to true by an idle handler after every load; ShareCaptureAction stops early only
     * when this is false and topData is still null.
     */
    internal var shouldRefresh = true

    var webViewFragment: Fragment? = null

    /**
     * Runs at construction, before any view exists; if the service loader or createFragment
     * returns null, webViewFragment stays null.
     */
    init {
        val webviewFragment = SzxdServiceLoader.load(
            IWebViewService::class.java
        )?.createFragment(UrlConfig.getBaseUrl(), false)

        if (webviewFragment != null) {
            this.webViewFragment=webviewFragment
        }

    }

    /**
     * Starts the particle bursts, shows the title argument and hides the share button only when
     * timeLogType is 4; if there are no arguments, the comparison is false and the button stays
     * visible.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val bgSpeAnim = ParticleBurst(
            baseActivity,
            mBinding.rootView,
            mBinding.ivAnchorView
        )

        bgSpeAnim.playBurst()
        bgSpeAnim.playRepeatedBursts()

        mBinding.tvProblem.text = arguments?.getString("title")
        mBinding.btShare.visibility =
            if (arguments?.getInt("timeLogType") == 4) View.GONE else View.VISIBLE
        mBinding.btShare.setOnClickListener { onShareClicked(it) }
    }

    /**
     * Every gap is transparent and sized per position by getItemOffset, and showLastDivider also
     * adds a gap after the final item.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.transparent))
            .sizeProvider { position, _ ->
                getItemOffset(position)
            }
            .showLastDivider()
            .build()
    }

    override fun showError(error: ApiError?) {
        // Intentionally left blank.
    }

    /**
     * Returning false keeps this history list from being refreshed by the base list.
     */
    override fun isRefreshable(): Boolean {
        return false
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.fragment_tarot_record
    }

    override fun onDataLoaded(
        data: MutableList<Any?>?,
        isSuccess: Boolean,
        error: ApiError?
    ) {
        super.onDataLoaded(data, isSuccess, error)

        val binding = mBinding

        // The safe cast gives null when the condition is missing or not a TopData; the card group
        // and camera photo are then hidden.
        val topData = presenter?.condition?.any as? TopData
        this.topData = topData

        val cardList = topData?.imageDTOList

        binding.group.isVisible = !cardList.isNullOrEmpty()
        // Only dialogueType 7 loads the picture and shows the camera photo view.
        if (topData?.dialogueType == 7) {
            binding.tvTarotPhoto.setNetImage(topData?.picture)
        }
        binding.cameraPhotoView.isVisible = topData?.dialogueType == 7

        // Each card slot is filled only if the list is long enough. A face-up card keeps rotation
        // 0 with the anticlockwise icon, otherwise it is turned 180 degrees with the clockwise
        // icon.
        if (!cardList.isNullOrEmpty()) {
            // 第一张塔罗牌
            val cardData = cardList[0]

            binding.ivCard1.setNetImage(cardData?.tarotUrl)
            binding.tvCardName1.text = cardData?.aliasName
            binding.ivCard1.rotation =
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) 0f else 180f
            binding.ivCardSetUp1.setBackgroundResource(
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) R.drawable.ic_anticlockwise else R.drawable.ic_clockwise
            )
        }

        if ((cardList?.size ?: 0) > 1) {
            val cardData = cardList?.get(1)

            binding.ivCard2.setNetImage(cardData?.tarotUrl)
            binding.tvCardName2.text = cardData?.aliasName
            binding.ivCard2.rotation =
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) 0f else 180f
            binding.ivCardSetUp2.setBackgroundResource(
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) R.drawable.ic_anticlockwise else R.drawable.ic_clockwise
            )
        }

        if ((cardList?.size ?: 0) > 2) {
            val cardData = cardList?.get(2)

            binding.ivCard3.setNetImage(cardData?.tarotUrl)
            binding.tvCardName3.text = cardData?.aliasName
            binding.ivCard3.rotation =
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) 0f else 180f
            binding.ivCardSetUp3.setBackgroundResource(
                    if (CardStateHelper.isFaceUp(cardData?.imagesState)) R.drawable.ic_anticlockwise else R.drawable.ic_clockwise
                )
        }

        // Only the fourth slot toggles its own group; nothing here hides groupFourCard again once
        // it is shown.
        if ((cardList?.size ?: 0) > 3) {
            binding.groupFourCard.visibility = View.VISIBLE

            val cardData = cardList?.get(3)

            binding.ivCard4.setNetImage(cardData?.tarotUrl)
            binding.tvCardName4.text = cardData?.aliasName
            binding.ivCard4.rotation =
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) 0f else 180f
            binding.ivCardSetUp4.setBackgroundResource(
                if (CardStateHelper.isFaceUp(cardData?.imagesState)) R.drawable.ic_anticlockwise else R.drawable.ic_clockwise
            )
        }

        // The chart section appears only for a non-empty SVG, which is shown in the web-view
        // container and handed to TarotRecordActivity.
        if (!topData?.chartUserInfoDTO?.svg.isNullOrEmpty()) {
            binding.cardViewGroupLayout.cardViewGroup.isVisible = true
            FragmentUtils.show(
                childFragmentManager,
                webViewFragment,
                R.id.webview_fragment_container,
                false
            )
            // The empty fallback only keeps the type non-null; the check above already ensures a
            // non-empty SVG.
            val svgString = topData?.chartUserInfoDTO?.svg ?: ""
            (baseActivity as? TarotRecordActivity)?.setRecord(
                SvgDataCallback(
                    svgString
                )
            )

            // Types 6 and 8 use the relationship titles and 9 uses the feelings titles; any other
            // value leaves the texts unchanged.
            when (arguments?.getInt("timeLogType")) {
                8, 6 -> {
                    binding.cardViewGroupLayout.tvIntrinsicChart.text =
                        topData?.chartUserInfoDTO?.svgName.toString()
                    binding.cardViewGroupLayout.tvTitle.text = getString(R.string.text_our_Relationship)
                    binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.text_our_Relationship_explain)
                }

                9 -> {
                    binding.cardViewGroupLayout.tvIntrinsicChart.text =
                        topData?.chartUserInfoDTO?.svgName.toString()
                    binding.cardViewGroupLayout.tvTitle.text = getString(R.string.text_how_they_feel)
                    binding.cardViewGroupLayout.tvTitleDes.text = getString(R.string.text_how_they_feel_explain)
                }
            }
        }

        // Each load adds a new idle handler that resets shouldRefresh.
        registerIdleHandler()
    }

    override fun createAdapter(): ChatAdapter? {
        // timeLogType is null when the fragment has no arguments; getInt gives 0 when the key is
        // absent.
        return ChatAdapter(arguments?.getInt("timeLogType"))
    }

    override fun createPresenter(): TarotHistoryPresenter? {
        return TarotHistoryPresenter(
            this,
            arguments?.getString("sessionId"),
            arguments?.getInt("timeLogType"),
            arguments?.getString("combine_chart_id")
        )
    }

    /**
     * The handler runs once when the main queue next goes idle, because resetRefresh returns false
     * and that removes it.
     */
    fun registerIdleHandler() {
        Looper.myQueue().addIdleHandler {
            resetRefresh()
        }
    }

    private fun resetRefresh(): Boolean {
        shouldRefresh = true
        return false
    }

    /**
     * The last item gets a 104dp gap and all others get 16dp; with 5 items, position 4 gets 104dp.
     * With an empty adapter the last index is -1, so no position matches.
     */
    private fun getItemOffset(position: Int): Int {
        val adapterSize = adapter?.data?.size ?: 0
        return if (position == adapterSize - 1) {
            DensityUtils.dpToPx(104f)
        } else {
            DensityUtils.dpToPx(16f)
        }
    }

    /**
     * Nothing happens without an activity. Measuring with UNSPECIFIED lets measuredHeight reflect
     * the full content before the capture thread reads it.
     */
    private fun onShareClicked(view: View?) {
        baseActivity?.let { activity ->
            recyclerView.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )

            thread(block = ShareCaptureAction(this, activity))
        }
    }

    /**
     * Runs on a worker thread and posts every dialog or toast back to the UI thread through
     * runOnUiThread.
     */
    private class ShareCaptureAction(
        private val fragment: TarotRecordFragment,
        private val activity: BaseActivity
    ) : () -> Unit {
        override fun invoke() {
            if (!fragment.shouldRefresh && fragment.topData == null) {
                activity.runOnUiThread { showErrorToast(activity) }
                return
            }
            activity.runOnUiThread { showLoading() }
            // If either measured size is zero, the failure path shows a toast and closes the
            // progress dialog that was already opened.
            if (fragment.recyclerView.measuredWidth > 0 && fragment.recyclerView.measuredHeight > 0) {
                // The long snapshot is the measured height minus 88dp.
                val bitmapLong = BitmapUtils.INSTANCE.captureViewWithHeight(
                    fragment.recyclerView,
                    fragment.recyclerView.measuredHeight - DensityUtils.dpToPx(88f)
                )
                BitmapUtils.INSTANCE.saveBitmap(activity, bitmapLong, "long.jpg")

                // Sum child heights up to the item that ends the short snapshot
                var totalHeight = 0
                // Child i is matched to adapter item i by index. Types 6, 8 and 9 stop at the last
                // item with status 3, and other types stop at the first item whose tarotAnswer is
                // true.
                val childCount = fragment.recyclerView.childCount
                for (i in 0 until childCount) {
                    totalHeight += fragment.recyclerView.getChildAt(i).height

                    when (fragment.arguments?.getInt("timeLogType")) {
                        6, 8, 9 -> {
                            // Check if the child is the last with data?.status == 3
                            if (i == (fragment.adapter as? ChatAdapter)?.data
                                    ?.indexOfLast { it.status == 3 }
                            ) {
                                val childOffset = DensityUtils.dpToPx(16f)
                                // Adds one 16dp decoration gap per counted child. For example,
                                // stopping at i=2 with heights 100, 120 and 80 gives 300 plus
                                // 3×16dp; if no item matches, all child heights are summed with no
                                // gaps.
                                totalHeight += (i + 1) * childOffset
                                break
                            }
                        }

                        else -> {
                            // Check if the child's "tarotAnswer" is true
                            if ((fragment.adapter as? ChatAdapter)?.data?.get(i)?.tarotAnswer == true) {
                                val childOffset = DensityUtils.dpToPx(16f)
                                totalHeight += (i + 1) * childOffset
                                break
                            }
                        }
                    }
                }
                val bitmapShort = BitmapUtils.INSTANCE.captureViewWithHeight(
                    fragment.recyclerView,
                    totalHeight
                )
                BitmapUtils.INSTANCE.saveBitmap(activity, bitmapShort, "short.jpg")
                activity.runOnUiThread { hideLoading() }

                // apply changes the shared topData in place by overwriting problemStr and
                // dialogueType from the arguments; if topData is null, null is passed.
                DialogueShareActivity.start(fragment.requireContext(), fragment.topData?.apply {
                    this.problemStr = fragment.arguments?.getString("title")
                    this.dialogueType = fragment.arguments?.getInt("timeLogType")
                })
            } else {
                activity.runOnUiThread { showFailureToast(activity) }
            }
        }

        private fun showErrorToast(activity: BaseActivity) {
            ToastUtils.show(activity.getString(R.string.alert_something_goes_wrong))
        }

        private fun showLoading() {
            DialogUtils.showProgressDialog()
        }

        private fun hideLoading() {
            DialogUtils.dismissProgressDialog()
        }

        /**
         * Also dismisses the progress dialog, since showLoading ran before the size check failed.
         */
        private fun showFailureToast(activity: BaseActivity) {
            ToastUtils.show(activity.getString(R.string.snapshot_failed))
            DialogUtils.dismissProgressDialog()
        }
    }


    /**
     * Given to TarotRecordActivity.setRecord; when invoked with a web-view callback, it sends the
     * SVG under the "receiveSVGData" key.
     */
    private class SvgDataCallback(private val svg: String) : (IWebviewCallback) -> Unit {
        override fun invoke(callback: IWebviewCallback) {
            sendSvgData(callback)
        }

        private fun sendSvgData(callback: IWebviewCallback) {
            callback.onResult("receiveSVGData", svg)
        }
    }
}
