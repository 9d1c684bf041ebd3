package picker

/** An entry of the options pickers: the text its wheel shows. */
interface PickerViewItem {
    fun getPickerViewText(): String?
}
