/*
 * Holds fixed display texts for the lunar feature: one source tag and two disclaimer lists. The
 * getters return the shared static lists themselves.
 */
package almanac;

import kotlin.collections.CollectionsKt;


import java.util.List;

public final class LunarTexts {
    public final static LunarTexts INSTANCE = new LunarTexts();
    
    /**
     * A single-entry list naming the reference work the notes cite.
     */
    public static final List TAGS = CollectionsKt.listOf("The Luminaries");
    
    public static final List SHORT_NOTES = CollectionsKt.listOf(new String[]{ // 简洁版
            "出生那天月亮的位置和月相，是按出生日期（和时间）用公开的天文算法算出来的；月面影像来自 NASA 公开资料。",
            "文字参考了占星里「月亮星座」的传统解读和心理学视角（参考 The Luminaries, 1992）。",
            "以上内容仅供娱乐和自我探索，不做任何预测，也不构成建议。"
    });
    
    /**
     * Repeats the short notes in order and inserts one extra note, about the imagined ending, as
     * the third line.
     */
    public static final List FULL_NOTES = CollectionsKt.listOf(new String[]{ // 详尽版
            "出生那天月亮的位置和月相，是按出生日期（和时间）用公开的天文算法算出来的；月面影像来自 NASA 公开资料。",
            "文字参考了占星里「月亮星座」的传统解读和心理学视角（参考 The Luminaries, 1992）。",
            "「理想结局」是对两个人相处的美好想象，不代表关系的走向。",
            "以上内容仅供娱乐和自我探索，不做任何预测，也不构成建议。"
    });
    
    public final List getTags() {
        return TAGS;
    }
    
    public final List getShortNotes() {
        return SHORT_NOTES;
    }
    
    public final List getFullNotes() {
        return FULL_NOTES;
    }
}
