package app.consult.restore

import app.zaltatec.run.ZaltatecRunAction

/**
 * 重连策略 — 判断提交动作是否属于恢复类操作。
 */
object ReconnectPolicy {

    /**
     * 判断提交动作是否属于恢复/补充问答类操作。
     *
     * 仅 SUPPLEMENTARY_RESOLVED 和 RECONNECT 属于恢复类。
     */
    fun isResumeAction(action: ZaltatecRunAction): Boolean =
        action == ZaltatecRunAction.SUPPLEMENTARY_RESOLVED ||
            action == ZaltatecRunAction.RECONNECT
}
