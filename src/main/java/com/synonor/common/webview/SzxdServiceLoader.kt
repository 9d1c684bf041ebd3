/*
 * Returns the first registered implementation of a service via ServiceLoader. When there is none,
 * next() throws and null is returned.
 */
package com.synonor.common.webview

import annotation.AnalyticsModel
import java.util.ServiceLoader

@AnalyticsModel
object SzxdServiceLoader {
    fun <S> load(service: Class<S>): S? {
        return try {
            val loader = ServiceLoader.load(service)
            loader.iterator().next()
        } catch (ex: Exception) {
            null
        }
    }
}
