package app.common.util

/** Checks a mainland mobile number: 11 digits, starting with 1 and a second digit of 3 to 9. */
object PhoneUtils {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhone(phone: String?): Boolean = phone != null && MOBILE.matches(phone)
}
