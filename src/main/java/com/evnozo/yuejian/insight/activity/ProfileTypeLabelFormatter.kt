/*
 * Implements Function1 so the formatter can be passed wherever a function from profile parameter
 * to text is expected; invoke only delegates to formatProfileLabel.
 */
package com.evnozo.yuejian.insight.activity

import com.evnozo.yuejian.bean.ItemProfileInParameterBean

/** Formats a profile parameter as "type:id". */
object ProfileTypeLabelFormatter : Function1<ItemProfileInParameterBean, CharSequence> {
    override fun invoke(it: ItemProfileInParameterBean): CharSequence = formatProfileLabel(it)

    fun formatProfileLabel(it: ItemProfileInParameterBean): CharSequence = "${it.profileType}:${it.profileId}"
}
