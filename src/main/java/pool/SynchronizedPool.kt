/*
 * Runs the inherited array-backed pool's acquire and release under one private lock, so concurrent
 * callers cannot interleave their size and slot updates.
 */
package pool

/**
 * Synchronized pool of objects.
 */
open class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize) {
    
    private val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
