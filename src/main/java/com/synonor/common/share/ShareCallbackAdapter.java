/*
 * Adapts ShareSDK's PlatformActionListener to the app's ShareHelper.ShareCallback by reducing each
 * Platform to its name. The wrapped callback may be null, in which case results are dropped.
 * Errors are the exception: they are still logged and still show a failure toast.
 */
package com.synonor.common.share;

import app.common.util.ToastUtils;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public final class ShareCallbackAdapter implements PlatformActionListener {
    public final ShareHelper.ShareCallback $shareCallback;

    public ShareCallbackAdapter(ShareHelper.ShareCallback shareCallback) {
        this.$shareCallback = shareCallback;
    }

    public static final void showShareFailedToast() {
        ToastUtils.show("分享失败！");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ShareHelper.ShareCallback callback = $shareCallback;
        if (callback != null) {
            String platformName;
            // A null platform is forwarded as a null name instead of failing.
            if (platform != null) {
                platformName = platform.getName();
            } else {
                platformName = null;
            }

            callback.onCancel(platformName, action);
        }

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // The result map from ShareSDK is not passed on; the callback receives only the platform
        // name and the action.
        ShareHelper.ShareCallback callback = $shareCallback;
        if (callback != null) {
            String platformName;
            if (platform != null) {
                platformName = platform.getName();
            } else {
                platformName = null;
            }

            callback.onComplete(platformName, action);
        }

    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }

        // String.valueOf keeps the log call working when the error or its message is null, logging
        // the text "null" instead.
        Log.e("Share", String.valueOf(message));
        ShareHelper.ShareCallback callback = $shareCallback;
        if (callback != null) {
            String platformName;
            if (platform != null) {
                platformName = platform.getName();
            } else {
                platformName = null;
            }

            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }

            callback.onError(platformName, action, message);
        }

        // The failure toast is handed to ShareHelper.Companion.post rather than shown directly. It
        // runs whether or not a callback is registered.
        ShareHelper.Companion.post(() -> showShareFailedToast());
    }
}
