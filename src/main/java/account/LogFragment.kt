package account

import app.auth.NetworkServiceInitializer
import app.list.BaseListFragment
import app.list.BaseListPresenter
import app.refresh.ConsultView
import app.ui.adapter3.AccountDetailAdapter
import com.evnozo.yuejian.bean.ItemAccountDetailBean

/**
 * One tab of the balance history: the log entries of the "logType" argument ("2" pay,
 * "1" withdraw, "0" income), a page at a time.
 */
class LogFragment : BaseListFragment<ItemAccountDetailBean, LogFragment.LogPageLoader, AccountDetailAdapter>() {

    override fun createPresenter() = LogPageLoader(this, arguments?.getString("logType"))

    override fun createAdapter() = AccountDetailAdapter()

    class LogPageLoader(view: ConsultView, private val logType: String?) : BaseListPresenter(view) {
        override fun createCall(index: Int, pageSize: Int) =
            NetworkServiceInitializer.getNewService().getAccountDetailLog(logType, index, pageSize)
    }
}
