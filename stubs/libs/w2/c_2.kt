// Stand-in for the particle-burst library's entry point (scrambled name w2.c_2; not served here).
package w2

import android.app.Activity
import android.view.ViewGroup

class c_2 private constructor() {
    /** Companion: [a] = with(activity, container), a new emitter drawing into [container]. */
    companion object a {
        fun a(activity: Activity, container: ViewGroup): a_2 = a_2(activity, container)
    }
}
