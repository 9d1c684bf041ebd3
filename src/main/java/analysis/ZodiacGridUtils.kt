/*
 * Prepares zodiac grid data. It drops fortune-node entries, orders the rest, inserts the spacer
 * row, and picks the per-cell style and sign icon.
 */
package analysis

import com.evnozo.yuejian.R
import androidx.annotation.DrawableRes
import app.core.ZodiacSign
import com.evnozo.yuejian.bean.ZodiacGridItemBean
import java.util.ArrayList
import kotlin.math.min

object ZodiacGridUtils {

    /**
     * 将条目包装为 Content，并在第 4 项之后（不足 4 项时在末尾）插入 SpacerItem
     */
    fun toDisplayItems(items: List<ZodiacGridItemBean>): List<ZodiacGridItem> {
        if (items.isEmpty()) return emptyList()

        val result = ArrayList<ZodiacGridItem>()
        items.forEach { result.add(ZodiacGridItem.Content(it)) }
        // With 6 items the spacer lands at index 4; with 2 items it goes to index 2, the end.
        result.add(min(4, result.size), ZodiacGridItem.SpacerItem) // 始终插入间隔项

        return result
    }

    fun sortItems(items: List<ZodiacGridItemBean>): List<ZodiacGridItemBean> {
        return items
            .filterNot { isFortuneNode(it) }
            .sortedWith(compareBy<ZodiacGridItemBean> { it.order ?: Int.MAX_VALUE }.thenBy { it.id.orEmpty() })
    }

    private fun isFortuneNode(item: ZodiacGridItemBean): Boolean {
        val data = item
        // Any one of these four checks is enough to exclude the entry.
        return data.planetCode.isFortuneNodeCode() ||
            data.id.isFortuneNodeCode() ||
            data.planetName?.trim() == "福点" ||
            data.displayName?.contains("福点") == true
    }

    private fun String?.isFortuneNodeCode(): Boolean {
        // A null receiver never equals the code, so a null value gives false.
        return this?.trim().equals("fortune_node", ignoreCase = true)
    }


    fun styleFor(id: String?, selectedId: String?): SignGridItemVisualStyle {
        // Only a non-blank id equal to selectedId gets the highlighted stroke.
        return if (id.isNullOrBlank() || id != selectedId) {
            SignGridItemVisualStyle(null, 0f, R.color.color_describe)
        } else {
            SignGridItemVisualStyle(R.array.zodiac_item_stroke_colors, 1f, R.color.sign_summary_on)
        }
    }



    @DrawableRes
    fun getSignIconRes(signCode: String?): Int {
        // A result of 0 means the code matched no ZodiacSign.
        return ZodiacSign.fromCode(signCode)?.iconRes ?: 0
    }

}
