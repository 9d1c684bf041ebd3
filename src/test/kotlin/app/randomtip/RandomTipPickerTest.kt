package app.randomtip

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import kotlin.random.Random

/** The home diary prompt draws a tip that differs from the one shown last. */
class RandomTipPickerTest {
    @Test
    fun noTipComesTwiceInARowAndEveryTipComesUp() {
        val picker = RandomTipPicker(Random(7))
        val picks = List(400) { picker.pickRandomPair() }
        picks.zipWithNext().forEach { (a, b) -> assertNotEquals(a, b) }
        assertEquals(RandomTipPicker.tipPairs.toSet(), picks.toSet())
    }
}
