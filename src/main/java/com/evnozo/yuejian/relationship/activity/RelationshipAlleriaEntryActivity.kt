/*
 * Entry screen of the relationship pairing flow: it shows the user's avatar, name and up to three
 * sign names, and lets them pick another person's archive or share an invite. A sign string passed
 * in the launch Bundle is parsed by formatAlleriaSigns and shown in tvSunMoonRise. Picking runs
 * through resultLauncher: launchArchivePicker opens ArchiveListActivity limited to friend
 * archives, and onArchiveResult checks the returned profile before opening
 * RelationshipAlleriaResultActivity. initData builds the title bar, whose right icon opens the
 * record list.
 */
package com.evnozo.yuejian.relationship.activity

import analytics.PredestinationTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.analysis.text.firstNonUserProfile
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.databinding.ActivityRelationshipAlleriaEntryBinding
import dialog.PopupDialog
import app.common.util.ActivityNavigator
import app.common.util.ToastUtils
import app.wechatshare.WechatShareHelper

/**
 * 关系·合盘 - 输入页
 */
class RelationshipAlleriaEntryActivity : BaseActivity() {

    private val binding by lazy {
        (ActivityRelationshipAlleriaEntryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityRelationshipAlleriaEntryBinding).also { setContentView(it.root) }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onArchiveResult(result)
    }

    companion object Navigator {
        /**
         * The same key is written by createArgs and read back in bindEvents, so both sides must
         * use this constant.
         */
        private const val EXTRA_SELF_PLANET_SIGN = "extra_self_planet_sign"

        /**
         * 透传用户的日月升星座。
         */
        fun createArgs(selfPlanetSign: String?): Bundle = Bundle().apply {
            putString(EXTRA_SELF_PLANET_SIGN, selfPlanetSign)
        }

        /**
         * 十二星座名（"座"字可省略），第 1 组为不带"座"字的星座名。
         */
        private val signPattern = Regex("(白羊|金牛|双子|巨蟹|狮子|处女|天秤|天蝎|射手|摩羯|水瓶|双鱼)座?")

        /**
         * 依次取出前三个星座名，拼成 "射手 · 天蝎 · 双鱼"；原始值为空时返回空串。
         */
        fun formatAlleriaSigns(planetSign: String?): String {
            // Null or blank input gives an empty string, which showSunMoonSign turns into a hidden
            // view.
            if (planetSign.isNullOrBlank()) return ""
            // Text that does not match is skipped. For "射手座天蝎双鱼座金牛" the matches are 射手, 天蝎, 双鱼 and
            // 金牛; take(3) drops 金牛, giving "射手 · 天蝎 · 双鱼". With no matches the result is "".
            return signPattern.findAll(planetSign)
                .map { it.groupValues[1] }
                .take(3)
                .joinToString(" · ")
        }

        fun launch(context: Context?, selfPlanetSign: String? = null) {
            // A null context returns without launching anything.
            context ?: return
            ActivityNavigator.startWithBundle(
                createArgs(selfPlanetSign),
                context,
                RelationshipAlleriaEntryActivity::class.java
            )
        }
    }

    override fun initData() {
        PopupDialog.PopupDialogBuilder(this)
            .setLeftIcon(R.drawable.relation_help)
            .setRightIcon(R.drawable.dialog_btn_out)
            .setRightClickListener(::onOpenRecordClicked)
            .setDividerVisible(false)
            .build()
            .also {
                it.titleBar.setBackgroundColor(Color.TRANSPARENT)
                it.statusBarView.setBackgroundColor(Color.TRANSPARENT)
            }
    }

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black_222)
            .fitsSystemWindows(false)
            .init()

        binding.ivSelfAvatar.setNetImage(LoginUtils.userAvatar, R.drawable.default_avatar)
        // A null or blank user name is shown as "我".
        binding.tvSelfName.text = LoginUtils.userName.orEmpty().ifBlank { "我" }
        showSunMoonSign(intent.getStringExtra(EXTRA_SELF_PLANET_SIGN))
        // The avatar picker and the "select TA" text both open the same archive picker.
        binding.ivPicker.setOnClickListener(::onPickerClicked)
        binding.tvSelectTa.setOnClickListener(::onSelectTaClicked)
        PredestinationTracker.trackInvitationPageView()
        PredestinationTracker.trackInvitationEntryView()
        binding.btShareInvite.setOnClickListener(::onShareInviteClicked)
    }

    /** 日月升展示（形如"射手 · 天蝎 · 双鱼"）；解析不出来则不占位 */
    private fun showSunMoonSign(planetSign: String?) {
        val signs = formatAlleriaSigns(planetSign)
        binding.tvSunMoonRise.text = signs
        // GONE rather than INVISIBLE, so an empty sign line takes up no space.
        binding.tvSunMoonRise.visibility = if (signs.isBlank()) View.GONE else View.VISIBLE
    }

    private fun onOpenRecordClicked(view: View) {
        RelationshipAlleriaRecordActivity.launch(this)
    }

    /**
     * 跳转至档案列表页选择 TA 的档案
     */
    private fun onPickerClicked(view: View) {
        launchArchivePicker()
    }

    /**
     * 跳转至档案列表页选择 TA 的档案
     */
    private fun onSelectTaClicked(view: View) {
        launchArchivePicker()
    }

    /** 分享邀请好友做匹配 */
    private fun onShareInviteClicked(view: View) {
        PredestinationTracker.trackInvitationEntryClick()
        WechatShareHelper.shareAlleriaInvite(this)
    }

    /**
     * 跳转档案列表页，仅可选择好友档案；选中结果经 extra_select_result 回传。
     */
    private fun launchArchivePicker() {
        val intent = Intent(this, ArchiveListActivity::class
            .java).apply {
            // The config restricts the list to friend archives, and the result comes back under
            // extra_select_result, which onArchiveResult reads.
            putExtra(
                "extra_select_config",
                ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.FRIEND_ONLY)
            )
            putExtra(
                "extra_create_profile_from",
                "relationship_alleria"
            )
        }
        resultLauncher.launch(intent)
        // Zero animation resources, so the picker opens without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 选中结果回调：取非本人档案或首个选中档案进入合盘结果页，档案信息不完整时提示重新选择。
     */
    private fun onArchiveResult(activityResult: ActivityResult) {
        // A cancelled pick or any other result code returns with no toast.
        if (activityResult.resultCode != RESULT_OK) return
        val result = activityResult.data?.getParcelableExtra<ArchiveSelectResult>(
            "extra_select_result"
        )
        // Prefers the first profile that is not the user's own and falls back to the first
        // selected one; a missing result or an empty selection gives null.
        val profile = result?.firstNonUserProfile() ?: result?.selectedProfiles?.firstOrNull()
        // A blank profileId or profileType counts as incomplete, and the user is told to choose
        // again.
        if (profile == null || profile.profileId.isBlank() || profile.profileType.isBlank()) {
            ToastUtils.show("请选择TA的档案")
            return
        }
        // This screen stays open under the result screen, so going back returns here.
        RelationshipAlleriaResultActivity.start(
            this,
            profileId = profile.profileId,
            profileType = profile.profileType,
            nickname = profile.nickname,
            avatarUrl = profile.avatarUrl,
        )
    }
}
