/*
 * Asks for storage write permission in two steps: first an explanatory bottom sheet, then the
 * system prompt through RxPermissions. If the permission is already granted, the sheet is skipped
 * and the request runs at once.
 */
package com.synonor.common.utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.common.util.AppContext
import app.common.util.ToastUtils
import com.synonor.common.R
import com.tbruyelle.rxpermissions3.RxPermissions

class OpenReadExternalStorage private constructor() {

    companion object {
        /**
         * Single shared instance. The private constructor means this is the only one that exists.
         */
        val instance: OpenReadExternalStorage = OpenReadExternalStorage()
    }

    fun openPermission(activity: FragmentActivity, callBack: () -> Unit) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionDialog.show(
            activity,
            activity.supportFragmentManager,
            R.drawable.icon_permission_photo_album,
            AppContext.getContext()
                .getString(R.string.common_start_storage_permission_title),
            AppContext.getContext()
                .getString(R.string.common_start_storage_permission_value),
            permissions
        ) {
            // Runs when the user taps the sheet's button, or directly from show when nothing is
            // missing. callBack runs only on a true grant result; a denial shows a toast instead.
            RxPermissions (activity).request(*permissions).subscribe {
                if (it) {
                    callBack()
                } else {
                    ToastUtils.show("未能获取文件存储权限")
                }
            }
        }
    }
}
