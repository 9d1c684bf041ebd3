/*
 * Lets a user pick one relationship status and one job identity from two fixed three-column grids
 * and saves them for fortune readings. bindEvents fills both option lists, attaches the lazily
 * built adapters, then fetches the user's current values and preselects the matching cells. A tap
 * on a cell, or a fetch that finds a match, sets the bottom button's alpha to 1, and the click
 * handler checks only that alpha before it compares and commits. After the commit callback runs,
 * the fortune cache is updated, an update event is posted, and a dialog closes the screen when
 * confirmed.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import divider.DividerDecorationBuilder
import app.common.util.ActivityNavigator
import res.ResourceUtils
import event.DiaryUpdateEvent
import app.fortune.cache.FortuneCache
import app.insight.DomainAdapter
import app.ui.base.BaseActivity
import app.user.edit.UserInfoEditor
import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.applyLinearGradient
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDomainBean
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import com.evnozo.yuejian.databinding.ActivityMainConfigureBinding
import login.LoginManager
import listener.ButtonClickCallback
import platform.dialog.PlatformHeaderImgDialog
import dialog.PopupDialog

/**
 * The selected beans and the fetched values are plain mutable fields shared by the adapters' click
 * listeners, the fetch callback and the bottom button.
 */
class MainConfigureActivity : BaseActivity() {
    /**
     * Inflates and calls setContentView on first access, so the layout is attached only when
     * bindEvents first touches binding, not when the activity is created.
     */
    private val binding by lazy { ActivityMainConfigureBinding.inflate(layoutInflater).apply { setContentView(root) } }
    var identityItem: ItemDomainBean? = null
    var relationshipItem: ItemDomainBean? = null
    /** 后端返回身份/求测值，用于加载完成后定位选中项 */
    var identityValue: String? = null
    /**
     * Relationship status from the same fetch; together with identityValue it is the baseline the
     * button compares against to skip an unchanged save.
     */
    var statusValue: String? = null
    var relationshipOptions = ArrayList<ItemDomainBean>()
    var identityOptions = ArrayList<ItemDomainBean>()
    /**
     * Built on first access, so identityOptions must already be filled when bindEvents assigns it.
     * A click records the index and bean, enables the button and redraws every cell so the old
     * highlight clears.
     */
    private val identityAdapter by lazy {
        DomainAdapter().apply {
            setNewData(identityOptions)
            setOnItemClickListener { _, _, position ->
                this.selectedPosition = position
                identityItem = this.data[position]
                binding.btBottom.alpha = 1f
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Same selection flow as identityAdapter but for relationshipItem; the two grids keep
     * independent selections.
     */
    private val relationshipAdapter by lazy {
        DomainAdapter().apply {
            setNewData(relationshipOptions)
            setOnItemClickListener { _, _, position ->
                this.selectedPosition = position
                relationshipItem = this.data[position]
                binding.btBottom.alpha = 1f
                notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // The title bar of the built instance gets a dark background and light title text,
        // matching the light status bar icons set in bindEvents.
        PopupDialog.PopupDialogBuilder(this).setLeftIcon(R.drawable.login_icon_back_white).setTitle("个性化运势配置").setCancelable(false).build().run {
            titleBar.setBackgroundColor(ResourceUtils.getColor(this@MainConfigureActivity, R.color.common_color_000109))
            titleView.setTextColor(ResourceUtils.getColor(this@MainConfigureActivity, R.color.common_color_FAFAFA))
        }
    }


    override fun bindEvents() {
        // Light status bar icons over a transparent bar that the layout draws under, since
        // fitsSystemWindows is false.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black)
            .fitsSystemWindows(false)
            .init()
        binding.btBottom.applyLinearGradient(
            ResourceUtils.getColor(this, R.color.common_color_F5F5F5),
            ResourceUtils.getColor(this, R.color.color_CDBCFF),
            90f
        )

        binding.loveRecyclerView.apply {

            // Eight fixed options in a three-column grid give rows of 3, 3 and 2. The labels are
            // the exact strings that are saved and then matched against the server value.
            relationshipOptions.add(ItemDomainBean(str = "单身中"))
            relationshipOptions.add(ItemDomainBean(str = "暧昧期"))
            relationshipOptions.add(ItemDomainBean(str = "恋爱中"))
            relationshipOptions.add(ItemDomainBean(str = "已分手"))
            relationshipOptions.add(ItemDomainBean(str = "分手修复期"))
            relationshipOptions.add(ItemDomainBean(str = "不想恋爱"))
            relationshipOptions.add(ItemDomainBean(str = "已婚"))
            relationshipOptions.add(ItemDomainBean(str = "其他"))

            layoutManager = GridLayoutManager(this@MainConfigureActivity, 3)
            adapter = relationshipAdapter
            // Stops a second spacing decoration from stacking if this setup runs again on the same
            // view.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                        .color(ResourceUtils.getColor(context, R.color.transparent))
                        .size(R.dimen.spacing_12)
                        .showLastDivider()
                        .build()
                )
            }
        }

        binding.identityRecyclerView.apply {
            // Eighteen options make six full rows of three. loadUserInfo matches by exact text, so
            // if a label is edited, a value saved under the old text is no longer preselected.
            identityOptions.add(ItemDomainBean(str = "学生党"))
            identityOptions.add(ItemDomainBean(str = "考研党"))
            identityOptions.add(ItemDomainBean(str = "求职中"))
            identityOptions.add(ItemDomainBean(str = "职场新人"))
            identityOptions.add(ItemDomainBean(str = "自由工作者"))
            identityOptions.add(ItemDomainBean(str = "内容创作者"))
            identityOptions.add(ItemDomainBean(str = "老师"))
            identityOptions.add(ItemDomainBean(str = "服务业人员"))
            identityOptions.add(ItemDomainBean(str = "医护人员"))
            identityOptions.add(ItemDomainBean(str = "营销人"))
            identityOptions.add(ItemDomainBean(str = "公务员"))
            identityOptions.add(ItemDomainBean(str = "金融/财务"))
            identityOptions.add(ItemDomainBean(str = "团队领导"))
            identityOptions.add(ItemDomainBean(str = "创业者"))
            identityOptions.add(ItemDomainBean(str = "大老板"))
            identityOptions.add(ItemDomainBean(str = "工程师"))
            identityOptions.add(ItemDomainBean(str = "退休生活者"))
            identityOptions.add(ItemDomainBean(str = "其他"))

            layoutManager = GridLayoutManager(this@MainConfigureActivity, 3)
            adapter = identityAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    DividerDecorationBuilder.ItemDecorationBuilderStep(context)
                        .color(ResourceUtils.getColor(context, R.color.transparent))
                        .size(R.dimen.spacing_12)
                        .showLastDivider()
                        .build()
                )
            }
        }

        binding.btBottom.setOnClickListener {
            // Alpha doubles as the enabled flag: it becomes 1 only after a tap or a matching
            // fetch, so taps before that do nothing.
            if (binding.btBottom.alpha != 1f) {
                return@setOnClickListener
            }
            // Skips the request when both choices equal the fetched values. For example, fetched
            // identity A and status B, with those same two cells still selected, just closes the
            // screen.
            if (identityValue == identityItem?.str && statusValue == relationshipItem?.str) {
                finish()
                return@setOnClickListener
            }
            // Either field is null if its grid has no selection.
            ModifyUserInfoCommitBean(
                job = identityItem?.str,
                relationshipStatus = relationshipItem?.str,
            ).let {
                commitUserInfo(it)
            }
        }


        loadUserInfo()

    }

    private fun commitUserInfo(modifyUserInfoCommitBean: ModifyUserInfoCommitBean) {
        UserInfoEditor.commitUserInfo(
            this,
            modifyUserInfoCommitBean
        ) {
            // Runs inside the callback handed to UserInfoEditor. The cache and the event get the
            // same bean that was submitted, so both carry the job and relationship strings exactly
            // as sent.
            FortuneCache.updateUserRelation(
                modifyUserInfoCommitBean.job,
                modifyUserInfoCommitBean.relationshipStatus
            )
            EventDispatcher.getInstance().postEvent(
                DiaryUpdateEvent().apply {
                    // Subscribers receive type 11 with the commit bean as payload.
                    this.type = 11
                    this.payload = modifyUserInfoCommitBean
                }
            )
            // The screen stays open until the dialog's confirm button finishes it.
            PlatformHeaderImgDialog.Builder(supportFragmentManager)
                .title("保存成功了")
                .titleColor(R.color.color_C7F4EA)
                .desc("不过是在下一次获取运势时生效哦～")
                .confirmText("我知道了")
                .confirmListener(object : ButtonClickCallback() {
                    override fun onBtnClick() {
                        finish()
                    }
                })
                .show()
        }
    }

    override fun showLoading() {
        // Shows a progress dialog through DialogUtils; hideLoading dismisses it.
        DialogUtils.showProgressDialog(this, "加载中...")
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * 进入页面先拉取用户信息并回显身份/求测
     */
    private fun loadUserInfo() {
        // The fetch result drives preselection. indexOfFirst yields -1 when the server value
        // matches no label, and that -1 is passed to the adapter unchanged.
        LoginManager.getInstance().fetchUserCenter(
            this,
            {
                identityValue = it.user?.identity
                statusValue = it.user?.status
                val relationshipIndex = relationshipOptions.indexOfFirst { bean -> bean.str == statusValue }
                val identityIndex = identityOptions.indexOfFirst { bean -> bean.str == identityValue }
                relationshipAdapter.selectedPosition = relationshipIndex
                relationshipAdapter.notifyDataSetChanged()
                identityAdapter.selectedPosition = identityIndex
                identityAdapter.notifyDataSetChanged()
                // One match is enough to enable the button. For example, a status matching index 2
                // with no identity match gives relationshipIndex 2 and identityIndex -1, an
                // enabled button, and only relationshipItem set.
                if (identityIndex != -1 || relationshipIndex != -1) {
                    binding.btBottom.alpha = 1f
                }
                if (identityIndex != -1) {
                    identityItem = identityOptions[identityIndex]
                }
                if (relationshipIndex != -1) {
                    relationshipItem = relationshipOptions[relationshipIndex]
                }
            }
        )
    }

    companion object {
        /**
         * A null context is ignored and nothing starts.
         */
        fun start(context: Context?) {
            if (context != null) {
                ActivityNavigator.startActivity(context, MainConfigureActivity::class.java)
            }
        }
    }

}
