package pool

/**
 * Simple (non-synchronized) pool of objects.
 */
@Suppress("UNCHECKED_CAST")
open class SimplePool(maxPoolSize: Int) : Pool {

    private var size = 0

    private val elements: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxPoolSize)
    }

    /**
     * Checks whether a specific item is already in the pool.
     *
     * @param instance The instance to look for.
     * @return True if it is in the pool.
     */
    operator fun contains(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            // Clears the slot so the pool holds no reference to an instance it has handed out.
            elements[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    override fun release(instance: Any): Boolean {
        // Checks identity, not equals, so releasing the same instance twice throws.
        check(!contains(instance)) { "Already in the pool!" }
        // A full pool rejects the instance and returns false, leaving it with the caller.
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        return false
    }
}
