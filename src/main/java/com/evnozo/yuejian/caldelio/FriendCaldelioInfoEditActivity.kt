/*
 * Lets the user add a friend's birth profile or edit an existing one, then hands the entered
 * values to the chart page through start2, which saves them on the server. The activity runs in
 * edit mode when an id arrives in the intent and in add mode otherwise. loadChartDetail fills a
 * set of original fields and a matching set of edited fields, and each picker or click handler
 * writes only the edited set. After each change, updateSubmitButton compares edited against
 * original values to enable the submit button, and onSubmitClick asks for confirmation before
 * birth data of an unlocked chart is changed. Nickname input passes through a character filter and
 * a width limit: each character in the U+4E00–U+9FA5 range counts 2 and any other counts 1.
 */
package com.evnozo.yuejian.caldelio

import androidx.core.content.ContextCompat

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.common.util.AppActivityStack
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.util.CardStateHelper
import util.DateUtils
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import utils.ViewUtils
import app.ui.base.BaseActivity
import event.DiaryUpdateEvent
import rx.CallAdapterHelper
import app.remote.ApiModule
import app.support.TextSpanHelper
import bratetix.BrateTix
import bratetix.DateTimePickerHelper
import bratetix.LunarConverter
import bratetix.LunarText
import listener.ButtonClickCallback
import log.Logger
import dialog.PlatformHeaderImgDialog
import app.bootstrap.FormBodyBuilder
import app.auth.NetworkServiceInitializer
import app.core.ProfileType
import com.evnozo.yuejian.bean.ItemProfileBean
import api.ApiCallback
import api.ApiError

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText

import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.share.ShareHelper
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.FriendCaldelioProduct
import com.evnozo.yuejian.bean.ShareH5Bean
import com.evnozo.yuejian.databinding.ActivityFriendCaldelioInfoEditBinding

import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

class FriendCaldelioInfoEditActivity : BaseActivity() {
    companion object {
        /**
         * Does nothing when context is null. The bundle keys must match those read in initData. A
         * null isUnlock is read there as 0, because getIntExtra falls back to its default when the
         * value is absent or null.
         */
        fun start(context: Context?, id: String? = null, isUnlock: Int? = null, createProfileFrom: String? = null) {
            context?.let {
                ActivityNavigator.startActivity(
                    bundleOf("combine_chart_id" to id, "isUnlock" to isUnlock, "extra_create_profile_from" to createProfileFrom),
                    context,
                    FriendCaldelioInfoEditActivity::class.java
                )
            }
        }
    }

