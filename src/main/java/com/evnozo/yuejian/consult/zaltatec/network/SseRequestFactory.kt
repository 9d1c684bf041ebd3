/*
 * Builds the POST request that opens the consultant message stream, sending the JSON body to a
 * fixed gateway path and asking for an uncached event stream.
 */
package com.evnozo.yuejian.consult.zaltatec.network

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object SseRequestFactory {
  private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

  fun buildRequest(
    baseUrl: String,
    requestJson: String,
  ): Request {
    // Trailing slashes are trimmed so the joined path never gets a double slash.
    val url = "${baseUrl.trimEnd('/')}/api/gateway/v2/consultant/messages?from=android"
    return Request
      .Builder()
      .url(url)
      .post(requestJson.toRequestBody(JSON_MEDIA_TYPE))
      .header("Accept", "text/event-stream")
      .header("Cache-Control", "no-cache")
      .cacheControl(CacheControl.FORCE_NETWORK)
      .build()
  }
}
