package app.renrolor

/** Names of the twelve zodiac signs, in ecliptic order from Aries (index = longitude / 30). */
object KeyNames {
    private val zodiac = listOf(
        "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
        "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座",
    )

    fun zodiacNames(): List<String> = zodiac
}
