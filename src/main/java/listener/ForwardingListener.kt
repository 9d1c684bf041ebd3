/*
 * Forwards each accepted value to a replaceable delegate Consumer and throws NullPointerException
 * when no delegate has been set.
 */
package listener

import pool.Consumer

open class ForwardingListener : Consumer<Any?> {

    @JvmField
    var listener: Consumer<Any?>? = null

    open fun setListener(listener: Consumer<Any?>?) {
        this.listener = listener
    }

    override fun accept(p: Any?) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(p)
    }
}
