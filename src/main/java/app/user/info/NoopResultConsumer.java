package app.user.info;

import A7.s_2;

import O7.l_2;

import api.ApiError;

public final class NoopResultConsumer extends l_2 implements N7.l_2 {

    public static final NoopResultConsumer INSTANCE = new NoopResultConsumer();

    public NoopResultConsumer() {
        super(1);
    }

    /**
     * Ignores the error. This is the default failure callback of loadUserInfo.
     */
    public final void accept(ApiError apiError) {
    }

    @Override
    public Object invoke(Object o) {
        accept((ApiError) o);
        return s_2.a;
    }
}
