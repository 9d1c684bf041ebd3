/*
 * Builds the fixed list of tarot spreads, each a code with its name string and cover drawable.
 */
package spreadinfo

import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.SpreadInfo

/**
 * The tarot spreads in catalogue order; SpreadCatalog pairs each, by position, with its description
 * (text_tarot_spread_<code>_desc). The picture is the spread's cover in the spread picker.
 */
object SpreadInfoProvider {
    /**
     * Builds a new list on each call. There are seventeen entries, and each code equals its name
     * resource's suffix: "exam" uses text_tarot_spread_exam. Descriptions pair with spreads by
     * position. Inserting an entry at index 1 would therefore shift timeline and every later
     * spread onto the next description, unless the descriptions move the same way. All seventeen
     * use bg_icon_card_array as their cover, so the picker shows the same picture for every
     * spread.
     */
    fun spreadInfos(): List<SpreadInfo> = listOf(
        SpreadInfo("none", R.string.text_tarot_spread_none, R.drawable.bg_icon_card_array),
        SpreadInfo("timeline", R.string.text_tarot_spread_timeline, R.drawable.bg_icon_card_array),
        SpreadInfo("triangle", R.string.text_tarot_spread_triangle, R.drawable.bg_icon_card_array),
        SpreadInfo("heart_to_heart", R.string.text_tarot_spread_heart_to_heart, R.drawable.bg_icon_card_array),
        SpreadInfo("crush_mind", R.string.text_tarot_spread_crush_mind, R.drawable.bg_icon_card_array),
        SpreadInfo("relationship_now", R.string.text_tarot_spread_relationship_now, R.drawable.bg_icon_card_array),
        SpreadInfo("true_feelings", R.string.text_tarot_spread_true_feelings, R.drawable.bg_icon_card_array),
        SpreadInfo("reunion", R.string.text_tarot_spread_reunion, R.drawable.bg_icon_card_array),
        SpreadInfo("breakup_choice", R.string.text_tarot_spread_breakup_choice, R.drawable.bg_icon_card_array),
        SpreadInfo("crisis_solution", R.string.text_tarot_spread_crisis_solution, R.drawable.bg_icon_card_array),
        SpreadInfo("exam", R.string.text_tarot_spread_exam, R.drawable.bg_icon_card_array),
        SpreadInfo("career", R.string.text_tarot_spread_career, R.drawable.bg_icon_card_array),
        SpreadInfo("lost_found", R.string.text_tarot_spread_lost_found, R.drawable.bg_icon_card_array),
        SpreadInfo("short_term", R.string.text_tarot_spread_short_term, R.drawable.bg_icon_card_array),
        SpreadInfo("relationship_eval", R.string.text_tarot_spread_relationship_eval, R.drawable.bg_icon_card_array),
        SpreadInfo("conflict_resolve", R.string.text_tarot_spread_conflict_resolve, R.drawable.bg_icon_card_array),
        SpreadInfo("decision", R.string.text_tarot_spread_decision, R.drawable.bg_icon_card_array)
    )
}
