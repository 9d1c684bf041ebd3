/*
 * Full-screen dialog for writing a diary entry of text plus up to three images, keeping a
 * per-account draft on disk as the user types and publishing the entry to the server. onCreate
 * restores state, onCreateView loads the draft and wires the editor, and onStart sizes the window
 * and starts watching keyboard and system-bar insets that drive the photo list margin and the
 * editor height. Publishing runs publish, then compressImages, uploadAllImages (each file through
 * uploadImageWithRetry and uploadImage), and finally publishDiary. Every async callback checks
 * submitToken so results from an ended submission do nothing. Edits, saves and publishing are all
 * gated on the draft being unlocked and the signed-in account still matching ownerId.
 */
package app.diary.edit

import okhttp3.MultipartBody

import app.insight.SelectPhotoAdapter

import android.Manifest
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.BaseInputConnection

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ApiClient

import app.ui.base.BaseActivity

import api.ApiCallback
import api.ApiError

import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.DialogUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.PermissionDialog
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.pictureselector.ImageCompressEngine
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.bean.SelectPhotoBean
import com.evnozo.yuejian.bean.UploadImgResultBean
import com.evnozo.yuejian.main.DiaryDraftStore
import com.evnozo.yuejian.main.DiaryReplyReadState
import com.evnozo.yuejian.main.TextLimitUtils

import event.DiaryUpdateEvent

import app.core.ImageCatchUtils
import app.core.UmengHelper

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import log.Logger

import app.bootstrap.FormBodyBuilder
import divider.DividerDecorationBuilder
import rx.CallAdapterHelper

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

import app.common.util.AppContext
import app.common.util.BitmapFileSaver
import app.common.util.DateFormatUtils
import app.common.util.DensityUtils
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

/**
 * The suppression covers the deprecated platform and library calls used below, such as the untyped
 * getParcelableArrayList, defaultDisplay and RequestBody.create with a MediaType first.
 */
@Suppress("DEPRECATION")
class EditRecordDialog : DialogFragment() {

