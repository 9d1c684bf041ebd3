/*
 * Pure helpers for the consultation panel: they pick label and hint text by tool and history
 * state, do clamped progress, refill and cost-split arithmetic, sample short item lists, and
 * choose which analysis text to display. No state is shared, so callers may combine the functions
 * in any order. Each result depends only on the arguments; sampleItems also depends on the Random
 * it is given.
 */
package app.tarot.spread

import analysis.AnalysisStatus
import kotlin.random.Random

/**
 * 咨询面板使用的纯逻辑工具函数
 */
object ConsultationHelper {

    /**
     * TAROT gets a fixed title, and the other three tools use displayName, so toolTitle and
     * toolName differ only for TAROT.
     */
    fun toolTitle(tool: ConsultTool) = when (tool) {
        ConsultTool.TAROT -> "卡牌"
        ConsultTool.ASTROLOGY -> tool.displayName()
        ConsultTool.ALLERIA -> tool.displayName()
        ConsultTool.ZALTATEC -> tool.displayName()
    }

    fun toolName(tool: ConsultTool) = tool.displayName()

    /**
     * With history, the label is the title plus 咨询, with 中 appended only when showMast is false;
     * for example TAROT with showMast false gives "卡牌咨询中". Without history, tool and showMast are
     * ignored.
     */
    fun consultLabel(tool: ConsultTool, hasHistory: Boolean, showMast: Boolean) = if (hasHistory) {
        "${toolTitle(tool)}咨询${if (showMast) "" else "中"}"
    } else {
        "我是咨询师月见精灵"
    }

    /** hasHistory 为 true 时保留当前工具，否则采用点击的工具。 */
    fun pickTool(
        currentTool: ConsultTool,
        clickedTool: ConsultTool,
        hasHistory: Boolean,
    ): ConsultTool = if (hasHistory) currentTool else clickedTool

    fun switchToolHint(recommendedTool: ConsultTool) = "换用${toolTitle(recommendedTool)}问这个"
    fun useToolHint(currentTool: ConsultTool) = "就用${toolTitle(currentTool)}看"
    /**
     * A null, empty or whitespace-only history counts as no history.
     */
    fun followUpPrompt(history: String?) = if (history.isNullOrBlank()) "补充背景，让解读更准（可选）" else "还想继续补充或纠正"
    fun noSupplementText() = "暂无补充"

    /**
     * "开始抽牌" appears only for TAROT or ZALTATEC when no mode selection is needed. Every other
     * case gets "开始解读".
     */
    fun startButtonLabel(tool: ConsultTool, tarotNeedsModeSelection: Boolean) =
        if ((tool == ConsultTool.TAROT || tool == ConsultTool.ZALTATEC) && !tarotNeedsModeSelection) "开始抽牌" else "开始解读"

    /**
     * True for 0, 1 and 2, and also for any negative size.
     */
    fun isUnderThreshold(size: Int) = size < 3

    /**
     * A negative startIndex is treated as 0, so any positive itemCount counts as exceeded; for
     * example itemCount 2 with startIndex -1 compares 2 > 0 and gives true.
     */
    fun hasExceeded(overLimit: Boolean, itemCount: Int, startIndex: Int) = overLimit || itemCount > startIndex.coerceAtLeast(0)

    /** 两个开关都打开且两数均为正时，返回 count 超出 limit 的部分（不小于 0），否则为 0。 */
    fun excessCount(count: Int, limit: Int, enabled: Boolean, active: Boolean): Int =
        if (enabled && active && count > 0 && limit > 0) (count - limit).coerceAtLeast(0) else 0

    /**
     * Entries are trimmed and blanks are dropped before shuffling, so the result never contains
     * blank strings. It holds at most count items, fewer if the source has fewer non-blank
     * entries, and duplicates are kept. A seeded Random makes the order reproducible.
     */
    fun sampleItems(source: List<String>, count: Int = 3, random: Random = Random.Default): List<String> {
        if (count <= 0) return emptyList()
        val filtered = source.map { it.trim() }.filter { it.isNotBlank() }
        if (filtered.isEmpty()) return emptyList()
        return filtered.shuffled(random).take(count)
    }

    /** 比例夹到 0~1；limit<=0 时返回 1。 */
    fun progressRatio(remaining: Float, limit: Int): Float {
        if (limit <= 0) return 1f
        // For example remaining 1.5 with limit 3 gives 0.5, while remaining 5 clamps to 1.
        return (remaining / limit).coerceIn(0f, 1f)
    }

