package app.remote;

import A8.s_2;

import O7.k_2;

import android.content.Context;
import android.content.Intent;

import app.network.RetrofitManager;
import app.network.ServiceModule;

import com.synonor.utils.LifecycleStatusUtils;
import com.synonor.webview.service.WebViewProcessService;

/**
 * Singleton holding two ApiService instances, built once a retrofit instance is available.
 */
public final class ApiModule extends ServiceModule {
   public static final ApiModule INSTANCE;
   public static ApiService apiService;
   public static ApiService newService;

   static {
      ApiModule module = new ApiModule();
      INSTANCE = module;
   }

   /**
    * newService is set only in onRetrofitCreated. Until then this takes the unset branch instead
    * of returning a service.
    */
   public final ApiService getNewService() {
      ApiService service = newService;
      if (service != null) {
     	 return service;
      } else {
         k_2.s("newService");
         return null;
      }
   }

   public final void setNewService(ApiService service) {
      k_2.g(service, "<set-?>");
      newService = service;
   }

   public final void setApiService(ApiService service) {
      k_2.g(service, "<set-?>");
      apiService = service;
   }

   @Override
   public void initialize(Context context) {
      k_2.g(context, "context");
      // Started only in the foreground, since newer Android versions reject startService from the
      // background.
      if (LifecycleStatusUtils.getInstance().getStatus() == LifecycleStatusUtils.Status.FOREGROUNT) {
         Intent intent = new Intent(context, WebViewProcessService.class);
         context.startService(intent);
      }

   }

   @Override
   public void onRetrofitCreated(s_2 retrofit) {
      k_2.g(retrofit, "retrofit");
      RetrofitManager manager = RetrofitManager.INSTANCE;
      Object service;
      // apiService prefers RetrofitManager's retrofit when one exists. newService always uses the
      // retrofit passed in, and token refresh goes through it.
      if (manager.getRetrofit() != null) {
         manager = RetrofitManager.INSTANCE;
         s_2 customRetrofit = manager.getRetrofit();
         k_2.d(customRetrofit);
         service = customRetrofit.d(ApiService.class);
         k_2.d(service);
      } else {
         service = retrofit.d(ApiService.class);
         k_2.d(service);
      }

      this.setApiService((ApiService)service);
      Object created = retrofit.d(ApiService.class);
      k_2.f(created, "create(...)");
      this.setNewService((ApiService)created);
   }
}
