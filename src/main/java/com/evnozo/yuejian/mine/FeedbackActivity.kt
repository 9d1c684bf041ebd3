/*
 * Presents a feedback form whose category, content, contact, up to three images and linked
 * consultation record live in a ViewModel, leaving the activity only views and short-lived flags.
 * Submitting validates the text, stores a report closure in pendingSubmit, then walks the images
 * in order, compressing and uploading each one without a URL before posting the payload. Every end
 * of that chain, and onDestroy, goes through completePendingSubmit, which runs the closure at most
 * once. Window insets and touch dispatch track the keyboard height to pad the scroll view, bring
 * the focused field into view and hide the keyboard on outside taps or downward drags.
 */
package com.evnozo.yuejian.mine

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.NetworkServiceInitializer
import app.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.pictureselector.ImageCompressEngine
import com.synonor.common.utils.setNetImage
import com.synonor.common.webview.OpenWebViewUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityFeedbackBinding
import com.evnozo.yuejian.feedback.FeedbackConsultRecordPickerActivity
import com.evnozo.yuejian.feedback.FeedbackRecordsActivity
import com.evnozo.yuejian.feedback.FeedbackPreviewDialog
import app.core.FeedbackPostTask
import app.core.ImageCatchUtils
import app.core.SpanUtils
import app.feedback.FeedbackImage
import app.feedback.FeedbackSubmitter
import app.feedback.FeedbackViewHelper
import app.feedback.FeedbackViewModel
import app.feedback.formatReport
import java.io.File
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import app.common.util.ActivityNavigator
import app.common.util.BitmapFileSaver
import app.common.util.DensityUtils
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class FeedbackActivity : BaseActivity() {
    /**
     * The first read of binding inflates the layout and installs it as the content view, so
     * nothing is shown until some code touches binding.
     */
    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Scoped to this activity's ViewModelStore, so the form and its flags survive recreation such
     * as rotation.
     */
    private val viewModel: FeedbackViewModel by lazy { ViewModelProvider(this)[FeedbackViewModel::class.java] }
    private val submitter by lazy { FeedbackSubmitter() }
    /**
     * A getter, not a cached copy: each read goes through viewModel.form.
     */
    private val feedbackForm get() = viewModel.form
    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity reaches STARTED. The callback always clears consultOpening, but applies the pick
     * only for RESULT_OK, a valid session and a category still set to CONSULTATION, so a selection
     * arriving after the user switched category is dropped.
     */
    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            consultOpening = false; if (result.resultCode == RESULT_OK && submitter.isSessionValid() && feedbackForm.category == "CONSULTATION") {
                // An OK result without the extra sets consultationId to null, which unlinks any
                // earlier record and clears extraNote on the next line.
                feedbackForm.consultationId = result.data?.getStringExtra("feedback_consult_selection_id")
                feedbackForm.extraNote = if (feedbackForm.consultationId != null) "已关联一条咨询记录" else null; refreshCategoryUi()
            }
        }
    /**
     * Flags such as isSubmitting, consultOpening and pickingImages make repeated taps return early
     * instead of starting a second upload, picker or records request. keyboardInset is the IME
     * height above the navigation bar in pixels, 0 when closed.
     */
    private var isSubmitting = false; private var consultOpening = false; private var progressShown = false; private var pickingImages = false; private var keyboardInset = 0
    /**
     * The touch fields describe the current gesture and are reset on ACTION_DOWN. pendingSubmit
     * holds the report callback between a submit click and the end of the upload chain.
     */
    private var insetsAnimating = false; private var touchMoved = false; private var touchDownX = 0f; private var touchDownY = 0f; private var touchStartedInEdit = false; private var scrollIntercepted = false; private var pendingSubmit: ((String?, List<String>) -> Unit)? = null

    override fun bindEvents() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_3E2140).navigationBarColor(R.color.color_161118).fitsSystemWindows(false).init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The toolbar's back arrow does nothing while isSubmitting is true.
        binding.toolbar.setNavigationOnClickListener { if (!isSubmitting) onBackPressed() }; setupLayout()
        // Any non-zero channelType, as passed to start, switches the title to the report text.
        if (intent.getIntExtra("channelType", 0) != 0) binding.pageTitle.text = getString(R.string.text_common_report)
        // The account phone is prefilled only on the ViewModel's first bind, so after recreation
        // the user's edited contact is kept.
        if (!viewModel.initialized) { feedbackForm.contact = LoginUtils.accountPhone.orEmpty(); viewModel.initialized = true }
        // Text is restored before the watchers below are attached, so these setText calls neither
        // write back to the form nor refresh the counter; the counter is therefore set by hand
        // after the watcher.
        binding.content.setText(feedbackForm.content); binding.contact.setText(feedbackForm.contact)
        listOf(binding.feedbackTypeTitle, binding.feedbackContentTitle, binding.relatedConversationTitle).forEach { label -> SpanUtils.highlightSubstring(this, label, label.text.toString(), "*", R.color.live_purple_main) }
        binding.content.addTextChangedListener(object : TextWatcher { override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit; override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The counter shows the raw length including spaces, e.g. "ab  " gives 4/300, while
            // submission checks the trimmed text.
            override fun afterTextChanged(s: Editable?) { feedbackForm.content = s?.toString().orEmpty(); binding.count.text = "${feedbackForm.content.length}/300"; refreshSubmitButton() } })
        binding.count.text = "${feedbackForm.content.length}/300"
        binding.contact.addTextChangedListener(object : TextWatcher { override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit; override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { feedbackForm.contact = s?.toString().orEmpty() } })
        // Posting defers the scroll to a later pass of the main loop, after this focus change has
        // been handled.
        binding.content.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) binding.formScroll.post(::scrollToFocusedField) }
        binding.contact.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) binding.formScroll.post(::scrollToFocusedField) }
        // Tapping the already selected category does nothing. Switching away from CONSULTATION
        // keeps consultationId in the form; onSubmitClick drops it unless the category is
        // CONSULTATION.
        listOf(binding.general to "GENERAL", binding.consultation to "CONSULTATION", binding.purchase to "PURCHASE").forEach { (v, c) -> v.setOnClickListener { if (!isSubmitting && feedbackForm.category != c) { feedbackForm.category = c; refreshCategoryUi() } } }
        binding.records.setOnClickListener { FeedbackRecordsActivity.start(this) }
        binding.faq.setOnClickListener { OpenWebViewUtils.openWebView(this, "https://static.app.example/pages/faq/faq", "常见问题") }
        // faqOpen just replays the faq banner's click.
        binding.faqOpen.setOnClickListener { binding.faq.performClick() }
        binding.conversation.setOnClickListener { requestConsultRecords() }; binding.submit.setOnClickListener { onSubmitClick() }
        // Initial render from the restored form state.
        refreshCategoryUi(); refreshImages(); refreshSubmitButton()
    }

    /**
     * Loads consultation records and opens the picker with the current selection. consultOpening
     * stays true until the picker's result callback, a failed load, or finding the activity no
     * longer resumed, and meanwhile it also blocks submit.
     */
    private fun requestConsultRecords() {
        if (isSubmitting || consultOpening || feedbackForm.category != "CONSULTATION") return; consultOpening = true; KeyboardUtils.hideSoftInput(this); progressShown = true
        // progressShown lets onDestroy dismiss this dialog if the activity dies before the
        // callback.
        DialogUtils.showProgressDialog(this, getString(R.string.text_common_loading), false)
        submitter.submit(NetworkServiceInitializer.getNoRetryService().listConsultationV2(1, 20, null, null, null, null, null, null)) { body, error ->
            progressShown = false; DialogUtils.dismissProgressDialog(); val records = body?.data
            // A null data field counts as failure. The picker launches only when resumed;
            // otherwise the flag is cleared so a later tap can retry.
            if (error != null || records == null) { consultOpening = false; ToastUtils.show(error ?: "咨询记录加载失败，请重试") }
            else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) pickLauncher.launch(FeedbackConsultRecordPickerActivity.createIntent(this, records, feedbackForm.consultationId))
            else consultOpening = false
        }
    }
    /**
     * navHeight is 44dp plus the status bar height; the form's top padding, the mask's height and
     * the fade strip's top margin all use it.
     */
    private fun setupLayout() {
        val statusBar = ImmersionBar.getStatusBarHeight(this); val navHeight = dp(44) + statusBar; binding.form.setPadding(binding.form.paddingLeft, navHeight, binding.form.paddingRight, binding.form.paddingBottom)
        // 112dp is the resting bottom padding; applyKeyboardInset never lowers it below this.
        binding.formScroll.setPadding(binding.formScroll.paddingLeft, binding.formScroll.paddingTop, binding.formScroll.paddingRight, dp(112)); binding.navigationMask.layoutParams = binding.navigationMask.layoutParams.apply { height = navHeight }
        binding.navigationFade.updateLayoutParams<FrameLayout.LayoutParams> { topMargin = navHeight }
        // adjustFaq needs a real width: if the banner is already laid out it runs now, else a
        // one-shot listener removes itself and runs it after the first layout.
        binding.faq.apply { if (isLaidOut && !isLayoutRequested) adjustFaq() else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) { v.removeOnLayoutChangeListener(this); v.adjustFaq() }
        }) }
        binding.formScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val progress = ((scrollY - statusBar).toFloat() / dp(94)).coerceIn(0f, 1f)
            binding.navigationMask.alpha = progress; binding.navigationFade.alpha = progress
        })
    }

    /**
     * Scales sizes from a 375-unit-wide layout to the banner's width: at 750px wide, scale 2 gives
     * height 268, marginStart 220 and topMargin 60.
     */
    private fun View.adjustFaq() {
        val scale = width / 375f; layoutParams = layoutParams.apply { height = (134 * scale).toInt() }; binding.faqHint.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = (110 * scale).toInt(); topMargin = (30 * scale).toInt() }
    }

    /**
     * Rebuilds the selected state, background and spoken label for all three category tiles, shows
     * the conversation picker only for CONSULTATION and rescrolls if the keyboard is open, since
     * showing or hiding that section shifts the focused field.
     */
    private fun refreshCategoryUi() {
        listOf(binding.general to "GENERAL", binding.consultation to "CONSULTATION", binding.purchase to "PURCHASE").forEach { (v, c) -> val selected = feedbackForm.category == c; v.isSelected = selected; v.delegate.setBackgroundColor(Color.parseColor(if (selected) "#EDC1FF" else "#05FFFFFF")); v.contentDescription = (if (c == "GENERAL") "使用体验，功能建议" else if (c == "CONSULTATION") "咨询体验问题" else "支付订单类问题") + "，" + if (selected) "已选择" else "未选择" }
        binding.generalSelection.isVisible = feedbackForm.category == "GENERAL"; binding.consultationSelection.isVisible = feedbackForm.category == "CONSULTATION"
        binding.purchaseSelection.isVisible = feedbackForm.category == "PURCHASE"; binding.conversationSection.isVisible = feedbackForm.category == "CONSULTATION"; binding.conversationLabel.text = if (feedbackForm.consultationId == null) "不指定具体对话" else "已关联一条咨询记录"; binding.conversation.contentDescription = binding.conversationLabel.text; if (keyboardInset > 0) binding.formScroll.post(::scrollToFocusedField)
    }

    // While the keyboard is open, a tap outside any input or a downward drag not started in an input hides it.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touch slop separates tap from drag; every event still goes to super, so hiding the
        // keyboard never consumes the touch.
        val slop = ViewConfiguration.get(this).scaledTouchSlop
        when (ev.actionMasked) {
            // Raw screen coordinates are stored so later events compare positions regardless of
            // which view handles them.
            MotionEvent.ACTION_DOWN -> { touchDownX = ev.rawX; touchDownY = ev.rawY; touchMoved = false; scrollIntercepted = false; touchStartedInEdit = hitsEditText(binding.root, ev.rawX.toInt(), ev.rawY.toInt()) }
            // Only vertical movement sets touchMoved. The keyboard hides at most once per gesture
            // through scrollIntercepted, and only for a downward drag, where rawY exceeds its
            // touch-down value.
            MotionEvent.ACTION_MOVE -> { if (abs(ev.rawY - touchDownY) > slop) touchMoved = true; if (keyboardInset > 0 && touchMoved && !touchStartedInEdit && !scrollIntercepted && ev.rawY > touchDownY) { scrollIntercepted = true; KeyboardUtils.hideSoftInput(this) } }
            // A tap needs no vertical travel past slop and under slop horizontally; a tap landing
            // on an EditText or clickable view keeps the keyboard.
            MotionEvent.ACTION_UP -> { if (keyboardInset > 0 && !touchMoved && abs(ev.rawX - touchDownX) < slop && !hitsInteractive(binding.root, ev.rawX.toInt(), ev.rawY.toInt())) KeyboardUtils.hideSoftInput(this); touchMoved = false }
            // A cancelled gesture clears touchMoved so scrollToFocusedField is not left blocked.
            MotionEvent.ACTION_CANCEL -> touchMoved = false
        }; return super.dispatchTouchEvent(ev)
    }

    /**
     * Depth-first hit test: a view counts only if shown and its global visible rect holds the
     * point; then it matches when it is an EditText, clickable, or has a matching child.
     */
    private fun hitsInteractive(view: View, x: Int, y: Int): Boolean {
        val rect = Rect(); if (!view.isShown || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return false
        return view is EditText || view.isClickable || view is android.view.ViewGroup && view.children.any { hitsInteractive(it, x, y) }
    }

    /**
     * Same walk as hitsInteractive, but only an EditText matches.
     */
    private fun hitsEditText(view: View, x: Int, y: Int): Boolean {
        val rect = Rect(); if (!view.isShown || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) return false
        return view is EditText || view is android.view.ViewGroup && view.children.any { hitsEditText(it, x, y) }
    }

    /**
     * Rebuilds the whole strip on each change, so every item's index in its click handlers matches
     * the current list.
     */
    private fun refreshImages() {
        binding.images.removeAllViews()
        feedbackForm.images.forEachIndexed { index, image -> val item = layoutInflater.inflate(R.layout.item_support_images, binding.images, false); item.findViewById<AppCompatImageView>(R.id.icon)!!.apply {
            setNetImage(image.path); contentDescription = "反馈图片 ${index + 1}"; setOnClickListener { FeedbackViewHelper.showImagePreview(this@FeedbackActivity, feedbackForm.images.map { it.path }, index) } }
            // Removal is refused mid-submit because the upload chain walks the list by index.
            item.findViewById<View>(R.id.remove)!!.setOnClickListener { if (!isSubmitting) { feedbackForm.images.removeAt(index); refreshImages() } }; binding.images.addView(item) }
        // The add tile appears only below three images: two images give three tiles, three give
        // none.
        if (feedbackForm.images.size < 3) layoutInflater.inflate(R.layout.item_support_images, binding.images, false).apply {
            findViewById<View>(R.id.remove)!!.isGone = true; findViewById<AppCompatImageView>(R.id.icon)!!.apply { setImageResource(R.drawable.ic_feedback_add); scaleType = ImageView.ScaleType.CENTER_INSIDE; contentDescription = "补充图片，最多 3 张"; setOnClickListener { pickImages() } }; binding.images.addView(this) }
    }

    private fun pickImages() {
        // pickingImages blocks both a second gallery and onSubmitClick until a callback fires.
        if (isSubmitting || pickingImages) return; pickingImages = true
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(3 - feedbackForm.images.size)
            .isDisplayCamera(false).isGif(false).setCompressEngine(ImageCompressEngine.createImageCompressEngine()).forResult(object : OnResultCallbackListener<LocalMedia> {
                // Results are dropped when the session is no longer valid or a submit has started.
                override fun onCancel() { pickingImages = false }; override fun onResult(result: ArrayList<LocalMedia>?) { pickingImages = false; if (!submitter.isSessionValid() || isSubmitting) return
                    (result ?: emptyList()).take(3 - feedbackForm.images.size).mapNotNull { media -> media.availablePath?.takeIf(String::isNotBlank)?.let(::FeedbackImage) }.forEach(feedbackForm.images::add); refreshImages() }
            })
    }

    private fun onSubmitClick() {
        // Content is checked after trimming and must hold 1 to 300 characters, so 305 characters
        // ending in 10 spaces pass as 295.
        if (isSubmitting || pickingImages || consultOpening) return; val content = feedbackForm.content.trim(); if (content.isEmpty() || content.length > 300) { ToastUtils.show(if (content.isEmpty()) "请填写反馈内容" else "反馈内容最多 300 字"); return }
        // User fields are read now so the report describes the account at click time.
        KeyboardUtils.hideSoftInput(this); val user = LoginUtils.userInfo; val uid = user.user?.id; val phone = user.user?.phone; val nickname = user.user?.nickname; val plan = user.privilege?.membershipPlan
        val contact = feedbackForm.contact.trim(); val category = feedbackForm.category; val consultationId = feedbackForm.consultationId?.takeIf { category == "CONSULTATION" }; val imageCount = feedbackForm.images.size
        // The closure captures click-time values; it later receives an error, null on success, and
        // the uploaded image URLs.
        pendingSubmit = { error, imageUrls -> FeedbackPostTask(formatReport(content, category, consultationId, imageCount, imageUrls, error), contact, uid, phone, nickname, plan, true).execute() }
        // setBusy locks the form before uploading starts at index 0.
        setBusy(true); uploadImage(0)
    }

    private fun scrollToFocusedField() {
        // Acts only with the keyboard open and no drag in progress, targeting the section that
        // wraps the focused field.
        if (keyboardInset <= 0 || touchMoved) return; val target = when { binding.content.hasFocus() -> binding.contentSection; binding.contact.hasFocus() -> binding.contactSection; else -> return }
        // The section's rect is converted into the scroll view's coordinates.
        val scrollView = binding.formScroll; val targetRect = Rect(); target.getDrawingRect(targetRect); scrollView.offsetDescendantRectToMyCoords(target, targetRect)
        // Worked example: height 2000, keyboardInset 800 and 12dp as 36 give visibleHeight 1164; a
        // section bottom at 1500 scrolls to 336, clamped to 0..maxScroll.
        val visibleHeight = scrollView.height - keyboardInset - dp(12); val maxScroll = (binding.form.height + scrollView.paddingBottom - scrollView.height).coerceAtLeast(0)
        scrollView.scrollTo(scrollView.scrollX, (targetRect.bottom - visibleHeight).coerceIn(0, maxScroll))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState); val content = findViewById<View>(android.R.id.content)!!
        // The root takes the navigation bar as bottom padding and consumes the insets, so
        // descendants do not apply them again; the IME part only feeds keyboardInset.
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets -> view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom); applyKeyboardInset(insets); WindowInsetsCompat.CONSUMED }
        // CONTINUE_ON_SUBTREE lets child views also receive the animation callbacks.
        ViewCompat.setWindowInsetsAnimationCallback(content, object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                // While an IME animation runs, applyKeyboardInset stops posting scrolls because
                // onProgress scrolls on every frame.
                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) insetsAnimating = true
            }

            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat { applyKeyboardInset(insets); if (!touchMoved) scrollToFocusedField(); return insets }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                // A final scroll once the keyboard settles.
                if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) { insetsAnimating = false; scrollToFocusedField() }
            }
        }); ViewCompat.requestApplyInsets(content)
    }

    // The keyboard height is the IME inset above the navigation bar; the form keeps room for it.
    private fun applyKeyboardInset(insets: WindowInsetsCompat) {
        // For example, IME bottom 900 and navigation bar 48 give 852; with the keyboard closed the
        // difference is zero or negative and clamps to 0.
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom; keyboardInset = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - bottomInset).coerceAtLeast(0)
        // Bottom padding is 112dp or keyboard plus 12dp, whichever is larger, so the lower fields
        // can scroll above the keyboard.
        binding.formScroll.setPadding(binding.formScroll.paddingLeft, binding.formScroll.paddingTop, binding.formScroll.paddingRight, maxOf(dp(112), keyboardInset + dp(12)))
        if (!touchMoved && !insetsAnimating) binding.formScroll.post(::scrollToFocusedField)
    }
    private fun dp(value: Int) = DensityUtils.dp(value.toFloat())

    // Decodes the image at up to 2048x2048 into a cache file; null unless the file holds 1 byte to 10 MiB.
    private fun compressImage(path: String): File? {
        // get() blocks until Glide decodes, so this must run off the main thread, as uploadImage
        // does on Dispatchers.IO. disallowHardwareConfig keeps the bitmap in ordinary memory so it
        // can be written to a file.
        val target = Glide.with(applicationContext).asBitmap().load(path).disallowHardwareConfig().fitCenter()
            .submit(2_048, 2_048)
        return try {
            BitmapFileSaver.save(
                target.get(),
                File(cacheDir, "feedback/${ImageCatchUtils.buildImageCatchFileName(System.currentTimeMillis(), UUID.randomUUID().toString())}").absolutePath,
            )?.takeIf { it.length() in 1L..10_485_760L }
        } finally {
            // Clearing in finally releases the decode request even when get() throws; the
            // exception itself reaches uploadImage's catch.
            Glide.with(applicationContext).clear(target)
        }
    }

    /**
     * Uploads images one at a time by recursion, then submits. It returns without further action
     * if the session has ended or the activity is destroyed.
     */
    private fun uploadImage(index: Int) {
        if (!submitter.isSessionValid() || isDestroyed) return
        val image = feedbackForm.images.getOrNull(index) ?: return submitFeedback()
        // Images already holding a URL from an earlier failed attempt are skipped, so a retry
        // uploads only the rest.
        if (image.url != null) return uploadImage(index + 1)
        lifecycleScope.launch {
            // Any exception from decoding or saving is treated like a null file.
            val file = try { withContext(Dispatchers.IO) { compressImage(image.path) } } catch (e: Exception) { null }
            // Checked again because the session may have ended while compression ran.
            if (!submitter.isSessionValid()) return@launch
            if (file == null) {
                completePendingSubmit("图片处理失败，尚未提交到后端")
                setBusy(false)
                ToastUtils.show("图片处理失败，请重新选择")
                return@launch
            }
            // Sent as a multipart part named file with type image/jpeg.
            submitter.submit(NetworkServiceInitializer.getNoRetryService().uploadImage(MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType())))) { body, error ->
                file.delete()
                val url = body?.imageUrl
                // Only a non-blank https URL counts as success; it is stored on the image, which
                // advances the chain and lets a retry skip it.
                if (error == null && !url.isNullOrBlank() && url.startsWith("https://")) { image.url = url; uploadImage(index + 1) }
                else { completePendingSubmit(error ?: "图片上传失败，尚未提交到后端"); setBusy(false); ToastUtils.show(error ?: "图片上传失败，请重试") }
            }
        }
    }

    private fun submitFeedback() {
        // buildSubmit reports invalid form state by IllegalArgumentException, whose message
        // becomes both the report error and the toast.
        val payload = try { feedbackForm.buildSubmit() } catch (error: IllegalArgumentException) {
            completePendingSubmit(error.message ?: "反馈请求未能提交")
            setBusy(false); ToastUtils.show(error.message); return
        }
        submitter.submit(NetworkServiceInitializer.getNoRetryService().submitFeedback(payload)) { response, error ->
            setBusy(false); val id = response?.feedbackId
            // A response without a non-blank feedbackId counts as failure even when no error was
            // given.
            if (error != null || id.isNullOrBlank()) { completePendingSubmit(error ?: "后端未返回反馈编号，提交结果未确认"); ToastUtils.show(error ?: "提交失败，请重试"); return@submit }
            // completePendingSubmit reads image URLs from the form, so it runs before
            // feedbackForm.reset().
            completePendingSubmit(null)
            // Clearing the content field fires its watcher, which resets the counter and submit
            // button. pendingContent is kept in the ViewModel so the confirmation can still show
            // on a later onResume if it cannot show now.
            feedbackForm.reset(); binding.content.setText(""); refreshCategoryUi(); refreshImages(); viewModel.pendingContent = payload.content; showSubmittedDialogIfReady()
        }
    }

    private fun completePendingSubmit(error: String?) {
        // The field is cleared before the call, so later callers such as onDestroy find nothing
        // and the report runs once.
        val finish = pendingSubmit ?: return; pendingSubmit = null
        finish(error, feedbackForm.images.mapNotNull { it.url })
    }

    private fun setBusy(busy: Boolean) {
        // refreshSubmitButton runs after applyBusy, so the submit button's final enabled state
        // comes from refreshSubmitButton.
        isSubmitting = busy; applyBusy(busy, binding.form); binding.records.isEnabled = !busy; binding.submit.text = if (busy) "提交中…" else "提交"; refreshSubmitButton()
    }

    private fun applyBusy(busy: Boolean, view: View) {
        // Sets every descendant, so unlocking re-enables all views in the tree.
        view.isEnabled = !busy
        if (view is android.view.ViewGroup) repeat(view.childCount) { applyBusy(busy, view.getChildAt(it)) }
    }

    private fun refreshSubmitButton() {
        // Ready means idle with at least one non-whitespace character; the 300 limit is enforced
        // only on click.
        val ready = !isSubmitting && feedbackForm.content.any { !it.isWhitespace() }
        binding.submit.isEnabled = ready
        binding.submit.animate().alpha(if (ready) 1f else .5f).setDuration(300).start()
    }

    private fun showSubmittedDialogIfReady() {
        val content = viewModel.pendingContent ?: return
        // Waits for the resumed state, unsaved fragment state, since a transaction after saving
        // throws, and a valid session.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || supportFragmentManager.isStateSaved || !submitter.isSessionValid()) return
        // The tag check avoids stacking a second dialog; pendingContent is cleared only after
        // reaching this point, so a skipped attempt retries on the next onResume.
        if (supportFragmentManager.findFragmentByTag("FeedbackSubmitted") == null) FeedbackPreviewDialog.newInstance(content).show(supportFragmentManager, "FeedbackSubmitted")
        viewModel.pendingContent = null
    }

    override fun onDestroy() {
        // Any unfinished submit is reported as unconfirmed here.
        completePendingSubmit("反馈页已关闭，提交结果未确认")
        if (progressShown) DialogUtils.dismissProgressDialog()
        submitter.cancel()
        super.onDestroy()
    }

    /**
     * The form is reset and the page closed when the ViewModel's accountKey no longer matches
     * FeedbackSubmitter.sessionKey() or the session is invalid; otherwise a deferred confirmation
     * gets another chance on the next main-loop pass.
     */
    override fun onResume() { super.onResume(); if (viewModel.accountKey != FeedbackSubmitter.sessionKey() || !submitter.isSessionValid()) { feedbackForm.reset(); ToastUtils.show("登录状态或环境已变化，请重新进入反馈页面"); finish() } else binding.root.post(::showSubmittedDialogIfReady) }

    /**
     * A null context is ignored. channelType travels under the same key bindEvents reads.
     */
    companion object { private const val REQUEST_CHANNEL = "channelType"; fun start(context: Context?, channelType: Int = 0) { context ?: return; Bundle().apply { putInt(REQUEST_CHANNEL, channelType) }.also { ActivityNavigator.launch(it, context, FeedbackActivity::class.java) } } }
}
