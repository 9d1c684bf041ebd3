package com.evnozo.yuejian.caldelio.chart

/**
 * Wraps AstroProfileActivity.editProfile as a no-argument callback for listeners.
 */
class EditProfileAction(
    private val receiver: com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
) : () -> Unit {
    fun editProfile2() {
receiver.editProfile()
}

override fun invoke() = editProfile2()

}
