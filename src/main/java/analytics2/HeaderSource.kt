/*
 * A fun interface returning header names mapped to values that may be null.
 */
package analytics2

/**
 * 上报请求的附加请求头；值为空的项不会发送
 */
fun interface HeaderSource {
    fun headers(): Map<String, String?>
}
