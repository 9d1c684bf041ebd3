/*
 * Shows recommended questions as a plain list. Each row binds the item's query string into
 * tv_query of item_recommend_problem.
 */
package app.tarot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecommendProblemBean

class RecommendProblemAdapter :
    BaseQuickAdapter<ItemRecommendProblemBean, BaseViewHolder>(R.layout.item_recommend_problem) {

    override fun convert(holder: BaseViewHolder, item: ItemRecommendProblemBean) {
        with(holder) {
            setText(R.id.tv_query, item.query)
        }
    }
}
