// Stand-in for the JPush client SDK's JPushMessage (not served here).
package cn.jpush.android.api

class JPushMessage {
    var alias: String? = null
    var errorCode: Int = 0
    var sequence: Int = 0
}
