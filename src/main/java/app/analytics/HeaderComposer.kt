/*
 * Merges runtime headers with each extra source in list order, so a later source overwrites an
 * earlier value of the same name. Entries with a blank name or a null or blank value are skipped
 * and never overwrite anything.
 */
package app.analytics

import analytics2.HeaderSource

internal class HeaderComposer(
    private val runtimeHeaderProvider: RuntimeHeaderProvider,
    private val headerProviders: List<HeaderSource>
) {
    fun composeHeaders(): Map<String, String> {
        val merged = linkedMapOf<String, String>()
        merged.putAll(runtimeHeaderProvider.buildHeaders())
        headerProviders.forEach { provider ->
            provider.headers().forEach { (name, value) ->
                if (name.isBlank() || value.isNullOrBlank()) {
                    return@forEach
                }
                merged[name] = value
            }
        }
        return merged
    }
}
