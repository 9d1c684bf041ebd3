/*
 * Shows the new-user guide's task list inside the hosting guide activity, and sends each task's
 * action button either to another screen or to a reward request. The fragment keeps no status of
 * its own. It registers a callback on the activity, flattens each status it receives into one
 * header row (type 1) plus one row per task (type 2), and pushes these rows through the
 * presenter's cache. When a launched screen or dialog finishes, the fragment asks the activity to
 * reload the status, and the new status comes back through the same callback. Claimed rewards are
 * instead patched into the adapter rows in place, and the callback is unregistered in
 * onDestroyView.
 */
package guide

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import res.ResourceUtils
import app.common.util.ToastUtils
import app.core.ProfileType
import app.diary.edit.EditRecordDialog
import app.home.ConsultListPresenter
import app.list.BaseListFragment
import app.bootstrap.FormBodyBuilder
import rx.CallAdapterHelper
import result.ActivityResultHelper
import app.tarot.spread.ConsultTool
import divider.DividerDecorationBuilder
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.MergeCaldelioActivity
import com.evnozo.yuejian.bean.GuideItemBean
import com.evnozo.yuejian.bean.GuideReceiveItemRewardBean
import com.evnozo.yuejian.bean.GuideTaskListRowBean
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.home.guide.NewUserGuideActivity
import com.evnozo.yuejian.home.guide.NewUserGuideTaskAdapter
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.main.activity.FortuneDetailActivity
import com.evnozo.yuejian.widget.activity.WidgetListActivity
import login.LoginManager

