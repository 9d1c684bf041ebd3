/*
 * Models one report card and decides whether a report link belongs to it. The badge and
 * opensReport properties derive display state from cardState and the VIP flag.
 * matchesSelectedReportLink picks which profile ids the link must carry from
 * profileOptions.selected and hands them to matchesReportLink. matchesReportLink accepts only a
 * published share URL or a same-origin link on a private gateway, then checks the query with
 * parseQuery.
 */
package com.evnozo.yuejian.insight.f041

import annotation.AnalyticsModel
import com.evnozo.yuejian.bean.ReportProductSummaryBean
import java.net.URI
import java.net.URLDecoder

@AnalyticsModel
data class F041Card(
    val reportProductId: String,
    val title: String,
    val subtitle: String?,
    val tag: String?,
    val coverImageUrl: String?,
    val cardSize: String,
    val cardState: String?,
    val showVipFreeBadge: Boolean? = null,
    val profileOptions: F041ProfileOptions,
    val reportH5Url: String?,
    val previewItems: Any? = null,
    val previewRadar: Any? = null,
    val pullQuote: Any? = null,
    @Transient
    val localCoverRes: Int = 0,
) {
    /**
     * Precedence runs READ, PROCESSING, the VIP-free flag, then NEW; any other state with no VIP
     * flag has no badge.
     */
    val badge: String?
        get() =
            when {
                cardState == "READ" -> ""
                cardState == "PROCESSING" -> ""
                showVipFreeBadge == true -> ""
                cardState == "NEW" -> ""
                else -> null
            }

    val opensReport: Boolean
        get() = cardState == "READ" || cardState == "PROCESSING"

    fun introductionCard(): ReportProductSummaryBean =
        ReportProductSummaryBean(reportProductId, title, subtitle, coverImageUrl)

    /**
     * A missing or unparseable URL or gateway returns false rather than throwing.
     */
    fun matchesReportLink(gateway: String, selfId: String?, firstFriendId: String?): Boolean {
        val url = reportH5Url ?: return false
        val encoded = parseAbsoluteUri(url) ?: return false
        val origin = parseAbsoluteUri(gateway) ?: return false
        // The scheme test is case-sensitive, so a relative URL (null scheme) or "HTTPS" is
        // rejected.
        if (encoded.scheme !in listOf("http", "https")) return false
        // Links carrying user info or a fragment are refused outright.
        if (encoded.userInfo != null || encoded.fragment != null) return false
        val path = encoded.path ?: ""
        // Dot segments could lead out of the report path.
        if (path.split('/').any { it == "." || it == ".." }) return false
        // The gateway's host chooses which of two report path prefixes a published share link must
        // start with.
        val reportPath = if (origin.host == "") "/share-Invitation/pages/report/" else "/share-Invitation/dev/pages/report/"
        // Published share link on the static host.
        val reportShareUrl = encoded.scheme == "https" && encoded.host == "static.reports.example" && encoded.port in listOf(-1, 443) && path.startsWith(reportPath) && path.length > reportPath.length
        val host = origin.host ?: ""
        val octets = host.split('.').takeIf { parts -> parts.size == 4 && parts.all { it.matches(Regex("[0-9]{1,3}")) && it.toInt() in 0..255 } }?.map { it.toInt() }
        val privateOrigin = listOf("localhost", "[::1]", "::1").contains(host) || (octets != null && (octets[0] == 127 || octets[0] == 10 || (octets[0] == 192 && octets[1] == 168) || (octets[0] == 172 && octets[1] in 16..31)))
        // Same-origin link served by a local or private-network gateway.
        val localDevelopment = privateOrigin && origin.host == encoded.host && origin.scheme == encoded.scheme && origin.port == encoded.port && path.contains("/pages/report/") && !path.endsWith("/")
        if (!reportShareUrl && !localDevelopment) return false
        // A query with a malformed percent escape makes decoding throw, parseQuery returns null
        // and the link is rejected.
        val matches = parseQuery(encoded.rawQuery) ?: return false
        // reportId and secondFriendId must be absent, and a null selfId or firstFriendId likewise
        // requires that key to be absent.
        return matches("reportProductId", reportProductId) &&
            matches("selfId", selfId) &&
            matches("firstFriendId", firstFriendId) &&
            matches("reportId", null) &&
            matches("secondFriendId", null)
    }

    /**
     * The selected option decides which ids are required; ids passed as null must then be missing
     * from the link. With "user", a friend id takes priority over the self id. Unknown options
     * never match.
     */
    fun matchesSelectedReportLink(gateway: String, selfId: String?, firstFriendId: String?): Boolean =
        when (profileOptions.selected) {
            "user_required" -> selfId != null && firstFriendId != null && matchesReportLink(gateway, selfId, firstFriendId)
            "user" -> if (firstFriendId != null) matchesReportLink(gateway, null, firstFriendId) else selfId != null && matchesReportLink(gateway, selfId, null)
            "user_only" -> selfId != null && matchesReportLink(gateway, selfId, null)
            "friend_only" -> firstFriendId != null && matchesReportLink(gateway, null, firstFriendId)
            else -> false
        }

    // A null value requires the key to be absent; otherwise it must appear exactly once with that value.
    private fun parseQuery(query: String?): ((String, String?) -> Boolean)? =
        runCatching {
            query.orEmpty()
                .split('&')
                .filter(String::isNotEmpty)
                .map { pair ->
                    val parts = pair.split('=', limit = 2)
                    // A pair without '=' decodes to an empty value, and URLDecoder turns '+' into
                    // a space.
                    URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
                }
        }.getOrNull()?.let { values ->
            { key, value ->
                val matches = values.filter { it.first == key }
                val actual = matches.map { it.second }
                // Repeated keys fail even with equal values: "selfId=a&selfId=a" yields [a, a],
                // not [a]. A blank expected value never matches.
                if (value == null) actual.isEmpty() else value.isNotBlank() && actual == listOf(value)
            }
        }

    /**
     * Any string with valid URI syntax parses, relative ones included; a syntax error yields null.
     */
    private fun parseAbsoluteUri(value: String): URI? = runCatching { URI(value) }.getOrNull()
}
