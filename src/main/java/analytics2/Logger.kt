/*
 * Defines a single-method logging callback, with a no-op default instance.
 */
package analytics2

fun interface Logger {
    fun log(message: String)

    companion object {
        val noOpLogger = Logger { }
    }
}
