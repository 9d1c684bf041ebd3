/*
 * List presenter for one user's condition list. Each request fetches getHoleChatRecords for
 * userId, then passes the response through the shared ConditionMapper, which wraps the returned
 * list in a ConditionBean for the list view.
 */
package app.fortune.loader;

import app.list.ListPresenter;
import app.mvp.MvpView;
import app.auth.NetworkServiceInitializer;

import com.synonor.network.responseHandle.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

/**
 * 用户条件列表加载
 */
public final class ConditionListLoader extends ListPresenter {


    public final String userId;

    public ConditionListLoader(MvpView view, String userId) {
        super(view);
        this.userId = userId;
    }


    @Override
    public Observable createRequest(int page, int pageSize) {
        // page and pageSize are not sent, so every page requests the same records.
        Function1 mapper = ConditionMapper.INSTANCE;
        return NetworkServiceInitializer.getNewService()
                .getHoleChatRecords(userId)
                .map(o -> (BaseResponse) mapper.invoke(o));
    }
}
