/*
 * Shows one diary entry as the header of a list, with the AI replies and the user's follow-up
 * messages below it, and lets the user send more follow-ups. The presenter loads the entries, and
 * onDataLoaded takes the first "user" entry out as the diary, binds it into the header and gives
 * the rest to the base list. When the last remaining entry is from the user, the bottom input is
 * hidden and a server-sent event stream is opened. A matching answer is kept in lastAnswer and
 * calls onRetry, and the next load marks that answer as read.
 */
package app.diary.detail

import log.Logger
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.KeyboardUtils
import app.common.util.ScreenUtils
import app.common.util.DateFormatUtils
import app.common.util.ToastUtils
import app.common.util.ViewPaddingUtils
import event.DiaryUpdateEvent
import androidx.core.view.WindowInsetsCompat

import androidx.core.view.ViewCompat
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSource
import okhttp3.internal.sse.RealEventSource
import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.Response
import app.auth.AuthInterceptor
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.base.event.EventDispatcher
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecordDetailBean
import com.evnozo.yuejian.bean.SEEResultBean
import com.evnozo.yuejian.databinding.FragmentCommentListBinding
import com.evnozo.yuejian.main.DiaryDateUtils
import com.evnozo.yuejian.main.DiaryReplyReadState
import app.fortune.ConditionListLoader
import app.insight.RecordDetailAdapter
import app.diary.edit.ConfirmDialog
import app.bootstrap.FormBodyBuilder
import app.list.BaseListFragment
import network.ApiConfig
import api.ApiCallback
import api.ApiError
import java.util.concurrent.TimeUnit

// CommentListFragment 是日记详情页：以当前日记为会话起点，
// 展示日记内容、AI 回复和用户追问。最后一条是用户消息时，它也负责订阅 SSE 继续等待 AI 回复。
class CommentListFragment : BaseListFragment<ItemRecordDetailBean, ConditionListLoader, RecordDetailAdapter>() {
    private val binding by FragmentBindingDelegate(FragmentCommentListBinding::class.java)
    /**
     * Holds the decor-view layout listener so onDestroyView can remove the same instance it added.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var headerView: android.view.View? = null
    /**
     * The open event stream, or null; onDataLoaded opens a new stream only while this is null, so
     * at most one is kept.
     */
    private var sseSource: EventSource? = null
    /**
     * Answer text from the last stream event, used ahead of the list's own AI content when saving
     * read state, then cleared by saveReadState.
     */
    private var lastAnswer: String? = null
    private var isKeyboardVisible = false
    /**
     * Makes the scroll for a notification launch happen once, however many times data reloads.
     */
    private var scrolledToNotification = false
    /**
     * True only for the duration of the base onDataLoaded call in showErrorState, so that
     * getDefaultPage swaps in its own message there and nowhere else.
     */
    private var showInvalidContent = false

    companion object {
        private const val ARG_TIME_ID = "timeId"
        private const val ARG_NOTIFICATION_CLICK = "isNotificationClick"
        /**
         * Server error code that onDataLoaded handles with the invalid-content page instead of the
         * base error handling.
         */
        private const val ERROR_INVALID_DIARY = "1008"
        /**
         * Code used for the ApiError that showErrorState builds itself.
         */
        private const val ERROR_INVALID_CONTENT = "1006"
    }

    override fun createAdapter() = RecordDetailAdapter()
    /**
     * The presenter loads by the timeId argument; a missing argument passes null.
     */
    override fun createPresenter() = ConditionListLoader(this, arguments?.getString(ARG_TIME_ID))
    override fun onCreateLayout(savedInstanceState: android.os.Bundle?) = R.layout.fragment_comment_list

