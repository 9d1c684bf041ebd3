/*
 * Builds two-person relationship captions and the character ranges to highlight in them. Each
 * builder first clamps the requested index to 0 or 1 with resolveIndex and gets the other person
 * with flipIndex. It then names both through getNicknameOrYou and measures ranges from the lengths
 * of the pieces it joined, so changing any literal shifts the offsets. A blank name keeps its
 * place in the text but yields a null range.
 */
package app.analysis.text

import com.evnozo.yuejian.bean.ItemRelationshipAnalysisBean
import com.evnozo.yuejian.bean.ProfileBean

/**
 * 关系页文案格式化工具，统一双人语境下的显示规则与高亮范围。
 */
object RelationshipTextFormatter {
    /**
     * A half-open span counted in UTF-16 chars, as String.length counts them.
     */
    data class TextRange(val start: Int, val endExclusive: Int)

    /**
     * highlightRanges holds the left range, then the right one; either may be null.
     */
    data class HighlightedText(
        val text: String,
        val highlightRanges: List<TextRange?>
    )

    data class PerspectiveText(
        val text: String,
        val visitorRange: TextRange?,
        val ownerRange: TextRange?
    )

    /**
     * 返回展示名称：若当前是自己，则显示“你”。
     */
    fun getNicknameOrYou(
        profiles: List<ProfileBean>?,
        index: Int,
        selectProfileIndex: Int?
    ): String {
        /**
         * The selected index is shown as “你” whatever nickname it has.
         */
        return if (selectProfileIndex != null && index == selectProfileIndex) {
            "你"
        } else {
            // Empty when profiles is null or index is out of range.
            profiles?.getOrNull(index)?.nickname ?: ""
        }
    }

    /**
     * 解析有效索引：仅当 index 为 1 且人数大于 1 时返回 1，否则返回 0。
     */
    fun resolveIndex(index: Int, size: Int): Int {
        // Anything but 1 falls back to 0, for example index 2 with size 3 gives 0, and index 1
        // with size 1 gives 0.
        return if (index == 1 && size > 1) 1 else 0
    }

    /**
     * 解析有效索引：仅当 index 为 1 且两个人数都大于 1 时返回 1，否则返回 0。
     */
    fun resolveTripleIndex(index: Int, size1: Int, size2: Int): Int {
        return if (index == 1 && size1 > 1 && size2 > 1) 1 else 0
    }

    /**
     * 翻转双人索引。
     */
    fun flipIndex(index: Int): Int {
        return if (index == 0) 1 else 0
    }

    /**
     * 获取关系解析条目；若索引处没有条目则回退到最后一项。
     */
    fun getRelationshipItem(
        profiles: List<ItemRelationshipAnalysisBean>?,
        index: Int
    ): ItemRelationshipAnalysisBean? {
        // A null or empty list gives null; a negative index or one past the end gives the last
        // item, for example index 5 of three items returns the third.
        return profiles?.getOrNull(index) ?: profiles?.lastOrNull()
    }

    /**
     * 生成“XXX 的星体与 XXX 星体的相位”文案与高亮范围。
     */
    fun buildAspectText(
        profiles: List<ProfileBean>?,
        index: Int,
        selectProfileIndex: Int?
    ): HighlightedText {
        // flip puts the resolved person first, unlike buildHouseText.
        return buildHighlightedText(
            profiles,
            index,
            selectProfileIndex,
            connector = " 的星体与 ",
            suffix = " 星体的相位",
            flip = true
        )
    }

    /**
     * 生成“XXX 的星体落入 XXX 的宫位”文案与高亮范围。
     */
    fun buildHouseText(
        profiles: List<ProfileBean>?,
        index: Int,
        selectProfileIndex: Int?
    ): HighlightedText {
        return buildHighlightedText(
            profiles,
            index,
            selectProfileIndex,
            connector = " 的星体落入 ",
            suffix = " 的宫位"
        )
    }

    /**
     * 生成“看 XXX 怎样进入了 XXX 的世界”文案与高亮范围。
     */
    fun buildPerspectiveText(
        profiles: List<ProfileBean>?,
        index: Int,
        selectProfileIndex: Int?
    ): PerspectiveText {
        val subjectIndex = resolveIndex(index, (profiles ?: emptyList()).size)
        val actorIndex = flipIndex(subjectIndex)
        val actorName = getNicknameOrYou(profiles, actorIndex, selectProfileIndex)
        val subjectName = getNicknameOrYou(profiles, subjectIndex, selectProfileIndex)
        val text = "看 ${actorName} 怎样进入了 ${subjectName} 的世界"
        val actorRange = actorName.takeIf { it.isNotBlank() }?.let {
            TextRange(start = 2, endExclusive = 2 + it.length)
        }
        // The 2 counts “看 ” and the connector adds 7, so an actor named “你” puts the subject at
        // 10.
        val subjectStart = 2 + actorName.length + " 怎样进入了 ".length
        val subjectRange = subjectName.takeIf { it.isNotBlank() }?.let {
            TextRange(start = subjectStart, endExclusive = subjectStart + it.length)
        }
        return PerspectiveText(text = text, visitorRange = actorRange, ownerRange = subjectRange)
    }

    fun buildHighlightedText(
        profiles: List<ProfileBean>?,
        index: Int,
        selectProfileIndex: Int?,
        connector: String,
        suffix: String,
        flip: Boolean = false
    ): HighlightedText {
        val resolvedIndex = resolveIndex(index, (profiles ?: emptyList()).size)
        // With two profiles, index 1, selectProfileIndex 0 and no flip, left is 0 (“你”) and right
        // is 1, so the right name starts at 1 + 7 = 8 after the house connector.
        val leftIndex = if (flip) resolvedIndex else flipIndex(resolvedIndex)
        val rightIndex = if (flip) flipIndex(resolvedIndex) else resolvedIndex
        val leftName = getNicknameOrYou(profiles, leftIndex, selectProfileIndex)
        val rightName = getNicknameOrYou(profiles, rightIndex, selectProfileIndex)
        val text = "$leftName$connector$rightName$suffix"
        val leftRange = leftName.takeIf { it.isNotBlank() }?.let {
            TextRange(start = 0, endExclusive = it.length)
        }
        val rightStart = leftName.length + connector.length
        val rightRange = rightName.takeIf { it.isNotBlank() }?.let {
            TextRange(start = rightStart, endExclusive = rightStart + it.length)
        }
        return HighlightedText(text = text, highlightRanges = listOf(leftRange, rightRange))
    }

    /**
     * 为从 start 开始的文本生成高亮范围；空白文本返回 null。
     */
    fun createRange(start: Int, text: String): TextRange? {
        if (text.isBlank()) {
            return null
        }
        // endExclusive is start plus length, matching the inline ranges built above.
        return TextRange(start, text.length + start)
    }
}
