/*
 * Drives paged list loading for an MvpView: loadPage asks the subclass's createRequest for one
 * page, subscribes to it bound to the view's lifecycle, and passes results to handleData. The
 * presenter holds the paging state (pageIndex, the accumulated items and the last ConditionBean)
 * across calls. Refreshing resets that state, while later calls append pages.
 */
package app.list;

import app.common.util.UserSession;
import app.common.util.ToastUtils;

import presenter.BasePresenter;

import rx.CallAdapterHelper;
import com.synonor.base.model.ConditionBean;

import io.reactivex.rxjava3.core.Observable;

import app.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiError;

/**
 * <b>功能描述：</b>列表分页加载基类<br>
 */
public abstract class ListPresenter extends BasePresenter {

    /**
     * 默认每页数量
     */
    public static int pageSize = 20;

    /**
     * 当前页面请求对象
     */
    public Observable currentRequest;

    /**
     * 当前页面的后台响应对象
     */
    public ConditionBean condition;

    /**
     * 当前页面是第几页
     */
    public int pageIndex;

    /**
     * 是否是刷新
     */
    public boolean isRefresh;

    /**
     * 是否启用缓存
     */
    public boolean cacheFirst;

    /**
     * Accumulated rows from every page loaded since the last refresh; a refresh replaces the list
     * rather than clearing it in place.
     */
    public List items = new ArrayList<>();

    public ListPresenter(MvpView view) {
        super(view);
        cacheFirst = true;
    }

    /**
     * Builds the request for the given page; returning null makes loadPage undo its page increment
     * instead of subscribing.
     */
    public abstract Observable createRequest(int pageIndex, int pageSize);

    public ConditionBean getCondition() {
        return condition;
    }

    public void loadPage(int pageSize, boolean refresh) {
        isRefresh = refresh;

        // When offline, the view gets error code "4" and pageIndex is left unchanged, so no page
        // is skipped.
        if (!UserSession.isNetworkAvailable()) {
            ToastUtils.showShort("网络请求失败，请检查您的网络设置");
            ApiError apiError = new ApiError("4");
            if (isViewAttached()) {
                ((MvpView) getView()).showData(null, refresh, apiError);
            }
            return;
        }
        // resetPaging must run before createRequest so a refresh always asks for page 1.
        if (refresh) {
            resetPaging();
        }
        currentRequest = createRequest(pageIndex, pageSize);
        // The index moves forward before the response arrives: a refresh requests page 1 and
        // leaves pageIndex at 2, ready for the next load.
        pageIndex++;
        if (currentRequest != null) {
            if (cacheFirst) {
                currentRequest.compose(CallAdapterHelper.bindLifecycle(getView())).subscribe(new ApiCallback<ConditionBean>() {
                    @Override
                    public void onSuccess(ConditionBean data) {
                        handleData(data, refresh);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        if (isViewAttached()) {
                            // 错误码1008为没有数据，不需要改变页码
                            if (apiError != null && !"1008".equals(apiError.code)) {
                                // A real failure steps back to retry the same page, e.g. 2 becomes
                                // 1, floored at 0; a 1008 "no data" response keeps the advanced
                                // index.
                                pageIndex = --pageIndex < 0 ? 0 : pageIndex;
                            }
                            ((MvpView) getView()).showData(null, refresh, apiError);
                        }
                    }
                });
            } else {
                currentRequest.compose(CallAdapterHelper.bindLifecycle(getView())).subscribe(new ApiCallback<ConditionBean>() {
                    @Override
                    public void onSuccess(ConditionBean data) {
                        handleData(data, refresh);
                    }


                    @Override
                    public void onFailure(ApiError apiError) {
                        if (isViewAttached()) {
                            // 错误码1008为没有数据，不需要改变页码
                            if (apiError != null && !"1008".equals(apiError.code)) {
                                pageIndex = --pageIndex < 0 ? 0 : pageIndex;
                            }
                            ((MvpView) getView()).showData(null, refresh, apiError);
                        }
                    }
                });
            }
        } else {
            if (isViewAttached()) {
                // No request was made, so the earlier increment is undone, but only while a view
                // is attached.
                pageIndex = --pageIndex < 0 ? 0 : pageIndex;
            }
        }
    }

    public boolean isDataEmpty() {
        return items.isEmpty();
    }

    /**
     * 1.判断是否为最后一页
     * 2.判断items.size
     */
    private void handleData(ConditionBean data, boolean refresh) {
        if (data != null) {
            // The latest response is kept for getCondition, and its isLastPage flag is pushed to
            // the view before any rows are handled.
            condition = data;
            ((MvpView) getView()).setLastPage(data.isLastPage());
            List content = data.getData();
            if (content != null && content.size() > 0) {
                if (refresh) {
                    // On refresh the list is replaced by a copy of the page; otherwise the page is
                    // appended to the existing rows.
                    items = new ArrayList(content);
                } else {
                    items.addAll(content);
                }
                if (isViewAttached()) {
                    ((MvpView) getView()).showData(items, refresh, null);
                }
            } else {
                // An empty page is reported as 1008, the same as a null response, and pageIndex
                // stays advanced.
                ApiError apiError = new ApiError("1008");
                if (isViewAttached()) {
                    ((MvpView) getView()).showData(null, refresh, apiError);
                }
            }
        } else {
            ApiError apiError = new ApiError("1008");
            if (isViewAttached()) {
                ((MvpView) getView()).showData(null, refresh, apiError);
            }
        }
    }

    public void setCacheFirst(boolean cacheFirst) {
        this.cacheFirst = cacheFirst;
    }

    public void resetPaging() {
        // Pages count from 1 here, while failure rollbacks may lower the index to 0.
        pageIndex = 1;
        items = new ArrayList<>();
    }
}
