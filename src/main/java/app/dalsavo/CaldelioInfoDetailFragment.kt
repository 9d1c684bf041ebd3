package app.dalsavo

import analytics.NatalOverviewAnalytics
import analytics.NatalOverviewAnalytics.ExposureTarget
import analytics.NatalOverviewPicker
import analytics.VisibleModuleCandidate
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import analysis.CaldelioDetailAdapter
import app.analysis.text.PersonaTitleParser
import app.astrology.CaldelioPresenter
import app.camera.ExposureTracker
import app.core.BitmapStore
import app.core.FemaleSignIcon
import app.core.HideOnScrollListener
import app.core.MaleSignIcon
import app.bootstrap.PolicyUrls
import app.list.BaseListFragment
import app.ui.base.BaseActivity
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.bean.CaldelioDetailBean
import com.evnozo.yuejian.bean.CaldelioOverviewBean
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.databinding.FragmentCaldelioInfoDetailBinding
import com.evnozo.yuejian.relationship.activity.ShareImagePreviewActivity
import java.util.WeakHashMap
import divider.DividerDecorationBuilder
import api.ApiError

/** 星盘信息详情页面 */
class CaldelioInfoDetailFragment : BaseListFragment<CaldelioDetailBean, CaldelioPresenter, CaldelioDetailAdapter>() {

    companion object {
        private const val SHARE_CARD_IMAGE_NAME = "zodiac_personality_share_card.png"
    }

    // WebView Fragment
    private val webViewFragment: Fragment? = SzxdServiceLoader.load(IWebViewService::class.java)?.getPolicyDialog(PolicyUrls.getFullPolicyUrl(), false)

    private var referrerReported = false
    var profile: ProfileBean? = null
        private set
    private var impressionTracker: ExposureTracker? = null

    private val binding by FragmentBindingDelegate(FragmentCaldelioInfoDetailBinding::class.java)
    override fun onCreateLayout(savedInstanceState: Bundle?) = R.layout.fragment_caldelio_info_detail

    override fun initView(view: View?) {
        super.initView(view)
        // A reloadProfile call made before the presenter and adapter existed only set needsReload,
        // so the pending reload is sent from here.
        refreshIfReady()

        val viewBinding = binding
        recyclerView.addOnScrollListener(HideOnScrollListener(FabScrollListener(viewBinding)))
        viewBinding.fab.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
    }

    override fun getDefaultPageType(): DefaultPageUtils.TYPE {
        return DefaultPageUtils.TYPE.LOST_CONTENT
    }

