/*
 * Binds each cover URL to an image view and loads it asynchronously; once a usable bitmap arrives,
 * the view is resized to the bitmap's aspect ratio.
 */
package app.ui.adapter2

import adapter.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import app.common.util.ScreenUtils
import app.common.util.ViewPaddingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R

class CoverImageAdapter : BaseAdapter<String>(R.layout.item_cover_image_layout) {
	override fun convert(holder: BaseViewHolder, item: String) {
		val imageView = holder.getView<AppCompatImageView>(R.id.imageView)
		// The URL tag lets the async callback detect that a recycled view now shows another item.
		imageView.tag = item
		imageView.setNetImage(item) { bitmap, _ ->
			// 视图已被复用给其他条目时忽略本次回调
			if (imageView.tag != item) return@setNetImage
			bitmap?.takeIf { it.width > 0 }?.let { bmp ->
				imageView.setImageBitmap(bmp)
				// Width is 0 before layout, so the screen width is used instead; a 1080x540 bitmap
				// passes a ratio of 540/1080 = 0.5.
				val parentWidth = imageView.width.takeIf { it > 0 } ?: ScreenUtils.getScreenWidth()
				ViewPaddingUtils.setAspectRatio(imageView, parentWidth, bmp.height.toFloat() / bmp.width, 0)
			}
		}
	}
}
