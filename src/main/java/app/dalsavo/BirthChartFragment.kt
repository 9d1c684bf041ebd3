/*
 * Lists BirthChartBean items for a profile type and id that come from the arguments at creation or
 * from updateProfile later. Because updateProfile can run before the presenter and adapter exist,
 * it stores the values and sets pendingReload. applyPendingProfile applies them once both exist,
 * whether called from updateProfile or from initView, and then reloads the first page. The adapter
 * listener replaces content through replaceWhenAttached and, inside a CaldelioInfoDetailActivity,
 * sets a callback that sends the SVG and shows two buttons. Clicks on two item views open the
 * item's link in a web view unless audit mode is set.
 */
package app.dalsavo

import adapter.BaseAdapter
import divider.DividerDecorationBuilder
import analysis.BirthChartAdapter
import app.astrology.BirthChartPresenter
import app.core.replaceWhenAttached
import app.list.BaseListFragment
import app.common.util.PreferenceUtils
import app.webview.WebViewOpener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.bean.BirthChartBean
import res.ResourceUtils

class BirthChartFragment : BaseListFragment<BirthChartBean, BirthChartPresenter, BirthChartAdapter>() {
    var hostFragment: Fragment? = null
    private var profileType: String? = null
    private var profileId: String? = null
    /**
     * True from updateProfile until applyPendingProfile has pushed the values and reloaded.
     */
    private var pendingReload: Boolean = false

    fun updateProfile(type: String?, id: String?) {
        profileType = type
        profileId = id
        pendingReload = true
        applyPendingProfile()
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Covers an updateProfile call that came before the presenter and adapter existed.
        applyPendingProfile()
        adapter?.setOnItemClickListener { adapter, view, position ->
            onChartItemClick(adapter, view, position)
        }
    }

    private fun applyPendingProfile() {
        // An early return keeps pendingReload set, so a later call from initView retries.
        val presenter = presenter ?: return
        val adapter = adapter as? BirthChartAdapter ?: return
        if (!pendingReload) return
        presenter.secondaryId = profileId
        presenter.primaryId = profileType
        adapter.subjectName = profileId
        adapter.subjectBirthInfo = profileType
        pendingReload = false
        loadFirstPage()
    }

    override fun createPresenter(): BirthChartPresenter {
        // Stored values take precedence over arguments, so an updateProfile made before creation
        // wins.
        val type = profileType ?: arguments?.getString("profile_type")
        val id = profileId ?: arguments?.getString("profile_id")
        return BirthChartPresenter(this, type, id)
    }

    override fun createAdapter(): BirthChartAdapter {
        val currentId = profileId ?: arguments?.getString("profile_id")
        val type = profileType ?: arguments?.getString("profile_type")
        return BirthChartAdapter(this, currentId, type).apply {
            listener = { view, svg, btChatParameter, btClick ->
                replaceWhenAttached(view, childFragmentManager, hostFragment) {
                    val activity = getBaseActivity()
                    // Only an CaldelioInfoDetailActivity host receives the SVG. With any other
                    // activity this does nothing.
                    val instance = (activity as? CaldelioInfoDetailActivity) ?: return@replaceWhenAttached
                    // The button visibility changes happen only when the activity calls this
                    // callback, not when the listener fires.
                    instance.callback = { callbacks ->
                        callbacks.onResult("receiveSVGData", svg)
                        btChatParameter.visibility = View.VISIBLE
                        btClick.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext()).color(ResourceUtils.getColor(requireContext(), R.color.black)).size(R.dimen.dimen_2).inset().build()
    }

    private fun onChartItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tvBtChatParameter, R.id.btnViewMore -> {
                // With the "key_audit_mode" preference true, the link is never opened.
                if (PreferenceUtils.getBoolean("key_audit_mode", false)) {
                    return
                }
                // The item at the clicked position is read from the adapter data and cast to
                // BirthChartBean.
                val item = this.adapter?.data?.get(position) as BirthChartBean
                val link = item.argumentLink
                val builder = WebViewOpener()
                val context = requireContext()
                // A missing link or url opens an empty string with the title bar hidden.
                builder.open(context, link?.url ?: "", showTitleBar = false)
            }
        }
    }
}
