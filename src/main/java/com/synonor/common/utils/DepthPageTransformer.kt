/*
 * Animates ViewPager2 swipes as a depth effect. The page at negative offsets fades out but keeps
 * its place and full size. The page at positive offsets is held in place behind it, fading in and
 * growing from zoomValue to full size.
 */
package com.synonor.common.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * des：ViewPager高级切换动画
 */
class DepthPageTransformer(zoomValue: Float = 0.75f) : ViewPager2.PageTransformer {

    private var zoomValue = zoomValue

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        when {
            // Out-of-range pages are only hidden; their translation and scale stay as last set.
            position < -1F -> page.alpha = 0f    // [-∞,-1)
            // Resetting offset, depth and scale here keeps a page that arrives from the (0,1]
            // branch from staying shifted or shrunk.
            position <= 0F -> {         // [-1,0]
                page.alpha = 1 + position
                page.translationX = 0F
                page.translationZ = 0F
                page.scaleY = 1F
                page.scaleX = 1F
            }
            position <= 1F -> {        // (0,1]
                page.alpha = 1 - position
                // 控制切换过程中页面的运动,使第一页toX：0->-width,第2页toX：width->0,
                page.translationX = pageWidth * -position
                //控制切换过程中的Z轴高度
                page.translationZ = -1F
                // 缩放比例
                val scaleFactor = (zoomValue + (1 - zoomValue) * (1 - abs(position)))
                // With zoomValue 0.75 at position 0.5, the scale is 0.75 + 0.25 × 0.5 = 0.875; it
                // reaches 0.75 at position 1 and 1 at position 0.
                page.scaleY = scaleFactor
                page.scaleX = scaleFactor
            }
            else -> page.alpha = 0f        // (1,+∞)
        }
    }
}
