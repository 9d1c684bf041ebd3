package com.solrato.renrolor.moon.soul

/** The colours a soul-moon card is drawn in: the card behind the picture and the ink of its texts. */
object MoonLook {
    class Look(private val card: Int, private val ink: Int) {
        fun cardColor(): Int = card
        fun inkColor(): Int = ink
    }

    private val looks = listOf(Look(0xFF1B1F33.toInt(), 0xFFF6F0E8.toInt()))

    fun all(): List<Look> = looks
}
