/*
 * Holds a feedback draft and turns it into a FeedbackSubmit. buildSubmit validates the trimmed
 * fields and the image URLs, then builds the payload. While the payload stays unchanged it returns
 * the cached instance, so repeated submits share one clientRequestId. reset clears the draft and
 * the cache but keeps contact.
 */
package app.feedback

import com.evnozo.yuejian.feedback.FeedbackSubmit
import java.util.UUID

/** 反馈草稿表单：承载全部输入，并负责提交前校验 + 幂等 feedbackId。 */
class FeedbackForm {

    /** 反馈类型代码 */
    var category: String = "GENERAL"

    /** 选中的关联咨询 ID；仅在类型为 CONSULTATION 时随 payload 提交 */
    var consultationId: String? = null

    /** 补充说明备注（不参与 payload） */
    var extraNote: String? = null

    /** 反馈内容（必填，≤300） */
    var content: String = ""

    /** 联系方式（可选，≤500 codePoint） */
    var contact: String = ""

    /** 已选图片（≤3） */
    val images = mutableListOf<FeedbackImage>()

    /**
     * Last built payload with its generated id; it is compared with the id blanked out.
     */
    private var lastSubmit: FeedbackSubmit? = null

    /** Clear all fields except the contact, including generated payload cache. */
    fun reset() {
        category = "GENERAL"
        consultationId = null
        extraNote = null
        content = ""
        images.clear()
        // With the cache dropped, the next successful buildSubmit mints a new id even for
        // identical content.
        lastSubmit = null
    }

    /** 构造上传 payload：校验必填/长度/图片上传完成后生成。
     *  payload 不变时返回同一实例并复用同一 feedbackId；payload 变化时才生成新的 UUID。 */
    fun buildSubmit(): FeedbackSubmit {
        val tContent = content.trim()
        val tContact = contact.trim()
        require(tContent.isNotEmpty()) { "请填写反馈内容" }
        // This limit counts UTF-16 chars while the contact check counts code points, so an emoji
        // costs two here and one there.
        require(tContent.length <= 300) { "反馈内容最多 300 字" }
        require(tContact.codePointCount(0, tContact.length) <= 500) { "联系方式最多 500 字" }
        // 图片上传完成且拿到远端 URL 才允许提交；未完成/无 URL 时阻断本次上传
        require(images.size <= 3 && images.all { !it.url.isNullOrBlank() }) { "图片尚未上传完成，请重试" }

        // A consultationId under any other category gives NONE and is left out of the payload.
        val associationType = if (!consultationId.isNullOrBlank() && category == "CONSULTATION") {
            "SPECIFIC"
        } else {
            "NONE"
        }
        val currentPayload = FeedbackSubmit(
            clientRequestId = "",
            categoryCode = category,
            conversationSelectionType = associationType,
            relatedConversationId = consultationId?.takeIf { associationType == "SPECIFIC" },
            content = tContent,
            contact = tContact.ifEmpty { null },
            imageUrls = images.map { requireNotNull(it.url) }
        )

        val cached = lastSubmit
        // Blanking the cached id lets only the payload fields decide whether it is reused.
        if (cached != null && cached.copy(clientRequestId = "") == currentPayload) {
            return cached
        }

        val built = currentPayload.copy(clientRequestId = UUID.randomUUID().toString())
        lastSubmit = built
        return built
    }
}
