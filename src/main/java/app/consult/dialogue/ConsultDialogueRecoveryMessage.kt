/*
 * One mapped server message. isSticker is true exactly when stickerKey is non-null, which happens
 * only for non-analysis assistant messages.
 */
package app.consult.dialogue

import analysis.AnalysisStatus

data class ConsultDialogueRecoveryMessage(
    val messageId: String?,
    val role: MessageRole,
    val content: String?,
    private val createTime: Long?,
    val isSticker: Boolean,
    private val stickerKey: String?,
    val isLastInterpretation: Boolean,
    val isConsultationAnalysis: Boolean,
    val analysisStatus: AnalysisStatus?,
)
