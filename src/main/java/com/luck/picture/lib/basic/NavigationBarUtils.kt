/*
 * Decides whether the device uses gesture navigation by reading a settings flag chosen by
 * Build.MANUFACTURER, falling back to the secure navigation_mode setting.
 */
package com.luck.picture.lib.basic

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale

object NavigationBarUtils {

    fun isGestureNavigation(context: Context): Boolean {
        return try {
            // Checks run in order, so a device matched earlier never reaches a later branch; a
            // missing key reads as 0, which gives false.
            when {
                isMIUI() -> {
                    Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) == 1
                }

                isHuawei() -> {
                    Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) == 1
                }

                isMeizu() -> {
                    Settings.Global.getInt(context.contentResolver, "mz_hide_navigation_bar", 0) == 1
                }

                else -> {
                    // Only a navigation_mode of 2 counts as gesture here; any other value gives
                    // false.
                    Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
                }
            }
        } catch (e: Exception) {
            // Any failure while reading settings is reported as not gesture navigation.
            false
        }
    }

    /*
    * Return true if phone is Huawei or Honor
    * */
    private fun isHuawei(): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device locale, and the substring match
        // accepts any manufacturer string containing either word.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return manufacturer.contains("huawei") ||
                manufacturer.contains("honor")
    }

    /*
    * Return true if phone is Xiaomi
    * */
    private fun isMIUI(): Boolean {
        return Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
    }

    /*
   * Return true if phone is Meizu
   * */
    private fun isMeizu(): Boolean {
        return Build.MANUFACTURER.equals("Meizu", ignoreCase = true)
    }
}
