package com.solrato.renrolor.moon

/** Which moon drawing a view takes part in: the one shared by the soul pages' views, or none (an empty marker). */
sealed class MoonPhaseView {
    object Shared : MoonPhaseView()
    object EmptyMarker : MoonPhaseView()
}
