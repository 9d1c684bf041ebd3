/*
 * Answers the H5 "getSVGData" request by handing the page's callback object to the hosting
 * activity's SVG data listener. execute only moves the work to the main thread.
 * dispatchSvgDataCallback then checks the context against seven activity types. On a match it
 * calls that activity's getSvgDataCallback listener with the callbacks object, so the activity
 * answers H5 itself. No state is kept between calls, and the request parameters are not read.
 */
package com.evnozo.yuejian.command;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synonor.common.webview.impl.ICommandService;
import com.synonor.common.webview.impl.IWebviewCallback;
import com.evnozo.yuejian.caldelio.CaldelioExplainDetailActivity;
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity;
import com.evnozo.yuejian.caldelio.MergeCaldelioActivity;
import com.evnozo.yuejian.main.activity.InputProblemActivity;
import com.evnozo.yuejian.tarot.DialogueShareActivity;
import com.evnozo.yuejian.tarot.TarotDialogueActivity;
import com.evnozo.yuejian.tarot.TarotRecordActivity;

import annotation.AnalyticsModel;

import java.util.Map;

/**
 * h5回调获取svg
 */
@AnalyticsModel
public final class FetchSVGDataCommand implements ICommandService {

    @Override
    public void execute(final Map<String, ? extends Object> parameters, final Context context, final IWebviewCallback callbacks) {
        // Posting to the main looper runs the dispatch later on the UI thread. execute returns at
        // once from whatever thread called it, and the listener never runs on the caller's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                FetchSVGDataCommand.dispatchSvgDataCallback(context, callbacks);
            }
        });
    }

    /**
     * Each check is a separate if rather than else-if, so every listed type the context is an
     * instance of gets its listener invoked. If the context is none of these types, or the
     * matching activity's listener is null, callbacks is never touched and H5 gets no reply from
     * this command.
     */
    private static final void dispatchSvgDataCallback(final Context context, final IWebviewCallback callbacks) {
        if (context instanceof TarotDialogueActivity) {
            final TarotDialogueActivity activity = (TarotDialogueActivity) context;
            // The listener is read when the posted task runs, not when execute was called, so a
            // listener set or cleared in between is the one that counts.
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                // The listener receives the H5 callback object itself, so the activity decides
                // when to answer the page and with what data.
                listener.invoke(callbacks);
            }
        }
        if (context instanceof TarotRecordActivity) {
            final TarotRecordActivity activity = (TarotRecordActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
        if (context instanceof DialogueShareActivity) {
            final DialogueShareActivity activity = (DialogueShareActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
        if (context instanceof MergeCaldelioActivity) {
            final MergeCaldelioActivity activity = (MergeCaldelioActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
        if (context instanceof CaldelioExplainDetailActivity) {
            final CaldelioExplainDetailActivity activity = (CaldelioExplainDetailActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
        if (context instanceof InputProblemActivity) {
            final InputProblemActivity activity = (InputProblemActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
        if (context instanceof CaldelioInfoDetailActivity) {
            final CaldelioInfoDetailActivity activity = (CaldelioInfoDetailActivity) context;
            Function1<? super IWebviewCallback, ?> listener = activity.getSvgDataCallback();
            if (listener != null) {
                listener.invoke(callbacks);
            }
        }
    }

    @Override
    public String commandName() {
        // Command identifier this class reports through ICommandService.
        return "getSVGData";
    }
}
