/*
 * Shows a paged list of alleria records, opens a record's result screen on tap and deletes a
 * record on long press after the user confirms. The base list fragment drives loading through the
 * presenter, and this class supplies the adapter, divider, empty page and event handling. Deletion
 * runs from confirmDelete to deleteRecord's network call, and on success to removeItem, which
 * edits both the adapter's list and the presenter's dataList. A RelationshipChangedEvent reloads
 * the first page.
 */
package com.evnozo.yuejian.relationship.fragment

import org.greenrobot.eventbus.Subscribe
import listener.ButtonClickCallback
import rx.CallAdapterHelper
import divider.DividerDecorationBuilder
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.list.BaseListFragment
import app.alleria.AlleriaPagePresenter
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.utils.DefaultPageUtils
import event.RelationshipChangedEvent
import com.evnozo.yuejian.relationship.activity.RelationshipAlleriaResultActivity
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import relationship.alleria.result.RelationshipAlleriaRecordAdapter
import annotations.KeepMember
import res.ResourceUtils
import org.greenrobot.eventbus.ThreadMode
import platform.dialog.PlatformHeaderImgDialog
import api.ApiCallback
import api.ApiError

class RelationshipAlleriaRecordFragment :
    BaseListFragment<RelationshipAlleriaRecordDTO, AlleriaPagePresenter, RelationshipAlleriaRecordAdapter>() {

    override fun usesEventDispatcher() = true

    /**
     * Only the no-data page is customized: the base bean is copied before its text and button are
     * changed, so the bean the base returns is not modified. The !! throws if the base returns
     * null.
     */
    override fun getDefaultPage(t: DefaultPageUtils.TYPE): DefaultPageUtils.DefaultPageBean {
        return if (t == DefaultPageUtils.TYPE.NO_DATA) {
            super.getDefaultPage(t)!!.copy().apply {
                errorMsg = "暂无合盘记录"
                btnMsg = null
                isShowButton = false
            }
        } else {
            super.getDefaultPage(t)!!
        }
    }

    /**
     * The divider color is transparent, so the dp_15 dividers act as spacing, including after the
     * last item.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerDecorationBuilder
            .ItemDecorationBuilderStep(requireContext())
            .color(ResourceUtils.getColor(requireContext(), com.evnozo.yuejian.R.color.transparent))
            .sizeResId(com.evnozo.yuejian.R.dimen.dp_15)
            .showLastDivider()
            .build()
    }

    override fun createAdapter(): RelationshipAlleriaRecordAdapter {
        return RelationshipAlleriaRecordAdapter().apply {
            setOnItemClickListener { _, _, position -> openResult(position) }
            // Returning true reports the long press as handled.
            setOnItemLongClickListener { _, _, position ->
                confirmDelete(position)
                true
            }
        }
    }

    /**
     * POSTING runs this on whichever thread posts the event, so reloadFirstPage is called from
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    @KeepMember
    fun onRelationshipAlleriaRecordRefresh(event: RelationshipChangedEvent) {
        reloadFirstPage()
    }

    override fun createPresenter() = AlleriaPagePresenter(this)

    /**
     * The cast throws if the adapter is not a RelationshipAlleriaRecordAdapter. createAdapter
     * always builds one.
     */
    private val recordAdapter get() = adapter as RelationshipAlleriaRecordAdapter

    fun openResult(position: Int) {
        val item = recordAdapter.data.getOrNull(position)
        // An out-of-range position or a null item yields an empty id, so the toast is shown
        // instead of navigating.
        val displayId = item?.displayId.orEmpty()
        if (displayId.isNotBlank()) {
            RelationshipAlleriaResultActivity.startByPredestination(requireContext(), displayId)
        } else {
            ToastUtils.show("记录信息缺失")
        }
    }

    private fun deleteRecord(position: Int) {
        // The position was captured when the dialog opened. If it no longer exists, nothing
        // happens.
        val item = recordAdapter.data.getOrNull(position) ?: return
        val displayId = item.displayId
        if (displayId.isBlank()) {
            ToastUtils.show("记录信息缺失")
            return
        }
        NetworkServiceInitializer.newService.deleteAlleriaRecord(displayId)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object :
                ApiCallback<RelationshipAlleriaRecordDTO>() {
                override fun onSuccess(o: RelationshipAlleriaRecordDTO?) {
                    ToastUtils.show("删除成功")
                    // The item captured before the request is passed along, so removeItem can find
                    // it by id even if positions shifted.
                    removeItem(position, item)
                }

                override fun onFailure(error: ApiError?) {
                    ToastUtils.show(error?.message ?: "删除失败")
                }
            })
    }

    fun removeItem(position: Int, item: RelationshipAlleriaRecordDTO) {
        val data = recordAdapter.data
        // The list may have changed since the dialog opened, so the record is looked up in the
        // current list by its id before removal.
        val index = data.indexOfFirst { it.displayId == item.displayId }
        if (index >= 0) {
            data.removeAt(index)
            adapter.notifyDataSetChanged()
        }
        // The item is also dropped from the presenter's own list, matched by equality rather than
        // by id.
        presenter.dataList.remove(item)
        // When the last record is removed, paging restarts and the error page built from ApiError
        // code 1008 is shown.
        if (data.isEmpty()) {
            presenter.resetPaging()
            showError(ApiError("1008"))
        }
    }

    /**
     * Only the confirm button triggers deletion. This builder attaches no cancel listener.
     */
    fun confirmDelete(position: Int) {
        PlatformHeaderImgDialog.Builder(childFragmentManager)
            .desc("删除后不可找回")
            .cancelText("取消")
            .confirmText("确定")
            .confirmListener(object :
                ButtonClickCallback() {
                override fun onBtnClick() {
                    deleteRecord(position)
                }
            })
            .show()
    }
}
