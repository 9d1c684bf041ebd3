package analysis

import com.evnozo.yuejian.R
import app.core.Element
import core.Soul
import app.core.ProfileType
import com.evnozo.yuejian.bean.ProfileBean

object SignStyleHelper {
    /**
     * Matches one or two digits before 宫, with optional whitespace between them. For example, "第10
     * 宫" yields 10.
     */
    private val HOUSE_PATTERN = Regex("""(\d{1,2})\s*宫""")

    /**
     * Null is treated as 0, so it is not positive.
     */
    fun isPositive(value: Int?): Boolean = (value ?: 0) > 0

    /**
     * Input is lowercased before comparison, and an unknown or null element returns null.
     */
    fun getBackgroundLottie(element: String?): String? {
        return when (element?.lowercase()) {
            Element.Fire.code  -> "lottie/fire_sign_background_tinypng_style_all_device_safe_256.json"
            Element.Water.code -> "lottie/water_sign_background_tinypng_style_all_device_safe_256.json"
            Element.Air.code   -> "lottie/wind_sign_background_tinypng_style_all_device_safe_256.json"
            Element.Earth.code -> "lottie/earth_sign_background_tinypng_style_all_device_safe_256.json"
            else -> null
        }
    }

    fun getSignStyle(element: String?): AstrologyStyle? {
        return when (element?.lowercase()) {
            Element.Fire.code -> AstrologyStyle(
                R.drawable.bg_astro_bottom_slayout_fire,
                R.color.color_sky_blue_D6,
                R.array.fire_sign_colors,
                R.color.color_make_up_ffffe7a5_skin,
                R.color.color_skin,
            )

            Element.Water.code -> AstrologyStyle(
                R.drawable.bg_astro_bottom_slayout_water,
                R.color.color_purple,
                R.array.water_sign_colors,
                R.color.color_water_center,
                R.color.color_purple_b1

            )

            Element.Air.code  -> AstrologyStyle(
                R.drawable.bg_astro_bottom_slayout_air,
                R.color.color_sky_blue,
                R.array.air_sign_colors,
                R.color.color_tmp,
                R.color.color_sky_blue_b1

            )

            Element.Earth.code  -> AstrologyStyle(
                R.drawable.bg_astro_bottom_slayout_earth,
                R.color.color_green_9c_91,
                R.array.earth_sign_colors,
                R.color.color_green,
                R.color.color_green_85_80dfff

            )

            else -> null
        }
    }

    /**
     * Colors are ARGB ints. The second array in each style starts fully transparent (alpha 00) and
     * ends at alpha 0x99.
     */
    fun getSignGradient(element: String?): HouseWheelSelectionStyle? {
        return when (element?.lowercase()) {
            Element.Fire.code -> HouseWheelSelectionStyle(
                intArrayOf(0xFF080000.toInt(), 0xFF2E0808.toInt()),
                intArrayOf(0x00FFF5F5.toInt(), 0x99FF9D9D.toInt())
            )
            Element.Water.code -> HouseWheelSelectionStyle(
                intArrayOf(0xFF000801.toInt(), 0xFF08202E.toInt()),
                intArrayOf(0x00FFF5F5.toInt(), 0x999DBEFF.toInt())
            )
            Element.Air.code -> HouseWheelSelectionStyle(
                intArrayOf(0xFF000E0D.toInt(), 0xFF14302C.toInt()),
                intArrayOf(0x00FFF5F5.toInt(), 0x9954C8BA.toInt())
            )
            Element.Earth.code -> HouseWheelSelectionStyle(
                intArrayOf(0xFF060000.toInt(), 0xFF271C00.toInt()),
                intArrayOf(0x00DAD2C1.toInt(), 0x99DAD2C1.toInt())
            )
            else -> null
        }
    }

    /**
     * The two flags are always opposites: null or blank HTML counts as empty.
     */
    fun getEmptyState(contentHtml: String?): EmptyState {
        val isEmpty = contentHtml.isNullOrBlank()
        return EmptyState(
            isEmpty,
            isEmpty.not()
        )
    }

    /**
     * Returns 1 unless this is the current planet and both counts are positive. Otherwise it
     * returns (submitted + required) / submitted, so 2 submitted and 3 required gives 2.5, always
     * above 1.
     */
    fun getProgressScale(
        submittedCount: Int,
        requiredCount: Int,
        isCurrentPlanet: Boolean
    ): Float {
        return if (!isCurrentPlanet || submittedCount <= 0 || requiredCount <= 0) {
            1f
        } else {
            (submittedCount + requiredCount).toFloat() / submittedCount.toFloat()
        }
    }

    /**
     * Uses the first match only. "3宫" becomes "第3宫", while "13宫" parses 13, falls outside 1..12
     * and returns null.
     */
    fun getHouseDescription(houseName: String?): HouseAttributeDescription? {
        val houseNumber = houseName
            ?.let(HOUSE_PATTERN::find)
            ?.groupValues
            ?.getOrNull(1)
            ?.toIntOrNull()
            ?.takeIf { it in 1..12 }
            ?: return null

        val formattedHouseName = "第${houseNumber}宫"
        return HouseAttributeDescription(
            "你的能量集中在${formattedHouseName}。宫位是星盘划分出的12个生活领域，能量落在哪，人生重心就在哪。",
            listOf(formattedHouseName, "12个生活领域")
        )
    }

    /**
     * 格式化月亮星灵魂人格标题。
     *
     * 示例：
     * 本人：你的月亮灵魂人格是？
     * 他人：TA的月亮灵魂人格是？
     */
    fun getMoonTitle(
        planetCode: String?,
        profile: ProfileBean?,
        mainProfileId: String?
    ): String? {
        // Only the "moon" code gets a title, and every other code returns null.
        if (planetCode != "moon") return null
        return if (isSelfProfile(profile, mainProfileId)) {
            "你的月亮灵魂人格是？"
        } else {
            "TA的月亮灵魂人格是？"
        }
    }

    /**
     * A null profile counts as self, and a blank mainProfileId never matches any profile.
     */
    private fun isSelfProfile(
        profile: ProfileBean?,
        mainProfileId: String?
    ): Boolean {
        return profile == null ||
            profile.profileType == ProfileType.User.code ||
            (!mainProfileId.isNullOrBlank() && profile.profileId == mainProfileId)
    }

    /**
     * 将 houseCodes 映射为整数 houseId 集合，忽略无法识别的项。
     */
    fun getHouseIds(houseCodes: List<String>): Set<Int> {
        // Unrecognised codes are dropped and duplicate houseIds collapse into one.
        return houseCodes
            .mapNotNull { Soul.fromCode(it) }
            .map { it.houseId }
            .toSet()
    }


}
