package relationship.alleria

import relationship.alleria.result.RelationshipAlleriaResultAdapter
import relationship.alleria.result.ExposureParam
import analytics.PredestinationTracker
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import api.ApiCallback
import api.ApiError
import app.list.BaseListFragment
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.databinding.ShareRelationshipAlleriaResultLayoutBinding
import com.evnozo.yuejian.relationship.activity.ShareImagePreviewActivity
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaDetailPageDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaProfileDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaSwitchRequest
import app.core.BitmapStore
import app.core.ProfileType
import divider.DividerDecorationBuilder
import dialog.RelationshipChangeDialog
import event.RelationshipChangedEvent
import app.camera.ExposureTracker
import log.Logger
import app.auth.NetworkServiceInitializer
import app.alleria.AlleriaDetailPresenter
import res.ResourceUtils
import rx.CallAdapterHelper
import app.common.util.DensityUtils
import app.common.util.ToastUtils

/**
 * Shows the relationship result list and keeps the record that the last successful load returned.
 * That record is used to switch the relationship type through the service and to draw an
 * off-screen share card, which is saved as an image and opened in a preview screen.
 */
class RelationshipAlleriaFragment : BaseListFragment<RelationshipAlleriaResultItem, AlleriaDetailPresenter, RelationshipAlleriaResultAdapter>() {
    /**
     * Created lazily by getShareController and cached here. resetState clears it and drops it, so
     * the next exposure builds a fresh tracker bound to the current view lifecycle.
     */
    private var shareController: ExposureTracker<ExposureParam, View>? = null
    /**
     * Passed to the tracker as its reported keys. Clearing it in resetState lets cards be reported
     * as viewed again after the view is rebuilt or new arguments arrive.
     */
    private val pendingTargets = mutableSetOf<String>()

    /**
     * Called with null when new arguments are accepted, and with the current record (possibly
     * null) after every successful load.
     */
    var recordListener: ((RelationshipAlleriaRecordDTO?) -> Unit)? = null
    /**
     * Null until a successful load finds a record in the presenter's condition. It is reset to
     * null when initFromArguments accepts new arguments.
     */
    var predestination: RelationshipAlleriaRecordDTO? = null
        private set

    /**
     * Reads the same three argument keys that initFromArguments reads again later. reportId starts
     * as the default relationship name until a loaded record or a switch replaces it.
     */
    override fun createPresenter(): AlleriaDetailPresenter = AlleriaDetailPresenter(this).apply {
        selfProfile = arguments?.getString("extra_profile_id")
        partnerProfile = arguments?.getString("extra_profile_type")
        alleriaId = arguments?.getString("extra_predestination_id")
        reportId = "亲密关系"
    }

    override fun createAdapter(): RelationshipAlleriaResultAdapter =
        RelationshipAlleriaResultAdapter().apply {
            // The adapter's switch action opens the relationship picker, and its exposure callback
            // routes card views into the share controller.
            switchListener = ::showRelationshipDialog
            exposureTracker = ::dispatchCardAction
            unlockListener = PredestinationTracker::trackReportCardClick
            suggestionListener = PredestinationTracker::trackRelationshipAdviceClick
        }

    /**
     * Because it binds to viewLifecycleOwner, this may only be called while the fragment's view
     * exists. Exposures are keyed by the card title.
     */
    private fun getShareController(): ExposureTracker<ExposureParam, View> =
        shareController ?: ExposureTracker.create<ExposureParam>(
            lifecycleOwner = viewLifecycleOwner,
            targetKey = { it.title },
            onExposed = {
                when (it.kind) {
                    ExposureParam.Kind.RADAR_CHART -> PredestinationTracker.trackRadarChartView()
                    ExposureParam.Kind.CHALLENGE_CARD -> PredestinationTracker.trackChallengeCardView()
                    ExposureParam.Kind.REPORT_CARD -> PredestinationTracker.trackReportCardView(it.productId)
                    ExposureParam.Kind.ADVICE_CARD -> PredestinationTracker.trackRelationshipAdviceView(it.productId)
                    else -> Unit
                }
            },
            reportedKeys = pendingTargets
        ).also { shareController = it }

