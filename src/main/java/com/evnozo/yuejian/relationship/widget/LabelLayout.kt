package com.evnozo.yuejian.relationship.widget

/**
 * Where each axis label of the five-dimension radar sits. Axes run clockwise from the top:
 * 0 top, 1 upper right, 2 lower right, 3 lower left, 4 upper left. The two upper side axes put
 * their label beside the axis end; the two lower axes draw name and value in two rows below it.
 */
object LabelLayout {
    enum class Side { LEFT, RIGHT, NONE }

    enum class Anchor { LEFT, RIGHT, CENTER }

    fun hasOffset(index: Int): Boolean = index == 1 || index == 4

    /** The gap in dp between the axis end and a side label. */
    fun offsetOf(index: Int): Float = if (hasOffset(index)) 8f else 0f

    fun sideOf(index: Int): Side = when (index) {
        1 -> Side.RIGHT
        4 -> Side.LEFT
        else -> Side.NONE
    }

    fun anchorOf(index: Int): Anchor = when (index) {
        2 -> Anchor.LEFT
        3 -> Anchor.RIGHT
        else -> Anchor.CENTER
    }

    /** The shift in dp of a lower label from the axis end, away from the centre. */
    fun gapOf(index: Int): Float = if (index == 2 || index == 3) 4f else 0f

    fun isBelow(index: Int): Boolean = index == 2 || index == 3
}
