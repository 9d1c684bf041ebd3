package app.home.binding

import android.view.View
import com.evnozo.yuejian.databinding.ItemHomePublishEntranceBinding

/**
 * A binder for the home publish entrance module.
 */
object HomePublishEntranceBinder : (View) -> ItemHomePublishEntranceBinding {
    /**
     * The view must come from the matching layout; bind() throws if required child views are
     * missing.
     */
    override fun invoke(view: View): ItemHomePublishEntranceBinding = ItemHomePublishEntranceBinding.bind(view)
}
