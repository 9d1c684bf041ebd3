/*
 * Runs a three-step profile form: the nickname first, then a solar or lunar birth date, then birth
 * time, place and daylight-saving flag, and then sends everything to createArchive. The step field
 * decides which view groups, titles and buttons are shown, and onBackPressed walks it back one
 * step at a time. refreshButtonState dims a button to 0.5 alpha until its step is complete, and
 * the click handlers act only at alpha 1.0, so the alpha serves as the enabled flag. After a
 * successful submit the cached user info is updated, the widget refreshed, the next screen opened
 * and this activity finished.
 */
package com.evnozo.yuejian.main.activity

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import app.analysis.text.createBirthTimeRequest
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.ActivityNavigator
import app.common.util.DateFormatUtils
import app.common.util.FlagParser
import app.common.util.KeyboardUtils
import app.common.util.OutlineHelper
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import app.core.DateRangeChecker
import app.core.ProfileType
import app.core.SpanUtils
import app.fortune.cache.FortuneRepository
import app.ui.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.databinding.ActivityProfileBinding
import com.evnozo.yuejian.widget.WidgetRefreshManager
import java.util.Calendar
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import rx.CallAdapterHelper
import api.ApiCallback
import api.ApiError
import bratetix.DateTimePickerHelper
import bratetix.LunarConverter
import bratetix.LunarText
import bratetix.BrateTix
import platform.dialog.PlatformHeaderImgDialog

class ProfileActivity : BaseActivity() {
    companion object Launcher {
        /**
         * A null context does nothing, so callers need not check it first.
         */
        fun launch(context: Context?) {
            context?.let { ActivityNavigator.start(it, ProfileActivity::class.java) }
        }
    }
    /**
     * The birth fields stay null until a picker or the region dialog fills them, and they are sent
     * as they are in the form body.
     */
    private var birthDate: String? = null
    private var birthTime: String? = null
    private var birthProvince: String? = null
    private var birthCity: String? = null
    private var birthCounty: String? = null
    private var birthTimezone: String? = null
    private var birthLongitude: String? = null
    private var birthLatitude: String? = null
    /**
     * Set by the DST switch and set again by applyBirthDate each time a date is picked.
     */
    private var inDst: Boolean = false
    /**
     * 0 means solar and 1 means lunar. It is mapped from switch status 1 or 2, decides whether the
     * date picker and the date text use lunar form, and is sent with the request.
     */
    private var calendarType: Int = 0
    /**
     * Gender uses 1 for man and 2 for woman, so the default matches girl_radio_button, which the
     * layout checks.
     */
    private var gender: Int = 2
    /**
     * These two flags only feed refreshButtonState for steps 1 and 2.
     */
    private var nickNameValid = false
    private var birthDateSet = false
    /**
     * Inflates through the static inflate method by reflection, and the first access also calls
     * setContentView, so the layout is attached the first time anything touches binding.
     */
    private val binding by lazy {
        (ActivityProfileBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityProfileBinding).also { setContentView(it.root) }
    }

    /**
     * titles[0] and subtitles[0] belong to step 1 and index 1 to step 2. subtitles[2] and
     * subtitles[3] are highlighted together as the step 3 subtitle.
     */
    private val titles = arrayOf("你好呀，很高兴遇到你", "告诉我你的生日")
    private val subtitles = arrayOf(
        "我可以怎么称呼你呢？",
        "让我找到你的太阳星座",
        "如果记得具体时间，我还可以帮你\n看到更隐秘的",
        "月亮和上升星座"
    )

