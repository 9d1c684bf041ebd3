package app.user.info;

import A7.s_2;

import O7.k_2;
import O7.l_2;

import com.synonor.common.bean.UserInfoDTO;

public final class NoopUserInfoConsumer extends l_2 implements N7.l_2 {

    public static final NoopUserInfoConsumer INSTANCE = new NoopUserInfoConsumer();

    public NoopUserInfoConsumer() {
        super(1);
    }

    /**
     * Discards the user info. This is the default success callback of loadUserInfo.
     */
    public final void accept(UserInfoDTO it) {
        k_2.g(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        accept((UserInfoDTO) o);
        return s_2.a;
    }
}
