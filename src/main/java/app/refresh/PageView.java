package app.refresh;

/** Pull-to-refresh listener of a paged list: a refresh reloads the first page. */
public interface PageView {
    void onRetry();
}
