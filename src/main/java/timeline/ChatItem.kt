package timeline

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a multi-type list: its [itemType] picks the row layout in the BRVAH multi-item
 * adapters.
 */
interface ChatItem : MultiItemEntity
