/*
 * Holds one row of a consult chat list. A single data class carries the fields of every row kind,
 * and the integer itemType decides which fields a row uses. Companion factory methods build each
 * kind with its fixed itemType and leave the unrelated fields at their defaults. Parcelable is
 * implemented by hand: writeToParcel writes every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field therefore needs matching edits on both sides, or every later read is misaligned.
 */
package app.consult

import android.os.Parcel
import android.os.Parcelable
import com.evnozo.yuejian.caldelio.chart.ConsultChartSource
import java.util.UUID
import app.tarot.spread.ConsultTool
import timeline.ChatItem

/**
 * The var fields (animateQuestions and the two expansion flags) can be flipped in place, yet they
 * still take part in equals and hashCode like every constructor property. messageId defaults to a
 * fresh random UUID on each construction, so two items built from identical arguments are unequal
 * unless the same messageId is passed.
 */
data class ConsultPageItem(
    override val itemType: Int,
    val tool: ConsultTool,
    val text: String? = null,
    val questions: List<String> = emptyList(),
    var animateQuestions: Boolean = false,
    val analysisText: String? = null,
    val analysisScope: String? = null,
    val analysisTarget: String? = null,
    val isAnalysisSuccess: Boolean = false,
    val recommendedTarotSpreadCode: String? = null,
    val selectedTarotSpreadCode: String? = null,
    val tarotSpreadName: String? = null,
    val tarotCards: List<Parcelable> = emptyList(),
    val picture: String? = null,
    val conversationId: String? = null,
    val isPhotoRetakeEnabled: Boolean = true,
    val caldelioSvg: String? = null,
    val chartSource: ConsultChartSource? = null,
    val toolResultTitle: String? = null,
    val zaltatecCardCodes: List<String> = emptyList(),
    val zaltatecDrawCount: Int = 0,
    val zaltatecAnchorCode: String? = null,
    val zaltatecAnchorName: String? = null,
    val zaltatecToolCallId: String? = null,
    val zaltatecSupplementStatus: ItemStatus? = null,
    val normalizedQuestion: String? = null,
    val normalizedSupplementary: String? = null,
    var isNormalizedSupplementaryExpanded: Boolean = false,
    var isUserQuestionExpanded: Boolean = false,
    val messageId: String = UUID.randomUUID().toString(),
    val isTyping: Boolean = false,
    val lastInterpretation: Boolean = false
) : ChatItem, Parcelable {

    /**
     * Returns 0, so no special content flags are reported for this item.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format; createFromParcel below must read the same types
     * in the same sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemType)
        // The enum is stored by constant name and restored with valueOf, so the reading side must
        // know a constant with that exact name.
        out.writeString(tool.name)
        out.writeString(text)
        out.writeStringList(questions)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (animateQuestions) 1 else 0)
        out.writeString(analysisText)
        out.writeString(analysisScope)
        out.writeString(analysisTarget)
        out.writeInt(if (isAnalysisSuccess) 1 else 0)
        out.writeString(recommendedTarotSpreadCode)
        out.writeString(selectedTarotSpreadCode)
        out.writeString(tarotSpreadName)
        // The card count goes first so the reader knows how many writeParcelable records follow;
        // each record carries its class so the concrete card type can be rebuilt.
        out.writeInt(tarotCards.size)
        tarotCards.forEach { card ->
            out.writeParcelable(card, flags)
        }
        out.writeString(picture)
        out.writeString(conversationId)
        out.writeInt(if (isPhotoRetakeEnabled) 1 else 0)
        out.writeString(caldelioSvg)
        // A 0/1 presence flag precedes the chart source, whose fields are then written inline by
        // its own writeToParcel rather than through writeParcelable, so the reader must call
        // ConsultChartSource.CREATOR directly.
        if (chartSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            chartSource.writeToParcel(out, flags)
        }
        out.writeString(toolResultTitle)
        out.writeStringList(zaltatecCardCodes)
        out.writeInt(zaltatecDrawCount)
        out.writeString(zaltatecAnchorCode)
        out.writeString(zaltatecAnchorName)
        out.writeString(zaltatecToolCallId)
        // Same flag pattern for the optional status: 0 alone for null, otherwise 1 followed by the
        // enum constant name.
        if (zaltatecSupplementStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(zaltatecSupplementStatus.name)
        }
        out.writeString(normalizedQuestion)
        out.writeString(normalizedSupplementary)
        out.writeInt(if (isNormalizedSupplementaryExpanded) 1 else 0)
        out.writeInt(if (isUserQuestionExpanded) 1 else 0)
        // messageId is non-null, which is why the reader can unwrap it with !!.
        out.writeString(messageId)
        out.writeInt(if (isTyping) 1 else 0)
        out.writeInt(if (lastInterpretation) 1 else 0)
    }

    companion object {

        /**
         * Intro row (itemType 0) with the opening text and the suggested questions, optionally
         * animated.
         */
        fun createIntro(
            tool: ConsultTool,
            introText: String,
            questions: List<String>,
            animateQuestions: Boolean
        ): ConsultPageItem = ConsultPageItem(
            itemType = 0,
            tool = tool,
            text = introText,
            questions = questions,
            animateQuestions = animateQuestions
        )

        /**
         * User text row (itemType 5) that gets a fresh random messageId.
         */
        fun createUserText(tool: ConsultTool, text: String): ConsultPageItem = ConsultPageItem(
            itemType = 5,
            tool = tool,
            text = text
        )

        /**
         * Same itemType 5 as createUserText, but the caller supplies the messageId, so the row can
         * be matched by id later.
         */
        fun createUserMessage(tool: ConsultTool, text: String, messageId: String): ConsultPageItem =
            ConsultPageItem(
                itemType = 5,
                tool = tool,
                text = text,
                messageId = messageId
            )

        /**
         * Placeholder row (itemType 6) that carries only the tool.
         */
        fun createPlaceholder(tool: ConsultTool): ConsultPageItem = ConsultPageItem(
            itemType = 6,
            tool = tool
        )

        /**
         * Analysis row of itemType 8; only the analysis text is set, and isAnalysisSuccess stays
         * at the constructor default of false.
         */
        fun createAnalysis(tool: ConsultTool, analysisText: String?): ConsultPageItem = ConsultPageItem(
            itemType = 8,
            tool = tool,
            analysisText = analysisText
        )

        /**
         * Analysis result row (itemType 7). The one spreadCode fills both the recommended and the
         * selected spread code, so the selection starts at the recommendation. isAnalysisSuccess
         * defaults to true here, unlike the constructor default.
         */
        fun createAnalysisResult(
            tool: ConsultTool,
            analysisText: String?,
            analysisScope: String?,
            analysisTarget: String?,
            spreadCode: String? = null,
            isAnalysisSuccess: Boolean = true
        ): ConsultPageItem = ConsultPageItem(
            itemType = 7,
            tool = tool,
            analysisText = analysisText,
            analysisScope = analysisScope,
            analysisTarget = analysisTarget,
            isAnalysisSuccess = isAnalysisSuccess,
            recommendedTarotSpreadCode = spreadCode,
            selectedTarotSpreadCode = spreadCode
        )

        // Returns null when the trimmed question is blank; a blank supplementary is stored as null.
        fun createSupplement(
            tool: ConsultTool,
            normalizedQuestion: String?,
            normalizedSupplementary: String?
        ): ConsultPageItem? {
            // Trimming runs before the emptiness check, so "   " and null both become "" and yield
            // no item.
            val question = normalizedQuestion?.trim().orEmpty()
            if (question.isEmpty()) {
                return null
            }
            // A supplementary of "  late  " becomes "late", while "  " or null becomes null
            // instead of an empty string.
            val supplementary = normalizedSupplementary?.trim().orEmpty().takeIf { it.isNotEmpty() }
            return ConsultPageItem(
                itemType = 9,
                tool = tool,
                normalizedQuestion = question,
                normalizedSupplementary = supplementary
            )
        }

        /**
         * Tarot spread row (itemType 10) with the tool fixed to TAROT. Only
         * selectedTarotSpreadCode is set; recommendedTarotSpreadCode stays null.
         */
        fun createTarotSpread(
            spreadCode: String,
            spreadName: String,
            cards: List<Parcelable>,
            picture: String? = null,
            conversationId: String? = null
        ): ConsultPageItem = ConsultPageItem(
            itemType = 10,
            tool = ConsultTool.TAROT,
            selectedTarotSpreadCode = spreadCode,
            tarotSpreadName = spreadName,
            tarotCards = cards,
            picture = picture,
            conversationId = conversationId
        )

        /**
         * Chart title row (itemType 11) holding the result title plus the optional SVG text and
         * chart source.
         */
        fun createChartTitle(
            tool: ConsultTool,
            title: String,
            caldelioSvg: String?,
            chartSource: ConsultChartSource?
        ): ConsultPageItem = ConsultPageItem(
            itemType = 11,
            tool = tool,
            toolResultTitle = title,
            caldelioSvg = caldelioSvg,
            chartSource = chartSource
        )

        /**
         * Interpretation row (itemType 15); the messageId is random unless the caller passes one.
         */
        fun createInterpretation(
            tool: ConsultTool,
            text: String?,
            messageId: String = UUID.randomUUID().toString()
        ): ConsultPageItem = ConsultPageItem(
            itemType = 15,
            tool = tool,
            text = text,
            messageId = messageId
        )

        /**
         * Notice row (itemType 14), whose text may be null.
         */
        fun createNotice(
            tool: ConsultTool,
            text: String? = null,
            messageId: String = UUID.randomUUID().toString()
        ): ConsultPageItem = ConsultPageItem(
            itemType = 14,
            tool = tool,
            text = text,
            messageId = messageId
        )

        /**
         * Sticker row (itemType 13). The sticker string is stored in the text field, and the
         * caller sets the typing and last-interpretation flags explicitly.
         */
        fun createSticker(
            tool: ConsultTool,
            sticker: String,
            messageId: String,
            isTyping: Boolean,
            lastInterpretation: Boolean
        ): ConsultPageItem = ConsultPageItem(
            itemType = 13,
            tool = tool,
            text = sticker,
            messageId = messageId,
            isTyping = isTyping,
            lastInterpretation = lastInterpretation
        )

        /**
         * Text message row (itemType 12). isTyping defaults to true here, whereas the constructor
         * default is false.
         */
        fun createTextMessage(
            tool: ConsultTool,
            text: String,
            messageId: String = UUID.randomUUID().toString(),
            isTyping: Boolean = true,
            lastInterpretation: Boolean = false
        ): ConsultPageItem = ConsultPageItem(
            itemType = 12,
            tool = tool,
            text = text,
            messageId = messageId,
            isTyping = isTyping,
            lastInterpretation = lastInterpretation
        )

        /**
         * A new Zaltatec question always starts with supplement status PENDING.
         */
        fun createZaltatecQuestion(
            toolCallId: String,
            question: String,
            drawCount: Int,
            anchorCode: String,
            anchorName: String?
        ): ConsultPageItem = ConsultPageItem(
            itemType = 17,
            tool = ConsultTool.ZALTATEC,
            text = question,
            zaltatecDrawCount = drawCount,
            zaltatecAnchorCode = anchorCode,
            zaltatecAnchorName = anchorName,
            zaltatecToolCallId = toolCallId,
            zaltatecSupplementStatus = ItemStatus.PENDING
        )

        /**
         * Zaltatec result row (itemType 16). The card codes are copied into a new ArrayList, so
         * later changes to the caller's list do not reach this item.
         */
        fun createZaltatecResult(
            cards: List<String>,
            text: String?
        ): ConsultPageItem = ConsultPageItem(
            itemType = 16,
            tool = ConsultTool.ZALTATEC,
            text = text,
            zaltatecCardCodes = ArrayList(cards)
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsultPageItem> {
            override fun createFromParcel(parcel: Parcel): ConsultPageItem {
                val itemType = parcel.readInt()
                // The writer always stores tool.name, so a null here means the parcel does not
                // match this format.
                val tool = ConsultTool.valueOf(parcel.readString()!!)
                val text = parcel.readString()
                // writeStringList was given a non-null list, so the created list is present; the
                // !! only unwraps the platform type.
                val questions = parcel.createStringArrayList()!!
                val animateQuestions = parcel.readInt() != 0
                val analysisText = parcel.readString()
                val analysisScope = parcel.readString()
                val analysisTarget = parcel.readString()
                val isAnalysisSuccess = parcel.readInt() != 0
                val recommendedTarotSpreadCode = parcel.readString()
                val selectedTarotSpreadCode = parcel.readString()
                val tarotSpreadName = parcel.readString()
                val cardCount = parcel.readInt()
                // readParcelable returns a nullable value, so the list is built as Parcelable? and
                // cast when the item is constructed; this class's classLoader is used to resolve
                // the card classes.
                val tarotCards = ArrayList<Parcelable?>(cardCount)
                repeat(cardCount) {
                    tarotCards.add(parcel.readParcelable(ConsultPageItem::class.java.classLoader))
                }
                val picture = parcel.readString()
                val conversationId = parcel.readString()
                val isPhotoRetakeEnabled = parcel.readInt() != 0
                val caldelioSvg = parcel.readString()
                // Reads the presence flag written by writeToParcel; on 1, the chart source's
                // inline fields are consumed by its own CREATOR.
                val chartSource = if (parcel.readInt() == 0) {
                    null
                } else {
                    ConsultChartSource.CREATOR.createFromParcel(parcel)
                }
                val toolResultTitle = parcel.readString()
                val zaltatecCardCodes = parcel.createStringArrayList()!!
                val zaltatecDrawCount = parcel.readInt()
                val zaltatecAnchorCode = parcel.readString()
                val zaltatecAnchorName = parcel.readString()
                val zaltatecToolCallId = parcel.readString()
                // Mirrors the write side: flag 0 means null, otherwise an enum constant name
                // follows.
                val zaltatecSupplementStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    ItemStatus.valueOf(parcel.readString()!!)
                }
                val normalizedQuestion = parcel.readString()
                val normalizedSupplementary = parcel.readString()
                val isNormalizedSupplementaryExpanded = parcel.readInt() != 0
                val isUserQuestionExpanded = parcel.readInt() != 0
                // Never null on the write side, since messageId is a non-null String.
                val messageId = parcel.readString()!!
                val isTyping = parcel.readInt() != 0
                val lastInterpretation = parcel.readInt() != 0

                // Unchecked cast from the nullable-element list; it holds only while every card
                // read back is non-null.
                @Suppress("UNCHECKED_CAST")
                return ConsultPageItem(
                    itemType = itemType,
                    tool = tool,
                    text = text,
                    questions = questions,
                    animateQuestions = animateQuestions,
                    analysisText = analysisText,
                    analysisScope = analysisScope,
                    analysisTarget = analysisTarget,
                    isAnalysisSuccess = isAnalysisSuccess,
                    recommendedTarotSpreadCode = recommendedTarotSpreadCode,
                    selectedTarotSpreadCode = selectedTarotSpreadCode,
                    tarotSpreadName = tarotSpreadName,
                    tarotCards = tarotCards as List<Parcelable>,
                    picture = picture,
                    conversationId = conversationId,
                    isPhotoRetakeEnabled = isPhotoRetakeEnabled,
                    caldelioSvg = caldelioSvg,
                    chartSource = chartSource,
                    toolResultTitle = toolResultTitle,
                    zaltatecCardCodes = zaltatecCardCodes,
                    zaltatecDrawCount = zaltatecDrawCount,
                    zaltatecAnchorCode = zaltatecAnchorCode,
                    zaltatecAnchorName = zaltatecAnchorName,
                    zaltatecToolCallId = zaltatecToolCallId,
                    zaltatecSupplementStatus = zaltatecSupplementStatus,
                    normalizedQuestion = normalizedQuestion,
                    normalizedSupplementary = normalizedSupplementary,
                    isNormalizedSupplementaryExpanded = isNormalizedSupplementaryExpanded,
                    isUserQuestionExpanded = isUserQuestionExpanded,
                    messageId = messageId,
                    isTyping = isTyping,
                    lastInterpretation = lastInterpretation
                )
            }

            // Standard Parcelable array factory, returning an array of the requested size filled
            // with nulls.
            override fun newArray(size: Int): Array<ConsultPageItem?> = arrayOfNulls(size)
        }
    }
}
