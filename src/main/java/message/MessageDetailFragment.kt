package message

import app.list.BaseListFragment
import app.ui.adapter3.MessageDetailAdapter
import com.evnozo.yuejian.bean.ItemMessageDetail
import message.list.MessageDetailPageLoader

/** One message: its entries, all in one page (the detail request is not paged). */
internal class MessageDetailFragment :
    BaseListFragment<ItemMessageDetail, MessageDetailPageLoader, MessageDetailAdapter>() {

    override fun createPresenter() = MessageDetailPageLoader(this, arguments?.getString("message_id"))

    override fun createAdapter() = MessageDetailAdapter()

    override fun isLoadMoreEnabled() = false
}
