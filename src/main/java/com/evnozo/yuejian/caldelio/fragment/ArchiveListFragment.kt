/*
 * Shows the user's own profile in a header card above a paged list of friend profiles, in either a
 * browse mode or a selection mode. initData reads an ArchiveSelectConfig and any pre-selected ids
 * from the arguments, and createAdapter and initView branch on that config, so it must be set
 * before they run. In selection mode, taps on rows and on the self card go through toggleSelect
 * and toggleSelf, which edit the shared selectedIds set and push it to the adapter;
 * submitSelection checks the count and returns an ArchiveSelectResult to the host activity. In
 * browse mode, rows open detail pages and a long press deletes a profile over the network, after
 * which an update event is posted. onDataLoaded fills the header from the presenter's condition
 * and adds it to the list once.
 */
package com.evnozo.yuejian.caldelio.fragment

import analysis.ProfileSelectAdapter
import analytics.PredestinationTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.astrology.ProfileListPresenter
import app.camera.ViewExposureTracker
import app.list.BaseListFragment
import com.synonor.base.event.EventDispatcher
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig.SelectMode
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.databinding.FragmentArchiveListBinding
import listener.ButtonClickCallback
import event.DiaryUpdateEvent
import app.ui.base.BaseActivity
import app.wechatshare.WechatShareHelper
import log.Logger
import app.core.ProfileType
import api.ApiCallback
import api.ApiError
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import platform.dialog.PlatformHeaderImgDialog
import rx.CallAdapterHelper
import app.common.util.DensityUtils
import divider.DividerDecorationBuilder
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

/**
 * 档案列表 Fragment。
 * 默认为「查看档案」模式；当 [selectConfig] 非 null 时切换为「选择档案」模式。
 */
class ArchiveListFragment : BaseListFragment<ItemProfileBean, ProfileListPresenter, ProfileSelectAdapter>() {
    val binding by FragmentBindingDelegate(FragmentArchiveListBinding::class.java)

    fun isHeaderEnabled(): Boolean = true

    /** The list adapter, as the type this page made it. */
    private val listAdapter: ProfileSelectAdapter get() = adapter as ProfileSelectAdapter

    /**
     * These header views are looked up once in initView and filled later in onDataLoaded, after
     * the self profile arrives.
     */
    private var avatarView: AppCompatImageView? = null
    private var nicknameView: AppCompatTextView? = null
    private var birthInfoView: AppCompatTextView? = null
    private var relationshipView: AppCompatTextView? = null
    private var selectCheckBox: CheckBox? = null
    private var selfCardView: android.view.View? = null
    private var headerView: android.view.View? = null
    /**
     * hintShown becomes true the first time the hint is exposed, so the view event is tracked at
     * most once per fragment instance, even across view re-creation.
     */
    private var hintAnimator: ViewExposureTracker? = null
    private var hintShown = false
    /**
     * A LinkedHashSet keeps insertion order, so submitSelection emits profiles in the order they
     * were picked, with pre-selected ids first. After each change the set is given to the adapter,
     * followed by notifyDataSetChanged.
     */
    private val selectedIds: MutableSet<String> = LinkedHashSet()
    /**
     * A null value means browse mode. A non-null value means selection mode, with its mode and
     * requiredCount driving the limits.
     */
    private var selectConfig: ArchiveSelectConfig? = null
    /**
     * Set only in onDataLoaded, and not in FRIEND_ONLY mode. submitSelection leaves self out of
     * the result while this is null.
     */
    private var selfProfile: ItemProfileBean? = null
    private var createFrom: String? = null

    override fun onCreateLayout(savedInstanceState: Bundle?): Int = R.layout.fragment_archive_list

