/*
 * Handles the second button of AppUpdateChecker's off-Wi-Fi prompt: it closes the update dialog
 * only when the update is optional, and a forced update's dialog stays open.
 */
package app.support;

import android.app.Dialog;

import listener.ButtonClickCallback;
import updater.UpdateDialog;

    public final class UpdateCancelListener extends ButtonClickCallback {
        public final boolean forceUpdate;
        public final UpdateDialog updateDialog;

        public UpdateCancelListener(boolean forceUpdate, UpdateDialog updateDialog) {
            this.forceUpdate = forceUpdate;
            this.updateDialog = updateDialog;
        }

        @Override
        public void onBtnClick() {

            if (!forceUpdate) {
                if ( updateDialog != null) {
                    Dialog it = updateDialog.getDialog();
                    if (it != null) {
                        it.dismiss();
                    }
                }
            }


        }
    }
