package app.refresh;

import java.util.List;

import api.ApiError;

/**
 * A list page fed by a BaseListPresenter: it gets each loaded page (or the error), and the
 * last-page flag through setRefreshing before it.
 */
public interface ConsultView {
    void onDataLoaded(List data, boolean refresh, ApiError error);

    void setRefreshing(boolean refreshing);
}
