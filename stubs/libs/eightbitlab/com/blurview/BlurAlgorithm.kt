// Stand-in for BlurView's BlurAlgorithm (eightbitlab.com.blurview, not served here).
package eightbitlab.com.blurview

import android.graphics.Bitmap

interface BlurAlgorithm {
    /** Blurs [bitmap] in place with the given radius (in pixels of the bitmap) and returns it. */
    fun blur(bitmap: Bitmap, blurRadius: Float): Bitmap
}
