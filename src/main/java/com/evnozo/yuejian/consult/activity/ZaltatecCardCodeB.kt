package com.evnozo.yuejian.consult.activity

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard

// 取雷诺曼牌的 code
object ZaltatecCardCodeB : (ZaltatecTableCard) -> CharSequence {
    /**
     * Same mapping as ZaltatecCardCode: it returns the card's code unchanged.
     */
    override fun invoke(item: ZaltatecTableCard): CharSequence = item.code
}
