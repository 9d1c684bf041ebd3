/*
 * Bottom sheet that loads one scene's detail for the scenarioId argument and shows a loading
 * animation until the request ends. It then fills a single-item list and the title, and records
 * the first recommended tool's type and code. The ask button and clicks on recommended questions
 * both pass the login gate and call ask, which uses the recorded sceneType to pick which
 * ConsultActivity starter to launch. Scrolling the list fades the header in over `distance`
 * pixels. showDialog removes any earlier instance found by tag in the same transaction that shows
 * the new one.
 */
package dialogs

import app.tarot.adapter.SceneDetailAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiError
import app.ui.activity.ProgressActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecommendProblemBean
import com.evnozo.yuejian.bean.SceneDetailBean
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.utils.requireLoginForFragment
import log.Logger
import app.tarot.spread.ConsultTool
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import app.common.util.DensityUtils
import app.common.util.OutlineHelper
import app.common.util.ScreenUtils

class SceneDetailDialog : BottomSheetDialogFragment() {

    /**
     * The adapter is built on its first read in onCreateView. On a click on a recommended question,
     * the login gate runs before the item's query is cast to ItemRecommendProblemBean and passed to ask.
     */
    private val adapterLazy = kotlin.lazy {
        SceneDetailAdapter().apply {
            clickListener = { adapter, _, position ->
                requireLoginForFragment {
                    ask((adapter.data[position] as ItemRecommendProblemBean).query)
                }
            }
        }
    }
    private val adapter: SceneDetailAdapter
        get() = adapterLazy.value

    /**
     * Running sum of vertical scroll deltas, floored at 0, used only to compute the header alpha.
     */
    var scrollOffset = 0f
    /**
     * Integer arithmetic scales 211 units of a 375-wide design to the screen. For example, a
     * 1080px screen gives 227880 / 375 = 607 px, which is the offset at which the header becomes
     * fully opaque.
     */
    val distance = ScreenUtils.screenWidth() * 211 / 375

    /**
     * Both fields are set from the first recommended tool on a successful load. While they are
     * null, ask falls to the else branch and ConsultTool.fromCode(null) decides the tool.
     */
    private var sceneType: String? = null
    private var toolCode: String? = null

    /**
     * A null question comes from the ask button; a non-null one comes from a recommended question.
     * TAROT uses "0" when toolCode is null or blank. Any other type is mapped by fromCode, and
     * ConsultTool.TAROT is used when that mapping returns null.
     */
    fun ask(question: String? = null) {
        when (sceneType) {
            "TAROT_PICTURE" -> ConsultActivity.startTarotPicture(requireActivity(), question)
            "TAROT" -> ConsultActivity.startTarot(
                requireActivity(),
                toolCode?.takeIf { it.isNotBlank() } ?: "0",
                question
            )

            else -> {
                val tool = ConsultTool.fromCode(sceneType)
                ConsultActivity.startConsult(requireActivity(), tool ?: ConsultTool.TAROT, question)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.dialog_scene_detail, container)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val header = contentView.findViewById<ConstraintLayout>(R.id.header)!!
        val ask = contentView.findViewById<AppCompatTextView>(R.id.tv_ask)!!
        val loadingLayout = contentView.findViewById<View>(R.id.loading_layout)!!
        val lottieView = contentView.findViewById<LottieAnimationView>(R.id.lottie_view)!!
        // Captured by applyLoadingState, so the ask button stays disabled until a successful
        // response carried a non-null bean.
        var hasScene = false
        contentView.findViewById<AppCompatTextView>(R.id.tv_title)!!.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.color_sub_title),
            ContextCompat.getColor(requireContext(), R.color.color_primary),
            90f
        )
        ask.applyLinearGradient(
            ContextCompat.getColor(requireContext(), R.color.color_sub_title),
            ContextCompat.getColor(requireContext(), R.color.color_bg),
            90f
        )
        lottieView.setAnimation("loading.json");

