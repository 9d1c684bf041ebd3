package bratetix

/** Chinese names of lunar months and days, as the birth date labels show them. */
object LunarText {
    val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    private val digits = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** Day 1..30: 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十. */
    fun dayName(day: Int): String = when {
        day == 10 -> "初十"
        day == 20 -> "二十"
        day == 30 -> "三十"
        day < 10 -> "初${digits[day]}"
        day < 20 -> "十${digits[day - 10]}"
        else -> "廿${digits[day - 20]}"
    }
}
