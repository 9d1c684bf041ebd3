/*
 * Keeps the app's two ApiService instances as static fields on a single module object and fills
 * both when a Retrofit instance is created. getNewService throws Kotlin's uninitialized-property
 * exception if it is called before onRetrofitCreated has run, so that callback must come first;
 * TokenRefreshInterceptor depends on it. initialize only starts ProcessCommandService, and only
 * while the app is in the foreground.
 */
package app.remote;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import app.bootstrap.AppConfig;
import app.network.ServiceModule;

import com.synonor.utils.LifecycleStatusUtils;
import com.synonor.webview.service.ProcessCommandService;

public final class ApiModule extends ServiceModule {
   /**
    * The only instance, built in the static block below; callers reach the setters and
    * onRetrofitCreated through it.
    */
   public static final ApiModule INSTANCE;
   /**
    * Both fields stay null until onRetrofitCreated runs; apiService has no guarded getter, so
    * reading it directly before then yields null.
    */
   public static ApiService apiService;
   public static ApiService newService;

   static {
      ApiModule module = new ApiModule();
      INSTANCE = module;
   }

   public static ApiService getNewService() {
      ApiService service = newService;
      if (service != null) {
     	 return service;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("newService");
         return null;
      }
   }

   public final void setNewService(ApiService service) {
      Intrinsics.checkNotNullParameter(service, "<set-?>");
      newService = service;
   }

   public final void setApiService(ApiService service) {
      Intrinsics.checkNotNullParameter(service, "<set-?>");
      apiService = service;
   }

   @Override
   public void initialize(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // In any other lifecycle status the method returns without doing anything.
      if (LifecycleStatusUtils.getInstance().status == LifecycleStatusUtils.AppStatus.FOREGROUNT) {
         Intent intent = new Intent(context, ProcessCommandService.class);
         context.startService(intent);
      }

   }

   @Override
   public void onRetrofitCreated(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      AppConfig manager = AppConfig.INSTANCE;
      Object service;
      // apiService prefers AppConfig's old retrofit when one exists. newService always uses the
      // retrofit passed in, and token refresh goes through it.
      if (manager.getApiService() != null) {
         manager = AppConfig.INSTANCE;
         Retrofit customRetrofit = manager.getApiService();
         Intrinsics.checkNotNull(customRetrofit);
         service = customRetrofit.create(ApiService.class);
         Intrinsics.checkNotNull(service);
      } else {
         service = retrofit.create(ApiService.class);
         Intrinsics.checkNotNull(service);
      }

      this.setApiService((ApiService)service);
      Object created = retrofit.create(ApiService.class);
      Intrinsics.checkNotNullExpressionValue(created, "create(...)");
      this.setNewService((ApiService)created);
   }
}
