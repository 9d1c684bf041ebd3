/*
 * Answers the H5 "getUserId" request on the main thread by reading the account id from LoginUtils
 * and returning it under the "obtainUserId" key.
 */
package com.evnozo.yuejian.command;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synonor.common.utils.LoginUtils;
import com.synonor.common.webview.impl.ICommandService;
import com.synonor.common.webview.impl.IWebviewCallback;

import annotation.AnalyticsModel;

import java.util.Map;

/**
 * h5回调获取userId
 */
@AnalyticsModel
public final class FetchUserIdCommand implements ICommandService {

    @Override
    public void execute(Map<String, ? extends Object> parameters, Context context, final IWebviewCallback callbacks) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                FetchUserIdCommand.sendUserId(callbacks);
            }
        });
    }

    private static final void sendUserId(IWebviewCallback callbacks) {
        String userId = LoginUtils.INSTANCE.getAccountId();
        // A null account id is sent as an empty string, so H5 always receives a string result and
        // never null.
        callbacks.onResult("obtainUserId", userId == null ? "" : userId);
    }

    @Override
    public String commandName() {
        return "getUserId";
    }
}
