/*
 * Supplies pages to the Banner widget. Each page inflates item_banner_image and loads the bean's
 * imageUrl from the network into iv_banner_photo.
 */
package app.ui.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.utils.setNetImageBitmap
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(list: MutableList<BannerBean>) : BannerAdapter<BannerBean,BannerImageAdapter.BannerViewHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_banner_image,parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Holder and data arrive nullable here, and the safe calls make a null of either skip the
     * image load instead of throwing.
     */
    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?,  position: Int, size: Int) {
        holder?.imageView?.setNetImageBitmap(data?.imageUrl)
    }


    /**
     * An inner class, so every holder keeps a reference to its adapter.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.iv_banner_photo)
        /**
         * findViewById returns null if the layout has no view with this id, which is why the init
         * block uses a safe call.
         */
        val container = itemView.findViewById<ConstraintLayout>(R.id.container)
        init {
            // The click is consumed without any further action
            container?.setOnClickListener {
            }
        }
    }


}
