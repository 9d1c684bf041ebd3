/*
 * Receives the user info loaded after next week is chosen and sets the card provider's selected
 * flag from the VIP value. When UserInfoModifier.isLevelOneToFour accepts the value, the flag is
 * cleared. Otherwise it is set and an "nm_future_weekly" analytics event is sent. Both branches
 * call notifyDataSetChanged so the list redraws with the new flag.
 */
package app.comment;

import app.home.adapter.FortuneCardProvider;
import com.umeng.analytics.MobclickAgent;
import app.user.info.UserInfoModifier;

import com.synonor.common.bean.UserInfoDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipCheckCallback extends Lambda implements Function1 {

    public final WeekLuckFragment fragment;

    public VipCheckCallback(WeekLuckFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onUserInfoLoaded(UserInfoDTO it) {
        // Throws NullPointerException if the loaded user info is null.
        Intrinsics.checkNotNullParameter(it, "it");

        if (UserInfoModifier.INSTANCE.isLevelOneToFour(it.isVip())) {
            ((FortuneCardProvider) WeekLuckFragment.adapterOf(fragment)).setSelected(false);
            ((FortuneCardProvider) WeekLuckFragment.adapterOf(fragment)).notifyDataSetChanged();
        } else {
            ((FortuneCardProvider) WeekLuckFragment.adapterOf(fragment)).setSelected(true);
            ((FortuneCardProvider) WeekLuckFragment.adapterOf(fragment)).notifyDataSetChanged();
            // Logged only in the selected branch.
            MobclickAgent.onEvent(fragment.getContext(), "nm_future_weekly");
        }
    }

    @Override
    public Object invoke(Object o) {
        onUserInfoLoaded((UserInfoDTO) o);
        return Unit.INSTANCE;
    }

}
