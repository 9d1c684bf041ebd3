/*
 * Builds the tarot spread view: it picks a layout and position titles from the spread code in
 * host.problemResult, puts the inflated view into the given container, and shows up to four card
 * images from that result. SpreadLayoutFiller is a function object, so it can be passed wherever a
 * (ViewGroup) -> Unit is expected, and invoke only forwards to fillSpreadLayout. The inflated view
 * is stored in host.anchorView, and every later step reads it from there. So the when block must
 * run before the container is refilled and before the titles and images are changed. If
 * problemResult is null, the container gets the default four-slot layout with no titles shown and
 * no cards set.
 */
package com.evnozo.yuejian.tarot

import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util.CardStateHelper

/**
 * Holds the activity only to reach its inflater, string resources, problemResult and anchorView,
 * and writes its result back into anchorView rather than returning it.
 */
class SpreadLayoutFiller(private val host: TarotDialogueActivity) : (ViewGroup) -> Unit {
    /**
     * Lets an instance be called directly with the container, for example filler(container), with
     * the same effect as fillSpreadLayout(container).
     */
    override fun invoke(view: ViewGroup) {
        fillSpreadLayout(view)
    }

    /**
     * Despite its name, tvSpreadType is the container ViewGroup whose children are replaced. The
     * spread code is compared as a String, so a value such as "17" or a null problemResult matches
     * no branch.
     */
    fun fillSpreadLayout(tvSpreadType: ViewGroup) {
        // Default inflation, so anchorView is never left at an old value when the spread code
        // matches no branch. attachToRoot is false because the view is added by hand after
        // removeAllViews below. Case "0" inflates this same layout again and shows no titles.
        host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)

        // Pick the spread layout and its position titles by spread type
        when (host.problemResult?.spread) {
            "0" -> host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
            "1" -> {
                // Codes "1", "3", "5", "6" and "10" all reuse the four-slot layout and differ only
                // in the three title strings they show.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
                // findViewById returns null when the chosen layout has no view with that id, and
                // the ?.apply then skips the title. Each title is set to VISIBLE here because only
                // titles named in a branch are meant to appear.
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_1_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_1_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_1_3)
                }
            }
            "2" -> {
                // Code "2" is the only one that uses the three-slot layout, still with three
                // titles.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_3, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_2_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_2_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_2_3)
                }
            }
            "3" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_3_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_3_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_3_3)
                }
            }
            "4" -> {
                // Codes "4", "13" and "14" share the five-slot layout and show three titles each.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_5, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_4_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_4_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_4_3)
                }
            }
            "5" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_5_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_5_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_5_3)
                }
            }
            "6" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_6_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_6_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_6_3)
                }
            }
            "7" -> {
                // Codes "7" and "8" share the nine-slot layout and are among the branches that
                // fill a fourth title, tvTitle_4.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_9, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_7_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_7_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_7_3)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_7_4)
                }
            }
            "8" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_9, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_8_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_8_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_8_3)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_8_4)
                }
            }
            "9" -> {
                // Codes "9" and "15" share the ten-slot layout, each with four titles.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_10, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_9_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_9_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_9_3)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_9_4)
                }
            }
            "10" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_4, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_10_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_10_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_10_3)
                }
            }
            "11" -> {
                // Code "11" is the only user of the six-slot layout, with four titles.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_6, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_11_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_11_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_11_3)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_11_4)
                }
            }
            "12" -> host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_12, tvSpreadType, false)
            "13" -> {
                // Code "12" just before this inflates its own twelve-slot layout and sets no
                // titles, so it shows whatever that layout has by default.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_5, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_13_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_13_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_13_3)
                }
            }
            "14" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_5, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_14_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_14_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_14_3)
                }
            }
            "15" -> {
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_10, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_15_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_15_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_15_3)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_15_4)
                }
            }
            "16" -> {
                // Code "16" uses the vertical three-slot variant, view_tarot_spread_3v, with three
                // titles.
                host.anchorView = LayoutInflater.from(host).inflate(R.layout.view_tarot_spread_3v, tvSpreadType, false)
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_16_1)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_16_2)
                }
                host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.apply {
                    visibility = View.VISIBLE
                    text = host.getString(R.string.spread_title_16_3)
                }
            }
        }

        // Clears the container first so that repeated calls replace the spread instead of stacking
        // views. The inflated view has no parent yet, so adding it next is allowed.
        tvSpreadType.removeAllViews()
        tvSpreadType.addView(host.anchorView)
        // Card data for the slots. It may be null or shorter than the number of slots in the
        // layout, and each block below checks the size before it indexes.
        val images = host.problemResult?.imageDTOList

        // Hides the confirm icon and sets all four title alphas back to fully opaque. This covers
        // titles that stay hidden, so any later dimming starts from full opacity on this fresh
        // view.
        host.anchorView?.findViewById<AppCompatImageView>(R.id.ivSpreadConfirm)?.visibility = View.GONE
        host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_1)?.alpha = 1f
        host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_2)?.alpha = 1f
        host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_3)?.alpha = 1f
        host.anchorView?.findViewById<AppCompatTextView>(R.id.tvTitle_4)?.alpha = 1f
        // Fills slot k only when the list has more than k entries. For example, with two images,
        // ivSpreadTarot1 and ivSpreadTarot2 are shown, and slots 3 and 4 keep their layout
        // defaults.
        if (!images.isNullOrEmpty() && images.size > 0) {
            host.anchorView?.findViewById<ImageView>(R.id.ivSpreadTarot1)?.apply {
                visibility = View.VISIBLE
                // A list element may itself be null, in which case a null URL is passed to
                // setNetImage.
                setNetImage(images[0]?.tarotUrl)
                // Upright cards keep rotation 0. Every other state, including a null imagesState
                // for which isImageUpright returns false, turns the card upside down with a
                // rotation of 180 degrees.
                rotation = if (CardStateHelper.isImageUpright(images[0]?.imagesState))
                    0f else 180f
            }
        }

        // Same steps for the second slot, guarded by size > 1 so that images[1] is in range.
        if (!images.isNullOrEmpty() && images.size > 1) {
            host.anchorView?.findViewById<ImageView>(R.id.ivSpreadTarot2)?.apply {
                visibility = View.VISIBLE
                setNetImage(images[1]?.tarotUrl)
                rotation = if (CardStateHelper.isImageUpright(images[1]?.imagesState))
                    0f else 180f
            }
        }

        // Same steps for the third slot, guarded by size > 2.
        if (!images.isNullOrEmpty() && images.size > 2) {
            host.anchorView?.findViewById<ImageView>(R.id.ivSpreadTarot3)?.apply {
                visibility = View.VISIBLE
                setNetImage(images[2]?.tarotUrl)
                rotation = if (CardStateHelper.isImageUpright(images[2]?.imagesState))
                    0f else 180f
            }
        }

        // The fourth slot is the last one filled. Layouts with more slots, such as nine, ten or
        // twelve, get no images from this method, and list entries past index 3 are ignored.
        if (!images.isNullOrEmpty() && images.size > 3) {
            host.anchorView?.findViewById<ImageView>(R.id.ivSpreadTarot4)?.apply {
                visibility = View.VISIBLE
                setNetImage(images[3]?.tarotUrl)
                rotation = if (CardStateHelper.isImageUpright(images[3]?.imagesState))
                    0f else 180f
            }
        }
    }
}
