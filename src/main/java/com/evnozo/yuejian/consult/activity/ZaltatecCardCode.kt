/*
 * A selector that returns each card's code property unchanged, typed as CharSequence.
 */
package com.evnozo.yuejian.consult.activity

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

// 取雷诺曼牌的 code
object ZaltatecCardCode : (ZaltatecTableCard) -> CharSequence {
    override fun invoke(item: ZaltatecTableCard): CharSequence = item.code
}
