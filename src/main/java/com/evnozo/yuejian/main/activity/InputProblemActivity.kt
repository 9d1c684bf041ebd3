/*
 * Collects a question from the user, sends it to the server for analysis, and shows a result panel
 * whose layout depends on featureToolType (0 to 4) taken from the intent. readIntent fills the
 * mode and the prefilled text, and initView sets up the views for that mode and wires every
 * button. btSend goes through submitProblem, which may first upload a cropped photo, then calls
 * requestAnalysis. The response is stored in problemResult and drawn by showResult, which also
 * stops the loading text, rotation and video that startLoadingAnimation began. btStart later reads
 * problemResult to open TarotDialogueActivity or the recharge dialog. State shared across these
 * steps lives in fields: problemParam is reused for every submission, imageFile comes from the
 * crop flow, and the chosen chart users come from launchCaldelioSelect.
 */
package com.evnozo.yuejian.main.activity

import androidx.media3.common.MediaItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.core.Observable

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.remote.ApiModule
import app.ui.base.BaseActivity
import tarot.CardRepository
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.bean.ItemTarotCard
import com.synonor.common.utils.DialogUtils
import com.synonor.pickview.builder.OptionsPickerBuilder
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.SelectPhotoUtils
import com.synonor.common.utils.setNetImage
import com.synonor.common.webview.SzxdServiceLoader
import com.synonor.common.webview.impl.IWebViewService
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import com.evnozo.yuejian.caldelio.SelectTargetCaldelioActivity
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
import com.evnozo.yuejian.bean.MindUserDTO
import com.evnozo.yuejian.bean.ProblemInParameterBean
import com.evnozo.yuejian.bean.ProblemResultBean
import com.evnozo.yuejian.bean.UploadImgResultBean
import com.evnozo.yuejian.databinding.ActivityInputProblemBinding
import com.evnozo.yuejian.tarot.TarotDialogueActivity
import com.evnozo.yuejian.vip.VipActivity
import com.yalantis.ucrop.UCrop
import app.dialog.BuyTarotKeyDialog
import dialog.ChartTipDialog
import app.core.FeedbackPostTask
import app.support.MaxLengthInputFilter
import com.evnozo.yuejian.utils.requireLoginForActivity
import app.bootstrap.FormBodyBuilder
import config.UrlConfig
import app.result.launchForResult
import log.Logger
import androidx.media3.exoplayer.ExoPlayer
import app.user.edit.UserInfoEditor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.MultipartBody
import picker.CardSelector
import rx.CallAdapterHelper
import app.common.util.ActivityNavigator
import app.common.util.AppContext
import app.common.util.FileSizeUtils
import app.util.CardStateHelper
import app.common.util.FragmentUtils
import util.ImageCompressUtils
import app.common.util.KeyboardUtils
import app.utils.LottieHelper
import app.common.util.ScreenUtils
import app.common.util.PreferenceUtils
import util.DateUtils
import app.common.util.ToastUtils
import util.UUIDUtils
import utils.ViewUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import androidx.fragment.app.FragmentManager
import api.ApiCallback
import api.ApiError
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.bean.ProductUseBean
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 根据模块类型的不同，展现选择框
 *
 */
class InputProblemActivity : BaseActivity() {
    companion object {
        /**
         * The requestCode argument is stored under the "featureToolType" key, so callers choose
         * the screen mode with it. The default of 3 opens the TAROT mode. A null context starts
         * nothing.
         */
        fun start(
            context: Context?,
            requestCode: Int? = 3,
            problemText: String? = null,
            friendData: FriendUserDTO? = null,
            isSkipSelect: Boolean = false,
        ) {
            if (context != null) {
                // These keys must match the ones read back in readIntent and in initView's
                // "user_data" lookup. Renaming a key on one side only silently falls back to that
                // side's default.
                val bundle = bundleOf(
                    "featureToolType" to requestCode,
                    "problemText" to problemText,
                    "user_data" to friendData,
                    "isSkipSelect" to isSkipSelect,
                )
                ActivityNavigator.startActivity(bundle, context, InputProblemActivity::class.java)
            }
        }
    }

    /**
     * The order of this list is the picker order. The recommend picker's preselect mapping assumes
     * that index N holds spread code N for codes 0 to 16, so inserting or reordering entries
     * shifts every default selection.
     */
    private val recommendCards by lazy {
        arrayListOf(
            getString(R.string.pyramid_spread),
            getString(R.string.set_out),
            getString(R.string.marriage),
            getString(R.string.relationship_love),
            getString(R.string.personality),
            getString(R.string.marriage_and_love),
            getString(R.string.similar_questions),
            getString(R.string.positive_and_negative_money_7),
            getString(R.string.fate),
            getString(R.string.direction),
            getString(R.string.trivial_matters),
            getString(R.string.doctor),
            getString(R.string.zodiac),
            getString(R.string.future),
            getString(R.string.friendship),
            getString(R.string.work_and_career),
            getString(R.string.emotion)
        )
    }

    /**
     * This holds 12 of the 17 spreads, so its indices no longer equal spread codes. For example,
     * friendship sits at index 10 here but has code "14". The photo picker's preselect mapping
     * converts codes back to these indices.
     */
    private val photoCards by lazy {
        arrayListOf(
            getString(R.string.pyramid_spread),
            getString(R.string.set_out),
            getString(R.string.marriage),
            getString(R.string.relationship_love),
            getString(R.string.personality),
            getString(R.string.marriage_and_love),
            getString(R.string.similar_questions),
            getString(R.string.trivial_matters),
            getString(R.string.zodiac),
            getString(R.string.future),
            getString(R.string.friendship),
            getString(R.string.emotion)
        )
    }

    /**
     * This is set whenever the photo popup is opened from this screen. onActivityResult only
     * processes a crop result while it is non-null.
     */
    private var photoSelector: SelectPhotoUtils? = null
    /**
     * Holds the compressed copy of the cropped photo written by onActivityResult. submitProblem
     * uploads it in mode 1 when no picture URL is cached.
     */
    private var imageFile: File? = null
    /**
     * Passed to SelectTargetCaldelioActivity so it can preselect the current choice.
     * selectPosition serves the single-chart choice, and mergePosition serves the combined-chart
     * choice.
     */
    private var selectPosition: String? = null
    private var mergePosition: String? = null
    private var mergeFriendUser: FriendUserDTO? = null
    private var mindUser: MindUserDTO? = null
    private var friendUser: FriendUserDTO? = null
    private var otherAvatarUrl: String? = null
    private var otherName: String? = null
    /**
     * Holds the last analysis response. It is read by btStart and by both spread pickers, and the
     * pickers also overwrite its spread. It stays null until the first request succeeds.
     */
    private var problemResult: ProblemResultBean? = null
    private var skipSelect: Boolean = false
    /**
     * Created by startLoadingAnimation and released by releasePlayer from showResult or onDestroy.
     * While the field is non-null, a player is playing on surfaceView.
     */
    private var player: ExoPlayer? = null
    var mergeCallback: ((Any?) -> Any?)? = null
    private var loadingAnimator: ObjectAnimator? = null
    private var loadingSubscription: Disposable? = null
    private var placeholderSubscription: Disposable? = null

    // 裁剪后图片的文件名
    private val croppedImageName = "cropped_tarot_image_name.png"
    /**
     * Keeps the value 3 (TAROT) when the intent carries no featureToolType extra.
     */
    private var featureToolType: Int = 3
    /**
     * A single instance is reused for every submission, so fields set by an earlier attempt stay
     * in place. Its picture in particular persists: resubmitting in mode 1 reuses the uploaded URL
     * until onActivityResult clears it for a new photo.
     */
    private val problemParam: ProblemInParameterBean = ProblemInParameterBean()
    private var problemText: String = ""
    /**
     * Created once by the init block, then placed into fl_web_container by showResult for
     * ASTROLOGY and ALLERIA_CHART results.
     */
    private var fragment: Fragment? = null
    /**
     * Holds only the most recent callback passed to setWebCallback. onWebViewReady runs it with
     * the web view's callback interface.
     */
    var svgDataCallback: ((IWebviewCallback) -> Unit)? = null

    /**
     * This runs during construction, before onCreate. If the loader returns null, fragment stays
     * null, and the ASTROLOGY and ALLERIA_CHART results later pass that null to
     * FragmentUtils.replace.
     */
    init {
        SzxdServiceLoader.load(IWebViewService::class.java)?.run {
            this@InputProblemActivity.fragment = createFragment(UrlConfig.getWebUrl(), false)
        }
    }

