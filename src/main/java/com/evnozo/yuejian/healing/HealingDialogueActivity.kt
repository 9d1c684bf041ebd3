/*
 * Runs a chat screen that either holds a new conversation with text input or shows an existing one
 * read-only, depending on the intent extras. HealingChatViewModel drives the screen. startSession
 * starts loading, and each state it emits is rendered into ChatAdapter. Sent text, retries and
 * finished typing animations go back to the view model. The activity keeps its own scroll and
 * keyboard state. autoScroll decides whether new content follows the bottom of the list.
 * keyboardVisible, set by the inset logic, lets taps and drags outside the input hide the
 * keyboard, and the measured keyboard height lifts the AI disclaimer.
 */
package com.evnozo.yuejian.healing

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import listener.ButtonClickCallback
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityHealingDialogueBinding
import com.evnozo.yuejian.mine.FeedbackActivity
import divider.DividerDecorationBuilder
import platform.dialog.PlatformHeaderImgDialog
import app.core.MaxLengthInputFilter
import app.healing.ChatAdapter
import app.healing.HealingChatViewModel
import app.healing.HealingDialogueStateMachine
import app.healing.HealingMessage
import app.healing.LoadState
import app.healing.MessageType
import app.healing.PageMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import app.common.util.DensityUtils
import app.common.util.KeyboardUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils

class HealingDialogueActivity : BaseActivity() {
    /**
     * The first read of binding also calls setContentView, so the layout is installed wherever
     * binding is first touched.
     */
    private val binding by lazy {
        ActivityHealingDialogueBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: HealingChatViewModel by viewModels()
    private val adapter = ChatAdapter()
    private var mode = PageMode.NEW
    private var conversationId: String? = null
    /**
     * Holds the last state that was rendered. It is read by the exit dialog, sendMessage and
     * updateInputState, and it is replaced only in renderState.
     */
    private var state = HealingDialogueStateMachine()
    /**
     * Written only by updateKeyboardOffset in setupKeyboardInsets.
     */
    private var keyboardVisible = false
    /**
     * Cleared when the user drags the list and set again when the list settles at the bottom or a
     * message is sent. While it is false, scrollToBottom does nothing.
     */
    private var autoScroll = true

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // A missing extra reads as false, so launch() gives NEW and launchReadOnly() gives
        // READ_ONLY.
        mode = if (intent.getBooleanExtra(EXTRA_READ_ONLY, false)) PageMode.READ_ONLY else PageMode.NEW
        // This is null when launched through launch() and is passed to startSession as is.
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
    }

