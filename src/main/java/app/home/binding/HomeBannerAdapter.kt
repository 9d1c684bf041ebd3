/*
 * Shows a list of BannerBean items as banner pages: onCreateHolder inflates layout_home_banner for
 * each page, BannerViewHolder looks up its image and three text views once, and onBindView fills
 * them from each bean's image URL and text fields.
 */
package app.home.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.synonor.common.utils.setNetImageBitmap
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(list: List<BannerBean>) : BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder>(list) {

    /**
     * Each view lookup uses !!, so building a holder throws if the inflated layout lacks any of
     * these ids.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.bg)!!
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.container)!!
        val categoryLabel: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.mTvCategoryLabel)!!
        val title: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.mTvTitle)!!
        val subtitle: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.mTvSubTitle)!!

        init {
            // The listener is attached once per holder, not per bind; because handleClick is
            // empty, taps on the container are taken and do nothing.
            container.setOnClickListener { handleClick(it) }
        }

        private fun handleClick(view: View) {
            // Banner items have no click action.
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_home_banner, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * A null holder skips binding entirely, while a null bean still binds, setting every text to
     * null and passing a null URL on to setNetImageBitmap.
     */
    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        holder?.apply {
            imageView.setNetImageBitmap(data?.imageUrl)
            categoryLabel.text = data?.categoryLabel
            title.text = data?.title
            subtitle.text = data?.subtitle
        }
    }
}
