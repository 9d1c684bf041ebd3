/*
 * Starts suspend blocks on the calling thread without a dispatcher. startCoroutine reports an
 * immediate result or throw through resumeWith. runScoped turns the block's immediate outcome into
 * a value, a thrown exception or the suspension marker.
 */
package coroutine.internal

import kotlin.coroutines.jvm.internal.DebugProbesKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import qa.u0_2
import qa.v_2
import va.B_2
import va.J_2

/**
 * 不经调度器、在当前线程直接启动协程的工具。
 */
internal abstract class CoroutineRunner {
    public companion object {
        /** 在当前线程直接执行 [block]，结果或异常交给 [completion]。 */
        @JvmStatic
        public fun startCoroutine(block: suspend Any?.() -> Any?, receiver: Any?, completion: Continuation<Any?>) {
            val continuation = DebugProbesKt.probeCoroutineCreated(completion)
            val result = try {
                val context = completion.context
                // 执行期间切换线程上下文，结束后恢复
                val oldValue = J_2.c(context, null)
                try {
                    block.startCoroutineUninterceptedOrReturn(receiver, continuation)
                } finally {
                    // Running this in finally restores the value saved by J_2.c even when block
                    // throws before suspending.
                    J_2.a(context, oldValue)
                }
            } catch (e: Throwable) {
                continuation.resumeWith(Result.failure(e))
                return
            }
            // A suspended block resumes continuation itself later, so only an immediate result is
            // delivered here.
            if (result !== COROUTINE_SUSPENDED) {
                continuation.resumeWith(Result.success(result))
            }
        }

        /** 在 [scope] 中直接执行 [block]；已完成时返回结果，否则返回挂起标记。 */
        @JvmStatic
        public fun runScoped(scope: B_2<Any?>, receiver: Any?, block: suspend Any?.() -> Any?): Any? {
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, scope)
            } catch (e: Throwable) {
                // A throw is wrapped in v_2 and passed to scope.c0 like a normal result.
                v_2(e)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = scope.c0(result)
            // 仍在等待子协程完成
            if (state === u0_2.b) return COROUTINE_SUSPENDED
            if (state is v_2) throw state.a
            return u0_2.h(state)
        }
    }
}
