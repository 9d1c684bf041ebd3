/*
 * Reacts to the H5 "animationReady" command on the main thread. When the hosting activity is
 * CaldelioExplainDetailActivity, its animation-ready listener receives the H5 callback object, and
 * then a "setDynamicCaldelio" result is returned to the page. Other hosts get no reply, and the
 * parameters are not read.
 */
package com.evnozo.yuejian.command;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synonor.common.webview.impl.ICommandService;
import com.synonor.common.webview.impl.IWebviewCallback;
import com.evnozo.yuejian.caldelio.CaldelioExplainDetailActivity;

import annotation.AnalyticsModel;

import java.util.Map;

/**
 * 占星图，h5加载svg回调，native设置参数
 */
@AnalyticsModel
public final class SVGLoadSuccessCommand implements ICommandService {

    @Override
    public void execute(Map<String, ? extends Object> parameters, final Context context, final IWebviewCallback callbacks) {
        // Deferred to the main looper so that the activity listener and the reply both run on the
        // UI thread, after execute has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                SVGLoadSuccessCommand.onAnimationReady(context, callbacks);
            }
        });
    }

    /**
     * Only CaldelioExplainDetailActivity reacts. Its animation callback runs first. Then
     * "setDynamicCaldelio" is sent to H5 even when that callback is null.
     */
    private static final void onAnimationReady(Context context, IWebviewCallback callbacks) {
        if (context instanceof CaldelioExplainDetailActivity) {
            CaldelioExplainDetailActivity activity = (CaldelioExplainDetailActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getAnimationReadyCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
            callbacks.onResult("setDynamicCaldelio", "");
        }
    }

    @Override
    public String commandName() {
        return "animationReady";
    }
}
