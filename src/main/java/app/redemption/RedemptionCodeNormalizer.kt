/*
 * Trims input and returns null when nothing remains, marking it unusable.
 */
package app.redemption

object RedemptionCodeNormalizer {
    fun normalize(input: String): String? = input.trim().takeIf { it.isNotEmpty() }
}
