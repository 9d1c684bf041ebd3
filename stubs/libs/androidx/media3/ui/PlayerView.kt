// Stand-in for media3-ui's PlayerView (androidx.media3:media3-ui has no served version whose resources Debian's
// aapt links): a frame holding a SurfaceView that the attached Player renders video into. No playback controls
// are drawn; useController is kept for the callers that turn them off.
package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.Player

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val surface = SurfaceView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var useController: Boolean = true

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.clearVideoSurfaceView(surface)
            field = value
            value?.setVideoSurfaceView(surface)
        }
}