    /**
     * The adapter's constructor flag is true only in selection mode.
     */
    override fun createAdapter(): ProfileSelectAdapter =
        ProfileSelectAdapter(selectConfig != null).also { adapter ->
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvEdit) {
                    // The edit icon on a row opens the friend editor in both modes.
                    FriendCaldelioInfoEditActivity.start(requireContext(), adapter.data[position]?.profileId)
                }
            }
            // Rows with a null bean or a null profileId ignore taps.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data[position]?.profileId?.let { profileId ->
                    if (selectConfig != null) {
                        toggleSelect(profileId)
                    } else {
                        CaldelioInfoDetailActivity.launch(
                            requireContext(), ProfileType.Friend.value, profileId,
                            referrerPage = FROM_PROFILE_SELECTION,
                        )
                    }
                }
            }
            // Delete by long press is wired only in browse mode.
            if (selectConfig == null) {
                adapter.setOnItemLongClickListener { _, _, position ->
                    val profileId = adapter.data[position]?.profileId
                    PlatformHeaderImgDialog.Builder(childFragmentManager)
                        .title("删除后不可找回").cancelText("取消").confirmText("确定")
                        .confirmListener(object : ButtonClickCallback() {
                            override fun onBtnClick() {
                                // The row is looked up again by profile id when the dialog is
                                // confirmed, since the list may have reloaded meanwhile.
                                val current = adapter.data.indexOfFirst { it?.profileId == profileId }
                                if (current >= 0) deleteProfile(current)
                            }
                        })
                        .show()
                    // Returning true marks the long press as handled.
                    true
                }
            }
        }

    override fun isRefreshable(): Boolean = true
    override fun createPresenter(): ProfileListPresenter = ProfileListPresenter(this)


    override fun initView(view: android.view.View) {
        super.initView(view)

        val isSelectMode = selectConfig != null
        with(binding) {
            // The header is inflated with no parent and held in headerView. It is attached to the
            // adapter only in onDataLoaded, once self info exists.
            headerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_passport_profile_header, null).apply {
                avatarView = findViewById(R.id.ivAvatar)
                nicknameView = findViewById(R.id.tvNickname)
                birthInfoView = findViewById(R.id.tvBirthInfo)
                relationshipView = findViewById(R.id.tvRelationship)
                selectCheckBox = findViewById(R.id.cb_select)
                selfCardView = findViewById(R.id.cl_self_archive)
                val clFriendHeader = findViewById<Group>(R.id.cl_friend_header)
                val tvEdit = findViewById<AppCompatImageView>(R.id.tvEdit)
                val vHintBg = findViewById<View>(R.id.vHintBg)
                val tvHint = findViewById<AppCompatTextView>(R.id.tvHint)
                ViewPaddingUtils.setPadding(tvEdit, DensityUtils.dp2px(12f))

                // The hint banner and its exposure tracking appear only when the page was opened
                // with CREATE_FROM_ALLERIA.
                val isAlleria = createFrom == CREATE_FROM_ALLERIA

                // The banner is shown only in the alleria case. Otherwise any running exposure
                // tracker is stopped.
                vHintBg?.isVisible = isAlleria
                if (isAlleria) {
                    tvHint.adjustTopMargin()
                    startHintAnimation(vHintBg!!)
                } else {
                    stopHintAnimation()
                }
                // Tapping the banner records a click and starts the invite share. It casts the
                // host activity to BaseActivity.
                vHintBg?.setOnClickListener {
                    activity?.let { activity ->
                        PredestinationTracker.trackProfileSelectionClick()
                        WechatShareHelper.shareAlleriaInvite(activity as BaseActivity)
                    }
                }
                // The self checkbox exists only in selection mode.
                selectCheckBox?.isVisible = isSelectMode

                tvEdit?.setOnClickListener {
                    CaldelioInfoEditActivity.launch(requireContext(), true)
                }
                // The friend header group is hidden only for FRIEND_ONLY. In browse mode
                // selectConfig is null, so the comparison is true and the group shows.
                clFriendHeader?.isVisible = selectConfig?.selectMode != SelectMode.FRIEND_ONLY
                // This starts false and is set again in onDataLoaded, based on whether self info
                // was returned.
                adapter.headerWithEmptyEnable = false
            }
        }

        with(binding) {
            if (isSelectMode) {
                // Selection mode shows the confirm button and hides the add-profile button. Browse
                // mode does the reverse.
                btOk.isVisible = true
                addStartChart.isVisible = false
                when (selectConfig?.selectMode) {
                    // Self is mandatory in this scope. Its checkbox is shown checked and locked,
                    // and self is not counted against requiredCount.
                    ArchiveSelectConfig.SelectMode.SELF_REQUIRED -> {
                        selectCheckBox?.isChecked = true
                        selectCheckBox?.isEnabled = false
                        selectConfig?.preSelectedIds?.firstOrNull { it != LoginUtils.accountId }
                            ?.let { selectedIds.add(it) }
                        listAdapter.selectedProfileIds = selectedIds
                    }
                    ArchiveSelectConfig.SelectMode.ALL -> {
                        // In ALL mode the checkbox starts checked only if the account id was
                        // pre-selected. ALL is also the only mode where tapping the self card
                        // selects self.
                        if (selectedIds.any { it == LoginUtils.accountId }) {
                            selectCheckBox?.isChecked = true
                        }
                        listAdapter.selectedProfileIds = selectedIds
                        selfCardView?.setOnClickListener { toggleSelf() }
                    }

                    ArchiveSelectConfig.SelectMode.FRIEND_ONLY -> listAdapter.selectedProfileIds = selectedIds
                    null -> Unit
                }
            } else {
                btOk.isVisible = false
                addStartChart.isVisible = true
                // In browse mode the self card opens the user's own detail page as the User type.
                selfCardView?.setOnClickListener {
                    CaldelioInfoDetailActivity.launch(
                        requireContext(), ProfileType.User.value, LoginUtils.accountId,
                        referrerPage = FROM_PROFILE_SELECTION,
                    )
                }
            }
            // The same two-colour horizontal gradient is applied to the confirm button and to the
            // add text.
            btOk.applyLinearGradient(
                ContextCompat.getColor(requireContext(), R.color.color_8B42E6),
                ContextCompat.getColor(requireContext(), R.color.color_DE3F98),
                90f
            )
            tvAddText.applyLinearGradient(
                ContextCompat.getColor(requireContext(), R.color.color_8B42E6),
                ContextCompat.getColor(requireContext(), R.color.color_DE3F98),
                90f
            )
            btOk.setOnClickListener { submitSelection() }
            addStartChart.setOnClickListener {
                FriendCaldelioInfoEditActivity.start(activity)
            }
        }
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Any earlier tracker is stopped first, so only one tracker runs. The new one is bound to
     * viewLifecycleOwner, and its callback reports the view event only once, guarded by hintShown.
     */
    private fun startHintAnimation(view: android.view.View) {
        if (hintShown) return
        hintAnimator?.stopTracking()
        hintAnimator = ViewExposureTracker(view, viewLifecycleOwner) {
            if (!hintShown) {
                hintShown = true
                PredestinationTracker.trackProfileSelectionView()
            }
        }.also { it.startTracking() }
    }

    /**
     * Also called from onDestroyView, so no tracker outlives the view.
     */
    private fun stopHintAnimation() {
        hintAnimator?.stopTracking()
        hintAnimator = null
    }

    /**
     * Copies topMargin into goneTopMargin, so the hint keeps the same top offset when its
     * constraint target is GONE. It returns early for a null receiver or for params that are not
     * ConstraintLayout params.
     */
    private fun AppCompatTextView?.adjustTopMargin() {
        val lp = this?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        lp.goneTopMargin = lp.topMargin
        this?.layoutParams = lp
    }

    /**
     * hasSelfInfo is true when the presenter's condition carries a value. It is written to
     * headerWithEmptyEnable before super runs, so the header can show alongside an empty friend
     * list.
     */
    override fun onDataLoaded(currentPageItems: MutableList<Any?>?, total: Boolean, apiError: ApiError?) {
        val hasSelfInfo = (presenter?.condition?.any != null).also { adapter.headerWithEmptyEnable = it }
        super.onDataLoaded(currentPageItems, total, apiError)
        if (hasSelfInfo) {
            with(binding) {
                if (selectConfig?.selectMode != SelectMode.FRIEND_ONLY) {
                    // A value that is not an ItemProfileBean leaves selfProfile null, and the
                    // header text is then not filled.
                    selfProfile = (presenter?.condition?.any as? ItemProfileBean)
                    selfProfile?.let { profile ->
                        avatarView?.setNetImage(profile.avatarUrl)
                        nicknameView?.text = profile.nickname
                        // Date and time are separated by spaces, then province, city and county
                        // are joined with no separator. Any missing part becomes an empty string.
                        birthInfoView?.text =
                            "${profile.birthDate.orEmpty()} ${profile.birthTime.orEmpty()} " +
                                    "${profile.birthLocation?.province.orEmpty()}" +
                                    "${profile.birthLocation?.city.orEmpty()}" +
                                    "${profile.birthLocation?.county.orEmpty()}"
                        relationshipView?.text = profile.relationship
                    }
                }
                // The check on hasHeaderLayout keeps repeated loads from adding the same header
                // twice.
                if (headerView != null && !listAdapter.hasHeaderLayout()) {
                    listAdapter.addHeaderView(headerView!!)
                }
            }
        }
        // After a reload the selection is applied again, so the new rows show their checks.
        if (selectConfig != null) {
            listAdapter.selectedProfileIds = selectedIds
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing without a config or an account id. With requiredCount 1 and {A} selected,
     * tapping self gives {self}. With requiredCount 3 and three ids selected, it shows a toast and
     * nothing changes.
     */
    private fun toggleSelf() {
        val config = selectConfig ?: return
        val selfId = LoginUtils.accountId ?: return
        if (selfId in selectedIds) {
            selectedIds.remove(selfId)
            selectCheckBox?.isChecked = false
        } else {
            // When requiredCount is 1, picking self replaces any current pick, including a friend.
            // For larger limits the tap is rejected with a toast.
            if (selectedIds.size >= config.requiredCount) {
                if (config.requiredCount == 1) selectedIds.clear()
                else {
                    ToastUtils.show("最多选择${config.requiredCount}个档案")
                    return
                }
            }
            selectedIds.add(selfId)
            selectCheckBox?.isChecked = true
        }
        // Adapter checks are refreshed to match the self card.
        listAdapter.selectedProfileIds = selectedIds
        listAdapter.notifyDataSetChanged()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        DividerDecorationBuilder.ItemDecorationBuilderStep(requireContext()).color(ContextCompat.getColor(requireContext(), R.color.color_EBEBEB))
            .sizeProvider { _, _ -> DensityUtils.dp2px(16f) }.showLastDivider().build()

    /**
     * Tapping a selected id removes it. Example in ALL mode with requiredCount 2 and {A, B}:
     * tapping C shows the limit toast, and tapping A leaves {B}.
     */
    private fun toggleSelect(id: String) {
        val config = selectConfig ?: return
        val selfId = LoginUtils.accountId
        // Under SELF_REQUIRED the self id stays in the set but does not use up a slot. Only friend
        // ids are counted. Example: requiredCount 2 with {self, A} gives a count of 1, so B can
        // still be added.
        val count = when (config.selectMode) {
            SelectMode.SELF_REQUIRED -> selectedIds.count { it != selfId }
            else -> selectedIds.size
        }
        if (id in selectedIds) {
            selectedIds.remove(id)
        } else if (count >= config.requiredCount) {
            // When requiredCount is 1 a new tap swaps the pick instead of being rejected. Under
            // SELF_REQUIRED the self id survives the swap.
            if (config.requiredCount == 1) {
                if (config.selectMode == SelectMode.SELF_REQUIRED) selectedIds.removeAll { it != selfId }
                else selectedIds.clear()
                selectedIds.add(id)
            } else {
                ToastUtils.show("最多选择${config.requiredCount}个档案")
                return
            }
        } else {
            selectedIds.add(id)
        }

        // In ALL mode a swap can drop self, so the self checkbox is synced with the set.
        if (selectConfig?.selectMode == SelectMode.ALL) {
            selectCheckBox?.isChecked = selectedIds.any { it == selfId }
        }
        listAdapter.selectedProfileIds = selectedIds
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Example under SELF_REQUIRED with requiredCount 2 and {self, A, B}: friendIds is [A, B], so
     * the check passes and the result is [self as User, A, B]. With only {self, A}, a toast is
     * shown and the page stays open.
     */
    private fun submitSelection() {
        val config = selectConfig ?: return
        val selfId = LoginUtils.accountId
        // Under SELF_REQUIRED, requiredCount means the number of friends, so self is excluded before
        // the size check. The check requires at least requiredCount.
        val friendIds = if (config.selectMode == SelectMode.SELF_REQUIRED) selectedIds.filter { it != selfId } else selectedIds
        if (friendIds.size < config.requiredCount) {
            ToastUtils.show("请选择${config.requiredCount}个档案");
            return
        }
        val profiles = mutableListOf<SelectedProfile>()
        // Self goes first and is typed as User.
        if (config.selectMode == SelectMode.SELF_REQUIRED && selfProfile != null) {
            profiles.add(selfProfile!!.toSelectedProfile(ProfileType.User.value))
        }
        friendIds.forEach { id ->
            if (config.selectMode == SelectMode.SELF_REQUIRED && id == selfId) return@forEach
            val item =
                if (id == selfId) selfProfile else presenter?.data?.find { (it as ItemProfileBean).profileId == id } as ItemProfileBean?
            item?.let {
                // Self is typed User. Any other id keeps its own profileType, or Friend when that
                // is null.
                profiles.add(it.toSelectedProfile(if (id == selfId) ProfileType.User.value else it.profileType ?: ProfileType.Friend.value))
            }
        }
        val result = ArchiveSelectResult(profiles)
        // The result is put in the intent under "extra_select_result". The activity then finishes
        // with no transition animation.
        activity?.run { setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_select_result", result) }) }
        activity?.run {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * A null profileId becomes an empty string in the result.
     */
    fun ItemProfileBean.toSelectedProfile(type: String): SelectedProfile =
        SelectedProfile(profileId ?: "", type, nickname, avatarUrl, gender, relationship)

    /**
     * The row at pos is read when the call starts, and the request is bound to this fragment's
     * lifecycle. On failure the error is only logged and the row stays.
     */
    fun deleteProfile(pos: Int) {
        val item = listAdapter.data[pos]
        NetworkServiceInitializer.getService().deleteProfile(item?.profileId, item?.profileType)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ItemProfileBean>() {
                override fun onSuccess(result: ItemProfileBean?) {
                    ToastUtils.show("删除成功")
                    // The row is found again by profile id, since the list may have changed
                    // while the request was running.
                    listAdapter.data.apply { val at = indexOfFirst { it?.profileId == item?.profileId }; if (at in indices) removeAt(at).also { listAdapter.notifyDataSetChanged() } }
                    postRefreshEvent()
                }
                override fun onError(error: ApiError?) {
                    Logger.e(error?.message)
                }
            })
    }

    /**
     * The event type posted here is 8. onEvent reacts only to 3 and 4, so a delete made on this
     * page does not make this page reload.
     */
    private fun postRefreshEvent() = EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(8))

    /**
     * ThreadMode.POSTING runs the handler on the thread that posted the event. Priority 100 puts
     * it ahead of lower-priority subscribers.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    fun onEvent(event: DiaryUpdateEvent?) {
        // Types 3 and 4 trigger onRetry, which reloads the list from scratch.
        if (event?.type == 4 || event?.type == 3) onRetry()
    }

    /**
     * Reads the config and the entry source from the arguments, then seeds selectedIds with the
     * pre-selected ids so they appear checked on first load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        selectConfig = arguments?.getParcelable("extra_select_config")
        createFrom = arguments?.getString(EXTRA_CREATE_FROM)
        selectConfig?.preSelectedIds?.let { selectedIds.addAll(it) }
    }

    override fun onDestroyView() {
        stopHintAnimation()
        super.onDestroyView()
    }

    /**
     * CREATE_FROM_ALLERIA is compared with the EXTRA_CREATE_FROM argument. FROM_PROFILE_SELECTION
     * is passed as the referrer page when detail pages are opened.
     */
    companion object {
        const val CREATE_FROM_ALLERIA = "relationship_alleria"
        const val EXTRA_CREATE_FROM = "extra_create_profile_from"
        const val FROM_PROFILE_SELECTION = "profile_selection_page"
    }
}
