package app.refresh;

/** Load-more listener of a paged list: called when the list is pulled past its last item. */
public interface LoadingView {
    void onLoadFinished();
}
