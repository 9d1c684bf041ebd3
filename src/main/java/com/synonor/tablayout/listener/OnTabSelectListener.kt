package com.synonor.tablayout.listener

/** Taps on a [com.synonor.tablayout.CommonTabLayout4] tab: another tab, or the current one again. */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
