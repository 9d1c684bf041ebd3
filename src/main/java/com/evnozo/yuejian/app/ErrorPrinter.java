/*
 * Single-argument function object, shared through one static instance, that prints the stack trace
 * of the throwable it receives and returns Unit.
 */
package com.evnozo.yuejian.app;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorPrinter extends Lambda implements Function1<Throwable, Unit> {
    public static final ErrorPrinter INSTANCE = new ErrorPrinter();

    public ErrorPrinter() {
        // The 1 passed up is the function's arity, matching its single Throwable parameter.
        super(1);
    }

    public final void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public Unit invoke(Throwable th) {
        printError(th);
        return Unit.INSTANCE;
    }
}
