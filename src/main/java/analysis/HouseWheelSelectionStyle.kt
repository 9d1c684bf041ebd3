/*
 * Pairs an array of background colors with an array of stroke colors.
 */
package analysis

data class HouseWheelSelectionStyle(
    val backgroundColors: IntArray,
    val strokeColors: IntArray
)
