/*
 * Function0 that reports a failed star chart load. Invoking it builds an ApiError with code 1008
 * and sends it, with the stored refresh flag, to the loader's view, then returns Unit.
 */
package app.fortune.loader;

import app.mvp.MvpView;
import api.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the error state on the loader's view.
 */
public final class RetryAction extends Lambda implements Function0 {
    public final StarChartLoader loader;
    public final boolean refresh;

    public RetryAction(StarChartLoader loader, boolean refresh) {
        super(0);
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override
    public Object invoke() {
        showError();
        return Unit.INSTANCE;
    }

    public final void showError() {
        ApiError error = new ApiError("1008");
        // Nothing is shown if the view has already detached.
        if (loader.isViewAttached()) {
            ((MvpView) loader.getView()).showData(null, refresh, error);
        }
    }
}
