/*
 * SPREADS is built once, when the object is first used, by zipping SpreadInfoProvider entries with
 * the description resources. The two lists must therefore stay in the same order, and zip drops
 * any surplus entries of the longer one. The lookups find the last analysis entry, check a chosen
 * spread code against SPREADS, and build an updated copy of the tarot entry. The caller must put
 * that copy back at the returned index.
 */
package app.tarot.spread

import app.consult.ConsultPageItem
import app.consult.TarotSpreadOption
import spreadinfo.SpreadInfoProvider
import com.evnozo.yuejian.R

/** 塔罗牌阵静态目录 + `findTarotIndex` / `resolveSpreadCode` / `isNamedTarot` / buildSelectedItem 这类只读查询。 */
object SpreadCatalog {
    /** 各牌阵对应的资源 id，与 [SpreadInfoProvider.spreadInfos] 按位置一一配对。 */
    @JvmField
    val SPREAD_ID_LIST = listOf(
        R.string.text_tarot_spread_none_desc,
        R.string.text_tarot_spread_timeline_desc,
        R.string.text_tarot_spread_triangle_desc,
        R.string.text_tarot_spread_heart_to_heart_desc,
        R.string.text_tarot_spread_crush_mind_desc,
        R.string.text_tarot_spread_relationship_now_desc,
        R.string.text_tarot_spread_true_feelings_desc,
        R.string.text_tarot_spread_reunion_desc,
        R.string.text_tarot_spread_breakup_choice_desc,
        R.string.text_tarot_spread_crisis_solution_desc,
        R.string.text_tarot_spread_exam_desc,
        R.string.text_tarot_spread_career_desc,
        R.string.text_tarot_spread_lost_found_desc,
        R.string.text_tarot_spread_short_term_desc,
        R.string.text_tarot_spread_relationship_eval_desc,
        R.string.text_tarot_spread_conflict_resolve_desc,
        R.string.text_tarot_spread_decision_desc
    )

    /**
     * 牌阵信息与 [SPREAD_ID_LIST] 按位置配对生成的牌阵选项。
     */
    val SPREADS = SpreadInfoProvider.spreadInfos()
        .zip(SPREAD_ID_LIST) { spreadInfo, spreadId ->
            TarotSpreadOption(spreadInfo, spreadId)
        }

    /**
     * 最后一个 type 7 条目的索引，且其 tool 须为 TAROT；否则返回 -1。
     */
    fun findTarotIndex(items: List<ConsultPageItem>): Int =
        items.indexOfLast { it.itemType == 7 }
            .takeIf { it >= 0 && items[it].tool == ConsultTool.TAROT }
            ?: -1

    /**
     * 目录中存在 [selectedCode] 时原样返回；为空或未知时退回目录首个牌阵的 code。
     */
    fun resolveSpreadCode(selectedCode: String?): String {
        return if (selectedCode != null && (SPREADS.any { it.code == selectedCode })) {
            selectedCode
        } else {
            // first() throws NoSuchElementException when SPREADS is empty, so the fallback needs
            // at least one catalog entry.
            SPREADS.first().code
        }
    }

    /**
     * 塔罗条目的推荐牌阵码非空白，且与已选牌阵码相同。
     */
    fun isNamedTarot(item: ConsultPageItem): Boolean {
        // A null or blank recommendation never matches, even when the selected code is also null.
        val recommended = item.recommendedTarotSpreadCode
        return item.tool == ConsultTool.TAROT &&
            !recommended.isNullOrBlank() &&
            recommended == item.selectedTarotSpreadCode
    }

    /**
     * 把 [targetName] 写入 analysisTarget、[selectedCode] 写入 selectedTarotSpreadCode，
     * 返回最后一个塔罗 item 的索引与其副本。
     * items 中无塔罗 item 时返回 null。
     */
    fun buildSelectedItem(
        items: List<ConsultPageItem>,
        selectedCode: String,
        targetName: String
    ): Pair<Int, ConsultPageItem>? {
        // findTarotIndex returns -1 when the last type-7 entry is not tarot, so an earlier tarot
        // entry is never chosen and the result is null.
        val index = findTarotIndex(items).takeIf { it >= 0 } ?: return null
        val base = items[index]

        // copy leaves items unchanged; the caller must replace the entry at index to apply the
        // selection.
        return index to base.copy(
            analysisTarget = targetName,
            selectedTarotSpreadCode = selectedCode
        )
    }
}