    /**
     * Needs both a loaded record and a non-empty list; otherwise it shows the same not-ready
     * toast. The progress dialog is dismissed on every path once the bitmap callback runs.
     */
    fun shareResultImage() {
        val activity = activity ?: return
        val predestination = predestination ?: run {
            ToastUtils.show("截图还未生成")
            return
        }
        if (adapter.data.isEmpty()) {
            ToastUtils.show("截图还未生成")
            return
        }
        DialogUtils.showProgressDialog()
        // If the activity is gone, prepareShareCard returns without calling back, so the dialog is
        // left up.
        prepareShareCard(predestination) { bitmap ->
            if (bitmap == null) {
                DialogUtils.dismissProgressDialog()
                if (isAdded) ToastUtils.show("截图还未生成")
                return@prepareShareCard
            }
            // The bitmap is written on a plain background thread, and the dialog and navigation go
            // back to the UI thread. isAdded is checked so the preview does not open after the
            // fragment is detached.
            Thread {
                val imageName = "relationship_alleria_share_card.png"
                BitmapStore.saveBitmap(activity.applicationContext, bitmap, imageName)
                activity.runOnUiThread {
                    DialogUtils.dismissProgressDialog()
                    // The preview is given the same image name that was just used to save the
                    // bitmap.
                    if (isAdded) ShareImagePreviewActivity.launch(activity, imageName)
                }
            }.start()
        }
    }

    override fun onResume2() {
        // A load needs either an existing alleria id or both profile values. Otherwise the host
        // activity is finished before the base resume logic runs.
        if (presenter.alleriaId.isNullOrBlank() &&
            (presenter.selfProfile.isNullOrBlank() || presenter.partnerProfile.isNullOrBlank())
        ) {
            ToastUtils.show("缺少TA档案信息")
            activity?.finish()
            return
        }
        super.onResume2()
    }

    override fun createItemDecoration() = DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
        .color(ResourceUtils.getColor(requireContext(), R.color.white_8t))
        .size(R.dimen.dimen2)
        .inset()
        .build()

    override fun onDataLoaded(list: MutableList<Any?>?, isRefresh: Boolean, error: ApiError?) {
        super.onDataLoaded(list, isRefresh, error)
        // Failed loads leave the previous record and presenter ids as they were.
        if (error == null) loadPredestination()
    }

    override fun onDestroyView() {
        resetState()
        super.onDestroyView()
    }

    /**
     * Reuses this fragment for new arguments. Invalid arguments only show a toast and return,
     * which leaves the old list and record on screen. Valid ones clear the record, the presenter
     * data and the adapter before the first page loads again.
     */
    fun initFromArguments(arguments: Bundle?) {
        resetState()
        setArguments(arguments)
        presenter.selfProfile = arguments?.getString("extra_profile_id")
        presenter.partnerProfile = arguments?.getString("extra_profile_type")
        presenter.alleriaId = arguments?.getString("extra_predestination_id")
        if (
            presenter.alleriaId.isNullOrBlank() &&
            (presenter.selfProfile.isNullOrBlank() || presenter.partnerProfile.isNullOrBlank())
        ) {
            ToastUtils.show("缺少TA档案信息")
            return
        } else {
            predestination = null
            recordListener?.invoke(null)
            presenter.clearData()
            (adapter as RelationshipAlleriaResultAdapter).setList(arrayListOf())
        }
        loadFirstPage()
    }

    private fun resetState() {
        shareController?.clear()
        shareController = null
        pendingTargets.clear()
    }

    private fun loadPredestination() {
        // Takes the record only when the presenter's condition holds a detail-page DTO; any other
        // shape gives null.
        val bean = (presenter.condition?.any as? RelationshipAlleriaDetailPageDTO)?.predestination
        predestination = bean
        if (bean != null) {
            // Copies the server's id and relationship into the presenter, so later reloads and the
            // picker use the values that were actually loaded.
            presenter.alleriaId = bean.displayId
            presenter.reportId = bean.displayRelationship
        }
        recordListener?.invoke(predestination)
    }