        fun applyLoadingState(isLoading: Boolean) {
            recyclerView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
            // The button is enabled only when a scene loaded and loading has finished. The 0.55
            // alpha is the only visual sign that it is disabled.
            ask.isEnabled = hasScene && !isLoading
            ask.alpha = if (ask.isEnabled) 1f else 0.55f
            if (isLoading) {
                lottieView.playAnimation()
            } else {
                lottieView.cancelAnimation()
            }
        }

        // The list is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // the animation plays.
        applyLoadingState(true)
        ask.setOnClickListener {
            requireLoginForFragment {
                this@SceneDetailDialog.ask()
            }
        }


        with(OutlineHelper) { recyclerView.clipToRoundRect(DensityUtils.dpToPx(24f).toFloat()) }
        recyclerView.adapter = adapter
        // Fade the header in as the list is scrolled.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling back. The clamp keeps overshoot from driving the
                // offset below 0.
                scrollOffset += dy
                scrollOffset = scrollOffset.coerceAtLeast(0f)
                // For example, with distance 607 and an offset of 303.5, alpha is 0.5. Offsets
                // past 607 stay at 1.
                val currentAlpha = scrollOffset / distance
                header.alpha = currentAlpha.coerceIn(0f, 1f)
            }
        })
        // The request is bound to the host activity's lifecycle only when that activity is a
        // ProgressActivity; otherwise null is passed to bindLifecycle.
        NetworkServiceInitializer.getNewService()
            .getSceneDetail(arguments?.getString("scenarioId"))
            .compose(CallAdapterHelper.bindLifecycle(activity as? ProgressActivity))
            .subscribe(object : ApiCallback<SceneDetailBean>() {
                override fun onError(error: ApiError?) {
                    Logger.logError(error?.message)
                    // On error hasScene stays false, so the list is shown empty and the ask button
                    // stays disabled.
                    applyLoadingState(false)
                }

                override fun onSuccess(bean: SceneDetailBean?) {
                    hasScene = bean != null
                    bean?.let {
                        if (!it.recommendTools.isNullOrEmpty()) {
                            // Only the first recommended tool is used. TAROT gets a card-drawing
                            // label, and every other type, known or not, gets the same asking
                            // label.
                            sceneType = it.recommendTools!![0].type
                            toolCode = it.recommendTools!![0].code
                            ask.text = when (sceneType) {
                                "TAROT" -> "开始抽牌"
                                "TAROT_PICTURE" -> "开始提问"
                                "ASTROLOGY" -> "开始提问"
                                "ALLERIA_CHART" -> "开始提问"
                                else -> "开始提问"
                            }
                        }

                        contentView.findViewById<AppCompatTextView>(R.id.tv_title)!!.text = it.title
                        // The whole bean becomes the adapter's only item; the adapter is expected
                        // to expand it into rows.
                        adapter.setNewData(mutableListOf(it))
                    }
                    applyLoadingState(false)
                }
            })
        return contentView
    }

    override fun onStart() {
        super.onStart()
        // Stretches the sheet to full height with a transparent background, so the layout's own
        // rounded background shows.
        val dialogWindow = dialog ?: return
        val bottomSheet = dialogWindow.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(bottomSheet).apply {
            // 3 is BottomSheetBehavior.STATE_EXPANDED. Together with setSkipCollapsed, dragging
            // down from expanded hides the sheet rather than stopping at a peek height.
            setState(3)
            setSkipCollapsed(true)
            setHideable(true)
        }
        dialog?.window?.setDimAmount(0.8f)
    }

    companion object {
        fun newInstance(scenarioId: String): SceneDetailDialog {
            return SceneDetailDialog().apply {
                arguments = bundleOf("scenarioId" to scenarioId)
            }
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            scenarioId: String,
        ): SceneDetailDialog {
            // The old instance is removed and the new one added in one transaction. Because it is
            // on the back stack, a back press pops the whole transaction.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = fragmentManager.findFragmentByTag("SceneDetailDialog")
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.addToBackStack(null)
            // 创建并显示对话框
            val dialog = newInstance(scenarioId)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(fragmentTransaction, "SceneDetailDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }
    }
}
