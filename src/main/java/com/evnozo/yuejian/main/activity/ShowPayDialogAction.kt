/*
 * Opens the free-time dialog with the activity's freeTimePrivilege. Its use-success and close
 * hooks are wired back to the activity through PayResultRef and PayDismissAction.
 */
package com.evnozo.yuejian.main.activity

import app.dialog.FreeTimeDialog

class ShowPayDialogAction(
    private val activity: TarotPhotoRecognitionActivity
) : () -> Unit {
    override fun invoke() {
        FreeTimeDialog.showDialog(activity.supportFragmentManager, activity.freeTimePrivilege).apply {
            onUseSuccess = PayResultRef(this@ShowPayDialogAction.activity)
            onClose = PayDismissAction(this@ShowPayDialogAction.activity)
        }
    }
}
