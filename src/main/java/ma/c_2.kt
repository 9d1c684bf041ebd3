/*
 * Integer interval check: g(i) is true when b() ≤ i ≤ c(), and an instance is empty when b()
 * exceeds c().
 */
package ma

class c_2(i: Int, i1: Int) : a_2(i, i1, 1) {

    fun g(i: Int): Boolean = b() <= i && i <= c()

    fun h(): Int = c()

    fun i(): Int = b()

    override fun isEmpty(): Boolean = b() > c()

    /**
     * Every empty instance equals every other empty instance and hashes to -1, whatever its
     * bounds.
     */
    override fun equals(other: Any?): Boolean =
        other is c_2 && (isEmpty() && other.isEmpty() ||
                b() == other.b() && c() == other.c())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * b() + c()

    override fun toString(): String = "${b()}..${c()}"

    companion object a_2 {
        /** An empty range. */
        private val f: c_2 = c_2(1, 0)

        fun a(): c_2 = f
    }
}