    private var photoList: RecyclerView? = null
    private var contentEditText: AppCompatEditText? = null
    private var submitButton: AppCompatTextView? = null
    private var closeButton: AppCompatTextView? = null
    private var wordCountView: AppCompatTextView? = null
    private var emptyImageHint: AppCompatTextView? = null
    private var rootView: View? = null
    private var photoAdapter: SelectPhotoAdapter? = null
    /**
     * Bottom offset currently applied to the photo list, the larger of systemBarsInset and
     * imeHeight; updateBottomInset only relays out when this value changes.
     */
    private var bottomInset = 0
    /**
     * Taken from WindowInsetsCompat as the larger of the IME and system-bar bottom insets.
     */
    private var systemBarsInset = 0
    /**
     * Keyboard height measured from the decor view's visible frame in the global layout listener,
     * a second source beside the insets callbacks.
     */
    private var imeHeight = 0
    /**
     * The listener and the view it was added to are kept together so detachInsetsListeners removes
     * it from the same observer.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var watchedView: View? = null
    /**
     * Raised around the programmatic setText in afterTextChanged so the watcher's re-entry returns
     * immediately.
     */
    private var isUpdatingText = false
    /**
     * Text placed in the editor on creation; any non-null value, even an empty one, wins over the
     * ARG_TIME_CONTENT argument.
     */
    private var savedBody: String? = null
    private var draftStore: DiaryDraftStore? = null
    /**
     * Account captured once and carried through saved state, so a recreated dialog keeps its
     * original owner; isOwnerSession compares it against the current login.
     */
    private var ownerId = ""
    private var promptTitle: String? = null
    /**
     * Set when the draft belongs to another account or could not be loaded; it blocks saving,
     * editing, image changes and publishing.
     */
    private var isDraftLocked = false
    /**
     * Once set, saveDraft becomes a no-op and late picker results are dropped, so closing paths do
     * not write the draft back.
     */
    private var isDismissed = false
    /**
     * Lets repeated background save failures show one toast until a save succeeds again.
     */
    private var draftSaveFailed = false
    /**
     * Reused list handed to the adapter; rebuilt from selectedImages by refreshPhotos.
     */
    private val previewPhotos = ArrayList<SelectPhotoBean>()
    /**
     * May hold null entries; counts and saves filter them out.
     */
    private var selectedImages: ArrayList<LocalMedia?>? = null
    private var isSubmitting: Boolean = false
    /**
     * Identifies the submission in flight; null when none is running.
     */
    private var submitToken: String? = null
    /**
     * Called after a successful publish, once the dialog has been dismissed and the update event
     * posted.
     */
    var onPublishedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
        )
        // Saved text is read here, but loadDraft may overwrite it later in onCreateView.
        savedBody = savedInstanceState?.getString(STATE_BODY)
        // Saved owner first, then the current account; an empty result never matches in
        // isOwnerSession, so such a dialog ends up locked.
        ownerId = savedInstanceState?.getString(STATE_DRAFT_OWNER) ?: LoginUtils.accountId ?: ""
        // A blank or whitespace-only title becomes null, which hides the title header in
        // onCreateView.
        promptTitle = arguments?.getString(ARG_PROMPT_TITLE)
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        if (savedInstanceState != null) {
            // Images restored from state can still be replaced by the draft's images in loadDraft.
            savedInstanceState.getParcelableArrayList<LocalMedia>(STATE_IMAGES)?.let {
                selectedImages = ArrayList<LocalMedia?>(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = inflater.inflate(R.layout.dialog_edit_record, container, false)
        rootView = dialogView
        // Must run before the title, text and photo list are read, because it can replace
        // promptTitle, savedBody and selectedImages.
        loadDraft()
        val title = promptTitle
        dialogView.findViewById<View>(R.id.editTitle)?.visibility =
            if (title == null) View.GONE else View.VISIBLE
        if (title != null) {
            dialogView.findViewById<AppCompatTextView>(R.id.titleText)?.text = title
        }

        closeButton = dialogView.findViewById(R.id.closeTextView)
        // The theme is fullscreen and fitsSystemWindows is off, so the close button is pushed
        // below the status bar by hand.
        ViewPaddingUtils.setPadding(
            closeButton,
            DensityUtils.dp2px(6f),
            ImmersionBar.getStatusBarHeight(this) + DensityUtils.dp2px(10f),
            0,
            0
        )
        closeButton?.setOnClickListener { confirmClose() }
        // Back is consumed on both down and up but acts only on up, so one press opens the
        // confirmation once and never cancels the dialog directly.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    confirmClose()
                }
                true
            } else {
                false
            }
        }
        wordCountView = dialogView.findViewById(R.id.wordCountTextView)
        emptyImageHint = dialogView.findViewById(R.id.emptyImageHintTextView)
        contentEditText = dialogView.findViewById(R.id.contentEditText)
        photoList = dialogView.findViewById(R.id.photoList)
        setupPhotoList()
        // Text priority is saved or draft body, then the argument, then empty.
        contentEditText?.setText(savedBody ?: arguments?.getString(ARG_TIME_CONTENT).orEmpty())
        contentEditText?.let { it.setSelection(it.length()) }
        // ADJUST_NOTHING keeps the window from resizing for the keyboard; the layout instead
        // follows the keyboard through the photo list's bottom margin.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        KeyboardUtils.show(contentEditText)

        submitButton = dialogView.findViewById(R.id.submitTextView)
        submitButton?.setOnClickListener { publish() }

        contentEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCounter()
            }

            // Runs for user typing; the programmatic setText below re-enters here and is stopped
            // by isUpdatingText.
            override fun afterTextChanged(s: Editable?) {
                if (isUpdatingText || s == null) return
                // Leave text alone while an input method is still composing
                if (BaseInputConnection.getComposingSpanStart(s) >= 0) {
                    saveDraft()
                    updateCounter()
                    return
                }
                // If truncation changed the text, it is replaced, the cursor moved to the end and
                // the user told; otherwise nothing is rewritten.
                val clipped = TextLimitUtils.truncateText(s.toString())
                if (clipped != s.toString()) {
                    isUpdatingText = true
                    contentEditText?.setText(clipped)
                    contentEditText?.setSelection(clipped.length)
                    isUpdatingText = false
                    ToastUtils.show(getString(R.string.diary_toast_content_over_limit))
                }
                updateCounter()
                saveDraft()
            }
        })
        // Initial counter and save so the starting text, including argument text, is stored in the
        // draft at once.
        updateCounter()
        saveDraft()
        return dialogView
    }

    override fun onDestroyView() {
        // Saves while the editor still exists; saveDraft returns early once contentEditText is
        // gone.
        saveDraft()
        // Clearing the token makes any upload or publish callback still in flight fail its token
        // check and do nothing.
        if (submitToken != null) {
            submitToken = null
            DialogUtils.dismissProgressDialog()
        }
        detachInsetsListeners()
        rootView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The draft file is written in addition to the bundle, so the text survives both
        // recreation and process loss.
        saveDraft()
        super.onSaveInstanceState(outState)
        outState.putString(STATE_DRAFT_OWNER, ownerId)
        outState.putString(STATE_BODY, contentEditText?.text?.toString().orEmpty())
        // Null entries are dropped before putting the list in the bundle.
        outState.putParcelableArrayList(STATE_IMAGES, selectedImages?.filterNotNull()?.let { ArrayList(it) })
    }

    override fun onStop() {
        saveDraft()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; observeWindowInsets detaches earlier listeners first so they do not
        // stack.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.home_top_background)
            .navigationBarColor(R.color.app_background)
            .fitsSystemWindows(false)
            .init()
        val window = dialog?.window
        activity?.windowManager?.defaultDisplay?.getMetrics(DisplayMetrics())
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(false)
        val params = window?.attributes
        // No dimming behind the dialog, which already fills the screen.
        params?.dimAmount = 0f
        params?.windowAnimations = R.style.diary_Animation_Activity
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        val root = rootView
        if (window != null && root != null) {
            observeWindowInsets(root, window.decorView)
        }
    }

    private fun observeWindowInsets(root: View, decorView: View) {
        detachInsetsListeners()
        // Dispatch mode 1 keeps animation callbacks going to child views; onProgress updates the
        // inset on every animation frame so the photo list tracks the keyboard.
        ViewCompat.setWindowInsetsAnimationCallback(root, object : WindowInsetsAnimationCompat.Callback(1) {
            override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                onInsets(insets)
                return insets
            }
        })
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            onInsets(insets)
            insets
        }
        val visibleRect = Rect()
        val decorLocation = IntArray(2)
        val minVisibleInset = DensityUtils.dp2px(100f)
        // Covered height is the decor's bottom on screen minus the visible frame's bottom, e.g.
        // 2400 minus 1500 is 900; the calculator also receives the 100dp threshold.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            decorView.getWindowVisibleDisplayFrame(visibleRect)
            decorView.getLocationOnScreen(decorLocation)
            imeHeight = EditorLayoutCalculator.computeImeHeight(
                decorLocation[1] + decorView.height,
                visibleRect.bottom,
                minVisibleInset
            )
            updateBottomInset()
        }
        layoutListener = listener
        watchedView = decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Starts a first inset pass so the margin is correct before any keyboard movement.
        requestInsetsWhenAttached(root)
    }

    /**
     * If the root is not attached yet, ViewCompat.requestApplyInsets waits until it is; the attach listener removes
     * itself so it runs once.
     */
    private fun requestInsetsWhenAttached(root: View) {
        if (root.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(root)
            return
        }
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            }

            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }

    private fun detachInsetsListeners() {
        layoutListener?.let { listener ->
            watchedView?.viewTreeObserver?.takeIf(ViewTreeObserver::isAlive)
                ?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        watchedView = null
        // rootView is still set here when called from onDestroyView, which clears it only
        // afterwards.
        rootView?.let { root ->
            ViewCompat.setWindowInsetsAnimationCallback(root, null)
            ViewCompat.setOnApplyWindowInsetsListener(root, null)
        }
    }

    private fun onInsets(insets: WindowInsetsCompat) {
        // With the keyboard open, e.g. IME 800 and nav bar 48, the value is 800; with it closed,
        // 48.
        systemBarsInset = Math.max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        updateBottomInset()
    }

    private fun resizeEditor() {
        val dialogView = rootView ?: return
        val editText = contentEditText ?: return
        val counterView = wordCountView ?: return
        val titleView = dialogView.findViewById<View>(R.id.editorHeader) ?: return
        val imageList = photoList ?: return
        // Bails out until every view is laid out with a positive size, so the plan is never built
        // from zero heights.
        if (dialogView.height <= 0 || editText.top <= 0 ||
            counterView.height <= 0 || titleView.height <= 0 || imageList.height <= 0
        ) return
        val minEditorHeight = DensityUtils.dp2px(96f)
        // E.g. root 2000 px, bottomInset 900 and 24dp as 72 px give 1028 px usable down to.
        val availableBottom = dialogView.height - bottomInset - DensityUtils.dp2px(24f)
        // Height the text needs: at least one line, e.g. 3 lines of 60 px plus 40 px padding is
        // 220.
        val contentHeight = editText.lineCount.coerceAtLeast(1) * editText.lineHeight +
            editText.compoundPaddingTop + editText.compoundPaddingBottom
        val plan = EditorLayoutCalculator.calculate(
            contentHeight,
            editText.top,
            availableBottom,
            counterView.height,
            titleView.height,
            imageList.height,
            DensityUtils.dp2px(32f),
            DensityUtils.dp2px(24f),
            DensityUtils.dp2px(23f),
            minEditorHeight
        )
        // Layout params are reassigned only on change, since reassigning triggers another layout
        // and this method is posted from layout-driven paths.
        if (editText.layoutParams.height != plan.height()) {
            val layoutParams = editText.layoutParams
            layoutParams.height = plan.height()
            editText.layoutParams = layoutParams
        }
        // Scrollbar and overscroll follow the plan, so they only show when the editor is capped
        // below its content height.
        editText.isVerticalScrollBarEnabled = plan.isScrollable()
        editText.overScrollMode =
            if (plan.isScrollable()) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
    }

    private fun updateBottomInset() {
        val inset = Math.max(systemBarsInset, imeHeight)
        // An unchanged inset skips the margin update and the posted resize.
        if (bottomInset == inset) return
        bottomInset = inset
        updatePhotoListMargin()
    }

    private fun updatePhotoListMargin() {
        val imageList = photoList ?: return
        val layoutParams = imageList.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // E.g. bottomInset 900 and 24dp as 72 px give a 972 px bottom margin.
        val bottomMargin = bottomInset.coerceAtLeast(0) + DensityUtils.dp2px(24f)
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin
            imageList.layoutParams = layoutParams
        }
        // Posted so the editor is resized after the new margin has been laid out.
        imageList.post(::resizeEditor)
    }

    private fun setupPhotoList() {
        val list = photoList ?: return
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        photoAdapter = SelectPhotoAdapter()
        refreshPhotos()
        photoAdapter?.setOnItemChildClickListener { _, view, position ->
            if (isSubmitting || isDraftLocked || !isOwnerSession()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.bt_delete -> {
                    // The adapter position maps straight onto selectedImages because refreshPhotos
                    // builds entries in the same order with the extra entry after them.
                    selectedImages?.removeAt(position)
                    refreshPhotos()
                    saveDraft()
                }

                R.id.iv_image_add -> {
                    val activity = requireActivity()
                    // READ_MEDIA_IMAGES is requested only when both the device and the app target
                    // are API 33 or higher; otherwise the older storage permission.
                    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        activity.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                    ) {
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    PermissionDialog.show(
                        activity,
                        activity.supportFragmentManager,
                        R.drawable.ic_permission_album,
                        AppContext.resources().getString(R.string.permission_storage_title),
                        AppContext.resources().getString(R.string.permission_storage_desc),
                        permissions
                    ) {
                        // openGallery is passed as the permission dialog's callback rather than
                        // called directly.
                        openGallery()
                    }
                }

                R.id.iv_cover_image -> {
                    if (!selectedImages.isNullOrEmpty()) {
                        // Preview opens at the tapped position over the selected images.
                        PictureSelector.create(this).openPreview()
                            .isHidePreviewDownload(true)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position, false, selectedImages)
                    }
                }
            }
        }
        list.adapter = photoAdapter
        list.addItemDecoration(
            DividerDecorationBuilder.ItemDecorationBuilderStep(list.context)
                .color(ContextCompat.getColor(list.context, R.color.home_top_background))
                .size(R.dimen.dp_16)
                .build()
        )
    }

    private fun openGallery() {
        // Current images are passed as preselected data, and the returned list replaces
        // selectedImages whole; the cap is MAX_IMAGE_COUNT and the camera entry is hidden for one
        // distribution channel.
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(MAX_IMAGE_COUNT)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectedData(selectedImages)
            .setSelectionMode(2)
            .isPreviewImage(true)
            .isDisplayCamera(UmengHelper.getChannel() != "huawei")
            .isSelectZoomAnim(true)
            .setCompressEngine(ImageCompressEngine.createImageCompressEngine())
            .isGif(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Results are dropped if the dialog closed, detached, started submitting or
                    // changed account while the picker was open.
                    if (isDismissed || !isAdded || isSubmitting || !isOwnerSession()) return
                    if (result != null) {
                        selectedImages = result
                        refreshPhotos()
                        saveDraft()
                    }
                }

                override fun onCancel() = Unit
            })
    }

    private fun refreshPhotos() {
        previewPhotos.clear()
        // E.g. two images give two entries plus one built with 1, three images give three entries
        // and no extra.
        selectedImages.orEmpty().take(MAX_IMAGE_COUNT).forEach { media ->
            previewPhotos.add(SelectPhotoBean(2, media?.availablePath))
        }
        if (previewPhotos.size < MAX_IMAGE_COUNT) {
            previewPhotos.add(SelectPhotoBean(1))
        }
        photoAdapter?.setList(previewPhotos)
        emptyImageHint?.visibility = if (selectedImages.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Publish enablement depends on the image count, so the counter refresh also refreshes the
        // button.
        updateCounter()
    }

    private fun updateCounter() {
        val text = contentEditText?.text
        // Counts code points, so a character outside the basic plane counts as one.
        val count = TextLimitUtils.codePointLength(text)
        // The shown count is capped, e.g. 5012 code points read as 5000/5000 while publishing
        // stays disabled.
        wordCountView?.text = getString(R.string.diary_content_counter, count.coerceAtMost(5000), 5000)
        wordCountView?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (TextLimitUtils.isNearLimit(text)) R.color.vip_orange else R.color.content_secondary
            )
        )
        updatePublishButtonState()
        // Posted so the resize sees the new line count after layout.
        contentEditText?.post(::resizeEditor)
    }

    private fun confirmClose() {
        // Closing is ignored while a submission runs.
        if (isSubmitting) return
        val imageCount = selectedImages.orEmpty().count { it != null }
        // Nothing to keep and not locked: the empty state is saved and the dialog closes without
        // asking.
        if (!isDraftLocked && !TextLimitUtils.hasContent(contentEditText?.text, imageCount)) {
            saveDraft()
            closeDialog()
            return
        }
        KeyboardUtils.hide(contentEditText)
        // Returns focus and the keyboard when the user stays or a save fails.
        val restoreInput: () -> Unit = {
            contentEditText?.requestFocus()
            KeyboardUtils.show(contentEditText)
        }
        ConfirmDialog.show(
            childFragmentManager,
            getString(R.string.dsj_care_notice),
            getString(R.string.diary_discard_content_dialog),
            getString(R.string.diary_edit_content),
            getString(R.string.diary_create_content),
            ConfirmDialog.Style.DISCARD,
            {
                // A locked draft closes without saving; otherwise the dialog closes only if the
                // save worked, else editing resumes.
                if (isDraftLocked || saveDraft(showError = true)) {
                    closeDialog()
                } else {
                    restoreInput()
                }
            },
            ::discardAndDismiss,
            restoreInput
        )
    }

    private fun discardAndDismiss() {
        try {
            (draftStore ?: throw IllegalStateException("Missing draft store")).delete()
        } catch (_: Exception) {
            ToastUtils.show(getString(R.string.diary_toast_draft_remove_failed))
            return
        }
        closeDialog()
    }

    private fun closeDialog() {
        // Set before dismissing so the saveDraft calls in onStop and onDestroyView skip writing,
        // e.g. after a discard deleted the draft.
        isDismissed = true
        KeyboardUtils.hide(contentEditText)
        // Allows closing after the state was already saved.
        dismissAllowingStateLoss()
    }

    private fun publish() {
        val content = contentEditText?.text
        val imageCount = selectedImages.orEmpty().count { it != null }
        // Same gates as updatePublishButtonState, checked again since a click can arrive before
        // the button state refreshes.
        if (isSubmitting || isDraftLocked || !isOwnerSession()) {
            return
        }
        if (!TextLimitUtils.hasContent(content, imageCount) ||
            TextLimitUtils.codePointLength(content) > 5000
        ) {
            return
        }
        // The draft must be on disk first, because publishDiary reloads it and fails without it.
        if (!saveDraft(showError = true)) return
        KeyboardUtils.hide(contentEditText)
        // Progress dialog and submitting state start here; every exit below ends with finishSubmit
        // or failSubmit on this token.
        val token = beginSubmit()
        if (!selectedImages.isNullOrEmpty()) {
            // Null means compressImages already showed a toast; only the submission needs ending.
            val files = compressImages(selectedImages.orEmpty()) ?: run {
                finishSubmit(token)
                return
            }
            if (files.isEmpty()) {
                ToastUtils.show(getString(R.string.diary_record_upload_retry))
                finishSubmit(token)
                return
            }
            uploadAllImages(files, token)
        } else {
            publishDiary(null, token)
        }
    }

    private fun beginSubmit(): String {
        // A fresh id per submission keeps callbacks of an earlier one from matching.
        val token = UUID.randomUUID().toString()
        submitToken = token
        setSubmitting(true)
        activity?.let {
            DialogUtils.showProgressDialog(it, getString(R.string.dsj_publishing), false)
        }
        return token
    }

    private fun finishSubmit(token: String): Boolean {
        // Only the current token ends the submission; later calls with the same token get false,
        // so the first of several outcomes wins.
        if (!isSubmitTokenMatch(token)) return false
        submitToken = null
        DialogUtils.dismissProgressDialog()
        setSubmitting(false)
        return true
    }

    private fun failSubmit(token: String, error: String) {
        // The error toast shows only if this call ended the submission.
        if (finishSubmit(token)) {
            ToastUtils.show(error)
        }
    }

    private fun isSubmitTokenMatch(token: String): Boolean = submitToken == token

    private fun setSubmitting(submitting: Boolean) {
        isSubmitting = submitting
        // Back and outside cancellation are disabled while submitting.
        isCancelable = !submitting
        closeButton?.isEnabled = !submitting
        updatePublishButtonState()
    }

    private fun isOwnerSession(): Boolean =
        ownerId.isNotEmpty() && ownerId == LoginUtils.accountId

    private fun updatePublishButtonState() {
        val content = contentEditText?.text
        val imageCount = selectedImages.orEmpty().count { it != null }
        // Publishing needs no submission running, an unlocked draft, the owning account, some text
        // or images, and at most 5000 code points.
        val canPublish = !isSubmitting &&
            !isDraftLocked &&
            isOwnerSession() &&
            TextLimitUtils.hasContent(content, imageCount) &&
            TextLimitUtils.codePointLength(content) <= 5000
        submitButton?.alpha = if (canPublish) 1f else 0.3f
        submitButton?.isEnabled = canPublish
        // The editor is disabled while submitting, when locked, or under another account.
        contentEditText?.isEnabled = !isSubmitting && !isDraftLocked && isOwnerSession()
    }

    private fun loadDraft() {
        try {
            // Created once, keyed by ownerId under the app's files directory, and reused by
            // saveDraft, discard and publish.
            val store = draftStore ?: DiaryDraftStore(
                File(requireContext().filesDir, DRAFT_DIRECTORY),
                ownerId
            ).also { draftStore = it }
            // Another account's dialog starts empty and locked; the empty savedBody also hides the
            // argument text.
            if (!isOwnerSession()) {
                isDraftLocked = true
                savedBody = ""
                selectedImages = null
                ToastUtils.show(getString(R.string.diary_draft_locked))
                return
            }
            val draft = store.load()
            // A draft with content overrides saved state, arguments and title; its channel type is
            // written into the arguments where saveDraft and publishDiary read it.
            if (draft != null && draft.hasContent) {
                savedBody = draft.body
                promptTitle = draft.promptTitle
                arguments?.putInt(ARG_CHANNEL_TYPE, draft.channelType)
                selectedImages = store.restoreImages(draft)
                return
            }
            // A cleared store makes the editor start empty instead of showing argument text.
            if (store.wasCleared()) {
                savedBody = ""
                selectedImages = null
            }
        } catch (_: Exception) {
            // Any load error locks the dialog and empties it.
            isDraftLocked = true
            savedBody = ""
            selectedImages = null
            ToastUtils.show(getString(R.string.diary_toast_draft_load_failed))
        }
    }

    private fun saveDraft(showError: Boolean = false): Boolean {
        // Nothing to save counts as success, so closing paths proceed.
        if (isDismissed || contentEditText == null) return true
        if (isDraftLocked) return false
        if (!isOwnerSession()) {
            if (showError) ToastUtils.show(getString(R.string.diary_draft_locked))
            return false
        }
        return try {
            val store = draftStore ?: throw IllegalStateException("Missing draft store")
            store.save(
                requireContext(),
                contentEditText?.text?.toString().orEmpty(),
                promptTitle,
                arguments?.getInt(ARG_CHANNEL_TYPE, 1) ?: 1,
                selectedImages.orEmpty().filterNotNull()
            )
            draftSaveFailed = false
            true
        } catch (exception: Exception) {
            // E.g. the first background failure toasts, later silent ones do not until a save
            // succeeds; showError callers always toast.
            if (showError || !draftSaveFailed) {
                ToastUtils.show(getString(R.string.diary_toast_draft_save_failed))
            }
            draftSaveFailed = true
            // Only the exception class is logged, not the diary text.
            Logger.warn("Diary draft save failed: ${exception.javaClass.simpleName}")
            false
        }
    }

    private fun compressImages(images: List<LocalMedia?>): ArrayList<IndexedUploadFile>? {
        val files = ArrayList<IndexedUploadFile>(images.size)
        // Any unusable image aborts the whole batch with a toast and null; the index keeps each
        // file's original position.
        images.forEachIndexed { index, media ->
            val path = media?.realPath.orEmpty()
            if (path.isEmpty()) {
                ToastUtils.show(getString(R.string.diary_record_upload_retry))
                return null
            }
            val bitmap = BitmapFileSaver.decode(path, 800, 800)
            if (bitmap == null) {
                ToastUtils.show(getString(R.string.diary_record_upload_retry))
                return null
            }
            try {
                val fileName = ImageCatchUtils.buildImageCatchFileName(
                    DateFormatUtils.now(),
                    UUID.randomUUID().toString(),
                    index
                )
                val directory = BitmapFileSaver.cacheDirPath(AppContext.context())
                val file = BitmapFileSaver.save(bitmap, "$directory/image_catch/$fileName")
                // The saved file is kept only if it exists and passes the size check.
                if (file == null || !ImageCatchUtils.isEnabledWithId(file.exists(), file.length())) {
                    ToastUtils.show(getString(R.string.diary_record_upload_retry))
                    return null
                }
                files.add(IndexedUploadFile(index, file))
            } finally {
                // The finally block also runs on the early return above, so the bitmap is freed on
                // success and failure.
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
        return files
    }

    private fun uploadAllImages(files: List<IndexedUploadFile>, token: String) {
        // Uploads run concurrently, so pairs arrive in completion order, e.g. (2,b),(0,a),(1,c)
        // for three files; assembleIndexedUrls orders them by index once all have arrived.
        val results = ArrayList<Pair<Int, String>>(files.size)
        // Raised on the first failure or once all uploads arrived, so no later callback triggers a
        // second fail or publish.
        var uploadFailed = false
        files.forEach { indexedFile ->
            val file = indexedFile.file
            uploadImageWithRetry(
                file = file,
                retryCount = 1,
                success = { url ->
                    if (isSubmitTokenMatch(token) && !uploadFailed) {
                        results.add(indexedFile.index to url)
                        if (results.size == files.size) {
                            val orderedUrls = ImageCatchUtils.assembleIndexedUrls(files.size, results)
                            if (orderedUrls == null) {
                                uploadFailed = true
                                failSubmit(token, getString(R.string.diary_record_upload_retry))
                            } else {
                                uploadFailed = true
                                publishDiary(orderedUrls, token)
                            }
                        }
                    }
                },
                error = { message ->
                    if (isSubmitTokenMatch(token) && !uploadFailed) {
                        uploadFailed = true
                        failSubmit(token, message)
                    }
                }
            )
        }
    }

    private fun uploadImageWithRetry(
        file: File,
        retryCount: Int,
        success: (String) -> Unit,
        error: (String) -> Unit
    ) {
        uploadImage(
            file,
            success,
            error = { message ->
                if (retryCount > 0 && isSubmitting) {
                    // A retry happens only while still submitting; retryCount 1 allows two
                    // attempts per file.
                    uploadImageWithRetry(file, retryCount - 1, success, error)
                } else {
                    error(message)
                }
            }
        )
    }

    private fun uploadImage(file: File, success: (String) -> Unit, error: (String) -> Unit) {
        // Sent as multipart part "file" with the file's own name.
        val requestBody = RequestBody.create("image/*".toMediaType(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Launched in the fragment's lifecycle scope, so the pending delay and request are dropped
        // if the fragment is destroyed.
        lifecycleScope.launch {
            delay(250)
            val request = ApiClient.service().uploadImage(part)
            val baseActivity = activity as? BaseActivity
            // Bound to the hosting BaseActivity's lifecycle when there is one, else the default
            // binding.
            val scheduled = baseActivity?.let { request.compose(CallAdapterHelper.bindLifecycle(it)) }
                ?: request.compose(CallAdapterHelper.bindLifecycle())
            // Shared between the finally action and the callback so only the first outcome is reported
            val handled = AtomicBoolean(false)
            scheduled
                .doFinally {
                    // Reports a failure only when neither callback already delivered an outcome,
                    // e.g. the stream ended or was disposed without one.
                    if (ImageCatchUtils.tryMarkDelivered(handled)) {
                        error(getString(R.string.diary_image_upload_failed))
                    }
                }
                .subscribe(object : ApiCallback<UploadImgResultBean?>() {
                    override fun onSuccess(result: UploadImgResultBean?) {
                        if (!ImageCatchUtils.tryMarkDelivered(handled)) return
                        val imageUrl = result?.imageUrl
                        // A missing or empty URL counts as a failed upload.
                        if (imageUrl.isNullOrEmpty()) {
                            error(getString(R.string.diary_image_upload_failed))
                        } else {
                            success(imageUrl)
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        if (!ImageCatchUtils.tryMarkDelivered(handled)) return
                        error(apiError?.message?.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.diary_image_upload_failed))
                    }
                })
        }
    }

    private fun publishDiary(imageUrls: ArrayList<String>?, token: String) {
        // Checked again because this runs asynchronously after the uploads.
        if (!isSubmitTokenMatch(token)) return
        if (!isOwnerSession()) {
            failSubmit(token, getString(R.string.diary_draft_locked))
            return
        }
        val content = (contentEditText?.text ?: "").toString()
        val store = draftStore
        if (store != null) {
            // The draft is reloaded to confirm it still exists; a missing store, missing draft or
            // load error ends the submission with the load-failed toast.
            val draft = try {
                store.load()
            } catch (_: Exception) {
                failSubmit(token, getString(R.string.diary_toast_draft_load_failed))
                return
            }
            if (draft != null) {
                // Timestamp includes the weekday; it is parsed back below for the pending entry's
                // display date.
                val nowString = DateFormatUtils.format(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss EEEE"
                )
                val request = ApiClient.service()
                    .saveChatTime(
                        FormBodyBuilder.builder()
                            .add("timeType", arguments?.getInt(ARG_CHANNEL_TYPE, 1))
                            .add("userInput", content)
                            .add("timeImageList", imageUrls)
                            .add("userId", ownerId)
                            .add("time", nowString)
                            .build()
                    )
                val baseActivity = activity as? BaseActivity
                val scheduled = baseActivity?.let { request.compose(CallAdapterHelper.bindLifecycle(it)) }
                    ?: request.compose(CallAdapterHelper.bindLifecycle())
                scheduled
                    .doFinally { finishSubmit(token) }
                    .subscribe(object : ApiCallback<String?>() {
                        override fun onSuccess(result: String?) {
                            try {
                                // A clearing failure only toasts; publishing still counts as done.
                                store.clearPublished(draft)
                            } catch (_: Exception) {
                                ToastUtils.show(AppContext.context().getString(R.string.diary_draft_clear_failed))
                            }
                            // If the token is no longer current, e.g. the view was destroyed, the
                            // dialog is left alone.
                            if (!finishSubmit(token)) return
                            // Set before dismissing so lifecycle saves do not recreate the cleared
                            // draft.
                            isDismissed = true
                            this@EditRecordDialog.dismissAllowingStateLoss()
                            val displayDate = DateFormatUtils.formatDisplay(
                                DateFormatUtils.parse(nowString)
                            )
                            val pendingDiary = ItemDiaryBean(
                                timeLogSecond = displayDate,
                                userInput = content,
                                timeImageList = imageUrls
                            )
                            // The new entry is recorded as pending and broadcast so lists can show
                            // it before the server list is fetched again.
                            DiaryReplyReadState.addPendingPublish(pendingDiary)
                            postDiaryEvent(pendingDiary)
                            onPublishedListener?.invoke()
                        }

                        override fun onError(apiError: ApiError?) {
                            if (!finishSubmit(token)) return
                            Logger.error(apiError?.detail)
                            ToastUtils.show(apiError?.message?.takeIf { it.isNotEmpty() }
                                ?: AppContext.context().getString(R.string.diary_record_upload_retry))
                        }
                    })
                return
            }
        }
        failSubmit(token, getString(R.string.diary_toast_draft_load_failed))
    }

    private fun postDiaryEvent(diary: ItemDiaryBean) {
        val event = DiaryUpdateEvent().apply {
            type = 1
            payload = diary
        }
        EventDispatcher.getInstance().postEvent(event)
    }

    /**
     * Pairs a compressed file with its index in selectedImages so URLs can be put back in order.
     */
    data class IndexedUploadFile(val index: Int, val file: File)

    companion object {
        private const val TAG = "EditRecordDialog"
        private const val ARG_CHANNEL_TYPE = "channelType"
        private const val ARG_TIME_CONTENT = "timeContent"
        private const val ARG_IS_SET_UP_PHOTO_ALBUM = "isSetUpPhotoAlbum"
        private const val ARG_PROMPT_TITLE = "promptTitle"
        private const val STATE_BODY = "state_body"
        private const val STATE_DRAFT_OWNER = "state_draft_owner"
        private const val STATE_IMAGES = "state_images"
        private const val DRAFT_DIRECTORY = "diary_drafts"
        /**
         * Caps both picker selection and preview entries.
         */
        private const val MAX_IMAGE_COUNT = 3

        fun newInstance(
            channelType: Int?,
            timeContent: String?,
            isSetUpPhotoAlbum: Boolean,
            promptTitle: String?
        ): EditRecordDialog {
            val dialog = EditRecordDialog()
            dialog.arguments = bundleOf(
                ARG_CHANNEL_TYPE to channelType,
                ARG_TIME_CONTENT to timeContent,
                ARG_IS_SET_UP_PHOTO_ALBUM to isSetUpPhotoAlbum,
                ARG_PROMPT_TITLE to promptTitle
            )
            return dialog
        }

        fun showDialog(
            fragmentManager: FragmentManager,
            channelType: Int? = null,
            timeContent: String? = null,
            isSetUpPhotoAlbum: Boolean = false,
            promptTitle: String? = null
        ): EditRecordDialog {
            // Any fragment already shown under TAG is removed in the same transaction that shows
            // the new one, which is also added to the back stack.
            val transaction = fragmentManager.beginTransaction()
            val previous = fragmentManager.findFragmentByTag(TAG)
            if (previous != null) transaction.remove(previous)
            transaction.addToBackStack(null)
            val dialog = newInstance(channelType, timeContent, isSetUpPhotoAlbum, promptTitle)
            try {
                // Errors from showing are printed, and the instance is returned either way.
                if (dialog.isAdded) dialog.dismiss() else dialog.show(transaction, TAG)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return dialog
        }
    }
}
