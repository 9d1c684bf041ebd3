/*
 * Gathers device, app, network, locale and carrier details into one RuntimeHeaderSnapshot.
 * getDeviceInfo reads the package info and connection type first. The connection type then decides
 * whether a carrier lookup happens at all. The Android ID, package info, connection type and
 * data-SIM lookups catch failures and fall back to null or to a label such as "no" or "unknown".
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

class DeviceInfoProvider(
    private val context: Context
) : DeviceInfoSource {
    override fun getDeviceInfo(): RuntimeHeaderSnapshot {
        val packageInfo = getPackageInfo()
        val networkType = getConnectionType()
        return RuntimeHeaderSnapshot(
            deviceId = getAndroidId(),
            deviceModel = getDeviceModel(),
            osVersion = Build.VERSION.RELEASE,
            appVersionName = packageInfo?.versionName,
            appVersionCode = packageInfo?.let { info ->
                @Suppress("DEPRECATION")
                VersionCodes.resolveVersionCode(Build.VERSION.SDK_INT, info.versionCode) {
                    // Passed as a lambda, so longVersionCode is read only if resolveVersionCode
                    // calls it.
                    info.longVersionCode
                }
            },
            networkType = networkType,
            timeZone = TimeZone.getDefault().id,
            acceptLanguage = Locale.getDefault().toLanguageTag(),
            carrier = resolveOperatorName(networkType)
        )
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String? {
        return try {
            // Any exception here gives a null device ID rather than failing the whole snapshot.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (exception: Throwable) {
            null
        }
    }

    private fun getDeviceModel(): String {
        // A null or blank part becomes "unknown", so the result always has the form
        // manufacturer/model, for example "unknown/X1".
        val manufacturer = Build.MANUFACTURER?.takeIf(String::isNotBlank) ?: "unknown"
        val model = Build.MODEL?.takeIf(String::isNotBlank) ?: "unknown"
        return "$manufacturer/$model"
    }

    private fun getConnectionType(): String {
        // A missing service, active network or capabilities each report "no". The "unknown" label
        // comes only from a transport that is neither wifi nor cellular, or from an exception in
        // the try.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return "no"
        return try {
            val network = connectivityManager.activeNetwork ?: return "no"
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "no"
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                // Wifi is checked first, so a network with both transports reports "wifi". With no
                // TelephonyManager the value 0 is passed, which matches no listed constant and
                // yields "unknown". An exception while reading dataNetworkType is caught below and
                // also gives "unknown".
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "${toNetworkGeneration(getTelephonyManager()?.dataNetworkType ?: 0)}"
                else -> "unknown"
            }
        } catch (exception: Throwable) {
            "unknown"
        }
    }

    private fun resolveOperatorName(networkType: String): String? {
        // A carrier is looked up only for cellular generations or "unknown". Wifi and no
        // connection always give a null carrier.
        if (networkType == "wifi" || networkType == "no") return null
        val telephonyManager = getTelephonyManager() ?: return null
        // The default data SIM is tried first; the default SIM of the given manager is used only
        // when that gives null.
        return getDataSimOperatorName(telephonyManager) ?: getSimCarrierName(telephonyManager)
    }

    @Suppress("DEPRECATION")
    private fun getDataSimOperatorName(telephonyManager: TelephonyManager): String? {
        return runCatching {
            // Because runCatching is inline, this return null leaves the whole method.
            // resolveOperatorName then falls back to getSimCarrierName.
            val dataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId()
            if (dataSubscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                return null
            }
            val dataSimTelephonyManager =
                telephonyManager.createForSubscriptionId(dataSubscriptionId)
            // A blank display name falls through to the operator code.
            dataSimTelephonyManager.simOperatorName?.takeIf { it.isNotBlank() }
                ?: carrierNameFromCode(dataSimTelephonyManager.simOperator)
        }.getOrNull()
    }

    @Suppress("DEPRECATION")
    private fun getSimCarrierName(telephonyManager: TelephonyManager): String? {
        return telephonyManager.simOperatorName?.takeIf { it.isNotBlank() }
            ?: carrierNameFromCode(telephonyManager.simOperator)
    }

    private fun carrierNameFromCode(operatorCode: String?): String? {
        // A few listed operator codes map to fixed display names. Any other non-blank code is
        // returned unchanged, and a null or blank code gives null.
        return when (operatorCode) {
            "46000", "46002", "46007" -> "中国移动"
            "46001" -> "中国联通"
            "46003" -> "中国电信"
            else -> operatorCode?.takeIf { it.isNotBlank() }
        }
    }

    @Suppress("DEPRECATION")
    private fun toNetworkGeneration(networkType: Int, networkTypeName: String? = null): String {
        // Listed radio constants map straight to 4g, 3g or 2g. Any other value falls through to
        // networkTypeName. That name rescues only WCDMA, CDMA2000 and TD-SCDMA as 3g; everything
        // else gives "unknown". The only caller never passes a name, so its unlisted types end as
        // "unknown".
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"

            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"

            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM,
            TelephonyManager.NETWORK_TYPE_GPRS -> "2g"

            else -> when (networkTypeName) {
                "WCDMA",
                "CDMA2000",
                "TD-SCDMA" -> "3g"

                else -> "unknown"
            }
        }
    }

    private fun getPackageInfo(): PackageInfo? {
        return try {
            // On failure the snapshot's version name and version code both become null.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: Throwable) {
            null
        }
    }

    private fun getTelephonyManager(): TelephonyManager? {
        // as? yields null instead of throwing when the service is absent or of another type.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
}