    override fun defDivider(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.transparent))
            .sizeResId(R.dimen.dp20)
            .showLastDivider()
            .build()
    }

    // 静默刷新期间跳过
    override fun onResume2() {
        // loading3 is true only during a silent reload, so the base resume refresh is skipped
        // until onDataLoaded clears it.
        if (loading3) {
            return
        }
        super.onResume2()
    }

    override fun createAdapter() = CaldelioDetailAdapter().apply {
        setShareClickAction { onNatalOverviewVisible(isShare = true) }
        // A null target means the view should stop being tracked.
        setExposureListener { target, view -> if (target == null) releaseTrackedView(view) else bindTrackedView(target, view) }
    }

    fun clearProfile() {
        profile = null
        // Once profile is cleared, sharing shows the "loading" toast until the next successful
        // load.
        adapter?.setNewData(ArrayList())
    }

    override fun createPresenter(): CaldelioPresenter {
        val presenter = CaldelioPresenter(this)
        // Values passed to reloadProfile win over the fragment arguments.
        presenter.profileType = profileType ?: arguments?.getString("profile_type")
        presenter.profileId = profileId ?: arguments?.getString("profile_id")
        return presenter
    }

    override fun onDataLoaded(list: MutableList<CaldelioDetailBean>?, needRefresh: Boolean, error: ApiError?) {
        // This is cleared before super and on errors too, so a failed silent reload does not block
        // later resume refreshes.
        loading3 = false
        super.onDataLoaded(list, needRefresh, error)
        if (error == null) {
            // profile is replaced only on success, so after an error the previous profile stays in
            // place.
            this.profile = presenter?.condition?.any as? ProfileBean
            (activity as? CaldelioInfoDetailActivity)?.onProfileLoaded(profile)
        }
    }

    /**
     * 切换档案后重拉；置位 needsReload，等 presenter / adapter 就绪后再统一刷新
     */
    private var needsReload = false
    private var profileType: String? = null
    private var profileId: String? = null
    private var loading3 = false
    private var autoLoad = true

    /**
     * 切换档案并立即发新请求
     */
    fun reloadProfile(type: String?, id: String?) = updateProfileAndLoad(type, id, autoLoad = true)

    /**
     * 切换档案，静默刷新
     */
    fun reloadProfileSilently(type: String?, id: String?) = updateProfileAndLoad(type, id, autoLoad = false)

    private fun updateProfileAndLoad(type: String?, id: String?, autoLoad: Boolean) {
        profileType = type
        profileId = id
        this.autoLoad = autoLoad
        needsReload = true
        refreshIfReady()
    }

    /**
     * 条件不满足直接 return，不发请求
     */
    private fun refreshIfReady() {
        val caldelioPresenter = presenter
        // When a guard fails, needsReload stays true, so a later call (such as from initView)
        // still sends the request.
        if (caldelioPresenter == null || adapter == null || !needsReload) {
            return
        }
        caldelioPresenter.profileId = profileId
        caldelioPresenter.profileType = profileType
        // This is cleared before loading, so each profile switch sends one request, and a new
        // switch sets the flag again.
        needsReload = false
        if (autoLoad) {
            loadFirstPage()
        } else {
            loading3 = true
            reloadFirstPage()
        }
    }

    override fun onReload() {
        loadFirstPage()
    }

    // 根据列表中各模块的可见面积选出模块 key，列表不可见时返回 "unknown"
    fun buildExposureKey(): String {
        // This returns "unknown" when the list is missing or has no visible area on screen.
        val listView: View = recyclerView ?: return "unknown"
        val listRect = Rect()
        if (!listView.getGlobalVisibleRect(listRect)) {
            return "unknown"
        }
        // The entries are copied to a list before mapping, so the WeakHashMap is not walked
        // directly while candidates are built.
        val candidates = viewKeys.entries.toList().mapNotNull { entry ->
            val moduleView = entry.key
            val moduleKey = entry.value
            if (moduleView.isShown && moduleView.isAttachedToWindow) {
                val moduleRect = Rect()
                // intersect clips the module to the list's visible rect and returns false when
                // they do not overlap, so only on-list area counts.
                if (moduleView.getGlobalVisibleRect(moduleRect) && moduleRect.intersect(listRect)) {
                    // The area is computed in Long to avoid Int overflow. For example, a 1080×600
                    // px visible part gives 648000.
                    VisibleModuleCandidate(moduleKey, moduleRect.width().toLong() * moduleRect.height())
                } else {
                    null
                }
            } else {
                null
            }
        }
        return NatalOverviewPicker.pick(candidates)
    }

    override fun onDestroyView() {
        // The tracker is tied to viewLifecycleOwner, so it is dropped with the view, and a new one
        // is created lazily for the next view.
        impressionTracker?.clear()
        impressionTracker = null
        viewKeys.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The referrer is reported once per fragment instance, not on every resume.
        if (!referrerReported) {
            referrerReported = true
            NatalOverviewAnalytics.trackReferrer(arguments?.getString("referrer_page"))
        }
    }

    fun onNatalOverviewVisible(isShare: Boolean) {
        // trigger is non-null only for share clicks and is passed on as chartId.
        val trigger = if (isShare) "natal_overview_page" else null
        if (trigger != null) {
            NatalOverviewAnalytics.trackShareClick()
        }
        shareZodiacPersonality(trigger)
    }

    private fun shareZodiacPersonality(chartId: String?) {
        val activity = getBaseActivity() ?: return
        // Rendering inflates and draws views, so it runs on the UI thread.
        activity.runOnUiThread { shareZodiacCard(activity, chartId) }
    }

    private fun shareZodiacCard(activity: BaseActivity, chartId: String?) {
        if (profile == null) {
            ToastUtils.show("档案加载中，请稍后")
            return
        }
        val items = adapter?.data
        val overview = items?.firstOrNull()?.caldelioOverview
        val shareCard = overview?.zodiacPersonalityV2?.shareCard
        if (overview == null || shareCard == null) {
            ToastUtils.show("星座性格加载失败，请稍后再试")
            return
        }
        DialogUtils.showProgressDialog()
        // On failure the progress dialog is dismissed here; on success openSharePreview dismisses
        // it.
        val shareBitmap = renderShareCardBitmap(activity, overview)
        if (shareBitmap == null) {
            ToastUtils.show("截图生成失败")
            DialogUtils.dismissProgressDialog()
            return
        }
        shareCardImage(shareBitmap, SHARE_CARD_IMAGE_NAME, chartId)
    }

    private fun renderShareCardBitmap(context: Context, overview: CaldelioOverviewBean): Bitmap? {
        val personalityV2 = overview.zodiacPersonalityV2 ?: return null
        val card = personalityV2.shareCard ?: return null
        val view = LayoutInflater.from(context).inflate(R.layout.widget_zodiac_share_card, null)
        val rawTitle = personalityV2.persona?.name ?: card.personaName
        val titleParts = PersonaTitleParser.parse(rawTitle)
        val titleView = view.findViewById<AppCompatTextView>(R.id.tvPersonaTitle)
        titleView.setTextOrHide(titleParts.title)
        view.findViewById<View>(R.id.ivRareCornerTag).visibility = if (titleParts.showRareTag) View.VISIBLE else View.GONE
        view.findViewById<AppCompatTextView>(R.id.tvPersonaNickname).setTextOrHide(overview.profile?.nickname)
        view.findViewById<AppCompatTextView>(R.id.tvPersonaSubtitle).setTextOrHide(card.astroLine)
        view.findViewById<AppCompatTextView>(R.id.tvPersonaInsight).setTextOrHide(card.hintText)
        // Blank names are dropped, so the label hides when only blank entries exist.
        val partners = card.sameFrequencyPartners.orEmpty().filter { it.isNotBlank() }
        view.findViewById<AppCompatTextView>(R.id.tvAttractedSignsLabel).visibility = if (partners.isEmpty()) View.GONE else View.VISIBLE
        view.findViewById<AppCompatTextView>(R.id.tvAttractedSigns).setTextOrHide(partners.joinToString("/"))
        val keywordViews = listOf(
            view.findViewById<AppCompatTextView>(R.id.tvPersonaKeyword1),
            view.findViewById<AppCompatTextView>(R.id.tvPersonaKeyword2),
            view.findViewById<AppCompatTextView>(R.id.tvPersonaKeyword3),
            view.findViewById<AppCompatTextView>(R.id.tvPersonaKeyword4)
        )
        // Only the first four non-blank keywords are shown, and unused slots are hidden.
        val keywords = personalityV2.persona?.keywords.orEmpty().filter { it.isNotBlank() }
        keywordViews.forEachIndexed { index, textView ->
            textView.setTextOrHide(keywords.getOrNull(index))
        }
        val symbolView = view.findViewById<AppCompatImageView>(R.id.ivPersonaSymbol)
        val signIconRes = getSignIconRes(overview.profile?.gender, personalityV2.persona?.outer?.signCode)
        symbolView.visibility = if (signIconRes != 0) View.VISIBLE else View.GONE
        if (signIconRes != 0) {
            symbolView.setImageResource(signIconRes)
        } else {
            symbolView.setImageDrawable(null)
        }
        // The width is the screen width minus 48dp, capped at 335dp. For example, at density 3 on
        // a 1080 px screen: 1080−144=936, which is under 1005, so 936.
        val shareCardWidth = (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(48f)).coerceAtMost(DensityUtils.dp2px(335f))
        // The height is UNSPECIFIED so the card grows to fit its content. An explicit measure and
        // layout are needed because this view is never attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(shareCardWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Bitmap.createBitmap throws for zero width or height, so this returns null instead.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return null
        }

        // 标题文字渐变
        titleView.applyLinearGradient(ContextCompat.getColor(context, R.color.share_card_gold_start), ContextCompat.getColor(context, R.color.share_card_gold_end))
        // 构造临时 Bitmap
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 将控件内容绘制到 Bitmap 上
        view.draw(canvas)
        return bitmap
    }

    private fun AppCompatTextView.setTextOrHide(value: String?) {
        text = value.orEmpty()
        // Blank-only text also hides the view.
        visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    // 按性别取星座图标，取不到时返回 0
    @DrawableRes
    private fun getSignIconRes(gender: Int?, signCode: String?): Int {
        if (signCode.isNullOrBlank()) return 0
        // Gender 2 uses the female icons and 1 the male icons. Any other gender, or an unknown
        // code, gives 0 and the symbol is hidden.
        return when (gender) {
            2 -> FemaleSignIcon.fromCode(signCode)?.iconRes ?: 0
            1 -> MaleSignIcon.fromCode(signCode)?.iconRes ?: 0
            else -> 0
        }
    }

    private fun shareCardImage(bitmap: Bitmap, fileName: String, chartId: String?) {
        val activity = getBaseActivity() ?: return
        // The bitmap is saved off the main thread, and the preview opens only after the file is
        // written.
        Thread {
            BitmapStore.saveBitmap(activity.applicationContext, bitmap, fileName)
            activity.runOnUiThread { openSharePreview(activity, fileName, chartId) }
        }.start()
    }

    private fun openSharePreview(activity: BaseActivity, fileName: String, chartId: String?) {
        // The dialog is always dismissed, but the preview starts only if the fragment is still
        // added.
        DialogUtils.dismissProgressDialog()
        if (isAdded) {
            ShareImagePreviewActivity.start(activity, fileName, chartId)
        }
    }

    private val trackedTargets = linkedSetOf<ExposureTarget>()

    private val viewKeys = WeakHashMap<View, String>()

    private fun bindTrackedView(target: ExposureTarget, view: View) {
        // A target without viewKey is still tracked but never becomes an exposure-key candidate.
        target.viewKey?.let { viewKeys[view] = it }
        getImpressionTracker().bindViewKey(target, view)
    }

    private fun releaseTrackedView(view: View) {
        viewKeys.remove(view)
        impressionTracker?.unbindView(view)
    }

    private fun getImpressionTracker(): ExposureTracker {
        var tracker = impressionTracker
        // This must run after the view is created, because viewLifecycleOwner throws before that.
        if (tracker == null) {
            tracker = ExposureTracker.create(
                viewLifecycleOwner,
                { target: ExposureTarget -> target.targetKey },
                { target: ExposureTarget -> NatalOverviewAnalytics.removeTarget(target) },
                trackedTargets
            )
            impressionTracker = tracker
        }
        return tracker
    }

    // 浮动 FAB 滚动隐藏动效
    class FabScrollListener(private val binding: FragmentCaldelioInfoDetailBinding) : HideOnScrollListener.VisibilityListener {

        companion object {
            private fun hideFab(binding: FragmentCaldelioInfoDetailBinding) {
                // The FAB slides down by its height plus its bottom margin, so it fully leaves the
                // screen edge. For example, 168 px + 48 px = 216 px.
                val yTranslation = (binding.fab.height + (binding.fab.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                binding.fab.animate().translationY(yTranslation).setInterpolator(AccelerateInterpolator(3f)).start()
            }

            private fun showFab(binding: FragmentCaldelioInfoDetailBinding) {
                binding.fab.animate().translationY(0f).setInterpolator(DecelerateInterpolator(3f)).start()
            }
        }

        override fun onShow() {
            // The animation is posted so it runs after pending layout, when the FAB's height is
            // known.
            binding.fab.post { showFab(binding) }
        }

        override fun onHide() {
            binding.fab.post { hideFab(binding) }
        }
    }
}
