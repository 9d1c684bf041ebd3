package network

object Preconditions {
    /** A provides method may not give null. */
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
