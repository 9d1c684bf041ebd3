/*
 * Shows a full-screen dialog where the user writes a diary record of up to maxTextLength
 * characters and attaches up to three gallery images, then posts it to the server. Picked images
 * come back through onActivityResult, which fills selectedMedia and rebuilds the photo strip in
 * selectedPhotos. On save, each image is compressed, cached and uploaded on its own. Once every
 * image has a URL, submitRecord sends the form. A successful save dismisses the dialog, broadcasts
 * a DiaryEvent and calls onSaved.
 */
package app.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.SelectPhotoAdapter
import app.remote.ApiModule
import app.support.MaxLengthInputFilter
import app.support.UmengConfig
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.base.LifecycleActivity
import rx.CallAdapterHelper
import com.synonor.base.event.EventDispatcher
import com.synonor.common.decoration.DecorationBuilder
import app.common.util.AppContext
import util.DateUtils
import app.common.util.DensityUtils
import com.synonor.common.utils.FileUtils
import com.synonor.common.utils.ImageUtils
import app.common.util.KeyboardUtils
import com.synonor.common.utils.LoginUtils
import log.Logger
import com.synonor.common.utils.PermissionDialog
import app.common.util.ToastUtils
import utils.ViewUtils
import com.synonor.common.utils.pictureselector.GlideEngine
import com.synonor.common.utils.pictureselector.ImageCompressEngine
import api.ApiCallback
import api.ApiError
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.evnozo.yuejian.bean.SelectPhotoBean
import com.evnozo.yuejian.bean.UploadImgResultBean
import com.evnozo.yuejian.event.DiaryEvent
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditRecordDialog : DialogFragment() {


    private var recyclerView: RecyclerView? = null

    private var editText: AppCompatEditText? = null

    private var submitView: AppCompatTextView? = null

    private var counterView: AppCompatTextView? = null

    /**
     * The same value sets both the counter's denominator and the MaxLengthInputFilter, so the two
     * limits stay in step.
     */
    private var maxTextLength = 1000

    private var adapter: SelectPhotoAdapter? = null

    /**
     * Items backing the photo strip: layoutType 2 holds an image path, and layoutType 1 is the add
     * button. Image items come first, in selection order, and the add button, when present, is
     * last.
     */
    private val selectedPhotos = ArrayList<SelectPhotoBean>()

    // 已选择的图片
    private var selectedMedia: ArrayList<LocalMedia>? = null

    /**
     * Filled only when every image of a save has uploaded. It is then handed to submitRecord,
     * which sends it as timeImageList.
     */
    private var uploadedUrls = ArrayList<String>()

    /**
     * Runs after a successful save, once the dialog has been dismissed and the DiaryEvent has been
     * posted.
     */
    var onSaved: (() -> Unit)? = null

    companion object {

        /**
         * Packs the three values into the fragment's arguments bundle under fixed keys. A null
         * channelType is stored as null and later reads back as 0 through getInt.
         */
        fun newInstance(
            channelType: Int?,
            timeContent: String?,
            setUpPhotoAlbum: Boolean
        ): EditRecordDialog {
            return EditRecordDialog().apply {
                arguments = bundleOf(
                    "channelType" to channelType,
                    "timeContent" to timeContent,
                    "isSetUpPhotoAlbum" to setUpPhotoAlbum
                )
            }
        }

        /**
         * Removes any fragment already tagged "EditRecordDialog" in the same transaction, so a
         * second call replaces the old dialog instead of stacking on it. An exception from show is
         * logged and swallowed, and the dialog instance is still returned to the caller.
         */
        fun show(
            fragmentManager: FragmentManager,
            channelType: Int? = null,
            timeContent: String? = null,
            setUpPhotoAlbum: Boolean = false
        ): EditRecordDialog {
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("EditRecordDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = newInstance(channelType, timeContent, setUpPhotoAlbum)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                    return dialog
                }
                dialog.show(ft, "EditRecordDialog")
            } catch (e: Exception) {
                Log.w("EditRecordDialog", "Unable to show EditRecordDialog", e)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen, no-action-bar theme lets the dialog cover the whole screen. onStart
        // then lays its window out edge to edge.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        //适用于去掉DialogFragment的Title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root: View? = inflater.inflate(R.layout.dialog_edit_record_layout, container)
        val aLayout: AppCompatTextView? = root?.findViewById(R.id.tv_cancel)
        // Places the cancel button 6dp from the left and 12dp below the status bar. The status-bar
        // height is added because the window draws under the system bars (fitsSystemWindows is
        // false in onStart).
        ViewUtils.setMargins(
            aLayout, DensityUtils.dp2px(6f), ImmersionBar.getStatusBarHeight(this) + DensityUtils.dp2px(12f), 0, 0
        )
        aLayout?.setOnClickListener {
            dismiss()
        }
        counterView = root?.findViewById(R.id.counter_view)
        editText = root?.findViewById(R.id.ed_record_input)
        recyclerView = root?.findViewById(R.id.rv_photo)
        initRecyclerView()
        val editWindow = dialog?.window
        // Keeps the keyboard up while the dialog is shown. showSoftInput then focuses the text
        // field right away.
        editWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        KeyboardUtils.showSoftInput(editText)
        submitView = root?.findViewById(R.id.save_button)
        submitView?.setOnClickListener {
            // Alpha doubles as the enabled flag: updateSubmitAlpha sets 1.0 only when the text is
            // non-empty, so taps on an empty record are ignored.
            if (submitView?.alpha != 1.0f) return@setOnClickListener
            if (selectedMedia == null || selectedMedia!!.isEmpty()) {
                submitRecord()
            } else {
                // One slot per selected image, indexed by selection order. Uploads may finish in
                // any order, but each result lands in its own slot.
                val urls = arrayOfNulls<String>(selectedMedia!!.size)
                for (i in selectedMedia!!.indices) {
                    Logger.d("wdf原文件大小：===" + FileUtils.getFileSize(File(selectedMedia?.get(i)?.realPath)))
                    // Each image is decoded and compressed from its real path with 800 and 800 as
                    // the size arguments. It is then written to the cache's image_catch folder,
                    // named by the current timestamp.
                    val bitmap = ImageUtils.compress(selectedMedia?.get(i)?.realPath, 800, 800)
                    val file: File =
                        ImageUtils.save(bitmap, ImageUtils.getCacheDir(AppContext.application) + "/image_catch/" + DateUtils.timeStamp() + ".jpg")
                    Logger.d("wdf压缩之后大小：===" + FileUtils.getFileSize(file))
                    // If an upload fails, its slot stays null, so submitRecord is never called for
                    // this tap. The user only sees the error toast and can tap save again.
                    uploadImage(File(file.absolutePath ?: "")) { url ->
                        urls[i] = url
                        // Submission is started once every image of this save has uploaded,
                        // passing the URLs in selection order.
                        if (urls.none { it == null }) {
                            uploadedUrls = ArrayList(urls.filterNotNull())
                            submitRecord(uploadedUrls)
                        }
                    }
                }
                selectedMedia?.map { }
            }
            KeyboardUtils.hideSoftInput(editText)
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against the limit, for example "12/1000".
                counterView?.text = "${editText?.length()}/$maxTextLength"
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitAlpha()
            }
        })
        editText?.filters = arrayOf<InputFilter>(MaxLengthInputFilter(maxTextLength))
        return root
    }

    /**
     * Returns early when the save button view has not been bound yet.
     */
    private fun updateSubmitAlpha() {
        if (submitView == null) return
        val hasInput = editText?.text?.isNotEmpty() == true
        submitView?.alpha = if (hasInput) 1.0f else 0.3f
    }

    private fun  publishDiary(item: ItemDiaryBean) {
        val event = DiaryEvent()
        // The event carries type 1 together with the newly built item. It is posted through
        // EventDispatcher, so listeners elsewhere can add the record without reloading.
        event.type = 1
        event.bean = item
        EventDispatcher.getInstance().post(event)
    }

    /**
     * Called with no list for a text-only save, or with the uploaded URLs once all images are
     * done. The form carries the channel type, text, image list, account id and a local timestamp.
     */
    fun submitRecord(list: ArrayList<String>? = null) {
        val content = (editText?.text ?: "").toString()
        // The same formatted string is sent to the server and later parsed back in onSuccess. This
        // way the broadcast item's createdAt matches the time that was submitted.
        val time = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE")
        val photoList = list
        val requestBody = FormBodyBuilder.newBuilder()
            .add("timeType", arguments?.getInt("channelType"))
            .add("userInput", content)
            .add("timeImageList",list)
            .add("userId", LoginUtils.accountId)
            .add("time", time)
            .build()

        ApiModule.getNewService()
            .uploadDiary(requestBody)
            .compose(CallAdapterHelper.bindLifecycle(activity as? LifecycleActivity))
            .subscribe(object : ApiCallback<String>() {
                override fun onError(e: ApiError?) {
                    // On failure the dialog stays open with its text and images, so the user can
                    // retry.
                    Logger.d(e?.errorMessage)
                    ToastUtils.show(e?.toastMessage)
                }

                override fun onSuccess(result: String?) {
                    // Dismisses first, then posts the event and runs the callback, so listeners
                    // react after the dialog is gone.
                    dismiss()
                    val createAt = DateUtils.toIsoString(DateUtils.parse(time))
                    val itemBean = ItemDiaryBean(createdAt = createAt, userInput = content, image = photoList)
                    publishDiary(itemBean)
                   onSaved?.invoke()
                }
            })
    }

    fun uploadImage(file: File, callback: (url: String) -> Unit) {
        // 创建请求体
        val fileBody = RequestBody.create(MediaType.parse("image/*"), file)
        // 创建 MultipartBody.Part
        val filePart = MultipartBody.Part.createFormData(
            "file",  // 参数名 (和API字段名称对应)
            file.name,  // 文件名
            fileBody
        )

        // Each image gets its own coroutine in the fragment's lifecycleScope, which waits 250 ms
        // before starting the request. If the fragment is destroyed during that wait, the
        // coroutine is cancelled and the request is not sent.
        lifecycleScope.launch {
            delay(250)
            ApiModule.getNewService().uploadImage(filePart)
                .compose(CallAdapterHelper.bindLifecycle(activity as? LifecycleActivity))
                .subscribe(object : ApiCallback<UploadImgResultBean>() {
                    override fun onError(e: ApiError?) {
                        e?.printStackTrace()
                        ToastUtils.show(e?.toastMessage)
                    }

                    override fun onSuccess(result: UploadImgResultBean?) {
                        result?.let { callback(it.imageUrl) }
                    }

                })
        }
    }

    /**
     * Does nothing if the RecyclerView was not found in the layout. Otherwise it sets up a
     * horizontal strip that starts with a single add-button item.
     */
    fun initRecyclerView() {
        if (recyclerView != null) {
            val rootRecyclerView = recyclerView!!
            rootRecyclerView.layoutManager =
                LinearLayoutManager(rootRecyclerView.context, RecyclerView.HORIZONTAL, false)
            adapter = SelectPhotoAdapter()
            selectedPhotos.add(SelectPhotoBean(1))
            adapter?.setNewInstance(selectedPhotos)
            // Child clicks are routed by view id: add opens the picker, filter previews, and
            // delete removes an image. Positions line up with selectedMedia indices because image
            // items always precede the add button.
            adapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_add -> {
                        val activity = requireActivity()
                        // READ_MEDIA_IMAGES is requested only when both the device and the app's
                        // target SDK are 33 or higher. Otherwise the older READ_EXTERNAL_STORAGE
                        // is requested.
                        val permissions = if (Build.VERSION.SDK_INT >= 33 && activity.applicationInfo.targetSdkVersion >= 33){
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                        }else{
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        PermissionDialog.show(
                            activity = activity,
                            manager = activity.supportFragmentManager,
                            iconResId = R.drawable.icon_xcmrzx,
                            title = AppContext.context.getString(R.string.permission_title),
                            message = AppContext.context.getString(R.string.permission_album),
                            permissions = *permissions,
                        ) {

                            // Opens a multi-select image gallery limited to one to three picks,
                            // with request code 188. onActivityResult handles that code. The
                            // camera entry is hidden when the build channel is "huawei".
                            PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(3)
                                .setMinSelectNum(1)
                                .setImageSpanCount(4)
                                .setSelectedData(selectedMedia)
                                .setSelectionMode(SelectModeConfig.MULTIPLE)// 单选or多选
                                .isPreviewImage(true) // 是否可预览图片 true or false
                                .isDisplayCamera(UmengConfig.channel != "huawei")
                                .isSelectZoomAnim(true)  // 图片列表点击 缩放效果
                                .setCompressEngine(
                                    ImageCompressEngine.createImageCompressEngine()
                                ) // 压缩引擎
                                .isGif(true)
                                .setSelectedData(ArrayList()).forResult(188)
                        }
                    }

                    R.id.iv_filter -> {
                        // Preview opens only when images exist. It starts at the tapped position
                        // inside selectedMedia.
                        if (selectedMedia != null && selectedMedia!!.isNotEmpty()) {
                                PictureSelector.create(this)
                                    .openPreview()
                                    .isHidePreviewDownload(true)
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .startActivityPreview(position, false, selectedMedia)

                        }

                    }

                    R.id.iv_delete -> {
                        // Removes the tapped item. The next check restores the add button if the
                        // strip had been full, for example three images with no button, which
                        // becomes two images plus the add button.
                        adapter?.data?.remove(adapter?.data?.get(position))
                        // 末尾不是添加按钮时补回添加按钮
                        if (adapter?.data?.lastOrNull()?.layoutType != 1) {
                            adapter?.data?.add(SelectPhotoBean(1))
                        }
                        // Keeps selectedMedia index-aligned with the image items just removed from
                        // the strip.
                        selectedMedia?.removeAt(position)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            rootRecyclerView.adapter = adapter
            rootRecyclerView.addItemDecoration(
                DecorationBuilder(rootRecyclerView.context)
                    .color(ContextCompat.getColor(rootRecyclerView.context, R.color.black))
                    .size(R.dimen.dp_12)
                    .build()
            )
        }
    }

    /**
     * Handles only successful results for request code 188. Cancelled or empty selections leave
     * the strip unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                selectedMedia = PictureSelector.obtainSelectorList(data)
                if (selectedMedia != null && selectedMedia!!.isNotEmpty()) {
                    // With three or more images the strip is cleared entirely, so no add button
                    // remains. With fewer, every item except the trailing add button is dropped.
                    // For example, picking two images turns [add] into [img1, img2, add].
                    if ((selectedMedia?.size ?: 0) >= 3) {
                        selectedPhotos.clear()
                    }else{
                        if(selectedPhotos.size>1){
                        selectedPhotos.subList(0, selectedPhotos.size - 1).clear()
                        }
                    }
                    for (i in 0 until (selectedMedia?.size?:0)) {
                        // Inserting at index i places the images ahead of any remaining add
                        // button, in selection order.
                        selectedPhotos.add(i, SelectPhotoBean(2, selectedMedia?.get(i)?.availablePath))
                    }
                    adapter?.setList(selectedPhotos)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Restyles the bars each time the dialog starts: light status-bar icons, black status bar
        // and the tab colour for the navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(false)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.tab_normal_color).fitsSystemWindows(false)
            .init()
        val window = dialog?.window
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // -1 is MATCH_PARENT for both width and height. Combined with a transparent background and
        // zero dim, the layout itself provides the whole visible surface.
        window?.setLayout(-1, -1)
        dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0f
        // The window is anchored to the bottom and uses the bottom window animation style. Touches
        // outside it do not cancel it.
        layoutParams?.windowAnimations = R.style.Bottom_Window_Animation_Init
        layoutParams?.gravity = Gravity.BOTTOM
        window?.attributes = layoutParams
    }
}
