/*
 * Single shared function object that creates an ItemSvipEquityBinding from an item view;
 * VipEquityAdapter hands instance to ViewBindingHelper.withBinding for SVIP holders, and invoke
 * casts its argument to View before calling bind.
 */
package com.evnozo.yuejian.vip.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.evnozo.yuejian.databinding.ItemSvipEquityBinding;

public final class SvipEquityBinder extends Lambda implements Function1 {
    public static final SvipEquityBinder instance = new SvipEquityBinder();

    public SvipEquityBinder() {
        super(1);
    }

    public final ItemSvipEquityBinding bind(final View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return ItemSvipEquityBinding.bind(view);
    }

    @Override
    public Object invoke(Object view) {
        return bind((View) view);
    }


}
