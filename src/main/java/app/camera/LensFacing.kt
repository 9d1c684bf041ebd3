package app.camera

/** Which lens the tarot camera binds. */
enum class LensFacing { BACK, FRONT }
