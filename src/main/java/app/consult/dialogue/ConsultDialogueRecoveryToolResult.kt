/*
 * Tool output taken from toolProperties; missing cards or profiles become empty lists, never null.
 */
package app.consult.dialogue

import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.bean.ItemProfileBean

data class ConsultDialogueRecoveryToolResult(
    val spread: String?,
    val cards: List<ItemTarotCard>,
    val picture: String?,
    val profiles: List<ItemProfileBean>,
    val caldelioSvg: String?,
)
