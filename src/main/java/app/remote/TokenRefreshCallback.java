/*
 * Completes the token refresh that TokenRefreshInterceptor.refreshAccessToken waits on: success
 * stores the new access token in holder.a and in the stored user info, failure shows the error
 * message, and both count the latch down to release the waiting thread.
 */
package app.remote;

import O7.v_2;

import app.common.util.ToastUtils;
import api.ApiCallback;
import api.ApiError;

import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.utils.LoginUtils;
import com.evnozo.yuejian.bean.RefreshTokenBean;

import java.util.concurrent.CountDownLatch;

public final class TokenRefreshCallback extends ApiCallback {
   final v_2 holder;
   final CountDownLatch latch;

   public TokenRefreshCallback(v_2 holder, CountDownLatch latch) {
      this.holder = holder;
      this.latch = latch;
   }

   @Override
   public void onSuccess(Object t) {
      this.saveRefreshedTokens((RefreshTokenBean)t);
   }

   @Override
   public void onFailure(ApiError apiError) {
      String message;
      resolve: {
         if (apiError != null) {
            message = apiError.getMessage();
            if (message != null) {
               break resolve;
            }
         }

         // With no ApiError or no message, null is passed to ToastUtils.show; this path never
         // writes holder.a, so the waiting caller returns an empty token.
         message = null;
      }

      ToastUtils.show(message);
      this.latch.countDown();
   }

   public void saveRefreshedTokens(RefreshTokenBean tokens) {
      String refreshToken = null;
      if (tokens != null) {
         refreshToken = tokens.getRefreshToken();
      }

      String token = null;
      if (tokens != null) {
         token = tokens.getAccessToken();
      }

      this.holder.a = token;
      LoginUtils loginUtils = LoginUtils.INSTANCE;
      UserInfoBean userInfo = loginUtils.getUserInfo();
      String accessToken = (String)this.holder.a;
      // A missing access token is saved as "" while a missing refresh token is saved as null; a
      // null tokens bean therefore stores "" and null.
      if (accessToken == null) {
         accessToken = "";
      }

      userInfo.setAccessToken(accessToken);
      userInfo.setRefreshToken(refreshToken);
      loginUtils.saveUserInfo(userInfo);
      // Counted down only after saveUserInfo, so the stored user info already holds the new tokens
      // when the waiting thread resumes.
      this.latch.countDown();
   }
}
