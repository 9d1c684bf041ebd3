/*
 * Turns a captured consult content bitmap into a shareable card image. It inflates a card layout
 * offscreen and fills in the first frame of a Lottie animation, a title and a tool label. It then
 * measures, lays out and draws the whole view into a new bitmap. Because the view is never
 * attached to a window, the explicit measure and layout calls are what give it a size. Any failure
 * along the way yields null.
 */
package consult.sharecard

import androidx.core.content.ContextCompat

import app.tarot.spread.ConsultTool
import app.tarot.spread.ConsultationHelper
import app.common.util.DensityUtils
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ViewConsultDialogueShareCardBinding
import com.airbnb.lottie.LottieCompositionFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View

object ConsultShareCardRenderer {

    fun renderShareCard(
        context: Context,
        contentBitmap: Bitmap,
        tool: ConsultTool
    ): Bitmap? {
        // A recycled or empty source is refused up front, since its width is the divisor below and
        // there would be nothing to draw.
        if (contentBitmap.isRecycled || contentBitmap.width <= 0 || contentBitmap.height <= 0) {
            return null
        }

        return runCatching {
            val binding = ViewConsultDialogueShareCardBinding.inflate(LayoutInflater.from(context))
            // Loads the animation synchronously and freezes it at progress 0; if the asset yields
            // no composition, the elf view is left unset.
            LottieCompositionFactory.fromAssetSync(context, "consult_elf.json").value?.let { composition ->
                binding.ivShareElf.setComposition(composition)
                binding.ivShareElf.setProgress(0f)
            }
            binding.tvShareTitle.setText(R.string.consult_dialog_title)
            binding.tvShareSubtitle.setText(ConsultationHelper.consultLabel(tool, true, true))
            val targetWidth = DensityUtils.dp2px(375f)
            val contentWidth = targetWidth - DensityUtils.dp2px(28f)
            // Scales the content height to keep its aspect ratio at contentWidth, computing in
            // Long so the product cannot overflow. For example, a 1000 by 3000 source with
            // contentWidth 1041 gives 3123.
            val targetHeight = (contentBitmap.height.toLong() * contentWidth / contentBitmap.width)
                .coerceAtLeast(1L)
                .coerceAtMost(Int.MAX_VALUE.toLong())
                .toInt()
            binding.ivShareContent.apply {
                layoutParams = layoutParams.apply { height = targetHeight }
                setImageBitmap(contentBitmap)
            }
            binding.shareCardRoot.run {
                // Width is forced to targetWidth, while the unspecified height lets the card grow
                // to fit the scaled content.
                measure(
                    View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (measuredWidth <= 0 || measuredHeight <= 0) {
                    binding.ivShareContent.setImageDrawable(null)
                    return@runCatching null
                }
                layout(0, 0, measuredWidth, measuredHeight)
                // Runs after layout, so the title already has its final bounds.
                binding.tvShareTitle.applyLinearGradient(
                    ContextCompat.getColor(context, R.color.purple_glow),
                    ContextCompat.getColor(context, R.color.gold_ffe0d5)
                )
                val shareCardBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                draw(Canvas(shareCardBitmap))
                // Drops the view's reference to the caller's bitmap, which stays owned by the
                // caller; the returned card is a separate ARGB_8888 bitmap.
                binding.ivShareContent.setImageDrawable(null)
                shareCardBitmap
            }
        }.getOrNull()
    }
}
