/*
 * Builds the friends request for a paged list view; createCall ignores page and pageSize, fetching
 * all friends in one call and mapping the response through StarChartMapper.
 */
package app.caldelio;

import kotlin.jvm.functions.Function1;

import com.synonor.network.responseHandle.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import app.list.BaseListPresenter;

import app.refresh.ConsultView;

import app.remote.ApiModule;

public final class StarChartPresenter extends BaseListPresenter {

    public StarChartPresenter(ConsultView view) {
        super(view);
    }

    /**
     * Casts the mapper's result; a result that is not a BaseResponse throws ClassCastException.
     */
    private static final BaseResponse mapStarChart(Function1 mapper, Object response) {
        return (BaseResponse)mapper.invoke(response);
    }

    @Override
    public Observable createCall(int page, int pageSize) {
        Observable data = ApiModule.INSTANCE.getNewService().getFriends();
        Function1 mapper = StarChartMapper.INSTANCE;
        return data.map(o -> mapStarChart(mapper, o));
    }
}
