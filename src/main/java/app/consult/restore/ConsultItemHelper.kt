/*
 * Builds display text and status-updated copies of consult page items for supplementary card
 * draws. Each mark function returns a copy of the item with one new supplement status, and
 * markSubmitting also stores the new card codes as a fresh list. The two name functions look up
 * codes in ZaltatecDeck and either fall back or skip when a code is not found.
 */
package app.consult.restore

import app.consult.ConsultPageItem
import app.consult.ItemStatus
import tarot.zaltatec.ZaltatecDeck

/**
 * 问题条目辅助方法：数量词、补牌状态更新与牌名解析。
 */
object ConsultItemHelper {

    /**
     * 构建数量词（1→一，2→两，3→三，其他→数字）。
     */
    fun toChineseNumeral(count: Int): String = when (count) {
        // Only counts one to three get a word, so 4 comes back as "4" and 0 or negative counts
        // come back as their digits.
        1 -> "一"
        2 -> "两"
        3 -> "三"
        else -> count.toString()
    }

    /**
     * 写入新卡牌编码，并构建 SUBMITTING 状态更新。
     */
    fun markSubmitting(item: ConsultPageItem, cardCodes: List<String>): ConsultPageItem =
        item.copy(
            zaltatecCardCodes = ArrayList(cardCodes),
            zaltatecSupplementStatus = ItemStatus.SUBMITTING
        )

    /**
     * 构建 SUCCESS 状态更新。
     */
    fun markSuccess(item: ConsultPageItem): ConsultPageItem =
        item.copy(
            zaltatecSupplementStatus = ItemStatus.SUCCESS
        )

    /**
     * 构建 FAILED 状态更新。
     */
    fun markFailed(item: ConsultPageItem): ConsultPageItem =
        item.copy(
            zaltatecSupplementStatus = ItemStatus.FAILED
        )

    /**
     * 构建 CANCELLED 状态更新。
     *
     * 该 helper 只改变状态。
     */
    fun markCancelled(item: ConsultPageItem): ConsultPageItem =
        item.copy(
            zaltatecSupplementStatus = ItemStatus.CANCELLED
        )

    /**
     * 解析显示名称。
     *
     * 优先使用去除首尾空白后的非空名称，否则使用锚点牌的牌名，都没有时返回空串。
     */
    fun resolveDisplayName(displayName: String?, anchorCardCode: String): String {
        // A name of "  " trims to empty, so the anchor card's name from the deck is used instead;
        // an unknown anchor code gives "".
        return displayName?.trim()?.takeIf { it.isNotEmpty() }
            ?: ZaltatecDeck.findCard(anchorCardCode)?.displayName
            ?: ""
    }

    /**
     * 将新卡牌编码解析为牌名并用顿号连接。
     */
    fun joinCardNames(cardCodes: List<String>): String {
        // Codes the deck does not know are dropped without notice, so three codes with one unknown
        // give two names.
        return cardCodes.mapNotNull { code ->
            ZaltatecDeck.findCard(code)?.displayName
        }.joinToString("、")
    }
}