    /**
     * The first access inflates the layout and installs it with setContentView, so the content
     * view appears wherever binding is first touched. Every handler here reaches its views through
     * it.
     */
    val binding by lazy { ActivityFriendCaldelioInfoEditBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * Non-empty means edit mode. It picks the title texts, shows the delete button, and makes
     * start2 update the profile instead of creating one.
     */
    private var combineChartId: String? = null
    /**
     * Read with CardStateHelper.isFlagOn. When it is on and birth data changes, onSubmitClick asks
     * for confirmation first.
     */
    private var unlockFlag: Int? = null
    private var product: FriendCaldelioProduct? = null

    // Edited fields
    private var editedUserName: String? = null
    private var editedRelationship: String? = null
    /**
     * Sex uses 1 for male and 2 for female, the codes the gender handlers write and
     * updateBirthDateDisplay maps to avatar names. Calendar type uses 0 for solar and 1 for lunar.
     * The original fields start with the same defaults, so an untouched add form does not count
     * these two as modified.
     */
    private var editedSex: Int = 2
    private var editedCalendarType: Int = 0
    /**
     * Held as a Gregorian "yyyy-MM-dd" string whatever calendar type is shown, while
     * editedBirthTime holds "HH:mm".
     */
    private var editedBirthDay: String? = null
    private var editedBirthTime: String? = null
    private var editedBirthProvince: String? = null
    private var editedBirthCity: String? = null
    private var editedBirthCounty: String? = null
    private var editedTimezone: String? = null
    private var editedLongitude: String? = null
    private var editedLatitude: String? = null

    // Original fields for comparison
    private var originalCalendarType: Int = 0
    private var originalSex: Int = 2
    /**
     * Assigned only in loadChartDetail. When no chart data arrives they stay null, so any filled
     * edited field differs from them.
     */
    private var originalUserName: String? = null
    private var originalRelationship: String? = null
    private var originalBirthDay: String? = null
    private var originalBirthTime: String? = null
    private var originalBirthProvince: String? = null
    private var originalBirthCity: String? = null
    private var originalBirthCounty: String? = null
    private var originalTimezone: String? = null
    private var originalLongitude: String? = null
    private var originalLatitude: String? = null

    // Regex for Chinese character detection
    private val chineseCharRegex = "[\\u4e00-\\u9fa5]"

    /**
     * Holds the last non-null date passed to updateBirthDateDisplay.
     */
    private var selectedDate: Date = DateUtils.getNowDate()

    override fun initData(savedInstanceState: Bundle?) {
        combineChartId = intent?.getStringExtra("combine_chart_id")
        unlockFlag = intent?.getIntExtra("isUnlock", 0)
    }

    override fun initView() {
        // fitsSystemWindows(false) lets the layout draw under the transparent status bar, so the
        // toolbar is padded down by the status bar height right after.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.inst_bg)
            .fitsSystemWindows(false)
            .init()
        ViewUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener(::onToolbarBackClick)
        // Posted so the width is read after the first layout pass; before layout the view's width
        // is still 0.
        binding.tvBirthPlaceCity1.post { syncBirthCityWidth(binding) }
        binding.tvWoman.setOnClickListener { view -> onWomanSelected(binding, view) }
        binding.tvMan.setOnClickListener { view -> onManSelected(binding, view) }
        binding.multiplyBirthdaySwitch.setOnCustomSeekBarChangeListener { onCalendarTypeChanged(it) }
        binding.tvNickName.onFocusChangeListener = View.OnFocusChangeListener(::onNickNameFocusChanged)

        // The filter drops whole insertions that contain other characters, and the watcher below
        // then cuts the text to width 16. Example: typing "abc" and then seven Chinese characters
        // reaches width 3 + 14 = 17, so the seventh Chinese character is removed and the text
        // keeps width 15.
        applyNickNameFilter(binding.tvNickName)
        binding.tvNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed only for the width check; afterTextChanged stores the untrimmed field
                // text.
                val ss = s.toString().trim()
                if (!TextUtils.isEmpty(ss)) {
                    val filteredText2 = truncateByWidth(ss, 16)
                    if (!TextUtils.isEmpty(filteredText2) && ss != filteredText2) {
                        // Replacing the text fires this watcher again. The new text is already
                        // within width 16, so the second pass changes nothing and the recursion
                        // stops.
                        binding.tvNickName.text = Editable.Factory.getInstance().newEditable(filteredText2)
                        binding.tvNickName.setSelection(filteredText2.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change, including the replacement above, refreshes editedUserName and the
                // submit button state.
                editedUserName = binding.tvNickName.text.toString()
                updateSubmitButton()
            }
        })
        binding.relationView.setOnClickListener { view -> onRelationClick(binding, view) }

        // Set avatar
        binding.myIvHeadImg.setNetImage(LoginUtils.userAvatar)

        // Edit mode shows the static avatar, the delete button and a description that depends on
        // the unlock flag. Add mode plays the two Lottie animations and offers the share button
        // instead.
        if (!combineChartId.isNullOrEmpty()) {
            binding.tvEditTitle.text = getString(R.string.query_edit_title)
            if (CardStateHelper.isFlagOn(unlockFlag)) {
                binding.tvEditDes.text = getString(R.string.query_unlock_des1)
            } else {
                binding.tvEditDes.text = getString(R.string.query_edit_des1)
            }

            binding.lottieView.visibility = View.INVISIBLE
            binding.ivAvatarView.visibility = View.VISIBLE
            binding.avatarLottieView.visibility = View.GONE
            binding.ivHeadImg.visibility = View.VISIBLE
            binding.btDelete.visibility = View.VISIBLE
            binding.btShareWechat.visibility = View.GONE
        } else {
            binding.tvEditTitle.text = getString(R.string.query_add_title)
            binding.tvEditDes.text = getString(R.string.query_add_des1)

            binding.lottieView.visibility = View.VISIBLE
            binding.ivAvatarView.visibility = View.GONE
            binding.avatarLottieView.visibility = View.VISIBLE
            binding.ivHeadImg.visibility = View.INVISIBLE

            binding.lottieView.setAnimation("edit_caldelio_info.json")
            binding.lottieView.playAnimation()

            binding.avatarLottieView.setAnimation("edit_caldelio_info_girl.json")
            binding.avatarLottieView.playAnimation()

            binding.btDelete.visibility = View.GONE
            binding.btShareWechat.visibility = View.VISIBLE
        }

        // Called in both modes. In add mode combineChartId is null, and the response decides what
        // gets filled.
        loadChartDetail()
        binding.tvBirthdayValue.setOnClickListener { view -> onBirthDateClick(view) }
        binding.tvBirthTime.setOnClickListener { view -> onBirthTimeClick(binding, view) }
        binding.selectBirthTime.setOnClickListener { view -> onSelectBirthTimeClick(binding, view) }
        binding.checkBoxSelect.setOnCheckedChangeListener { buttonView, isChecked -> onBirthTimeCheckedChanged(binding, buttonView, isChecked) }
        binding.tvBirthPlace.setOnClickListener { view -> onBirthPlaceClick(binding, view) }
        binding.btBottom.setOnClickListener(::onSubmitClick)
        binding.btDelete.setOnClickListener(::onDeleteClick)
        binding.btShareWechat.setOnClickListener(::onShareWechatClick)
    }

    private fun onToolbarBackClick(view: View) {
        finish()
    }

    private fun syncBirthCityWidth(binding: ActivityFriendCaldelioInfoEditBinding) {
        // 设置出生城市的最大宽度跟tvBirthPlaceCity1宽度一致
        binding.tvBirthPlaceCity.maxWidth = binding.tvBirthPlaceCity1.width
    }

    private fun onBirthPlaceClick(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        // Only the city, county and timezone from the region dialog are passed on to queryRegion.
        // All six stored fields, including the province and the coordinates, come from
        // queryRegion's callback.
        BrateTix.getOrCreate(this)?.showRegionDialog(this, true) { _, city, county, timezone ->
            BrateTix.getOrCreate(this)?.queryRegion(city, county, timezone) { birthProvince, birthCity, birthCounty, birthTimezone, longitude, latitude ->
                editedBirthProvince = birthProvince
                editedBirthCity = birthCity
                editedBirthCounty = birthCounty
                editedTimezone = birthTimezone
                editedLongitude = longitude
                editedLatitude = latitude

                binding.tvBirthPlaceCity.text = editedBirthCity
                // The "-" separator is set only when both city and county are present. Otherwise it
                // is cleared.
                if (!editedBirthCity.isNullOrEmpty() && !editedBirthCounty.isNullOrEmpty()) {
                    binding.line.text = "-"
                } else {
                    binding.line.text = ""
                }
                binding.tvBirthPlaceCounty.text = editedBirthCounty
                updateSubmitButton()
            }
        }
    }

    /**
     * Sets sex code 2 and restyles both buttons so only the selected one carries the gradient.
     * With a birthday chosen, the avatar becomes the female drawable for that Gregorian month and
     * day; without one, the girl animation restarts. loadChartDetail also reaches this handler
     * through performClick.
     */
    private fun onWomanSelected(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        editedSex = 2
        updateSubmitButton()
        binding.tvWoman.delegate.backgroundColor = ContextCompat.getColor(this, R.color.inst_bg_btn)
        binding.tvWoman.delegate.backgroundColors = AppContext.getResources().getIntArray(R.array.masterchart_btn)
        binding.tvWoman.setTextColor(ContextCompat.getColor(this, R.color.inst_text_dark))
        binding.tvMan.delegate.backgroundColor = ContextCompat.getColor(this, R.color.white)
        binding.tvMan.delegate.backgroundColors = null
        binding.tvMan.delegate.strokeColor = ContextCompat.getColor(this, R.color.inst_stroke_input)
        binding.tvMan.setTextColor(ContextCompat.getColor(this, R.color.inst_text_normal))

        // 如果已经选择生日，更新头像显示
        if (!editedBirthDay.isNullOrEmpty()) {
            // Example: editedBirthDay "1995-03-08" gives Calendar.MONTH 2, so month 3 and day 8 go
            // to getAvatarResName. getIdentifier then looks that name up among the drawables of
            // this package.
            val cal = Calendar.getInstance()
            cal.time = DateUtils.parse(editedBirthDay, "yyyy-MM-dd")
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val resId = AppContext.getResources().getIdentifier(DateUtils.getAvatarResName("female", month, day), "drawable", packageName)
            binding.ivHeadImg.setImageResource(resId)
        } else {
            // 如果还没有选择生日，显示默认动画
            binding.avatarLottieView.setAnimation("edit_caldelio_info_girl.json")
            binding.avatarLottieView.playAnimation()
        }
    }

    /**
     * Same steps as onWomanSelected, with sex code 1, the male avatar name and the boy animation.
     */
    private fun onManSelected(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        editedSex = 1
        updateSubmitButton()
        binding.tvMan.delegate.backgroundColor = ContextCompat.getColor(this, R.color.inst_bg_btn)
        binding.tvMan.delegate.backgroundColors = AppContext.getResources().getIntArray(R.array.masterchart_btn)
        binding.tvMan.setTextColor(ContextCompat.getColor(this, R.color.inst_text_dark))
        binding.tvWoman.delegate.backgroundColor = ContextCompat.getColor(this, R.color.white)
        binding.tvWoman.delegate.backgroundColors = null
        binding.tvWoman.delegate.strokeColor = ContextCompat.getColor(this, R.color.inst_stroke_input)
        binding.tvWoman.setTextColor(ContextCompat.getColor(this, R.color.inst_text_normal))

        // 如果已经选择生日，更新头像显示
        if (!editedBirthDay.isNullOrEmpty()) {
            val cal = Calendar.getInstance()
            cal.time = DateUtils.parse(editedBirthDay, "yyyy-MM-dd")
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val resId = AppContext.getResources().getIdentifier(DateUtils.getAvatarResName("male", month, day), "drawable", packageName)
            binding.ivHeadImg.setImageResource(resId)
        } else {
            // 如果还没有选择生日，显示默认动画
            binding.avatarLottieView.setAnimation("edit_caldelio_info_boy.json")
            binding.avatarLottieView.playAnimation()
        }
    }

    /**
     * Switch position 1 means calendar type 0 (solar) and position 2 means type 1 (lunar).
     * editedBirthDay always stays a Gregorian "yyyy-MM-dd" date. Only the display changes. In edit
     * mode the display is redrawn from editedBirthDay.
     */
    private fun onCalendarTypeChanged(chkNumber: Int) {
        when (chkNumber) {
            // In add mode the redraw waits until a birthday has been picked.
            // updateBirthDateDisplay does nothing for a null date.
            1 -> {
                editedCalendarType = 0
                if (!combineChartId.isNullOrEmpty()) {
                    updateBirthDateDisplay(DateUtils.parse(editedBirthDay, "yyyy-MM-dd"), editedCalendarType)
                } else if (!editedBirthDay.isNullOrEmpty()) {
                    updateBirthDateDisplay(DateUtils.parse(editedBirthDay, "yyyy-MM-dd"), editedCalendarType)
                }
            }

            2 -> {
                editedCalendarType = 1
                if (!combineChartId.isNullOrEmpty()) {
                    updateBirthDateDisplay(DateUtils.parse(editedBirthDay, "yyyy-MM-dd"), editedCalendarType)
                } else if (!editedBirthDay.isNullOrEmpty()) {
                    updateBirthDateDisplay(DateUtils.parse(editedBirthDay, "yyyy-MM-dd"), editedCalendarType)
                }
            }
            else -> {}
        }
    }

    private fun onNickNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Puts the cursor at the end when the field gains focus, so typing appends to a loaded
            // name.
            binding.tvNickName.setSelection(binding.tvNickName.text?.length ?: 0)
        }
    }

    private fun onRelationClick(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        // The dialog's first callback value is ignored; the relation string is both shown and
        // stored.
        BrateTix.getOrCreate(this)?.showTypeDialog(this) { _, relation ->
            binding.tvRelation.text = relation
            editedRelationship = relation
            updateSubmitButton()
        }
    }

    private fun onBirthDateClick(view: View) {
        // The picker spans 1 January 1901 to the current moment. Calendar months are 0-based, so 0
        // is January.
        val startDate: Calendar = Calendar.getInstance()
        startDate.set(1901, 0, 1)
        val endDate: Calendar = Calendar.getInstance()

        // 使用格式化后的字符串 -> Calendar
        editedBirthDay = editedBirthDay ?: DateUtils.formatNow("yyyy-MM-dd")
        val selectedDate = Calendar.getInstance().apply {
            time = DateUtils.parse(editedBirthDay, "yyyy-MM-dd")
        }

        // With editedCalendarType 1 the picker opens in lunar form. onSelected still receives a
        // Date, which is displayed in the current calendar type and stored as a Gregorian string.
        with(DateTimePickerHelper) { showPicker(
            startDate,
            endDate,
            selectedDate,
            onSelected = { _, date ->
                updateBirthDateDisplay(date, editedCalendarType)
                editedBirthDay = DateUtils.format(date, "yyyy-MM-dd")
                updateSubmitButton()
            },
            lunar = CardStateHelper.isFlagOn(editedCalendarType)
        ) }
    }

    private fun onBirthTimeClick(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        // 使用格式化后的字符串 -> Calendar
        editedBirthTime = editedBirthTime ?: DateUtils.formatNow("HH:mm")
        val defaultCalendar = Calendar.getInstance().apply {
            time = DateUtils.parse(editedBirthTime, "HH:mm")
        }

        // The six-flag mask turns on only the fourth and fifth picker fields, matching the HH:mm
        // value being edited.
        with(DateTimePickerHelper) { showPicker(
            selectedDate = defaultCalendar,
            type = booleanArrayOf(false, false, false, true, true, false),
            onSelected = { _, date ->
                editedBirthTime = DateUtils.format(date, "HH:mm")
                binding.tvBirthTimeValue.text = editedBirthTime
                if (binding.checkBoxSelect.isChecked) {
                    // Picking a time while the checkbox is ticked clicks selectBirthTime, which
                    // clicks the checkbox and unticks it. onBirthTimeCheckedChanged then shows the
                    // picked time instead of 12:00.
                    binding.selectBirthTime.performClick()
                }
                updateSubmitButton()
            }
        ) }
    }

    private fun onSelectBirthTimeClick(binding: ActivityFriendCaldelioInfoEditBinding, view: View) {
        // The label row forwards its tap to the checkbox, so onBirthTimeCheckedChanged fires.
        binding.checkBoxSelect.performClick()
    }

    private fun onBirthTimeCheckedChanged(binding: ActivityFriendCaldelioInfoEditBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // Ticked shows a fixed 12:00; unticked shows editedBirthTime, which may be null.
        // openDetailPage sends this label text as the birth time, and updateSubmitButton and
        // onSubmitClick apply the same 12:00 rule.
        binding.tvBirthTimeValue.text = if (isChecked) "12:00" else editedBirthTime
        updateSubmitButton()
    }

    private fun onShareWechatClick(view: View) {
        // Asks the server for a share link under the key "create_friend_reports", and
        // bindLifecycle ties the call to this activity. A null body is ignored silently, while an
        // empty shareUrl or an error shows the same toast.
        ApiModule.getNewService()
            .getInvitationH5Link("create_friend_reports")
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ShareH5Bean?>() {
                override fun onSuccess(data: ShareH5Bean?) {
                    if (data == null) {
                        return
                    }
                    if (!data.shareUrl.isNullOrEmpty()) {
                        ShareHelper.share(
                            ShareHelper.Companion.SocialMedia.PLATFORM_WECHAT,
                            data.shareUrl,
                            data.shareTitle,
                            data.shareText,
                            data.shareImgUrl
                        )
                    } else {
                        ToastUtils.show("服务器开小差了再试一次～")
                    }
                }

                override fun onError(error: ApiError?) {
                    ToastUtils.show("服务器开小差了再试一次～")
                }
            })
    }

    private fun onDeleteClick(view: View) {
        // The delete button is visible only in edit mode, so combineChartId is set whenever this
        // runs. requestDeleteChart runs only from the dialog's confirm listener.
        PlatformHeaderImgDialog.Builder(this.supportFragmentManager)
            .setTitle("删除后不可找回")
            .setTitleColor(R.color.inst_red)
            .setCancelText("取消")
            .setConfirmText("确定")
            .setCancelOutside(false)
            .setConfirmListener(object : ButtonClickCallback() {
                override fun onBtnClick() {
                    requestDeleteChart(combineChartId)
                }
            })
            .show()
    }

    private fun onSubmitClick(view: View) {
        with(MultipleClickUtil) { view.click {
            // Runs inside MultipleClickUtil.click. When the checkbox is ticked, the time compared
            // is the fixed 12:00, matching updateSubmitButton.
            val realTime: String? = if (binding.checkBoxSelect.isChecked) "12:00" else editedBirthTime

            // 判断是否为修改模式（而非添加模式）
            val isEditMode: Boolean = !combineChartId.isNullOrEmpty()
            // 判断是否已解锁
            val isUnlocked: Boolean = CardStateHelper.isFlagOn(unlockFlag)
            // 判断是否有实质性修改（不包括姓名、关系的修改）
            val isModified: Boolean = (editedBirthDay != originalBirthDay
                    || realTime != originalBirthTime
                    || editedBirthProvince != originalBirthProvince
                    || editedBirthCity != originalBirthCity
                    || editedBirthCounty != originalBirthCounty
                    || editedTimezone != originalTimezone
                    || editedLongitude != originalLongitude
                    || editedLatitude != originalLatitude
                    || editedSex != originalSex)

            // 如果是修改已解锁数据且有实质性变化，则显示确认对话框
            if (isEditMode && isUnlocked && isModified) {
                // 创建消息文本
                val desc = "修改后，深度解读报告将作废\n重新解读需消耗星盘卡"

                // 定义需要高亮的文本
                val firstHighlightTarget = "深度解读报告将作废\n"
                // Both targets must stay exact substrings of desc, because the spans come from
                // indexOf. Here the first target runs from 4 to 14 and the second from 18 to 24,
                // which is the full length of desc.
                val firstHighlightStart = desc.indexOf(firstHighlightTarget)

                val secondHighlightTarget = "需消耗星盘卡"
                val secondHighlightStart = desc.indexOf(secondHighlightTarget)

                // openDetailPage runs only through this confirm listener; no listener is set for
                // the other button here.
                PlatformHeaderImgDialog.Builder(supportFragmentManager)
                    .setTitle("确定修改信息吗？")
                    .setDesc(desc)
                    .setCancelText("确定修改")
                    .setCancelTextColor(R.color.inst_red)
                    .setConfirmText("取消")
                    .setCancelOutside(false)
                    .setConfirmListener(object : ButtonClickCallback() {
                        override fun onBtnClick() {
                            openDetailPage()
                        }
                    })
                    .show().apply {
                        // The decorator draws desc in the normal text colour, with both computed
                        // ranges in red.
                        setDescDecorator { textView ->
                            TextSpanHelper.setTwoColorText(
                                this@FriendCaldelioInfoEditActivity,
                                textView,
                                R.color.inst_text_normal,
                                R.color.inst_red,
                                R.color.inst_red,
                                firstHighlightStart,
                                firstHighlightStart + firstHighlightTarget.length,
                                secondHighlightStart,
                                secondHighlightStart + secondHighlightTarget.length,
                                desc
                            )
                        }
                    }
            } else {
                openDetailPage()
            }
        } }
    }

    private fun loadChartDetail() {
        // Fetches chart data for combineChartId, which is null in add mode. When otherChartDTO is
        // present, both field sets get the same values, so right after loading nothing counts as
        // modified and the submit button stays disabled until the user changes something.
        ApiModule.getNewService().checkFriendNatalChartCount(combineChartId)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<FriendCaldelioProduct?>() {
                override fun onSuccess(data: FriendCaldelioProduct?) {
                    if (data == null) {
                        // A null body clears product and returns before updateSubmitButton, so the
                        // button keeps its current state.
                        product = null
                        return
                    }
                    data.otherChartDTO?.let {
                        binding.tvTips.visibility = View.GONE
                        // Store original data
                        originalCalendarType = it.calendarType ?: 0
                        originalSex = it.sex ?: 2
                        originalUserName = it.userName
                        originalRelationship = it.relationship
                        originalBirthDay = it.birthDay
                        originalBirthTime = it.birthTime
                        originalBirthProvince = it.birthProvince
                        originalBirthCity = it.birthCity
                        originalBirthCounty = it.birthCounty
                        originalTimezone = it.timezone
                        originalLongitude = it.longitude
                        originalLatitude = it.latitude

                        // Initialize edited fields with original values
                        editedCalendarType = it.calendarType ?: 0
                        editedSex = it.sex ?: 2
                        editedUserName = it.userName
                        editedRelationship = it.relationship
                        editedBirthDay = it.birthDay
                        editedBirthTime = it.birthTime
                        editedBirthProvince = it.birthProvince
                        editedBirthCity = it.birthCity
                        editedBirthCounty = it.birthCounty
                        editedTimezone = it.timezone
                        editedLongitude = it.longitude
                        editedLatitude = it.latitude

                        // Update UI
                        binding.tvNickName.setText(originalUserName)
                        // Sex codes other than 1 and 2 leave both gender buttons unstyled.
                        if (originalSex == 1) {
                            binding.tvMan.performClick()
                        } else if (originalSex == 2) {
                            binding.tvWoman.performClick()
                        }
                        binding.tvRelation.setText(originalRelationship)
                        // Switch position 1 is solar and position 2 is lunar, the same mapping
                        // onCalendarTypeChanged uses.
                        if (originalCalendarType == 0) {
                            binding.multiplyBirthdaySwitch?.setDefaultChkNumber(1)
                        } else if (originalCalendarType == 1) {
                            binding.multiplyBirthdaySwitch?.setDefaultChkNumber(2)
                        }
                        if (!originalBirthDay.isNullOrEmpty()) {
                            updateBirthDateDisplay(DateUtils.parse(originalBirthDay, "yyyy-MM-dd"), editedCalendarType)
                        }
                        binding.tvBirthTimeValue.setText(originalBirthTime)
                        binding.tvBirthPlaceCity.setText(originalBirthCity)
                        if (!originalBirthCity.isNullOrEmpty() && !originalBirthCounty.isNullOrEmpty()) {
                            binding.line.text = "-"
                        }
                        binding.tvBirthPlaceCounty.setText(originalBirthCounty)
                    } ?: binding.tvTips.setVisibility(View.GONE)
                    // Runs after either branch, so the button reflects the loaded state.
                    updateSubmitButton()
                    product = data
                }

                override fun onError(error: ApiError?) {
                    // On failure the form keeps whatever is typed, and the button state is
                    // recomputed from it.
                    error?.printStackTrace()
                    ToastUtils.show(error?.errorMessage)
                    updateSubmitButton()
                }
            })
    }

    fun openDetailPage() {
        // Stops with a toast unless the nickname is at least width 2, which means one Chinese
        // character or two other characters. The birth time comes from tvBirthTimeValue, so a
        // ticked checkbox sends 12:00. This page finishes right after the handoff, and start2
        // performs the save.
        if (isNickNameValid()) {
            CaldelioInfoDetailActivity.start2(
                this,
                editedBirthDay,
                binding.tvBirthTimeValue.text.toString(),
                editedBirthProvince,
                editedBirthCity,
                editedBirthCounty,
                editedTimezone,
                editedLongitude,
                editedLatitude,
                editedCalendarType,
                combineChartId,
                editedUserName,
                editedRelationship,
                editedSex,
                pageType = 2
            )
            finish()
        } else {
            ToastUtils.show(getString(R.string.register_er_name))
        }
    }

    fun isNickNameValid(): Boolean {
        // Example: one character from the Chinese range gives width 2 and passes, a single "a"
        // gives width 1 and fails, and a null name counts as empty and fails.
        return isWidthReached(editedUserName ?: "", 2)
    }

    private fun updateSubmitButton() {
        // canSubmit needs all seven values; sex and calendar type always hold a value. Even when
        // the form is complete, the button stays disabled until some field differs from its
        // original.
        val realTime: String? = if (binding.checkBoxSelect.isChecked) "12:00" else editedBirthTime
        val canSubmit: Boolean = (!editedBirthDay.isNullOrEmpty()
                && !realTime.isNullOrEmpty()
                && !editedBirthProvince.isNullOrEmpty()
                && !editedBirthCity.isNullOrEmpty()
                && !editedBirthCounty.isNullOrEmpty()
                && !editedUserName.isNullOrEmpty()
                && !editedRelationship.isNullOrEmpty())

        if (canSubmit) {
            // In add mode the heading switches between the unlock and add texts as the form
            // becomes complete or incomplete. Edit mode keeps the texts set in initView.
            if (combineChartId.isNullOrEmpty()) {
                binding.tvEditTitle.text = getString(R.string.query_unlock_title)
                binding.tvEditDes.text = getString(R.string.query_edit_des1)
            }
            // Unlike the check in onSubmitClick, this one includes name and relationship. Example:
            // an edit-mode chart loaded with birth time 08:30 counts as modified once the checkbox
            // is ticked, because the compared time becomes 12:00.
            val isModified: Boolean = (editedBirthDay != originalBirthDay
                    || realTime != originalBirthTime
                    || editedBirthProvince != originalBirthProvince
                    || editedBirthCity != originalBirthCity
                    || editedBirthCounty != originalBirthCounty
                    || editedTimezone != originalTimezone
                    || editedLongitude != originalLongitude
                    || editedLatitude != originalLatitude
                    || editedUserName != originalUserName
                    || editedRelationship != originalRelationship
                    || editedSex != originalSex)
            if (!isModified) {
                binding.btBottom.setAlpha(0.5f)
                binding.btBottom.setEnabled(false)
            } else {
                binding.btBottom.setAlpha(1f)
                binding.btBottom.setEnabled(true)
            }
        } else {
            if (combineChartId.isNullOrEmpty()) {
                binding.tvEditTitle.text = getString(R.string.query_add_title)
                binding.tvEditDes.text = getString(R.string.query_add_des1)
            }
            binding.btBottom.setAlpha(0.5f)
            binding.btBottom.setEnabled(false)
        }
    }

    fun isChineseChar(str: String): Boolean {
        // Pattern.matches needs the whole string to match the one-character class, so it returns
        // true only for a single character in U+4E00–U+9FA5. The callers pass one UTF-16 unit at a
        // time.
        return Pattern.matches(chineseCharRegex, str)
    }

    fun isWidthReached(inputStr: String, maxWidth: Int): Boolean {
        // Adds 2 for each Chinese character and 1 for any other, and returns true as soon as the
        // sum reaches maxWidth, so the loop can stop early. An empty string returns false.
        var counter = 0
        var totalWidth = 0

        val length = inputStr.length

        while (counter < length) {
            val currentChar = inputStr.substring(counter, counter + 1)

            if (isChineseChar(currentChar)) {
                totalWidth += 2
            } else {
                totalWidth += 1
            }

            if (totalWidth >= maxWidth) {
                return true
            }

            counter += 1
        }
        return false
    }

    fun applyNickNameFilter(view: EditText) {
        // Replaces any filters already on the view with this single one.
        view.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
            filterInvalidNickChars(source, start, end, dest, dstart, dend)
        })
    }

    private fun filterInvalidNickChars(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // If the inserted text has any character outside Chinese, ASCII letters and digits, the
        // filter returns an empty string and the whole insertion is dropped. Returning null keeps
        // the input as typed, and deletions have an empty source, so they pass. Example: pasting
        // "ab!" inserts nothing, not "ab".
        val pattern = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]")
        val matcher = pattern.matcher(source.toString())

        if (matcher.find()) {
            return ""
        }
        return null
    }

    fun truncateByWidth(inputStr: String, maxWidth: Int): String {
        // Adds widths the same way as isWidthReached and returns the longest prefix whose width
        // does not exceed maxWidth; a string within the limit comes back unchanged. Example with
        // maxWidth 16: nine Chinese characters reach 18 at index 8, so the first eight are
        // returned.
        var totalWidth = 0
        val length = inputStr.length

        var counter = 0
        while (counter < length) {
            val currentChar = inputStr.substring(counter, counter + 1)

            if (isChineseChar(currentChar)) {
                totalWidth += 2
            } else {
                totalWidth += 1
            }

            if (totalWidth <= maxWidth) {
                counter += 1
            } else {
                return inputStr.substring(0, counter)
            }
        }

        return inputStr
    }

    //region performBirthTime
    private fun updateBirthDateDisplay(date: Date?, calendarType: Int) {
        // A null date leaves every view untouched. Otherwise it records selectedDate, fills year,
        // month and day in the chosen calendar, and switches the header to the static avatar for
        // the current sex.
        val cal = Calendar.getInstance()
        if (date != null) {
            selectedDate = date
            cal.time = date

            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // The lunar branch hides tvDayKey, and the solar branch shows it again.
            if (CardStateHelper.isFlagOn(calendarType)) {
                // lunarDate holds the year, the month index into LunarText.monthNames, the day, and a
                // leap-month flag that adds the "润" prefix.
                val lunarDate = LunarConverter.solarToLunar(year, month, day)
                binding.tvYearValue.text = lunarDate[0].toString()
                val monthName = LunarText.monthNames[lunarDate[1]]
                val prefix = if (CardStateHelper.isFlagOn(lunarDate[3])) "润" else ""
                binding.tvMonthValue.text = "$prefix$monthName"
                binding.tvDayValue.text = LunarText.dayName(lunarDate[2])
                binding.tvDayKey.visibility = View.GONE
            } else {
                binding.tvYearValue.text = year.toString()
                binding.tvMonthValue.text = month.toString()
                binding.tvDayValue.text = day.toString()
                binding.tvDayKey.visibility = View.VISIBLE
            }

            binding.lottieView.visibility = View.INVISIBLE
            binding.ivAvatarView.visibility = View.VISIBLE
            binding.avatarLottieView.visibility = View.GONE
            binding.ivHeadImg.visibility = View.VISIBLE
            var sex_id: String = ""
            cal.time = date
            // Any sex code other than 1 picks the female avatar. The month and day are the
            // Gregorian ones even when a lunar date is shown.
            if (editedSex == 1) {
                sex_id = "male"
            } else {
                sex_id = "female"
            }
            val resId = AppContext.getResources().getIdentifier(DateUtils.getAvatarResName(sex_id, month, day), "drawable", packageName)
            binding.ivHeadImg.setImageResource(resId)
        }
    }
    //endregion

    //region chart deletion
    fun requestDeleteChart(chartId: String?) {
        // On success, this also closes CaldelioInfoDetailActivity if it is on the stack and posts
        // the refresh event. On error, the code logs, shows the error message and this page stays open.
        val body = FormBodyBuilder.create()
            .add("combineChartId", chartId)
            .build()
        // bindLifecycle ties the delete request to this activity.
        ApiModule.getNewService().deleteFriend(body)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<String?>() {
                override fun onError(error: ApiError?) {
                    Logger.log(error?.errorCode)
                    ToastUtils.show(error?.errorMessage)
                }

                override fun onSuccess(msg: String?) {
                    ToastUtils.show(msg)
                    notifyRefresh()
                    AppActivityStack.getInstance().finishActivity(CaldelioInfoDetailActivity::class.java)
                    finish()
                }
            })
    }
    //endregion

    fun isKeyboardShowing(): Boolean {
        // Returns false while the decor view has no insets, for example before it is attached.
        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)
        if (rootInsets != null) {
            return rootInsets.isVisible(WindowInsetsCompat.Type.ime())
        }
        return false
    }

    // 检查触摸事件是否发生在指定视图内
    fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        // getLocationInWindow and the event's x and y in Activity.dispatchTouchEvent are both in
        // window coordinates, so they compare directly.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewX = location[0]
        val viewY = location[1]
        return (ev.x >= viewX && ev.x <= viewX + view.width
                && ev.y > viewY && ev.y < viewY + view.height)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each ACTION_DOWN outside the nickname row, while an EditText has focus and the
        // keyboard is up, the keyboard is hidden. The event is still passed to super either way,
        // so the tapped view receives it.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                if (!isTouchInside(binding.nickNameView, ev) && isKeyboardShowing()) {
                    KeyboardUtils.hideKeyboard(view)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    //region performRefresh
    fun notifyRefresh() {
        // Within this class it runs only after a successful delete. Type 4 is set on the event
        // before it is posted.
        val event = DiaryUpdateEvent()
        event.type = 4
        EventDispatcher.getInstance().post(event)
    }
    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Both Lottie views are stopped and cleared when the activity is destroyed.
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()

        binding.avatarLottieView.cancelAnimation()
        binding.avatarLottieView.clearAnimation()
    }

    override fun showLoading() {
        // Both loading hooks from BaseActivity use the DialogUtils progress dialog.
        DialogUtils.showProgressDialog(this, getString(R.string.common_loading_tips))
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }
}

