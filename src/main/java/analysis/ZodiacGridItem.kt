/*
 * Defines the row kinds for the zodiac grid: a wrapped bean (type 1) or the single spacer (type
 * 2).
 */
package analysis

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evnozo.yuejian.bean.ZodiacGridItemBean

sealed class ZodiacGridItem(final override val itemType: Int) : MultiItemEntity {

    /** 内容项 */
    data class Content(val item: ZodiacGridItemBean) : ZodiacGridItem(1)


    /** 间隔项 */
    object SpacerItem : ZodiacGridItem(2)
}
