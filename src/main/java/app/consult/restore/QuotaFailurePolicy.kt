package app.consult.restore

import app.zaltatec.run.ZaltatecRunAction

/**
 * 配额失败策略 — 判断恢复 Run 是否因次数不足需要跳转购买页。
 *
 * 仅 INITIAL 动作 + CONSULTATION_QUOTA_INSUFFICIENT 视为配额耗尽。
 */
object QuotaFailurePolicy {
    /**
     * A null failureCode, or any action other than INITIAL, never counts as exhausted.
     */
    fun isQuotaExhausted(action: ZaltatecRunAction, failureCode: String?): Boolean =
        action == ZaltatecRunAction.INITIAL &&
            failureCode == "CONSULTATION_QUOTA_INSUFFICIENT"
}
