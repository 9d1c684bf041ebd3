/*
 * Drives a paged list screen: it builds the RecyclerView, the adapter and an optional refresh
 * layout, and asks the presenter made in onCreate for pages through loadPage with a refresh flag.
 * Results come back through onDataLoaded, which fills the adapter, closes the load-more indicator
 * or hands failures to showError. showError installs an empty-state page chosen by error code, and
 * its controls restart loading or call onReload. The refreshing flag tells onLoadFinished whether
 * to fetch another page; the presenter's last-page report and showError set it. The loading flag
 * is held while the progress dialog shows and blocks automatic loads.
 */
package app.list;

import app.common.util.AppContext;
import app.common.util.DensityUtils;
import app.common.util.StringUtils;
import app.fragment.BaseFragment;
import app.refresh.ConsultView;
import app.refresh.LoadingView;
import app.refresh.PageView;
import app.refresh.RefreshHelper;
import app.refresh.RefreshLayoutAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import divider.DividerAdapter;
import divider.DividerDecorationBuilder;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.common.R;
import com.synonor.common.utils.DefaultPageUtils;
import com.synonor.common.utils.DialogUtils;
import com.synonor.common.utils.TextUtilsKt;

import res.ResourceUtils;

import api.ApiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must supply createPresenter and createAdapter. The other hooks have defaults that can
 * be overridden: layout manager, page size, decoration, error view, default page type, and the
 * refresh and load-more switches.
 */
public abstract class BaseListFragment<D, P extends BaseListPresenter, T extends BaseQuickAdapter> extends BaseFragment implements ConsultView, PageView, LoadingView {
    /**
     * Created in onCreate; every load path below uses it without a null check.
     */
    public P presenter;

