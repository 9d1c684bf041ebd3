/*
 * Holds one soul entry exactly as SoulRepository reads it from the soul JSON.
 */
package app.soul

class SoulProfile(
    val sign: Int,
    val name: String,
    val judgment: String,
    val lines: List<String>,
    val tags: List<String>,
    val portraitLead: String,
    val portraitRest: String,
    val lessonLead: String,
    val lessonRest: String)