    /**
     * Always 1, 2 or 3. btnStart, onBackPressed and refreshButtonState each branch on it.
     */
    private var step = 1
    private var nickName = ""
    /**
     * Matches exactly one character in the range U+4E00 to U+9FA5. The width helpers use it to
     * count such a character as two units.
     */
    private var chineseRegex = "[\\u4e00-\\u9fa5]"

    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_30FFFFFF)
            .navigationBarColor(R.color.color_2e334c)
            .fitsSystemWindows(false)
            .init()
        // fitsSystemWindows(false) lets content draw under the status bar, so the toolbar gets top
        // padding equal to the status bar height.
        ViewPaddingUtils.applyPadding(
            binding.toolbar,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        with(OutlineHelper) { binding.lottieView.clipToOval() }
        binding.lottieView.setAnimation("recommend.json")
        // Each step indicator gets the same levels. A step counts as reached when its experience
        // is set to 10, and it is reset to 0 when going back.
        binding.step1.setLevels(0, listOf(10))
        binding.step2.setLevels(0, listOf(10))
        binding.step3.setLevels(0, listOf(10))
        binding.nickNameGroup.isVisible = true
        binding.btnStart.isVisible = false
        binding.tvTitle.text = titles[0]
        binding.tvTitleDes.text = subtitles[0]
        binding.step1.setExperience(10)
        addNickNameFilter(binding.tvNickName)
        binding.tvNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Keeps the trimmed text within 16 width units. For example, nine Chinese characters
            // are 18 units, so the text is cut to eight. setText fires this watcher again, but
            // then input equals limited and it returns, which prevents a loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString()?.trim().orEmpty()
                if (TextUtils.isEmpty(input)) return
                val limited = truncateToMaxWidth(input, 16)
                if (TextUtils.isEmpty(limited) || input == limited) return
                binding.tvNickName.setText(Editable.Factory.getInstance().newEditable(limited))
                binding.tvNickName.setSelection(limited.length)
            }

            // nickName is stored trimmed for validation and sending. Any non-empty text enables
            // the next button.
            override fun afterTextChanged(s: Editable) {
                nickName = binding.tvNickName.text?.toString()?.trim().orEmpty()
                nickNameValid = s.isNotEmpty()
                refreshButtonState()
            }
        })
        binding.productRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.boy_radio_button -> gender = 1
                R.id.girl_radio_button -> gender = 2
            }
        }
        // Statuses other than 1 or 2 return early and keep the current calendarType. An existing
        // date is applied again so the shown text switches calendar at once.
        binding.multiplyBirthdaySwitch.setOnCustomSeekBarChangeListener { status ->
            calendarType = (when (status) {
                1 -> 0
                2 -> 1
                else -> return@setOnCustomSeekBarChangeListener
            })
            val date = birthDate
            if (!date.isNullOrEmpty()) {
                applyBirthDate(DateFormatUtils.parseDate(date, "yyyy-MM-dd"), calendarType)
            }
        }
        binding.birthDateView.setOnClickListener {
            // Defaults the date to today so the picker has a starting selection. birthDateSet
            // stays false until applyBirthDate runs, so this default alone does not enable the
            // start button.
            birthDate = birthDate?.takeIf { it.isNotBlank() }
                ?: DateFormatUtils.today("yyyy-MM-dd")
            // The picker allows dates from 1 January 1901 up to the current moment.
            val startDate: Calendar = Calendar.getInstance().apply { set(1901, 0, 1) }
            val endDate = Calendar.getInstance()
            val selectedDate = Calendar.getInstance().apply {
                time = DateFormatUtils.parseDate(birthDate, "yyyy-MM-dd")
            }
            DateTimePickerHelper.run {
                this@ProfileActivity.showPicker(
                    startDate, endDate, selectedDate,
                    lunar = FlagParser.isOne(calendarType)
                ) { _, date ->
                    applyBirthDate(date, calendarType)
                    refreshButtonState()
                }
            }
        }
        binding.birthTimeView.setOnClickListener {
            // Defaults to the current time so the picker opens on a valid HH:mm value.
            birthTime = birthTime?.takeIf { it.isNotBlank() } ?: DateFormatUtils.today("HH:mm")
            val selectedTime = Calendar.getInstance().apply {
                time = DateFormatUtils.parseDate(birthTime, "HH:mm")
            }
            DateTimePickerHelper.run {
                this@ProfileActivity.showPicker(
                    selectedDate = selectedTime,
                    type = booleanArrayOf(false, false, false, true, true, false)
                ) { _, date ->
                    birthTime = DateFormatUtils.formatDate(date, "HH:mm")
                    binding.tvBirthTime.text = birthTime
                    // Picking a real time while "unknown time" is checked clicks through
                    // selectBirthTime to uncheck the box. Its listener then shows birthTime again.
                    if (binding.checkBoxSelect.isChecked) {
                        binding.selectBirthTime.performClick()
                    }
                    refreshButtonState()
                }
            }
        }
        binding.selectBirthTime.setOnClickListener { binding.checkBoxSelect.performClick() }
        // When checked, the text shows 12:00 and a reminder dialog appears. When unchecked, the
        // stored birthTime is restored. The text is set before refreshButtonState because step 3
        // checks that text, so the checkbox alone satisfies the time requirement.
        binding.checkBoxSelect.setOnCheckedChangeListener { _, isChecked ->
            binding.tvBirthTime.text = if (isChecked) "12:00" else birthTime
            refreshButtonState()
            if (isChecked) {
                val unknownTime = "不知道具体时间"
                val defaultTimeHint = "会按照 12:00 计算，不影响正常使用，"
                val adjustHint = "但有些信息可能会不准确(比如:上升星座、宫位等)，后续可在档案管理中修改出生时间。"
                PlatformHeaderImgDialog.Builder(supportFragmentManager)
                    .title("小提醒")
                    .desc(unknownTime + defaultTimeHint + adjustHint)
                    .titleColor(R.color.color_black_252)
                    .confirmText("确定")
                    .cancelOutSide(false)
                    .show()
                    .setDescConfigurer { textView ->
                        SpanUtils.highlightSegment(
                            this, textView,
                            unknownTime,
                            defaultTimeHint,
                            adjustHint,
                            R.color.color_FF2B23
                        )
                    }
            }
        }
        binding.inDSTSwitch.setOnCheckedChangeListener { _, isChecked ->
            inDst = isChecked
        }
        binding.birthCityView.setOnClickListener {
            // The region dialog returns province, city and county names. queryRegion then resolves
            // them into names, timezone, longitude and latitude, which are all stored for the
            // request.
            BrateTix.getOrCreate(this)?.showRegionDialog(this, true) { _, province, city, county ->
                BrateTix.getOrCreate(this)?.queryRegion(province, city, county) { prov, cityName, c, tz, lng, lat ->
                    birthProvince = prov
                    birthCity = cityName
                    birthCounty = c
                    birthTimezone = tz
                    birthLongitude = lng
                    birthLatitude = lat
                    binding.tvBirthCity.text = "$birthProvince-$birthCity-$birthCounty"
                    refreshButtonState()
                }
            }
        }
        binding.btnNext.setOnClickListener { view ->
            if (view.alpha != 1.0f) return@setOnClickListener
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showToast("请输入您的昵称")
                return@setOnClickListener
            }
            // Width counts Chinese characters as 2, so "a" (width 1) is rejected while a single
            // Chinese character (width 2) passes.
            if (!hasMinWidth(nickName, 2)) {
                ToastUtils.showToast("请至少输入2个字符")
                return@setOnClickListener
            }
            binding.nickNameGroup.isVisible = false
            binding.basicInfoGroup.isVisible = true
            binding.detailInfoGroup.isVisible = false
            binding.tvTitle.text = titles[1]
            binding.tvTitleDes.text = subtitles[1]

            binding.step2.setExperience(10)
            step = 2
            binding.btnStart.isVisible = true
            binding.toolbar.visibility = View.VISIBLE
            refreshButtonState()
            KeyboardUtils.hideKeyboard(binding.tvNickName)
        }
        binding.btnStart.setOnClickListener { view ->
            with(MultipleClickUtil) {
                // Both branches run inside MultipleClickUtil's click wrapper. In step 2 the form
                // moves to step 3, and in step 3 the profile is submitted.
                view.click {
                    if (view.alpha != 1.0f) return@click
                    when (step) {
                        2 -> {
                            binding.nickNameGroup.isVisible = false
                            binding.basicInfoGroup.isVisible = false
                            binding.detailInfoGroup.isVisible = true
                            // Builds the title from the stored birthDate, reformatted from
                            // yyyy-MM-dd.
                            binding.tvTitle.text = "你是${DateFormatUtils.reformat(birthDate, "yyyy-MM-dd")}，"+"不过你知道吗？"
                            SpanUtils.highlightSegment(
                                this@ProfileActivity, binding.tvTitleDes,
                                subtitles[2], subtitles[3], "", R.color.color_FF2B23
                            )
                            binding.step3.setExperience(10)
                            step = 3
                            binding.btnStart.isVisible = true
                            binding.toolbar.visibility = View.VISIBLE
                            binding.btSkip.isVisible = true
                            refreshButtonState()
                        }
                        3 -> sendNickNameNetWork(false)
                    }
                }
            }
        }
        binding.btSkip.setOnClickListener { view ->
            with(MultipleClickUtil) {
                view.click {
                    // Submits the same form as step 3 but with skip=true, which leads to a
                    // different screen after success.
                    sendNickNameNetWork(true)
                }
            }
        }
    }

    private fun sendNickNameNetWork(skip: Boolean) {
        // createBirthTimeRequest derives the sent birthTime and isExactBirthTime from the stored
        // time and the unknown-time checkbox.
        val request = createBirthTimeRequest(
            birthTime,
            binding.checkBoxSelect.isChecked
        )
        val requestBody = FormBodyBuilder.newBuilder()
            .add("nickname", nickName)
            .add("gender", gender)
            .add("calendarType", calendarType)
            .add("birthDate", birthDate)
            .add("birthTime", request.birthTime)
            .add("isExactBirthTime", request.isExactBirthTime)
            .add("birthProvince", birthProvince)
            .add("birthCity", birthCity)
            .add("birthCounty", birthCounty)
            .add("birthLongitude", birthLongitude)
            .add("birthLatitude", birthLatitude)
            .add("birthTimezone", birthTimezone)
            .add("birthInDST", inDst)
            .build()
        // The call is bound to this activity's lifecycle through CallAdapterHelper.bindLifecycle.
        NetworkServiceInitializer.getNewService()
            .createArchive(ProfileType.User.value, requestBody, null)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ItemProfileBean>() {
                override fun onSuccess(response: ItemProfileBean?) {
                    // A null response does nothing, so the user stays on the form.
                    if (response == null) return
                    FortuneRepository.clearRequests()
                    // The returned nickname and profileId are written into the cached user info
                    // and saved before the widget refresh and navigation.
                    val userInfoBean = LoginUtils.userInfo
                    userInfoBean.user?.nickname = response.nickname
                    userInfoBean.user?.id = response.profileId
                    LoginUtils.saveUserInfo(userInfoBean)
                    WidgetRefreshManager.refresh(this@ProfileActivity)
                    if (skip) {
                        NewUserFeatureActivity.start(this@ProfileActivity, "skip")
                    } else {
                        PreviewAstroActivity.start(
                            this@ProfileActivity, response.profileType, response.profileId,
                            nickName, binding.checkBoxSelect.isChecked
                        )
                    }
                    // Finishing here means Back from the next screen does not return to this form.
                    finish()
                }
                override fun onError(error: ApiError?) {
                    // On failure only a toast is shown, and all entered values are kept so the
                    // user can retry.
                    ToastUtils.showToast(error?.message)
                }
            })
    }

    private fun applyBirthDate(date: Date?, calendarType: Int) {
        // A null date is ignored and leaves the earlier date and text unchanged.
        if (date == null) return
        birthDateSet = true
        // birthDate is always stored as a solar yyyy-MM-dd string. Only the shown text changes
        // with calendarType.
        birthDate = DateFormatUtils.formatDate(date, "yyyy-MM-dd")
        if (FlagParser.isOne(calendarType)) {
            // Show the date in the lunar calendar: year, (leap) month and day names
            val cal = Calendar.getInstance().apply { time = date }
            val di = LunarConverter.solarToLunar(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)
            )
            val monthName = LunarText.monthNames[di[1]]
            // When di[3] passes FlagParser.isOne, the leap marker is put before the month name.
            val prefix = if (FlagParser.isOne(di[3])) "润$monthName" else monthName
            binding.tvBirthDate.text =
                "${di[0]}年${prefix}月${LunarText.dayName(di[2])}"
        } else {
            binding.tvBirthDate.text = birthDate
        }
        val birthDateKey = DateFormatUtils.formatDate(date, "yyyy-MM-dd")
        // The DST switch is shown only for dates the checker accepts. inDst stays true only if
        // such a date is picked and the switch is on, so a value left from an earlier date is
        // cleared.
        val isHoliday = DateRangeChecker.isHolidayDate(birthDateKey)
        inDst = isHoliday && binding.inDSTSwitch.isChecked
        binding.inDSTSwitch.visibility = if (isHoliday) View.VISIBLE else View.GONE
    }

    // Hides the keyboard when a touch lands outside the focused input and the next button
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and super is always called so the touch is still delivered.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && currentFocus is EditText
                && !isTouchInsideView(currentFocus as? EditText, ev)
                && !isTouchInsideView(binding.btnNext, ev)
            ) {
                KeyboardUtils.hideKeyboard(v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the event position with the view's window rectangle. Left and right edges count as
     * inside, but top and bottom edges do not. A null view gives a zero-size rectangle at 0,0.
     */
    private fun isTouchInsideView(view: View?, ev: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        view?.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + (view?.width ?: 0)
        val bottom = top + (view?.height ?: 0)
        return ev.x >= left && ev.x <= right && ev.y > top && ev.y < bottom
    }

    // Only Chinese characters, letters and digits may be typed into the nickname
    private fun addNickNameFilter(tvNickName: EditText) {
        // Returning "" drops the whole inserted text if any character is not allowed, and null
        // accepts it unchanged. For example, pasting "ab c" inserts nothing because of the space.
        tvNickName.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                val regEx = "[^\\u4e00-\\u9fa5a-zA-Z0-9]"
                val p: Pattern = Pattern.compile(regEx)
                val m: Matcher = p.matcher(source.toString())
                if (m.find()) {
                    ""
                } else null
            }
        )
    }

    // Chinese characters count as two width units, all others as one
    fun truncateToMaxWidth(inputStr: String, max: Int): String {
        // Walks one UTF-16 unit at a time and cuts just before the unit that passes max. With max
        // 4, "ab中文c" gives widths 1, 2, 4 and 6, so it returns "ab中".
        var currentWidth = 0
        for (i in inputStr.indices) {
            val c = inputStr.substring(i, i + 1)
            currentWidth += if (isChineseChar(c)) 2 else 1
            if (currentWidth > max) {
                return inputStr.substring(0, i)
            }
        }
        return inputStr
    }

    private fun hasMinWidth(inputStr: String, min: Int): Boolean {
        // Returns as soon as the running width reaches min. Empty input returns false.
        var currentWidth = 0
        for (i in inputStr.indices) {
            val c = inputStr.substring(i, i + 1)
            currentWidth += if (isChineseChar(c)) 2 else 1
            if (currentWidth >= min) {
                return true
            }
        }
        return false
    }

    private fun isChineseChar(str: String): Boolean {
        // Pattern.matches needs the whole string to match, so only single-character strings can
        // pass.
        return Pattern.matches(chineseRegex, str)
    }

    override fun onBackPressed() {
        // Step 1 closes the screen. Steps 2 and 3 move back one step without calling super and
        // keep all entered values. Step 2 hides the toolbar with INVISIBLE, which keeps its layout
        // space.
        when (step) {
            1 -> finish()
            2 -> {
                binding.nickNameGroup.isVisible = true
                binding.basicInfoGroup.isVisible = false
                binding.detailInfoGroup.isVisible = false
                binding.tvTitle.text = titles[0]
                binding.tvTitleDes.text = subtitles[0]
                binding.step2.setExperience(0)
                step = 1
                binding.btnStart.isVisible = false
                binding.toolbar.visibility = View.INVISIBLE
                binding.btSkip.isVisible = false
                refreshButtonState()
            }
            3 -> {
                binding.nickNameGroup.isVisible = false
                binding.basicInfoGroup.isVisible = true
                binding.detailInfoGroup.isVisible = false
                binding.tvTitle.text = titles[1]
                binding.tvTitleDes.text = subtitles[1]
                binding.step3.setExperience(0)
                step = 2
                binding.btnStart.isVisible = true
                binding.btSkip.isVisible = false
                refreshButtonState()
            }
        }
    }

    /**
     * Shows and dismisses the shared progress dialog through the loading hooks of BaseActivity.
     */
    override fun showLoading() {
        DialogUtils.showProgressDialog(this, "加载中...")
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Alpha 1 means ready and 0.5 means not. Step 3 needs non-empty time text and all three region
     * names, but it does not check timezone or coordinates.
     */
    private fun refreshButtonState() {
        when (step) {
            1 -> binding.btnNext.alpha = if (nickNameValid) 1f else 0.5f
            2 -> binding.btnStart.alpha = if (birthDateSet) 1f else 0.5f
            3 -> binding.btnStart.alpha =
                if (binding.tvBirthTime.text.toString().isNotEmpty() &&
                    !birthProvince.isNullOrEmpty() &&
                    !birthCity.isNullOrEmpty() &&
                    !birthCounty.isNullOrEmpty()
                ) 1f else 0.5f
        }
    }
}
