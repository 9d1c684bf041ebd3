/*
 * Treats only a Success result as success, so Deferred and Failure stop the flush.
 */
package analytics2

class SuccessRetryPolicy : RetryPolicy {

    override fun isSuccess(result: SendResult): Boolean =
        result is SendResult.Success
}
