/*
 * Bundles a subject with its moon-day data, chosen sign index and optional sign-crossing range.
 */
package app.soul

import app.renrolor.KeyNames
import app.renrolor.MoonDay

class SoulCard(val subject: SoulSubject,
               val info: MoonDay,
               val signIndex: Int,
               val crossRange: Pair<Int, Int>?) {
    val signName: String
        get() = KeyNames.zodiacNames()[signIndex]
}
