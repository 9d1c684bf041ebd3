/*
 * Adapts ActivityResultContract for callers that already have a ready Intent: the input goes out
 * unchanged, and the result comes back as an ActivityResult pairing the code with the returned
 * Intent.
 */
package activity.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import result.ActivityResult;

/**
 * Contract that passes the given {@link Intent} through unchanged and wraps the result code
 * and data in an {@link ActivityResult}.
 */
public final class PassThroughIntentContract extends ActivityResultContract<Intent, ActivityResult> {

    public static final PassThroughIntentContract.Companion companion = new PassThroughIntentContract.Companion((DefaultConstructorMarker)null);

    @Override
    public Intent createIntent(final Context context, final Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // Delegates to passThrough, which hands back the very same Intent object without copying
        // it.
        return passThrough(context, input);
    }

    public Intent passThrough(final Context context, final Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(final int resultCode, final Intent intent) {
        // No result code is interpreted; whatever code and Intent arrive are wrapped as they are.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
