/*
 * Builds the star chart list by hand instead of through the base paging request. For a logged-in
 * user with network it makes one request at a time, guarded by pending. It then appends a header
 * item plus friend items, a no-friends placeholder or a no-constellation placeholder to items, and
 * shows them. Logged-out users get a fixed header and placeholder with no request, and a missing
 * network shows a toast and error code 4.
 */
package app.fortune.loader;

import rx.CallAdapterHelper;
import app.list.ListPresenter;
import app.mvp.MvpView;
import api.ApiCallback;
import api.ApiError;
import app.remote.ApiModule;
import app.common.util.AppContext;
import app.util.NetworkUtils;
import app.common.util.PreferenceUtils;
import app.common.util.ToastUtils;

import com.synonor.common.utils.LoginUtils;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.ItemFriendsInfoDTOList;
import com.evnozo.yuejian.bean.StarChartBean;
import com.evnozo.yuejian.bean.UserChartDTO;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * 我的星图
 */
public final class StarChartLoader extends ListPresenter {
    /**
     * True while a star chart request is in flight; loadPage returns early while it is set, and
     * both the success and failure paths clear it.
     */
    public boolean pending;

    public StarChartLoader(MvpView view) {
        super(view);
    }

    @Override
    public Observable createRequest(int page, int pageSize) {
        // loadPage below makes its own request and does not call this.
        return null;
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        if (LoginUtils.INSTANCE.isLogin()) {
            // Stored on the inherited field because handleStarChart reports with isRefresh, not
            // with the refresh parameter.
            isRefresh = refresh;
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(AppContext.getInstance().getString(R.string.network_error));
                if (isViewAttached()) {
                    ApiError error = new ApiError("4");
                    ((MvpView) this.getView()).showData(null, refresh, error);
                }
                return;
            } else {
                // Paging is reset before the pending check, so a refresh during an in-flight
                // request still resets, then returns without sending a new request.
                if (refresh) {
                    resetPaging();
                }

                if (!pending) {
                    pending = true;
                } else {
                    return;
                }

                ApiModule.INSTANCE.getNewService().getStarChart()
                        .k(CallAdapterHelper.bindLifecycle(getView()))
                        .b(new ApiCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                handleStarChart((StarChartBean) obj);
                            }

                            @Override
                            public void onFailure(ApiError apiError) {
                                // Cleared first so a later loadPage can start a new request even
                                // if the view has detached.
                                pending = false;
                                if (isViewAttached()) {
                                    ((MvpView) getView()).showData(null, refresh, apiError);
                                }
                            }

                            public void handleStarChart(StarChartBean data) {
                                pending = false;
                                if (data != null) {
                                    // The header wraps the user chart and is always added first
                                    // when data is non-null, even if the chart itself is null.
                                    items.add(new StarChartBean(data.getUserChartDTO(), null, null, 1, 6, null));
                                    UserChartDTO userChart = data.getUserChartDTO();
                                    CharSequence constellation = userChart != null ? userChart.getNewConstellation() : null;
                                    // A missing or empty constellation skips the audit and friend
                                    // checks and ends with the placeholder in the else branch.
                                    if (constellation != null && constellation.length() != 0) {
                                        // friend entries are hidden in audit mode
                                        if (!PreferenceUtils.getBoolean("key_audit_mode", false)) {
                                            // Audit mode off: one item per friend, or one
                                            // placeholder when the list is null or empty. Audit
                                            // mode on: only the header remains.
                                            Collection friends = data.getFriendsInfoDTOList();
                                            if (friends != null && !friends.isEmpty()) {
                                                ArrayList<ItemFriendsInfoDTOList> friendList = data.getFriendsInfoDTOList();
                                                Collection added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(friendList, 10));
                                                int size = friendList.size();
                                                // Friends become items in list order, each appended
                                                // to items directly.
                                                for (int i = 0; i < size; i++) {
                                                    ItemFriendsInfoDTOList friend = friendList.get(i);
                                                    added.add(items.add(new StarChartBean(null, null, friend, 2, 3, null)));
                                                }
                                            } else {
                                                items.add(new StarChartBean(null, null, null, 4, 7, null));
                                            }
                                        }
                                    } else {
                                        items.add(new StarChartBean(null, null, null, 3, 7, null));
                                    }
                                    ((MvpView) getView()).showData(items, isRefresh, null);
                                    return;
                                }
                                // Reached only when data is null; pending is already cleared, and
                                // RetryAction shows error 1008.
                                new RetryAction(StarChartLoader.this, refresh).invoke();
                            }
                        });
            }

        } else {
            // Logged-out path: no request is made and the pending flag is left untouched.
            resetPaging();
            // A fixed header with a default user chart, followed by the same placeholder used when
            // the constellation is empty.
            items.add(new StarChartBean(new UserChartDTO(null, "月见", null, null, null, null, null, null, 253, null), null, null, 1, 6, null));
            items.add(new StarChartBean(null, null, null, 3, 7, null));
            if (isViewAttached()) {
                ((MvpView) getView()).showData(items, isRefresh, null);
            }
        }
    }
}
