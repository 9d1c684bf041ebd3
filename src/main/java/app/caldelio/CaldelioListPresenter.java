/*
 * Shows a fixed, caller-supplied list instead of loading from the network: loadPage hands items2
 * straight to the view, and never calls createRequest.
 */
package app.caldelio;

import app.list.ListPresenter;

import app.mvp.MvpView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

public final class CaldelioListPresenter extends ListPresenter
{
    public final ArrayList items2;

    public CaldelioListPresenter(MvpView view, ArrayList items) {
        super(view);
        this.items2 = items;
    }

    @Override
    public Observable createRequest(int page, int pageSize)
    {
        return null;
    }

    @Override
    public void loadPage(int page, boolean isRefresh) {
        if (isViewAttached()) {
            ((MvpView)getView()).showData(items2, isRefresh, null);
        }
    }
}
