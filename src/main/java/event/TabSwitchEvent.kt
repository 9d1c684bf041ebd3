package event

/** Posted on EventBus when a tab is switched to; [tab] is the tab's index. */
class TabSwitchEvent(val tab: Int)
