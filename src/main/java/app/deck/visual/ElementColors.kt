/*
 * Maps card elements and core elements to packed ARGB colour ints, giving matching elements the
 * same value in both maps.
 */
package app.deck.visual

import app.core.Element

object ElementColors {
    fun colorOf(element: CardElement): Int = when (element) {
        CardElement.FIRE -> 0xFFE8A687.toInt()
        CardElement.WATER -> 0xFF9CC4EE.toInt()
        CardElement.AIR -> 0xFFA3FFF4.toInt()
        CardElement.EARTH -> 0xFFFDD5A7.toInt()
        CardElement.UNKNOWN -> 0xFFCDBCFF.toInt()
    }

    /**
     * A null element gets the same colour as CardElement.UNKNOWN.
     */
    fun basicColorOf(element: Element?): Int = when (element) {
        Element.Fire -> 0xFFE8A687.toInt()
        Element.Water -> 0xFF9CC4EE.toInt()
        Element.Air -> 0xFFA3FFF4.toInt()
        Element.Earth -> 0xFFFDD5A7.toInt()
        null -> 0xFFCDBCFF.toInt()
    }
}
