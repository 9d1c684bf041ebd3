package app.feedback

import androidx.lifecycle.ViewModel

/** Keeps the feedback draft across recreation, with the session it was started under. */
class FeedbackViewModel : ViewModel() {
    val form = FeedbackForm()

    /** Whether the contact was already filled from the account. */
    var initialized = false

    /** Text of a submitted feedback whose dialog is still to be shown. */
    var pendingContent: String? = null

    /** The session the draft belongs to; a different one closes the page. */
    val accountKey = FeedbackSubmitter.sessionKey()
}
