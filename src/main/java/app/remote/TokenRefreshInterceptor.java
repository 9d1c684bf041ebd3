/*
 * Passes each request on and checks the code in the reply's JSON; on ACCESS_TOKEN_EXPIRED it
 * closes that reply, blocks the current thread while a refresh request goes out through
 * ApiModule's newService, and re-sends the original request once with the returned token as its
 * Authorization header. The refresh result comes back through TokenRefreshCallback, which fills a
 * shared v_2 holder and releases a one-count latch.
 */
package app.remote;

import O7.k_2;
import O7.v_2;

import app.common.util.JsonUtils;
import rx.CallAdapterHelper;

import b8.A_2;
import b8.B_2;
import b8.u_2;

import com.synonor.common.utils.LoginUtils;
import com.synonor.network.responseHandle.BaseResponse;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import o8.c_2;
import o8.e_2;

public final class TokenRefreshInterceptor implements u_2 {
   // Blocks until the refresh request has finished; returns "" when no token was obtained
   public final String refreshAccessToken() throws InterruptedException {
      v_2 holder = new v_2();
      CountDownLatch latch = new CountDownLatch(1);
      // The refresh token is read from LoginUtils at call time, and getNewService throws if
      // ApiModule has not yet received a Retrofit.
      ApiModule.INSTANCE.getNewService().refreshToken(LoginUtils.INSTANCE.getRefreshToken()).k(CallAdapterHelper.bindLifecycle()).b(new TokenRefreshCallback(holder, latch));
      latch.await();
      String token = (String)holder.a;
      return token == null ? "" : token;
   }

   public final boolean isTokenExpired(A_2 response) throws IOException {
      B_2 body = response.a();
      e_2 source = null;
      if (body != null) {
         source = body.source();
      }

      if (source != null) {
         source.c(Long.MAX_VALUE);
      }

      c_2 buffer = null;
      if (source != null) {
         buffer = source.h();
      }

      String content = null;
      if (buffer != null) {
         c_2 copy = buffer.clone();
         if (copy != null) {
            content = copy.z(StandardCharsets.UTF_8);
         }
      }

      BaseResponse parsed;
      try {
         // A null body gives null content; any parse failure, a null result or a code other than
         // ACCESS_TOKEN_EXPIRED yields false.
         parsed = (BaseResponse)JsonUtils.fromJson(content, BaseResponse.class);
      } catch (RuntimeException e) {
         return false;
      }
      return parsed != null && k_2.b("ACCESS_TOKEN_EXPIRED", parsed.getCode());
   }

   @Override
   public A_2 intercept(final u_2.a_2 chain) throws IOException {
      k_2.g(chain, "chain");
      A_2 response = chain.e(chain.V());
      k_2.f(response, "proceed(...)");
      if (isTokenExpired(response)) {
         response.close();
         String token;
         try {
            token = refreshAccessToken();
         } catch (InterruptedException e) {
            // Restores the interrupt flag and turns the interruption into an IOException subtype,
            // the only checked kind that intercept may throw.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
         }
         // Retries once with the new Authorization value, even when refreshAccessToken returned an
         // empty string; the retried reply is returned without another expiry check.
         A_2 retried = chain.e(chain.V().h().d("Authorization", token).b());
         k_2.f(retried, "proceed(...)");
         return retried;
      }

      return response;
   }
}