    override fun initView(view: android.view.View) {
        super.initView(view)
        // Inflated with the RecyclerView as parent but not attached, so it gets list layout params
        // before being added as the adapter header.
        headerView = LayoutInflater.from(context)
            .inflate(R.layout.diary_detail_header, recyclerView, false)
        headerView?.let { adapter!!.addHeaderView(it) }
        ViewPaddingUtils.setPadding(binding.toolbar, 0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.ivDelete.setOnClickListener { showDeleteDialog() }
        // Rows appear without item animations.
        recyclerView.itemAnimator = null
        registerKeyboardListener()
        setupInput()
    }

    private fun loadDiaryDetail(timeId: String?) {
        // Runs on the delete dialog's confirm. On success it drops the entry's read state, shows
        // the server text, posts a DiaryUpdateEvent with type 2 and closes the activity; errors
        // are only logged.
        NetworkServiceInitializer.newService.deleteHoleChat(timeId)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<String>() {
                override fun onSuccess(data: String?) {
                    DiaryReplyReadState.removeEntry(timeId)
                    ToastUtils.show(data)
                    EventDispatcher.getInstance().postEvent(DiaryUpdateEvent().apply { type = 2 })
                    requireActivity().finish()
                }

                override fun onError(apiError: ApiError?) {
                    Logger.error(apiError?.code)
                }
            })
    }

    /**
     * Compares the event's x and y against the view's bounds in window coordinates from
     * getLocationInWindow, edges inclusive.
     */
    private fun isTouchInView(view: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationInWindow(location)
        return event.x >= location[0] && event.x <= location[0] + view.width &&
            event.y >= location[1] && event.y <= location[1] + view.height
    }

