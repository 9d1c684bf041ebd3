package app.random

import ka.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source backed by the current thread's [ThreadLocalRandom].
 */
class ThreadLocalRandomSource : a_2() {
    /**
     * Upper bound is exclusive; from must be below until or nextInt throws
     * IllegalArgumentException.
     */
    override fun g(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Bound to the calling thread, so fetch per use rather than sharing across threads.
     */
    override fun i(): Random = ThreadLocalRandom.current()
}
