/*
 * Mutable display settings for one bottom navigation tab: trigger icon strings, Lottie data,
 * normal and selected icons, title.
 */
package com.synonor.common.widget.view.widget.BottomNavigation.bean

import annotation.AnalyticsModel

/**
 * Every field has a default, so an empty constructor call works; lottie starts at 0 and text
 * shows.
 */
@AnalyticsModel
data class NavigationIconInfo(
    var beforeIconTrigger: String? = null,
    var postTriggerIcon: String? = null,
    var lottieAnimationData: String? = null,
    //是否使用lottie动画
    var lottie: Int ? = 0,
    var normalIcon: Int? = null,
    var selectIcon: Int? = null,
    var title: String? = null,
    //tab是否需要显示文字
    var textViewVisible: Boolean = true,


)
