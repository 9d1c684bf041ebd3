// Stand-in for the JPush client SDK's CustomMessage (not served here).
package cn.jpush.android.api

class CustomMessage {
    @JvmField var message: String? = null
    @JvmField var extra: String? = null
}
