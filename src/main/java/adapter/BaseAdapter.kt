package adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A BRVAH adapter over one row layout with the plain [BaseViewHolder].
 */
abstract class BaseAdapter<T>(@LayoutRes layoutResId: Int = 0, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data)
