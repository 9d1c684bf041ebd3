package app.home.binding

import android.view.View
import com.evnozo.yuejian.databinding.ItemHomeDorvovexBinding

/**
 * A binder for the home dorvovex module.
 */
object HomeDorvovexBinder : (View) -> ItemHomeDorvovexBinding {
    /**
     * Binds an existing view; bind() throws when the layout's required child views are absent.
     */
    override fun invoke(view: View): ItemHomeDorvovexBinding = ItemHomeDorvovexBinding.bind(view)
}
