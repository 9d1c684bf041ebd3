/*
 * Stores an alias name on the third image entry of a problem result and shows it in the matching
 * text view; invoke lets this object serve as a two-argument callback.
 */
package com.evnozo.yuejian.main.activity

import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.databinding.ActivityInputProblemBinding

class CardAliasSetter(private val bean: ProblemResultBean, private val binding: ActivityInputProblemBinding) :
    (Any?, Any?) -> Unit {
    fun updateCardAliasName(code: String?, aliasName: String?) {
        //定死索引是第三张牌
        if ((bean.imageDTOList?.size ?: 0) > 2) {
            // The size check means a list with only two entries, or a null list, changes neither
            // the bean nor the view.
            bean.imageDTOList?.get(2)?.aliasName = aliasName
            binding.tvCardImgName3.text = aliasName
        }
    }

    override fun invoke(t1: Any?, t2: Any?) {
        // A non-null argument that is not a String throws ClassCastException here.
        updateCardAliasName(t1 as String?, t2 as String?)
    }
}
