/*
 * Pairs the action that started a run with the latest runner state.
 */
package app.zaltatec.run

import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecAgUiRunState

data class ZaltatecConsultRunState(
    val action: ZaltatecRunAction,
    val state: ZaltatecAgUiRunState
)
