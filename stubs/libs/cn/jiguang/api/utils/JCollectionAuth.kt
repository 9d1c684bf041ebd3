// Stand-in for the JCore SDK's JCollectionAuth (not served here): records whether collection is allowed.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    @JvmStatic
    fun setAuth(context: Context, auth: Boolean) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply()
    }
}
