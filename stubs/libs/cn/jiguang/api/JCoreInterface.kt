// Stand-in for the JCore SDK's JCoreInterface (cn.jiguang.sdk:jcore is not served here).
package cn.jiguang.api

object JCoreInterface {
    private var debug = false

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debug = enabled
    }
}
