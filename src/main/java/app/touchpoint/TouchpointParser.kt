/*
 * Turns Gson JSON into touchpoint state, server results and messages, and checks every field
 * strictly. parseResult reads a server response and parseState reads stored state. Both hand
 * messages to parseMessage, but stored messages first pass through parseCachedMessage, which
 * rebuilds the nested button and action layout from a flat one. Field checks throw, and each
 * caller decides how far a failure reaches: a bad message becomes null in a result and a bad
 * history entry is dropped, while a bad limit or interval in a result fails the whole parse.
 */
package app.touchpoint

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evnozo.yuejian.feedback.FeedbackReplyPreview
import com.evnozo.yuejian.touchpoint.TouchpointAction
import com.evnozo.yuejian.touchpoint.TouchpointContent
import com.evnozo.yuejian.touchpoint.TouchpointExtra
import com.evnozo.yuejian.touchpoint.TouchpointMessage
import com.evnozo.yuejian.touchpoint.TouchpointState
import java.net.URI

internal object TouchpointParser {

    fun parseState(data: JsonObject, version: String, fallbackDay: Long): TouchpointState = TouchpointState(
        day = data.readLong("day") ?: fallbackDay,
        count = data.readLong("count")?.takeIf { it <= Int.MAX_VALUE }?.toInt() ?: 0,
        lastPull = data.readLong("lastPull"),
        lastShown = data.readLong("lastShown"),
        dailyLimit = data.readLong("dailyLimit")?.takeIf { it <= Int.MAX_VALUE }?.toInt() ?: 1,
        intervalSeconds = data.readLong("intervalSeconds") ?: 1_800L,
    ).also { parsed ->
        parsed.cached = runCatching { parseCachedMessage(data.get("cached").asJsonObject, version) }.getOrNull()
        // Each entry is parsed on its own, so one corrupt entry is dropped without losing the rest
        // of the history.
        parsed.history = data.get("history")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { item ->
            runCatching { parseCachedMessage(item.asJsonObject, version) }.getOrNull()
        }.orEmpty()
        // Entries whose value is not a JSON string are dropped, and a missing or non-object field
        // gives an empty map.
        parsed.confirmedInvalidations = data.get("confirmedInvalidations")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.mapNotNull { (k, v) ->
            runCatching { k to v.requireString() }.getOrNull()
        }?.toMap().orEmpty()
    }

    fun parseResult(data: JsonObject, version: String): TouchpointResult {
        // An absent limit defaults to 1, but a present value that is not plain digits throws and
        // fails the whole result.
        val dailyLimit = if (data.has("dailyNonReplyLimit")) data.get("dailyNonReplyLimit").asNonNegativeLong() else 1L
        require(dailyLimit in 0..Int.MAX_VALUE.toLong())
        val intervalSeconds = if (data.has("requestMinIntervalSeconds")) data.get("requestMinIntervalSeconds").asNonNegativeLong() else 30 * 60L
        require(intervalSeconds >= 0)
        // The key must exist, but a null or invalid value only makes the message null, because
        // parseMessage's exceptions are caught on the next line.
        require(data.has("message"))
        val message = runCatching { parseMessage(data.get("message").asJsonObject, version) }.getOrNull()
        return TouchpointResult(dailyLimit.toInt(), intervalSeconds, message)
    }