    /** The presenter that loads this page; made when the fragment is created. */
    public abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }
    public RecyclerView.LayoutManager layoutManager;
    public BaseQuickAdapter adapter;
    public boolean loadMoreEnabled;
    public boolean refreshEnabled;
    /**
     * True between showLoading and hideLoading; onResume2 and onLoadFinished skip their automatic
     * page loads while it is set.
     */
    public boolean loading;
    /**
     * True once no further page should be fetched: the presenter sets it to the server's last-page
     * flag, and showError sets it after clearing the list. First-page loads reset it to false.
     */
    public boolean refreshing;
    public View errorView;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Null when the inflated layout has no refreshSmart view, so every use is null-checked.
     */
    public RefreshHelper refreshHelper;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onResume2() {
        super.onResume2();
        // Loads the first page on resume only when the presenter holds no items and no progress
        // dialog is up. Clearing refreshing first keeps an old last-page flag from stopping the
        // next onLoadFinished.
        if (!loading && presenter.isEmpty2()) {
            refreshing = false;
            presenter.loadPage(getPageSize(), true);
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
    }

    /**
     * Called by both controls of the no-data page (code 1008). It does nothing here, so that page
     * reloads nothing unless a subclass overrides it.
     */
    public void onReload() {

    }


    /**
     * Restarts from page one with sorting off; loadFirstPage differs only by turning sorting on.
     * Without an adapter it only re-enables auto load-more. Load-more is switched off during the
     * request, and onDataLoaded switches it back according to isLoadMoreEnabled.
     */
    public void reloadFirstPage() {
        if (adapter == null) {
            if (refreshHelper != null && isRefreshable()) {
                refreshHelper.setAutoLoadMoreEnabled(true);
            }
            return;
        }
        refreshing = false;
        presenter.setSortEnabled(false);
        if (refreshHelper != null) {
            refreshHelper.setLoadMoreEnabled(false);
        }
        presenter.loadPage(getPageSize(), true);
    }


    /**
     * Reads the empty-state image, message and button settings for a type from the shared
     * DefaultPageUtils table.
     */
    public DefaultPageUtils.DefaultPageBean getDefaultPage(DefaultPageUtils.TYPE type) {
        return DefaultPageUtils.Companion.getInstance().getData().get(type);
    }

    /**
     * Page type shown for code 1008 (no data); override to show a different empty state.
     */
    public DefaultPageUtils.TYPE getDefaultPageType() {
        return DefaultPageUtils.TYPE.NO_DATA;
    }

    public int getErrorLayoutId() {
        return R.layout.platform_layout_error;
    }

    public abstract BaseQuickAdapter createAdapter();

    public RecyclerView.ItemDecoration createItemDecoration() {
        // Only adapters implementing DividerAdapter.Divided get a divider, built from the accent
        // colour, the small_divider size and the medium spacing. Other adapters get null, which
        // initView and onDataLoaded both tolerate.
        if (adapter instanceof DividerAdapter.Divided) {
            return new DividerDecorationBuilder.ItemDecorationBuilderStep(getFragmentContext())
                    .color(AppContext.getResources().getColor(R.color.colorAccent))
                    .sizeResId(R.dimen.small_divider)
                    .margin(AppContext.getResources().getDimensionPixelSize(R.dimen.spacing_medium), 0)
                    .visibilityProvider((position, parent) -> false)
                    .build();

        } else {
            return null;
        }
    }

    public int getLayoutId() {
        // With the default switches, both true, this picks the list layout; the plain recycler
        // layout is used only when refresh and load-more are both off.
        if (!isRefreshable() && !isLoadMoreEnabled()) {
            return com.synonor.base.R.layout.platform_fragment_recyclerview;
        }
        return com.synonor.base.R.layout.platform_fragment_list;
    }


    @Override
    public int onCreateLayout(Bundle savedInstanceState) {
        return getLayoutId();
    }


    /**
     * Sets the field that showError passes to adapter.setUseEmpty; it does not change
     * isLoadMoreEnabled, which the paging setup reads.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isAutoLoad() {
        return true;
    }

    public boolean isRefreshable() {
        return true;
    }


    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getFragmentContext());
    }


    public int getPageSize() {
        return BaseListPresenter.PAGE_SIZE;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void showError(ApiError exception) {
        // Does nothing unless an error is given and the fragment's view is ready and attached.
        // With no items loaded it shows a full empty-state page. With items already shown it keeps
        // them and only stops the load-more indicator; for code 1008 it also ends paging.
        if (exception != null && getFragmentContext() != null && !isDetached() && isViewReady()) {
            if (presenter.isEmpty2()) {
                // A subclass's createErrorView wins. The default page below is only inflated and
                // wired when it returns null, so a custom view gets none of these texts or click
                // handlers.
                errorView = createErrorView(exception);
                if (errorView == null) {
                    errorView = View.inflate(getFragmentContext(), getErrorLayoutId(), null);

                    final TextView msgTxt = errorView.findViewById(R.id.error_text);
                    final ImageView imageView = errorView.findViewById(R.id.error_img);
                    TextView errorReloadTv = errorView.findViewById(R.id.error_reload_text);
                    AppCompatTextView btReloadTv = errorView.findViewById(R.id.btErrorReloadText);
                    DefaultPageUtils.DefaultPageBean defaultPage;
                    errorReloadTv.setPaintFlags(errorReloadTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    TextUtilsKt.applyLinearGradient(btReloadTv,
                            ResourceUtils.getColor(requireContext(), R.color.common_color_F5F5F5),
                            ResourceUtils.getColor(requireContext(), R.color.color_CDBCFF),
                            90,
                            new float[]{0.0f, 1.0f});
                    // "4": no network, "1008": no data
                    if ("4".equals(exception.code)) {
                        defaultPage = getDefaultPage(DefaultPageUtils.TYPE.NO_NETWORK);
                        errorReloadTv.setOnClickListener(v -> {
                            onNetworkTextClick(v);
                        });
                        btReloadTv.setOnClickListener(v -> {
                            onNetworkButtonClick(v);
                        });
                    } else {
                        if ("1008".equals(exception.code)) {
                            defaultPage = getDefaultPage(getDefaultPageType());
                            errorReloadTv.setOnClickListener(v -> {
                                onServerTextClick(v);
                            });
                            btReloadTv.setOnClickListener(v -> {
                                onServerButtonClick(v);
                            });
                        } else {
                            defaultPage = getDefaultPage(DefaultPageUtils.TYPE.LOST_CONTENT);
                            errorReloadTv.setOnClickListener(v -> {
                                onLostTextClick(v);
                            });
                            btReloadTv.setOnClickListener(v -> {
                                onLostButtonClick(v);
                            });
                        }
                    }
                    // When a visible header is present, the error page wraps its content with
                    // 130dp top and 50dp bottom padding instead of keeping the inflated layout's
                    // parameters.
                    if (adapter.getHeaderLayoutCount() > 0 && adapter.getHeaderLayout() != null) {
                        if (adapter.getHeaderLayout().getVisibility() == View.VISIBLE) {
                            ViewGroup.MarginLayoutParams errorLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                            errorView.setPadding(0, DensityUtils.dp2px(130f), 0, DensityUtils.dp2px(50f));
                            errorView.setLayoutParams(errorLayoutParams);
                        }
                    }

                    imageView.setImageResource(defaultPage.getErrorImg());
                    msgTxt.setText(defaultPage.getErrorMsg());
                    // Boolean.TRUE.equals treats a null flag as false. The button text goes to the
                    // gradient button when isShowButton is true, otherwise to the underlined text
                    // link. The chosen control is hidden when there is no button text, and the
                    // other keeps its layout visibility.
                    if (Boolean.TRUE.equals(defaultPage.isShowButton())) {
                        btReloadTv.setVisibility(defaultPage.getBtnMsg() != null ? View.VISIBLE : View.GONE);
                        btReloadTv.setText(defaultPage.getBtnMsg());
                    } else {
                        errorReloadTv.setVisibility(defaultPage.getBtnMsg() != null ? View.VISIBLE : View.GONE);
                        errorReloadTv.setText(defaultPage.getBtnMsg());
                    }


                }

                // Installs the page as the adapter's empty view and drops the divider.
                // onDataLoaded adds the divider back once data arrives and the RecyclerView has no
                // decorations.
                addHeaderView(errorView);
                if (recyclerView != null) {
                    recyclerView.removeItemDecoration(itemDecoration);
                }
                adapter.setUseEmpty(loadMoreEnabled);
                adapter.setHeaderWithEmptyEnable(refreshEnabled);

                // Marking refreshing stops onLoadFinished from requesting another page, and the
                // empty list makes the adapter show the empty view.
                refreshing = true;
                adapter.setList(new ArrayList<>());

                if (refreshHelper != null) {
                    refreshHelper.finishLoadMore(false);
                }

            } else if (!StringUtils.isBlank(exception.getMessage())) {
                // The presenter already holds items in this branch, so only paging stops and the
                // shown items stay.
                if ("1008".equals(exception.code)) {
                    refreshing = true;
                    if (presenter.isEmpty2()) {
                        adapter.setList(new ArrayList<>());
                    }
                    if (refreshHelper != null) {
                        refreshHelper.finishLoadMore(false);
                    }
                } else if ("4".equals(exception.code)) {
                    // Network and other failures with items on screen only close a running
                    // load-more as failed; refreshing is left as it was.
                    if (refreshHelper != null && refreshHelper.isLoading()) {
                        refreshHelper.finishLoadMore(false);
                    }
                } else {
                    if (refreshHelper != null && refreshHelper.isLoading()) {
                        refreshHelper.finishLoadMore(false);
                    }
                }
            } else {
                if (refreshHelper != null && refreshHelper.isLoading()) {
                    refreshHelper.finishLoadMore(false);
                }
            }
        }
    }


    public View createErrorView(ApiError exception) {
        return null;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * Same first-page request as reloadFirstPage but with sorting enabled; the no-network and
     * lost-content pages call this.
     */
    public void loadFirstPage() {
        if (adapter == null) {
            if (refreshHelper != null && isRefreshable()) {
                refreshHelper.setAutoLoadMoreEnabled(true);
            }
            return;
        }
        refreshing = false;
        presenter.setSortEnabled(true);
        if (refreshHelper != null) {
            refreshHelper.setLoadMoreEnabled(false);
        }
        presenter.loadPage(getPageSize(), true);
    }

    @Override
    public void onDataLoaded(List data, boolean isrefresh, ApiError exception) {
        // Restores the divider that showError may have removed; the zero-count check keeps it from
        // being added twice. Load-more is then re-enabled according to isLoadMoreEnabled, because
        // first-page loads turn it off.
        if (itemDecoration != null && recyclerView != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        if (refreshHelper != null) {
            if (isRefreshable()) {
                refreshHelper.setAutoLoadMoreEnabled(true);
            }
            refreshHelper.setLoadMoreEnabled(isLoadMoreEnabled());
        }

        if (exception != null) {
            showError(exception);
        } else {
            // An empty result with no items held becomes a no-data error page; with items already
            // held, load-more simply ends as failed.
            if (data == null || data.size() <= 0) {
                if (presenter.isEmpty2()) {
                    showError(new ApiError("1008"));
                } else {
                    if (refreshHelper != null) {
                        refreshHelper.finishLoadMore(false);
                    }
                }
            } else {
                // The presenter passes every item loaded so far, so a later page replaces the
                // shown items with the longer list.
                adapter.setList(data);
                if (refreshHelper != null) {
                    // Example: a 20-item first page flagged as the last page leaves refreshing
                    // true, so load-more ends with no more data. Otherwise it ends as succeeded
                    // and another page can be requested.
                    if (refreshing) {
                        refreshHelper.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshHelper.finishLoadMore(true);
                    }
                }
            }
        }

    }


    /**
     * The no-network and lost-content controls restart from the first page, while the no-data
     * controls call onReload. Being final, these handlers cannot be overridden; onReload and the
     * load methods are the hooks.
     */
    public final void onNetworkTextClick(View view) {
        loadFirstPage();
    }

    public final void onNetworkButtonClick(View view) {
        loadFirstPage();
    }


    public final void onServerTextClick(View view) {
        onReload();
    }

    public final void onServerButtonClick(View view) {
        onReload();
    }


    public final void onLostTextClick(View view) {
        loadFirstPage();
    }

    public final void onLostButtonClick(View view) {
        loadFirstPage();
    }


    /**
     * Installs the view as the adapter's empty view, which the adapter shows when the list is
     * empty and useEmpty is on.
     */
    public void addHeaderView(View view) {
        adapter.setEmptyView(view);
    }

    @Override
    public void initView(View thisView) {
        // The recycler_view from getLayoutId's layout is used without a null check. If
        // createAdapter returns null and an activity is attached, the activity is finished and
        // setup stops.
        if (thisView != null) {
            recyclerView = thisView.findViewById(com.synonor.base.R.id.recycler_view);
        }
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        if (adapter == null && getActivity() != null) {
            getActivity().finish();
            return;
        }

        adapter.setUseEmpty(true);

        recyclerView.setAdapter(adapter);
        if (thisView != null) {
            refreshLayout = thisView.findViewById(com.synonor.base.R.id.refreshSmart);
        }
        if (refreshLayout != null) {
            refreshHelper = new RefreshLayoutAdapter(refreshLayout);
        }

        // Sorting starts as isAutoLoad. When refresh is off, auto load-more is enabled instead of
        // a refresh listener. The fragment itself is registered as the refresh and load-more
        // listener.
        presenter.setSortEnabled(isAutoLoad());
        if (refreshHelper != null) {
            refreshHelper.setRefreshEnabled(isRefreshable());
            if (isRefreshable()) {
                refreshHelper.setOnRefreshListener(this);
            } else {
                refreshHelper.setAutoLoadMoreEnabled(true);
            }
            if (isLoadMoreEnabled()) {
                refreshHelper.setOnLoadMoreListener(this);
            }
        }

        // Kept in a field so showError can remove it and onDataLoaded can add it back.
        itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void showLoading() {
        loading = true;
        DialogUtils.showProgressDialog(getFragmentContext(), AppContext.getResources().getString(R.string.platform_loading));
    }

    @Override
    public void hideLoading() {
        loading = false;
        DialogUtils.dismissProgressDialog();
    }

    @Override
    public void onLoadFinished() {
        // Requests the next page (refresh false) unless a dialog load is running or refreshing
        // marks the end; at the end the indicator closes with no more data. Example: page 1 holds
        // 20 items and is not the last page, so refreshing is false and this requests page 2,
        // which the presenter appends.
        if (loading) {
            return;
        }

        if (refreshing) {
            if (refreshHelper != null) {
                refreshHelper.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (refreshHelper != null) {
                refreshHelper.setAutoLoadMoreEnabled(true);
                presenter.setSortEnabled(false);
            }
            presenter.loadPage(getPageSize(), false);
        }
    }

    @Override
    public void onRetry() {
        if (adapter == null) {
            if (refreshHelper != null && isRefreshable()) {
                refreshHelper.setAutoLoadMoreEnabled(true);
            }
            return;
        }
        refreshing = false;
        presenter.setSortEnabled(false);
        if (refreshHelper != null) {
            refreshHelper.setLoadMoreEnabled(false);
        }
        presenter.loadPage(getPageSize(), true);
    }
}
