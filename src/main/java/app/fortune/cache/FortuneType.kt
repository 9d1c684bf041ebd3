package app.fortune.cache

/**
 * 运势周期：[key] 存进缓存条目，[value] 是日运接口的 type 参数（周运为 2，见 WeekLuckFragment）。
 */
enum class FortuneType(val key: String, val value: Int) {
    DAY("day", 1),
    WEEK("week", 2),
}
