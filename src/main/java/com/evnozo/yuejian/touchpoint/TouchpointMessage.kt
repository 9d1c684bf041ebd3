/*
 * Holds one touchpoint message as an immutable value: display texts, page and expiry limits, an
 * optional action, and tracking events.
 */
package com.evnozo.yuejian.touchpoint

/**
 * The three version fields have defaults, so callers may leave them out and get no version
 * requirement.
 */
data class TouchpointMessage(
    val deliveryId: String,
    val isFeedbackReply: Boolean,
    val allowedPages: List<String>,
    val expiresAt: Long?,
    val template: String,
    val content: TouchpointContent,
    val dismissText: String,
    val primaryText: String?,
    val action: TouchpointAction?,
    val trackingEvents: List<String>,

    val minAppVersion: String? = null,
    val requiresUpdate: Boolean = false,
    val minVersionCode: String? = null
)
