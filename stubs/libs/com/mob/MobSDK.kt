// Stand-in for MobSDK (com.mob, not served here): records the privacy grant the share SDK needs.
package com.mob

object MobSDK {
    @JvmStatic
    var isPolicyGranted: Boolean = false
        private set

    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean) {
        isPolicyGranted = granted
    }
}
