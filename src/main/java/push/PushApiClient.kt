/*
 * Sends one push-device call for each request: register, unbind or recover, chosen by the
 * request's operation. The reply becomes a PushResult. A device is returned only when the HTTP
 * response succeeds, its envelope succeeds and the device passes valid(). Otherwise an error code
 * and a retry flag are worked out. Every outcome, including network failures and parsing
 * exceptions, reaches the completion through a post to the main looper.
 */
package push

import android.os.Handler
import android.os.Looper
import app.auth.NetworkServiceInitializer
import app.common.util.JsonUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.jpush.PushDevice
import com.evnozo.yuejian.jpush.PushRegister
import com.evnozo.yuejian.jpush.PushUnbind
import api.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushApiClient : PushTransport {
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun syncDevice(request: PushRequest, completion: (PushResult) -> Unit) {
    val service = NetworkServiceInitializer.snapshotService
    val url = "${request.gateway}/v1/push/devices/current"
    val installation = request.installation
    val call = when (request.operation) {
      PushAction.REGISTER -> {
        // REGISTER needs an intent; a null intent throws here, before any call is made.
        val intent = requireNotNull(request.intent)
        service.registerPushDevice(
          url,
          intent.bearer,
          installation.secret,
          PushRegister(
            installationId = installation.id,
            expectedBindingVersion = request.version,
            appId = intent.appId,
            pushToken = intent.registrationId,
            permissionStatus = intent.permission,
            appVersion = intent.appVersion
          )
        )
      }
      // Unbinding targets the binding sub-path and sends only the installation secret, with no
      // bearer token.
      PushAction.UNBIND -> service.unbindPushDevice(
        "$url/binding",
        installation.secret,
        PushUnbind(
          installationId = installation.id,
          expectedBindingVersion = request.version
        )
      )
      PushAction.RECOVER -> service.queryPushDevice(
        url,
        installation.secret,
        installation.id
      )
    }
    call.enqueue(object : Callback<BaseResponse<PushDevice?>?> {
      override fun onResponse(
        call: Call<BaseResponse<PushDevice?>?>,
        response: Response<BaseResponse<PushDevice?>?>
      ) {
        val result = runCatching {
          val body = response.body()
          val device = if (response.isSuccessful && body != null && body.isSuccess()) {
            body.data?.takeIf { it.valid() }
          } else {
            null
          }
          if (device != null) {
            PushResult(device = device)
          } else {
            // Prefer the body's code when the envelope did not succeed, then the code parsed from
            // the error body
            val code = body?.takeUnless { response.isSuccessful && it.isSuccess() }?.code ?: response.errorBody()?.use {
              JsonUtils.fromJson(it.string(), BaseResponse::class.java)?.code
            } ?: "PUSH_INVALID_RESPONSE"
            // The two listed codes are always retryable. Other codes are retryable only on a 5xx
            // status and never when the code is PUSH_DISABLED. For example, a 503 with
            // PUSH_DISABLED is not retried, and neither is a 400 with any other code.
            PushResult(
              errorCode = code,
              retryable = code in listOf("PUSH_INVALID_RESPONSE", "PUSH_UNAVAILABLE") || (response.code() >= 500 && code != "PUSH_DISABLED")
            )
          }
        }.getOrElse {
          // Any exception while reading or parsing the reply is treated as an invalid response
          // that can be retried.
          PushResult(errorCode = "PUSH_INVALID_RESPONSE", retryable = true)
        }
        // The completion runs in a later main-looper message, not inside the callback itself.
        mainHandler.post { completion(result) }
      }

      override fun onFailure(call: Call<BaseResponse<PushDevice?>?>, error: Throwable) {
        val result = PushResult(
          errorCode = ApiError.from(error).code ?: "PUSH_NETWORK",
          retryable = true
        )
        mainHandler.post { completion(result) }
      }
    })
  }
}
