/*
 * Puts the fortune card into its default state by calling updateStateDefault with null content,
 * true and mask 31. FortuneCallback runs it when a response arrives without a body.
 */
package app.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.home.adapter.FortuneCardProvider;

public final class ResetFortuneAction extends Lambda implements Function0 {

    public final FortuneCardProvider adapter;

    public ResetFortuneAction(FortuneCardProvider adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        invokeImpl();
        return Unit.INSTANCE;
    }

    public final void invokeImpl() {
        FortuneCardProvider.updateStateDefault(adapter, null, null, null, null, null, true, 31, null);
    }
}
