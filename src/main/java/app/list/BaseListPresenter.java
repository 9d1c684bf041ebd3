/*
 * Keeps the paging state for a list screen and turns page requests into calls made by the
 * subclass's createCall. loadPage resets or advances pageIndex and subscribes bound to the view's
 * lifecycle. It gathers items in dataList and reports each outcome to the ConsultView through
 * onDataLoaded, passing the full list on success. A generation counter, raised by each first-page
 * request, makes results from an older first-page sequence be ignored.
 */
package app.list;

import app.common.util.ToastUtils;
import app.common.util.UserSession;
import app.refresh.ConsultView;

import presenter.BasePresenter;

import rx.CallAdapterHelper;
import com.synonor.base.model.ConditionBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import api.ApiCallback;
import api.ApiError;

public abstract class BaseListPresenter extends BasePresenter {
    /**
     * Default page size for load and for the fragment's getPageSize. It is a mutable static, so
     * changing it affects every presenter.
     */
    public static int PAGE_SIZE = 20;
    public ConditionBean condition;
    /**
     * Number of the next page to request; resetPaging sets it to 1 and each request advances it.
     */
    public int pageIndex;
    public boolean refreshing;
    public List dataList = new ArrayList<>();
    public Observable currentCall;
    public boolean sortEnabled = true;
    /**
     * Raised on every first-page load; callbacks carrying an older value are dropped.
     */
    private int loadGeneration;

    public BaseListPresenter(ConsultView view) {
        super(view);
    }

    public abstract Observable createCall(int index, int pageSize);

    public ConditionBean getCondition() {
        return condition;
    }

    public void load(boolean refresh) {
        loadPage(PAGE_SIZE, refresh);
    }

    public List getData() {
        return dataList;
    }

    public boolean isEmpty2(){
        return dataList.isEmpty();
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    public void resetPaging() {
        pageIndex = 1;
        dataList = new ArrayList<>();
    }

    /**
     * Unlike resetPaging, keeps pageIndex, so the next non-refresh load continues from the current
     * page.
     */
    public void clearData() {
        dataList = new ArrayList<>();
    }

    public void loadPage(int pageSize, boolean refresh) {
        // Without a network it reports code 4 and leaves pageIndex and dataList untouched. Example
        // with refresh true and size 20: paging resets to 1, the generation rises, createCall(1,
        // 20) is made and pageIndex becomes 2. A later failure other than 1008 turns it back to 1,
        // while 1008 leaves it at 2.
        refreshing = refresh;

        if (!UserSession.isNetworkAvailable()) {
            ToastUtils.showToast("网络请求失败，请检查您的网络设置");
            ApiError error = new ApiError("4");
            if (isViewAttached()) {
                ((ConsultView) getView()).onDataLoaded(null, refresh, error);
            }
            return;
        }

        if (refresh) {
            resetPaging();
            loadGeneration++;
        }

        final Observable call = currentCall = createCall(pageIndex, pageSize);
        // The generation is captured per call so the callbacks can tell whether a newer first-page
        // load has started since.
        final int generation = loadGeneration;
        pageIndex++;

        if (call != null) {

            (sortEnabled ? call.compose(CallAdapterHelper.bindLifecycle(getView())) : call.compose(CallAdapterHelper.bindLifecycle(getView()))).subscribe(new ApiCallback<ConditionBean>() {
                @Override
                public void onSuccess(ConditionBean data) {
                    // A refresh issued after this call started has raised loadGeneration, so this
                    // result is dropped without touching dataList or pageIndex. Next-page loads do
                    // not raise it, so overlapping next-page calls are both applied.
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (data != null) {
                        onPageLoaded(data);
                    } else {
                        ApiError nsee = new ApiError("1008");
                        if (isViewAttached()) {
                            ((ConsultView) getView()).onDataLoaded(null, refresh, nsee);
                        }
                    }
                }

                @Override
                public void onError(ApiError exception) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (isViewAttached()) {
                        // "1008" (no data) keeps the page index advanced
                        if (exception != null && !"1008".equals(exception.code)) {
                            pageIndex--;
                            if (pageIndex < 0) {
                                pageIndex = 0;
                            }
                        }
                        ((ConsultView) getView()).onDataLoaded(null, refresh, exception);
                    }
                }

                @SuppressWarnings("unchecked")
                public void onPageLoaded(ConditionBean condition) {
                    if (condition != null) {
                        BaseListPresenter.this.condition = condition;
                        if (isViewAttached()) {
                            ((ConsultView) getView()).setRefreshing(condition.isLastPage());
                        }

                        List result = condition.getData();
                        if (result != null && result.size() > 0) {
                            if (refresh) {
                                dataList = new ArrayList<>(result);
                            } else {
                                dataList.addAll(result);
                            }
                            if (isViewAttached()) {
                                ((ConsultView) getView()).onDataLoaded(dataList, refresh, null);
                            }
                            return;
                        } else {
                            ApiError nsee = new ApiError("1008");
                            if (isViewAttached()) {
                                ((ConsultView) getView()).onDataLoaded(null, refresh, nsee);
                            }
                            return;
                        }

                    }
                    ApiError nsee = new ApiError("1008");
                    if (isViewAttached()) {
                        ((ConsultView) getView()).onDataLoaded(null, refresh, nsee);
                    }
                }
            });
        } else {
            // A null call undoes the increment and reports "1008" (no data) to an attached view.
            pageIndex--;
            if (pageIndex < 0) {
                pageIndex = 0;
            }
            if (isViewAttached()) {
                ((ConsultView) getView()).onDataLoaded(null, refresh, new ApiError("1008"));
            }
        }

    }
}
