/*
 * Supplies BaseListPresenter with feed-list page calls, passing the page index and size
 * positionally to getFeedList.
 */
package message.list

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView

/** Feed 列表分页加载器。 */
internal class FeedPageLoader(view: ConsultView) : BaseListPresenter(view) {

    public override fun createCall(pageIndex: Int, pageSize: Int) =
        NetworkServiceInitializer.getNewService()
            .getFeedList(pageIndex, pageSize)
}
