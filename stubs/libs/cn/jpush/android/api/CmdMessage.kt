// Stand-in for the JPush client SDK's CmdMessage (not served here).
package cn.jpush.android.api

class CmdMessage {
    @JvmField var cmd: Int = 0
    @JvmField var errorCode: Int = 0
    @JvmField var msg: String? = null
}
