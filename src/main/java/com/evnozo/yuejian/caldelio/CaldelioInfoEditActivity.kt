/*
 * Screen for editing the signed-in user's birth and residence details. bindEvents sets up the bars
 * and listeners, then starts loadProfile, which copies the server profile into the mutable fields,
 * keeps an untouched copy in originalSnapshot and renders the views. Each picker or toggle writes
 * its field and then calls updateSaveButton. That method enables saving only when the birth date,
 * time and three birth place parts are set and the current snapshot differs from the loaded one.
 * submitProfile posts the fields as a form, and onProfileSaved either returns to the caller or
 * opens AstroProfileActivity, finishing this screen when that one returns.
 */
package com.evnozo.yuejian.caldelio

import com.evnozo.yuejian.R
import bratetix.DateTimePickerHelper
import bratetix.LunarConverter
import bratetix.LunarText
import bratetix.BrateTix

import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.DateFormatUtils
import app.common.util.FlagParser
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

import app.core.DateRangeChecker
import app.core.ProfileType
import app.core.SpanUtils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView

import app.analysis.text.isNotExactBirthTime

import com.gyf.immersionbar.ImmersionBar
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import com.synonor.common.utils.applyLinearGradient
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.databinding.ActivityCaldelioInfoEditBinding
import com.evnozo.yuejian.widget.WidgetRefreshManager

import app.ui.base.BaseActivity
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.fortune.cache.FortuneRepository
import event.DiaryUpdateEvent
import res.ResourceUtils
import api.ApiError
import api.ApiCallback
import rx.CallAdapterHelper
import app.navigation.ResultLauncher
import platform.dialog.PlatformHeaderImgDialog

import java.util.Calendar
import java.util.Date

/**
 * Form state lives in nullable String fields that mirror the server profile, and the views only
 * render them. The exceptions are the birth time text and the unknown-time checkbox, which
 * buildSnapshot and submitProfile read directly from the views.
 */
class CaldelioInfoEditActivity : BaseActivity() {

