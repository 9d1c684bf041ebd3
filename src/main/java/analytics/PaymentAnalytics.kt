/*
 * Builds and sends payment-flow analytics events, using ids from newSessionId and newAttemptId to
 * tie events together. Each public track method names one event and passes a PaymentProperties,
 * which toMap turns into a property map with the pay channel normalized. Null and blank values are
 * dropped, any extra entries are merged in, and the result goes to tracker under the category
 * "payment_flow".
 */
package analytics

import java.math.BigDecimal
import java.math.RoundingMode

object PaymentAnalytics {
    /**
     * Every event goes through this sink, so replacing it redirects all later events.
     */
    var tracker: SessionEventSink = SessionEventSinkImpl
    /**
     * Matches the first run of digits with an optional fractional part, so any sign or currency
     * text around it is ignored.
     */
    private val AMOUNT_PATTERN = Regex("\\d+(\\.\\d+)?")
    fun newSessionId() = "pay_s_${java.util.UUID.randomUUID()}"
    fun newAttemptId() = "pay_a_${java.util.UUID.randomUUID()}"

    // Converts an amount such as "1,234.56" into cents, or null when it cannot be parsed.
    fun parseAmountCent(amount: String?): Int? {
        val raw = amount?.trim()?.replace(",", "") ?: return null
        // Only the first number is taken: "¥12.345 x2" yields "12.345", which becomes 1234.5 and
        // rounds HALF_UP to 1235.
        val match = AMOUNT_PATTERN.find(raw)?.value ?: return null
        return try {
            BigDecimal(match).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
                .toInt()
        } catch (e: Throwable) {
            null
        }
    }

    fun normalizePayChannel(channel: String?): String? {
        // Numeric codes "1" and "3" map to their channel names, an empty or whitespace-only value
        // becomes null, and any other value passes through trimmed.
        return when (channel?.trim()) {
            "wechat_pay", "1" -> "wechat_pay"
            "alipay", "3" -> "alipay"
            "xing_coin" -> "xing_coin"
            "" -> null
            else -> channel?.trim()
        }
    }

    /**
     * Applied to both the base map and extra, so null values and blank strings never reach the
     * sink, while zero numbers are kept.
     */
    private fun Map<String, Any?>.filterBlankValues(): Map<String, Any?> {
        return filterValues { value ->
            when (value) {
                null -> false
                is String -> value.isNotBlank()
                else -> true
            }
        }
    }

    /**
     * The pay channel is normalized here, so a raw "1" is sent as "wechat_pay".
     */
    private fun PaymentProperties.toMap(): Map<String, Any?> {
        return mapOf(
            "payment_session_id" to paymentSessionId,
            "payment_attempt_id" to paymentAttemptId,
            "pay_scene" to payScene,
            "entry_scene" to entryScene,
            "page_name" to pageName,
            "product_type" to productType,
            "product_id" to productId,
            "sku_id" to skuId,
            "order_id" to orderId,
            "pay_channel" to normalizePayChannel(payChannel),
            "amount_cent" to amountCent,
            "currency" to currency,
            "coin_amount" to coinAmount,
            "status" to status,
            "fail_stage" to failStage,
            "error_code" to errorCode,
            "error_msg" to errorMsg,
            "duration_ms" to durationMs,
            "gifted_star_note" to giftedStarNote,
            "preorder_api" to preorderApi,
            "check_order_api" to checkOrderApi,
            "fulfillment_target" to fulfillmentTarget,
            "result_source" to resultSource
        ).filterBlankValues()
    }

    private fun track(
        eventName: String,
        properties: PaymentProperties,
        extra: Map<String, Any?> = emptyMap()
    ) {
        // With +, entries from extra replace base properties that have the same key.
        tracker.sendEvent("payment_flow", eventName, properties.toMap() + extra.filterBlankValues())
    }

    fun trackPanelView(properties: PaymentProperties) = track("payment_panel_view", properties)
    fun trackChannelSelect(properties: PaymentProperties) =
        track("payment_channel_select", properties)

    fun trackProductSelect(properties: PaymentProperties) =
        track("payment_product_select", properties)

    fun trackSubmitClick(properties: PaymentProperties) = track("payment_submit_click", properties)

    /**
     * element_id and element_type go in as extra entries, so blank values are dropped from the
     * event.
     */
    fun trackElementClick(properties: PaymentProperties, elementId: String, elementType: String) {
        track("element_click", properties, mapOf("element_id" to elementId, "element_type" to elementType))
    }

    fun trackElementView(properties: PaymentProperties, elementId: String, elementType: String) {
        track("element_view", properties, mapOf("element_id" to elementId, "element_type" to elementType))
    }

    fun trackPreorderResult(properties: PaymentProperties) =
        track("payment_preorder_result", properties)

    fun trackSdkLaunchResult(properties: PaymentProperties) =
        track("payment_sdk_launch_result", properties)

    fun trackSdkResult(properties: PaymentProperties) = track("payment_sdk_result", properties)
    fun trackOrderCheckResult(properties: PaymentProperties) =
        track("payment_order_check_result", properties)

    fun trackFulfillmentResult(properties: PaymentProperties) =
        track("payment_fulfillment_result", properties)

    /**
     * Only paymentSessionId, payScene, pageName and productType are required; the rest default to
     * null and are left out of events when null or blank.
     */
    data class PaymentProperties(
        val paymentSessionId: String,
        val paymentAttemptId: String? = null,
        val payScene: String,
        val entryScene: String? = null,
        val pageName: String,
        val productType: String,
        val productId: String? = null,
        val skuId: String? = null,
        val orderId: String? = null,
        val payChannel: String? = null,
        val amountCent: Int? = null,
        val currency: String? = null,
        val coinAmount: Int? = null,
        val status: String? = null,
        val failStage: String? = null,
        val errorCode: String? = null,
        val errorMsg: String? = null,
        val durationMs: Long? = null,
        val giftedStarNote: Int? = null,
        val preorderApi: String? = null,
        val checkOrderApi: String? = null,
        val fulfillmentTarget: String? = null,
        val resultSource: String? = null
    )
}
