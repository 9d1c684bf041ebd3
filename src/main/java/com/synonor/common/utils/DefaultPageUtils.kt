/*
 * Holds a process-wide table of placeholder-page content (image, message, optional button text and
 * visibility) keyed by TYPE, reached through a lazily created singleton. NO_DATA, NO_NETWORK and
 * LOST_CONTENT start with built-in entries. initData merges caller entries over them, and getData
 * returns the live map, so any later change is seen by every reader.
 */
package com.synonor.common.utils

import com.synonor.common.R

class DefaultPageUtils {
    /**
     * NO_REPORT has no built-in entry, so looking it up returns null until initData supplies one.
     */
    private val dataMap: MutableMap<TYPE, DefaultPageBean> = mutableMapOf(
        TYPE.NO_DATA to DefaultPageBean(
            errorImg = R.drawable.platform_default_no_data,
            errorMsg = "暂无数据"
        ),
        TYPE.NO_NETWORK to DefaultPageBean(
            errorImg = R.drawable.platform_default_no_net,
            errorMsg = "暂无能量波动，请检查网络信号",
            btnMsg = "重新加載",
            isShowButton = true
        ),
        TYPE.LOST_CONTENT to DefaultPageBean(
            errorImg = R.drawable.platform_default_no_net,
            errorMsg = "内容迷路啦,请稍后重试～",
            btnMsg = "重新加载",
            isShowButton = true
        ),
    )

    companion object {
        val instance: DefaultPageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultPageUtils() }
    }

    fun getData(): MutableMap<TYPE, DefaultPageBean> {
        return dataMap
    }

    /**
     * Matching keys are overwritten and new keys are added; an empty map leaves the table
     * unchanged.
     */
    fun initData(map: Map<TYPE, DefaultPageBean>) {
        map.forEach {
            dataMap[it.key] = it.value
        }
    }

    /**
     * 缺省页展示数据：图片、提示文字、按钮文字及是否显示按钮
     */
    data class DefaultPageBean(
        var errorImg: Int = R.drawable.platform_default_no_data,
        var errorMsg: String = "暂无数据",
        var btnMsg: String? = null,
        var isShowButton: Boolean? = false
    )

    /**
     * 默认页面
     */
    enum class TYPE {
        NO_REPORT,

        NO_DATA,

        NO_NETWORK,

        LOST_CONTENT
    }
}
