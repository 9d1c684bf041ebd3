// Stand-in for the particle-burst library's path generator (not served here):
// [writeOffset] writes a particle's x, y offset from the anchor centre for the animation's fraction and play time.
package particles

interface PathGenerator {
    fun writeOffset(factor: Float, time: Long, outCoord: IntArray)
}
