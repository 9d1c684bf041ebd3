/*
 * Shows the star chart list on top of BaseListFragment, with StarChartAdapter for rows,
 * StarChartLoader as presenter and a transparent 12dp spacing decoration. Each time the fragment
 * becomes visible it checks login: signed-in users see the list, while others get a blurred
 * overlay with a login button. The first visible moment also plays a particle animation, tracked
 * by guideShown. Status events of type 3 or 4 trigger a refresh. Child clicks in rows open either
 * the friend edit screen or a chart detail screen.
 */
package com.evnozo.yuejian.main.fragment;

import res.ResourceUtils;

import app.support.LoginGuard;
import app.support.ParticleBurst;

import app.common.util.DensityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import eightbitlab.com.blurview.RenderScriptBlur;

import events.StatusEvent;

import annotation.ClassMetadata;

import org.greenrobot.eventbus.Subscribe;

import decoration.DecorationBuilder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.base.view.FragmentBindingDelegate;
import com.synonor.common.utils.LoginUtils;
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity;
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity;
import com.evnozo.yuejian.bean.ItemFriendsInfoDTOList;
import com.evnozo.yuejian.bean.StarChartBean;
import com.evnozo.yuejian.databinding.FragmentStarChartBinding;

import app.list.BaseListFragment;

import adapters.BaseSingleItemAdapter;

import app.home.adapter.StarChartAdapter;

import org.greenrobot.eventbus.ThreadMode;

import app.fortune.loader.StarChartLoader;

public final class StarChartFragment extends BaseListFragment<StarChartBean, StarChartLoader, StarChartAdapter> {

    /**
     * Property metadata for binding; getBinding hands this single entry to bindingDelegate along
     * with the fragment.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(StarChartFragment.class, "binding", "getBinding()Lcom/evnozo/yuejian/databinding/FragmentStarChartBinding;", 0))};
    /**
     * Starts false and is set once the particle bursts have played, so they run at most once per
     * fragment instance.
     */
    public boolean guideShown;
    public final FragmentBindingDelegate bindingDelegate = new FragmentBindingDelegate(FragmentStarChartBinding.class);

    public static final void onViewCreated$lambda$0(StarChartFragment this$0, BaseSingleItemAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Dispatch goes by the clicked child view's id; clicks on any other child are ignored.
        switch (view.getId()) {
            case com.evnozo.yuejian.R.id.addStartChart:
                FriendCaldelioInfoEditActivity.Companion.startDefault(FriendCaldelioInfoEditActivity.Companion, this$0.getBaseActivity(), null, null, 6, null);
                return;
            case com.evnozo.yuejian.R.id.itemView:
                // The row's friend info may be absent, in which case a null combineChartId is
                // passed to the detail screen.
                ItemFriendsInfoDTOList dto = ((StarChartAdapter) this$0.adapter).getData().get(position).getItemFriendsInfoDTOList();
                CaldelioInfoDetailActivity.Launcher.startDefault(CaldelioInfoDetailActivity.Companion, this$0.requireContext(), null, null, null, null, null, null, null, null, 0, (dto != null ? dto.getCombineChartId() : null), null, null, 0, true, 2, 15358, null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        StarChartAdapter starChartAdapter = (StarChartAdapter) this.adapter;
        // Guarded against a null adapter field; when the adapter is present, child clicks route to
        // the static handler above.
        if (starChartAdapter != null) {
            starChartAdapter.setOnItemChildClickListener((itemAdapter, view1, i) ->
                    StarChartFragment.onViewCreated$lambda$0(StarChartFragment.this, itemAdapter, view1, i));
        }
    }

    @Override
    public boolean isBlurEnabled() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Builds 12dp transparent gaps between items and, through includeEdges, around the outer
        // edges as well.
        RecyclerView.ItemDecoration build = ((DecorationBuilder.SpacingDecorationBuilder) ((DecorationBuilder.SpacingDecorationBuilder) ((DecorationBuilder.SpacingDecorationBuilder) new DecorationBuilder.SpacingDecorationBuilder(requireContext()).color(ResourceUtils.getColor(requireContext(), com.evnozo.yuejian.R.color.transparent))).size(DensityUtils.dpToPx(12.0f))).includeEdges()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Returns false so the base list's load-more is disabled for this screen.
        return false;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return com.evnozo.yuejian.R.layout.fragment_star_chart;
    }

    @Override
    public StarChartAdapter createAdapter() {
        return new StarChartAdapter();
    }

    @Override
    public StarChartLoader createPresenter() {
        return new StarChartLoader(this);
    }

    public final FragmentStarChartBinding getBinding() {
        return (FragmentStarChartBinding) this.bindingDelegate.c(this, $$delegatedProperties[0]);
    }

    /**
     * Priority 100 puts this ahead of lower-priority subscribers, and POSTING runs it on whichever
     * thread posted the event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    @ClassMetadata
    public final void onEvent(StatusEvent event) {
        Integer num = event != null ? event.type : null;
        // Only types 3 and 4 refresh; a null event or null type does nothing. For example, type 3
        // refreshes while type 1 is ignored.
        if ((num != null && num.intValue() == 4) || (num != null && num.intValue() == 3)) {
            refresh();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser, boolean fromResume, boolean fromSetUserVisibleHint) {
        super.onVisibilityChanged(isVisibleToUser, fromResume, fromSetUserVisibleHint);
        // The burst runs on the first visible callback only; guideShown then suppresses it on
        // later visibility changes.
        if (isVisibleToUser && !this.guideShown) {
            ParticleBurst particleBurst = new ParticleBurst(getBaseActivity(), getBinding().rootView, getBinding().anchorView);
            particleBurst.playBurst();
            particleBurst.playRepeatedBursts();
            this.guideShown = true;
        }
        if (isVisibleToUser) {
            // Logged-in users get the overlay group hidden with View.GONE (8). Others get the blur
            // set up with radius 6 over rootView and the group shown with View.VISIBLE (0).
            if (LoginUtils.INSTANCE.isLogin()) {
                this.getBinding().group.setVisibility(8);
            } else {
                getBinding().blurView.setupWith(getBinding().rootView, new RenderScriptBlur(requireContext())).setBlurRadius(6.0f);
                getBinding().group.setVisibility(0);
                getBinding().loginView.tvText.setText(getString(2131952341));
                getBinding().loginView.btLogin.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Asks the login guard to require login, passing NoOpAction so the
                        // callback itself does nothing.
                        LoginGuard.requireFragmentLogin(StarChartFragment.this, false, NoOpAction.INSTANCE, 1, null);
                    }
                });
                // Swallows clicks on the blurred background
                getBinding().bgFrameLayout.setOnClickListener(v -> {

                });
            }
            // The adapter's user name is refreshed on every visible callback, whether or not the
            // user is logged in.
            StarChartAdapter starChartAdapter = (StarChartAdapter) this.adapter;
            if (starChartAdapter != null) {
                starChartAdapter.setUserName(LoginUtils.INSTANCE.getUserName());
            }
        }
    }
}
