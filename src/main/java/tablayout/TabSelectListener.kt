package tablayout

/** Told when a tab is tapped: a different tab is selected, or the current one is tapped again. */
interface TabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
