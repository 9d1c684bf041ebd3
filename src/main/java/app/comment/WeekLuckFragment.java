/*
 * Lists fortune cards for a week and lets the user switch between this week and next week. The
 * presenter holds the date the loader requests. Each tab click sets that date, restyles both tabs
 * and reloads from the start, and the provider's FetchByDomain listener reuses the same date for
 * per-domain fetches. selectedWeek (0 this week, 1 next week) blocks repeat clicks. Choosing next
 * week also loads user info for VipCheckCallback. Tapping the blur overlay opens the VIP screen
 * with a callback that clicks the next-week tab again.
 */
package app.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseSingleItemAdapter;
import app.calendar.CalendarDay;
import res.ResourceUtils;
import app.date.CalendarDate;
import app.decoration.DecorationBuilder;
import app.fortune.loader.FortuneTimeLoader;
import app.home.adapter.FortuneCardProvider;
import app.list.BaseListFragment;
import presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import app.user.info.UserInfoModifier;
import util.DateUtils;
import app.common.util.ToastUtils;

import com.synonor.base.view.FragmentBindingDelegate;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.FortuneBean;
import com.evnozo.yuejian.databinding.FragmentWeekLuckBinding;
import com.evnozo.yuejian.main.activity.MainConfigureActivity;
import com.evnozo.yuejian.vip.VipActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * 本周运势
 */
