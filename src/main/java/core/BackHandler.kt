package core

import app.common.util.AppActivityStack

/**
 * Back on a root screen: the task goes to the background instead of finishing the activity, so
 * the app resumes where it was.
 */
object BackHandler {
    fun handleBack() {
        AppActivityStack.getInstance().getTopActivity()?.moveTaskToBack(true)
    }
}
