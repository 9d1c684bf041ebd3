/*
 * A shared, stateless zero-argument Kotlin function that does nothing and returns Unit, passed
 * where a callback is required but no action is wanted.
 */
package com.evnozo.yuejian.main.fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeNoOp();
        return Unit.INSTANCE;
    }

    public final void invokeNoOp() {
    }
}
