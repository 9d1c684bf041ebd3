package analytics2

/**
 * 决定一次发送结果之后是否继续发送该 scope 的后续批次
 */
fun interface RetryPolicy {
    fun isSuccess(result: SendResult): Boolean
}
