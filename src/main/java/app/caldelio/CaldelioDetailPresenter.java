/*
 * Supplies the request for a chart detail screen. createRequest picks one of two service calls by
 * pageType, sends the stored requestBody, and maps each response through the matching mapper
 * singleton, which reshapes the server detail into a ConditionBean of display items. Both setters
 * should run before a request is built, since createRequest reads both fields only at that moment.
 */
package app.caldelio;

import app.list.ListPresenter;

import app.mvp.MvpView;

import app.remote.ApiModule;

import kotlin.jvm.functions.Function1;

import com.synonor.network.responseHandle.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public final class CaldelioDetailPresenter extends ListPresenter
{

    /**
     * Sent unchanged with either service call; it stays null until setRequestBody runs.
     */
    public RequestBody requestBody;

    public int pageType = 1;

    public CaldelioDetailPresenter(MvpView view) {
        super(view);
    }

    /**
     * Invokes the mapper and casts its result, so a mapper returning anything but a BaseResponse
     * throws ClassCastException inside the stream.
     */
    public static final BaseResponse mapFullResponse(Function1 tmp0, Object p0) {
        return (BaseResponse) tmp0.invoke(p0);
    }

    public static final BaseResponse mapTagResponse(Function1 tmp0, Object p0) {
        return (BaseResponse) tmp0.invoke(p0);
    }

    @Override
    public Observable createRequest(int page, int pageSize)
    {
        if (pageType == 1) {
            // pageType 1 loads the user's own chart and maps it with CaldelioFullMapper. Any
            // other value loads another person's chart and uses CaldelioTagMapper. page and
            // pageSize are ignored: the whole detail arrives in one response.
            Observable data = ApiModule.INSTANCE.getNewService().getSelfCaldelioDetail(requestBody);
            Function1 mapper = CaldelioFullMapper.INSTANCE;
            Observable result = data.map(o -> mapFullResponse(mapper, o));
            return result;
        }
        Observable data = ApiModule.INSTANCE.getNewService().getOtherCaldelioDetail(requestBody);
        Function1 mapper = CaldelioTagMapper.INSTANCE;
        Observable result = data.map(o -> mapTagResponse(mapper, o));
        return result;
    }

    public void setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
