// Stand-in for the particle-burst library's entry point (not served here).
package particles

import android.app.Activity
import android.view.ViewGroup

class Particles private constructor() {
    /** Companion: [with] makes a new emitter drawing into [container]. */
    companion object {
        fun with(activity: Activity, container: ViewGroup): ParticleEmitter = ParticleEmitter(activity, container)
    }
}