    /** base 加上增量后夹到 [0, limit]；limit<=0 时返回 0。 */
    fun frameRemaining(base: Float, passesAddedLive: Float, limit: Int): Float {
        if (limit <= 0) return 0f
        // For example base 2.5 plus 1 with limit 3 clamps to 3, and a negative sum becomes 0.
        return (base + passesAddedLive).coerceIn(0f, limit.toFloat())
    }

    /**
     * 将 LLM 结构化 JSON 解析结果转换为用户友好的富文本对话形式
     * 如果解析失败或内容为空字符串，退化使用 [fallbackText]
     */
    fun resolveDisplayText(
        status: AnalysisStatus,
        parsedConclusion: String?,
        streamText: String?,
        fallbackText: String?
    ): String? {
        // A usable parsed conclusion is returned whatever the status is.
        if (!parsedConclusion.isNullOrBlank()) {
            return parsedConclusion.trim().takeIf { it.isNotEmpty() }
        }
        // While the status is AWAITING, or before any stream text exists, the result is null so
        // nothing is shown. The fallback is used only after streaming has produced text.
        if (status == AnalysisStatus.AWAITING || streamText.isNullOrBlank()) {
            return null
        }
        return fallbackText?.trim()?.takeIf { it.isNotEmpty() }
    }

    /** 两个比例各夹到 0..1 后计算 remaining × (1 - fillRatio)。 */
    fun remainingFraction(remaining: Float, fillRatio: Float): Float =
        remaining.coerceIn(0f, 1f) * (1f - fillRatio.coerceIn(0f, 1f))

    /** 将输入夹到 0..1 后做 smoothstep 插值。 */
    fun smoothStep(value: Float): Float {
        val t = value.coerceIn(0f, 1f)
        // For example 0.5 gives 0.25 × 2 = 0.5, and 0.25 gives 0.0625 × 2.5 = 0.15625.
        return t * t * (3f - t * 2f)
    }

    /** limit<=0 或 cost==0 时不需要；cost>0 时看 depleted 且余量未满；cost<0 时余量为正且不同时满足 needForce 与 depleted。 */
    fun needsRefill(cost: Float, remaining: Float, limit: Int, needForce: Boolean, depleted: Boolean): Boolean {
        if (limit <= 0 || cost == 0f) return false
        val r = remaining.coerceIn(0f, limit.toFloat())
        // For example cost 1, depleted, remaining 2 and limit 3 gives true, while remaining 3
        // gives false. With a negative cost and remaining 0, the result is false.
        return if (cost > 0f) depleted && r < limit.toFloat() else (r > 0f && (!needForce || !depleted))
    }

    /** 按 [0, limit] 内的余量拆分本次消耗：可支付部分与剩余部分。 */
    fun splitRange(cost: Float, fraction: Float, limit: Int): RangeSplit {
        // With no limit or no cost, nothing is paid and the whole cost is returned as blocked.
        if (limit <= 0 || cost == 0f) return RangeSplit(0f, cost)
        val remaining = fraction.coerceIn(0f, limit.toFloat())
        // paid is how far remaining can move by cost without leaving [0, limit], and paid plus
        // blocked always equals cost. For example remaining 2, cost 2 and limit 3 gives 1 paid and
        // 1 blocked; cost -3 gives -2 paid and -1 blocked.
        val paid = (remaining + cost).coerceIn(0f, limit.toFloat()) - remaining
        val blocked = cost - paid
        return RangeSplit(paid, blocked)
    }

    /**
     * A zero horizontal value or blocked gives false. A positive horizontal value animates
     * regardless of vertical, and a negative one animates only when vertical is zero or below.
     */
    fun shouldAnimate(horizontal: Float, vertical: Float, blocked: Boolean): Boolean =
        if (horizontal == 0f || blocked) false else horizontal > 0f || vertical <= 0f

    /** fill 与 limit 均为正，且 fill 超过 limit + max(epsilon, 0)。 */
    fun isOverLimit(fill: Int, limit: Int, epsilon: Int): Boolean =
        fill > 0 && limit > 0 && fill > limit + epsilon.coerceAtLeast(0)

    /**
     * Both strings must contain non-blank text.
     */
    fun isFilled(picture: String?, sceneStyle: String?): Boolean =
        hasText(picture) && hasText(sceneStyle)

    fun hasText(value: String?): Boolean = !value.isNullOrBlank()

    fun isActiveUnlocked(fires: Boolean, hasResult: Boolean): Boolean = fires && !hasResult
}
