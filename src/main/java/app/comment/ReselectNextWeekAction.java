/*
 * Selects next week again by simulating a click on the nextWeekGroup tab, which runs
 * WeekLuckFragment.onNextWeekClick. The fragment registers it as the VipActivity callback.
 */
package app.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReselectNextWeekAction extends Lambda implements Function0 {

    public final WeekLuckFragment fragment;

    public ReselectNextWeekAction(WeekLuckFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        invokeImpl();
        return Unit.INSTANCE;
    }

    public final void invokeImpl() {
        WeekLuckFragment.bindingOf(fragment).nextWeekGroup.performClick();
    }

}