    /**
     * Returns false when the decor view has no root insets yet.
     */
    private fun isKeyboardShown(): Boolean {
        val insets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    // 按下位置在底部输入区域以外且键盘弹出时，收起键盘
    fun hideKeyboardOnOutsideTouch(event: MotionEvent?) {
        // Only presses count, and only while an EditText holds focus, since that view is what
        // hideKeyboard is given.
        if (event == null || event.action != MotionEvent.ACTION_DOWN) return
        val editText = requireActivity().currentFocus as? EditText ?: return
        if (!isTouchInView(binding.bottomView, event) && isKeyboardShown()) {
            KeyboardUtils.hideKeyboard(editText)
        }
    }


    /**
     * On error the input and delete button are hidden, and the invalid-diary code goes to the
     * custom empty page.
     */
    override fun onDataLoaded(list: MutableList<Any?>?, append: Boolean, error: ApiError?) {
        if (error != null) {
            hideBottomInput()
            if (error.code == ERROR_INVALID_DIARY) showErrorState() else super.onDataLoaded(list, append, error)
            return
        }

        val result = list.orEmpty().map { it as ItemRecordDetailBean }.toMutableList()
        // The first entry with role "user" is the diary itself. With entries [user, ai, user],
        // index 0 is taken for the header and [ai, user] stays for the list.
        val diaryIndex = result.indexOfFirst { it.roles == "user" }
        if (diaryIndex < 0) {
            showErrorState()
            return
        }

        val diary = result.removeAt(diaryIndex)
        // Stops here when the diary's createSecond can't be parsed; bindDiaryHeader has then
        // already shown the error page.
        if (!bindDiaryHeader(diary)) return

        adapter.removeEmptyView()
        // Keeps the header visible even when no replies follow the diary.
        adapter.headerWithEmptyEnable = true
        if (result.isEmpty()) {
            // An empty list is set directly instead of through the base class, so the base empty
            // handling is skipped.
            adapter.setNewInstance(arrayListOf<Any?>())
        } else {
            super.onDataLoaded(result.toMutableList<Any?>(), append, null)
        }

        // The user may reply only when the last list item isn't theirs. In the [ai, user] case the
        // input hides and a stream opens, and any other last role, or an empty list, closes the
        // stream.
        val lastRole = result.lastOrNull()?.roles
        val shouldReply = lastRole == "user"
        setBottomVisible(!shouldReply)
        if (lastRole == "user" && sseSource == null) {
            subscribeSse()
        } else if (lastRole != "user") {
            cancelSse()
        }

        // Posted so the scroll runs after the new items are laid out.
        if (!scrolledToNotification && arguments?.getBoolean(ARG_NOTIFICATION_CLICK) == true) {
            scrolledToNotification = true
            recyclerView.post { scrollToLatest() }
        }

        // Prefers the answer just received over the stream; otherwise takes the latest "ai" item.
        // Nothing is saved when both are blank.
        val answer = lastAnswer ?: result.lastOrNull { it.roles == "ai" }?.content
        val entryId = diary.timeId ?: arguments?.getString(ARG_TIME_ID)
        if (!answer.isNullOrBlank()) recyclerView.post { saveReadState(entryId, answer) }
    }

    private fun bindDiaryHeader(diary: ItemRecordDetailBean): Boolean {
        // A null result means the timestamp couldn't be parsed, and the whole page switches to the
        // error state.
        val timeMillis = DiaryDateUtils.toMillis(null, null, diary.createSecond) ?: run {
            showErrorState()
            return false
        }
        binding.ivDelete.visibility = android.view.View.VISIBLE
        val header = headerView ?: return false
        val dateText = DiaryDateUtils.formatDate(timeMillis)
        // Splits the formatted date around '月' and the last '日'. If formatDate returns "3月15日",
        // the month view gets "3" and the day view "15".
        val monthIndex = dateText.indexOf('月')
        header.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.diary_month)!!.text = dateText.substring(0, monthIndex)
        header.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.diary_day)!!.text = dateText.substring(monthIndex + 1, dateText.lastIndexOf('日'))
        header.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.diary_day_tag)!!.text = when (DiaryDateUtils.relativeDay(timeMillis, System.currentTimeMillis())) {
            DiaryDateUtils.RelativeDay.TODAY -> getString(R.string.diary_today)
            DiaryDateUtils.RelativeDay.YESTERDAY -> getString(R.string.diary_yesterday)
            DiaryDateUtils.RelativeDay.OTHER -> ""
        }
        header.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.diary_time)!!.text =
            getString(R.string.diary_detail_time, DiaryDateUtils.formatTime(timeMillis))
        header.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.diary_content)!!.apply {
            text = diary.content.orEmpty()
            // The content view is hidden when the text is null or blank but still gets the text.
            visibility = if (diary.content.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
        }
        fillImages(header.findViewById<LinearLayout>(R.id.diary_image_container)!!, diary.timeImageList.orEmpty())
        return true
    }

    private fun setBottomVisible(visible: Boolean) {
        binding.bottomView.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        // Disabling along with GONE keeps the input area from taking clicks while it is hidden.
        binding.bottomView.isEnabled = visible
    }

    private fun previewImages(images: List<String>, index: Int) {
        // Each URL becomes a LocalMedia path, and the preview opens at the tapped index with
        // download hidden.
        val medias = ArrayList(images.map { url -> LocalMedia().apply { path = url } })
        PictureSelector.create(context)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(index, false, medias)
    }

    override fun getDefaultPage(type: DefaultPageUtils.TYPE?): DefaultPageUtils.DefaultPageBean {
        val page = super.getDefaultPage(type)
        // Any type other than LOST_CONTENT, or a call outside showErrorState, returns the base
        // page unchanged.
        if (!showInvalidContent || type != DefaultPageUtils.TYPE.LOST_CONTENT) return page!!
        return page!!.copy(errorMsg = getString(R.string.record_message_empty_error))
    }

    private fun sendMessage() {
        val text = binding.edText.text?.toString().orEmpty()
        if (text.isBlank()) {
            ToastUtils.show(getString(R.string.common_input_hint))
            return
        }

        // The same timestamp goes into the local item's createSecond and the request's time field.
        val sendTime = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        binding.edText.setText("")
        KeyboardUtils.hideKeyboard(requireActivity())
        // The message is appended locally before the request so it shows at once; the input stays
        // hidden until a reload finds an AI reply last.
        adapter.addData(
            ItemRecordDetailBean(
                roles = "user",
                userImage = LoginUtils.userAvatar,
                userName = LoginUtils.userName,
                content = text,
                createSecond = sendTime
            )
        )
        setBottomVisible(false)
        recyclerView.scrollToPosition((adapter.itemCount - 1).coerceAtLeast(0))
        // The sessionId comes from fragment arguments, and timeId uses the same key as
        // ARG_TIME_ID.
        val body = FormBodyBuilder.newBuilder()
            .add("timeType", 1)
            .add("sessionId", arguments?.getString("sessionId"))
            .add("userInput", text)
            .add(ARG_TIME_ID, arguments?.getString(ARG_TIME_ID))
            .add("userId", LoginUtils.accountId)
            .add("time", sendTime)
            .build()

        NetworkServiceInitializer.newService.saveChatTime(body)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<String>() {
                // After the server accepts the message, the stream opens to wait for the reply.
                override fun onSuccess(result: String?) {
                    subscribeSse()
                }

                // On failure it logs and hands over to onRetry.
                override fun onError(apiError: ApiError?) {
                    Logger.error(apiError?.code)
                    onRetry()
                }
            })
    }

    private fun registerKeyboardListener() {
        // The layout listener fires on every layout pass of the decor view;
        // checkKeyboardVisibility acts only when the state changes.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener(::checkKeyboardVisibility)
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun setupInput() {
        // Caps input at 200 characters.
        binding.edText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        binding.edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The send button shows and works only while the text has a non-space character;
            // sendMessage still checks for blank text.
            override fun afterTextChanged(s: Editable?) {
                val hasText = !s.isNullOrBlank()
                binding.sendView.visibility = if (hasText) android.view.View.VISIBLE else android.view.View.GONE
                binding.sendView.isEnabled = hasText
            }
        })
        binding.sendView.setOnClickListener { sendMessage() }
    }

    private fun hideBottomInput() {
        setBottomVisible(false)
        binding.ivDelete.visibility = android.view.View.GONE
    }

    /**
     * Only the confirm button triggers the request; cancel just closes the dialog.
     */
    private fun showDeleteDialog() {
        ConfirmDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.diary_delete_title),
            message = getString(R.string.diary_delete_message_multiline),
            cancelText = getString(R.string.diary_keep),
            confirmText = getString(R.string.diary_still_delete),
            confirmType = ConfirmDialog.ButtonType.DESTRUCTIVE,
            onConfirm = { loadDiaryDetail(arguments?.getString(ARG_TIME_ID)) }
        )
    }

    /**
     * Closes the stream, hides the input and clears the presenter's data before asking the base
     * class to show the error page.
     */
    private fun showErrorState() {
        cancelSse()
        hideBottomInput()
        presenter.clearData()
        showInvalidContent = true
        // The finally block resets the flag even if the base call throws, so later default pages
        // are not changed.
        try {
            super.onDataLoaded(null, true, ApiError(ERROR_INVALID_CONTENT, getString(R.string.record_message_empty_error)))
        } finally {
            showInvalidContent = false
        }
    }

    private fun fillImages(container: LinearLayout, urls: List<String>) {
        container.removeAllViews()
        // Blank URLs are dropped after trimming, and at most the first three are shown.
        val images = urls.map { it.trim() }.filter { it.isNotEmpty() }.take(3)
        container.visibility = if (images.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // Image width is the screen width minus 32dp. Each view starts square at that size until
        // its bitmap arrives.
        val width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(32f)
        images.forEachIndexed { index, url ->
            val imageView = RoundedImageView(requireContext()).apply {
                setCornerRadius(DensityUtils.dpToPx(12f))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.diary_home_tab_icon)
                setOnClickListener { previewImages(images, index) }
            }
            container.addView(
                imageView,
                LinearLayout.LayoutParams(-1, width).apply {
                    if (index > 0) topMargin = DensityUtils.dpToPx(12f)
                }
            )

            // 图片高度按实际位图的宽高比计算。
            imageView.setNetImage(url, R.drawable.diary_home_tab_icon) { bitmap, _ ->
                if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) return@setNetImage
                imageView.layoutParams = imageView.layoutParams.apply {
                    // Height follows the bitmap's aspect ratio at the fixed width. A width of 1000
                    // and an 800×600 bitmap give 750, and never less than 1.
                    height = (width * (bitmap.height.toFloat() / bitmap.width)).toInt().coerceAtLeast(1)
                }
                imageView.setImageBitmap(bitmap)
                // The header and then the list are asked to re-layout so the taller or shorter
                // image is measured.
                headerView?.requestLayout()
                recyclerView.post { recyclerView.requestLayout() }
            }
        }
    }

    private fun subscribeSse() {
        // Any earlier stream is cancelled first, so each call leaves only the new one open.
        cancelSse()
        val request = Request.Builder()
            .url(ApiConfig.c() + "api/gateway/holeChat/subscribe")
            .addHeader("Authorization", LoginUtils.token)
            .build()
        // One-day timeouts let the connection stay open while the reply is slow to come.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .readTimeout(1, TimeUnit.DAYS)
            .connectTimeout(1, TimeUnit.DAYS)
            .build()

        val source = RealEventSource(request, object : EventSourceListener() {
            // Events for another timeId, and events whose answer is blank after trimming, are
            // ignored.
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                val answer = JsonUtils.fromJson(data, SEEResultBean::class.java).data ?: return
                val timeId = arguments?.getString(ARG_TIME_ID)
                val content = answer.answer.orEmpty().trim()
                if (answer.timeId != timeId || content.isEmpty()) return
                activity?.runOnUiThread {
                    // The event comes off the main thread, and after the view is destroyed the
                    // result is dropped.
                    if (isAdded && view != null) {
                        lastAnswer = content
                        onRetry()
                    }
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                Logger.d("diary detail SSE failed: ${t?.message}")
                // Drop the closed stream so the next reload can subscribe again.
                activity?.runOnUiThread {
                    // The identity check keeps a newer stream from being cleared by an older one's
                    // failure.
                    if (sseSource === eventSource) sseSource = null
                }
            }
        })
        sseSource = source
        source.connect(okHttpClient)
    }

    /**
     * Safe to call with no stream open; it only clears the field.
     */
    private fun cancelSse() {
        sseSource?.cancel()
        sseSource = null
    }

    private fun saveReadState(timeId: String?, answer: String) {
        DiaryReplyReadState.markEntry(timeId, answer)
        // Cleared so that the next load falls back to the list's latest AI content.
        lastAnswer = null
    }

    private fun scrollToLatest() {
        recyclerView.scrollToPosition((adapter.itemCount - 1).coerceAtLeast(0))
    }

    /**
     * Treats the keyboard as shown when the hidden part below the visible frame is over 15% of the
     * root height. A 2000px root with the visible bottom at 1400 hides 600, which is over 300.
     */
    private fun checkKeyboardVisibility() {
        val visibleFrame = Rect()
        binding.rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = binding.rootView.height
        val keyboardHeight = rootHeight - visibleFrame.bottom
        val visible = rootHeight > 0 && keyboardHeight > rootHeight * 0.15
        // Acts only on a change, and scrolls to the newest item when the keyboard appears.
        if (visible == isKeyboardVisible) return
        isKeyboardVisible = visible
        if (visible) scrollToLatest()
    }

    /**
     * The stream is cancelled so that no later event calls onRetry on a destroyed view.
     */
    override fun onDestroyView() {
        cancelSse()
        // The listener is removed only while the observer is alive, since removing from a dead
        // observer throws.
        layoutListener?.let { listener ->
            requireActivity().window.decorView.viewTreeObserver.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        headerView = null
        super.onDestroyView()
    }
}
