/*
 * Loads the first page of purchased reports into a list and opens a report's web page on tap.
 * bindViews attaches the adapter, registers the click handler, then sends the request. A
 * successful response replaces the list, and a failure shows a toast.
 */
package selrinor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import app.fragment.BaseFragment
import app.ui.adapter3.ReportAdapter
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemReportBean
import com.synonor.base.model.ConditionBean
import com.synonor.common.webview.OpenWebViewUtils
import rx.CallAdapterHelper

/**
 * The purchased reports (content of MyReportActivity): the first page of `GET reports`; a tap
 * opens the report's page.
 */
class MyReportFragment : BaseFragment() {
    private val adapter = ReportAdapter()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_my_report

    override fun bindViews(view: View) {
        // The !! throws if the layout lacks rv_report, so that id must stay in fragment_my_report.
        view.findViewById<RecyclerView>(R.id.rv_report)!!.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val url = adapter.getItem(position).reportH5Url
            // Rows with a null or empty URL ignore the tap.
            if (!url.isNullOrEmpty()) OpenWebViewUtils.openWebView(requireContext(), url, showToolbar = false)
        }
        // Only page 1 of PAGE_SIZE (20) is requested. The fragment is the lifecycle owner, so the
        // call ends at its ON_DESTROY.
        NetworkServiceInitializer.getNewService().getReports(1, PAGE_SIZE)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ConditionBean<ItemReportBean>>() {
                override fun onSuccess(data: ConditionBean<ItemReportBean>?) {
                    // A null body or null list shows an empty list.
                    adapter.setList(data?.data.orEmpty())
                }

                override fun onFailure(error: ApiError?) {
                    ToastUtils.show(error?.message ?: "请求失败，请重试")
                }
            })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
