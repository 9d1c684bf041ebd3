// Stand-in for the particle-burst library's particle Shape enum (scrambled name A2.e_2; library not served here).
package A2

enum class e_2 { CIRCLE, RECT }
