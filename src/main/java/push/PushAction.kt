package push

/** What a push-device request does: bind this device, drop its binding, or read its state back. */
enum class PushAction { REGISTER, UNBIND, RECOVER }
