package app.auth;

import app.bootstrap.AppConfig;
import app.bootstrap.ApiListener;

import retrofit2.Retrofit;

/**
 * The gateway services the app calls, made from AppConfig's Retrofit instances and made again when
 * AppConfig.switchEnvironment rebuilds them. newService, noRetryService, snapshotService and
 * grpcService use the main Retrofit, apiService the old one.
 */
public final class NetworkServiceInitializer implements ApiListener {
    public static final NetworkServiceInitializer instance = new NetworkServiceInitializer();

    public static volatile TarotGatewayApi newService;
    public static volatile TarotGatewayApi apiService;
    public static volatile TarotGatewayApi noRetryService;
    public static volatile TarotGatewayApi snapshotService;
    public static volatile TarotGatewayApi grpcService;

    static {
        instance.onRetrofitUpdated(AppConfig.INSTANCE.getRetrofit());
        AppConfig.INSTANCE.getListeners().add(instance);
    }

    private NetworkServiceInitializer() {
    }

    public static NetworkServiceInitializer getInstance() {
        return instance;
    }

    @Override
    public void onRetrofitUpdated(Retrofit retrofit) {
        TarotGatewayApi service = retrofit.create(TarotGatewayApi.class);
        Retrofit old = AppConfig.INSTANCE.getApiService();
        apiService = old == null ? service : old.create(TarotGatewayApi.class);
        // Same client without retries on connection failure.
        noRetryService = retrofit.newBuilder()
                .client(((okhttp3.OkHttpClient) retrofit.callFactory()).newBuilder().retryOnConnectionFailure(false).build())
                .build().create(TarotGatewayApi.class);
        snapshotService = service;
        grpcService = service;
        newService = service;
    }

    public static TarotGatewayApi getNewService() {
        return newService;
    }

    public static TarotGatewayApi getService() {
        return newService;
    }

    public static TarotGatewayApi getApiService() {
        return apiService;
    }

    public static TarotGatewayApi getNoRetryService() {
        return noRetryService;
    }
}
