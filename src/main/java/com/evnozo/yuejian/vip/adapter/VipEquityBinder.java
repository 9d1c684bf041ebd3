/*
 * Single shared function object that creates an ItemVipEquityBinding from an item view;
 * VipEquityAdapter hands instance to ViewBindingHelper.withBinding for VIP holders, and invoke
 * casts its argument to View before calling bind.
 */
package com.evnozo.yuejian.vip.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.evnozo.yuejian.databinding.ItemVipEquityBinding;

public final class VipEquityBinder extends Lambda implements Function1 {
    public static final VipEquityBinder instance = new VipEquityBinder();

    public VipEquityBinder() {
        super(1);
    }

    public final ItemVipEquityBinding bind(final View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return ItemVipEquityBinding.bind(view);
    }

    @Override
    public Object invoke(Object view) {
        return bind((View) view);
    }

}
