/*
 * Holds one eagerly created instance, reachable through getInstance or Companion.getInstance, and
 * runs an action only after the storage-write permission is granted. openPermission first shows an
 * explanatory PermissionDialog with a storage icon and text. Only when that dialog invokes its
 * callback is the runtime permission requested through RxPermissions. On grant the caller's
 * callBack runs; on denial a toast is shown and callBack is skipped.
 */
package com.synonor.common.utils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.common.util.AppContext;
import app.common.util.ToastUtils;

import com.tbruyelle.rxpermissions3.RxPermissions;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.synonor.common.R;

public final class OpenReadExternalStorage {

    /**
     * Exposes the same shared instance through a Kotlin-style Companion object, so Kotlin and Java
     * callers reach one object.
     */
    public static final Companion Companion = new Companion();

    private final static OpenReadExternalStorage openReadExternalStorage = new OpenReadExternalStorage();

    private OpenReadExternalStorage() {

    }

    public static OpenReadExternalStorage getInstance() {
        return openReadExternalStorage;
    }

    public final void openPermission(final FragmentActivity activity, Function0<Unit> callBack) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionDialog.Companion.show(activity, activity.getSupportFragmentManager(), R.drawable.icon_permission_photo_album,
                AppContext.getContext().getString(R.string.common_start_storage_permission_title),
                AppContext.getContext().getString(R.string.common_start_storage_permission_value), permission, () -> {
                    // Requesting inside the dialog callback means the system prompt appears only
                    // after the user has seen the explanation dialog.
                    new RxPermissions(activity).request(permission).subscribe((granted) -> {
                        if (granted) {
                            callBack.invoke();
                        } else {
                            ToastUtils.showToast("未能获取文件存储权限");
                        }
                    });
                    // Function0<Unit> must return a value, so the Unit singleton is returned once
                    // the request has been subscribed.
                    return Unit.INSTANCE;
                });
    }

    public static final class Companion {

        private Companion() {

        }

        public final OpenReadExternalStorage getInstance() {
            return openReadExternalStorage;
        }
    }

}
