package app.camera

/** Whether the flash control can be used, and whether the torch is lit. */
data class FlashState(val enabled: Boolean, val torchOn: Boolean)
