/*
 * Checks the link check that F041Card.matchesSelectedReportLink runs on a read card, using one
 * valid link and four variants. A link matches only when it sits under the gateway base, names the
 * given self id, adds no other friend and the card's selected option is user_only.
 */
package com.evnozo.yuejian.insight.f041

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A read report opens only when its link is for this gateway, this user and no one else. */
class F041CardTest {
    private val gateway = "http://127.0.0.1:8080/"

    private fun card(url: String, selected: String = "user_only") = F041Card(
        reportProductId = "report_self_exploration", title = "t", subtitle = null, tag = null,
        coverImageUrl = null, cardSize = "SMALL", cardState = "READ",
        profileOptions = F041ProfileOptions(selected, null, 1), reportH5Url = url,
    )

    @Test
    fun reportLinkMatchesGatewayUserAndFriend() {
        val link = "http://127.0.0.1:8080/h5/pages/report/view?reportProductId=report_self_exploration&selfId=u1"
        assertTrue(card(link).matchesSelectedReportLink(gateway, "u1", null))
        assertFalse(card(link).matchesSelectedReportLink(gateway, "u2", null))
        // An added secondFriendId makes the link name a second person, so it fails even though
        // selfId is still u1.
        assertFalse(card("$link&secondFriendId=f9").matchesSelectedReportLink(gateway, "u1", null))
        // A path with a .. segment is rejected, even though its text still starts with the gateway
        // base.
        assertFalse(card("http://127.0.0.1:8080/h5/../pages/report/view?reportProductId=report_self_exploration&selfId=u1")
            .matchesSelectedReportLink(gateway, "u1", null))
        assertFalse(card(link, "friend_only").matchesSelectedReportLink(gateway, "u1", null))
    }
}
