// Stand-in for ShareSDK's Platform (cn.sharesdk, not served here): a named share target.
package cn.sharesdk.framework

open class Platform(private val name: String) {
    fun getName(): String = name
}
