/*
 * Bottom sheet that shows an image loaded from the URL stored under "customerImage" in its
 * arguments, and lets the user save that image. showDialog builds the fragment through
 * newInstance, which puts the URL into arguments. onCreateView reads the URL and starts the
 * network load. The load callback keeps the bitmap and sets bitmapLoaded, which is the only thing
 * onSaveClicked checks before saving. onCreateDialog adds a show listener that clears the sheet
 * backgrounds once the dialog is displayed.
 */
package app.diary.edit

import com.evnozo.yuejian.R
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.setNetImageBitmap

/**
 * 客服对话框
 */
class CustomerServiceDialog : BottomSheetDialogFragment() {

    // 图片文件名
    private val imageFileName = "yuejian_service_img.jpg"
    // 网络请求图片的bitmap，仅用于保存
    private var bitmap: Bitmap? = null
    // 网络图片请求是否完成
    private var bitmapLoaded = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds. The backgrounds
        // are cleared in the show listener, once the sheet's views exist, so the lookups in
        // makeSheetTransparent can find them.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            makeSheetTransparent(dialog, it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.dialog_customer_service, container)
        val ivClose = contentView.findViewById<AppCompatImageView>(R.id.iv_close)!!
        ivClose.setOnClickListener(this::onCloseClicked)
        // 客服图片
        val customerServiceImageView = contentView.findViewById<AppCompatImageView>(R.id.iv_customer_service_img)!!
        // The URL may be null when newInstance was given null. The callback keeps the bitmap for
        // saving and only then sets bitmapLoaded, so Save taps made before the load finishes do
        // nothing.
        customerServiceImageView.setNetImageBitmap(arguments?.getString("customerImage")) { loadedBitmap, _ ->
            customerServiceImageView.setImageBitmap(loadedBitmap)
            this.bitmap = loadedBitmap
            this.bitmapLoaded = true
        }
        val tvSave = contentView.findViewById<AppCompatTextView>(R.id.tv_save)!!
        tvSave.setOnClickListener(this::onSaveClicked)
        return contentView
    }

    /**
     * 让底部弹窗的容器背景透明
     * @param dialog 当前对话框
     */
    private fun makeSheetTransparent(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        // Both the layout's container and the Material bottom sheet frame get a transparent
        // background, so only the inflated layout's own drawing is visible. Either view may be
        // absent, hence the safe calls.
        val bottomSheet = dialog.findViewById<View>(R.id.container)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 关闭按钮点击事件
     * @param clickView 点击的视图
     */
    private fun onCloseClicked(clickView: View) {
        this.dismiss()
    }

    /**
     * 保存图片按钮点击事件
     * @param clickView 点击的视图
     */
    private fun onSaveClicked(clickView: View) {
        if (bitmapLoaded) {
            // The millisecond prefix gives each save its own name, such as
            // "<millis>_yuejian_service_img.jpg", so repeated saves do not reuse one file name.
            Bitmaputils.saveBitmapToCamera(requireActivity(), bitmap, "${System.currentTimeMillis()}_$imageFileName")
        }
    }

    companion object {

        /**
         * 创建对话框对象
         * @param imageUrl 图片地址
         * @return 创建的对话框
         */
        fun newInstance(imageUrl: String?): CustomerServiceDialog {
            // The URL goes into arguments rather than a field, so it survives the fragment being
            // recreated.
            return CustomerServiceDialog().also { dialog ->
                dialog.arguments = bundleOf(
                    "customerImage" to imageUrl
                )
            }
        }

        /**
         * 显示对话框
         * @param fragmentManager 依赖的FragmentManager
         * @param imageUrl 图片地址
         * @return 对应的对话框实例
         */
        fun showDialog(fragmentManager: FragmentManager, imageUrl: String?): CustomerServiceDialog {
            // Any earlier instance with the same tag is removed in the same transaction that shows
            // the new one. This keeps at most one tagged dialog, and addToBackStack lets Back undo
            // the whole transaction.
            val ft = fragmentManager.beginTransaction()
            val prev = fragmentManager.findFragmentByTag("CustomerServiceDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = newInstance(imageUrl)
            // Errors from show, such as a commit after the state is saved, are only printed, and
            // the instance is returned even though it was not shown.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(ft, "CustomerServiceDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dialog
        }
    }
}
