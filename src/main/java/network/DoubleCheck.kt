package network

/** Wraps a provider so that it is asked once and its object kept (ApiManager's graph). */
class DoubleCheck private constructor(private val delegate: Provider) : Provider {
    private val value by lazy { delegate.get() }

    override fun get(): Any? = value

    companion object {
        @JvmStatic
        fun provider(delegate: Provider): Provider = delegate as? DoubleCheck ?: DoubleCheck(delegate)
    }
}
