/*
 * Reports tarot picture recognition events to a TertiaryEventSink. Button clicks, including
 * trackRecognitionView, go through trackPictureClick as element_click events on the recognition
 * page. Upload and recognition outcomes go through trackFunctionCall with a status and duration.
 * No state is kept between calls.
 */
package com.evnozo.yuejian.analytics

import analytics.TertiaryEventSink
import analytics.DefaultEventSinkC
import annotation.AnalyticsModel

object TarotPhotoAnalytics {

    @AnalyticsModel
    enum class FunctionStatus(val value: String) {
        SUCCESS("success"),
        FAILURE("failure")
    }

    /**
     * Sent as an element_click on the "tarot_picture_recognition" button, not as a page_view
     * event.
     */
    fun trackRecognitionView() {
        trackPictureClick("tarot_picture_recognition")
    }

    fun trackUpload(status: FunctionStatus, duration: Long) {
        trackFunctionCall(
            functionId = "tarot_picture_upload",
            status = status,
            duration = duration
        )
    }

    fun trackRecognition(status: FunctionStatus, duration: Long) {
        trackFunctionCall(
            functionId = "tarot_picture_recognition",
            status = status,
            duration = duration
        )
    }

    fun trackAlbumPick() {
        trackPictureClick("tarot_picture_by_album")
    }

    fun trackCameraPick() {
        trackPictureClick("tarot_picture_by_camera")
    }

    /**
     * Every picture click is typed "button" and tagged with the recognition page name.
     */
    private fun trackPictureClick(elementId: String) {
        trackEvent(
            action = "element_click",
            elementId = elementId,
            elementType = "button",
            pageName = "tarot_picture_recognition_page"
        )
    }

    private fun trackEvent(
        action: String,
        elementId: String,
        elementType: String,
        pageName: String
    ) {
        analyticsSink.track(
            eventType = "user_activity",
            eventName = action,
            properties = mapOf(
                "element_id" to elementId,
                "element_type" to elementType,
                "page_name" to pageName
            )
        )
    }

    private fun trackFunctionCall(
        functionId: String,
        status: FunctionStatus,
        duration: Long
    ) {
        // Unlike the element events, function calls carry no page_name. A negative duration is
        // sent as 0, for example -5 becomes 0.
        analyticsSink.track(
            eventType = "user_activity",
            eventName = "function_call",
            properties = mapOf(
                "function_id" to functionId,
                "function_status" to status.value,
                "function_execution_duration_ms" to duration.coerceAtLeast(0)
            )
        )
    }

    private var analyticsSink: TertiaryEventSink = DefaultEventSinkC
}
