/*
 * Starts the Umeng SDK in two steps: preInit, then initSdk once the user has consented. Both read
 * the app key and the channel from the application's meta-data through metaData.
 */
package app.core

import android.content.pm.PackageManager
import app.common.util.AppContext
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟初始化。AppKey 与渠道取自清单的 meta-data UMENG_APPKEY、UMENG_CHANNEL。
 */
object UmengHelper {

    /**
     * 同意隐私政策前后都可调用，不采集信息。
     */
    fun preInit() {
        UMConfigure.preInit(AppContext.getContext(), metaData("UMENG_APPKEY"), getChannel())
    }

    /**
     * 仅在用户同意隐私政策后调用。
     */
    fun initSdk() {
        UMConfigure.init(
            AppContext.getContext(),
            metaData("UMENG_APPKEY"),
            getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun getChannel(): String = metaData("UMENG_CHANNEL").orEmpty()

    /**
     * Any failure reading the package info gives null. A non-text value is turned into text with
     * toString, and getChannel turns a missing channel into an empty string.
     */
    private fun metaData(name: String): String? {
        val context = AppContext.getContext()
        return runCatching {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(name)?.toString()
        }.getOrNull()
    }
}
