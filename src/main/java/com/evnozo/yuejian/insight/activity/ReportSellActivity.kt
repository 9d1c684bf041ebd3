/*
 * Shows a report product screen with a cover card header, an optional introduction block and a
 * bottom bar where the user picks the profile or profile pair the report is for. setupExtra first
 * paints preview data from the launch Intent, then requests the product; its success handler
 * renders the card through bindReport, fills a default selection, and wires the bottom bar and
 * skip button according to profileOptions.selected and maxOptions. Each selection change rebuilds
 * targetUrl and goes through refreshReport, which asks the server for the status of that
 * combination and relabels the main button. selectResult, targetUrl and checkKey are the shared
 * state, and targetUrl must be non-empty before the main button stops opening the picker.
 */
package com.evnozo.yuejian.insight.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import api.Api
import app.analysis.text.firstNonUserProfile
import app.analysis.text.firstUserProfile
import app.core.ProfileType
import app.common.util.ActivityNavigator
import app.common.util.DensityUtils
import app.common.util.ViewPaddingUtils
import app.core.CoreUtils
import app.result.launchForResult
import app.ui.adapter2.CoverImageAdapter
import app.ui.base.BaseActivity
import api.ApiCallback
import api.ApiError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.MergeCaldelioActivity
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.bean.CheckReportInParameterBean
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.bean.ItemReportBean
import com.evnozo.yuejian.bean.MindUserDTO
import com.evnozo.yuejian.bean.ProfileOptionBean
import com.evnozo.yuejian.bean.ReportProductSummaryBean
import com.evnozo.yuejian.bean.ReportSellBean
import com.evnozo.yuejian.databinding.ActivityReportSellBinding
import com.evnozo.yuejian.insight.view.ReportIntroductionBodyView
import com.evnozo.yuejian.insight.view.ReportPreviewCoverView
import com.evnozo.yuejian.insight.view.ReportPreviewCoverView.CoverState
import dialog.CommonDialog
import event.DiaryUpdateEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.RxHelper
import app.common.util.ToastUtils
import transform.BlurTransformation

/**
 * 报告售卖详情页
 *
 * 职责：
 * - 展示报告封面卡片（标题、副标题、封面图、可选介绍区）
 * - 管理用户档案选择逻辑（用户自己 / 朋友 / 合盘）
 * - 控制底部操作区状态（"查看报告"/"开始解读"按钮 & 跳过按钮）
 * - 滚动时动态更新标题栏背景透明度
 * - 收到事件后刷新数据（EventBus）
 *
 * 数据来源：
 * - [Companion.launch] 静态入口，接收 reportId / 预选用户 / 预加载卡片数据
 * - [onPreCreate] 读取 Intent 中的档案信息
 * - [setupExtra] 渲染预览内容并请求报告详情
 * - [bindReport] 渲染报告详情数据
 */
class ReportSellActivity : BaseActivity() {
    /**
     * Created on first access; later code casts the result to ActivityReportSellBinding, so every
     * binding access below depends on that cast holding.
     */
    private val binding by lazy { ReportBindingInflater(this)() as ActivityReportSellBinding }
    /**
     * Holds the card header, the optional introduction header and, when there is no introduction,
     * the content image list.
     */
    private val adapter by lazy { CoverImageAdapter() }
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null
    private var coverView: ReportPreviewCoverView? = null
    /**
     * Read in onPreCreate, before any request, and used both as the product id in requests and as
     * the key compared against product ids in bindReport.
     */
    internal var reportId: String? = null
    private var cardRoot: View? = null
    private var introView: View? = null
    /**
     * Set in bindReport and read by the icon choice in setupExtra and by updateSelectInfo, so both
     * must run after bindReport for a given response.
     */
    private var hasIntroduction: Boolean = false
    /**
     * Running sum of vertical scroll deltas, used to fade the toolbar backgrounds.
     */
    private var scrollOffset = 0
    /**
     * Kept so that updateSelectInfo can tell single from paired selection (maxOptions == 2)
     * outside the success callback.
     */
    internal var profileOptions: ProfileOptionBean? = null
    /**
     * The current selection; filled by applyDefaultSelection or by a picker result, and the source
     * of the profile list that refreshReport sends.
     */
    internal var selectResult: ArchiveSelectResult? = null
    /**
     * Key of the latest status request; a response is applied only while its key still matches.
     */
    private var checkKey: String? = null
    /**
     * Optional profiles passed at launch; they seed the default selection and serve as fallbacks
     * when selectResult is empty.
     */
    private var friendUser: FriendUserDTO? = null
    private var mindUser: MindUserDTO? = null
    /**
     * Report page address with query parameters for the current selection; empty means nothing is
     * selected yet.
     */
    internal var targetUrl: String = ""

    override fun shouldRegisterOnStart(): Boolean = false
    override fun shouldRegisterEventBus(): Boolean = true

