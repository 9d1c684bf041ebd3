/*
 * A one-argument Kotlin function used as the default success callback of loadVipInfo; it ignores
 * its UserInfoDTO and returns Unit.
 */
package app.user.info;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.synonor.common.bean.UserInfoDTO;

public final class NoopVipConsumer extends Lambda implements Function1 {

    public static final NoopVipConsumer INSTANCE = new NoopVipConsumer();

    public NoopVipConsumer() {
        super(1);
    }

    public final void accept(UserInfoDTO it) {
        // A null argument throws; LoadVipInfoCallback only forwards non-null DTOs.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        accept((UserInfoDTO) o);
        return Unit.INSTANCE;
    }
}
