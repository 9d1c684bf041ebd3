/*
 * Loads the diary list for one category page by page, and only for logged-in users. Before each
 * logged-in load it may show a notification dialog over the hosting DiaryListFragment, then hands
 * off to the base paging. Logged-out users get paging reset and an ApiError with code 1008 instead
 * of a request.
 */
package app.fortune.loader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.RecordNotificationDialog;
import app.list.ListPresenter;
import app.mvp.MvpView;
import api.ApiError;
import app.remote.ApiModule;
import app.common.util.PreferenceUtils;

import com.synonor.common.utils.LoginUtils;
import com.evnozo.yuejian.main.fragment.DiaryListFragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * diary list loader
 */
public final class DiaryListLoader extends ListPresenter {

    public final Integer category;

    public DiaryListLoader(MvpView view, Integer classify) {
        super(view);
        this.category = classify;
    }

    @Override
    public Observable createRequest(int page, int pageSize) {
        return ApiModule.INSTANCE.getNewService().getDiaryList(page, pageSize, category);
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        if (LoginUtils.INSTANCE.isLogin()) {
            // The preference defaults to true when unset, and nothing in this class writes it, so
            // while it stays true the dialog appears on every load.
            if (PreferenceUtils.getBoolean("is_first_notification_record", true)) {
                Object view = this.getView();
                // Only a DiaryListFragment view gets the dialog; any other view yields null and
                // the dialog step is skipped.
                Fragment fragment = (Fragment) (view instanceof DiaryListFragment ? view : null);
                if (fragment != null) {
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    if (fragmentManager != null) {
                        RecordNotificationDialog.Companion.show(fragmentManager);
                    }
                }
            }
            // The page request runs whether or not the dialog was shown.
            super.loadPage(page, refresh);
        } else {
            // The error goes to the view only if it is still attached; otherwise the load ends
            // silently.
            this.resetPaging();
            ApiError error = new ApiError("1008");
            if (this.isViewAttached()) {
                ((MvpView) this.getView()).showData(null, refresh, error);
            }
        }
    }
}