    /** 从 Intent 提取报告 ID 与预选档案 */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Runs before onCreate, so reportId and the launch profiles are ready by the time
        // bindEvents and setupExtra use them.
        super.onPreCreate(savedInstanceState)
        reportId = intent?.getStringExtra(EXTRA_REPORT_ID)
        friendUser = intent?.getParcelableExtra(EXTRA_DEFAULT_FRIEND)
        mindUser = intent?.getParcelableExtra(EXTRA_DEFAULT_MIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 内容区不保留底部系统栏的内边距
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { view, insets ->
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            // Returns the insets unchanged, so other views still receive them while the content
            // view keeps a zero bottom padding.
            insets
        }
        // Any layout change of the skip button or bottom bar shifts the space the list must leave
        // free, so the padding is recomputed each time.
        binding.btSkip.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> scheduleBottomPadding() }
        binding.bottomView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> scheduleBottomPadding() }
        scheduleBottomPadding()
    }

    /** 初始化 RecyclerView 滚动监听、卡片头部视图，并绑定确认按钮点击事件 */
    override fun bindEvents() {
        super.bindEvents()
        binding.run {
            // Pushes the toolbar below the status bar.
            ViewPaddingUtils.setPadding(toolbar, 0, ImmersionBar.getStatusBarHeight(this@ReportSellActivity), 0, 0)
            btReport.applyLinearGradient(
                ContextCompat.getColor(this@ReportSellActivity, R.color.shape_orange_ff),
                ContextCompat.getColor(this@ReportSellActivity, R.color.shape_orange_9d),
                90f
            )
            // Null status yields the start label until a status request succeeds.
            btReport.text = getActionLabel(null)
            CoreUtils.markReport(reportId)
            CoreUtils.markReportShown(reportId)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            btReport.setOnClickListener {
                // The action runs inside MultipleClickUtil.click with a 1000 ms argument.
                with(MultipleClickUtil) { it.click(1000L) {
                    // 尚未选定档案时先去选择档案
                    if (targetUrl.isEmpty()) {
                        // Before the product response arrives no listener from this class is set
                        // on bottomView, so this click does nothing until setupExtra's success
                        // handler has wired one.
                        bottomView.performClick()
                    } else {
                        // Runs only once a selection has produced a targetUrl.
                        CheckReportAction(this@ReportSellActivity, binding)()
                    }
                } }
            }

            mRecyclerView.adapter = adapter
            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy accumulates across scrolls; the offset is never reset, even when the list
                    // contents are replaced.
                    scrollOffset += dy
                    // Fades in over the first 68 dp of scroll and stops at 0.92; for example at 3
                    // px per dp the range is 204 px, so an offset of 102 gives 0.5 and 300 gives
                    // 0.92.
                    val alpha = (scrollOffset / DensityUtils.dp2px(68F).toFloat()).coerceIn(0f, 0.92f)
                    binding.bgToolbar.alpha = alpha
                    binding.bgToolbarBottom.alpha = alpha
                }
            })
            // Inflated without a parent; the card views are looked up once here and reused by
            // applyCoverState and setupExtra.
            val header = LayoutInflater.from(this@ReportSellActivity)
                .inflate(R.layout.item_report_sell_header, null)
            cardRoot = header
            titleView = header.findViewById(R.id.title)
            subtitleView = header.findViewById(R.id.subtitle)
            coverView = header.findViewById(R.id.coverImage)
            titleView?.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // Starting top margin of status bar plus action bar height; applyCoverState later
                // replaces it with its own dp values.
                lp.topMargin = ImmersionBar.getStatusBarHeight(this@ReportSellActivity) +
                        ImmersionBar.getActionBarHeight(this@ReportSellActivity)
                layoutParams = lp
            }
            // Added first, so the introduction view that bindReport adds later sits below the
            // card.
            adapter.addHeaderView(header)
        }
    }

    override fun setupExtra() {
        super.setupExtra()
        // 先渲染启动时传入的预览内容，等详情接口返回后覆盖
        CoverState.fromLocal(reportId)?.let { applyCoverState(it) }
        intent?.getStringExtra(EXTRA_REPORT_TITLE)?.let { titleView?.text = it }
        intent?.getStringExtra(EXTRA_REPORT_SUBTITLE)?.let { subtitleView?.text = it }
        intent?.getStringExtra(EXTRA_REPORT_COVER)
            ?.takeIf { it.isNotBlank() }
            ?.let { coverView?.setNetImage(it) }
        // Called again from onEvent, so each matching event re-requests and re-renders the whole
        // page.
        Api.getReportService().getReportProduct(reportId)
            .compose(RxHelper.bindWithLoading(this))
            .subscribe(object : ApiCallback<ReportSellBean>() {
                override fun onFailure(error: ApiError?) {
                    ToastUtils.show(error?.errorMessage)
                }

                // Order matters: bindReport sets hasIntroduction before the icon choice below
                // reads it, and profileOptions is stored before applyDefaultSelection and the
                // posted updateSelectInfo use it.
                override fun onSuccess(result: ReportSellBean?) {
                    result?.let { bean ->
                        titleView?.text = bean.title
                        titleView?.applyLinearGradient(
                            ContextCompat.getColor(
                                this@ReportSellActivity,
                                R.color.shape_orange_ff
                            ),
                            ContextCompat.getColor(
                                this@ReportSellActivity,
                                R.color.shape_orange_c7
                            ),
                            0f
                        )
                        bindReport(bean)
                        subtitleView?.text = bean.subtitle
                        profileOptions = bean.profileOptions
                        // Returns at once when a selection already exists, so a reload keeps the
                        // user's choice.
                        applyDefaultSelection(bean.profileOptions)
                        // The product id string decides which icon, label and skip action apply;
                        // any other id leaves the skip button's click handler unchanged.
                        if (bean.reportProductId == "report_relationship_exploration") {
                            binding.ivIcon.setBackgroundResource(
                                if (hasIntroduction) {
                                    R.drawable.result_b_img_he
                                } else {
                                    R.drawable.icon_star_white
                                }
                            )
                            binding.tvText.text = "合盘"
                            binding.btSkip.setOnClickListener {
                                val profiles = selectResult?.selectedProfiles
                                // Needs at least two profiles, one of type User and one of any
                                // other type; the other is sent as Friend whatever its own type.
                                if (profiles != null && profiles.size > 1) {
                                    val user = profiles.firstOrNull { it.profileType == ProfileType.User.value }
                                    val friend = profiles.firstOrNull { it.profileType != ProfileType.User.value }
                                    if (user != null && friend != null) {
                                        val list = ArrayList<ItemProfileInParameterBean>()
                                        list.add(ItemProfileInParameterBean(user.profileId, ProfileType.User.value))
                                        list.add(ItemProfileInParameterBean(friend.profileId, ProfileType.Friend.value))
                                        MergeCaldelioActivity.launch(this@ReportSellActivity, list)
                                    }
                                }
                            }
                        } else if (bean.reportProductId == "report_self_exploration" ||
                            bean.reportProductId == "report_annual_fortune_2026" ||
                            bean.reportProductId == "report_other_exploration"
                        ) {
                            binding.ivIcon.setBackgroundResource(
                                if (hasIntroduction) {
                                    R.drawable.result_b_img_star
                                } else {
                                    R.drawable.icon_star
                                }
                            )
                            binding.tvText.text = "星盘"
                            binding.btSkip.setOnClickListener {
                                val profiles = selectResult?.selectedProfiles
                                // Opens a detail screen for the user profile and another for the
                                // first non-user profile when both exist, so one tap can launch
                                // two screens.
                                if (!profiles.isNullOrEmpty()) {
                                    val user = profiles.firstOrNull { it.profileType == ProfileType.User.value }
                                    val friend = profiles.firstOrNull { it.profileType != ProfileType.User.value }
                                    if (user != null) {
                                        CaldelioInfoDetailActivity.launch(
                                            this@ReportSellActivity,
                                            ProfileType.User.value,
                                            user.profileId
                                        )
                                    }
                                    if (friend != null) {
                                        CaldelioInfoDetailActivity.launch(
                                            this@ReportSellActivity,
                                            ProfileType.Friend.value,
                                            friend.profileId
                                        )
                                    }
                                }
                            }
                        }
                        // A null selected value matches no branch, so nothing below is wired.
                        when (bean.profileOptions?.selected) {
                            "user_only" -> {
                                binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                binding.tvSelectInfo.text = "已选中自己的档案"
                                binding.ivToggle.visibility = View.GONE
                                binding.group.visibility = View.GONE
                                // Example: reportH5Url "page", product "X" and account "A" give
                                // "page?reportProductId=X&selfId=A"; the parts are concatenated
                                // without encoding.
                                targetUrl =
                                    ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId
                                // Called without a selection only when applyDefaultSelection found
                                // no account id, in which case refreshReport sends no status
                                // request.
                                refreshReport()
                            }

                            "user_required", "user" -> {
                                binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                binding.ivToggle.visibility = View.VISIBLE
                                val maxOptions = bean.profileOptions.maxOptions
                                // Only maxOptions 1 and 2 are handled; other values leave the bar
                                // without a click handler from this branch.
                                if (maxOptions == 1) {
                                    binding.group.visibility = View.GONE
                                    // applyDefaultSelection has already put the friend here when
                                    // friendUser has a non-blank combineChartId, so the friendUser
                                    // fallback below runs only when that id was blank.
                                    val kept = selectResult?.selectedProfiles?.firstOrNull()
                                    if (kept != null && kept.profileType != ProfileType.User.value) {
                                        showFriendProfile(bean, kept)
                                    } else if (kept == null && friendUser != null) {
                                        binding.ivAvatar.setNetImage(friendUser?.tagImageUrl)
                                        binding.tvSelectInfo.text =
                                            "已选中${friendUser?.targetUserName ?: ""}档案"
                                        targetUrl =
                                            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&firstFriendId=" + friendUser?.combineChartId
                                        refreshReport()
                                    } else {
                                        binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                        binding.tvSelectInfo.text = "已选中自己的档案"
                                        targetUrl =
                                            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId
                                        refreshReport()
                                    }

                                    binding.bottomView.setOnClickListener {
                                        // This state blocks opening the picker and offers to
                                        // complete the user's own profile instead.
                                        if (bean.profileOptions.state == "ERROR_USER_VARIABLES_MISSING") {
                                            showVariablesMissingDialog()
                                            return@setOnClickListener
                                        }
                                        // Current selection ids are passed to the picker as
                                        // preselected; with no selection it falls back to the
                                        // friend's chart id, else the account id.
                                        val ids = selectResult?.selectedProfiles?.map { it.profileId }
                                            ?: ((if (friendUser != null) friendUser!!.combineChartId
                                            else LoginUtils.accountId)?.let { listOf(it) } ?: emptyList())
                                        val selectIntent = Intent(this@ReportSellActivity, ArchiveListActivity::class.java)
                                        selectIntent.putExtra(
                                            "extra_select_config",
                                            ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.ALL, ids)
                                        )
                                        // The result callback only acts on RESULT_OK, so
                                        // cancelling the picker keeps the current selection.
                                        launchForResult(selectIntent) { onSingleProfileSelected(bean, it) }
                                    }
                                } else if (maxOptions == 2) {
                                    binding.group.visibility = View.VISIBLE
                                    // applyDefaultSelection fills user plus friend for maxOptions
                                    // 2, so a launch friend with a non-blank chart id arrives here
                                    // as kept.
                                    val kept = selectResult?.firstNonUserProfile()
                                    if (kept != null) {
                                        binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                        showPairProfile(bean, kept)
                                    } else if (friendUser != null) {
                                        binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                        binding.otherAvatar.setNetImage(friendUser?.tagImageUrl)
                                        binding.tvSelectInfo.text =
                                            "已选中${LoginUtils.userName ?: ""}和${friendUser?.targetUserName ?: ""}档案"
                                        targetUrl =
                                            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId + "&firstFriendId=" + friendUser?.combineChartId
                                        refreshReport()
                                    } else {
                                        binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                        binding.otherAvatar.setImageResource(R.drawable.better_icon_avatar)
                                        // With no friend chosen, targetUrl stays empty and the
                                        // main button opens this picker.
                                        binding.tvSelectInfo.text = "请选择1个朋友"
                                    }

                                    binding.bottomView.setOnClickListener {
                                        if (bean.profileOptions.state == "ERROR_USER_VARIABLES_MISSING") {
                                            showVariablesMissingDialog()
                                            return@setOnClickListener
                                        }
                                        // The user's own profile is left out of the preselection
                                        // since the picker is opened in SELF_REQUIRED mode.
                                        val ids = selectResult?.selectedProfiles
                                            ?.filter { it.profileType != ProfileType.User.value }
                                            ?.map { it.profileId }
                                            ?: (friendUser?.combineChartId?.let { listOf(it) } ?: emptyList())
                                        val selectIntent = Intent(this@ReportSellActivity, ArchiveListActivity::class.java)
                                        selectIntent.putExtra(
                                            "extra_select_config",
                                            ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.SELF_REQUIRED, ids)
                                        )
                                        launchForResult(selectIntent) { onPairProfileSelected(bean, it) }
                                    }
                                }
                            }

                            "friend_only" -> {
                                binding.ivToggle.visibility = View.VISIBLE
                                // Any first profile counts here, including one of type User.
                                val kept = selectResult?.selectedProfiles?.firstOrNull()
                                if (kept != null) {
                                    showFriendProfile(bean, kept)
                                } else if (friendUser != null) {
                                    binding.ivAvatar.setNetImage(friendUser?.tagImageUrl)
                                    binding.tvSelectInfo.text =
                                        "已选中${friendUser?.targetUserName ?: ""}档案"
                                    targetUrl =
                                        ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&firstFriendId=" + friendUser?.combineChartId
                                    refreshReport()
                                } else {
                                    binding.ivAvatar.setImageResource(R.drawable.better_icon_avatar)
                                    binding.tvSelectInfo.text = "请选择1个档案"
                                }

                                binding.bottomView.setOnClickListener {
                                    if (bean.profileOptions.state == "ERROR_USER_VARIABLES_MISSING") {
                                        showVariablesMissingDialog()
                                        return@setOnClickListener
                                    }
                                    // Falls back to the launch friend's chart id or to an empty
                                    // preselection.
                                    val ids = selectResult?.selectedProfiles?.map { it.profileId }
                                        ?: (friendUser?.combineChartId?.let { listOf(it) } ?: emptyList())
                                    val selectIntent = Intent(this@ReportSellActivity, ArchiveListActivity::class.java)
                                    selectIntent.putExtra(
                                        "extra_select_config",
                                        ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.FRIEND_ONLY, ids)
                                    )
                                    launchForResult(selectIntent) { onFriendProfileSelected(bean, it) }
                                }
                            }

                            "" -> {
                                // In this mode, a mindUser passed at launch selects the user's own
                                // profile, even when a friendUser is also present. A kept selection goes first.
                                val kept = selectResult?.selectedProfiles?.firstOrNull()
                                // A kept non-user profile takes priority over both launch
                                // profiles.
                                if (kept != null && kept.profileType != ProfileType.User.value) {
                                    showFriendProfile(bean, kept)
                                } else if (kept != null || mindUser != null) {
                                    binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
                                    binding.tvSelectInfo.text = "已选中自己的档案"
                                    targetUrl =
                                        ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId
                                    refreshReport()
                                } else {
                                    if (friendUser != null) {
                                        binding.ivAvatar.setNetImage(friendUser?.tagImageUrl)
                                        binding.tvSelectInfo.text =
                                            "已选中${friendUser?.targetUserName ?: ""}档案"
                                        targetUrl =
                                            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&firstFriendId=" + friendUser?.combineChartId
                                        refreshReport()
                                    } else {
                                        binding.ivAvatar.setImageResource(R.drawable.better_icon_avatar)
                                        binding.tvSelectInfo.text = "请选择1个档案"
                                        binding.ivToggle.visibility = View.VISIBLE
                                    }
                                }
                                binding.bottomView.setOnClickListener {
                                    if (bean.profileOptions.state == "ERROR_USER_VARIABLES_MISSING") {
                                        showVariablesMissingDialog()
                                        return@setOnClickListener
                                    }
                                    val ids = selectResult?.selectedProfiles?.map { it.profileId }
                                        ?: if (mindUser != null) {
                                            listOf(LoginUtils.accountId!!)
                                        } else {
                                            friendUser?.combineChartId?.let { listOf(it) } ?: emptyList()
                                        }
                                    val selectIntent = Intent(this@ReportSellActivity, ArchiveListActivity::class.java)
                                    selectIntent.putExtra(
                                        "extra_select_config",
                                        ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.ALL, ids)
                                    )
                                    launchForResult(selectIntent) { onSingleProfileSelected(bean, it) }
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog()
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Runs on the posting thread with priority 100; only events of type 3 trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    fun onEvent(event: DiaryUpdateEvent?) {
        if (event?.type == 3) {
            setupExtra()
        }
    }

    /** 去掉末尾的 ? 或 &，再补上合适的参数连接符 */
    private fun ensureQueryEnding(url: String): String {
        // Examples: "page" becomes "page?", "page?" stays "page?", and "page?a=1&" becomes
        // "page?a=1&", so parameters can always be appended directly.
        val cleaned = url.removeSuffix("?").removeSuffix("&")
        return if (cleaned.contains("?")) "$cleaned&" else "$cleaned?"
    }

    /** 档案缺少必要信息时的提示弹窗 */
    private fun showVariablesMissingDialog() {
        CommonDialog.Builder(supportFragmentManager)
            .setTitle(getString(R.string.report_variables_missing_title))
            .setContent(getString(R.string.report_variables_missing_content))
            .setCancelText(getString(R.string.report_variables_missing_cancel))
            .setConfirmText(getString(R.string.report_variables_missing_confirm))
            .setOnConfirmListener {
                // The confirm action opens the user's own profile detail with the account id, or
                // an empty id when there is none.
                CaldelioInfoDetailActivity.launch(
                    this,
                    ProfileType.User.value,
                    LoginUtils.accountId.orEmpty()
                )
            }
            .show()
    }

    /** 选择单个档案（自己或朋友）返回后更新选中信息 */
    private fun onSingleProfileSelected(bean: ReportSellBean, result: ActivityResult) {
        // A cancelled picker leaves selectResult and targetUrl as they were.
        if (result.resultCode != RESULT_OK) {
            return
        }
        // Replaces the whole selection; if the result carries no profiles the method returns
        // without touching the screen.
        selectResult = result.data?.getParcelableExtra("extra_select_result")
        val profile = selectResult?.selectedProfiles?.firstOrNull() ?: return
        if (profile.profileType == ProfileType.User.value) {
            binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
            binding.tvSelectInfo.text = "已选中自己的档案"
            targetUrl =
                ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId
        } else {
            binding.ivAvatar.setNetImage(profile.avatarUrl)
            binding.tvSelectInfo.text = "已选中${profile.nickname ?: ""}档案"
            targetUrl =
                ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&firstFriendId=" + profile.profileId
        }
        refreshReport()
    }

    /** 选择自己 + 朋友返回后更新选中信息 */
    private fun onPairProfileSelected(bean: ReportSellBean, result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        selectResult = result.data?.getParcelableExtra("extra_select_result")
        // The user's avatar is set before the pair check, so it shows even when the method then
        // returns early.
        binding.ivAvatar.setNetImage(LoginUtils.userAvatar)
        val profile = selectResult?.firstNonUserProfile() ?: return
        showPairProfile(bean, profile)
    }

    /**
     * Renders the paired label and builds a URL carrying both selfId and firstFriendId, then
     * refreshes status.
     */
    private fun showPairProfile(bean: ReportSellBean, profile: SelectedProfile) {
        binding.otherAvatar.setNetImage(profile.avatarUrl)
        binding.tvSelectInfo.text =
            "已选中${LoginUtils.userName ?: ""}和${profile.nickname ?: ""}档案"
        targetUrl =
            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&selfId=" + LoginUtils.accountId + "&firstFriendId=" + profile.profileId
        refreshReport()
    }

    /** 仅选择朋友返回后更新选中信息 */
    private fun onFriendProfileSelected(bean: ReportSellBean, result: ActivityResult) {
        if (result.resultCode != RESULT_OK) {
            return
        }
        selectResult = result.data?.getParcelableExtra("extra_select_result")
        val profile = selectResult?.selectedProfiles?.firstOrNull() ?: return
        showFriendProfile(bean, profile)
    }

    /**
     * Renders one non-user profile and builds a URL carrying only firstFriendId.
     */
    private fun showFriendProfile(bean: ReportSellBean, profile: SelectedProfile) {
        binding.ivAvatar.setNetImage(profile.avatarUrl)
        binding.tvSelectInfo.text = "已选中${profile.nickname ?: ""}档案"
        targetUrl =
            ensureQueryEnding(bean.reportH5Url ?: "") + "reportProductId=" + bean.reportProductId + "&firstFriendId=" + profile.profileId
        refreshReport()
    }

    /** 选中档案变化后刷新底部区域，并查询该组合的报告状态 */
    private fun refreshReport() {
        // Making the skip button visible changes which view updateBottomPadding measures from, so
        // the padding is rescheduled here.
        binding.btSkip.visibility = View.VISIBLE
        updateSelectInfo()
        scheduleBottomPadding()
        // Resets to the start label until the status response for this selection arrives.
        binding.btReport.text = getActionLabel(null)
        val list = ArrayList<ItemProfileInParameterBean>()
        // At most one user and one non-user profile are sent, user first.
        selectResult?.firstUserProfile()?.let {
            list.add(ItemProfileInParameterBean(it.profileId, ProfileType.User.value))
        }
        selectResult?.firstNonUserProfile()?.let {
            list.add(ItemProfileInParameterBean(it.profileId, ProfileType.Friend.value))
        }
        // 记录本次请求对应的组合，丢弃过期的返回
        val key = "$reportId:" + list.joinToString("|") { "${it.profileId}" }
        checkKey = key
        // No request is sent when the selection is empty or reportId is null or blank, so the
        // label stays on the start text.
        if (list.isNotEmpty()) {
            val id = reportId
            if (id != null && !id.isBlank()) {
                Api.getReportService().updateReport(CheckReportInParameterBean(list, id), "inspect")
                    .compose(RxHelper.bind(this))
                    .subscribe(object : ApiCallback<ItemReportBean>() {
                        override fun onFailure(error: ApiError?) {
                            ToastUtils.show(error?.errorMessage)
                        }

                        override fun onSuccess(result: ItemReportBean?) {
                            if (checkKey == key) {
                                binding.btReport.text = getActionLabel(result?.status)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Anchors the selection text after the second avatar for paired reports and after the first
     * avatar otherwise, then restyles the bar when there is an introduction.
     */
    private fun updateSelectInfo() {
        val double = profileOptions?.maxOptions == 2
        binding.tvSelectInfo.updateLayoutParams<ConstraintLayout.LayoutParams> {
            startToEnd = if (double) {
                R.id.other_avatar
            } else {
                R.id.iv_avatar
            }
        }
        if (hasIntroduction) {
            binding.ivToggle.background = null
            binding.ivToggle.setImageResource(R.drawable.icon_arrow_white)
            binding.ivJoin.background = null
            binding.ivJoin.setImageResource(R.drawable.better_icon_join)
            binding.tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow, 0)
            binding.btSkip.updateLayoutParams {
                width = DensityUtils.dp2px(86F)
            }
            // Only the first non-user profile's nickname is used; with none, the text set by the
            // caller stays.
            val firstFromSelectResult: SelectedProfile? = selectResult?.firstNonUserProfile()
            // 合盘：显示与对方的合盘
            if (double && !firstFromSelectResult?.nickname.isNullOrEmpty()) {
                binding.tvSelectInfo.text = "你和${firstFromSelectResult?.nickname}的合盘"
            }
            // 单盘：显示所选档案的星盘
            else if (!double && !firstFromSelectResult?.nickname.isNullOrEmpty()) {
                binding.tvSelectInfo.text = "${firstFromSelectResult?.nickname}的星盘"
            }
        }
    }

    private fun scheduleBottomPadding() {
        // Posting defers the measurement until after the pending layout pass, when top and height
        // are current.
        binding.root.post { updateBottomPadding() }
    }

    private fun updateBottomPadding() {
        // The skip button, once visible, is the highest element of the bottom area; otherwise the
        // bottom bar is.
        val topView = if (binding.btSkip.visibility == View.VISIBLE) {
            binding.btSkip
        } else {
            binding.bottomView
        }
        val topY = topView.top
        val totalHeight = binding.root.height
        val bottomMargin = DensityUtils.dp2px(56F)
        // Example: root height 2000 px, top at 1700 px and 56 dp at 3 px per dp (168 px) give 468
        // px; negative results are clamped to 0.
        val desired = (totalHeight - topY + bottomMargin).coerceAtLeast(0)
        val recycler = binding.mRecyclerView
        // Setting padding only on change avoids triggering another layout from the layout
        // listeners.
        if (recycler.paddingBottom != desired) {
            recycler.setPadding(0, 0, 0, desired)
        }
    }

    /**
     * Renders the response into the card: cover layout, cover image, introduction header or image
     * list, and bottom bar styling.
     */
    private fun bindReport(bean: ReportSellBean) {
        val cover = CoverState.fromLocal(reportId)
        // An introduction is shown only when a local cover state exists and the response has at
        // least one introduction item.
        hasIntroduction = cover != null && bean.introductionItems?.isNotEmpty() == true //是否有介绍项
        applyCoverState(cover)
        val coverImage = coverView ?: return
        var headerBitmap: Bitmap? = null
        // The blur, when present, is set on a base request that is cloned below, so the main image
        // and its thumbnail share it.
        val baseRequest = Glide.with(this).asBitmap().also {
            if (cover != null && cover.blur > 0f) {
                // Blur is given in dp and clamped to 1..25 px; for example 10 dp at 3 px per dp
                // gives 30, clamped to 25.
                val radius = DensityUtils.dp2px(cover.blur).coerceIn(1, 25)
                it.transform(BlurTransformation(radius))
            }
        }
        val headRequest = baseRequest.clone()
            .load(bean.introductionHeaderImageUrl?.takeIf { it.isNotBlank() } ?: bean.coverImageUrl)
        val headerUrl = bean.introductionHeaderImageUrl
        // The cover image is loaded as a low-cost placeholder only when the header URL is
        // non-blank and differs from it.
        if (headerUrl != null && !headerUrl.isBlank() && bean.introductionHeaderImageUrl != bean.coverImageUrl) {
            headRequest.thumbnail(baseRequest.clone().load(bean.coverImageUrl))
        }
        headRequest.addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                headerBitmap = resource
                // Returning false lets Glide go on to set the bitmap on the cover view.
                return false
            }
        }).into(coverImage)
        // Removing the previous introduction view keeps reloads from stacking duplicate headers.
        introView?.let {
            adapter.removeHeaderView(it)
        }
        introView = null
        if (hasIntroduction) {
            // Header artwork for the introduction depends on reportId; other ids pass null.
            val headerRes = when (reportId) {
                "report_self_exploration" -> R.drawable.result_b_bg_star
                "report_other_exploration" -> R.drawable.result_b_bg_xing_other
                else -> null
            }
            introView = ReportIntroductionBodyView(this).apply {
                populate(bean.introductionItems ?: emptyList(), headerRes)
            }
            adapter.addHeaderView(introView!!)
            // With an introduction the image list is cleared; otherwise the response's content
            // images fill it.
            adapter.setList(ArrayList())
        } else {
            adapter.setList(bean.contentImageUrls)
        }
        binding.bottomView.delegate.setCornerRadius(if (hasIntroduction) 32 else 24)
        binding.btReport.textSize = if (hasIntroduction) 20f else 18f
        if (hasIntroduction) {
            val isRelation = reportId == "report_relationship_exploration"
            binding.btSkip.setBackgroundResource(if (isRelation) R.drawable.result_b_btn_he else R.drawable.result_b_btn_star)
            binding.ivIcon.setBackgroundResource(if (isRelation) R.drawable.result_b_img_he else R.drawable.result_b_img_star)
        }
        // Posted so it runs after the header views from this call have been laid out.
        binding.root.post { updateSelectInfo() }
        scheduleBottomPadding()
    }

    /**
     * A null state means no cover: the card keeps status bar padding, shows its toolbar background
     * and hides the gradient mask.
     */
    private fun applyCoverState(bean: CoverState?) {
        val topPadding = ImmersionBar.getStatusBarHeight(this)
        val hasImage = bean != null
        cardRoot?.let { root ->
            root.setPadding(0, if (hasImage) 0 else topPadding, 0, 0)
            root.findViewById<View>(R.id.toolbarBg)!!.isGone = hasImage
            root.findViewById<View>(R.id.gradientMask)!!.apply {
                // Mask height comes from the state's cover value in dp; 0 or a null state hides
                // it.
                val targetHeight = DensityUtils.dp2px(bean?.cover ?: 0f)
                isVisible = targetHeight > 0
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = targetHeight
                }
            }
        }
        coverView?.apply {
            bindCover(bean)
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A value of 0 is MATCH_CONSTRAINT_SPREAD, so the cover fills the space between
                // its constraints.
                matchConstraintDefaultWidth = 0
            }
        }
        titleView?.let { title ->
            title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Example: with a cover the title sits 70 dp plus the status bar height from the
                // top; without one it sits 72 dp down, since the card itself is already padded by
                // the status bar.
                val baseTop =
                    DensityUtils.dp2px(if (hasImage) CARD_HEADER_PADDING_DP_WITH_COVER.toFloat() else CARD_HEADER_PADDING_DP.toFloat())
                topMargin = baseTop + if (hasImage) topPadding else 0 // 预留状态栏高度
                marginStart = DensityUtils.dp2px(if (hasImage) TITLE_START_DP_WITH_COVER.toFloat() else TITLE_START_DP.toFloat())
            }
        }
        subtitleView?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin =
                DensityUtils.dp2px(if (hasImage) SUBTITLE_TOP_SPACING_DP_WITH_COVER.toFloat() else SUBTITLE_TOP_SPACING_DP.toFloat())
            // Clears the subtitle's start-to-start constraint so its other constraints position
            // it.
            startToStart = ConstraintLayout.LayoutParams.UNSET
            bottomMargin = 0
        }
        if (hasImage) {
            // The background is only set when there is a cover and is not reset when a later call
            // passes null.
            binding.root.setBackgroundResource(R.color.bg_textcolor_10)
        }
    }

    private fun addFriendProfile(list: ArrayList<SelectedProfile>) {
        // Adds nothing when no friend was passed at launch or its chart id is blank.
        val friend = friendUser ?: return
        friend.combineChartId?.takeIf { it.isNotBlank() }?.let {
            list.add(
                SelectedProfile(
                    it,
                    ProfileType.Friend.value,
                    friend.targetUserName,
                    friend.tagImageUrl,
                    friend.tagSex,
                    friend.relationship
                )
            )
        }
    }

    private fun addUserProfile(list: ArrayList<SelectedProfile>) {
        // Adds nothing when there is no non-blank account id.
        LoginUtils.accountId?.takeIf { it.isNotBlank() }?.let {
            list.add(
                SelectedProfile(
                    it,
                    ProfileType.User.value,
                    LoginUtils.userName,
                    LoginUtils.userAvatar,
                    null,
                    null
                )
            )
        }
    }

    /**
     * 根据 profileOptions 中的 selected 与 maxOptions 字段，自动填充默认的档案选择。
     * - selected 为 user / user_required 时：根据 maxOptions 决定填自己或填自己+朋友
     * - selected 为 friend_only 时：填朋友档案
     * - selected 为 user_only 时：填自己档案
     * - 其他情况：有 mindUser 则默认选自己，否则默认选朋友档案
     */
    private fun applyDefaultSelection(profileOptions: ProfileOptionBean?) {
        // 已有选择时不覆盖
        if (selectResult?.selectedProfiles?.isNotEmpty() == true) {
            return
        }
        val profiles = ArrayList<SelectedProfile>()
        val selected = profileOptions?.selected
        when (selected) {
            "user", "user_required" -> {
                if (profileOptions?.maxOptions == 2) {
                    // 需要两人：自己 + 朋友
                    addUserProfile(profiles)
                    addFriendProfile(profiles)
                } else {
                    // 只选一个：优先选朋友（如果有），否则选自己
                    if (friendUser != null) {
                        addFriendProfile(profiles)
                    } else {
                        addUserProfile(profiles)
                    }
                }
            }

            "friend_only" -> {
                addFriendProfile(profiles)
            }

            "user_only" -> {
                addUserProfile(profiles)
            }

            else -> {
                // 有 mindUser 时默认选自己，否则默认选朋友
                if (mindUser != null) {
                    addUserProfile(profiles)
                } else {
                    addFriendProfile(profiles)
                }
            }
        }
        if (profiles.isNotEmpty()) {
            // An empty result leaves selectResult null, so the fallbacks based on the launch
            // profiles apply.
            selectResult = ArchiveSelectResult(profiles)
        }
    }

    companion object {
        /**
         * Intent extra keys shared by launch and the readers in onPreCreate and setupExtra.
         */
        private const val EXTRA_REPORT_ID = "report_id"
        private const val EXTRA_REPORT_TITLE = "report_card_title"
        private const val EXTRA_REPORT_SUBTITLE = "report_card_subtitle"
        private const val EXTRA_REPORT_COVER = "report_card_cover"
        private const val EXTRA_DEFAULT_FRIEND = "extra_default_friend"
        private const val EXTRA_DEFAULT_MIND = "extra_default_mind"

        /**
         * Dimension pairs in dp, one for the card without a cover and one with it, used by
         * applyCoverState.
         */
        private const val CARD_HEADER_PADDING_DP = 72
        private const val CARD_HEADER_PADDING_DP_WITH_COVER = 70

        private const val TITLE_START_DP = 20
        private const val TITLE_START_DP_WITH_COVER = 16
        private const val SUBTITLE_TOP_SPACING_DP = 10
        private const val SUBTITLE_TOP_SPACING_DP_WITH_COVER = 16
        fun getActionLabel(status: String?): String {
            // Only the statuses VIEWED and PROCESSED give the view label; null or any other status
            // gives the start label.
            return if (status == "VIEWED" || status == "PROCESSED") "查看报告" else "开始解读"
        }

        /**
         * 启动报告售卖详情页。
         *
         * @param context 启动 Context，为 null 时静默返回
         * @param reportId 报告 ID
         * @param friendInfo 预选朋友档案，可为 null
         * @param mindInfo 预选用户档案，可为 null
         * @param preloadData 预加载的报告卡片数据（标题/副标题/封面），可为 null
         */
        fun launch(
            context: Context?,
            reportId: String?,
            friendInfo: FriendUserDTO? = null,
            mindInfo: MindUserDTO? = null,
            preloadData: ReportProductSummaryBean? = null
        ) {
            // All extras are put even when null, so the readers see missing values as null.
            context ?: return
            ActivityNavigator.launch(
                bundleOf(
                    EXTRA_REPORT_ID to reportId,
                    EXTRA_DEFAULT_FRIEND to friendInfo,
                    EXTRA_DEFAULT_MIND to mindInfo,
                    EXTRA_REPORT_TITLE to preloadData?.title,
                    EXTRA_REPORT_SUBTITLE to preloadData?.subtitle,
                    EXTRA_REPORT_COVER to preloadData?.coverImageUrl
                ),
                context,
                ReportSellActivity::class.java
            )
        }
    }
}