    // Rebuilds the stored flat message layout into the layout that parseMessage expects.
    private fun parseCachedMessage(value: JsonObject, fallbackAppVersion: String): TouchpointMessage {
        val json = JsonObject().apply {
            // These keys are copied as stored, so content keeps its nested layout.
            listOf("deliveryId", "minAppVersion", "minVersionCode", "isFeedbackReply", "allowedPages", "expiresAt", "template", "content", "trackingEvents")
                .forEach { key -> add(key, value.get(key)) }
            val buttons = JsonObject().apply {
                // The dismiss button is always built, so a missing dismissText fails later in
                // parseMessage's text check rather than here.
                val dismiss = JsonObject().apply { add("text", value.get("dismissText")) }
                add("dismiss", dismiss)
                // The primary button is rebuilt only when primaryText is present and not JSON
                // null; without it parseMessage finds no action and rejects click tracking.
                val primaryText = value.get("primaryText")?.takeUnless { it.isJsonNull }
                if (primaryText != null) {
                    val primary = JsonObject().apply {
                        add("text", primaryText)
                        value.get("action")?.takeIf { it.isJsonObject }?.asJsonObject?.let { headline ->
                            val action = JsonObject().apply {
                                add("type", headline.get("type"))
                                add("target", headline.get("target"))
                                // params is recreated only when the stored paramsValid is boolean
                                // true, because parseMessage derives paramsValid from whether
                                // params exists. id is added only when it is non-null, so params
                                // otherwise stays empty, as feedback_reply requires.
                                headline.get("paramsValid")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean && it.asBoolean }?.let {
                                    val params = JsonObject()
                                    headline.get("id")?.takeUnless { id -> id.isJsonNull }?.let { id -> params.add("id", id) }
                                    add("params", params)
                                }
                            }
                            add("action", action)
                        }
                    }
                    add("primary", primary)
                }
            }
            add("buttons", buttons)
        }
        return parseMessage(json, fallbackAppVersion)
    }

    private fun parseMessage(root: JsonObject, fallbackAppVersion: String): TouchpointMessage {
        val requiredAppVersion = root.get("minVersionCode").requireString()
        // The check gives null when either code is not a positive integer, which rejects the
        // message. For example, app "120" against minimum "130" gives false, so the message is
        // kept with requiresUpdate true.
        val supported = isVersionSupported(fallbackAppVersion, requiredAppVersion)
            ?: error("Invalid version code")
        val deliveryId = root.get("deliveryId").requireString().also { require(it.toPositiveLongOrNull() != null) }
        val feedbackReply = root.get("isFeedbackReply").let {
            require(it.isJsonPrimitive && it.asJsonPrimitive.isBoolean)
            it.asBoolean
        }
        val pages = root.get("allowedPages").asJsonArray.map { it.requireString() }
        // The list must be non-empty, have no duplicates and hold only the two known pages.
        require(pages.isNotEmpty() && pages.distinct() == pages && pages.all { it in listOf("app_home", "consultation_home") })
        val expiresAt = root.get("expiresAt")?.takeUnless { it.isJsonNull }?.asNonNegativeLong()
        require(expiresAt == null || expiresAt >= 0)
        val events = root.get("trackingEvents").asJsonArray.map { it.requireString() }
        // Order matters here: ["click", "display"] is rejected.
        require(events in listOf(emptyList<String>(), listOf("display"), listOf("display", "click")))
        val template = root.get("template").requireString()
        require(template in listOf("standard_center", "standard_bottom", "feedback_reply"))
        val content = root.get("content").asJsonObject
        val imageMode = content.get("imageMode").requireString()
        val imageUrl = content.get("imageUrl")?.takeUnless { it.isJsonNull }?.requireString()
        require(imageMode in listOf("none", "inline", "background"))
        // A non-"none" mode needs an https URL with a host, at most 2048 chars; a malformed URI
        // throws from its constructor.
        when (imageMode) {
            "none" -> require(imageUrl == null)
            else -> require(imageUrl != null && imageUrl.length <= 2_048 && URI(imageUrl).let { uri ->
                uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrBlank()
            })
        }
        val buttons = root.get("buttons").asJsonObject
        val primary = buttons.get("primary")?.takeUnless { it.isJsonNull }?.asJsonObject
        // Click tracking requires a primary button to click.
        require(events.none { it == "click" } || primary != null)
        // A broken action becomes a null action instead of rejecting the message; only the
        // feedback_reply template then refuses it.
        val action = primary?.let { button ->
            runCatching {
                val action = button.get("action").asJsonObject
                val target = action.get("target").requireString()
                require(Regex("[A-Za-z0-9_]{1,64}").matches(target))
                val params = action.get("params")?.takeIf { it.isJsonObject }?.asJsonObject
                TouchpointAction(
                    type = action.get("type").requireString(),
                    target = target,
                    id = runCatching { params?.get("id")?.requireString() }.getOrNull(),
                    paramsValid = params != null,
                )
            }.getOrNull()
        }
        val extra = when (template) {
            "feedback_reply" -> {
                require(feedbackReply && imageMode == "none" && "display" in events)
                // feedback_reply must open feedback_records, and a null action fails here because
                // null?.type is not "navigate".
                require(action?.type == "navigate" && action.target == "feedback_records" && action.paramsValid)
                // params must be an empty object, so any id rejects the message.
                require(primary!!.get("action").asJsonObject.get("params").asJsonObject.entrySet().isEmpty())
                val feedback = content.get("extra").asJsonObject.get("feedbackReply").asJsonObject
                val pendingCount = feedback.get("pendingCount").asNonNegativeLong()
                // pendingCount must lie in 1..Int.MAX_VALUE, so a zero count is rejected before
                // toInt.
                require(pendingCount in 1..Int.MAX_VALUE)
                val latestFeedbackId = feedback.get("latestFeedbackId").requireString()
                require(latestFeedbackId.toPositiveLongOrNull() != null)
                val replyRoleType = feedback.get("replyRoleType").requireString()
                require(replyRoleType in listOf("NONE", "STEWARD", "PRODUCT", "ENGINEER", "ENGINEER_ALT", "DESIGNER", "OPERATOR", "OFFICIAL"))
                TouchpointExtra(
                    FeedbackReplyPreview(
                        pendingCount = pendingCount.toInt(),
                        latestFeedbackId = latestFeedbackId,
                        feedbackPreview = feedback.get("feedbackPreview").asLimitedString(120),
                        replyPreview = feedback.get("replyPreview").asLimitedString(120),
                        replyRoleType = replyRoleType,
                        replyRoleTitle = feedback.get("replyRoleTitle").asLimitedString(120),
                    )
                )
            }
            else -> null
        }
        // Text limits count code points, and blank text is rejected.
        return TouchpointMessage(
            deliveryId = deliveryId,
            isFeedbackReply = feedbackReply,
            allowedPages = pages,
            expiresAt = expiresAt,
            template = template,
            content = TouchpointContent(
                title = content.get("title").asLimitedString(80),
                body = content.get("body").asLimitedString(500),
                imageMode = imageMode,
                imageUrl = imageUrl,
                extra = extra,
            ),
            dismissText = buttons.get("dismiss").asJsonObject.get("text").asLimitedString(20),
            primaryText = primary?.let { it.get("text").asLimitedString(20) },
            action = action,
            trackingEvents = events,
            minAppVersion = root.get("minAppVersion")?.takeUnless { it.isJsonNull }?.requireString(),
            requiresUpdate = !supported,
            minVersionCode = requiredAppVersion,
        )
    }

    // Null when either version code is not a positive integer.
    fun isVersionSupported(current: String, minimum: String): Boolean? =
        current.toPositiveLongOrNull()?.let { currentCode -> minimum.toPositiveLongOrNull()?.let { currentCode >= it } }

    /**
     * Gives null when the key is missing or its value is not a plain-digit number.
     */
    private fun JsonObject.readLong(key: String): Long? = runCatching { get(key).asNonNegativeLong() }.getOrNull()

    /**
     * Rejects signs and leading zeros ("007" gives null), and toLongOrNull gives null on overflow.
     */
    private fun String.toPositiveLongOrNull(): Long? = takeIf { Regex("[1-9][0-9]*").matches(it) }?.toLongOrNull()

    // Accepts only JSON numbers written as plain digits, without sign, fraction or exponent.
    private fun JsonElement.asNonNegativeLong(): Long {
        // 12 passes, while 12.0, -3 and 1e3 fail the regex. Digits beyond the Long range pass the
        // regex, but toLong then throws NumberFormatException.
        require(isJsonPrimitive && asJsonPrimitive.isNumber && Regex("[0-9]+").matches(toString()))
        return asString.toLong()
    }

    private fun JsonElement.requireString(): String {
        // Numbers and JSON null are rejected; nothing is coerced to a string.
        require(isJsonPrimitive && asJsonPrimitive.isString)
        return asString
    }

    private fun JsonElement.asLimitedString(maxCodePoints: Int): String {
        val text = requireString()
        // Counting code points makes a surrogate pair count as one; whitespace-only text is
        // rejected.
        require(!text.isBlank() && text.codePointCount(0, text.length) <= maxCodePoints)
        return text
    }
}
