package app.home.binding

import android.view.View
import com.evnozo.yuejian.databinding.ItemHomeBannerBinding

/**
 * A binder for the home banner module.
 */
object HomeBannerBinder : (View) -> ItemHomeBannerBinding {
    /**
     * Binds an already inflated view without inflating; mismatched layouts make bind() throw.
     */
    override fun invoke(view: View): ItemHomeBannerBinding = ItemHomeBannerBinding.bind(view)
}
