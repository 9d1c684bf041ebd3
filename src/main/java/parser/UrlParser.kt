package parser

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Reads an address a web page passed: an http or https URL, or null for anything else. */
object UrlParser {
    fun parse(value: Any?): HttpUrl? = value?.toString()?.trim()?.toHttpUrlOrNull()
}
