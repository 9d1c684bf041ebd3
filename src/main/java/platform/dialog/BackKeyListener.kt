/*
 * Returns true for KEYCODE_BACK so the dialog consumes back presses and cannot be dismissed by
 * them; other keys pass through.
 */
package platform.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Dialog返回键监听
 */

class BackKeyListener: DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
