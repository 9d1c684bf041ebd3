/*
 * A one-argument Kotlin function used as the default success callback of loadUserInfo; it does
 * nothing beyond rejecting a null argument.
 */
package app.user.info;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.synonor.common.bean.UserInfoDTO;

public final class NoopUserInfoConsumer extends Lambda implements Function1 {

    public static final NoopUserInfoConsumer INSTANCE = new NoopUserInfoConsumer();

    public NoopUserInfoConsumer() {
        super(1);
    }

    public final void accept(UserInfoDTO it) {
        // Throws on null; LoadUserInfoCallback only calls onSuccess with a non-null DTO, so the
        // check passes there.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        accept((UserInfoDTO) o);
        return Unit.INSTANCE;
    }
}
