/*
 * Shows a list of MergeCaldelioInfoBean items for the profiles taken from the fragment arguments
 * or later from updateProfiles, and can turn the adapter's top and middle layouts into one
 * shareable image. Adapter callbacks send view exposures to a tracker created on first use and
 * tied to the view lifecycle, and open a detail sheet on relationship clicks. Sharing runs on the
 * UI thread: it captures both layouts, trims each with cropBitmap, and draws them inside an
 * offscreen share layout. The bitmap is saved on a background thread, then control returns to the
 * UI thread to dismiss the progress dialog and open the share screen.
 */
package app.dalsavo

import divider.DividerDecorationBuilder
import analysis.AlleriaOverviewAdapter
import app.astrology.MergeCaldelioPresenter
import app.caldelio.AstroDetailSheet
import app.camera.ExposureTracker
import app.core.BitmapStore
import app.common.util.DensityUtils
import app.common.util.ToastUtils
import app.list.BaseListFragment
import app.ui.base.BaseActivity
import com.synonor.common.utils.DialogUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.analytics.AlleriaOverviewAnalytics
import com.evnozo.yuejian.caldelio.ShareCaldelioActivity
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
import res.ResourceUtils
import android.graphics.Bitmap
import android.os.Parcelable
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class AlleriaOverviewFragment : BaseListFragment<MergeCaldelioInfoBean, MergeCaldelioPresenter, AlleriaOverviewAdapter>() {
    /**
     * Created on the first exposure and released in onDestroyView, so each new view gets a tracker
     * bound to its own viewLifecycleOwner.
     */
    private var exposureTracker: ExposureTracker<AlleriaOverviewAnalytics.ExposureTarget, View>? = null
    /**
     * Held at fragment scope and passed to every tracker built in getExposureTracker, so its
     * contents outlive view recreation.
     */
    private val exposedTargets = mutableSetOf<String>()

    fun shareImage() {
        val activity = getBaseActivity() ?: return
        // The capture reads and measures views, so it is posted to the UI thread even when
        // shareImage is called from another thread.
        activity.runOnUiThread {
            captureAlleriaImage(activity)
        }
    }

    fun updateProfiles(profiles: List<*>?) {
        // Elements that are not ItemProfileInParameterBean are dropped and a null list leaves
        // selectedProfiles null; the list then reloads from its first page.
        presenter.selectedProfiles = profiles?.filterIsInstance<ItemProfileInParameterBean>()
        loadFirstPage()
    }

    override fun onDestroyView() {
        // The tracker is cleared and nulled before the view goes away so the next view's first
        // exposure builds a fresh one.
        exposureTracker?.clear()
        exposureTracker = null
        super.onDestroyView()
    }

    override fun createAdapter(): AlleriaOverviewAdapter {
        return AlleriaOverviewAdapter().apply {
            // Exposure events without a view are ignored.
            exposureListener = { target, view ->
                if (view != null) recordExposure(target, view)
            }
            // A null type passes a null list to the sheet; otherwise the items are copied into an
            // ArrayList of Parcelable.
            relationshipClickListener = { type, value ->
                AstroDetailSheet.show(childFragmentManager, type?.let { ArrayList<Parcelable>(it) }, value)
            }
        }
    }

    override fun createPresenter(): MergeCaldelioPresenter {
        return MergeCaldelioPresenter(this).apply {
            // Only the initial selection comes from the "profile_list" argument; updateProfiles
            // replaces it later.
            selectedProfiles = arguments?.getParcelableArrayList<ItemProfileInParameterBean>("profile_list")
        }
    }

    private fun getExposureTracker(): ExposureTracker<AlleriaOverviewAnalytics.ExposureTarget, View> {
        var tracker = exposureTracker
        // Lazy creation needs viewLifecycleOwner, so this may only run while the fragment has a
        // view.
        if (tracker == null) {
            tracker = ExposureTracker.create(
                viewLifecycleOwner,
                ExposureTargetIdSelector,
                ExposureReporter,
                exposedTargets
            )
            exposureTracker = tracker
        }
        return tracker
    }

    private fun recordExposure(target: AlleriaOverviewAnalytics.ExposureTarget, view: View) {
        getExposureTracker().bindViewKey(target, view)
    }

    /**
     * Targets are keyed by their elementId.
     */
    object ExposureTargetIdSelector : (AlleriaOverviewAnalytics.ExposureTarget) -> String {
        override fun invoke(target: AlleriaOverviewAnalytics.ExposureTarget): String {
            return target.elementId
        }
    }

    /**
     * Hands each exposure the tracker reports to the analytics object.
     */
    object ExposureReporter : (AlleriaOverviewAnalytics.ExposureTarget) -> Unit {
        override fun invoke(target: AlleriaOverviewAnalytics.ExposureTarget) {
            AlleriaOverviewAnalytics.trackExposure(target)
        }
    }

    private fun captureAlleriaImage(activity: BaseActivity) {
        DialogUtils.showProgressDialog()
        val topView = (adapter as? AlleriaOverviewAdapter)?.topLayout
        val middleView = (adapter as? AlleriaOverviewAdapter)?.middleLayout
        // A missing or zero-sized layout has not been laid out yet, so the capture stops with a
        // toast and the progress dialog is closed.
        if (topView == null || middleView == null || topView.width == 0 || topView.height == 0 || middleView.width == 0 || middleView.height == 0) {
            ToastUtils.show("截图还未生成")
            DialogUtils.dismissProgressDialog()
            return
        }

        val topBitmap = BitmapStore.captureView(topView)
        // lowerOffset is the title height and upperOffset is 16dp. For example, a 900px capture
        // with a 60px title and 48px padding keeps rows 0–791 plus the last 48 rows, giving an
        // 840px bitmap.
        val borderHeight = topView.findViewById<AppCompatTextView>(R.id.tv_title)!!.height
        val borderPadding = DensityUtils.dp2px(16f)
        val croppedTopBitmap = cropBitmap(topBitmap, borderHeight, borderPadding)

        val middleBitmap = BitmapStore.captureView(middleView)
        val middleBorderHeight = middleView.findViewById<AppCompatTextView>(R.id.tv_title)!!.height
        val croppedMiddleBitmap = cropBitmap(middleBitmap, middleBorderHeight, borderPadding)

        val shareView = LayoutInflater.from(activity).inflate(R.layout.share_alleria_overview, null)
        shareView.findViewById<AppCompatImageView>(R.id.iv_top_bitmap)!!.setImageBitmap(croppedTopBitmap)
        shareView.findViewById<AppCompatImageView>(R.id.iv_middle_bitmap)!!.setImageBitmap(croppedMiddleBitmap)

        // The width is fixed to the cropped top image and the height is left unbounded, so the
        // share layout decides its own height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(croppedTopBitmap.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        shareView.measure(widthSpec, heightSpec)
        // Layout must run before draw, or the children have no positions.
        shareView.layout(0, 0, shareView.measuredWidth, shareView.measuredHeight)
        if (shareView.measuredWidth <= 0 || shareView.measuredHeight <= 0) {
            ToastUtils.show("截图生成失败")
            DialogUtils.dismissProgressDialog()
            return
        }

        val shareBitmap = Bitmap.createBitmap(shareView.measuredWidth, shareView.measuredHeight, Bitmap.Config.ARGB_8888)
        shareView.draw(Canvas(shareBitmap))
        // The file write runs off the UI thread; saveShareBitmap switches back when it is done.
        Thread {
            saveShareBitmap(activity, shareBitmap)
        }.start()
    }

    // Cuts out the lowerOffset rows that sit directly above the last upperOffset rows.
    fun cropBitmap(sourceBitmap: Bitmap, lowerOffset: Int, upperOffset: Int): Bitmap {
        val sourceHeight = sourceBitmap.height
        val sourceWidth = sourceBitmap.width
        // newHeight is the number of leading rows kept; the result is newHeight + upperOffset
        // tall.
        val newHeight = sourceHeight - lowerOffset - upperOffset
        // When the two offsets cover the whole height, the source object itself is returned
        // without any cropping.
        if (newHeight <= 0) {
            return sourceBitmap
        }
        val resultBitmap = Bitmap.createBitmap(sourceWidth, newHeight + upperOffset, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        canvas.drawBitmap(
            sourceBitmap,
            Rect(0, 0, sourceWidth, newHeight),
            Rect(0, 0, sourceWidth, newHeight),
            paint
        )
        // The last upperOffset source rows are placed directly below the kept top section.
        val bottomSrcRect = Rect(0, sourceHeight - upperOffset, sourceWidth, sourceHeight)
        val bottomDestRect = Rect(0, newHeight, sourceWidth, newHeight + upperOffset)
        canvas.drawBitmap(sourceBitmap, bottomSrcRect, bottomDestRect, paint)
        return resultBitmap
    }

    private fun saveShareBitmap(activity: BaseActivity, shareViewBitmap: Bitmap) {
        // The share screen is opened only after this save call returns.
        BitmapStore.saveBitmap(
            activity.applicationContext,
            shareViewBitmap,
            "caldelio_report_top.jpg"
        )
        activity.runOnUiThread {
            openShareActivity(activity)
        }
    }

    private fun openShareActivity(activity: BaseActivity) {
        DialogUtils.dismissProgressDialog()
        // The progress dialog is always dismissed, but the share screen starts only if the
        // fragment is still added.
        if (!isAdded) return
        ShareCaldelioActivity.start(activity)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext()).color(ResourceUtils.getColor(requireContext(), R.color.black)).size(R.dimen.dimen_0_8).inset().build()
    }
}
