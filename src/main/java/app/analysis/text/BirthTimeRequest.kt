package app.analysis.text

/**
 * 出生时间请求数据。
 */
data class BirthTimeRequest(
    val birthTime: String?,
    val isExactBirthTime: Boolean?
)
