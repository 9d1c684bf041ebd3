/*
 * Gives the banner one full-size ImageView page for each preview item and shows that item's
 * previewImage drawable resource in it.
 */
package app.widget2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evnozo.yuejian.bean.WidgetPreviewItem
import com.youth.banner.adapter.BannerAdapter

class PreviewBannerAdapter(data: List<WidgetPreviewItem>) :
    BannerAdapter<WidgetPreviewItem, PreviewBannerAdapter.PreviewViewHolder>(data) {
    class PreviewViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): PreviewViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        /**
         * adjustViewBounds keeps the drawable's aspect ratio within the parent-sized bounds, and
         * FIT_CENTER centres the image without cropping it.
         */
        imageView.adjustViewBounds = true
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PreviewViewHolder(imageView)
    }


    override fun onBindView(
        holder: PreviewViewHolder,
        data: WidgetPreviewItem,
        position: Int,
        size: Int
    ) {
        holder.imageView.setImageResource(data.previewImage)
    }
}