    /**
     * The first access inflates the layout and calls setContentView. Whichever method touches
     * binding first therefore decides when the content view is attached.
     */
    private val binding: ActivityInputProblemBinding by lazy {
        ActivityInputProblemBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun readIntent(savedInstanceState: Bundle?) {
        // Each extra falls back to its default when absent. For example, with no "featureToolType"
        // the current value 3 is kept, and with no "problemText" the text becomes "".
        featureToolType = intent?.getIntExtra("featureToolType", featureToolType) ?: featureToolType
        problemText = intent?.getStringExtra("problemText") ?: ""
        skipSelect = intent?.getBooleanExtra("isSkipSelect", false) ?: false
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.input_problem_status_bar)
            .navigationBarColor(R.color.input_problem_navigation_bar)
            .fitsSystemWindows(false)
            .init()
        // fitsSystemWindows(false) lets the layout draw under the status bar, so the toolbar is
        // pushed down by exactly the status bar height to stay visible.
        ViewUtils.setMargins(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        setupKeyboardListener(binding.btInputView)

        LottieHelper.setup(binding.lottieView)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Validation runs on the trimmed text, but the raw text is submitted. For example, "  ab
        // " trims to length 2 and only shows the minimum-length toast, while "" shows the
        // full-question toast. A login check wraps the submit. The keyboard is hidden for any
        // non-empty input.
        binding.btSend.setOnClickListener {
            val question = binding.tvEditTextView.text?.trim().toString()
            if (question.isNotEmpty()) {
                if (question.length < 4) {
                    ToastUtils.show(getString(R.string.text_common_min_question_length))
                } else {
                    requireLoginForActivity {
                        submitProblem(binding.tvEditTextView.text.toString())
                    }
                }
                KeyboardUtils.hideKeyboard(this)
                return@setOnClickListener
            }
            ToastUtils.show(getString(R.string.text_common_input_full_question))
        }
        // Input is limited by a MaxLengthInputFilter built with 200.
        binding.tvEditTextView.filters = arrayOf(MaxLengthInputFilter(200))
        binding.tvEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button is only dimmed to 0.5 alpha when the field is empty. It stays
                // clickable, and the click handler shows the toast for empty input.
                binding.btSend.alpha = if (s.isNullOrEmpty()) 0.5f else 1f
            }
        })
        // The watcher is attached before the prefilled text is set, so btSend's alpha already
        // matches problemText when the screen opens.
        binding.tvEditTextView.setText(problemText)

        val friendUserBean = intent?.getParcelableExtra<FriendUserDTO>("user_data")

        // Feature types follow the toolType mapping in submitProblem: 0 is ALLERIA_CHART, 1 is
        // TAROT_PICTURE, 2 has no tool type, 3 is TAROT and 4 is ASTROLOGY.
        when (featureToolType) {
            // Mode 0 is the two-person chart. When friend data is passed in, it becomes
            // mergeFriendUser, and its combineChartId becomes mergePosition so the selection
            // screen opens on it. The friend's avatar and name are shown next to the user's own
            // avatar. Without friend data, only the user's avatar and a prompt to choose a chart
            // are shown.
            0 -> {
                binding.btSelectCaldelio.visibility = View.VISIBLE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE
                binding.otherGroup.visibility = View.VISIBLE
                if (friendUserBean != null) {
                    mergeFriendUser = friendUserBean
                    mergePosition = friendUserBean.combineChartId
                    otherAvatarUrl = friendUser?.tagImageUrl
                    otherName = friendUser?.targetUserName

                    binding.tvEditTextView.setText(friendUserBean.questionStr)

                    binding.otherAvatar.setNetImage(mergeFriendUser?.tagImageUrl)
                    binding.myAvatar.setNetImage(
                        LoginUtils.userInfo.userInfoDTO?.avatar
                    )
                    binding.tvTargetName.text = getString(
                        R.string.acceptance_cards_targetName_merge,
                        mergeFriendUser?.targetUserName ?: ""
                    )
                } else {
                    binding.myAvatar.setNetImage(
                        LoginUtils.userInfo.userInfoDTO?.avatar
                    )
                    binding.tvTargetName.text = getString(
                        R.string.acceptance_cards_select_merge_caldelio
                    )
                }

                binding.lottieView.setAnimation("caldelio_merge.json")
                binding.tvDes.text = getString(R.string.fortune_teller_and_caldelio)
            }

            1 -> {
                binding.btSelectCaldelio.visibility = View.GONE
                binding.btCameraPhotoView.visibility = View.VISIBLE
                binding.btInputView.visibility = View.VISIBLE

                binding.lottieView.setAnimation("tarot.json")
                binding.tvDes.text = getString(R.string.instant_message_des)
            }

            2 -> {
                binding.btSelectCaldelio.visibility = View.GONE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE

                binding.lottieView.setAnimation("recommend.json")

                binding.tvDes.text = getString(R.string.pic_tarot_recommend_des)
            }

            3 -> {
                binding.btSelectCaldelio.visibility = View.GONE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE
                binding.lottieView.setAnimation("tarot.json")

                binding.tvDes.text = getString(R.string.tarot_des)
            }

            // Mode 4 is transit. Friend data, when present, sets friendUser and selectPosition.
            // The avatar and name shown fall back to the logged-in user's own avatar and nickname
            // when no friend was passed.
            4 -> {
                binding.btSelectCaldelio.visibility = View.VISIBLE
                binding.btCameraPhotoView.visibility = View.GONE
                binding.btInputView.visibility = View.VISIBLE
                binding.otherGroup.visibility = View.GONE

                if (friendUserBean != null) {
                    friendUser = friendUserBean
                    otherAvatarUrl = friendUserBean.tagImageUrl
                    otherName = friendUser?.targetUserName
                    selectPosition = friendUserBean.combineChartId
                    binding.tvEditTextView.setText(friendUserBean.questionStr)
                }

                binding.myAvatar.setNetImage(
                    otherAvatarUrl ?: LoginUtils.userInfo.userInfoDTO?.avatar
                )
                binding.tvTargetName.text =
                    otherName ?: LoginUtils.userInfo.userInfoDTO?.nickname

                binding.lottieView.setAnimation("caldelio.json")
                binding.tvDes.text = getString(R.string.transit_des)
            }
        }


        // 拍照帮我解读
        binding.btCameraPhotoView.setOnClickListener {
            // Opening the photo popup requires a membership plan that passes isStatusBetween1And4.
            // Otherwise VipActivity opens, and the popup is deferred to the callback registered on
            // it.
            if (UserInfoEditor.isStatusBetween1And4(LoginUtils.userInfo.privilege?.membershipPlan)) {
                photoSelector =
                    SelectPhotoUtils.getInstance(this, "tarotPhoto.png").showPopupWindow()
            } else {
                VipActivity.start(this)
                VipActivity.setCallback {
                    photoSelector =
                        SelectPhotoUtils.getInstance(this, "tarotPhoto.png").showPopupWindow()
                }
            }
        }

        // 上传照片
        binding.cameraPhotoView.setOnClickListener {
            // This button re-picks a photo after one has already been chosen, and it has no
            // membership check.
            photoSelector =
                SelectPhotoUtils.getInstance(this, "tarotPhoto.png").showPopupWindow()
        }

        // 选择星盘
        binding.btSelectCaldelio.setOnClickListener {
            // birthCity decides whether the user's own chart exists. For mode 0, an existing
            // friend chart is also required before the selector opens, otherwise the friend chart
            // editor opens instead. Every other mode only needs the birth city.
            val info: String? = LoginUtils.userInfo.userInfoDTO?.birthCity
            val isExistFriendCaldelio = LoginUtils.userInfo.userInfoDTO?.isExistFriendCaldelio

            // A alleria chart needs the user's own birth city first and then an existing friend
            // chart. Transit only needs the user's own birth city.
            if (featureToolType == 0) {
                if (info.isNullOrEmpty()) {
                    CaldelioInfoEditActivity.launch(this)
                } else {
                    if (CardStateHelper.isTrue(isExistFriendCaldelio)) {
                        launchCaldelioSelect(featureToolType == 0)
                    } else {
                        FriendCaldelioInfoEditActivity.start(this)
                    }
                }
            } else {
                // 行运里面选择星盘
                if (info.isNullOrEmpty()) {
                    CaldelioInfoEditActivity.launch(this)
                } else {
                    launchCaldelioSelect(featureToolType == 0)
                }
            }
        }
        // This must run after the btSelectCaldelio listener is attached, otherwise performClick
        // would do nothing.
        if (skipSelect) {
            binding.btSelectCaldelio.performClick()
        }

        // With the default callbacks, a successful fetch only toggles frameBalance visibility. A
        // logged-out user gets balance "0" and the free-times view hidden.
        fetchBalance()

        binding.frameBalance.setOnClickListener {
            // After a successful payment, the balance is fetched again. freeTimesLinearLayout
            // below does the same.
            BuyTarotKeyDialog.showDialogForRecharge(supportFragmentManager, true).onPaySuccess = {
                fetchBalance()
            }
        }
        binding.freeTimesLinearLayout.setOnClickListener {
            BuyTarotKeyDialog.showDialogForRecharge(supportFragmentManager, true).onPaySuccess = {
                fetchBalance()
            }
        }



        // The picked entry is matched back to a spread code by comparing against the same string
        // resources. For example, index 7 (positive_and_negative_money_7) gives "7" and
        // bg_card_array_4. The preselect mapping turns codes "0" to "16" straight into indices 0
        // to 16, and anything else selects 0.
        binding.tvRecommendCard.setOnClickListener {
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                val select = recommendCards[options1]
                // While problemResult is null, the spread assignment is skipped. updateSpreadView
                // then receives null, treats it as "0", and overwrites this label with the
                // pyramid_spread title.
                binding.tvRecommendCard.text = select
                //将牌阵选择转为后台文档映射关系
                problemResult?.spread = when (select) {
                    getString(R.string.pyramid_spread) -> {
                        "0"
                    }

                    getString(R.string.set_out) -> {
                        "1"
                    }

                    getString(R.string.marriage) -> {
                        "2"
                    }

                    getString(R.string.relationship_love) -> {
                        "3"
                    }

                    getString(R.string.personality) -> {
                        "4"
                    }

                    getString(R.string.marriage_and_love) -> {
                        "5"
                    }

                    getString(R.string.similar_questions) -> {
                        "6"
                    }

                    getString(R.string.positive_and_negative_money_7) -> {
                        "7"
                    }

                    getString(R.string.fate) -> {
                        "8"
                    }

                    getString(R.string.direction) -> {
                        "9"
                    }

                    getString(R.string.trivial_matters) -> {
                        "10"
                    }

                    getString(R.string.doctor) -> {
                        "11"
                    }

                    getString(R.string.zodiac) -> {
                        "12"
                    }

                    getString(R.string.future) -> {
                        "13"
                    }

                    getString(R.string.friendship) -> {
                        "14"
                    }

                    getString(R.string.work_and_career) -> {
                        "15"
                    }

                    getString(R.string.emotion) -> {
                        "16"
                    }

                    else -> {
                        "0"
                    }
                }
                updateSpreadView(problemResult?.spread, false)
            }.setLineSpacingMultiplier(2f)
                .setSelectOptions(//设置默认选中的三级项目
                    when (problemResult?.spread) {
                        "0" -> {
                            0
                        }

                        "1" -> {
                            1
                        }

                        "2" -> {
                            2
                        }

                        "3" -> {
                            3
                        }

                        "4" -> {
                            4
                        }

                        "5" -> {
                            5
                        }

                        "6" -> {
                            6
                        }

                        "7" -> {
                            7
                        }

                        "8" -> {
                            8
                        }

                        "9" -> {
                            9
                        }

                        "10" -> {
                            10
                        }

                        "11" -> {
                            11
                        }

                        "12" -> {
                            12
                        }

                        "13" -> {
                            13
                        }

                        "14" -> {
                            14
                        }

                        "15" -> {
                            15
                        }

                        "16" -> {
                            16
                        }

                        else -> {
                            0
                        }
                    }
                )
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setDividerColor(ContextCompat.getColor(this, R.color.white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray2))
                .build()
                .apply {
                    // The indices returned to the callback refer to recommendCards, so the picker
                    // and the mapping must use the same list.
                    setPicker(recommendCards)
                }
                .show()

        }

        // Same flow over photoCards. Here the preselect mapping is not an identity: "10" maps to
        // index 7, "12" to 8, "13" to 9, "14" to 10 and "16" to 11. A code with no photo entry,
        // such as "7", selects index 0.
        binding.photoCardArrayValue.setOnClickListener {
            OptionsPickerBuilder(this) { options1, options2, options3, v ->
                val select = photoCards[options1]
                binding.tvPhotoCard.text = select
                //将牌阵选择转为后台文档映射关系
                problemResult?.spread = when (select) {
                    getString(R.string.pyramid_spread) -> {
                        "0"
                    }

                    getString(R.string.set_out) -> {
                        "1"
                    }

                    getString(R.string.marriage) -> {
                        "2"
                    }

                    getString(R.string.relationship_love) -> {
                        "3"
                    }

                    getString(R.string.personality) -> {
                        "4"
                    }

                    getString(R.string.marriage_and_love) -> {
                        "5"
                    }

                    getString(R.string.similar_questions) -> {
                        "6"
                    }

                    getString(R.string.trivial_matters) -> {
                        "10"
                    }

                    getString(R.string.zodiac) -> {
                        "12"
                    }

                    getString(R.string.future) -> {
                        "13"
                    }

                    getString(R.string.friendship) -> {
                        "14"
                    }

                    getString(R.string.emotion) -> {
                        "16"
                    }

                    else -> {
                        "0"
                    }
                }
                // With isPhoto true, only tvPhotoCard is updated and ivCardArray's background is
                // left as is.
                updateSpreadView(problemResult?.spread, true)
            }.setLineSpacingMultiplier(2f)
                .setSelectOptions(//设置默认选中的三级项目
                    when (problemResult?.spread) {
                        "0" -> {
                            0
                        }

                        "1" -> {
                            1
                        }

                        "2" -> {
                            2
                        }

                        "3" -> {
                            3
                        }

                        "4" -> {
                            4
                        }

                        "5" -> {
                            5
                        }

                        "6" -> {
                            6
                        }

                        "10" -> {
                            7
                        }

                        "12" -> {
                            8
                        }

                        "13" -> {
                            9
                        }

                        "14" -> {
                            10
                        }

                        "16" -> {
                            11
                        }

                        else -> {
                            0
                        }
                    }
                )
                .setCancelColor(ContextCompat.getColor(this, R.color.black))
                .setDividerColor(ContextCompat.getColor(this, R.color.white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray2))
                .build()
                .apply {
                    setPicker(photoCards)
                }
                .show()
        }

        // Taps do nothing until a successful analysis has stored problemResult.
        binding.btStart.setOnClickListener {
            val result = problemResult ?: return@setOnClickListener
            when (result.toolType) {
                "TAROT_PICTURE" -> {
                    // When useNumber passes CardStateHelper.isTrue, the dialogue opens in mode 4
                    // and this screen finishes. Otherwise the recharge dialog is shown and the
                    // screen stays open.
                    if (CardStateHelper.isTrue(result.useNumber)) {
                        TarotDialogueActivity.start(this, 4, result)
                        finish()
                    } else {
                        showResultPage(result)
                    }
                }

                "TAROT" -> {
                    // The card count follows the spread. For example, "9" draws 4 cards and "13"
                    // draws 3. An unknown code gives 0, and drawRandomCards returns null for 0. A
                    // fresh draw replaces imageDTOList on every tap.
                    val cardCount =
                        when (problemResult?.spread) {
                            "0", "1", "2", "3", "4", "5", "6", "10", "12", "13", "14", "16" -> {
                                3
                            }
                            "7", "8", "9", "11", "15" -> {
                                4
                            }
                            else -> {
                                0
                            }
                        }
                    //添加选择的牌
                    @Suppress("UNCHECKED_CAST")
                    result.imageDTOList = drawRandomCards(cardCount) as? MutableList<ItemTarotCard>

                    if (CardStateHelper.isTrue(result.useNumber)) {
                        TarotDialogueActivity.start(this, 1, result)
                        finish()
                    } else {
                        showResultPage(result)
                    }
                }

                "ASTROLOGY" -> {
                    // 校验是否填写城市信息
                    val birthCity = LoginUtils.userInfo.userInfoDTO?.birthCity
                    // The birth city is checked at tap time from the logged-in user, not from the
                    // result, so a user who filled it in after the analysis can proceed.
                    if (!birthCity.isNullOrEmpty()) {
                        openTarotDialogue(result.useNumber, result)
                    } else {
                        CaldelioInfoEditActivity.launch(this)
                    }
                }

                "ALLERIA_CHART" -> {
                    // A ALLERIA_CHART result that is false means the combined chart is missing,
                    // so the button regenerates it instead of opening the dialogue.
                    if (CardStateHelper.isTrue(result.result)) {
                        if (CardStateHelper.isTrue(result.useNumber)) {
                            TarotDialogueActivity.start(this, 3, result)
                            finish()
                        } else {
                            showResultPage(result)
                        }
                    } else {
                        // On success, fetchMergeInfo re-runs requestAnalysis with the shared
                        // problemParam after 50 ms. The new result then replaces problemResult
                        // through showResult.
                        fetchMergeInfo()
                    }
                }
            }
        }
    }

    /** 监听布局变化，键盘弹出时上移输入区域 **/
    fun setupKeyboardListener(editText: View) {
        // The listener runs on every global layout pass of the content view. Each pass re-measures
        // the keyboard and moves the given view.
        val rootView = window.decorView.findViewById<View>(android.R.id.content)!!
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustViewForKeyboard(rootView, editText)
        }
    }

    /** 检测键盘高度，动态调整 EditText **/
    private fun adjustViewForKeyboard(rootView: View, editText: View) {
        // The keyboard counts as shown when the area hidden below the visible frame exceeds 15% of
        // the root height. For example, with a root of 2000 px and a visible bottom at 1200, 800
        // is greater than 300, so it counts as shown. An edit bottom at 1300 then gives an overlap
        // of 116 and translationY -116.
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) { // 软键盘已显示
            val location = IntArray(2)
            // getLocationOnScreen includes the current translation. Once the view has been lifted,
            // later passes find no overlap and leave the translation unchanged until the keyboard
            // hides.
            editText.getLocationOnScreen(location)
            val editBottom = location[1] + editText.height
            val visibleBottom = rect.bottom

            if (editBottom > visibleBottom) {
                val overlap = (editBottom - visibleBottom) + 16 // 预留 16px 间距
                editText.translationY = -overlap.toFloat()
            }
        } else { // 软键盘已收起
            editText.translationY = 0f
        }
    }

    /**
     * Callers pass result.freeTimes. Null or any non-zero value shows the free badge, with its
     * text and background chosen by membership plan. Exactly 0 shows the key cost group instead.
     */
    fun updateExpendView(useNumber: Int?) {
        binding.apply {
            if (useNumber == null || useNumber != 0) {
                keyExpendViewGroup.visibility = View.GONE
                freeExpendViewGroup.visibility = View.VISIBLE
                val vip = LoginUtils.userInfo.privilege?.membershipPlan
                if (UserInfoEditor.isStatusBetween1And2(vip)) {
                    freeExpendViewGroup.text = getString(R.string.dialogue_free_o)
                    freeExpendViewGroup.setBackgroundResource(R.drawable.bg_3f81e9_d)
                } else if ((UserInfoEditor.isStatusBetween1And4(vip) && !UserInfoEditor.isStatusBetween1And2(vip))) {
                    freeExpendViewGroup.text = getString(R.string.dialogue_free_q)
                    freeExpendViewGroup.setBackgroundResource(R.drawable.bg_f272ae_d)
                } else {
                    freeExpendViewGroup.text = getString(R.string.dialogue_free)
                    freeExpendViewGroup.setBackgroundResource(R.drawable.bg_aeaeae_d_67)
                }
            } else {
                keyExpendViewGroup.visibility = View.VISIBLE
                freeExpendViewGroup.visibility = View.GONE
            }
        }
    }

    /**
     * A null spread is treated as "0". A code that spreadTitleRes does not know returns early and
     * leaves the views untouched. For example, "15" sets the work_and_career title and
     * bg_card_array_3.
     */
    fun updateSpreadView(select: String?, isPhoto: Boolean = false) {
        val spread = select ?: "0"
        // 未知的牌阵不更新界面
        val titleRes = spreadTitleRes(spread) ?: return

        // Any code not listed here, such as "0", "1", "3", "5", "6" or "10", uses bg_card_array_6.
        val backgroundRes = when (spread) {
            "2", "4", "13", "14" -> {
                R.drawable.bg_card_array_5
            }
            "7", "8" -> {
                R.drawable.bg_card_array_4
            }
            "9", "15" -> {
                R.drawable.bg_card_array_3
            }
            "11" -> {
                R.drawable.bg_card_array_2
            }
            "12" -> {
                R.drawable.bg_card_array_7
            }
            "16" -> {
                R.drawable.bg_card_array_0
            }
            else -> {
                R.drawable.bg_card_array_6
            }
        }

        when (isPhoto) {
            false -> {
                binding.apply {
                    tvRecommendCard.text = getString(titleRes)
                    ivCardArray.setBackgroundResource(backgroundRes)
                }
            }

            true -> {
                binding.tvPhotoCard.text = getString(titleRes)
            }
        }
    }

    /**
     * This is the inverse of the pickers' string-to-code mapping. It returns null for unknown
     * codes, and updateSpreadView relies on that to skip the update.
     */
    @StringRes
    private fun spreadTitleRes(spread: String): Int? = when (spread) {
        "0" -> R.string.pyramid_spread
        "1" -> R.string.set_out
        "2" -> R.string.marriage
        "3" -> R.string.relationship_love
        "4" -> R.string.personality
        "5" -> R.string.marriage_and_love
        "6" -> R.string.similar_questions
        "7" -> R.string.positive_and_negative_money_7
        "8" -> R.string.fate
        "9" -> R.string.direction
        "10" -> R.string.trivial_matters
        "11" -> R.string.doctor
        "12" -> R.string.zodiac
        "13" -> R.string.future
        "14" -> R.string.friendship
        "15" -> R.string.work_and_career
        "16" -> R.string.emotion
        else -> null
    }

    /**
     * Regenerates the combined chart, then analyses again on success. On failure it shows the
     * failed state with a ProblemResultBean whose result is 0. showResult's mode 0 branch tests
     * that with CardStateHelper.isTrue to decide whether to show the regenerate button.
     */
    fun requestFallback() {
        fetchMergeInfo {
            showResult(
                false,
                getString(R.string.merge_chart_failed),
                ProblemResultBean(result = 0)
            )
        }
    }

    private fun submitProblem(req: String) {
        // Each submission gets a new session id, with the dashes stripped from the UUID text.
        problemParam.sessionId = UUIDUtils.getUUID().replace("-", "")
        problemParam.status = 2
        problemParam.query = req

        // Mode 2 and any unknown mode send a null toolType. The failure report in requestAnalysis
        // then labels the request with its fallback text.
        val toolType = when (featureToolType) {
            3 -> {
                "TAROT"
            }

            2 -> {
                null
            }

            1 -> {
                "TAROT_PICTURE"
            }

            0 -> {
                "ALLERIA_CHART"
            }

            4 -> {
                "ASTROLOGY"
            }

            else -> null
        }
        problemParam.toolType = toolType

        // 拍照解读
        if (featureToolType == 1) {
            // A photo is uploaded only while no picture URL is cached. onActivityResult clears the
            // URL after each new crop, so a new photo is uploaded while a retry with the same
            // photo reuses the URL. With no cropped file, only a prompt toast is shown and no
            // loading starts.
            if (problemParam.picture == null) {
                if (imageFile != null) {
                    // Loading starts before the upload, so that the failure path's showResult can
                    // stop it.
                    startLoadingAnimation()
                    val requestFile = imageFile?.let { file ->
                        RequestBody.create(
                            "image/*".toMediaType(), file
                        )
                    }
                    val body = requestFile?.let {
                        MultipartBody.Part.createFormData(
                            "file", imageFile?.name, it
                        )
                    }
                    ApiModule.getNewService().uploadImage(body)
                        .compose(CallAdapterHelper.bindLifecycle(this))
                        .subscribe(object : ApiCallback<UploadImgResultBean>() {
                            // On failure, the input views come back through showResult(false), and
                            // a feedback report is posted with the stack trace text and the user's
                            // account fields.
                            override fun onFailure(e: ApiError?) {
                                e?.printStackTrace()
                                ToastUtils.show(e?.msg)
                                showResult(false, e?.msg)
                                val writer = StringWriter()
                                e?.printStackTrace(PrintWriter(writer))
                                FeedbackPostTask(
                                    "\n报错时间：" + DateUtils.currentTime() + "\n报错内容：" + writer,
                                    LoginUtils.accountPhone,
                                    LoginUtils.accountId,
                                    LoginUtils.accountPhone,
                                    LoginUtils.userName,
                                    LoginUtils.userInfo.privilege?.membershipPlan,
                                    false,
                                    "拍照卡牌图片上传环节"
                                ).execute()
                            }

                            override fun onSuccess(data: UploadImgResultBean?) {
                                if (data != null) {
                                    // The uploaded URL is stored in problemParam before the
                                    // analysis request, so that a later retry skips the upload.
                                    problemParam.picture = data.imageUrl
                                    requestAnalysis(problemParam)
                                }
                            }
                        })
                    // Returning here keeps the direct analysis call below from running before the
                    // upload has finished.
                    return
                } else {
                    ToastUtils.show(getString(R.string.prompt_upload_photo))
                    return
                }
            }
            startLoadingAnimation()
            requestAnalysis(problemParam)
        } else if (featureToolType == 0) {
            // 双人合盘
            if (mergeFriendUser != null) {
                // A two-person analysis needs a chosen merge friend. When the friend already has a
                // combined chart, analysis runs directly. Otherwise requestFallback first rebuilds
                // the chart through fetchMergeInfo and analyses only if that succeeds.
                problemParam.combineChartId = mergeFriendUser?.combineChartId
                startLoadingAnimation()
                if (CardStateHelper.isTrue(mergeFriendUser?.hasCombineChart)) {
                    requestAnalysis(problemParam)
                } else {
                    requestFallback()
                }
            } else {
                ToastUtils.show(getString(R.string.acceptance_cards_select_merge_caldelio))
            }
        } else if (featureToolType == 4) {
            // 行运
            val birthCity = LoginUtils.userInfo.userInfoDTO?.birthCity

            if (!birthCity.isNullOrEmpty()) {
                // combineChartId is null when no friend was chosen, which requests the user's own
                // transit. Without a birth city, the chart editor opens and no loading starts.
                problemParam.combineChartId = friendUser?.combineChartId
                startLoadingAnimation()
                requestAnalysis(problemParam)
            } else {
                CaldelioInfoEditActivity.launch(this)
            }
        } else {
            // Modes 2 and 3 need no extra input and go straight to analysis.
            startLoadingAnimation()
            requestAnalysis(problemParam)
        }
    }

    /**
     * The response is stored in problemResult even when it is null, which disables btStart until
     * the next success.
     */
    private fun requestAnalysis(param: ProblemInParameterBean) {
        ApiModule.getNewService().requestQuestionChat(param)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<ProblemResultBean>() {
                // Unlike the upload failure, this report carries e.detail rather than the stack
                // trace. Its label uses the toolType, or the fallback text when the toolType is
                // null.
                override fun onFailure(e: ApiError?) {
                    ToastUtils.show(e?.msg)
                    showResult(false, e?.msg)
                    val writer = StringWriter()
                    e?.printStackTrace(PrintWriter(writer))
                    FeedbackPostTask(
                        "\n报错时间：" + DateUtils.currentTime() + "\n报错内容：" + e?.detail,
                        LoginUtils.accountPhone,
                        LoginUtils.accountId,
                        LoginUtils.accountPhone,
                        LoginUtils.userName,
                        LoginUtils.userInfo.privilege?.membershipPlan,
                        false,
                        "问题分析(" + (param.toolType ?: "推荐问题") + ")"
                    ).execute()
                }

                override fun onSuccess(data: ProblemResultBean?) {
                    problemResult = data
                    data?.let {
                        // The question is kept for OTHER and TAROT_PICTURE results so the user can
                        // retry with the same text. Every other result clears the input.
                        if ("OTHER" != it.toolType && "TAROT_PICTURE" != it.toolType) {
                            binding.tvEditTextView.setText("")
                        }
                        // A photo that was not recognised goes to the failure branch but still
                        // passes the result along. showResult's mode 1 branch then shows the
                        // uploaded photo with the error group.
                        if ("TAROT_PICTURE" == it.toolType && !CardStateHelper.isTrue(it.result)) {
                            showResult(false, getString(R.string.photo_not_recognized), it)
                            return@let
                        }
                        showResult(true, it.answer, it)
                    } ?: run {
                        // 返回内容为空时展示失败状态
                        showResult(false, null)
                    }
                }
            })
    }

    fun showResultPage(result: ProblemResultBean) {
        // Nothing is opened here. After a purchase in the dialog, the refreshed balance is
        // written into useNumber when it is an Int, so the next tap on btStart can proceed.
        BuyTarotKeyDialog.showDialogForRecharge(supportFragmentManager).onPaySuccess = {
            fetchBalance(successCallback = { balance ->
                if (balance is Int) {
                    result.useNumber = balance
                }
            })
        }
    }

    fun openTarotDialogue(
        useNumber: Int?,
        result: ProblemResultBean
    ) {
        // Both ASTROLOGY and ALLERIA_CHART open the dialogue with mode 3. Without remaining uses,
        // the purchase dialog is shown instead.
        if (CardStateHelper.isTrue(useNumber)) {
            TarotDialogueActivity.start(this, 3, result)
            finish()
        } else {
            showResultPage(result)
        }
    }

    /**
     * Hides every input control and shows the loading group. The loading text advances every 2 s,
     * starting immediately. The index is tick modulo the array size, so with 5 texts, tick 7 shows
     * entry 2. The icon turns once every 1500 ms, repeating without end. All of this is stopped by
     * showResult or onDestroy.
     */
    fun startLoadingAnimation() {
        binding.apply {
            btInputView.visibility = View.GONE
            cameraPhotoView.visibility = View.GONE
            btCameraPhotoView.visibility = View.GONE
            btSelectCaldelio.visibility = View.GONE

            tvDes.visibility = View.GONE
            analyzeLoadingGroup.visibility = View.VISIBLE
            val analysisLoadingText = resources.getStringArray(R.array.analysis_loading_text)
            loadingSubscription = Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick ->
                    if (analysisLoadingText.isNotEmpty()) {
                        binding.tvAnalyzeLoading.text =
                            analysisLoadingText[(tick % analysisLoadingText.size).toInt()]
                    }
                }


            loadingAnimator =
                ObjectAnimator.ofFloat(binding.ivAnalyzeLoading, "rotation", 0f, 360f).apply {
                    duration = 1500
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    start()
                }

            // 加载并播放视频
            // 显示 PlayerView
            binding.surfaceView.visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams = binding.surfaceView.layoutParams
            // The video surface is stretched to the full screen width before playback starts.
            layoutParams.width = ScreenUtils.getScreenWidth()
            binding.surfaceView.layoutParams = layoutParams
            // Types 0 and 4 share the caldelio clip, and types 1 and 3 share the tarot clip. Any
            // other type gives null and creates no player.
            val videoUri = when (featureToolType) {
                // Mode 2 has its own clip, pic_tarot_play.
                2 -> {
                    "android.resource://${packageName}/${R.raw.pic_tarot_play}".toUri()
                }

                1 -> {
                    "android.resource://${packageName}/${R.raw.tarot_play}".toUri()
                }

                4 -> {
                    "android.resource://${packageName}/${R.raw.caldelio_play}".toUri()
                }

                0 -> {
                    "android.resource://${packageName}/${R.raw.caldelio_play}".toUri()
                }

                3 -> {
                    "android.resource://${packageName}/${R.raw.tarot_play}".toUri()
                }

                else -> null
            }

            videoUri?.let {
                player = ExoPlayer.Builder(this@InputProblemActivity).build()
                binding.surfaceView.player = player
                binding.surfaceView.useController = false
                val mediaItem = MediaItem.fromUri(it)
                player?.apply {
                    setMediaItem(mediaItem)
                    // In media3, repeat mode 1 is Player.REPEAT_MODE_ONE, so the single clip loops
                    // until the player is released.
                    setRepeatMode(1)
                    prepare()
                    play()
                }
            }
        }
    }

    /**
     * On success, the view is chosen by the result's toolType. On failure, the input controls for
     * the current featureToolType are restored. Both paths end by hiding the loading group,
     * stopping the animator and text ticker, and releasing the video player.
     */
    private fun showResult(success: Boolean, message: String?, result: ProblemResultBean? = null) {
        binding.tvDes.visibility = View.VISIBLE
        // The message goes into tvDes on both paths, and a null message clears it. Several success
        // branches overwrite it again with their own description.
        binding.tvDes.text = message
        if (success) {
            if (result != null) {
                when (result.toolType) {
                    "TAROT_PICTURE" -> {
                        binding.tarotGroup.visibility = View.GONE
                        binding.caldelioGroup.visibility = View.GONE
                        binding.photoTarotGroup.visibility = View.VISIBLE
                        binding.btStart.visibility = View.VISIBLE
                        binding.tvPhotoTarotPhoto.setNetImage(result.picture)
                        updateSpreadView(result.spread, true)
                        // Only the first three cards have views. For example, a list of 4 fills
                        // slots 1 to 3 and ignores the fourth.
                        val size = result.imageDTOList?.size ?: 0
                        for (index in 0 until size) {
                            val card = result.imageDTOList?.get(index)
                            val aliasName = card?.aliasName
                            if (index == 0) {
                                binding.tvCardImgName1.text = aliasName
                                binding.tvFlipFlop1.text =
                                    if (CardStateHelper.isTrue(card?.imagesState)) getString(R.string.anti)
                                    else getString(R.string.positive)
                            }
                            if (index == 1) {
                                binding.tvCardImgName2.text = aliasName
                                binding.tvFlipFlop2.text =
                                    if (CardStateHelper.isTrue(card?.imagesState)) getString(R.string.anti)
                                    else getString(R.string.positive)
                            }
                            if (index == 2) {
                                binding.tvCardImgName3.text = aliasName
                                binding.tvFlipFlop3.text =
                                    if (CardStateHelper.isTrue(card?.imagesState)) getString(R.string.anti)
                                    else getString(R.string.positive)
                            }
                        }
                        // Each listener checks the list size when tapped, so a shorter list leaves
                        // the extra labels inert. flipCard changes the card object in place, so
                        // the change is carried into the dialogue.
                        binding.tvFlipFlop1.setOnClickListener {
                            if ((result.imageDTOList?.size ?: 0) > 0) {
                                flipCard(binding.tvFlipFlop1, result.imageDTOList?.get(0))
                            }
                        }
                        binding.tvFlipFlop2.setOnClickListener {
                            if ((result.imageDTOList?.size ?: 0) > 1) {
                                flipCard(binding.tvFlipFlop2, result.imageDTOList?.get(1))
                            }
                        }
                        binding.tvFlipFlop3.setOnClickListener {
                            if ((result.imageDTOList?.size ?: 0) > 2) {
                                flipCard(binding.tvFlipFlop3, result.imageDTOList?.get(2))
                            }
                        }
                        // The chosen card replaces that position in result.imageDTOList, which is
                        // the list btStart later passes to TarotDialogueActivity.
                        binding.llCardName1.setOnClickListener {
                            CardSelector.getInstance(this)?.select(this) { card: ItemTarotCard ->
                                result.imageDTOList?.let { list -> if (list.size > 0) (list as MutableList<ItemTarotCard>)[0] = card }
                                binding.tvCardImgName1.text = card.aliasName
                            }
                        }
                        binding.llCardName2.setOnClickListener {
                            CardSelector.getInstance(this)?.select(this) { card: ItemTarotCard ->
                                result.imageDTOList?.let { list -> if (list.size > 1) (list as MutableList<ItemTarotCard>)[1] = card }
                                binding.tvCardImgName2.text = card.aliasName
                            }
                        }
                        binding.llCardName3.setOnClickListener {
                            CardSelector.getInstance(this)?.select(this) { card: ItemTarotCard ->
                                result.imageDTOList?.let { list -> if (list.size > 2) (list as MutableList<ItemTarotCard>)[2] = card }
                                binding.tvCardImgName3.text = card.aliasName
                            }
                        }
                        binding.tvDes.text = getString(R.string.photo_tarot_result_des)
                        binding.tvButtonText.text = getString(R.string.start_interpretation)
                        updateExpendView(result.freeTimes)
                    }

                    "OTHER" -> {
                        // An OTHER result is shown through the failure branch with the same
                        // message.
                        showResult(false, message)
                    }

                    "TAROT" -> {
                        binding.tarotGroup.visibility = View.VISIBLE
                        binding.caldelioGroup.visibility = View.GONE
                        binding.photoTarotGroup.visibility = View.GONE
                        binding.btStart.visibility = View.VISIBLE
                        updateSpreadView(result.spread)
                        binding.tvButtonText.text = getString(R.string.start_draw_cards)
                        updateExpendView(result.freeTimes)
                    }

                    "ASTROLOGY" -> {
                        binding.tarotGroup.visibility = View.GONE
                        binding.caldelioGroup.visibility = View.VISIBLE
                        binding.photoTarotGroup.visibility = View.GONE
                        binding.btStart.visibility = View.VISIBLE
                        if (!result.combineChartId.isNullOrEmpty()) {
                            binding.tvIntrinsicChart.text = getString(
                                R.string.transit_chart_of,
                                result.friendUserDTO?.targetUserName
                            )
                        } else {
                            binding.tvIntrinsicChart.text = getString(R.string.my_transit_chart)
                        }
                        binding.tvTitle.text = getString(R.string.transit_title)
                        binding.tvTitleDes.text = getString(R.string.transit_title_des)
                        // The web fragment created in init is placed into fl_web_container. The
                        // svg only reaches it once onWebViewReady runs the callback registered on
                        // the next line.
                        FragmentUtils.replace(supportFragmentManager, fragment, R.id.fl_web_container, false)
                        // The svg callback always sends the most recently shown chart result's svg.
                        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", result.svg ?: "") }
                        // The tip dialog is posted to the toolbar, so it shows after the current
                        // frame. Confirming it opens the dialogue, or the recharge dialog when no
                        // uses remain.
                        binding.toolbarHead.setOnClickListener {
                            binding.toolbar.post {
                                ChartTipDialog.show(supportFragmentManager)
                                ChartTipDialog.setOnConfirmListener {
                                    openTarotDialogue(result.useNumber, result)
                                }
                            }
                        }
                        binding.tvButtonText.text = getString(R.string.start_interpretation)
                        updateExpendView(result.freeTimes)
                    }

                    "ALLERIA_CHART" -> {
                        binding.tarotGroup.visibility = View.GONE
                        binding.caldelioGroup.visibility = View.VISIBLE
                        binding.photoTarotGroup.visibility = View.GONE
                        binding.btStart.visibility = View.VISIBLE
                        binding.tvIntrinsicChart.text = getString(
                            R.string.alleria_chart_of,
                            result.friendUserDTO?.targetUserName
                        )
                        binding.tvTitle.text = getString(R.string.alleria_title)
                        binding.tvTitleDes.text = getString(R.string.alleria_title_des)
                        FragmentUtils.replace(supportFragmentManager, fragment, R.id.fl_web_container, false)
                        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", result.svg ?: "") }
                        binding.toolbarHead.setOnClickListener {
                            binding.toolbar.post {
                                ChartTipDialog.show(supportFragmentManager)
                                ChartTipDialog.setOnConfirmListener {
                                    openTarotDialogue(result.useNumber, result)
                                }
                            }
                        }
                        // A result that fails CardStateHelper.isTrue labels the button
                        // "regenerate". btStart's ALLERIA_CHART branch makes the same check and
                        // calls fetchMergeInfo.
                        if (CardStateHelper.isTrue(result.result)) {
                            binding.tvButtonText.text = getString(R.string.start_interpretation)
                            updateExpendView(result.freeTimes)
                        } else {
                            binding.tvButtonText.text = getString(R.string.regenerate)
                        }
                    }

                    else -> {
                        showResult(false, message)
                    }
                }
            }
        } else {
            when (featureToolType) {
                0 -> {
                    // In mode 0, a failed or false result offers regeneration through anewButton.
                    // Any other outcome restores the chart selection controls.
                    if (!CardStateHelper.isTrue(result?.result)) {
                        binding.anewButton.visibility = View.VISIBLE
                        binding.btText.text = getString(R.string.regenerate)
                        // Regenerating restarts the loading views and hides this button before
                        // requestFallback runs.
                        binding.anewButton.setOnClickListener {
                            startLoadingAnimation()
                            binding.anewButton.visibility = View.GONE
                            requestFallback()
                        }
                    } else {
                        binding.btSelectCaldelio.visibility = View.VISIBLE
                        binding.btCameraPhotoView.visibility = View.GONE
                        binding.btInputView.visibility = View.VISIBLE
                        binding.otherGroup.visibility = View.VISIBLE
                    }
                }

                1 -> {
                    // A photo the server could not read is shown with the error group. anewButton
                    // restores the photo input and reopens the picker. Any other failure, such as
                    // a network error, shows the local cropped image again for a retry.
                    if (result != null && !CardStateHelper.isTrue(result.result)) {
                        binding.btSelectCaldelio.visibility = View.GONE
                        binding.btCameraPhotoView.visibility = View.GONE
                        binding.btInputView.visibility = View.GONE
                        binding.tvPhotoTarotPhoto.visibility = View.VISIBLE
                        binding.tvPhotoTarotPhoto.setNetImage(result.picture)
                        binding.photoErrorGroup.visibility = View.VISIBLE
                        binding.anewButton.setOnClickListener {
                            binding.btSelectCaldelio.visibility = View.GONE
                            binding.btCameraPhotoView.visibility = View.GONE
                            binding.cameraPhotoView.visibility = View.VISIBLE
                            binding.btInputView.visibility = View.VISIBLE
                            binding.tvPhotoTarotPhoto.visibility = View.GONE
                            binding.photoErrorGroup.visibility = View.GONE
                            photoSelector =
                                SelectPhotoUtils.getInstance(this, "tarotPhoto.png").showPopupWindow()
                        }
                    } else {
                        binding.btSelectCaldelio.visibility = View.GONE
                        binding.btCameraPhotoView.visibility = View.GONE
                        binding.cameraPhotoView.visibility = View.VISIBLE
                        binding.tvTarotPhoto.setNetImage(imageFile?.path)
                        binding.btInputView.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.btSelectCaldelio.visibility = View.GONE
                    binding.btCameraPhotoView.visibility = View.GONE
                    binding.btInputView.visibility = View.VISIBLE
                }

                3 -> {
                    binding.btSelectCaldelio.visibility = View.GONE
                    binding.btCameraPhotoView.visibility = View.GONE
                    binding.btInputView.visibility = View.VISIBLE
                }

                4 -> {
                    binding.btSelectCaldelio.visibility = View.VISIBLE
                    binding.btCameraPhotoView.visibility = View.GONE
                    binding.btInputView.visibility = View.VISIBLE
                    binding.otherGroup.visibility = View.GONE
                }
            }
        }
        // Hiding and stopping here runs on both the success and the failure path.
        binding.analyzeLoadingGroup.visibility = View.GONE
        loadingAnimator?.cancel()
        loadingSubscription?.dispose()

        // 释放播放器资源
        player?.let {
            releasePlayer(it)
        }
    }

    /**
     * The check uses the field rather than the parameter. Clearing the field makes a second call,
     * for example from onDestroy after showResult, do nothing.
     */
    private fun releasePlayer(player: ExoPlayer) {
        if (this.player != null) {
            player.release()
            this.player = null
            binding.surfaceView.visibility = View.GONE
        }
    }

    override fun showLoading() {
        DialogUtils.showProgressDialog(this, getString(R.string.waiting))
    }

    override fun hideLoading() {
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Only ACTION_DOWN is examined. A touch outside the focused EditText hides the keyboard, and
     * the event is still passed to super, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v != null) {
                // 如果焦点是EditText，且触摸的位置不在EditText上
                if (currentFocus is EditText && !isTouchInsideView(
                        currentFocus as? EditText, event
                    )
                ) {
                    KeyboardUtils.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 判断事件是否发生在指定的视图上
     *
     * @param view  视图
     * @param event 事件
     * @return 是否发生在指定的视图上
     */
    private fun isTouchInsideView(view: View?, event: MotionEvent): Boolean {
        // The bounds come from getLocationInWindow, and the comparison is inclusive on left and
        // right but strict on top and bottom. For example, a view at (100, 500) measuring 300 x 80
        // contains (150, 540) but not (150, 500). A null view gives a zero-size box at (0, 0).
        val locations = intArrayOf(0, 0)
        view?.getLocationInWindow(locations)
        val left: Int = locations[0]
        val top: Int = locations[1]
        val right: Int = left + (view?.width ?: 0)
        val bottom: Int = top + (view?.height ?: 0)
        return event.x >= left && event.x <= right && event.y > top && event.y < bottom
    }

    /**
     * Request code 2 reads the image Uri from the returned intent, and code 1 crops
     * SelectPhotoUtils.uri. Both crop into the same cache file, at ratios of 265:161 and 122:74
     * respectively. The crop result is compressed with limits of 800 and 800, saved under
     * image_catch with a timestamp name, and shown in the preview.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) {
                val uri = data.data
                if (uri != null) {
                    // 文件缓存地址
                    val outDir: File = cacheDir
                    // 最终文件名
                    val outFile = File(
                        outDir, croppedImageName
                    )

                    val options = UCrop.of(uri, Uri.fromFile(outFile))
                    options.withAspectRatio(265f, 161f)
                    options.start(this@InputProblemActivity)
                } else {
                    ToastUtils.show(this@InputProblemActivity.getString(R.string.not_find_picture))
                }
            } else if (requestCode == 1) {
                // 文件缓存地址
                val outDir: File = cacheDir
                // 最终文件名
                val outFile = File(
                    outDir, croppedImageName
                )

                val options = UCrop.of(
                    SelectPhotoUtils.uri, Uri.fromFile(outFile)
                )
                options.withAspectRatio(122f, 74f)
                options.start(this@InputProblemActivity)
            } else if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri = if (data != null) {
                    UCrop.getOutput(data)
                } else null

                val absolutePath = resultUri?.path
                // The crop is only processed while a photo popup was opened from this screen.
                if (photoSelector != null) {
                    val file = File(absolutePath)
                    Logger.d("xyz原文件大小：===" + FileSizeUtils.getSize(file))
                    val bitmap = ImageCompressUtils.compress(
                        file.absolutePath, 800, 800
                    )
                    val newPath = ImageCompressUtils.getCacheDirPath(
                        AppContext.getContext()
                    ) + "/image_catch/" + DateUtils.timeStamp() + ".jpg"

                    imageFile = ImageCompressUtils.saveBitmap(
                        bitmap, newPath
                    )
                    Logger.d("xyz压缩之后大小：===" + FileSizeUtils.getSize(imageFile))
                    binding.btCameraPhotoView.visibility = View.GONE
                    binding.cameraPhotoView.visibility = View.VISIBLE
                    binding.tvTarotPhoto.setNetImage(imageFile?.path)
                    // Clearing the cached URL makes the next mode 1 submission upload this new
                    // file.
                    problemParam.picture = null
                }
            }
        }
    }

    /**
     * Stops the Lottie animation, the rotation, both interval subscriptions and the video player,
     * so that none of them keeps updating views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.lottieView.cancelAnimation()
        binding.lottieView.clearAnimation()
        loadingAnimator?.cancel()
        loadingSubscription?.dispose()
        placeholderSubscription?.dispose()
        player?.let {
            releasePlayer(it)
        }
    }

    /**
     * Passes both current selections so the selection screen can preselect them. An OK result
     * updates either the merge choice or the single choice, depending on the returned
     * "is_merge_caldelio" flag. mindUser is read on every OK result, and successCallBack runs
     * last.
     */
    fun launchCaldelioSelect(
        isMergeCaldelio: Boolean = false,
        successCallBack: () -> Unit = {},
        selectMergeCallBack: (String?) -> Unit = {}
    ) {
        val intent = Intent(this, SelectTargetCaldelioActivity::class.java).apply {
            putExtra("is_merge_caldelio", isMergeCaldelio)
            putExtra("select_position", selectPosition)
            putExtra("select_merge_caldelio_position", mergePosition)
        }

        launchForResult(intent) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val isMerge = data?.getBooleanExtra("is_merge_caldelio", false)
                if (isMerge == true) {
                    // selectMergeCallBack runs before mergeFriendUser is reassigned, so the
                    // callback sees the new position but the previous friend object.
                    mergePosition = data.getStringExtra("select_merge_caldelio_position")
                    selectMergeCallBack(mergePosition)
                    mergeFriendUser =
                        data.getParcelableExtra<Parcelable>("merge_caldelio_friend_data") as? FriendUserDTO
                } else {
                    selectPosition = data?.getStringExtra("select_position")
                    friendUser = data?.getParcelableExtra<FriendUserDTO>("friend_user_data")
                }
                mindUser = data?.getParcelableExtra<MindUserDTO>("mind_User_data")
                if (isMerge == true) {
                    binding.otherAvatar.setNetImage(mergeFriendUser?.tagImageUrl)
                    binding.myAvatar.setNetImage(
                        LoginUtils.userInfo.userInfoDTO?.avatar
                    )
                    binding.tvTargetName.text =
                        getString(
                            R.string.acceptance_cards_targetName_merge,
                            mergeFriendUser?.targetUserName ?: ""
                        )
                } else {
                    // An empty selectPosition means the user's own chart was chosen, so the user's
                    // own avatar and nickname are shown.
                    if (selectPosition.isNullOrEmpty()) {
                        otherAvatarUrl = LoginUtils.userInfo.userInfoDTO?.avatar
                        otherName = LoginUtils.userInfo.userInfoDTO?.nickname
                    } else {
                        otherAvatarUrl = friendUser?.tagImageUrl
                        otherName = friendUser?.targetUserName
                    }
                    binding.myAvatar.setNetImage(otherAvatarUrl)
                    binding.tvTargetName.text = otherName
                }
                successCallBack()
            }
        }
    }

    /**
     * Sends the merge friend's combineChartId. A non-null response re-runs requestAnalysis with
     * the shared problemParam after 50 ms. A failure calls onFailure before the toast, and a null
     * response does nothing.
     */
    fun fetchMergeInfo(onFailure: () -> Unit = {}) {
        val formBody = FormBodyBuilder.newBuilder()
            .add("combineChartId", mergeFriendUser?.combineChartId)
            .build()
        ApiModule.getNewService().getMergeCaldelioInfo(formBody)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<MergeCaldelioInfoBean>() {
                override fun onFailure(e: ApiError?) {
                    e?.printStackTrace()
                    onFailure()
                    ToastUtils.show(e?.msg)
                }

                override fun onSuccess(data: MergeCaldelioInfoBean?) {
                    if (data != null) {
                        Handler().postDelayed({ requestAnalysis(problemParam) }, 50L)
                    }
                }
            })
    }

    /**
     * The audit mode preference hides frameBalance on both paths. On a successful fetch, the data
     * goes to successCallback untouched, and the balance texts are not written here.
     */
    fun fetchBalance(
        successCallback: (Any?) -> Unit = {},
        failCallback: (Any?) -> Unit = {}
    ) {
        val auditMode = PreferenceUtils.getBoolean("key_audit_mode", false)
        if (LoginUtils.isLogin()) {
            ApiModule.getNewService().getProductNumber()
                .compose(CallAdapterHelper.bindLifecycle(this))
                .subscribe(object : ApiCallback<ProductUseBean>() {
                    override fun onFailure(e: ApiError?) {
                        failCallback(e)
                    }

                    override fun onSuccess(data: ProductUseBean?) {
                        binding.frameBalance.visibility = if (auditMode) View.GONE else View.VISIBLE
                        successCallback(data)
                    }
                })
            return
        }
        binding.tvBalance.text = "0"
        binding.frameBalance.visibility = if (auditMode) View.GONE else View.VISIBLE
        binding.freeTimesLinearLayout.visibility = View.GONE
    }

    /**
     * Cards are drawn only when the repository returns exactly 78 cards and count is non-zero;
     * otherwise the result is null. shuffled().take(count) gives distinct cards. For example,
     * count 4 yields 4 different cards.
     */
    fun drawRandomCards(count: Int): List<ItemTarotCard?>? {
        val cards = CardRepository.getOrCreate(this)?.getAllCards()
        if (!cards.isNullOrEmpty() && cards.size == 78 && count != 0) {
            val picked = cards.shuffled().take(count)
            // 随机决定每张牌的正逆位
            picked.map { card ->
                card?.imagesState = Random.nextInt(2)
            }
            return picked
        }
        return null
    }

    /**
     * Toggles the orientation: a state that passes CardStateHelper.isTrue becomes 0, and any other
     * state becomes 1. The label is then read back from the new state.
     */
    fun flipCard(tvFlip: AppCompatTextView, selectBean: ItemTarotCard?) {
        if (selectBean != null) {
            selectBean.imagesState = if (CardStateHelper.isTrue(selectBean.imagesState)) 0 else 1 // 反转默认状态
        }
        // UI反馈
        tvFlip.text = getString(
            if (CardStateHelper.isTrue(selectBean?.imagesState)) {
                R.string.anti
            } else {
                R.string.positive
            }
        )
    }

    /**
     * Every 2 s, starting immediately, a random entry from the placeholder array is shown in
     * tvPlaceholder and also printed into tvAnalyzeLoading with printText(text, 80). This keeps
     * running until onDestroy disposes placeholderSubscription.
     */
    public override fun initData() {
        // 占位文字：定时随机切换并以打字效果展示
        val placeholder: Array<String> = resources.getStringArray(R.array.home_question_placeholder)
        placeholderSubscription = Observable.interval(0, 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: Long ->
                val index = placeholder.indices.random()
                val text = placeholder[index]
                binding.tvPlaceholder.text = text
                val tvAnalyzeLoading = binding.tvAnalyzeLoading
                tvAnalyzeLoading.printText(text, 80)
                binding.tvAnalyzeLoading.startPrinting()
            }
    }

    private fun sendQuestion(question: String) {
        showAnalyzeState(true, null)
    }

    /**
     * The field is cleared before the callbacks run, and onQuestionChanged always receives "".
     */
    private fun resetQuestion(onReset: () -> Unit = {}, onQuestionChanged: (String) -> Unit = {}) {
        binding.tvEditTextView.setText("")
        onReset()
        onQuestionChanged("")
    }

    /**
     * Visibility follows isAnalyzing. A toast appears only for a non-empty message, and onFinish
     * runs in every case.
     */
    private fun showAnalyzeState(isAnalyzing: Boolean, message: String?, onFinish: () -> Unit = {}) {
        binding.tvAnalyzeLoading.visibility = if (isAnalyzing) View.VISIBLE else View.GONE
        if (!message.isNullOrEmpty()) {
            ToastUtils.show(message)
        }
        onFinish()
    }

    fun onAnalyzeFailed() {
        showAnalyzeState(false, getString(R.string.text_common_network_lost))
    }

    /**
     * Replaces any earlier callback. Only the latest one is run by onWebViewReady.
     */
    fun setWebCallback(callback: (IWebviewCallback) -> Unit) {
        svgDataCallback = callback
    }

    /**
     * Does nothing until a callback has been set. Afterwards, each call resends that callback's
     * svg.
     */
    fun onWebViewReady(callbacks: IWebviewCallback) {
        svgDataCallback?.invoke(callbacks)
    }

    /**
     * 查询次数、余额的回调；hideCount 为 true 时不显示次数与余额
     */
    fun useNumberCallback(
        hideCount: Boolean,
        onSuccess: (ProductUseBean?) -> Unit = {},
        onError: (ApiError?) -> Unit = {}
    ): ApiCallback<ProductUseBean> = object : ApiCallback<ProductUseBean>() {
        override fun onFailure(error: ApiError?) {
            ToastUtils.show(error?.errorMsg)
            onError(error)
        }

        // onSuccess runs before the views are updated. A positive freeTimes shows the free count
        // and hides the balance. Otherwise the balance shows totalNumber. For example, freeTimes 2
        // shows "2" in tvFreeTimes. hideCount hides whichever view would be shown. Null data only
        // reaches onSuccess.
        override fun onSuccess(data: ProductUseBean?) {
            onSuccess(data)
            if (data != null) {
                // 有免费次数时显示免费次数，否则显示余额
                if ((data.freeTimes ?: 0) > 0) {
                    binding.freeTimesLinearLayout.visibility = if (hideCount) View.GONE else View.VISIBLE
                    binding.frameBalance.visibility = View.GONE
                    binding.tvFreeTimes.text = data.freeTimes.toString()
                    return
                }
                binding.freeTimesLinearLayout.visibility = View.GONE
                binding.frameBalance.visibility = if (hideCount) View.GONE else View.VISIBLE
                binding.tvBalance.text = data.totalNumber.toString()
            }
        }
    }

    /**
     * 仍有次数或免费次数时，将结果标记为已使用
     */
    fun markUseNumberCallback(problemResult: ProblemResultBean?): ApiCallback<ProductUseBean> =
        useNumberCallback(false, onSuccess = { bean ->
            if ((bean?.totalNumber ?: 0) > 0 || (bean?.freeTimes ?: 0) > 0) {
                // The result is marked usable when either count is positive. For example, a
                // totalNumber of 0 with freeTimes 1 sets useNumber to 1, while both at 0 leave it
                // as it was.
                problemResult?.useNumber = 1
            }
        })

    /**
     * Registers the svg callback at once. It returns a loader that puts a new svg page fragment
     * into the given container and registers the callback again. When no web service can be
     * loaded, the loader does nothing.
     */
    fun firstCardSvgLoader(problemResult: ProblemResultBean): (Int, FragmentManager) -> Unit {
        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
        return { containerId, fragmentManager ->
            val service = SzxdServiceLoader.load(IWebViewService::class.java)
            if (service != null) {
                FragmentUtils.replace(fragmentManager, service.createFragment(UrlConfig.svgPageUrl(), false), containerId, false)
                setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
            }
        }
    }

    /**
     * Same behaviour as firstCardSvgLoader, for the second card's container.
     */
    fun secondCardSvgLoader(problemResult: ProblemResultBean): (Int, FragmentManager) -> Unit {
        setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
        return { containerId, fragmentManager ->
            val service = SzxdServiceLoader.load(IWebViewService::class.java)
            if (service != null) {
                FragmentUtils.replace(fragmentManager, service.createFragment(UrlConfig.svgPageUrl(), false), containerId, false)
                setWebCallback { callbacks -> callbacks.onResult("receiveSVGData", problemResult.svg ?: "") }
            }
        }
    }

    // 修改第一张卡牌的名称
    fun firstCardRename(problemResult: ProblemResultBean): (String, String) -> Unit {
        // The first argument is ignored. When a first card exists, its aliasName is changed in
        // place and tvCardImgName1 is updated; otherwise nothing changes.
        return { _, aliasName ->
            if ((problemResult.imageDTOList?.size ?: 0) > 0) {
                val card = problemResult.imageDTOList?.get(0)
                card?.aliasName = aliasName
                binding.tvCardImgName1.text = aliasName
            }
        }
    }

    // 修改第二张卡牌的名称
    fun secondCardRename(problemResult: ProblemResultBean): (String, String) -> Unit {
        // Same as firstCardRename for the second card and tvCardImgName2, and it needs at least
        // two cards.
        return { _, aliasName ->
            if ((problemResult.imageDTOList?.size ?: 0) > 1) {
                val card = problemResult.imageDTOList?.get(1)
                card?.aliasName = aliasName
                binding.tvCardImgName2.text = aliasName
            }
        }
    }
}