class NewUserGuideTaskFragment :
    BaseListFragment<GuideTaskListRowBean, ConsultListPresenter, NewUserGuideTaskAdapter>() {

    override fun initView(view: View) {
        super.initView(view)
        (baseActivity as? NewUserGuideActivity)?.setStateCallback { state, error ->
            when {
                state != null -> {
                    // A header row for the overall status, followed by one row per task
                    val rows = mutableListOf<GuideTaskListRowBean>()
                    rows.add(GuideTaskListRowBean(type = 1, status = state))
                    state.groups?.forEach { group ->
                        group.items?.forEach { item ->
                            rows.add(GuideTaskListRowBean(type = 2, itemTask = item))
                        }
                    }
                    // The cache is set and the error cleared before load(true), so the reload
                    // shows these rows rather than an earlier error.
                    presenter.setCachedList(ArrayList<Any?>(rows))
                    presenter.setError(null)
                    presenter.load(true)
                }
                error != null -> {
                    // Only show the error state while nothing has been loaded yet
                    if (adapter.data.isNotEmpty()) {
                        return@setStateCallback
                    }
                    // An empty cache plus the error lets the list render its error state, for
                    // example when the very first status fetch fails.
                    presenter.setCachedList(ArrayList())
                    presenter.setError(error)
                    presenter.load(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        (baseActivity as? NewUserGuideActivity)?.setStateCallback(null)
        super.onDestroyView()
    }

    /**
     * The cast holds because createAdapter is the source of the adapter.
     */
    private val taskAdapter get() = adapter as NewUserGuideTaskAdapter

    override fun createPresenter(): ConsultListPresenter {
        return ConsultListPresenter(this)
    }

    override fun createAdapter(): NewUserGuideTaskAdapter {
        // The adapter takes the view lifecycle, so it must be created after the view exists.
        return NewUserGuideTaskAdapter(viewLifecycleOwner.lifecycle).apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btAction) {
                    // The header row has no itemTask, so a click resolved to it reaches
                    // dispatchTaskAction with null and ends in the unsupported-task toast.
                    handleTaskClick(data[position].itemTask)
                }
            }
        }
    }

    /**
     * Refresh and load-more are off; rows change only through the activity callback and the local
     * reward edits below.
     */
    override fun isRefreshable(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // A transparent divider, so rows are separated by spacing alone.
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext())
            .color(ResourceUtils.getColor(requireContext(), R.color.ui_transparent))
            .size(R.dimen.ui_space_2xl)
            .build()
    }

    /**
     * Three outcomes: an already rewarded task is ignored, a task in REWARD status claims its
     * reward, and any other status, including null, opens the task itself.
     */
    private fun handleTaskClick(item: GuideItemBean?) {
        val status = item?.status
        when {
            status == "REWARDED" -> return
            status == "REWARD" -> {
                // item is non-null here because status was read from it.
                requestReward(item!!)
            }

            else -> dispatchTaskAction(item)
        }
    }

    private fun dispatchTaskAction(item: GuideItemBean?) {
        // Dispatch is by the task's name string; an unknown or null name only shows a toast.
        when (item?.name) {
            "add_friend" -> startAddFriend()
            "view_fortune" -> showFortuneDetail()
            "view_chart" -> showChartDetail()
            "view_alleria" -> showAlleriaDetail()
            "create_diary" -> showDiaryDialog()
            "add_widget" -> {
                // Only the widget task passes showWidget as true to the activity's onPageChanged.
                updateActivityHeader(showWidget = true)
                WidgetListActivity.launch(requireContext())
            }

            "first_consult" -> {
                updateActivityHeader()
                ConsultActivity.launch(requireActivity(), ConsultTool.TAROT)
            }

            "view_report" -> {
                updateActivityHeader()
                ReportSellActivity.launch(requireContext(), "report_self_exploration")
            }

            else -> ToastUtils.show("暂不支持该任务")
        }
    }

    private fun startAddFriend() {
        LoginManager.getInstance().requireLogin(this, { logged ->
            if (logged) {
                openFriendCaldelioEdit()
            } else {
                // The user's own chart is needed before a friend can be added
                val intent = Intent(requireContext(), CaldelioInfoEditActivity::class.java)
                // The friend editor opens only after the user's own chart edit returns RESULT_OK;
                // any other result ends the flow.
                ActivityResultHelper.launch(this, intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        openFriendCaldelioEdit()
                    }
                }
            }
        }, true)
    }

    private fun openFriendCaldelioEdit() {
        val intent = Intent(requireContext(), FriendCaldelioInfoEditActivity::class.java)
        ActivityResultHelper.launch(this, intent) { onCaldelioEditResult(it) }
    }

    private fun onCaldelioEditResult(result: ActivityResult) {
        // A cancelled friend edit skips the status reload.
        if (result.resultCode == Activity.RESULT_OK) {
            (baseActivity as? NewUserGuideActivity)?.reloadGuideStatus()
        }
    }

    private fun showFortuneDetail() {
        // The header is updated before the login check here, while showAlleriaDetail updates it
        // only on the not-logged-in path.
        updateActivityHeader()
        LoginManager.getInstance().requireLogin(this, { logged ->
            if (logged) {
                FortuneDetailActivity.launch(requireContext(), null)
            } else {
                CaldelioInfoEditActivity.Launcher.launch(requireContext())
            }
        }, true)
    }

    private fun showAlleriaDetail() {
        LoginManager.getInstance().requireLogin(this, { logged ->
            if (logged) {
                openArchiveList()
            } else {
                updateActivityHeader()
                CaldelioInfoEditActivity.Launcher.launch(requireContext())
            }
        }, true)
    }

    private fun openArchiveList() {
        val intent = Intent(requireContext(), ArchiveListActivity::class.java)
        intent.putExtra(
            "extra_select_config",
            ArchiveSelectConfig(2, ArchiveSelectConfig.SelectMode.ALL)
        )
        ActivityResultHelper.launch(this, intent) { onMergeResult(it) }
    }

    private fun onMergeResult(result: ActivityResult) {
        // Each early return ends the flow silently: a cancel, a missing result extra, or a
        // selection that isn't exactly two profiles.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val selectResult: ArchiveSelectResult? =
            data?.getParcelableExtra("extra_select_result")
        val selected = selectResult?.selectedProfiles ?: return
        // Alleria needs exactly two profiles
        if (selected.size != 2) return
        // Each selected profile becomes an id and type pair, wrapped in an ArrayList because
        // putParcelableArrayListExtra requires one.
        val params = ArrayList(selected.map {
            ItemProfileInParameterBean(it.profileId, it.profileType)
        })
        val intent = Intent(requireContext(), MergeCaldelioActivity::class.java)
        intent.putParcelableArrayListExtra("profile_list", params)
        // Unlike onCaldelioEditResult, the merge screen's result triggers a reload whatever its
        // result code is.
        ActivityResultHelper.launch(this, intent) { onEditResultRefresh(it) }
    }

    private fun onEditResultRefresh(result: ActivityResult) {
        (baseActivity as? NewUserGuideActivity)?.reloadGuideStatus()
    }

    private fun showChartDetail() {
        updateActivityHeader()
        LoginManager.getInstance().requireLogin(this, { logged ->
            if (logged) {
                CaldelioInfoDetailActivity.launch(
                    requireContext(),
                    ProfileType.User.value,
                    LoginUtils.accountId,
                )
            } else {
                CaldelioInfoEditActivity.Launcher.launch(requireContext())
            }
        }, true)
    }

    private fun showDiaryDialog() {
        // The status is reloaded once the diary record is published through the dialog.
        EditRecordDialog.showDialog(childFragmentManager, 1).onPublishedListener = {
            (baseActivity as? NewUserGuideActivity)?.reloadGuideStatus()
        }
    }

    private fun requestReward(item: GuideItemBean) {
        // A task without a name sends no request.
        val itemName = item.name ?: return
        val requestBody = FormBodyBuilder.create().add("itemName", itemName).build()
        NetworkServiceInitializer.newService.receiveItemReward(requestBody)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<GuideReceiveItemRewardBean>() {
                override fun onSuccess(reward: GuideReceiveItemRewardBean?) {
                    // The server's item name is preferred over the requested one; if no row
                    // matches, a rewarded copy of the tapped item is still passed to the dialog.
                    val rewardedItem = markTaskRewarded(reward?.itemName ?: itemName)
                        ?: item.copy(status = "REWARDED")
                    updateTaskStatus(reward)
                    // Computed after markTaskRewarded, so the row just claimed already counts as
                    // REWARDED.
                    val allClaimed = GuideStatusHelper.areAllRewardTasksClaimed(taskAdapter.data)
                    showRewardDialog(rewardedItem, reward, allClaimed)
                }

                override fun onError(error: ApiError?) {
                    // Failures only show the error message; the row keeps its REWARD status so it
                    // can be tapped again.
                    ToastUtils.show(error?.message)
                }
            })
    }

    private fun markTaskRewarded(itemName: String?): GuideItemBean? {
        // The first row whose task name matches is used; a null name can match the header row,
        // whose missing task then returns null.
        val index = taskAdapter.data.indexOfFirst { row ->
            row.itemTask?.name == itemName
        }
        if (index < 0) return null
        val row = taskAdapter.data[index]
        val task = row.itemTask ?: return null
        val updatedRow = row.copy(
            itemTask = task.copy(status = "REWARDED")
        )
        // Only the matched row is replaced in the adapter; other rows stay as they were.
        taskAdapter.setData(index, updatedRow)
        return updatedRow.itemTask
    }

    private fun computeProgress(reward: GuideReceiveItemRewardBean?): Pair<Int, Int> {
        // Prefer the counts returned by the server, otherwise derive them from the header row
        val taskTotal = reward?.taskTotalCount ?: 0
        // For example, taskTotalCount 5 with rewardedTaskCount 3 gives (3, 5); a total of 0 or
        // null falls back to the header row's status.
        if (taskTotal > 0) {
            return Pair(reward?.rewardedTaskCount ?: 0, taskTotal)
        }
        val categoryItem: GuideTaskListRowBean? = taskAdapter.data.firstOrNull { it.type == 1 }
        return GuideStatusHelper.computeProgress(categoryItem?.status)
    }

    private fun showRewardDialog(
        item: GuideItemBean,
        reward: GuideReceiveItemRewardBean?,
        allClaimed: Boolean,
    ) {
        val progress = computeProgress(reward)
        // Each field prefers the server's reward response and falls back to the local item, ending
        // at an empty title and 0 points when both lack a value.
        val resolvedName = reward?.itemName ?: item.name
        val iconRes = GuideStatusHelper.getIconRes(resolvedName)
        val title = reward?.itemTitle ?: item.title ?: ""
        val rewardPoints = reward?.rewardXingCoins ?: item.rewardXingCoins ?: 0
        GuideReceiveDialog.show(
            parentFragmentManager,
            iconRes,
            title,
            rewardPoints,
            progress.first,
            progress.second,
            allClaimed,
        )
    }

    private fun updateTaskStatus(reward: GuideReceiveItemRewardBean?) {
        val categoryIndex = taskAdapter.data.indexOfFirst { it.type == 1 }
        // Without a header row, or when mergeStatus returns null, the header is left unchanged.
        if (categoryIndex < 0) return
        val categoryItem = taskAdapter.data[categoryIndex]
        val updatedStatus = GuideStatusHelper.mergeStatus(categoryItem.status, reward)
            ?: return
        taskAdapter.updateItemStatus(categoryIndex, updatedStatus)
    }

    private fun updateActivityHeader(showWidget: Boolean = false) {
        (baseActivity as? NewUserGuideActivity)?.onPageChanged(showWidget)
    }
}
