/*
 * Declares a two-step contract for launching an activity and reading its outcome: createIntent
 * turns an input into an Intent, and parseResult turns the returned result code and Intent into
 * the output type. getSynchronousResult is a hook a subclass can override to answer some inputs at
 * once, and the base version gives no such answer for any input. SynchronousResult is an immutable
 * holder for such an answer.
 */
package activity.result;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

/**
 * A contract specifying that an activity can be called with an input of type {@code I}
 * and produce an output of type {@code O}.
 *
 * @param <I> type of the input required to launch
 * @param <O> type of the output produced
 */
public abstract class ActivityResultContract<I, O> {
    /**
     * Synchronous result for a {@link ActivityResultContract}.
     *
     * @param <T> result type of the contract which this class is the SynchronousResult for.
     */
    public static final class SynchronousResult<T> {
        /**
         * Set once in the constructor and never changed; it may itself be null, since the
         * constructor does not check it.
         */
        private final T value;

        public SynchronousResult(final T value) {
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }

    /**
     * Create an intent that can be used to start an activity.
     *
     * @param context to be used to create the intent.
     * @param input   a type-specific input argument that can be used to create the intent.
     * @return Intent that can be launched.
     */
    public abstract Intent createIntent(final Context context, final I input);

    /**
     * Convert the result of an activity to an output of type {@code O}.
     *
     * @param resultCode result code returned by the activity
     * @param intent     Intent returned by the activity
     * @return parsed output from the activity result.
     */
    public abstract O parseResult(final int resultCode, final Intent intent);

    /**
     * Optional method that allows you to provide a synchronous result for your
     * {@link ActivityResultContract} depending on the input.
     * <p>
     * The default implementation returns {@code null}.
     *
     * @param context Context passed in with the input.
     * @param input   The input of the contract.
     * @return a {@link SynchronousResult} object containing the final result of the contract
     * or {@code null}.
     */
    public SynchronousResult<O> getSynchronousResult(final Context context, final I input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The input is never inspected, so every input gets the same null answer.
        return null;
    }

}
