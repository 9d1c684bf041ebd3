package anim

import android.view.View

/** The animation a bottom-navigation tab icon plays when it becomes selected. */
enum class TabAnimation {
    ZoomIn;

    fun play(icon: View) {
        icon.scaleX = 0.8f
        icon.scaleY = 0.8f
        icon.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }
}
