/*
 * Streams consultant replies as server-sent events over OkHttp and hands each parsed AG-UI event
 * to the caller's callback. start cancels any open stream before opening a new one, so call tracks
 * at most one event source. Each event's data is parsed and delivered through onComplete; a parse
 * failure reports the error and cancels the stream. On transport failure, a response body holding
 * a business error envelope becomes a run-error event; otherwise the throwable, or a made-up HTTP
 * error, goes to onError. A normal close is reported as onError(null).
 */
package com.evnozo.yuejian.consult.zaltatec.network

import app.bootstrap.Bootstrap
import log.Logger
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiEventParser
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAguiStream
import network.ApiConfig
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import java.util.concurrent.TimeUnit

internal class ZaltatecSseClient(
  private val client: OkHttpClient = defaultClient(),
  private val baseUrl: String = ApiConfig.defaultBaseUrl(),
) : ZaltatecAguiStream {
  private var call: EventSource? = null

  override fun start(
    requestJson: String,
    listener: ZaltatecAguiStream.StreamCallback,
  ) {
    cancel()
    val request = SseRequestFactory.buildRequest(baseUrl, requestJson)
    call =
      EventSources.createFactory(client).newEventSource(
        request,
        object : EventSourceListener() {
          // Set before cancelling after a parse error, so onFailure returns early instead of
          // reporting a second error for the same stream.
          private var abandoned = false

          override fun onEvent(
            eventSource: EventSource,
            id: String?,
            type: String?,
            data: String,
          ) {
            runCatching {
              listener.onComplete(AgUiEventParser.parse(data))
            }.onFailure { error ->
              Logger.e(error, "zaltatec AG-UI event parse failed")
              listener.onError(error)
              abandoned = true
              eventSource.cancel()
            }
          }

          override fun onClosed(eventSource: EventSource) {
            listener.onError(null)
          }

          override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?,
          ) {
            if (abandoned) return
            val businessError =
              response
                ?.body
                ?.let { body ->
                  runCatching { body.string() }
                    .onFailure { error -> Logger.e(error, "zaltatec business error body read failed") }
                    .getOrNull()
                    ?.let(ErrorEnvelopeParser::parseBusinessError)
                }
            if (businessError != null) {
              Logger.log("zaltatec AG-UI business error: " + businessError.code)
              listener.onComplete(businessError)
              return
            }
            // With no throwable, for example after a non-2xx response, an exception naming the
            // HTTP code and message is built instead.
            val error = t ?: IllegalStateException("Zaltatec SSE failed: HTTP ${response?.code} ${response?.message}")
            Logger.e(error, "zaltatec AG-UI transport failed")
            listener.onError(error)
          }
        },
      )
  }

  override fun cancel() {
    call?.cancel()
    call = null
  }

  companion object {
    /**
     * A read timeout of 0 turns the timeout off so an idle stream is not cut off, and connection
     * retries are disabled.
     */
    private fun defaultClient(): OkHttpClient =
      Bootstrap
        .getOkHttpClient()
        .newBuilder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .build()
  }
}
