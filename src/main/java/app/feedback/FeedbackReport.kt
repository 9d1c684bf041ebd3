/*
 * Builds a multi-line feedback summary. A null errorReason selects the success marker; otherwise
 * the failure marker and reason follow. Uploaded URLs are appended one per line.
 */
package app.feedback

/** 拼接反馈摘要与成功/失败标注。 */
fun formatReport(
    content: String,
    category: String,
    consultationId: String?,
    imageCount: Int,
    imageUrls: List<String>,
    errorReason: String?
): String = buildString {
    append(content)
    append("\n反馈类型:$category")
    append("\n关联咨询:${consultationId ?: "不指定"}")
    append("\n图片数量:$imageCount")
    append(if (errorReason == null) "\n【反馈已成功提交到后端】" else "\n【该反馈未能确认成功发送到后端】")
    if (errorReason != null) append("\n失败原因:$errorReason")
    if (imageUrls.isNotEmpty()) {
        append("\n已上传图片:\n")
        append(imageUrls.joinToString("\n"))
    }
}
