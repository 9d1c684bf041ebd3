/*
 * Shows one record as a header above a chat-style list of "user" and "ai" entries, and lets the
 * user send a new message about that record. BaseListFragment drives loading through the
 * ConditionListLoader built in createPresenter and hands results to onDataLoaded, which moves the
 * first "user" entry into the header and fills in its date, emotion colours and up to three
 * images. Sending a message appends a local "user" entry, posts a form to postChat and, on
 * success, opens a server-sent event stream whose answers for the same timeId are appended as "ai"
 * entries on the UI thread. The needsScroll, keyboardVisible and openedFromNotification flags
 * decide when the list jumps to its last row, and the layout listener added in onViewCreated is
 * removed in onDestroy.
 */
package app.comment

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.fortune.loader.ConditionListLoader
import app.home.adapter.RecordDetailAdapter
import app.list.BaseListFragment
import app.remote.ApiModule
import app.support.TopTipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.base.event.EventDispatcher
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.setNetImage
import com.synonor.common.widget.view.widget.RoundFrameLayout
import com.synonor.common.widget.view.widget.RoundedImageView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemRecordDetailBean
import com.evnozo.yuejian.bean.SEEResultBean
import com.evnozo.yuejian.databinding.FragmentCommentListBinding
import com.evnozo.yuejian.main.activity.RecordDetailActivity
import config.ApiConfig
import decoration.SpacingItemDecoration.SpacingDecorationBuilder
import dialog.PlatformHeaderImgDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rx.CallAdapterHelper
import listener.ButtonClickCallback
import log.Logger
import message.EventMessage
import api.ApiCallback
import api.ApiError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import app.bootstrap.FormBodyBuilder
import utils.ActivityStack
import app.common.util.AppContext
import util.DateUtils
import app.common.util.DensityUtils
import app.common.util.JsonUtils
import app.common.util.KeyboardUtils
import app.common.util.ScreenUtils
import app.common.util.ToastUtils
import utils.ViewUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The base class is given the entry bean, the loader and the adapter type, and supplies
 * mListAdapter and recyclerView, which every method here uses to append rows and scroll.
 */
class CommentListFragment : BaseListFragment<ItemRecordDetailBean, ConditionListLoader, RecordDetailAdapter>() {

    /**
     * Every view lookup except the header rows goes through this binding, including rootView,
     * edText, sendView, bottomView, toolbar and ivDelete.
     */
    private val binding: FragmentCommentListBinding by FragmentBindingDelegate(FragmentCommentListBinding::class.java)
    /**
     * Inflated once in onViewCreated and filled in place by onDataLoaded, so each findViewById on
     * it is null-checked in case it was never created.
     */
    private var headerView: View? = null
    /**
     * Last keyboard state the layout listener saw; the list scrolls only when this changes from
     * hidden to shown, not on every relayout.
     */
    private var keyboardVisible = false
    /**
     * Assigned in onViewCreated and read in onDestroy, so as a lateinit it must be set before
     * onDestroy runs or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Re-read from the isNotificationClick argument on every load rather than kept between loads.
     */
    private var openedFromNotification = false
    /**
     * Set to true when the loader is created and cleared by the first last-item callback, which
     * then skips its scroll to the end.
     */
    private var needsScroll = false
    /**
     * The stream opened by the latest successful send; replaced by the next one and cancelled in
     * onDestroy.
     */
    private var chatEventSource: EventSource? = null

    override fun createPresenter(): ConditionListLoader {
        // Marks the first last-item callback after the list is built so that it leaves the scroll
        // position where it is.
        needsScroll = true
        // The timeId argument is passed through even when it is null; the same key is read again
        // for delete, send and stream filtering.
        return ConditionListLoader(this, arguments?.getString("timeId"))
    }

