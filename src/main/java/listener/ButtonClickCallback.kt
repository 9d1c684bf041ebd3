package listener

/** What a dialog button does when it is tapped. */
abstract class ButtonClickCallback {
    abstract fun onBtnClick()
}
