/*
 * A paged list of consultation history records that can be filtered by keyword, multi-selected for
 * deletion, opened in a mode chosen per record, and kept in sync with continuity state through
 * events. Taps go from the adapter to initView's handler, which either toggles selection or picks
 * an open mode from ConsultContinuityPolicy. selectionManager is shared state: click handling,
 * refreshUi and the delete flow all read it. Deletion runs onDeleteClick, then the confirm dialog,
 * then requestDelete, whose success path posts type 9 events. onEvent receives those events,
 * patches single rows with updateItemBySessionId or reloads the first page.
 */
package com.evnozo.yuejian.main.fragment

import log.Logger
import rx.CallAdapterHelper
import org.greenrobot.eventbus.Subscribe
import event.DiaryUpdateEvent
import divider.DividerDecorationBuilder
import listener.ButtonClickCallback
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.camera.ExposureTracker
import app.common.util.ToastUtils
import app.consult.continuity.ConsultContinuityPolicy
import app.consult.continuity.ConsultContinuityStore
import app.consult.continuity.ActiveConsultRefreshPolicy
import app.consult.history.ConsultHistoryPresenter
import app.core.HideOnScrollListener
import app.insight.DialogueRecordAdapter
import app.list.BaseListFragment
import analytics.ConsultHistoryTracker
import com.synonor.base.event.EventDispatcher
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DefaultPageUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ConsultationV1ConversationDeleteCmd
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.consult.continuity.ActiveConsultContinuityChangedEvent
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryOpenMode
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryRefreshAction
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import com.evnozo.yuejian.databinding.FragmentHistoryDialogueRecordBinding
import com.evnozo.yuejian.healing.HealingDialogueActivity
import annotation.AnalyticsModel
import res.ResourceUtils
import search.KeywordRules
import recordkit.SelectionManager
import com.synonor.network.responseHandle.BaseResponse
import org.greenrobot.eventbus.ThreadMode
import platform.dialog.PlatformHeaderImgDialog
import api.ApiCallback
import api.ApiError

/**
 * The fragment's arguments hold the four keys declared in the companion object. Only the presenter
 * and the adapter are built from those arguments, through the base class's create hooks.
 */
class HistoryDialogueRecordFragment : BaseListFragment<ItemDiaryBean, ConsultHistoryPresenter, DialogueRecordAdapter>() {

    /**
     * binding is resolved through this delegate, and refreshUi only reads it after checking that a
     * view exists.
     */
    private val bindingDelegate = FragmentBindingDelegate(FragmentHistoryDialogueRecordBinding::class.java)

    private val binding: FragmentHistoryDialogueRecordBinding by bindingDelegate

    /**
     * Holds the selection-mode flag and the selected session ids that clicks, refreshUi and
     * onDeleteClick all work from.
     */
    private val selectionManager = SelectionManager()
    /**
     * Receives (isSelectionMode, selected count) at the end of every refreshUi call.
     */
    private var selectionListener: ((Boolean, Int) -> Unit)? = null

    /**
     * Built on demand by getExposureTracker against viewLifecycleOwner, and cleared and nulled in
     * onDestroyView so that the next view gets a new tracker.
     */
    private var exposureTracker: ExposureTracker<HistoryContinuityExposureTarget, View>? = null
    /**
     * Passed as reportedKeys to every tracker that getExposureTracker creates, so this set
     * outlives any single tracker instance.
     */
    private val exposureKeys = mutableSetOf<String>()

    override fun isRefreshable(): Boolean = true

    /**
     * The initial keyword comes raw from the arguments here, while later changes go through
     * setKeyword and are normalized first.
     */
    override fun createAdapter(): DialogueRecordAdapter {
        return DialogueRecordAdapter().apply {
            setKeyword(arguments?.getString(ARG_KEYWORD))
            // This is the adapter's own item callback, separate from the setOnItemClickListener
            // handler installed in initView.
            onItemClickListener = { item, itemView ->
                showItemMenu(item, itemView)
            }
            // A continuity click only unbinds the row view from the exposure tracker, through
            // showPopup.
            onContinuityClickListener = { itemView ->
                showPopup(itemView)
            }
        }
    }

