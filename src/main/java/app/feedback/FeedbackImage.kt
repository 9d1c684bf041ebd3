package app.feedback

/** 本地图片路径 + 远端 URL；url 为空表示尚未上传成功。 */
data class FeedbackImage(
    val path: String,
    var url: String? = null
)
