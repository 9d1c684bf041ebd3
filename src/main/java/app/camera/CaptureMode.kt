package app.camera

/** The capture mode the tarot camera asks CameraX for; CameraConfig.fallbackCaptureMode steps down from the first. */
enum class CaptureMode { ZERO_SHUTTER_LAG, MINIMIZE_LATENCY }
