package app.util

/**
 * Reads the server's 0/1 flags: a card's imagesState (1 = upright, face up), unlock, build,
 * opening and switch states. Only 1 counts as set; 0, null and any other value do not.
 */
object CardStateHelper {

    @JvmStatic
    fun isTrue(value: Int?): Boolean = 1 == value

    @JvmStatic
    fun isUpright(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isImageUpright(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isFaceUp(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isFront(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun belowState(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isActive(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isFlagOn(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isOpened(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isValid(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isGenerating(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isPositive(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun isHealMode(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun check(value: Int?): Boolean = isTrue(value)

    @JvmStatic
    fun toBoolean(value: Int?): Boolean = isTrue(value)

    /** Text flags: only "1" and "true" count. */
    @JvmStatic
    fun isFlagSet(value: String?): Boolean = "1" == value || "true" == value
}
