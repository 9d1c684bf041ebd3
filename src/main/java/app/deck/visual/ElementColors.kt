package app.deck.visual

object ElementColors {
    fun colorOf(element: CardElement): Int = when (element) {
        CardElement.FIRE -> 0xFFE8A687.toInt()
        CardElement.WATER -> 0xFF9CC4EE.toInt()
        CardElement.AIR -> 0xFFA3FFF4.toInt()
        CardElement.EARTH -> 0xFFFDD5A7.toInt()
        CardElement.UNKNOWN -> 0xFFCDBCFF.toInt()
    }

    /**
     * Keep in step with colorOf; a null element gets the same color as UNKNOWN.
     */
    fun basicColorOf(element: BasicElement?): Int = when (element) {
        BasicElement.FIRE -> 0xFFE8A687.toInt()
        BasicElement.WATER -> 0xFF9CC4EE.toInt()
        BasicElement.AIR -> 0xFFA3FFF4.toInt()
        BasicElement.EARTH -> 0xFFFDD5A7.toInt()
        null -> 0xFFCDBCFF.toInt()
    }
}