    private fun showRelationshipDialog() {
        // The default relationship is tried last, after the loaded record and then the presenter's
        // reportId.
        val current = predestination?.displayRelationship ?: presenter.reportId ?: "亲密关系"
        RelationshipChangeDialog.show(childFragmentManager, current) { selected ->
            if (selected != current) applyRelationshipChange(selected)
        }
    }

    private fun applyRelationshipChange(relationship: String) {
        // The record's id wins. A blank one falls back to the presenter's id, and if both are
        // blank the switch is refused.
        val alleriaId = predestination?.displayId.orEmpty().ifBlank { presenter.alleriaId.orEmpty() }
        if (alleriaId.isBlank()) {
            ToastUtils.show("关系合盘还未生成完成")
            return
        }
        NetworkServiceInitializer.newService.updateRelationshipAlleria(
            alleriaId,
            RelationshipAlleriaSwitchRequest(relationship),
            null
        ).compose(CallAdapterHelper.bindLifecycle(this)).subscribe(object : ApiCallback<RelationshipAlleriaRecordDTO>() {
            override fun onSuccess(data: RelationshipAlleriaRecordDTO?) {
                // Keeps the id that was sent when the response has no id.
                presenter.alleriaId = data?.displayId.orEmpty().ifBlank { alleriaId }
                presenter.reportId = relationship
                // The change event is posted before this fragment reloads its own first page.
                EventDispatcher.getInstance().post(RelationshipChangedEvent)
                reloadFirstPage()
            }

            override fun onError(error: ApiError?) {
                Logger.log(error?.code)
                ToastUtils.show(error?.message ?: "关系切换失败")
            }
        })
    }

    /**
     * Keeps only profiles that have both an id and a type. For example, with three profiles where
     * one has no type, two items are returned; with one usable profile, the result is null.
     */
    fun buildProfileItems(): List<ItemProfileInParameterBean>? {
        val list = predestination?.profiles.orEmpty()
            .filter { !it.profileId.isNullOrBlank() && !it.profileType.isNullOrBlank() }
            .map { ItemProfileInParameterBean(it.profileId, it.profileType) }
        return list.takeIf { it.size >= 2 }?.toList()
    }

    private fun prepareShareCard(predestination: RelationshipAlleriaRecordDTO, onReady: (Bitmap?) -> Unit) {
        // Without an activity the callback gets null right away.
        val activity = getActivity() ?: return onReady(null)
        // Inflated with no parent, so the card is never attached to the screen and is only
        // measured and drawn by measureAndDraw.
        val binding = ShareRelationshipAlleriaResultLayoutBinding
            .inflate(LayoutInflater.from(activity))
        bindShareCard(binding, predestination) {
            onReady(measureAndDraw(binding))
        }
    }

    private fun bindShareCard(
        binding: ShareRelationshipAlleriaResultLayoutBinding,
        predestination: RelationshipAlleriaRecordDTO,
        onReady: () -> Unit
    ) {
        val profiles = predestination.profiles.orEmpty()
        // Self is the profile of User type, else the first one. Partner is the first non-User
        // profile other than self, else the second one.
        val self = profiles.firstOrNull { it.profileType == ProfileType.User.value } ?: profiles.firstOrNull()
        // Examples: with profiles [User A, User B], self is A and partner is B through the index
        // fallback. With a single non-User profile, partner is null and the card shows "TA".
        val partner = profiles.firstOrNull { it !== self && it.profileType != ProfileType.User.value } ?: profiles.getOrNull(1)
        binding.tvRelationshipName.text = predestination.displayRelationshipName
        binding.tvRelationshipDesc.apply {
            text = predestination.relationshipDescription.orEmpty()
            // Hidden when the description is null or blank.
            visibility = predestination.relationshipDescription?.takeIf { it.isNotBlank() }?.let { View.VISIBLE } ?: View.GONE
        }
        binding.radarView.setScores(predestination.scoreItems)
        // Self falls back to the logged-in user's name and then to "我"; partner falls back to
        // "TA".
        binding.tvNames.text = "${self.nicknameOr(LoginUtils.userName.orEmpty().ifBlank { "我" })}和${partner.nicknameOr("TA")}"

        // The card is drawn only after both avatars have been set
        var imageReady = 2
        val notifyAvatarReady = {
            if (--imageReady == 0) {
                onReady()
            }
        }
        // When self has no avatar URL, the logged-in user's avatar is used.
        loadAvatar(binding.ivHeadLeft, R.id.iv_head_left, self?.avatarUrl ?: LoginUtils.userAvatar, notifyAvatarReady)
        loadAvatar(binding.ivHeadRight, R.id.iv_head_right, partner?.avatarUrl, notifyAvatarReady)
    }

