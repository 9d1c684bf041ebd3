// Stand-in for the particle-burst library's path generator (scrambled name C2.c_2; not served here):
// [a] writes a particle's x, y offset from the anchor centre for the animation's fraction and play time.
package C2

interface c_2 {
    fun a(factor: Float, time: Long, outCoord: IntArray)
}
