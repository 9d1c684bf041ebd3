/*
 * Shows a full-screen dialog fragment with a transparent background. One shared instance is kept
 * in the companion object, and a stored callback lets the caller fill it. The caller sets the
 * callback and then calls show with a fragment manager. show reuses or creates the shared
 * instance, then either displays it under its tag or, if it is already added, dismisses it. When
 * the view is built, the callback receives a container id, the child fragment manager and the
 * serial-number text view, so outside code can place child fragments and set the text.
 */
package app.dialog

import com.evnozo.yuejian.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class CaldelioDialog : DialogFragment() {
    companion object {
        private var instance:CaldelioDialog ?=null
        /**
         * Held statically so it outlives any one instance. It is read in each onCreateView, so it
         * must be set before the dialog's view is created if content is to be supplied.
         */
        private var callback:Function3<Int, FragmentManager, AppCompatTextView, Unit>?=null
        fun getInstance():CaldelioDialog ?{
            return this.instance
        }

        fun setInstance(c: CaldelioDialog ?){
            instance = c
        }
        fun setCallback(c: Function3<Int, FragmentManager, AppCompatTextView, Unit> ?){
            callback = c
        }
        /**
         * Creates the shared instance on first use. Later calls return the same object until
         * setInstance replaces or clears it.
         */
        fun getOrCreate(): CaldelioDialog ? {
            if (getInstance() == null) {
                setInstance(CaldelioDialog())
            }
            return getInstance()
        }
        fun show(fm: FragmentManager) :  CaldelioDialog? {
            val ft: FragmentTransaction = fm.beginTransaction()
            // Any fragment already under this tag is removed in the same transaction that shows
            // the dialog.
            val prev: Fragment? = fm.findFragmentByTag("CaldelioDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialogFragment = this.getOrCreate()
            if (dialogFragment!= null) {
                try {
                    // An instance that is already added is dismissed and returned instead of
                    // shown, so back-to-back calls toggle the dialog.
                    if (dialogFragment.isAdded) {
                        dialogFragment.dismiss()
                        return dialogFragment
                    }
                    dialogFragment.show(ft, "CaldelioDialog")
                } catch (e: Exception) {
                    Log.e("CaldelioDialog", "show failed", e)
                    // A failure to show is logged and reported to the caller as null.
                    return null
                }
            }
            return dialogFragment
        }
    }
     fun onCloseClick(view: View) {
        this.dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_caldelio_get,container)
        view.findViewById<AppCompatImageView>(R.id.iv_close_builder)!!.setOnClickListener {
            this.onCloseClick(it)
        }
        val textSerialNo = view.findViewById<AppCompatTextView>(R.id.tv_serial_no)!!
        // Outside code can fill the container through the child manager; with no callback set, the
        // dialog shows only its inflated layout.
        callback?.invoke(R.id.dialog_container, childFragmentManager,textSerialNo)
        return view
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window: Window?
        if(dialog!=null){
            window = dialog.window
        }else{
            window = null
        }

        if (activity != null) {
            val display = activity!!.windowManager?.defaultDisplay
            if (display != null) {
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
            }
        }
        // Stretching the window to match its parent both ways and clearing the window background
        // leaves all visible styling to the layout.
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
