package guide

/** Whether the guide page sent the user away to a task and should read its status again on return. */
class GuideNavigator {
    private var pendingRedirect = false

    fun hasPendingRedirect(): Boolean = pendingRedirect

    fun clearPendingRedirect() {
        pendingRedirect = false
    }
}
