package app.widget

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down on a resend button: while it runs the button is disabled and shows the seconds
 * left; when it ends (or is cancelled and finished) the button is enabled again with its own text.
 */
class CountdownButtonTimer(
    private val textView: TextView?,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    interface OnCountdownListener {
        fun onTick(textView: TextView?, secondsNum: String)
        fun onFinish(textView: TextView?)
    }

    private val originalText: CharSequence? = textView?.text
    private var listener: OnCountdownListener? = null

    fun setOnCountdownListener(listener: OnCountdownListener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        val seconds = ((millisUntilFinished + 999) / 1000).toString()
        textView?.isEnabled = false
        textView?.text = "${seconds}s"
        listener?.onTick(textView, seconds)
    }

    override fun onFinish() {
        textView?.isEnabled = true
        textView?.text = originalText
        listener?.onFinish(textView)
    }
}
