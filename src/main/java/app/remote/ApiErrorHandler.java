/*
 * Hands the network layer its header and token-refresh interceptors and reacts to API failures: an
 * ApiError whose code is C_USER_PERMISSION_DENIED or REFRESH_TOKEN_EXPIRED opens the login screen.
 */
package app.remote;

import O7.k_2;

import app.network.NetworkConfig;
import api.ApiError;
import app.utils.AppManager;

import b8.u_2;

import com.evnozo.yuejian.login.activity.LoginActivity;

public final class ApiErrorHandler implements NetworkConfig {
   @Override
   public u_2 getHeaderInterceptor() {
      return new MoonHeaders();
   }

   @Override
   public u_2 getTokenInterceptor() {
      return new TokenRefreshInterceptor();
   }

   @Override
   public boolean onApiException(Exception apiException) {
      k_2.g(apiException, "apiException");
      if (apiException instanceof ApiError) {
         if (k_2.b(((ApiError)apiException).code, "C_USER_PERMISSION_DENIED") || k_2.b(((ApiError)apiException).code, "REFRESH_TOKEN_EXPIRED")) {
            // Login is started from the activity that AppManager reports as current.
            LoginActivity.Companion.start(AppManager.getInstance().getCurrentActivity());
         }

      }
      // Returns false for every exception, including the two codes that open login.
      return false;
   }
}
