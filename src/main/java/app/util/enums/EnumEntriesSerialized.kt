/*
 * Serial form that stores only the enum class and, when read back, rebuilds the entries list from
 * its constants.
 */
package app.util.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<out E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
