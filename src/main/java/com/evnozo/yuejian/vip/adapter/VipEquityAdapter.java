/*
 * Binds VIP and SVIP benefit cards in a two-type list, registering one layout per type and
 * attaching a view binding to each holder as it is created. convertItem reads that binding back,
 * widens the card to a share of the screen width, loads the matching animation file, and treats
 * the row at selectedPosition differently from the rest, both in the lottieView call made and in
 * the row's opacity. selectedPosition is only stored when set, so a new value shows on a row the
 * next time that row is bound.
 */
package com.evnozo.yuejian.vip.adapter;

import app.common.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import viewbinding.ViewBindingHelper;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.VipEquityBean;
import com.evnozo.yuejian.databinding.ItemSvipEquityBinding;
import com.evnozo.yuejian.databinding.ItemVipEquityBinding;

import adapter.BaseMultiItemAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import module.LoadMoreModule;

public final class VipEquityAdapter extends BaseMultiItemAdapter implements LoadMoreModule {


    /**
     * Lifecycle that every bound row's observer is passed to; it is held for the adapter's whole
     * lifetime.
     */
    public final Lifecycle lifecycle;

    /**
     * Item type values; a bean whose getType() is neither gets no card setup in convertItem, only
     * the alpha change.
     */
    private static final int VIP_TYPE = 1;
    private static final int SVIP_TYPE = 2;

    /**
     * Starts at 0, so the first row counts as selected until a value is set.
     */
    public int selectedPosition;

    /**
     * Row bindings that already have a destroy observer registered on lifecycle.
     */
    private final Set<Object> observedBindings = new HashSet<>();

    public VipEquityAdapter(Lifecycle lifecycle) {
        super((List)null, 1, (DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");

        this.lifecycle = lifecycle;



        // One layout per type, which super.createItemHolder inflates for the matching viewType.
        addItemType(VIP_TYPE, R.layout.item_vip_equity);
        addItemType(SVIP_TYPE, R.layout.item_svip_equity);


    }

    @Override
    public BaseViewHolder createItemHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return switch (viewType) {
            case VIP_TYPE -> ViewBindingHelper.withBinding(
                    super.createItemHolder(parent, viewType),
                    VipEquityBinder.instance
            );

            case SVIP_TYPE -> ViewBindingHelper.withBinding(
                    super.createItemHolder(parent, viewType),
                    SvipEquityBinder.instance
            );

            // Any other view type gets a holder with no binding attached.
            default -> super.createItemHolder(parent, viewType);
        };

    }

    public void convertItem(final BaseViewHolder holder, final VipEquityBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        int type = item.getType();
        switch (type) {
            case VIP_TYPE -> {
                // The cast assumes this holder came from the VIP_TYPE branch of createItemHolder.
                final ItemVipEquityBinding binding = (ItemVipEquityBinding) ViewBindingHelper.getBinding(holder);
                ViewGroup.LayoutParams layoutParams = binding.itemCardView.getLayoutParams();
                Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
                // The card takes about 73% of the screen width.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.7333333333);
                // Setting the params back is what applies the new width; on a 1080-pixel screen
                // the width is 1080 × 0.7333333333 ≈ 791.99, which the int cast truncates to 791.
                binding.itemCardView.setLayoutParams(layoutParams);
                binding.lottieView.setAnimation("vip.json");


                // The selected row and the others get different lottieView calls, judged by the
                // holder's current layout position.
                if (this.selectedPosition == holder.getLayoutPosition()) {
                    binding.lottieView.playAnimation();
                } else {
                    binding.lottieView.pauseAnimation();
                }

                // Releases the animation once the lifecycle is destroyed.
                if (observedBindings.add(binding)) lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");

                        // Event names are compared, so only ON_DESTROY reaches the cleanup calls.
                        if (Intrinsics.areEqual(event.name(), Lifecycle.Event.ON_DESTROY.name())) {
                            binding.lottieView.cancelAnimation();
                            binding.lottieView.clearAnimation();
                        }

                    }
                });

            }
            case SVIP_TYPE -> {
                // Same steps as the VIP branch, with the SVIP binding and svip.json; the cast
                // likewise assumes a holder from the SVIP_TYPE branch.
                final ItemSvipEquityBinding binding = (ItemSvipEquityBinding) ViewBindingHelper.getBinding(holder);
                ViewGroup.LayoutParams layoutParams = binding.itemCardView.getLayoutParams();
                Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
                // The card takes about 73% of the screen width.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.7333333333);
                binding.itemCardView.setLayoutParams(layoutParams);
                binding.lottieView.setAnimation("svip.json");


                if (this.selectedPosition == holder.getLayoutPosition()) {
                    binding.lottieView.playAnimation();
                } else {
                    binding.lottieView.pauseAnimation();
                }

                // Releases the animation once the lifecycle is destroyed.
                if (observedBindings.add(binding)) lifecycle.addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        Intrinsics.checkNotNullParameter(source, "source");
                        Intrinsics.checkNotNullParameter(event, "event");

                        if (Intrinsics.areEqual(event.name(), Lifecycle.Event.ON_DESTROY.name())) {
                            binding.lottieView.cancelAnimation();
                            binding.lottieView.clearAnimation();
                        }

                    }
                });
            }
        }


        // Applied to every row whatever its type: 1.0 for the selected position, 0.5 for all
        // others.
        holder.itemView.setAlpha(this.selectedPosition == holder.getLayoutPosition() ? 1F : 0.5F);

    }

    /**
     * Only stores the value; rows already on screen keep their old look until they are rebound.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Any item that is not a VipEquityBean fails here with ClassCastException.
        convertItem(holder, (VipEquityBean) item);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {

        }


    }

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);


}
