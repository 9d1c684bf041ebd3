package event

/**
 * The app-wide update event, posted through EventDispatcher to the EventBus subscribers. [type]
 * says what changed, for example 11 the user's info (then [payload] holds the
 * ModifyUserInfoCommitBean) and 12 an expired session.
 */
class DiaryUpdateEvent @JvmOverloads constructor(var type: Int = 0) {

    /** What the change carries, if anything. */
    var payload: Any? = null

    /** A switch that was turned on or off. */
    var enabled: Boolean? = null

    /** The same value as [type]. */
    var code: Int
        get() = type
        set(value) {
            type = value
        }

    /** The same value as [payload]. */
    var data: Any?
        get() = payload
        set(value) {
            payload = value
        }
}
