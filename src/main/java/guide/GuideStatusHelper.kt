/*
 * Turns guide status beans into progress counts, labels and icons for the new-user guide.
 * collectItems flattens the grouped items, computeProgress prefers the summary counts and falls
 * back to counting items, and getProgressText formats that pair. mergeStatus overlays counts and
 * page status from a reward response onto an earlier status. The status "REWARDED" marks a claimed
 * task throughout.
 */
package guide

import androidx.annotation.DrawableRes
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.GuideItemBean
import com.evnozo.yuejian.bean.GuideReceiveItemRewardBean
import com.evnozo.yuejian.bean.GuideStatusBean
import com.evnozo.yuejian.bean.GuideSummaryBean
import com.evnozo.yuejian.bean.GuideTaskListRowBean

/**
 * 新手指引状态解析工具
 */
object GuideStatusHelper {

    /**
     * Null status, null groups and null item lists add nothing; items keep their group-by-group
     * order.
     */
    fun collectItems(status: GuideStatusBean?): List<GuideItemBean> {
        val items = ArrayList<GuideItemBean>()
        val groups = status?.groups ?: emptyList()
        for (group in groups) {
            items.addAll(group.items ?: emptyList())
        }
        return items
    }

    /**
     * The summary wins only when its total is positive. For example, summary 2/5 gives (2, 5); a
     * zero total with 6 items, 4 of them REWARDED, gives (4, 6); a null status gives (0, 0).
     */
    fun computeProgress(status: GuideStatusBean?): Pair<Int, Int> {
        val totalCount = status?.summary?.taskTotalCount ?: 0
        if (totalCount > 0) {
            val rewardedCount = status?.summary?.rewardedTaskCount ?: 0
            return rewardedCount to totalCount
        }

        val items = collectItems(status)
        val rewardedCount = items.count { it.status == "REWARDED" }
        return rewardedCount to items.size
    }

    fun isRewarded(item: GuideItemBean?): Boolean = item?.status == "REWARDED"

    /**
     * Only rows of type 2 are checked. A list with none of them returns false, so it never counts
     * as fully claimed.
     */
    fun areAllRewardTasksClaimed(items: List<GuideTaskListRowBean>): Boolean {
        val rewardTasks = items.filter { it.type == 2 }
        if (rewardTasks.isEmpty()) return false
        return rewardTasks.all { it.itemTask?.status == "REWARDED" }
    }

    /**
     * Non-null reward fields win field by field, and the original's other fields survive the copy.
     * For example, an original of 2/5 with a reward count of 3 and a null total merges to 3/5.
     * When both inputs are null, the result is null.
     */
    fun mergeStatus(
        originalStatus: GuideStatusBean?,
        rewardData: GuideReceiveItemRewardBean?,
    ): GuideStatusBean? {
        if (originalStatus == null && rewardData == null) return null

        val originalSummary = originalStatus?.summary ?: GuideSummaryBean()
        val mergedSummary = originalSummary.copy(
            rewardedTaskCount = rewardData?.rewardedTaskCount ?: originalSummary.rewardedTaskCount,
            taskTotalCount = rewardData?.taskTotalCount ?: originalSummary.taskTotalCount,
        )

        return (originalStatus ?: GuideStatusBean()).copy(
            pageStatus = rewardData?.pageStatus ?: originalStatus?.pageStatus,
            summary = mergedSummary,
        )
    }

    fun getProgressText(status: GuideStatusBean?): String {
        val (rewardedCount, totalCount) = computeProgress(status)
        return "$rewardedCount/$totalCount"
    }

    /**
     * Status is checked before name, so a REWARD item shows 领奖励 whatever its name, and a REWARDED
     * item gets an empty label. A null item falls through to 去看看.
     */
    fun getActionLabel(item: GuideItemBean?): String {
        return when {
            item?.status == "REWARD" -> "领奖励"
            item?.status == "REWARDED" -> ""

            item?.name == "first_consult" || item?.name == "create_diary" -> "去试试"
            item?.name == "add_widget" -> "去设置"
            item?.name == "add_friend" -> "去添加"

            else -> "去看看"
        }
    }

    @DrawableRes
    fun getIconRes(name: String?): Int {
        return when (name) {
            "add_friend" -> R.drawable.ic_guide_add_friend
            "first_consult" -> R.drawable.ic_guide_first_consult
            "view_fortune" -> R.drawable.ic_guide_view_fortune
            "create_diary" -> R.drawable.ic_guide_create_diary
            "add_widget" -> R.drawable.ic_guide_add_widget
            "view_report" -> R.drawable.ic_guide_view_report
            "view_alleria" -> R.drawable.ic_guide_view_alleria
            "view_chart" -> R.drawable.ic_guide_default
            else -> R.drawable.ic_guide_default
        }
    }
}
