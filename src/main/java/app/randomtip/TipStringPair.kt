package app.randomtip

import androidx.annotation.StringRes

/**
 * A tip's title and description, as string resources.
 */
data class TipStringPair(@StringRes val title: Int, @StringRes val description: Int)
