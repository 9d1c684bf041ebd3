// Stand-in for BlurView's BlurViewFacade (not served here): the settings chain returned by setupWith.
package eightbitlab.com.blurview

interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade
    fun setOverlayColor(color: Int): BlurViewFacade
}
