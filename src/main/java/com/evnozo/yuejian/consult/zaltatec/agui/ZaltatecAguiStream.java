/*
 * Declares a cancellable stream that is started for a run id and reports completion or an error
 * through a callback.
 */
package com.evnozo.yuejian.consult.zaltatec.agui;

public interface ZaltatecAguiStream {

    void cancel();

    void start(String runId, StreamCallback cb);

    interface StreamCallback {

        void onComplete(AgUiEvent agUiEvent);

        void onError(Throwable error);
    }
}
