/*
 * Decides whether a failed API call should be retried and how long to wait before trying again.
 * retryDecision is the entry point. It stops once the attempt cap is reached. Otherwise it returns
 * a fixed 5-second retry for the interpretation-processing code or for any error that shouldRetry
 * accepts. shouldRetry matches a set of error codes and falls back to isNetworkFailure, which
 * checks the cause's type and the combined text built by buildErrorText.
 */
package app.interpretation

import api.ApiError
import java.io.IOException

object RetryPolicy {

    private const val CODE_CANCELLED = "4"
    private const val CODE_TIMEOUT = "408"
    private const val CODE_INTERNAL_ERROR = "500"
    private const val CODE_BAD_GATEWAY = "502"
    private const val CODE_SERVICE_UNAVAILABLE = "503"
    private const val CODE_GATEWAY_TIMEOUT = "504"
    private const val CODE_RETRY_LIMIT = "1001"
    private const val CODE_INTERPRETATION_PROCESSING = "CONSULTATION_INTERPRETATION_PROCESSING"
    /**
     * Attempts at or above this count get no retry. For example, attempt 23 still gets a 5-second
     * decision, while attempt 24 returns null.
     */
    private const val MAX_ATTEMPTS = 24
    private const val RETRY_DELAY_SECONDS = 5L

    data class RetryDecision(
        val delaySeconds: Long
    )

    fun isInterpretationProcessing(error: ApiError?): Boolean {
        return error?.code == CODE_INTERPRETATION_PROCESSING
    }

    /**
     * A null error has a null code, so it reaches isNetworkFailure. There the null cause and the
     * empty text give false.
     */
    fun shouldRetry(error: ApiError?): Boolean {
        return when (error?.code) {
            CODE_CANCELLED,
            CODE_TIMEOUT,
            CODE_RETRY_LIMIT,
            CODE_INTERNAL_ERROR,
            CODE_BAD_GATEWAY,
            CODE_SERVICE_UNAVAILABLE,
            CODE_GATEWAY_TIMEOUT -> true

            else -> isNetworkFailure(error)
        }
    }

    fun isNetworkFailure(error: ApiError?): Boolean {
        val causeName = error?.cause?.javaClass?.name.orEmpty()
        val errorText = buildErrorText(error, includeCause = true)
        // The text checks are case-insensitive substring matches over detail, msg and the cause
        // message. Any of them containing "cancel" in any case counts as a network failure.
        return error?.cause is IOException
                || causeName.contains("StreamResetException", ignoreCase = true)
                || errorText.contains("stream was reset", ignoreCase = true)
                || errorText.contains("CANCEL", ignoreCase = true)
                || errorText.contains("Canceled", ignoreCase = true)
                || errorText.contains("Socket closed", ignoreCase = true)
    }

    fun buildErrorText(error: ApiError?, includeCause: Boolean): String {
        // Null parts are dropped before joining with single spaces, so a null error gives an empty
        // string.
        return listOfNotNull(
            error?.detail,
            error?.msg,
            if (includeCause) error?.cause?.message else null
        ).joinToString(" ")
    }

    fun retryDecision(
        error: ApiError?,
        attempt: Int
    ): RetryDecision? {
        if (attempt >= MAX_ATTEMPTS) return null
        if (isInterpretationProcessing(error)) {
            return RetryDecision(delaySeconds = RETRY_DELAY_SECONDS)
        }
        if (shouldRetry(error)) {
            return RetryDecision(delaySeconds = RETRY_DELAY_SECONDS)
        }
        return null
    }
}
