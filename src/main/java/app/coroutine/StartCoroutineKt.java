/*
 * Starts a suspending function with a receiver value. It builds the coroutine with the given
 * completion and wraps it with the context's interceptor. It then resumes it once with Unit, which
 * runs it until its first suspension or its end.
 */
package app.coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public abstract class StartCoroutineKt {

    public static final void startCoroutine(
            Function2 receiver,
            Object value,
            Continuation completion) {

        Continuation intercepted =
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(receiver,value,completion));

        Result.Companion companion = Result.Companion;

        intercepted.resumeWith(Unit.INSTANCE);
    }
}