    /**
     * Normalizes the keyword before comparing it, so two inputs that normalize to the same value
     * trigger no reload.
     */
    fun setKeyword(keyword: String?) {
        val normalizedKeyword = KeywordRules.normalize(keyword)
        if (presenter.keyword == normalizedKeyword) {
            return
        }
        // The presenter's keyword is set before reloadFirstPage runs, so the presenter already
        // holds the new value when the reload starts.
        presenter.keyword = normalizedKeyword
        recordAdapter?.setKeyword(normalizedKeyword)
        reloadFirstPage()
    }

    /**
     * Only the NO_DATA page of a keyword-required list gets the search-empty message; every other
     * type passes through unchanged.
     */
    override fun getDefaultPage(type: DefaultPageUtils.TYPE?): DefaultPageUtils.DefaultPageBean {
        // Both missing arguments and a missing key count as false.
        val requireKeyword = arguments?.getBoolean(ARG_REQUIRE_KEYWORD, false) ?: false
        if (requireKeyword && DefaultPageUtils.TYPE.NO_DATA == type) {
            return super.getDefaultPage(type).copy(
                errorMsg = getString(R.string.tips_search_empty),
            )
        }
        return super.getDefaultPage(type)
    }

    /**
     * Null while the adapter is not yet created or is not a DialogueRecordAdapter, which is why
     * callers use ?. or return early.
     */
    private val recordAdapter: DialogueRecordAdapter? get() = adapter as? DialogueRecordAdapter

    /**
     * With no arguments, the data type is passed as null and keywordRequired falls back to false.
     */
    override fun createPresenter(): ConsultHistoryPresenter {
        return ConsultHistoryPresenter(
            this,
            arguments?.getInt(ARG_DATA_TYPE),
            keyword = arguments?.getString(ARG_KEYWORD),
            keywordRequired = arguments?.getBoolean(ARG_REQUIRE_KEYWORD, false) ?: false,
        )
    }

