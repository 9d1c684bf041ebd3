package push

/** Sends one push-device request to the gateway and hands back its result. */
interface PushTransport {
    fun syncDevice(request: PushRequest, completion: (PushResult) -> Unit)
}