public final class WeekLuckFragment extends BaseListFragment<FortuneBean, FortuneTimeLoader, FortuneCardProvider> {

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        DecorationBuilder.SpacingDecorationBuilder builder = new DecorationBuilder.SpacingDecorationBuilder(getContext());
        return builder
                .color(ResourceUtils.getColor(requireContext(), R.color.colorE6E6E6))
                .size(R.dimen._1dp)
                .includeStart()
                .includeEnd()
                .build();
    }

    @Override
    public int getListLayoutId() {
        return R.layout.fragment_week_luck;
    }

    public final FragmentBindingDelegate binding =
        new FragmentBindingDelegate(FragmentWeekLuckBinding.class);
    public final FragmentWeekLuckBinding getBinding() {
        return (FragmentWeekLuckBinding) binding.getValue(this, bindingProperties[0]);
    }
    public static final kotlin.reflect.KProperty[] bindingProperties =
        { Reflection.property1(new PropertyReference1Impl(WeekLuckFragment.class, "binding", "getBinding()Lcom/evnozo/yuejian/databinding/FragmentWeekLuckBinding;", 0)) };

    /**
     * Starts at 0 to match the presenter's initial date, so a first click on this week returns at
     * once.
     */
    public int selectedWeek;

    /**
     * These static accessors let FetchByDomain, VipCheckCallback and ReselectNextWeekAction reach
     * the presenter, adapter and binding.
     */
    public static final FragmentWeekLuckBinding bindingOf(WeekLuckFragment fragment) {
        return fragment.getBinding();
    }

    public static final BaseSingleItemAdapter adapterOf(WeekLuckFragment fragment) {
        return fragment.adapter;
    }

    public static final BasePresenter presenterOf(WeekLuckFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public FortuneCardProvider createAdapter() {
        final FortuneCardProvider fortuneCardProvider = new FortuneCardProvider();
        // The listener keeps this provider and fragment, so later domain fetches update this
        // list's cards.
        fortuneCardProvider.setListener(new FetchByDomain(fortuneCardProvider, this));
        return fortuneCardProvider;
    }

    @Override
    public FortuneTimeLoader createPresenter() {
        // The first load uses the current time, which is the this-week tab's date.
        String nowString = DateUtils.getNowString("yyyy-MM-dd HH:mm:ss");
        Intrinsics.checkNotNullExpressionValue(nowString, "getNowString(...)");
        return new FortuneTimeLoader(this, nowString);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        final WeekLuckFragment weekLuckFragment = this;

        adapter.setOnItemChildClickListener((itemAdapter, itemView, position) ->
                WeekLuckFragment.onItemChildClick(weekLuckFragment, itemAdapter, itemView, position));
        final FragmentWeekLuckBinding binding = getBinding();
        final CalendarDate now = new CalendarDate();
        // Anchored on tomorrow: the this-week label runs from the start of the week containing
        // tomorrow to the start of the week containing the date seven days ahead.
        final CalendarDate startOfWeek = now.plusDays(1).startOfWeek();
        final CalendarDate startOfNextWeek = now.plusDays(7).startOfWeek();
        binding.thisWeekTime.setText(startOfWeek.format("MM.dd") + "-" + startOfNextWeek.format("MM.dd"));
        // The next-week label moves both ends forward one week. nextWeekStart is also captured by
        // the next-week listener as the date it loads.
        final CalendarDate nextWeekStart = startOfWeek.plusWeeks(1);
        final CalendarDate nextWeekEnd = startOfNextWeek.plusWeeks(1);
        binding.nextWeekTime.setText(nextWeekStart.format("MM.dd") + "-" + nextWeekEnd.format("MM.dd"));
        binding.thisWeekGroup.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {
                WeekLuckFragment.onThisWeekClick(weekLuckFragment, binding, view);
            }
        });
        binding.nextWeekGroup.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(android.view.View view) {
                WeekLuckFragment.onNextWeekClick(weekLuckFragment, binding, nextWeekStart, view);
            }
        });
    }

    public static final void onItemChildClick(WeekLuckFragment fragment, BaseSingleItemAdapter adapter, android.view.View view, int position) {
        int id = view.getId();
        // Only two child views react: blurView opens the VIP screen and btGoDisposition opens
        // MainConfigureActivity. Any other id is ignored.
        if (id != R.id.blurView) {
            if (id != R.id.btGoDisposition) {
                return;
            }
            MainConfigureActivity.Companion.start(fragment.getContext());
            return;
        }
        MobclickAgent.onEvent(fragment.getContext(), "weekly_overlay");
        VipActivity.Companion companion = VipActivity.Companion;
        companion.start(fragment.requireActivity());
        // The callback is set on the companion after start is called; ReselectNextWeekAction then
        // clicks the next-week tab.
        companion.setCallback(new ReselectNextWeekAction(fragment));
    }

    public static final void onThisWeekClick(WeekLuckFragment fragment, FragmentWeekLuckBinding binding, android.view.View it) {
        // Clicking the tab that is already selected does nothing.
        if (fragment.selectedWeek == 0) {
            return;
        }
        // Set before the loading check, so a click stopped by the toast still counts as a switch.
        // A repeat click on the same tab then returns at the check above, and the tab styling
        // stays as it was.
        fragment.selectedWeek = 0;
        if (fragment.adapter != null && ((FortuneCardProvider) fragment.adapter).isLoading()) {
            ToastUtils.show(fragment.getString(R.string.fortune_is_loading_this));
            return;
        }
        // The chosen tab gets white and tertiary text at full opacity; the other tab is dimmed to
        // half opacity.
        binding.thisWeekTitle.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.white));
        binding.thisWeekTime.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.tertiary));
        binding.thisWeekGroup.setAlpha(1.0F);
        binding.nextWeekTitle.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.tertiary));
        binding.nextWeekTime.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.subtitleSecond));
        binding.nextWeekGroup.setAlpha(0.5F);
        ((FortuneCardProvider) fragment.adapter).setSelected(false);
        ((FortuneCardProvider) fragment.adapter).updateHint(true);
        String nowString = DateUtils.getNowString("yyyy-MM-dd HH:mm:ss");
        Intrinsics.checkNotNullExpressionValue(nowString, "getNowString(...)");
        // The date must be set before reloadFromStart so the reload requests the current time
        // instead of the previous week.
        fragment.presenter.setDate(nowString);
        fragment.reloadFromStart();
    }

    public static final void onNextWeekClick(WeekLuckFragment fragment, FragmentWeekLuckBinding binding, CalendarDate nextWeekStart, android.view.View it) {
        if (fragment.selectedWeek == 1) {
            return;
        }
        fragment.selectedWeek = 1;
        if (fragment.adapter != null && ((FortuneCardProvider) fragment.adapter).isLoading()) {
            ToastUtils.show(fragment.getString(R.string.fortune_is_loading_next));
            return;
        }
        binding.nextWeekTitle.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.white));
        binding.nextWeekTime.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.tertiary));
        binding.nextWeekGroup.setAlpha(1.0F);
        binding.thisWeekTitle.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.tertiary));
        binding.thisWeekTime.setTextColor(ResourceUtils.getColor(fragment.requireContext(), R.color.subtitleSecond));
        binding.thisWeekGroup.setAlpha(0.5F);
        ((FortuneCardProvider) fragment.adapter).updateHint(false);
        // Next week loads from the start date of next week, formatted with the same pattern as the
        // current time.
        fragment.presenter.setDate(nextWeekStart.format("yyyy-MM-dd HH:mm:ss"));
        fragment.reloadFromStart();
        // Unlike the this-week path, the selected flag here is set later by VipCheckCallback, once
        // the user info arrives.
        UserInfoModifier.loadUserInfoDefault(UserInfoModifier.INSTANCE, fragment, new VipCheckCallback(fragment), null, 4, null);
    }

    // Replaces the arguments whose bit is set in mask with their defaults.
    public static void loadFortuneDefault(WeekLuckFragment fragment, Boolean bool, Integer num, String str, String str2, String str3, boolean z, int mask, Object handler) {
        // Example: mask 31 = 1+2+4+8+16 sets bool to false and num to 0, nulls the three strings
        // and keeps z; mask 32 only sets z to false.
        if ((mask & 1) != 0) {
            bool = false;
        }
        if ((mask & 2) != 0) {
            num = 0;
        }
        if ((mask & 4) != 0) {
            str = null;
        }
        if ((mask & 8) != 0) {
            str2 = null;
        }
        if ((mask & 16) != 0) {
            str3 = null;
        }
        if ((mask & 32) != 0) {
            z = false;
        }
        fragment.loadFortune(bool, num, str, str2, str3, z);
    }

    public final void loadFortune(Boolean bool, Integer num, String str, String str2, String str3, boolean z) {
        FortuneCardProvider fortuneCardProvider = adapter;
        // Before the adapter exists the call does nothing.
        if (fortuneCardProvider != null) {
            fortuneCardProvider.updateState(bool, num, str, str2, str3, z);
        }
    }

}
