// Stand-in for ShareSDK's PlatformActionListener (cn.sharesdk, not served here).
package cn.sharesdk.framework

import java.util.HashMap

interface PlatformActionListener {
    fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?)
    fun onError(platform: Platform?, action: Int, error: Throwable?)
    fun onCancel(platform: Platform?, action: Int)
}
