/*
 * Fetches the fortune for one domain when invoked with that domain string. It shows the card
 * provider's loading state and posts a form with the presenter's current date, the domain and type
 * 2 to the API service. The response goes to a FortuneCallback holding the same provider and
 * fragment. WeekLuckFragment.createAdapter sets an instance as the provider's listener.
 */
package app.comment;

import app.remote.ApiModule;
import app.bootstrap.FormBodyBuilder;
import app.fortune.loader.FortuneTimeLoader;
import app.home.adapter.FortuneCardProvider;
import rx.CallAdapterHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.RequestBody;

/**
 * 数据拉取
 */
public final class FetchByDomain extends Lambda implements Function1 {

    public final FortuneCardProvider adapter;
    public final WeekLuckFragment fragment;

    public FetchByDomain(FortuneCardProvider adapter, WeekLuckFragment fragment) {
        super(1);
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public final void fetchFortune(String type) {
        adapter.showLoading();
        // The date comes from the presenter, which the week tab clicks set before reloading, so a
        // domain fetch uses whichever week is currently chosen.
        RequestBody requestBody = FormBodyBuilder.create()
                .add("time", ((FortuneTimeLoader) WeekLuckFragment.presenterOf(fragment)).getDate())
                .add("domain", type)
                .add("type", 2)
                .build();
        ApiModule.INSTANCE.getNewService().getFortune(requestBody)
                .compose(CallAdapterHelper.bindLifecycle(fragment))
                .subscribe(new FortuneCallback(adapter, fragment));
    }

    @Override
    public Object invoke(Object type) {
        // A non-String argument fails the cast with ClassCastException before any request is made.
        fetchFortune((String) type);
        return Unit.INSTANCE;
    }
}
