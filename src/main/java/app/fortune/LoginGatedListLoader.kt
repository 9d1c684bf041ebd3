/*
 * Loads paged diary records for an optional category only while the user is logged in. When the
 * user is logged out, it resets paging and gives the view a null list with ApiError "1008" instead
 * of making a request.
 */
package app.fortune

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import api.ApiError
import app.refresh.ConsultView
import com.synonor.common.utils.LoginUtils

class LoginGatedListLoader(
    view: ConsultView,
    private val categoryId: Int?,
) : BaseListPresenter(view) {

    private var loggedOut = false

    val isLoggedOut: Boolean
        get() = loggedOut

    override fun loadPage(page: Int, isRefresh: Boolean) {
        // This is recorded on every load, so isLoggedOut reflects the most recent attempt.
        loggedOut = !LoginUtils.isLogin()
        if (LoginUtils.isLogin()) {
            super.loadPage(page, isRefresh)
            return
        }

        resetPaging()
        val error = ApiError("1008")
        if (isViewAttached()) {
            (view as ConsultView).onDataLoaded(null, isRefresh, error)
        }
    }

    override fun createCall(page: Int, pageSize: Int) = NetworkServiceInitializer.getNewService()
        .getUserDiaryRecords(page, pageSize, categoryId)
}