    private fun loadAvatar(view: ImageView, resId: Int, url: String?, onReady: () -> Unit) {
        // An avatar already shown in the first list item is copied, which avoids a network load.
        val explicitImage = captureImageView(resId)
        if (explicitImage != null) {
            view.setImageDrawable(explicitImage)
            onReady()
            return
        }

        if (url.isNullOrBlank()) {
            view.setImageResource(R.drawable.ic_result_default_head)
            onReady()
            return
        }

        // The default head is set first, so the view has an image until the network result
        // arrives.
        view.setImageResource(R.drawable.ic_result_default_head)
        view.setNetImage(url, R.drawable.ic_result_default_head) { bitmap, _ ->
            if (bitmap != null) {
                view.setImageBitmap(bitmap)
            } else {
                view.setImageResource(R.drawable.ic_result_default_head)
            }
            onReady()
        }
    }

    // Copies the image already shown in the first list item into a standalone drawable
    private fun captureImageView(resId: Int): Drawable? {
        // Returns null when the first item is not bound or laid out, the view has no drawable, or
        // no positive size can be found.
        val view = recyclerView
            ?.findViewHolderForAdapterPosition(0)
            ?.itemView
            ?.findViewById<ImageView>(resId)
            ?: return null
        val drawable = view.drawable ?: return null
        // A view that is not laid out reports zero, so the drawable's own size is used instead.
        val width = view.width.takeIf { it > 0 } ?: drawable.intrinsicWidth
        val height = view.height.takeIf { it > 0 } ?: drawable.intrinsicHeight
        if (width <= 0 || height <= 0) return null

        // The drawable is shared with the list item, so its bounds are restored after the draw to
        // leave the item's rendering unchanged.
        val oldBounds = Rect(drawable.bounds)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return BitmapDrawable(resources, bitmap).mutate()
    }

    /**
     * A null profile, a null nickname and a blank nickname all give the default.
     */
    private fun RelationshipAlleriaProfileDTO?.nicknameOr(default: String): String =
        this?.nickname?.takeIf { it.isNotBlank() } ?: default

    /**
     * The width is exact: screen width minus 32dp. If dp2px(32f) returns 96 on a 1080 px screen,
     * the card is 984 px wide. The height is unspecified, so the card grows to fit its content.
     */
    private fun measureAndDraw(binding: ShareRelationshipAlleriaResultLayoutBinding): Bitmap? {
        val activity = getActivity() ?: return null
        val width = activity.resources.displayMetrics.widthPixels - DensityUtils.dp2px(32f)
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredWidth = binding.root.measuredWidth
        val measuredHeight = binding.root.measuredHeight
        // A zero-sized result gives null, and the share flow then shows its not-ready toast.
        if (measuredWidth <= 0 || measuredHeight <= 0) return null
        binding.root.layout(0, 0, measuredWidth, measuredHeight)
        // The gradient is applied after layout, once the title view has its final size.
        binding.tvRelationshipName.applyLinearGradient(
            ResourceUtils.getColor(activity, R.color.text_red),
            ResourceUtils.getColor(activity, R.color.text_purple)
        )
        return Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also {
            binding.root.draw(Canvas(it))
        }
    }

    /**
     * Called by the adapter for each card view. It creates the share controller on first use.
     */
    private fun dispatchCardAction(target: ExposureParam, view: View) {
        getShareController().bindViewKey(target, view)
    }

}
