/*
 * Picks a random subtitle and description string-resource pair from a fixed list of thirteen. The
 * same picker never returns the same pair twice in a row. The Random source can be injected so
 * tests can fix the sequence. The list lives in the companion, but lastPicked belongs to each
 * instance, so two pickers can return the same pair back to back.
 */
package app.randomtip

import com.evnozo.yuejian.R
import kotlin.random.Random

class RandomTipPicker(
    private val random: Random = Random
) {
    /**
     * Null until the first pick, so the first call draws from all thirteen pairs.
     */
    private var lastPicked: TipStringPair? = null

    fun pickRandomPair(): TipStringPair {
        // Every pair equal to the last pick is removed. Example: after pair 005, twelve candidates
        // remain, and nextInt(12) gives an index from 0 to 11, each equally likely.
        val candidates = lastPicked?.let { last -> tipPairs.filterNot { it == last } } ?: tipPairs
        // The list must hold at least two distinct pairs. With only one, the second call would
        // filter down to an empty list, and nextInt(0) throws IllegalArgumentException.
        val picked = candidates[random.nextInt(candidates.size)]
        lastPicked = picked
        return picked
    }

    companion object {
        val tipPairs: List<TipStringPair> = listOf(
            TipStringPair(R.string.text_random_tip_001_subtitle, R.string.text_random_tip_001_desc),
            TipStringPair(R.string.text_random_tip_002_subtitle, R.string.text_random_tip_002_desc),
            TipStringPair(R.string.text_random_tip_003_subtitle, R.string.text_random_tip_003_desc),
            TipStringPair(R.string.text_random_tip_004_subtitle, R.string.text_random_tip_004_desc),
            TipStringPair(R.string.text_random_tip_005_subtitle, R.string.text_random_tip_005_desc),
            TipStringPair(R.string.text_random_tip_006_subtitle, R.string.text_random_tip_006_desc),
            TipStringPair(R.string.text_random_tip_007_subtitle, R.string.text_random_tip_007_desc),
            TipStringPair(R.string.text_random_tip_008_subtitle, R.string.text_random_tip_008_desc),
            TipStringPair(R.string.text_random_tip_009_subtitle, R.string.text_random_tip_009_desc),
            TipStringPair(R.string.text_random_tip_010_subtitle, R.string.text_random_tip_010_desc),
            TipStringPair(R.string.text_random_tip_011_subtitle, R.string.text_random_tip_011_desc),
            TipStringPair(R.string.text_random_tip_012_subtitle, R.string.text_random_tip_012_desc),
            TipStringPair(R.string.text_random_tip_013_subtitle, R.string.text_random_tip_013_desc),
        )
    }
}
