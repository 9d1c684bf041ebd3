/*
 * Returns a new random UUID string on every call.
 */
package util

import java.util.UUID

object UUIDUtils {
    fun getUUID(): String = UUID.randomUUID().toString()
}