    override fun createAdapter(): RecordDetailAdapter {
        return RecordDetailAdapter()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_comment_list
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the layout_ attributes on the header's root are not resolved
        // against a container at this point.
        headerView = layoutInflater.inflate(R.layout.view_record_detail_header, null)
        headerView?.let {
            // Added before any data arrives; later loads only change the views inside it and never
            // add it again.
            mListAdapter.addHeaderView(it)
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // The dialog cannot be dismissed by a touch outside it, and the ButtonClickCallback given to
        // setConfirmListener calls deleteTimeRecord with the timeId argument.
        binding.ivDelete.setOnClickListener {
            context?.apply {
                PlatformHeaderImgDialog.Builder(childFragmentManager)
                    .setTitle(getString(R.string.delete_title))
                    .setDesc(getString(R.string.delete_desc))
                    .setCancelText(getString(R.string.cancel))
                    .setCancelTextColor(R.color.black)
                    .setConfirmText(getString(R.string.delete_confirm))
                    .setCancelOutside(false)
                    .setConfirmListener(object : ButtonClickCallback() {
                        override fun onBtnClick() {
                            deleteTimeRecord(arguments?.getString("timeId"))
                        }
                    })
                    .show()
            }
        }
        // The keyboard counts as shown when it covers more than 15% of the root view
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Filled with the part of the window not covered by system UI such as the keyboard;
            // with a root height of 2000 and r.bottom of 1200, keypadHeight is 800, which is above
            // 300, so the keyboard counts as shown.
            val r = Rect()
            binding.rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.rootView.height
            val keypadHeight = screenHeight - r.bottom
            val isKeyboardVisible = keypadHeight > screenHeight * 0.15
            // Acting only on a change keeps repeated layout passes while the keyboard stays open
            // from forcing the list back to its end.
            if (isKeyboardVisible != keyboardVisible) {
                keyboardVisible = isKeyboardVisible
                if (isKeyboardVisible) {
                    // Once the keyboard opens, this brings the last adapter position into view so
                    // the newest entry stays visible above the input.
                    recyclerView.scrollToPosition(mListAdapter.itemCount - 1)
                }
            }
        }
        // Registered on the activity's decor view rather than the fragment's own view, so
        // onDestroy must remove it from that same observer.
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        binding.edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only the look changes at 0.5 alpha; the click handler still runs and shows a
                // toast for empty input.
                binding.sendView.alpha = if (binding.edText.text?.isEmpty() == true) 0.5f else 1f
            }
        })
        binding.sendView.setOnClickListener {
            // The text is not trimmed, so input made only of spaces counts as non-empty and is
            // sent.
            val content = binding.edText.text.toString()
            if (content.isNotEmpty()) {
                // This one timestamp labels the local "user" entry, goes into the request body,
                // and is handed to subscribeChat as the time for every "ai" entry that stream
                // adds.
                val currentTime = DateUtils.formatTime(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss EEEE"
                )
                // Clearing the field fires afterTextChanged, which drops the send button back to
                // 0.5 alpha.
                binding.edText.setText("")
                KeyboardUtils.hideKeyboard(requireActivity())
                // The entry is added straight to the adapter's data list, so the insert must be
                // reported right after, at the position that is now last.
                mListAdapter?.data?.apply {
                    add(
                        ItemRecordDetailBean(
                            roles = "user",
                            userAvatar = LoginUtils.userAvatar,
                            userName = LoginUtils.userName,
                            content = content,
                            time = currentTime
                        )
                    )
                }
                mListAdapter?.notifyItemInserted(mListAdapter.itemCount - 1)
                // The sessionId and timeId arguments are added as read and may be null; userId and
                // the formatted time go in with the input text.
                val body: RequestBody =
                    FormBodyBuilder.create()
                        .add("timeType", 1)
                        .add("sessionId", arguments?.getString("sessionId"))
                        .add("userInput", content)
                        .add("timeId", arguments?.getString("timeId"))
                        .add("userId", LoginUtils.accountId)
                        .add("time", currentTime)
                        .build()
                // On failure the error is logged and the list is reloaded from the server, so the
                // unsent local "user" entry goes; on success the reply stream is opened.
                ApiModule.getNewService()
                    .postChat(body)
                    .compose(CallAdapterHelper.bindLifecycle(this))
                    .subscribe(object : ApiCallback<String>() {
                        override fun onError(apiError: ApiError?) {
                            Logger.error(apiError?.message)
                            onRetry()
                        }

                        override fun onSuccess(s: String) {
                            // A new event stream is opened for every successful send, each one
                            // labelled with that send's timestamp.
                            subscribeChat(currentTime)
                        }
                    })
            } else {
                ToastUtils.showToast(getString(R.string.input_not_empty))
            }
        }
        // The callback switches to the main thread and waits 100 ms before acting; the flag it
        // receives shows or hides bottomView, and it scrolls to the end unless needsScroll is
        // still set from createPresenter.
        adapter?.setOnLastItemListener { visibility ->
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                binding.bottomView.visibility = if (visibility) View.VISIBLE else View.GONE
                if (needsScroll) {
                    needsScroll = false // 重置标记
                } else {
                    recyclerView.scrollToPosition(mListAdapter.itemCount - 1)
                }
            }
        }
    }

    override fun onDataLoaded(
        data: List<ItemRecordDetailBean>?,
        isRefresh: Boolean,
        error: ApiError?
    ) {
        // The first "user" entry is shown in the header instead of the list
        val recordBean = data?.firstOrNull {
            it.roles == "user"
        }
        // Removing the header entry before super.onDataLoaded keeps it out of the list rows; this
        // cast needs the loader to hand over a mutable list, and when no "user" entry exists
        // recordBean is null and nothing is removed.
        if (data != null) {
            (data as MutableCollection<ItemRecordDetailBean?>).remove(recordBean)
        }
        super.onDataLoaded(data, isRefresh, error)
        // The input bar follows the last remaining entry: an "ai" last entry shows it, any other
        // role hides it, and an empty or null list shows it.
        if (!data.isNullOrEmpty()) {
            val bean = data[data.size - 1]
            binding.bottomView.visibility = if (bean.roles == "ai") View.VISIBLE else View.GONE
        } else {
            binding.bottomView.visibility = View.VISIBLE
        }
        // Because the argument is read again on each load, every load of a fragment opened with
        // this flag scrolls to the end, not only the first.
        openedFromNotification = arguments?.getBoolean("isNotificationClick") ?: false
        if (openedFromNotification) {
            recyclerView.scrollToPosition(mListAdapter.itemCount - 1)
            // Flipping the field here has no lasting effect, since the next call overwrites it
            // from the arguments first.
            openedFromNotification = !openedFromNotification
        }
        // The header is filled only when a "user" entry was found and its createSecond is
        // non-null; otherwise it keeps whatever the previous load put there.
        recordBean?.apply {
            val createTime = createSecond
            if (createTime != null) {
                val dayTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.tvDayText)
                val monthTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.tvDefDay)
                val monthUnitTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.tvMonthUnit)
                val dayUnitTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.tvDayUnit)
                val weekdayTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.weekdayText)
                val emotionTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.emotionText)
                val contentTextView =
                    headerView?.findViewById<AppCompatTextView>(R.id.tvInfo)
                val imageView1 =
                    headerView?.findViewById<AppCompatImageView>(R.id.iv_img1)
                val imageView2 =
                    headerView?.findViewById<AppCompatImageView>(R.id.iv_img2)
                val imageView3 =
                    headerView?.findViewById<AppCompatImageView>(R.id.iv_img3)
                val info = headerView?.findViewById<ConstraintLayout>(R.id.txt_info)
                val emotionBg =
                    headerView?.findViewById<RoundFrameLayout>(R.id.root_emotion_info)
                val emotionImgView =
                    headerView?.findViewById<RoundedImageView>(R.id.emtionImg)
                val emotionInfo =
                    headerView?.findViewById<RoundFrameLayout>(R.id.root_info)
                // Parsed with the same pattern the send handler uses to format its timestamp, so
                // both kinds of time strings share one layout.
                val date =
                    DateUtils.parseDate(createTime, "yyyy-MM-dd HH:mm:ss EEEE")
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.MONTH counts from zero, so a month value of 2 is shown as "3".
                monthTextView?.text = (calendar[Calendar.MONTH] + 1).toString()
                monthUnitTextView?.text = getString(R.string.month_unit)
                dayTextView?.text =
                    calendar[Calendar.DAY_OF_MONTH].toString()
                dayUnitTextView?.text = getString(R.string.day_unit)
                // Only the weekday part of the date is formatted here, using the EEEE pattern.
                val format =
                    DateUtils.formatDate(date, "EEEE")
                weekdayTextView?.text = format
                // HOUR_OF_DAY runs from 0 to 23, so both numbers are passed to the
                // diary_time_format string on a 24-hour clock.
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                emotionTextView?.text =
                    getString(R.string.diary_time_format, hour, minute)
                contentTextView?.text = content
                // Each known emotion applies the same background and stroke colour arrays to both
                // emotionBg and emotionInfo and sets a matching image; a null or unlisted value
                // matches no branch and leaves the colours and image from before.
                when (emotion) {
                    "Calm" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.calm_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.calm_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_calm)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.calm_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.calm_line_colors)
                    }

                    // 悲伤
                    "Sad" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.sad_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.sad_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_sad)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.sad_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.sad_line_colors)
                    }
                    "Confident"->{
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.confident_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.confident_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_confident)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.confident_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.confident_line_colors)
                    }
                    "Pensive" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.pensive_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.pensive_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_pensive)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.pensive_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.pensive_line_colors)
                    }

                    "Anxious" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.anxious_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.anxious_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_anxious)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.anxious_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.anxious_line_colors)
                    }

                    // 生气
                    "Angry" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.angry_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.angry_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_angry)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.angry_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.angry_line_colors)
                    }

                    // 沮丧
                    "Frustrated" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.frustrated_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.frustrated_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_frustrated)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.frustrated_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.frustrated_line_colors)
                    }
                    "Grateful" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.grateful_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.grateful_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_grateful)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.grateful_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.grateful_line_colors)
                    }

                    // 兴奋
                    "Excited" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.excited_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.excited_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_excited)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.excited_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.excited_line_colors)
                    }

                    // 开心
                    "Happy" -> {
                        emotionBg?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.happy_bg_colors)
                        emotionBg?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.happy_line_colors)
                        emotionImgView?.setImageResource(R.color.img_emotion_happy)
                        emotionInfo?.delegate?.backgroundColors = AppContext.getResources().getIntArray(R.array.happy_bg_colors)
                        emotionInfo?.delegate?.strokeColors = AppContext.getResources().getIntArray(R.array.happy_line_colors)
                    }
                }
                // Views are chosen by list size: three or more shows three images and ignores any
                // beyond the third, two hides the third view, one shows only the first, and null
                // or empty hides all three.
                if (timeImageList.isNullOrEmpty()) {
                    imageView1?.visibility = View.GONE
                    imageView2?.visibility = View.GONE
                    imageView3?.visibility = View.GONE
                } else if (timeImageList!!.size >= 3) {
                    imageView1?.visibility = View.VISIBLE
                    imageView2?.visibility = View.VISIBLE
                    imageView3?.visibility = View.VISIBLE
                    // When the bitmap arrives, a wider-than-tall image gets its height set from
                    // height/width, e.g. 1200x800 gives 0.667, and any other image gets its width
                    // set from width/height; a null bitmap gives 0 for both sides and takes the
                    // second branch.
                    imageView1?.setNetImage(
                        timeImageList!![0],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView1?.setImageBitmap(resource)
                    }
                    // Same sizing as the first image, applied to the second URL and view.
                    imageView2?.setNetImage(
                        timeImageList!![1],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView2?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView2, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView2?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView2, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView2?.setImageBitmap(resource)
                    }
                    // Same sizing as the first image, applied to the third URL and view.
                    imageView3?.setNetImage(
                        timeImageList!![2],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView3?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView3, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView3?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView3, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView3?.setImageBitmap(resource)
                    }
                } else if (timeImageList!!.size >= 2) {
                    // With exactly two images only the first two views are loaded and the third is
                    // hidden.
                    imageView1?.visibility = View.VISIBLE
                    imageView2?.visibility = View.VISIBLE
                    imageView3?.visibility = View.GONE
                    imageView1?.setNetImage(
                        timeImageList!![0],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView1?.setImageBitmap(resource)
                    }
                    imageView2?.setNetImage(
                        timeImageList!![1],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView2?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView2, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView2?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView2, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView2?.setImageBitmap(resource)
                    }
                } else if (timeImageList!!.size >= 1) {
                    // With a single image only the first view is loaded; the other two are hidden.
                    imageView1?.visibility = View.VISIBLE
                    imageView2?.visibility = View.GONE
                    imageView3?.visibility = View.GONE
                    imageView1?.setNetImage(
                        timeImageList!![0],
                        R.drawable.icon_default_img
                    ) { resource, transition ->
                        val imgWidth = resource?.width ?: 0
                        val imgHeight = resource?.height ?: 0
                        if (imgWidth > imgHeight) {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setHeightByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgHeight.toFloat() / imgWidth, 0)
                        } else {
                            imageView1?.scaleType = ImageView.ScaleType.FIT_START
                            ViewUtils.setWidthByRatio(imageView1, ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(56f), imgWidth.toFloat() / imgHeight, 0)
                        }
                        imageView1?.setImageBitmap(resource)
                    }
                }
                // Click listeners are set on all three views even when some are hidden; each
                // passes its fixed index with the whole timeImageList to previewImages.
                imageView1?.setOnClickListener {
                    previewImages(timeImageList, 0)
                }
                imageView2?.setOnClickListener {
                    previewImages(timeImageList, 1)
                }
                imageView3?.setOnClickListener {
                    previewImages(timeImageList, 2)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chatEventSource?.cancel()
        // Removal uses the same decor view observer that onViewCreated registered on, which keeps
        // the listener from outliving this fragment.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Asks the decor view's root window insets whether the IME is visible, and answers false when
     * no insets are available.
     */
    private fun isKeyboardShowing(): Boolean {
        val rootView = requireActivity().window.decorView
        val insets = ViewCompat.getRootWindowInsets(rootView)
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
    }

    /** Hides the keyboard when a touch goes down outside the input area. */
    fun handleTouchEvent(event: MotionEvent?) {
        // Acts only on ACTION_DOWN while an EditText has focus, and hides the keyboard only when
        // the touch falls outside bottomView and the IME is reported visible.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val v = requireActivity().currentFocus
            if (v != null && v is EditText) {
                if (!isTouchInside(binding.bottomView, event) && isKeyboardShowing()) {
                    KeyboardUtils.hideKeyboard(v)
                }
            }
        }
    }

    /**
     * Builds the view's bounds from its window location and size: a view at y 1800 that is 200
     * tall accepts y 1900 but not 1800 or 2000, since the vertical test is strict while the
     * horizontal edges count as inside.
     */
    private fun isTouchInside(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return event.x >= left && event.x <= right && event.y > top && event.y < bottom
    }

    /**
     * On success the server's reply string is shown as a toast, a refresh message is posted, and
     * then the activity is finished; on failure the error is only logged and the screen stays
     * open.
     */
    private fun deleteTimeRecord(timeId: String?) {
        ApiModule.getNewService()
            .deleteRecord(timeId)
            .compose(CallAdapterHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<String>() {
                override fun onError(apiError: ApiError?) {
                    Logger.error(apiError?.message)
                }

                override fun onSuccess(s: String) {
                    ToastUtils.showToast(s)
                    postRefreshEvent()
                    requireActivity().finish()
                }
            })
    }

    /**
     * Posts an EventMessage with type 2 through the EventDispatcher singleton; deleteTimeRecord
     * calls it before finishing the activity.
     */
    private fun postRefreshEvent() {
        val msg = EventMessage()
        msg.type = 2
        EventDispatcher.getInstance().post(msg)
    }

    /**
     * Uses thin dividers in the color_fafafa colour with none after the last item and padding of
     * 14 dp and 18 dp; the filter lambda is true only for adapter position 0.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecorationBuilder(requireContext())
            .color(ContextCompat.getColor(requireContext(), R.color.color_fafafa))
            .divider(R.dimen.divider_half_line_h)
            .noLastDivider()
            .filter { position, parent -> position == 0 }
            .padding(
                DensityUtils.dpToPx(14f),
                DensityUtils.dpToPx(18f)
            )
            .build()
    }

    private fun subscribeChat(currentTime: String) {
        // The stream URL is the configured base URL plus a fixed path, and the request carries the
        // login token in the Authorization header.
        val request = Request.Builder().url(ApiConfig.getBaseUrl() + "api/gateway/holeChat/subscribe")
            .addHeader("Authorization", LoginUtils.token)
            .build()
        // Connect and read timeouts are both one day, so a stream that stays quiet for a long time
        // is not dropped by the client timeout.
        val okClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()
        // Listener callbacks arrive on OkHttp's threads, so adapter notifications and scrolling
        // below are posted to the UI thread.
        val client = RealEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                super.onEvent(eventSource, id, type, data)
                // Each event's data string is parsed as JSON into SEEResultBean, and its data
                // field holds the answer, timeId and sessionId.
                val bean: SEEResultBean =
                    JsonUtils.fromJson(data, SEEResultBean::class.java)
                val results = bean.data
                // Only answers for the record shown here are appended
                if (arguments?.getString("timeId") == results?.timeId) {
                    // If the fragment is no longer attached, activity is null and none of the
                    // add, notify, scroll or tip steps run.
                    activity?.runOnUiThread {
                        val beans: MutableList<ItemRecordDetailBean>? = adapter?.data
                        // The new "ai" entry carries the answer text and the timestamp of the send
                        // that opened this stream, not the time the answer arrived.
                        beans?.add(
                            ItemRecordDetailBean(
                                roles = "ai",
                                userName = LoginUtils.userName,
                                content = results?.answer,
                                time = currentTime,
                            )
                        )
                        mListAdapter?.notifyItemInserted(mListAdapter.itemCount - 1)
                        recyclerView.scrollToPosition(mListAdapter.itemCount - 1)
                        val topActivity =
                            ActivityStack.getInstance().currentActivity()
                        // The tip is shown over whichever activity is on top, not only this one;
                        // tapping it finishes any open RecordDetailActivity and then launches a
                        // new one with the answer's timeId and sessionId.
                        TopTipHelper.showTip(
                            topActivity,
                            results?.answer
                        ) {
                            if (ActivityStack.getInstance().findActivity(RecordDetailActivity::class.java) != null) {
                                ActivityStack.getInstance().finishActivity(
                                    RecordDetailActivity::class.java
                                )
                            }
                            RecordDetailActivity.launch(
                                ActivityStack.getInstance().currentActivity(),
                                results?.timeId,
                                results?.sessionId,
                                true
                            )
                        }
                    }

                }
            }

            // Failures only reach the base implementation; nothing here logs, retries or reopens
            // the stream.
            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                super.onFailure(eventSource, t, response)
            }
        })
        // Connecting with the long-timeout client starts the stream; any earlier stream is
        // cancelled and this one is kept so that onDestroy can cancel it.
        chatEventSource?.cancel()
        chatEventSource = client
        client.connect(okClient)
    }

    fun previewImages(picList: ArrayList<String>?, position: Int) {
        // Returns without opening anything when the list is null or empty.
        val urlList = picList ?: return
        if (urlList.isEmpty()) return
        val list = ArrayList<LocalMedia>()
        // Null or empty URLs are skipped, so the preview list holds only entries that have a path.
        for (url in urlList) {
            if (!url.isNullOrEmpty()) {
                val localMedia = LocalMedia()
                localMedia.path = url
                list.add(localMedia)
            }
        }
        // Opens PictureSelector's preview at the given position with the download button hidden,
        // loading images through the Glide engine.
        PictureSelector.create(context)
            .openPreview()
            .isHidePreviewDownload(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, list)
    }
}
