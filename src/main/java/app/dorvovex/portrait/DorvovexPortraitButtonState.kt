/*
 * Holds text, action, enablement, layout weight and style for the left and right portrait buttons,
 * plus a pay type and badge flag.
 */
package app.dorvovex.portrait

data class DorvovexPortraitButtonState(
    val leftTitle: String,
    val leftSubtitle: String,
    val leftAction: PortraitAction,
    val leftEnabled: Boolean,
    val leftWeight: Float,
    val leftPayType: String?,
    val leftStyle: PortraitButtonStyle,
    val showFreeBadge: Boolean,
    val rightTitle: String,
    val rightSubtitle: String,
    val rightWeight: Float,
    val rightStyle: PortraitButtonStyle
)
