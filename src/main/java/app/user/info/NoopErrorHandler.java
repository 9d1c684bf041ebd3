package app.user.info;

import A7.s_2;

import O7.l_2;

import api.ApiError;

public final class NoopErrorHandler extends l_2 implements N7.l_2 {

    public static final NoopErrorHandler INSTANCE = new NoopErrorHandler();

    public NoopErrorHandler() {
        super(1);
    }

    /**
     * Ignores the error. This is the default failure callback of loadVipInfo.
     */
    public final void accept(ApiError apiError) {
    }

    @Override
    public Object invoke(Object o) {
        accept((ApiError) o);
        return s_2.a;
    }
}
