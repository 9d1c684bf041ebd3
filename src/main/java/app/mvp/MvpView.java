package app.mvp;

import java.util.List;

import api.ApiError;

/**
 * A list page fed by a ListPresenter: it gets each loaded page (or the error) and whether the
 * last page was reached.
 */
public interface MvpView {
    void showData(List data, boolean refresh, ApiError error);

    void setLastPage(boolean lastPage);
}
