package message

import app.list.BaseListFragment
import app.ui.adapter3.MessageListAdapter
import com.evnozo.yuejian.bean.ItemMessageBean
import com.evnozo.yuejian.mine.MessageDetailActivity
import com.synonor.common.webview.OpenWebViewUtils
import message.list.MessagePageLoader

/**
 * The system messages, a page at a time. Tapping a message opens its link when it has one, else
 * its detail page.
 */
internal class MessageListFragment : BaseListFragment<ItemMessageBean, MessagePageLoader, MessageListAdapter>() {

    override fun createPresenter() = MessagePageLoader(this)

    override fun createAdapter() = MessageListAdapter().apply {
        setOnItemChildClickListener { _, _, position -> open(getItem(position)) }
    }

    private fun open(item: ItemMessageBean) {
        val context = context ?: return
        val link = item.hurl
        if (!link.isNullOrEmpty()) {
            OpenWebViewUtils.openWebView(context, link)
        } else {
            MessageDetailActivity.start(context, item.messageId.orEmpty(), item.messageType.orEmpty())
        }
    }
}