    override fun bindEvents() {
        super.bindEvents()
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.base_color_EBFBF9).navigationBarColor(R.color.base_color_CDCEBB).fitsSystemWindows(false).init()
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { showExitDialog() }
        // The callback is always enabled, so back never closes the screen directly and always goes
        // through showExitDialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showExitDialog()
        })
        // Views, input and adapter callbacks are wired before the state observer and startSession,
        // so the first emitted state finds them ready.
        setupRecyclerView()
        setupInput()
        setupKeyboardInsets()
        adapter.setOnRetryClick { viewModel.retry() }
        // Keeps the list following a message while its text is typed out, subject to autoScroll.
        adapter.setOnTypingProgress { scrollToBottom() }
        adapter.setOnTypingComplete { viewModel.markMessage(it.id) }
        adapter.setOnLongClick { showReportDialog() }
        // Null states are ignored.
        viewModel.state.observe(this) { renderState(it ?: return@observe) }
        viewModel.startSession(mode, conversationId)
    }

    private fun setupInput() {
        // In READ_ONLY the input area is hidden, and updateInputState also returns early.
        binding.bottomInputArea.visibility = if (mode == PageMode.NEW) View.VISIBLE else View.GONE
        // Caps input at 1000 characters. The filter's callback shows a toast built from
        // text_max_length_tip and the value passed to it.
        binding.etMessage.filters = arrayOf<InputFilter>(MaxLengthInputFilter(1000) { ToastUtils.show(getString(R.string.text_max_length_tip, it)) })
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit re-evaluates the send button's visibility and enabled state.
            override fun afterTextChanged(s: Editable?) = updateInputState()
        })
        binding.btSend.setOnClickListener { sendMessage() }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reacts only to the first touch of a gesture, only while the keyboard is up and only when
        // it lands outside inputContainer in screen coordinates. The event is still dispatched, so
        // the tapped view receives it as usual.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && keyboardVisible && !isTouchInside(binding.inputContainer, ev.rawX, ev.rawY)) {
            KeyboardUtils.hideKeyboard(binding.etMessage)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecorationBuilder.ItemDecorationBuilderStep(this).color(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_EBFBF9)).size(R.dimen.dp_16).showFirstDivider().showLastDivider().build())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A user drag stops auto-scroll, so new content does not pull the list away from
                // what is being read.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    autoScroll = false
                    if (keyboardVisible) KeyboardUtils.hideKeyboard(binding.etMessage)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false at the end of the list, so auto-scroll
                    // resumes once the user settles there.
                    autoScroll = true
                }
            }
        })
    }

    private fun setupKeyboardInsets() {
        val rootView = binding.rootView
        // The base margin is captured once, so each offset is added to it rather than piling onto
        // the previous offset.
        val tvAiDisclaimerBottomMargin =
            (binding.tvAiDisclaimer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        val visibleFrame = Rect()
        val location = IntArray(2)
        // A bottom gap of 100dp or less is not treated as a keyboard.
        val keyboardThreshold = DensityUtils.dp2px(100f)
        var imeBottomInset = 0
        var navigationBottomInset = 0
        var imeVisibleFromInsets = false
        // Largest root bottom seen so far. A drop of more than the threshold below it means the
        // window itself was resized.
        var maxRootBottom = 0
        // Starts at -1 so the first pass always writes the margin.
        var lastKeyboardOffset = -1

        // Lifts the AI disclaimer above the keyboard, using the visible window frame and the IME insets
        val updateKeyboardOffset: () -> Unit = {
            rootView.getWindowVisibleDisplayFrame(visibleFrame)
            rootView.getLocationOnScreen(location)
            val rootBottom = location[1] + rootView.height
            maxRootBottom = maxOf(maxRootBottom, rootBottom)
            var keyboardOffset = (rootBottom - visibleFrame.bottom).coerceAtLeast(0)
            val keyboardShown = imeVisibleFromInsets || keyboardOffset > keyboardThreshold
            // The window was already resized for the keyboard, so no extra offset is needed
            val rootShrunk = maxRootBottom - rootBottom > keyboardThreshold
            val insetOffset = (imeBottomInset - navigationBottomInset).coerceAtLeast(0)
            if (keyboardShown && !rootShrunk) {
                // Here the keyboard is reported but the visible frame barely moved. The IME inset
                // minus the navigation bar inset is used instead, if it exceeds the threshold. For
                // example, IME 900px and navigation 120px give an offset of 780px.
                if (keyboardOffset <= keyboardThreshold) {
                    keyboardOffset = if (insetOffset > keyboardThreshold) insetOffset else 0
                }
            } else {
                // With the keyboard hidden or the window already resized, the offset returns to 0,
                // which restores the base margin.
                keyboardOffset = 0
            }
            val justOpened = keyboardShown && !keyboardVisible
            keyboardVisible = keyboardShown
            if (keyboardOffset != lastKeyboardOffset) {
                // Layout params are written only when the offset changes. Writing them requests a
                // layout, which fires the global layout listener and runs this lambda again.
                lastKeyboardOffset = keyboardOffset
                val tvAiDisclaimer = binding.tvAiDisclaimer
                val layoutParams = tvAiDisclaimer.layoutParams as ConstraintLayout.LayoutParams
                // For example, a base margin of 16px with a 780px offset gives 796px.
                layoutParams.bottomMargin = tvAiDisclaimerBottomMargin + keyboardOffset
                tvAiDisclaimer.layoutParams = layoutParams
            }
            if (justOpened && autoScroll) scrollToBottom()
        }

        // onProgress runs on each frame of the IME animation, so the disclaimer moves with the
        // keyboard as it slides.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, object : WindowInsetsAnimationCompat.Callback(1) {
            override fun onProgress(
                insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                imeVisibleFromInsets = insets.isVisible(WindowInsetsCompat.Type.ime())
                imeBottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                navigationBottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                updateKeyboardOffset()
                return insets
            }
        })

        // Delivers the settled inset values when no animation is running. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            imeVisibleFromInsets = insets.isVisible(WindowInsetsCompat.Type.ime())
            imeBottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            navigationBottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            updateKeyboardOffset()
            insets
        }

        // Catches layout changes that move the visible frame without any inset callback.
        rootView.viewTreeObserver.addOnGlobalLayoutListener { updateKeyboardOffset() }

        // Triggers the inset listener right away, so the offset starts from the current insets.
        ViewCompat.requestApplyInsets(rootView)
    }

    /**
     * Compares raw screen coordinates against the view's on-screen bounds, edges included.
     */
    private fun isTouchInside(targetView: View, rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + targetView.width
        val bottom = top + targetView.height
        return rawX in left.toFloat()..right.toFloat() && rawY in top.toFloat()..bottom.toFloat()
    }

    private fun showExitDialog() {
        // There is nothing to lose in read-only mode, so back leaves immediately.
        if (mode == PageMode.READ_ONLY) {
            finish()
            return
        }

        // Uses the state's endRemark when it has visible text, otherwise the default quit tip.
        val desc = state.endRemark
            ?.takeIf { it.isNotBlank() }
            ?: getString(R.string.quit_tips)

        // Only the cancel button, labelled quit, finishes the activity. Outside taps do not
        // dismiss the dialog.
        PlatformHeaderImgDialog.Builder(supportFragmentManager).desc(desc).cancelText(getString(R.string.quit)).confirmText(getString(R.string.continue_talk)).cancelOutSide(false).cancelListener(object : ButtonClickCallback() {
            override fun onBtnClick() = finish()
        }).show()
    }

    private fun showReportDialog() {
        PlatformHeaderImgDialog.Builder(supportFragmentManager).title(getString(R.string.report)).titleColor(R.color.base_color_000000).confirmText(getString(R.string.goto_report)).confirmListener(object : ButtonClickCallback() {
            override fun onBtnClick() = FeedbackActivity.start(this@HealingDialogueActivity, 1)
        }).show()
    }

    private fun renderState(next: HealingDialogueStateMachine) {
        state = next
        // The size is taken before replacement so growth of the list can be detected.
        val oldSize = adapter.itemCount
        // Both loading phases and a history error replace the whole list with one placeholder item
        // with a fixed id. A retry tap on that item calls viewModel.retry().
        val displayItems = when (state.phase) {
            LoadState.OPENING_LOADING,
            LoadState.HISTORY_LOADING -> listOf(HealingMessage(id = "healing_page_loading", type = MessageType.LOADING))
            LoadState.HISTORY_ERROR -> listOf(HealingMessage(id = "healing_page_retry", type = MessageType.RETRY, retryText = getString(R.string.reload)))
            else -> state.messages
        }
        adapter.setItems(displayItems)
        updateInputState()
        // scrollToBottom itself returns while autoScroll is false, so a grown list scrolls only
        // while autoScroll holds.
        if (displayItems.size > oldSize || autoScroll) scrollToBottom()
    }

    override fun onDestroy() {
        // clearTyping runs while the views still exist, before super.onDestroy.
        adapter.clearTyping()
        super.onDestroy()
    }

    private fun scrollToBottom() {
        if (!autoScroll || adapter.itemCount == 0) return
        // Posting waits until the adapter change is laid out. scrollToLastItem re-checks
        // autoScroll because a drag may begin in between.
        binding.recyclerView.post { scrollToLastItem() }
    }

    private fun scrollToLastItem() {
        if (!autoScroll || adapter.itemCount <= 0) return
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun sendMessage() {
        val text = binding.etMessage.text?.toString()?.trim().orEmpty()
        // Text that is empty or only whitespace, or a disabled input, sends nothing and leaves the
        // field untouched.
        if (text.isEmpty() || !state.isInputEnabled) return
        // Sending turns auto-scroll back on so the reply is followed.
        autoScroll = true
        // Clearing the field fires afterTextChanged, and updateInputState then hides the send
        // button.
        binding.etMessage.text?.clear()
        viewModel.submitInput(text)
        scrollToBottom()
    }

    private fun updateInputState() {
        if (mode == PageMode.READ_ONLY) return
        // isNullOrBlank matches the trim in sendMessage, so whitespace-only text never shows the
        // send button.
        val hasText = !binding.etMessage.text?.toString().isNullOrBlank()
        val enabled = state.isInputEnabled
        binding.etMessage.isEnabled = enabled
        binding.inputContainer.isEnabled = enabled
        binding.inputContainer.alpha = if (enabled) 1f else 0.55f
        binding.btSend.visibility = if (hasText) View.VISIBLE else View.GONE
        // The button shows whenever there is text but is enabled only when input is also allowed.
        // A disabled button is drawn at 0.35 alpha.
        binding.btSend.isEnabled = enabled && hasText
        binding.btSend.alpha = if (binding.btSend.isEnabled) 1f else 0.35f
    }

    companion object {
        private const val EXTRA_READ_ONLY = "extra_read_only"
        private const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        fun launch(context: Context) = context.startActivity(Intent(context, HealingDialogueActivity::class.java))
        fun launchReadOnly(context: Context, conversationId: String?) = context.startActivity(Intent(context, HealingDialogueActivity::class.java).apply { putExtra(EXTRA_READ_ONLY, true); putExtra(EXTRA_CONVERSATION_ID, conversationId) })
    }
}
