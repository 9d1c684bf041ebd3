/*
 * Shows one card per element with two percentage scores, each drawn as a label and an animated
 * bar, along with the element's name, interpretation and a color theme. setScores first records
 * the largest positive score across every item and then hands the list to the adapter. Each later
 * bind divides scores by that stored maximum, so bar widths are relative to the strongest score in
 * the whole list. convert delegates to bindElementAnalysis, which writes the texts, starts both
 * bar animations and then applies the palette chosen by the element code.
 */
package analysis

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.util.AppContext
import app.common.util.format
import app.core.Element
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemMergeElementAnalysis

class ElementScoreAdapter :
    BaseQuickAdapter<ItemMergeElementAnalysis, BaseViewHolder>(R.layout.item_element_score) {

    /**
     * Largest positive score in the current list, read by every bind; 0 means no positive score
     * exists, and then every bar is drawn empty.
     */
    private var maxScore = 0f

    /**
     * 设置四元素数据列表。
     *
     * @param list 四元素分析数据列表
     */
    fun setScores(list: MutableList<ItemMergeElementAnalysis>?) {
        // The maximum is taken before setList so rows bound afterwards already see it; it changes
        // only here, so bar widths stay relative to the list passed in this call.
        maxScore = maxScoreOf(list)
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: ItemMergeElementAnalysis) {
        bindElementAnalysis(holder, item)
    }

    private fun bindElementAnalysis(holder: BaseViewHolder, model: ItemMergeElementAnalysis) {
        // 先绑定好两组分数与文案，再统一套用“热情/敏感/理性/稳重”的配色分支。
        val currentScore = model.scores?.getOrNull(0) ?: 0f
        // Index 0 feeds the first bar and index 1 the second; a missing or null entry counts as 0,
        // giving a 0 percent label and an empty bar.
        val futureScore = model.scores?.getOrNull(1) ?: 0f
        // The label uses the raw score times 100 while the bar uses the normalized value: with a
        // score of 0.3 and a list maximum of 0.6, the label is built from 30 but the bar fills
        // half the width.
        holder.setText(R.id.tvScore1, "${(currentScore * 100).format()}%")
        animateProgress(holder.getView(R.id.progressView1), normalizeScore(currentScore))
        holder.setText(R.id.tvScore2, "${(futureScore * 100).format()}%")
        animateProgress(holder.getView(R.id.progressView2), normalizeScore(futureScore))
        holder.setText(R.id.tvNumber, model.element?.name)
        holder.setText(R.id.tvDetail, model.interpretation)
        // Each branch sets the same eight properties: the root background, both score box
        // backgrounds, both bar gradients, the name and detail text colors and the second title. A
        // code matching none of the four leaves these as the recycled view last had them.
        when (model.element?.code) {
            // Within a branch both score boxes share one background color and both bars one
            // gradient array, so the two scores in a card look alike.
            Element.Fire.code -> {
                holder.setBackgroundResource(R.id.llRoot, R.drawable.bg_element_score)
                holder.getView<RoundConstraintLayout>(R.id.rlScore1).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFFFF4EB
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView1).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.fire_grad))
                holder.setTextColor(
                    R.id.tvNumber,
                    ContextCompat.getColor(
                        context,
                        R.color.FFFF5C2B
                    )
                )
                holder.setTextColor(
                    R.id.tvDetail,
                    ContextCompat.getColor(
                        context,
                        R.color.FFFF5C2B
                    )
                )
                holder.getView<RoundConstraintLayout>(R.id.rlScore2).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFFFF4EB
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView2).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.fire_grad))
                // Only the second title changes per element; tvTitle1 is never set by this
                // adapter.
                holder.setText(R.id.tvTitle2, "热情·冲动")
            }

            Element.Water.code -> {
                holder.setBackgroundResource(R.id.llRoot, R.drawable.bg_element_score_water)
                holder.getView<RoundConstraintLayout>(R.id.rlScore1).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFEFF6FE
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView1).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.water_grad))
                holder.setTextColor(
                    R.id.tvNumber,
                    ContextCompat.getColor(
                        context,
                        R.color.FF2191FF
                    )
                )
                holder.setTextColor(
                    R.id.tvDetail,
                    ContextCompat.getColor(
                        context,
                        R.color.FF2191FF
                    )
                )
                holder.getView<RoundConstraintLayout>(R.id.rlScore2).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFEFF6FE
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView2).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.water_grad))
                holder.setText(R.id.tvTitle2, "敏感·直觉")
            }

            Element.Air.code -> {
                holder.setBackgroundResource(R.id.llRoot, R.drawable.bg_element_score_air)
                holder.getView<RoundConstraintLayout>(R.id.rlScore1).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFEDFAF5
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView1).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.air_grad))
                holder.setTextColor(
                    R.id.tvNumber,
                    ContextCompat.getColor(
                        context,
                        R.color.FF00A984
                    )
                )
                holder.setTextColor(
                    R.id.tvDetail,
                    ContextCompat.getColor(
                        context,
                        R.color.FF00A984
                    )
                )
                holder.getView<RoundConstraintLayout>(R.id.rlScore2).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFEDFAF5
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView2).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.air_grad))
                holder.setText(R.id.tvTitle2, "理性·善变")

            }

            Element.Earth.code -> {
                holder.setBackgroundResource(R.id.llRoot, R.drawable.bg_element_score_earth)
                holder.getView<RoundConstraintLayout>(R.id.rlScore1).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFFEF8E9
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView1).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.earth_grad))
                holder.setTextColor(
                    R.id.tvNumber,
                    ContextCompat.getColor(
                        context,
                        R.color.FFD4910D
                    )
                )
                holder.setTextColor(
                    R.id.tvDetail,
                    ContextCompat.getColor(
                        context,
                        R.color.FFD4910D
                    )
                )
                holder.getView<RoundConstraintLayout>(R.id.rlScore2).delegate
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.FFFEF8E9
                        )
                    )
                holder.getView<RoundFrameLayout>(R.id.progressView2).delegate
                    .setGradientColors(AppContext.resources().getIntArray(R.array.earth_grad))
                holder.setText(R.id.tvTitle2, "稳重·固执")
            }
        }
    }

    /**
     * 将 0..1 的进度值动画到指定视图。
     *
     * @param view 进度视图
     * @param progress 进度值（0..1）
     */
    fun animateProgress(view: View, progress: Float) {
        // Each call starts a new 1000 ms animation from 0 to the target, so every rebind of a row
        // replays the bar growing from empty.
        ValueAnimator.ofFloat(0f, progress).apply {
            duration = 1000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // The view's layout params must be ConstraintLayout.LayoutParams, or the cast
                // throws on the first frame.
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // 2 is ConstraintLayout's MATCH_CONSTRAINT_PERCENT, which makes the width follow
                // matchConstraintPercentWidth.
                params.matchConstraintDefaultWidth = 2
                // Values of 1 or more are written as 0.999999, so a full bar is set just under the
                // whole percent width.
                params.matchConstraintPercentWidth = if (value >= 1f) .999999f else value
                // Assigning the params back triggers a new layout pass, so the width changes on
                // each frame.
                view.layoutParams = params
            }
        }.start()
    }

    /**
     * Turns a raw score into a bar fraction relative to maxScore: with maxScore 0.8, a score of
     * 0.4 gives 0.5 and a score of 0.8 gives 1.
     */
    private fun normalizeScore(score: Float?): Float {
        // 这里的比例是“相对最高元素分数”的比例。
        if (score == null || score <= 0f) return 0f
        // Guards the division when no positive score was found; the bar stays empty.
        if (maxScore <= 0f) return 0f
        // coerceIn keeps the result within 0..1 even if a score exceeds the stored maximum.
        return (score / maxScore).coerceIn(0f, 1f)
    }

    /**
     * Scans every score of every item, drops nulls and values of 0 or below, and returns the
     * largest, or else 0. For [0.2, 0.5] and [0.8, null] it gives 0.8, and for a null or empty
     * list it gives 0.
     */
    private fun maxScoreOf(list: MutableList<ItemMergeElementAnalysis>?): Float {
        return list.orEmpty()
            .asSequence()
            .flatMap { it.scores.orEmpty().asSequence() }
            .filterNotNull()
            .filter { it > 0f }
            .maxOrNull()
            ?: 0f
    }
}
