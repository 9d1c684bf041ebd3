/*
 * Feeds a list presenter whose page requests come from the membership history call of a network
 * service that is fetched again for every page.
 */
package app.tiles

import io.reactivex.rxjava3.core.Observable
import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView

internal class TileProvider constructor(
    view: ConsultView,
) : BaseListPresenter(view) {

    override fun createCall(pageIndex: Int, pageSize: Int): Observable<*> {
        return NetworkServiceInitializer
            .getNewService()
            .getMembershipHistory(pageIndex, pageSize)
    }
}
