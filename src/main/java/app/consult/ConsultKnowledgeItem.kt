/*
 * Turns a consult tool's knowledge page into an ordered list of typed rows that implement
 * ChatItem. Each row kind is a data class with a fixed item type from 1 to 7, and buildItems
 * creates them in display order. Null suitable cards, answer and tips become empty values, so the
 * header, the three section titles, the answer card and the tips group are always present.
 */
package app.consult

import androidx.annotation.StringRes
import app.tarot.spread.ConsultTool
import app.tarot.spread.SpacingCalculator
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.repository.ConsultKnowledgePage
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeSuitableCard
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeTip
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeToolLink
import com.evnozo.yuejian.consult.repository.ConsultKnowledgeUnsuitableSection
import timeline.ChatItem

/**
 * The seven subclasses pass distinct constants, so the itemType number alone tells the row kinds
 * apart.
 */
sealed class ConsultKnowledgeItem(override val itemType: Int) : ChatItem {

    data class Header(
        val tool: ConsultTool,
        val page: ConsultKnowledgePage
    ) : ConsultKnowledgeItem(1)

    /**
     * buildItems passes 16 as spacingAfterDp for the suitable and unsuitable titles and 12 for the
     * answer title.
     */
    data class SectionTitle(
        @StringRes val titleRes: Int,
        val spacingAfterDp: Float
    ) : ConsultKnowledgeItem(2)

    data class SuitableCard(
        val tool: ConsultTool,
        val card: ConsultKnowledgeSuitableCard,
        val spacingAfterDp: Float
    ) : ConsultKnowledgeItem(3)

    data class UnsuitableCard(
        val tool: ConsultTool,
        val section: ConsultKnowledgeUnsuitableSection
    ) : ConsultKnowledgeItem(4)

    data class ToolLink(
        val tool: ConsultTool,
        val link: ConsultKnowledgeToolLink,
        val spacingAfterDp: Float
    ) : ConsultKnowledgeItem(5)

    data class AnswerCard(
        val tool: ConsultTool,
        val text: String
    ) : ConsultKnowledgeItem(6)

    data class TipsGroup(
        val tool: ConsultTool,
        val tips: List<ConsultKnowledgeTip>
    ) : ConsultKnowledgeItem(7)

    companion object {
        /**
         * Builds the rows of a knowledge page: header, suitable cards, the unsuitable
         * section with its tool links, the answer and the tips.
         */
        fun buildItems(tool: ConsultTool, page: ConsultKnowledgePage): List<ConsultKnowledgeItem> {
            // A null suitable list still yields its section title, just with no SuitableCard rows
            // after it.
            val suitable = page.suitable.orEmpty()
            val unsuitable = page.unsuitable
            val unsuitableLinks = unsuitable?.links.orEmpty()
            return buildList<ConsultKnowledgeItem> {
                add(Header(tool, page))
                add(SectionTitle(R.string.knowledge_section_suitable, 16f))
                // Spacing comes from the card's index and the list size; for three cards the calls
                // are (0, 3), (1, 3) and (2, 3).
                suitable.forEachIndexed { index, card ->
                    add(SuitableCard(tool, card, SpacingCalculator.suitableCardSpacing(index, suitable.size)))
                }
                add(SectionTitle(R.string.knowledge_section_unsuitable, 16f))
                // The unsuitable title is added either way; with a null section the answer title
                // follows it directly.
                if (unsuitable != null) {
                    add(UnsuitableCard(tool, unsuitable))
                    unsuitableLinks.forEachIndexed { index, link ->
                        add(ToolLink(tool, link, SpacingCalculator.toolLinkSpacing(index, unsuitableLinks.size)))
                    }
                }
                add(SectionTitle(R.string.knowledge_section_answer, 12f))
                // A null answer becomes an empty string rather than dropping the row.
                add(AnswerCard(tool, page.answer.orEmpty()))
                add(TipsGroup(tool, page.tips.orEmpty()))
            }
        }
    }
}
