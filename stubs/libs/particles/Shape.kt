// Stand-in for the particle-burst library's particle Shape enum (library not served here).
package particles

enum class Shape { CIRCLE, RECT }
