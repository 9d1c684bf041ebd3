package app.consult.continuity

import com.evnozo.yuejian.consult.continuity.ActiveConsultSnapshot

/**
 * home 入口数据。
 * @param snapshot 咨询快照。
 * @param hasRemainingTime 是否仍有剩余时长。
 */
internal data class ActiveConsultHomeEntry(
    val snapshot: ActiveConsultSnapshot,
    val hasRemainingTime: Boolean
)
