/*
 * Holds a title and two optional integers and exposes them through ValueHolder, where an unset
 * value reads as 0.
 */
package model

import info.ValueHolder

class TitledValues(
    @JvmField var title: String,
    @JvmField var primaryValue: Int? = null,
    @JvmField var secondaryValue: Int? = null
) : ValueHolder {
    override fun getPrimaryValue(): Int {
        return primaryValue ?: 0
    }

    override fun getTitle(): String {
        return title
    }

    override fun getSecondaryValue(): Int {
        return secondaryValue ?: 0
    }
}
