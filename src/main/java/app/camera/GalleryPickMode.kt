package app.camera

/** Which gallery intent the device can answer. */
enum class GalleryPickMode { PICK, GET_CONTENT, UNSUPPORTED }
