package presenter;

/**
 * A presenter that works for one view (a screen or a list page); subclasses cast getView() to
 * the view type they report to.
 */
public abstract class BasePresenter {
    private final Object view;

    public BasePresenter(Object view) {
        this.view = view;
    }

    public Object getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
