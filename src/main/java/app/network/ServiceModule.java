package app.network;

import android.content.Context;

import app.bootstrap.AppConfig;
import app.bootstrap.ApiListener;
import retrofit2.Retrofit;

/**
 * A holder of Retrofit services: it is handed each Retrofit that AppConfig builds (at once if one is built already).
 */
public abstract class ServiceModule implements ApiListener {
    protected ServiceModule() {
        AppConfig.INSTANCE.getListeners().add(this);
        try {
            onRetrofitCreated(AppConfig.INSTANCE.getRetrofit());
        } catch (kotlin.UninitializedPropertyAccessException notYet) {
            // AppConfig.initialize has not run yet; it hands the Retrofit over when it does.
        }
    }

    public abstract void initialize(Context context);

    public abstract void onRetrofitCreated(Retrofit retrofit);

    @Override
    public void onRetrofitUpdated(Retrofit retrofit) {
        onRetrofitCreated(retrofit);
    }
}
