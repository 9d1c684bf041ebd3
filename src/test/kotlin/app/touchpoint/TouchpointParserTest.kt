/*
 * Feeds TouchpointParser.parseResult a server answer built by answer(), along with the app's
 * version code as a string. The result carries the daily limit and request interval alongside an
 * optional message. The limits therefore survive even when the card itself is rejected.
 */
package app.touchpoint

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the home screen's touchpoint sync makes of the server's answer. */
class TouchpointParserTest {
    /**
     * The defaults give a card that passes for version code 72: minimum 70, no image, and a
     * navigate action with empty params.
     */
    private fun answer(minVersionCode: String = "70", imageMode: String = "none", imageUrl: String? = null): JsonObject =
        JsonParser.parseString(
            """
            {"dailyNonReplyLimit": 2, "requestMinIntervalSeconds": 600, "message": {
              "deliveryId": "41", "minVersionCode": "$minVersionCode", "isFeedbackReply": false,
              "allowedPages": ["app_home"], "expiresAt": null, "trackingEvents": ["display", "click"],
              "template": "standard_center",
              "content": {"title": "Match", "body": "See how you two fit", "imageMode": "$imageMode",
                          "imageUrl": ${imageUrl?.let { "\"$it\"" } ?: "null"}},
              "buttons": {"dismiss": {"text": "Later"},
                          "primary": {"text": "Open", "action": {"type": "navigate", "target": "relationship_home", "params": {}}}}
            }}
            """
        ).asJsonObject

    @Test
    fun aServerCardBecomesAMessageWithItsAction() {
        val result = TouchpointParser.parseResult(answer(), "72")
        assertEquals(2, result.dailyLimit)
        assertEquals(600L, result.intervalSeconds)
        val message = result.message!!
        assertEquals("41", message.deliveryId)
        assertEquals("relationship_home", message.action?.target)
        assertFalse(message.requiresUpdate)
        assertTrue(message.action!!.paramsValid)
    }

    @Test
    fun aCardForANewerAppAsksForTheUpdateAndABadCardIsDropped() {
        // A minimum of 100, above the app's 72, keeps the message but flags it as requiring the
        // update rather than dropping it.
        assertTrue(TouchpointParser.parseResult(answer(minVersionCode = "100"), "72").message!!.requiresUpdate)
        // An image must come over https; the limits still apply without the card.
        val rejected = TouchpointParser.parseResult(answer(imageMode = "inline", imageUrl = "http://example.org/a.png"), "72")
        assertNull(rejected.message)
        assertEquals(2, rejected.dailyLimit)
    }
}
