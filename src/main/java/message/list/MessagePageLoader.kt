/*
 * Supplies BaseListPresenter with user-message page calls, passing the page index and size
 * positionally to getUserMessages.
 */
package message.list

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView

/** 消息列表分页加载器。 */
internal class MessagePageLoader(view: ConsultView) : BaseListPresenter(view) {

    public override fun createCall(pageIndex: Int, pageSize: Int) =
        NetworkServiceInitializer.getNewService()
            .getUserMessages(pageIndex, pageSize)
}