/**
 * Saves the birth profile entered on the edit page, then opens its chart page: a new profile when
 * chartId is empty, else the one under chartId. pageType 2 is a friend's profile. The save outlives
 * the edit page, which finishes right after this call.
 */
fun CaldelioInfoDetailActivity.ProfileLauncher.start2(
    context: Context?, birthDay: String?, birthTime: String?, province: String?, city: String?, county: String?,
    timezone: String?, longitude: String?, latitude: String?, calendarType: Int, chartId: String?,
    userName: String?, relationship: String?, sex: Int, pageType: Int
) {
    // A null context returns before any request is made, so nothing is saved.
    context ?: return
    // pageType 2 maps to the friend profile type; any other value maps to the user type.
    val profileType = if (pageType == 2) ProfileType.Friend.value else ProfileType.User.value
    val body = FormBodyBuilder.create()
        .add("nickname", userName).add("gender", sex).add("relationship", relationship)
        .add("calendarType", calendarType).add("birthDate", birthDay).add("birthTime", birthTime)
        .add("birthProvince", province).add("birthCity", city).add("birthCounty", county)
        .add("birthLongitude", longitude).add("birthLatitude", latitude).add("birthTimezone", timezone)
        .build()
    val api = NetworkServiceInitializer.getNewService()
    // An empty chartId creates an archive; otherwise the existing profile is updated.
    val save = if (chartId.isNullOrEmpty()) api.createArchive(profileType, body, null) else api.updateProfile(chartId, profileType, body)
    save.subscribe(object : ApiCallback<ItemProfileBean>() {
        override fun onSuccess(data: ItemProfileBean?) {
            // Uses the application context, since the calling activity has already finished. When
            // the response has no profileType or profileId, the requested type and chartId are
            // used instead. For a new profile, that chartId is null or empty.
            launch(AppContext.getContext(), data?.profileType ?: profileType, data?.profileId ?: chartId, nickname = userName)
        }

        override fun onError(error: ApiError?) {
            // An error only shows a toast, and no page opens.
            ToastUtils.show(error?.errorMessage)
        }
    })
}
