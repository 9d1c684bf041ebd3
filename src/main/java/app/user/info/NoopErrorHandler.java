/*
 * A one-argument Kotlin function that ignores an ApiError and returns Unit; UserInfoModifier uses
 * it as the default failure callback of loadVipInfo.
 */
package app.user.info;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import api.ApiError;

public final class NoopErrorHandler extends Lambda implements Function1 {

    public static final NoopErrorHandler INSTANCE = new NoopErrorHandler();

    public NoopErrorHandler() {
        super(1);
    }

    public final void accept(ApiError apiError) {
    }

    @Override
    public Object invoke(Object o) {
        accept((ApiError) o);
        return Unit.INSTANCE;
    }
}
