/*
 * Builds the text for the card shown when a chart element is hit. describeHit branches on
 * hit.kind, looks the hit id up in the AstroFacts points, houses or aspects, and returns null when
 * the id, sign index or house number can't be resolved. Display names come from CaldelioLookup.
 * The owners map is keyed by id prefix ("a" or "b"); ownerLabel uses it to qualify single bodies
 * with a nickname, and summarizeOwners uses it to group body lists per owner.
 */
package com.evnozo.yuejian.caldelio.chart

// =====================================================================
// AstroTagContent:点击星盘上任一元素时弹出的卡片的文案
// 设计:
//  - 行星 / 轴点:「巨蟹 18°42′ · 第 11 宫 · 逆行」+ 相位关系列表(按类型分组)
//  - 星座段:这个星座里都有谁(行星列表,不含轴点)
//  - 宫宫头:「第 N 宫」+ 宫头星座/度 + 落在此宫的行星
//  - 相位:「太阳 刑 土星」+ 双方都有昵称时的「某某的xx · 某某的yy」
// =====================================================================
data class AstroTagContent(
    val title: String,
    val detail: String? = null,
    val subtitle: String? = null,
    val aspects: List<AspectRow> = emptyList(),
) {
    /**
     * type keeps the raw aspect key, name is its translated form, and others joins the other ends
     * of that aspect type with "、".
     */
    data class AspectRow(val type: String, val name: String, val others: String)
    companion object {

        /**
         * 信息卡文案。owners 是 a / b 对应的昵称映射,有昵称时 a:/b: 的星体写成「某某的火星」。
         */
        fun describeHit(
            hit: com.evnozo.yuejian.caldelio.chart.AstroHit,
            facts: com.evnozo.yuejian.caldelio.chart.AstroFacts,
            owners: Map<String, String>,
            hidden: Set<String>,
        ): AstroTagContent? {
            val points = facts.points ?: emptyList()
            return when (hit.kind) {
                "planet", "axis" -> {
                    val p = points.firstOrNull { it.id == hit.id } ?: return null
                    val sign = CaldelioLookup.getSignNamesCn().getOrNull(p.sign) ?: return null
                    // b 方的星体有昵称时,宫位写进副标题,详情里不再写第几宫。
                    val tagged = ownerLabel(owners, p.id)
                    // This is true only for a "b:" body when owners holds a non-blank nickname for
                    // "b".
                    val prefixName = (p.id.startsWith("b:") && tagged != null)
                    val detail = buildString {
                        append("$sign ${formatDegree(p.deg, p.min)}")
                        if (!prefixName) append(" · 第 ${p.house} 宫")
                        if (p.retro) append(" · 逆行")
                    }
                    val ownerA = owners["a"]
                    // With both nicknames, e.g. owners {a: "小明", b: "小红"} and a b-side body in
                    // house 7, the subtitle becomes "小红的" plus the body name, then "，落在小明的第 7 宫".
                    // Without an "a" nickname, only the label is kept.
                    val subtitle = if (prefixName && ownerA.isNullOrBlank()) {
                        tagged
                    } else if (prefixName) {
                        tagged + "，落在${ownerA}的第 ${p.house} 宫"
                    } else {
                        // Here tagged may be null (no nickname) or an a-side label; either way it
                        // is used unchanged.
                        tagged
                    }
                    // Prefixed ids (anything with ':') get no aspect rows. For the others, hidden
                    // aspect ids are dropped and the rest are sorted by orb before grouping.
                    // Because groupBy keeps encounter order, each row lists the tightest orb
                    // first, and rows are ordered by their tightest aspect.
                    val aspects = if (p.id.contains(':')) emptyList() else
                        (facts.aspects ?: emptyList())
                            .filter { it.id !in hidden && (it.a == p.id || it.b == p.id) }
                            .sortedBy { it.orb }
                            .groupBy { it.type }
                            .map { (type, list) ->
                                val others = list.joinToString("、") { a ->
                                    val other = if (a.a == p.id) a.b else a.a
                                    CaldelioLookup.getBodyName(other)
                                }
                                AspectRow(
                                    type = type,
                                    name = CaldelioLookup.translateAspect(type),
                                    others = others,
                                )
                            }
                    AstroTagContent(
                        title = CaldelioLookup.getBodyName(p.id),
                        detail = detail,
                        subtitle = subtitle,
                        aspects = aspects,
                    )
                }
                "house" -> {
                    val h = (facts.houses ?: emptyList())
                        .firstOrNull { it.id == hit.id } ?: return null
                    val sign = CaldelioLookup.getSignNamesCn().getOrNull(h.sign) ?: return null
                    // The house number is the text after ':' in the hit id. Without ':',
                    // substringAfter yields the whole id, and a non-numeric result returns null.
                    val n = hit.id.substringAfter(':').toIntOrNull() ?: return null
                    val owner = owners["a"]?.takeIf { it.isNotBlank() }?.let { "${it}的" }.orEmpty()
                    AstroTagContent(
                        title = "${owner}第 $n 宫",
                        detail = "宫头 $sign ${formatDegree(h.deg, h.min)}",
                        subtitle = summarizeOwners(owners, h.members ?: emptyList()) ?: "这个宫里没有星",
                    )
                }
                "sign" -> {
                    // The parsed index serves both as the sign-name index and as the value matched
                    // against each point's sign.
                    val si = hit.id.substringAfter(':').toIntOrNull() ?: return null
                    val sign = CaldelioLookup.getSignNamesCn().getOrNull(si) ?: return null
                    // Axes are included here; summarizeOwners filters them out.
                    val bodies = points.filter { it.sign == si }.map { it.id }
                    AstroTagContent(
                        title = sign,
                        subtitle = summarizeOwners(owners, bodies) ?: "这个星座里没有星",
                    )
                }
                "aspect" -> {
                    val a = (facts.aspects ?: emptyList())
                        .firstOrNull { it.id == hit.id } ?: return null
                    // The ends are ordered by their position in facts.points. An end missing from
                    // points sorts last.
                    val order = points.mapIndexed { i, p -> p.id to i }.toMap()
                    val sorted = listOf(a.a, a.b).sortedBy { order[it] ?: Int.MAX_VALUE }
                    val title = "${CaldelioLookup.getBodyName(sorted[0])} " +
                        "${CaldelioLookup.translateAspect(a.type)} " +
                        CaldelioLookup.getBodyName(sorted[1])
                    // 两端都有昵称时,副标题写成「某某的xx · 某某的yy」。
                    val memo = sorted.mapNotNull { ownerLabel(owners, it) }
                        .takeIf { it.size == 2 }?.joinToString(" · ")
                    AstroTagContent(title = title, subtitle = memo)
                }
                else -> null
            }
        }

        // 星体 id 前缀(a / b)有昵称时 →「昵称的xxx」,否则为 null
        private fun ownerLabel(owners: Map<String, String>, bodyId: String): String? {
            // The owner key is the id text before ':'. An id without ':' uses the whole id as the
            // key, which normally finds no nickname.
            val who = owners[bodyId.substringBefore(':')]?.takeIf { it.isNotBlank() }
                ?: return null
            return who + "的" + CaldelioLookup.getBodyName(bodyId)
        }

        // 列出 ids 中的非轴点星体;有昵称时按 a / b 分组,各组写成「昵称：xx、yy」
        private fun summarizeOwners(owners: Map<String, String>, ids: List<String>): String? {
            val real = ids.filter { !CaldelioLookup.isAngle(it) }
            // With no owners, this returns a plain name list, or null when nothing remains after
            // dropping axes.
            if (owners.isEmpty()) {
                return real.takeIf { it.isNotEmpty() }
                    ?.joinToString("、") { CaldelioLookup.getBodyName(it) }
            }
            // Only "a" and "b" groups that have a non-blank nickname and at least one body are
            // written, joined with "；". Unprefixed ids are dropped in this branch. An empty result
            // becomes null so callers fall back to their default text.
            return listOf("a", "b")
                .mapNotNull { key ->
                    val who = owners[key]?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    val names = real.filter { it.startsWith("$key:") }
                        .map { CaldelioLookup.getBodyName(it) }
                    names.takeIf { it.isNotEmpty() }?.let { who + "：" + it.joinToString("、") }
                }
                .joinToString("；")
                .takeIf { it.isNotBlank() }
        }

        /** 度分格式:18°05′ */
        private fun formatDegree(deg: Int, min: Int): String =
            "${deg}°${min.toString().padStart(2, '0')}′"
    }
}
