/*
 * Binds VIP-center banner cards and tracks a current page index, so each card's alpha comes from
 * BannerPageMath comparing its position with that index. setCurrentPosition wraps the incoming
 * pager position against realCount and rebinds every page only when the resulting index changes.
 * The center type chooses the icon and background gradient for all cards.
 */
package app.vip

import com.evnozo.yuejian.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.vip.membership.BannerItem
import app.vip.membership.BannerPageMath
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.vip.VipCenterType
import com.youth.banner.adapter.BannerAdapter

class BannerPagerAdapter(
    data: List<BannerItem>,
    private val centerType: VipCenterType
) : BannerAdapter<BannerItem, BannerPagerAdapter.BannerViewHolder>(data) {

    /**
     * Holds the result of BannerPageMath.wrapIndex rather than a raw pager position; it starts at
     * the first item.
     */
    private var currentIndex = 0

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.item_vip_banner, parent, false
        )
        return BannerViewHolder(view!!)
    }

    fun setCurrentPosition(position: Int) {
        val normalized = BannerPageMath.wrapIndex(position, realCount)
        // Skipping an unchanged index avoids a full notifyDataSetChanged on every repeated page
        // callback.
        if (currentIndex == normalized) return
        currentIndex = normalized
        // Re-bind visible pages so only the current card keeps strong emphasis.
        notifyDataSetChanged()
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerItem, position: Int, size: Int) {
        val isVip = centerType == VipCenterType.VIP

        // The position and size supplied by the banner library are compared against currentIndex
        // to derive this card's alpha.
        holder.itemView.alpha = BannerPageMath.alphaFor(position, currentIndex, size)
        holder.titleView.text = data.title
        holder.subtitleView.text = data.subtitle
        holder.priceView.text = "--" + data.price
        // Any center type other than VIP gets the SVIP icon here and the banner gradient below.
        holder.iconView.setImageResource(
            if (isVip) {
                R.drawable.ic_banner_vip
            } else {
                R.drawable.ic_banner_svip
            }
        )
        holder.frameLayout.delegate.setBackgroundGradientColors(
            holder.itemView.context.resources.getIntArray(
                if (isVip) {
                    R.array.color_gradient_vip_select
                } else {
                    R.array.color_gradient_banner
                }
            )
        )
    }

    /**
     * Each view is looked up once per holder, so every later bind reuses the same references.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tvTitle)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivBackground)
        val frameLayout: RoundFrameLayout = itemView.findViewById(R.id.rlBg)
        val subtitleView: AppCompatTextView = itemView.findViewById(R.id.tvStartPrice)
        val priceView: AppCompatTextView = itemView.findViewById(R.id.tvBannerPrice)
    }
}
