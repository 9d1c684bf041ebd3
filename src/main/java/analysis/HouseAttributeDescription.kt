/*
 * Pairs a text with a list of highlight strings.
 */
package analysis

data class HouseAttributeDescription(
    val text: String,
    val highlights: List<String>
)