    /**
     * The divider is 1dp in white_12, and skipFirst and skipLast leave no divider at the two ends
     * of the list.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder
            .ItemDecorationBuilderStep(requireContext())
            .color(ResourceUtils.getColor(requireContext(), R.color.white_12))
            .size(R.dimen.dp_1)
            .skipFirst()
            .skipLast()
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_dialogue_record
    }

    /**
     * A no-match error code swaps the base error view for an invisible full-size placeholder, so
     * the list area stays blank instead of showing an error page.
     */
    override fun createErrorView(error: ApiError?): View? {
        if (KeywordRules.isNoMatchError(error?.code)) {
            return View(requireContext()).apply {
                visibility = View.INVISIBLE
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT,
                )
            }
        }
        return super.createErrorView(error)
    }

    override fun onDestroyView() {
        // The tracker is cleared before super.onDestroyView, while its lifecycle owner is still
        // the current view's.
        exposureTracker?.clear()
        exposureTracker = null
        super.onDestroyView()
    }

    override fun initView(view: View) {
        super.initView(view)
        val viewBinding = binding
        // position indexes adapter data directly. In selection mode the tap toggles selection and
        // never opens a record.
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = recordAdapter!!.data[position]
            if (selectionManager.isSelectionMode) {
                onSelectionItemClick(bean)
                return@setOnItemClickListener
            }
            // Records of type 1001 cannot be opened.
            if (bean.timeLogType == 1001) {
                return@setOnItemClickListener
            }

            // RECOVERY logs the click before launching and passes 0L when remainingMillis is null.
            // LEGACY_DETAIL opens only timeLogType 4, and any other open mode does nothing.
            when (ConsultContinuityPolicy.resolveOpenMode(bean.timeLogType, bean.continuityState)) {
                ActiveConsultHistoryOpenMode.RECOVERY -> {
                    ConsultHistoryTracker.trackItemClick(bean.continuityState, bean.continuityExitType)
                    ConsultActivity.launchRecovery(
                        context = requireActivity(),
                        sessionId = bean.sessionId,
                        categoryCode = resolveTimeLogCode(bean),
                        remainingMillis = bean.remainingMillis ?: 0L,
                        useTimeMinutes = bean.useTimeMinutes,
                    )
                }
                ActiveConsultHistoryOpenMode.READ_ONLY -> {
                    ConsultActivity.launchReadOnly(
                        context = requireActivity(),
                        sessionId = bean.sessionId,
                        categoryCode = resolveTimeLogCode(bean),
                    )
                }
                ActiveConsultHistoryOpenMode.LEGACY_DETAIL -> {
                    if (bean.timeLogType == 4) {
                        HealingDialogueActivity.launchReadOnly(requireContext(), bean.sessionId)
                    }
                }
                else -> Unit
            }
        }
        // onHide moves the fab down by its height plus its bottom margin, for example 56px + 16px
        // = 72px, which puts it below its resting position. post defers the animation to the
        // view's queue, so the height is read when the animation runs.
        if (shouldShowFab()) {
            recyclerView.addOnScrollListener(HideOnScrollListener(object : HideOnScrollListener.VisibilityListener {
                override fun onShow() {
                    viewBinding.fab.post {
                        viewBinding.fab.animate().translationY(0f)
                            .setInterpolator(DecelerateInterpolator(3f)).start()
                    }
                }

                override fun onHide() {
                    viewBinding.fab.post {
                        viewBinding.fab.animate().translationY(
                            (viewBinding.fab.height + (viewBinding.fab.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin).toFloat()
                        ).setInterpolator(AccelerateInterpolator(3f)).start()
                    }
                }
            }))
        } else {
            viewBinding.fab.visibility = View.GONE
        }
        // The click listener is set even when the fab is GONE.
        viewBinding.fab.setOnClickListener {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * Returns silently on a blank id, a missing adapter, an unknown session or a type 1001 record.
     */
    fun updateItemBySessionId(sessionId: String?) {
        val targetSessionId = sessionId?.takeIf { it.isNotBlank() } ?: return
        val itemAdapter = recordAdapter ?: return
        val dataList = itemAdapter.data
        val targetIndex = dataList.indexOfFirst { it.sessionId == targetSessionId }.takeIf { it >= 0 } ?: return
        val item = dataList[targetIndex]
        if (item.timeLogType == 1001) {
            return
        }

        // Reads the stored snapshot for this session. Snapshots removed by requestDelete are no
        // longer found here.
        val snapshot = ConsultContinuityStore.snapshotMap()[targetSessionId]
        val state = ConsultContinuityPolicy.resolveStateForType(
            type = item.timeLogType,
            nowMillis = System.currentTimeMillis(),
            updatedAtMillis = item.updateTime,
            snapshot = snapshot,
        )
        // The three snapshot fields are copied only when both state and snapshot are non-null and
        // are cleared otherwise, so a row never keeps stale recovery data.
        dataList[targetIndex] = item.copy(
            continuityState = state,
            continuityExitType = if (state != null && snapshot != null) snapshot.lastExitType else null,
            remainingMillis = if (state != null && snapshot != null) snapshot.remainingMillis else null,
            useTimeMinutes = if (state != null && snapshot != null) snapshot.useTimeMinutes else null,
        )
        // The adapter position includes the header count: index 3 with one header notifies
        // position 4.
        itemAdapter.notifyItemChanged(targetIndex + itemAdapter.headerLayoutCount)
    }

    fun refreshUi() {
        // Entering selection mode clears exposure tracking.
        if (selectionManager.isSelectionMode) {
            exposureTracker?.clear()
        }
        recordAdapter?.updateSelection(selectionManager.isSelectionMode, selectionManager.selectedIds())
        // The view check keeps binding from being read before or after the view exists.
        if (view != null) {
            binding.fab.visibility = if (shouldShowFab() && !selectionManager.isSelectionMode) View.VISIBLE else View.GONE
        }
        selectionListener?.invoke(selectionManager.isSelectionMode, selectionManager.selectedItems().size)
    }

    fun setSelectionListener(listener: ((Boolean, Int) -> Unit)?) {
        selectionListener = listener
    }

    /**
     * Always finishes with refreshUi so that the adapter, the fab and the listener see the new
     * selection.
     */
    fun setAllSelected(selected: Boolean) {
        if (selected) {
            selectionManager.selectAll()
        } else {
            selectionManager.clearSelection()
        }
        refreshUi()
    }

    /**
     * The cap is 20: exactly 20 selected ids proceed to the dialog, while 21 only shows the limit
     * toast.
     */
    fun onDeleteClick() {
        val selectedIds = selectionManager.selectedItems()
        if (selectedIds.isEmpty()) return
        if (selectedIds.size > 20) {
            showLimitToast()
            return
        }
        showDeleteConfirm(selectedIds)
    }

    /**
     * Defaults to true when the argument or the arguments bundle is absent.
     */
    private fun shouldShowFab(): Boolean = arguments?.getBoolean(ARG_SHOW_FAB, true) ?: true

    /**
     * Deletion starts only from the confirm button, and this code attaches no cancel action.
     */
    private fun showDeleteConfirm(ids: List<String>) {
        if (ids.isEmpty()) return
        PlatformHeaderImgDialog.Builder(childFragmentManager)
            .title(getString(R.string.dialogue_delete_title))
            .desc(getString(R.string.dialogue_delete_desc))
            .cancelText(getString(R.string.cancel))
            .confirmText(getString(R.string.dialogue_delete_confirm_text))
            .confirmListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    requestDelete(ids)
                }
            })
            .show()
    }

    /**
     * The request is bound to this fragment's lifecycle through CallAdapterHelper.
     */
    private fun requestDelete(ids: List<String>) {
        NetworkServiceInitializer
            .getNewService()
            .deleteConversation(ConsultationV1ConversationDeleteCmd(ids))
            .compose(CallAdapterHelper.bindLifecycle<BaseResponse<Any>>(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    ToastUtils.show("删除成功")
                    // Snapshots are removed before the events are posted, so the
                    // updateItemBySessionId calls those events lead to read a store without the
                    // deleted sessions.
                    ConsultContinuityStore.removeSnapshots(ids)
                    postDeleteEvents(ids)
                    selectionManager.clearSelection()
                    refreshUi()
                    onRetry()
                }

                // A null or blank message falls back to the default error string, and the
                // selection is kept so that the user can retry.
                override fun onError(error: ApiError?) {
                    ToastUtils.show(error?.message?.takeIf { it.isNotBlank() } ?: getString(R.string.error_default_actual))
                    Logger.reportError(error?.code)
                }
            })
    }

    /**
     * The fullness check runs before the toggle, and refreshUi runs only when toggleSelection
     * returns true.
     */
    private fun onSelectionItemClick(item: ItemDiaryBean) {
        if (selectionManager.isSelectionFull(item.sessionId)) {
            showLimitToast()
            return
        }
        val result = selectionManager.toggleSelection(item.sessionId)
        if (result) {
            refreshUi()
        }
    }

    /**
     * 20 is passed as the format argument and matches the cap in onDeleteClick.
     */
    private fun showLimitToast() {
        ToastUtils.show(getString(R.string.dialogue_select_limit, 20))
    }

    /**
     * Items with no exposure target fall back to unbinding, while others bind their row view in a
     * tracker created on demand.
     */
    private fun showItemMenu(item: ItemDiaryBean, itemView: View) {
        val exposureTarget = buildExposureTarget(item)
        if (exposureTarget == null) {
            showPopup(itemView)
            return
        }
        getExposureTracker().bindViewKey(exposureTarget, itemView)
    }

    /**
     * Returns null when no element id is resolved or the session id is null or blank. The return
     * inside the argument list exits the whole function.
     */
    private fun buildExposureTarget(item: ItemDiaryBean): HistoryContinuityExposureTarget? {
        val elementId = ConsultHistoryTracker.resolveItemTypeUnlessHidden(
            state = item.continuityState,
            lastExitType = item.continuityExitType,
            isPageAlive = selectionManager.isSelectionMode,
        ) ?: return null
        return HistoryContinuityExposureTarget(
            conversationId = item.sessionId?.takeIf { it.isNotBlank() } ?: return null,
            elementId = elementId,
            continuityState = item.continuityState,
            lastExitType = item.continuityExitType,
        )
    }

    /**
     * Reuses the current tracker and otherwise creates one keyed by exposureKey that logs an item
     * view through ConsultHistoryTracker when a target is exposed.
     */
    private fun getExposureTracker(): ExposureTracker<HistoryContinuityExposureTarget, View> {
        return exposureTracker ?: ExposureTracker.create<HistoryContinuityExposureTarget>(
            lifecycleOwner = viewLifecycleOwner,
            targetKey = { it.exposureKey },
            onExposed = { target ->
                ConsultHistoryTracker.trackItemView(
                    state = target.continuityState,
                    lastExitType = target.lastExitType,
                )
            },
            reportedKeys = exposureKeys,
        ).also {
            exposureTracker = it
        }
    }

    /**
     * Does nothing if no tracker has been created yet.
     */
    private fun showPopup(itemView: View) {
        exposureTracker?.unbindView(itemView)
    }

    // Maps the record's time log type to the category code passed to the consult screen.
    private fun resolveTimeLogCode(item: ItemDiaryBean): Int {
        // For example, type 7 maps to 4, and any unlisted type such as 4 maps to 1.
        return when (item.timeLogType) {
            6, 8, 9 -> 3

            7 -> 4

            10 -> 5

            else -> 1
        }
    }

    /**
     * exposureKey joins the conversation and element ids, so "a" with "x" gives
     * "a|x|element_view". The same conversation with a different element yields a separate key.
     */
    private data class HistoryContinuityExposureTarget(
        val conversationId: String,
        val elementId: String,
        val continuityState: ActiveConsultHistoryState?,
        val lastExitType: String?,
    ) {
        val exposureKey: String
            get() = "$conversationId|$elementId|element_view"
    }

    /**
     * Blank ids are skipped, and one type 9 event is posted for each remaining id.
     */
    private fun postDeleteEvents(ids: List<String>) {
        ids.filter { it.isNotBlank() }
            .forEach { targetSessionId ->
                EventDispatcher.getInstance().postEvent(
                    DiaryUpdateEvent().apply {
                        type = 9
                        payload = ActiveConsultRefreshPolicy.createChangedEvent(targetSessionId)
                    },
                )
            }
    }

    /**
     * POSTING runs this handler on whichever thread posts the event, and priority 100 orders it
     * ahead of lower-priority subscribers for the same event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    @AnalyticsModel
    fun onEvent(diaryEvent: DiaryUpdateEvent?) {
        // Type 9 events carry an ActiveConsultContinuityChangedEvent payload.
        if (diaryEvent?.type != 9) return
        // Any other payload type is ignored.
        val event = diaryEvent.payload as? ActiveConsultContinuityChangedEvent ?: return
        // LOCAL_ITEM patches one row only. REMOTE_RELOAD first patches the row if the local
        // snapshot changed and then reloads the first page, and any other action does nothing.
        when (
            ActiveConsultRefreshPolicy.resolveRefreshAction(
                event = event,
                currentItemType = arguments?.getInt(ARG_DATA_TYPE),
            )
        ) {
            ActiveConsultHistoryRefreshAction.LOCAL_ITEM -> updateItemBySessionId(event.conversationId)
            ActiveConsultHistoryRefreshAction.REMOTE_RELOAD -> {
                if (event.localSnapshotChanged) {
                    updateItemBySessionId(event.conversationId)
                }
                reloadFirstPage()
            }
            else -> Unit
        }
    }

    /**
     * These keys are only read in this code and never written.
     */
    companion object {
        private const val ARG_DATA_TYPE = "record_data_type"
        private const val ARG_KEYWORD = "record_keyword"
        private const val ARG_REQUIRE_KEYWORD = "record_require_keyword"
        private const val ARG_SHOW_FAB = "record_show_fab"
    }

}
