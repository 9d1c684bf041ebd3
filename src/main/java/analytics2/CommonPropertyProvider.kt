/*
 * A fun interface, so a lambda can supply it; values in the returned map may be null.
 */
package analytics2

/**
 * 每个事件都带上的公共属性
 */
fun interface CommonPropertyProvider {
    fun getProperties(): Map<String, Any?>
}
