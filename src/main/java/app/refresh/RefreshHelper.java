package app.refresh;

/** What a paged list drives on its pull-to-refresh / load-more layout. */
public interface RefreshHelper {
    void setRefreshEnabled(boolean enabled);

    void setOnRefreshListener(PageView listener);

    void setOnLoadMoreListener(LoadingView listener);

    void setAutoLoadMoreEnabled(boolean enabled);

    void setLoadMoreEnabled(boolean enabled);

    boolean isLoading();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();
}
