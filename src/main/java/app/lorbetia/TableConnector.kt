/*
 * A vertical line at x, from top to bottom, in one root card's column.
 */
package app.lorbetia

data class ZaltatecTableConnector(
    val rootCode: String,
    val x: Float,
    val top: Float,
    val bottom: Float
)
