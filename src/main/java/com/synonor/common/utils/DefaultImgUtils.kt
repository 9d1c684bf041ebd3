/*
 * Renders one default image drawable into a fixed set of placeholder bitmaps of different aspect
 * ratios and keeps them on a process-wide singleton. For each ratio, initData inflates the
 * platform_default_img layout and puts the drawable in its image view. It then measures, lays out
 * and draws that view into an ARGB_8888 bitmap, which the getters return. initData must run before
 * any getter, because reading an unset lateinit property throws.
 */
package com.synonor.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.synonor.common.R as CommonResources

class DefaultImgUtils private constructor() {
    companion object {
        /**
         * Created on first access under a lock, so all callers share one instance and one set of
         * bitmaps.
         */
        val instance: DefaultImgUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DefaultImgUtils()
        }
    }

    private fun convertViewToBitmap(view: View, bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        // Both specs are EXACTLY, so the view is sized to the requested width and height, and the
        // bitmap takes that size from the layout pass.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Width and height must be above zero or createBitmap throws; a size below 5 makes some
        // heights zero, for example (4 / 5) * 2 = 0.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    /**
     * Each field is named width to height: with the default size 900, twoToOne is 900 by 450 and
     * twoToThree is 900 by 1350.
     */
    private lateinit var oneToOne: Bitmap
    private lateinit var twoToOne: Bitmap
    private lateinit var twoToThree: Bitmap
    private lateinit var threeToOne: Bitmap
    private lateinit var threeToTwo: Bitmap
    private lateinit var fiveToTwo: Bitmap
    private lateinit var fiveToThree: Bitmap
    private lateinit var fourToThree: Bitmap
    private lateinit var fourToFive: Bitmap
    /**
     * Each getter returns the same Bitmap object from the last initData call, so all callers share
     * it.
     */
    fun get4To5(): Bitmap {
        return fourToFive
    }

    fun get4To3(): Bitmap {
        return fourToThree
    }

    fun get5To3(): Bitmap {
        return fiveToThree
    }

    fun get5To2(): Bitmap {
        return fiveToTwo
    }

    fun get3To2(): Bitmap {
        return threeToTwo
    }

    fun get3To1(): Bitmap {
        return threeToOne
    }

    fun get2To3(): Bitmap {
        return twoToThree
    }

    fun get2To1(): Bitmap {
        return twoToOne
    }

    fun get1To1(): Bitmap {
        return oneToOne
    }

    private fun getLayoutView(ctx: Context): View {
        return LayoutInflater.from(ctx).inflate(CommonResources.layout.platform_default_img, null)
    }

    /**
     * Calling again replaces all nine bitmaps with new ones built from the given drawable and
     * size.
     */
    @JvmOverloads
    fun initData(ctx: Context, imgDefId: Int, size: Int = 900) {
        // A fresh view is inflated for each ratio. Heights use integer division before
        // multiplying, so with size 1000 threeToTwo is 1000 by 666 rather than 667.
        val v = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        oneToOne = convertViewToBitmap(v, size, size)

        val v1 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        twoToOne = convertViewToBitmap(v1, size, size / 2)

        val v2 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        twoToThree = convertViewToBitmap(v2, size, (size / 2) * 3)

        val v3 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        threeToOne = convertViewToBitmap(v3, size, size / 3)

        val v4 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        threeToTwo = convertViewToBitmap(v4, size, (size / 3) * 2)

        val v5 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        fiveToTwo = convertViewToBitmap(v5, size, (size / 5) * 2)

        val v6 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        fiveToThree = convertViewToBitmap(v6, size, (size / 5) * 3)

        val v7 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        fourToThree = convertViewToBitmap(v7, size, (size / 4) * 3)

        val v8 = getLayoutView(ctx).apply { findViewById<ImageView>(CommonResources.id.image)!!.setImageResource(imgDefId) }
        // With size 900 the height is (900 / 4) * 5 = 1125.
        fourToFive = convertViewToBitmap(v8, size, (size / 4) * 5)
    }
}
