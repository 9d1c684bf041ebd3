/*
 * Holds both visible pages in place during a ViewPager2 swipe and cross-fades them. Compared with
 * DepthPageTransformer, the shrinking is reversed: the page at negative offsets stays in front and
 * shrinks. The page at positive offsets sits behind at full size.
 */
package com.synonor.common.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * des：ViewPager高级切换动画
 */
class MirroredDepthPageTransformer(zoomValue: Float = 0.75f) : ViewPager2.PageTransformer {

    private var zoomValue = zoomValue

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        when {
            // Only alpha changes for out-of-range pages.
            position < -1F -> page.alpha = 0f    // [-∞,-1)
            position <= 0F -> {         // [-1,0]
                page.alpha = (1f + position)
                // At position -0.5 the shift is +0.5 width, which cancels the pager's scroll so
                // the page stays put. Its scale is 0.75 + 0.25 × 0.5 = 0.875 with the default
                // zoomValue.
                page.translationX = pageWidth * -position
                page.translationZ = 0F
                // 缩放比例
                val scaleFactor = (zoomValue + (1 - zoomValue) * (1 - abs(position)))
                page.scaleY = scaleFactor
                page.scaleX = scaleFactor
            }
            position <= 1F -> {        // (0,1]
                page.alpha = 1 - (position)
                // 控制切换过程中页面的运动,使第一页toX：0->-width,第2页toX：width->0,
                page.translationX = pageWidth * -position
                // 控制切换过程中的Z轴高度
                page.translationZ = -1F
                // The scale is reset so a page coming from the negative branch does not keep a
                // shrunken size.
                page.scaleX = 1F
                page.scaleY = 1F

            }
            else -> page.alpha = 0f        // (1,+∞)
        }
    }
}
