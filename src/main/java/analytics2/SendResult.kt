/*
 * Models an upload outcome: success, deferred, or failure with an optional cause.
 */
package analytics2

sealed class SendResult {
    
    data object Success : SendResult()

    data object Deferred : SendResult()

    data class Failure(
        val throwable: Throwable? = null,
    ) : SendResult()
}