    /**
     * Lazy: the first access inflates the layout and installs it as the content view, so the first
     * touch in bindEvents is what puts the layout on screen.
     */
    private val binding: ActivityCaldelioInfoEditBinding by lazy {
        ActivityCaldelioInfoEditBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Read from the launch extra in onPreCreate. When true, the title texts stay on the continue
     * wording and updateSaveButton stops swapping them.
     */
    private var isChange = false
    private var profileId: String? = null
    private var profileType: String? = null
    /**
     * Together with gender, decides in applyBirthDate whether the header image is replaced by a
     * drawable; only an exact true triggers it, and null counts as false.
     */
    private var defaultAvatar: Boolean? = null
    private var gender: Int? = null
    /**
     * applyBirthDate forces this to false whenever the chosen date hides the DST switch, so a
     * hidden switch never leaves a true value to be submitted.
     */
    private var birthInDST = false
    private var isExactBirthTime = true
    /**
     * Raised only while loadProfile sets the checkbox, so onKnownTimeChanged skips its reminder
     * dialog for that programmatic change.
     */
    private var suppressCheckListener = false
    /**
     * Starts as today in yyyy-MM-dd. loadProfile replaces it with the server value, which may be
     * null, and the date picker falls back to today when it is blank.
     */
    private var birthDate: String? = DateFormatUtils.getNowString("yyyy-MM-dd")
    private var birthTime: String? = null
    private var birthProvince: String? = null
    private var birthCity: String? = null
    private var birthCounty: String? = null
    private var birthTimezone: String? = null
    private var birthLongitude: String? = null
    private var birthLatitude: String? = null
    private var residenceProvince: String? = null
    private var residenceCity: String? = null
    private var residenceCounty: String? = null
    private var residenceLongitude: String? = null
    private var residenceLatitude: String? = null
    private var residenceTimezone: String? = null
    /**
     * The profile as loaded from the server. It stays null until loadProfile succeeds, and while
     * it is null updateSaveButton treats any complete form as changed.
     */
    private var originalSnapshot: ProfileInfoSnapshot? = null
    /**
     * 0 renders the date as plain solar numbers; 1 converts it for lunar display and opens the
     * picker in lunar mode. The segment switch numbers these 1 and 2.
     */
    private var calendarType = 0
    /**
     * Last date passed to applyBirthDate, starting as now.
     */
    private var date = DateFormatUtils.getNowDate()

    /**
     * Value copy of every editable field. As a data class, its equals compares all properties,
     * which lets updateSaveButton detect a form that matches what was loaded.
     */
    private data class ProfileInfoSnapshot(

        val birthDay: String?,
        val birthTime: String?,
        val birthProvince: String?,
        val birthCity: String?,
        val birthCounty: String?,
        val timeZone: String?,
        val longitude: String?,
        val latitude: String?,
        val residenceProvince: String?,
        val residenceCity: String?,
        val residenceCounty: String?,
        val residenceLongitude: String?,
        val residenceLatitude: String?,
        val residenceTimezone: String?,
        val isBirthInDST: Boolean,
        val isExactBirthTime: Boolean
    )

    /**
     * Reads the flag written by Launcher.launch; a missing intent or extra means false.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        isChange = intent?.getBooleanExtra("isChange", false) ?: false
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog(this@CaldelioInfoEditActivity, getString(R.string.common_loading))
    }

    override fun hideLoading() = DialogUtils.dismissProgressDialog()

    /**
     * The status bar is drawn over the content, so the toolbar gets top padding equal to the
     * status bar height. The profile request starts before the click listeners are attached, and
     * every listener routes its change back through updateSaveButton.
     */
    override fun bindEvents() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.c_22153B)
            .navigationBarColor(R.color.c_140e26)
            .fitsSystemWindows(false)
            .init()

        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.btBottom.applyLinearGradient(
            ResourceUtils.getColor(this, R.color.c_8807FA),
            ResourceUtils.getColor(this, R.color.c_4E19FF),
            90f
        )

        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        binding.multiplyBirthdaySwitch.setOnCustomSeekBarChangeListener(::onBirthdayTypeChanged)
        binding.ivHeadImg.setNetImage(LoginUtils.userAvatar)

        if (isChange) {
            binding.tvEditTitle.text = getString(R.string.caldelio_title_continue)
            binding.tvEditDes.text = getString(R.string.caldelio_update_info)
        } else {
            binding.tvEditTitle.text = getString(R.string.edit_archive_info)
            binding.tvEditDes.text = getString(R.string.fill_again_no_save)
        }

        // The profile is always requested for the logged-in account as a user profile; a
        // successful load may then replace the id and type with the server's values.
        profileId = LoginUtils.accountId
        profileType = ProfileType.User.value
        loadProfile()

