/*
 * Maps the tool, unlock, pass and open-panel flags to a PanelMode and offers small predicates over
 * the result.
 */
package app.tarot.spread

/**
 * PanelMode 判定纯函数
 */
object ModeResolver {

    fun resolveMode(
        tool: ConsultTool,
        unlocked: Boolean,
        hasPass: Boolean,
        isPanelOpen: Boolean,
    ): PanelMode = when {
        // Branch order matters: non-tarot tools are always hidden, and an open panel is decided
        // before the pass is considered.
        tool != ConsultTool.TAROT -> PanelMode.HIDDEN
        isPanelOpen -> if (unlocked) PanelMode.ACTIVE else PanelMode.HIDDEN
        !unlocked -> if (hasPass) PanelMode.AVAILABLE_LOCKED else PanelMode.AVAILABLE
        hasPass -> PanelMode.ACTIVE
        else -> PanelMode.ENABLED
    }

    fun isActiveMode(mode: PanelMode): Boolean = mode == PanelMode.ACTIVE
    fun isUsable(mode: PanelMode): Boolean = mode == PanelMode.AVAILABLE || mode == PanelMode.ENABLED
    /**
     * Returns null instead of false when the conditions do not hold.
     */
    fun autoStartValue(tool: ConsultTool, inputMode: InputMode, autoStart: Boolean): Boolean? =
        if (tool == ConsultTool.TAROT && inputMode == InputMode.INITIAL && autoStart) true else null

    fun invert(blocked: Boolean): Boolean = !blocked

    fun isSelectable(mode: PanelMode): Boolean = isUsable(mode)
}
