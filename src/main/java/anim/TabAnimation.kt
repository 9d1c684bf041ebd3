package anim

/** How a bottom-navigation tab's icon moves when the tab is selected. */
enum class TabAnimation {
    /** The icon grows from 80% to full size. */
    ZoomIn
}