        binding.tvBirthdayValue.setOnClickListener(::onBirthDateClick)
        binding.tvBirthTime.setOnClickListener(::onBirthTimeClick)
        binding.inDSTSwitch.setOnCheckedChangeListener(::onDstChanged)
        binding.selectBirthTime.setOnClickListener(::onSelectBirthTimeClick)
        binding.checkBoxSelect.setOnCheckedChangeListener(::onKnownTimeChanged)
        binding.tvBirthPlace.setOnClickListener(::onBirthPlaceClick)
        binding.tvCurrentPlace.setOnClickListener(::onCurrentPlaceClick)
        binding.btBottom.setOnClickListener(::onSaveClick)
    }

    /**
     * Builds the snapshot the same way the form is submitted. With the unknown-time box checked,
     * the time becomes 12:00 and exactness becomes false, so toggling the box alone changes the
     * snapshot.
     */
    private fun buildSnapshot(): ProfileInfoSnapshot {
        return ProfileInfoSnapshot(
            birthDay = birthDate,
            birthTime = if (binding.checkBoxSelect.isChecked) "12:00" else birthTime,
            birthProvince = birthProvince,
            birthCity = birthCity,
            birthCounty = birthCounty,
            timeZone = birthTimezone,
            longitude = birthLongitude,
            latitude = birthLatitude,
            residenceProvince = residenceProvince,
            residenceCity = residenceCity,
            residenceCounty = residenceCounty,
            residenceLongitude = residenceLongitude,
            residenceLatitude = residenceLatitude,
            residenceTimezone = residenceTimezone,
            isBirthInDST = birthInDST,
            isExactBirthTime = !binding.checkBoxSelect.isChecked
        )
    }

    /**
     * Uses the same field mapping as loadProfile, including the defaults of false for DST and true
     * for exact time, so an untouched form can compare equal to this snapshot.
     */
    private fun snapshotFrom(profile: ItemProfileBean): ProfileInfoSnapshot {
        val birth = profile.birthLocation
        val residence = profile.residenceLocation
        return ProfileInfoSnapshot(
            birthDay = profile.birthDate,
            birthTime = profile.birthTime,
            birthProvince = birth?.province,
            birthCity = birth?.city,
            birthCounty = birth?.county,
            timeZone = birth?.timezone,
            longitude = birth?.longitude,
            latitude = birth?.latitude,
            residenceProvince = residence?.province,
            residenceCity = residence?.city,
            residenceCounty = residence?.county,
            residenceLongitude = residence?.longitude,
            residenceLatitude = residence?.latitude,
            residenceTimezone = residence?.timezone,
            isBirthInDST = profile.birthInDST ?: false,
            isExactBirthTime = profile.isExactBirthTime ?: true
        )
    }

    /**
     * Applies two gates. First, completeness needs the birth date, time, province, city and
     * county, while residence is optional. Second, the form must differ from originalSnapshot.
     * Example: all five set and nothing edited gives a dimmed, disabled button; changing only the
     * current place then enables it.
     */
    private fun updateSaveButton() {
        val snapshot = buildSnapshot()
        val isInfoComplete = !snapshot.birthTime.isNullOrEmpty() &&
            !snapshot.birthCity.isNullOrEmpty() &&
            !snapshot.birthDay.isNullOrEmpty() &&
            !snapshot.birthProvince.isNullOrEmpty() &&
            !snapshot.birthCounty.isNullOrEmpty()
        if (!isInfoComplete) {
            binding.btBottom.alpha = 0.5f
            binding.btBottom.isEnabled = false
            // Outside change mode, the heading also switches between the fill-in texts and the
            // ready-to-check texts.
            if (!isChange) {
                binding.tvEditTitle.text = getString(R.string.edit_archive_info)
                binding.tvEditDes.text = getString(R.string.fill_again_no_save)
            }
        } else {
            if (!isChange) {
                binding.tvEditTitle.text = getString(R.string.want_check_archive)
                binding.tvEditDes.text = getString(R.string.fill_again_check_now)
            }
            // Nothing changed since loading: saving is pointless
            if (originalSnapshot != null && snapshot == originalSnapshot) {
                binding.btBottom.alpha = 0.5f
                binding.btBottom.isEnabled = false
            } else {
                binding.btBottom.alpha = 1f
                binding.btBottom.isEnabled = true
            }
        }
    }

    /**
     * Posts a DiaryUpdateEvent with type 3 and then one built with 8, so listeners receive both,
     * in that order.
     */
    private fun notifyProfileChanged() {
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent().apply { type = 3 })
        notifyProfileRefresh()
    }

    private fun notifyProfileRefresh() {
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent(8))
    }

    /**
     * Shows the date in the year, month and day views. It uses plain numbers when calendar is not
     * 1; otherwise LunarConverter's result is read as year, month index, day index and a flag. A
     * null date changes nothing, not even the stored date.
     */
    private fun applyBirthDate(birthDateOrNull: Date?, calendar: Int) {
        val calendar2 = Calendar.getInstance()
        if (birthDateOrNull != null) {
            date = birthDateOrNull
            calendar2.time = date
            val y = calendar2[Calendar.YEAR]
            val m = calendar2[Calendar.MONTH] + 1
            val d = calendar2[Calendar.DAY_OF_MONTH]
            if (FlagParser.isOne(calendar)) {
                val lunarDate = LunarConverter.solarToLunar(y, m, d)
                binding.tvYearValue.text = lunarDate[0].toString()
                // Element 1 indexes LunarText.monthNames; when element 3 is 1, a prefix character
                // is added in front of the name.
                var month = LunarText.monthNames[lunarDate[1]]
                if (FlagParser.isOne(lunarDate[3])) {
                    month = "润$month"
                }
                binding.tvMonthValue.text = month
                binding.tvDayValue.text = LunarText.dayName(lunarDate[2])
                // The day suffix label is hidden in lunar mode and shown again in solar mode.
                binding.tvDayKey.visibility = View.GONE
            } else {
                binding.tvYearValue.text = y.toString()
                binding.tvMonthValue.text = m.toString()
                binding.tvDayValue.text = d.toString()
                binding.tvDayKey.visibility = View.VISIBLE
            }
            // The also block binds only to View.GONE. birthInDST is therefore reset just when
            // DateRangeChecker.isHolidayDate rejects the date and the switch hides; a visible
            // switch keeps its value.
            binding.inDSTSwitch.visibility =
                if (DateRangeChecker.isHolidayDate(DateFormatUtils.format(birthDateOrNull, "yyyy-MM-dd"))) View.VISIBLE else View.GONE.also {
                    birthInDST = false
                }

            // The drawable is looked up by name at runtime from sex, month and day. Gender 1 maps
            // to male, and every other value, including null, maps to female.
            if (defaultAvatar == true) {
                val sex = if (gender != null && gender == 1) "male" else "female"
                binding.ivHeadImg.setImageResource(
                    AppContext.getResources().getIdentifier(DateFormatUtils.getAvatarName(sex, m, d), "drawable", packageName)
                )
            }
        }
    }

    /**
     * On success, copies every field and records originalSnapshot before any view update, then
     * renders. The snapshot must be set before the closing updateSaveButton, otherwise an
     * untouched form would be saveable.
     */
    private fun loadProfile() {
        NetworkServiceInitializer.getApiService().getProfile(profileId, ProfileType.User.value)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ItemProfileBean>() {
                override fun onSuccess(data: ItemProfileBean?) {
                    data?.let {
                        profileId = it.profileId
                        profileType = it.profileType
                        defaultAvatar = it.isDefaultAvatar
                        gender = it.gender
                        birthTime = it.birthTime
                        isExactBirthTime = it.isExactBirthTime ?: true
                        birthInDST = it.birthInDST ?: false
                        birthDate = it.birthDate
                        birthProvince = it.birthLocation?.province
                        birthCity = it.birthLocation?.city
                        birthCounty = it.birthLocation?.county
                        birthTimezone = it.birthLocation?.timezone
                        birthLongitude = it.birthLocation?.longitude
                        birthLatitude = it.birthLocation?.latitude
                        residenceProvince = it.residenceLocation?.province
                        residenceCity = it.residenceLocation?.city
                        residenceCounty = it.residenceLocation?.county
                        residenceTimezone = it.residenceLocation?.timezone
                        residenceLongitude = it.residenceLocation?.longitude
                        residenceLatitude = it.residenceLocation?.latitude
                        calendarType = it.calendarType?.toInt() ?: 0
                        originalSnapshot = snapshotFrom(it)
                        // Maps calendarType onto the switch's 1/2 numbering, the inverse of
                        // onBirthdayTypeChanged; any other value leaves the switch as it is.
                        when (it.calendarType?.toInt()) {
                            0 -> binding.multiplyBirthdaySwitch.setDefaultChkNumber(1)
                            1 -> binding.multiplyBirthdaySwitch.setDefaultChkNumber(2)
                        }
                        applyBirthDate(DateFormatUtils.parse(birthDate, "yyyy-MM-dd"), calendarType)
                        binding.inDSTSwitch.isChecked = birthInDST
                        // The raw server time is shown first; if the box below ends up checked,
                        // onKnownTimeChanged overwrites it with 12:00.
                        binding.tvBirthTimeValue.text = it.birthTime
                        // Set programmatically: no reminder dialog for this change
                        suppressCheckListener = true
                        // The nullable server flag goes to isNotExactBirthTime as is, while the
                        // isExactBirthTime field above defaults null to true.
                        binding.checkBoxSelect.isChecked = isNotExactBirthTime(it.isExactBirthTime)
                        suppressCheckListener = false
                        binding.tvBirthPlaceValue.bindPlaceText(birthProvince, birthCity, birthCounty)
                        binding.tvCurrentPlaceValue.bindPlaceText(residenceProvince, residenceCity, residenceCounty)
                        updateSaveButton()
                    }
                }

                // On failure the form still renders birthDate, which is today unless set
                // elsewhere, using the current calendarType, which is 0 unless changed.
                override fun onError(error: ApiError?) {
                    applyBirthDate(DateFormatUtils.parse(birthDate, "yyyy-MM-dd"), calendarType)
                    ToastUtils.show(error?.message)
                }
            })
    }

    /**
     * Shows province - city - county only when all three are set, otherwise the first non-empty
     * part alone; if all three are empty it returns early and leaves the old text. Separator
     * ranges go to SpanUtils: for P - C - X, start is 1 and end is 5, giving ranges 1 to 4 and 5
     * to 8.
     */
    private fun AppCompatTextView.bindPlaceText(province: String?, city: String?, county: String?) {
        val provinceText = province.orEmpty()
        val cityText = city.orEmpty()
        val countyText = county.orEmpty()
        if (provinceText.isEmpty() && cityText.isEmpty() && countyText.isEmpty()) return

        val placeText = when {
            provinceText.isNotEmpty() && cityText.isNotEmpty() && countyText.isNotEmpty() -> "$provinceText - $cityText - $countyText"
            provinceText.isNotEmpty() -> provinceText
            cityText.isNotEmpty() -> cityText
            countyText.isNotEmpty() -> countyText
            else -> ""
        }
        // With a single part there is no separator, and both indices are -1.
        val start = placeText.indexOf(" - ")
        val end = placeText.lastIndexOf(" - ")
        SpanUtils.applyRangeColors(
            this@CaldelioInfoEditActivity,
            this,
            R.color.c_8807FA,
            R.color.white,
            R.color.white,
            start,
            start + 3,
            end,
            end + 3,
            placeText
        )
    }

    /**
     * Birth time is read from the text view, not the field, so an unknown time is sent as 12:00
     * with isExactBirthTime false, matching buildSnapshot.
     */
    private fun submitProfile() {
        val body = FormBodyBuilder.create()
            .add("birthDate", birthDate)
            .add("birthTime", binding.tvBirthTimeValue.text.toString())
            .add("isExactBirthTime", !binding.checkBoxSelect.isChecked)
            .add("birthProvince", birthProvince)
            .add("birthCity", birthCity)
            .add("birthCounty", birthCounty)
            .add("birthLongitude", birthLongitude)
            .add("birthLatitude", birthLatitude)
            .add("birthTimezone", birthTimezone)
            .add("residenceProvince", residenceProvince)
            .add("residenceCity", residenceCity)
            .add("residenceCounty", residenceCounty)
            .add("residenceLongitude", residenceLongitude)
            .add("residenceLatitude", residenceLatitude)
            .add("residenceTimezone", residenceTimezone)
            .add("birthInDST", birthInDST)
            .add("calendarType", calendarType)
            .build()
        val observable = NetworkServiceInitializer.getApiService()
            .updateProfile(profileId, profileType, body)
            .compose(CallAdapterHelper.bindLifecycle(this@CaldelioInfoEditActivity))
        // On success, pending fortune requests are cleared, navigation runs, the stored user's
        // avatar is replaced with the response's, and then the events and widget refresh follow. A
        // null body returns early, so none of these happen.
        observable?.subscribe(object : ApiCallback<ItemProfileBean>() {
            override fun onSuccess(data: ItemProfileBean?) {
                val result = data ?: return
                FortuneRepository.clearRequests()
                // Falls back to the id used for the request when the response carries none.
                onProfileSaved(profileType, result.profileId ?: profileId)
                val userInfo = LoginUtils.userInfo
                userInfo.user?.avatar = result.avatarUrl
                LoginUtils.saveUserInfo(userInfo)

                notifyProfileChanged()
                WidgetRefreshManager.refresh(this@CaldelioInfoEditActivity)
            }

            override fun onError(error: ApiError?) {
                ToastUtils.show(error?.message)
            }
        })
    }

    /**
     * There are two exits. With the return_after_profile_save extra, the screen ends at once with
     * RESULT_OK. Otherwise AstroProfileActivity is launched, and this screen ends with RESULT_OK
     * only when the launcher's callback fires.
     */
    private fun onProfileSaved(profileType: String?, profileId: String?) {
        // The caller asked to get control back right after saving
        if (intent.getBooleanExtra("return_after_profile_save", false)) {
            setResult(RESULT_OK)
            finish()
            return
        }

        ResultLauncher.launchForResult(
            this,
            AstroProfileActivity.createIntent(
                this@CaldelioInfoEditActivity,
                profileType,
                profileId
            )
        ) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 1 selects calendarType 0 and 2 selects 1. The same birthDate string is re-rendered, so the
     * stored date never changes here; other values are ignored.
     */
    private fun onBirthdayTypeChanged(switchStatus: Int) {
        when (switchStatus) {
            1 -> {
                calendarType = 0
                applyBirthDate(DateFormatUtils.parse(birthDate, "yyyy-MM-dd"), calendarType)
            }
            2 -> {
                calendarType = 1
                applyBirthDate(DateFormatUtils.parse(birthDate, "yyyy-MM-dd"), calendarType)
            }
        }
    }

    /**
     * The range runs from 1 January 1901 to now, and Calendar months are zero-based, hence the 0.
     * A blank date is first set to today so that parse has a value.
     */
    private fun onBirthDateClick(view: View) {
        if (birthDate.isNullOrBlank()) {
            birthDate = DateFormatUtils.getNowString("yyyy-MM-dd")
        }
        val minCal = Calendar.getInstance().also { it.set(1901, 0, 1) }
        val maxCal = Calendar.getInstance().also { it.time = DateFormatUtils.getNowDate() }
        val selectedDate = Calendar.getInstance().also { it.time = DateFormatUtils.parse(birthDate, "yyyy-MM-dd") }

        with(DateTimePickerHelper) {
            this@CaldelioInfoEditActivity.showPicker(
                minCal,
                maxCal,
                selectedDate,
                lunar = FlagParser.isOne(calendarType)
            ) { _, birthday ->
                applyBirthDate(birthday, calendarType)
                birthDate = DateFormatUtils.format(birthday, "yyyy-MM-dd")
                updateSaveButton()
            }
        }
    }

    /**
     * A blank time defaults to the current HH:mm before parsing. The type array turns on only the
     * fourth and fifth picker columns.
     */
    private fun onBirthTimeClick(view: View) {
        if (birthTime.isNullOrBlank()) {
            birthTime = DateFormatUtils.getNowString("HH:mm")
        }

        val selectedDate = Calendar.getInstance().also { it.time = DateFormatUtils.parse(birthTime, "HH:mm") }

        with(DateTimePickerHelper) {
            this@CaldelioInfoEditActivity.showPicker(
                selectedDate = selectedDate,
                type = booleanArrayOf(false, false, false, true, true, false)
            ) { _, birthday ->
                birthTime = DateFormatUtils.format(birthday, "HH:mm")
                binding.tvBirthTimeValue.text = birthTime
                // Picking a time makes it known. performClick reaches onSelectBirthTimeClick,
                // which clicks the checkbox and unchecks it; onKnownTimeChanged then shows the
                // picked time instead of 12:00.
                if (binding.checkBoxSelect.isChecked) {
                    binding.selectBirthTime.performClick()
                }
                updateSaveButton()
            }
        }
    }

    private fun onDstChanged(buttonView: CompoundButton, isChecked: Boolean) {
        birthInDST = isChecked
        updateSaveButton()
    }

    private fun onSelectBirthTimeClick(view: View) {
        binding.checkBoxSelect.performClick()
    }

    /**
     * Checked means the time is unknown, so the text shows 12:00; unchecked shows the stored time.
     * The reminder dialog appears only when the user checks the box, not during loadProfile.
     */
    private fun onKnownTimeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.tvBirthTimeValue.text = if (isChecked) "12:00" else birthTime
        updateSaveButton()
        if (isChecked && !suppressCheckListener) {
            PlatformHeaderImgDialog.Builder(supportFragmentManager)
                .title("小提醒")
                .desc("不知道具体时间会按照 12:00 计算，不影响正常使用，但有些信息可能会不准确(比如:上升星座、宫位等)，后续可在档案管理中修改出生时间。")
                .confirmTextColor(R.color.c_8807FA)
                .confirmText("确定")
                .cancelOutSide(false)
                .show()
                .setDescConfigurer { tv ->
                    SpanUtils.applyHighlightText(
                        this, tv, "不知道具体时间", "会按照 12:00 计算，不影响正常使用，",
                        "但有些信息可能会不准确(比如:上升星座、宫位等)，后续可在档案管理中修改出生时间。", R.color.c_807D96
                    )
                }
        }
    }

    /**
     * Works in two steps: the region dialog yields names, then queryRegion returns the names
     * together with timezone, longitude and latitude, all written at once. If getOrCreate returns
     * null, the tap does nothing.
     */
    private fun onBirthPlaceClick(view: View) {
        BrateTix.getOrCreate(this@CaldelioInfoEditActivity)?.showRegionDialog(this, true) { _, province, city, county ->
            BrateTix.getOrCreate(this@CaldelioInfoEditActivity)?.queryRegion(province, city, county) { p, c, cou, zone, lon, lat ->
                birthProvince = p
                birthCity = c
                birthCounty = cou
                birthTimezone = zone
                birthLongitude = lon
                birthLatitude = lat
                binding.tvBirthPlaceValue.bindPlaceText(birthProvince, birthCity, birthCounty)
                updateSaveButton()
            }
        }
    }

    /**
     * Same flow as onBirthPlaceClick but for the residence fields, which count only toward the
     * change check, not toward completeness.
     */
    private fun onCurrentPlaceClick(view: View) {
        BrateTix.getOrCreate(this@CaldelioInfoEditActivity)?.showRegionDialog(this, true) { _, province, city, county ->
            BrateTix.getOrCreate(this@CaldelioInfoEditActivity)?.queryRegion(province, city, county) { p, c, cou, zone, lon, lat ->
                residenceProvince = p
                residenceCity = c
                residenceCounty = cou
                residenceTimezone = zone
                residenceLongitude = lon
                residenceLatitude = lat
                binding.tvCurrentPlaceValue.bindPlaceText(residenceProvince, residenceCity, residenceCounty)
                updateSaveButton()
            }
        }
    }

    /**
     * Submission runs inside MultipleClickUtil's click extension rather than being called directly
     * from the listener.
     */
    fun onSaveClick(view: View) {
        with(MultipleClickUtil) {
            view.click {
                submitProfile()
            }
        }
    }

    companion object Launcher {
        /**
         * A null context launches nothing; isChange travels as the extra that onPreCreate reads.
         */
        fun launch(context: Context?, isChange: Boolean = false) {
            context?.let {
                val bundle = Bundle().apply {
                    putBoolean("isChange", isChange)
                }
                ActivityNavigator.startActivity(bundle, it, CaldelioInfoEditActivity::class.java)
            }
        }
    }
}
