package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Gives a BRVAH BaseViewHolder the view binding of its item view: an adapter's
 * onCreateDefViewHolder attaches it once with [withBinding] (the binding is kept in a tag of the
 * item view), and convert reads it back with [getBinding]. BaseViewHolder's own getBinding() is
 * for data binding, so Kotlin code reads the view binding through [getViewBinding].
 */
object ViewBindingHelper {

    @JvmStatic
    fun <VB : ViewBinding> withBinding(holder: BaseViewHolder, bind: (View) -> VB): BaseViewHolder {
        holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, bind(holder.itemView))
        return holder
    }

    @JvmStatic
    fun <VB : ViewBinding> bind(holder: BaseViewHolder, bind: (View) -> VB): BaseViewHolder =
        withBinding(holder, bind)

    @JvmStatic
    fun <VB : ViewBinding> createHolder(holder: BaseViewHolder, bind: (View) -> VB): BaseViewHolder =
        withBinding(holder, bind)

    /** The binding attached by [withBinding]; a holder without one throws. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <VB : ViewBinding> getBinding(holder: BaseViewHolder): VB =
        holder.itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as? VB
            ?: throw IllegalStateException("No view binding attached to this view holder")
}

fun <VB : ViewBinding> BaseViewHolder.withBinding(bind: (View) -> VB): BaseViewHolder =
    ViewBindingHelper.withBinding(this, bind)

fun <VB : ViewBinding> BaseViewHolder.attachBinding(bind: (View) -> VB): BaseViewHolder =
    ViewBindingHelper.withBinding(this, bind)

fun <VB : ViewBinding> BaseViewHolder.bindHolder(bind: (View) -> VB): BaseViewHolder =
    ViewBindingHelper.withBinding(this, bind)

fun <VB : ViewBinding> BaseViewHolder.bindView(bind: (View) -> VB): BaseViewHolder =
    ViewBindingHelper.withBinding(this, bind)

fun <VB : ViewBinding> BaseViewHolder.bind(bind: (View) -> VB): BaseViewHolder =
    ViewBindingHelper.withBinding(this, bind)

fun <VB : ViewBinding> BaseViewHolder.getViewBinding(): VB = ViewBindingHelper.getBinding(this)

fun <VB : ViewBinding> BaseViewHolder.binding(): VB = ViewBindingHelper.getBinding(this)
