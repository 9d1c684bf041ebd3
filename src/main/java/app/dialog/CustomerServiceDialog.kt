/*
 * Shows a bottom sheet that loads a customer-service image from a URL and lets the user save it to
 * the gallery. The companion's show builds the fragment through newInstance, which stores the URL
 * under "customerImage", and onCreateView reads it back to start the network load. When the load
 * finishes, ImageLoadCallback puts the bitmap in the view and calls onImageLoaded. That call
 * records the bitmap and enables saving, so onSaveClick does nothing until then. The show listener
 * clears the sheet container's background so only the inflated layout's own background shows.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.setNetImageBitmap
import com.evnozo.yuejian.R

class CustomerServiceDialog : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass returning a BottomSheetDialog, whose typed
        // findViewById is then used in onDialogShow once the dialog is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { onDialogShow(dialog, it) }
        return dialog
    }

    private fun onDialogShow(bottomSheet: BottomSheetDialog, dialog: DialogInterface?) {
        // Looks up the material library's sheet container; if it is absent the null-safe call
        // leaves everything unchanged.
        val bottomSheetDialog = bottomSheet.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheetDialog?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.dialog_customer_service, container)
        contentView.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(this::onCloseClick)
        val ivCode = contentView.findViewById<AppCompatImageView>(R.id.iv_code)
        ivCode.setNetImageBitmap(
            arguments?.getString("customerImage"),
            resultCallback = ImageLoadCallback(ivCode, this)
        )
        contentView.findViewById<AppCompatTextView>(R.id.btn_save).setOnClickListener(::onSaveClick)
        return contentView
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private var saveEnabled = false

    private var bitmap: Bitmap? = null
    /**
     * Runs from ImageLoadCallback after a successful load; keeping the bitmap here lets
     * onSaveClick write it later. The transition argument is not used.
     */
    fun onImageLoaded(bitmap: Bitmap, result: Transition) {
        this.bitmap = bitmap
        saveEnabled = true
    }

    internal class ImageLoadCallback(private val view: AppCompatImageView,private val dialog: CustomerServiceDialog) :
        Function2<Bitmap, Transition, Unit> {
        override fun invoke(bitmap: Bitmap, result: Transition) {
            view.setImageBitmap(bitmap)
            dialog.onImageLoaded(bitmap, result)
        }
    }

    private val fileName = "sample_service_img.jpg"
    /**
     * Clicks before the image arrives are ignored. The display name gets a millisecond timestamp
     * prefix, so a time of 1000 gives "1000_sample_service_img.jpg", and repeated saves get
     * distinct names.
     */
    private fun onSaveClick(v: View) {
        if (saveEnabled) {
            Bitmaputils.saveBitmapToCamera(
                context = requireActivity(),
                imageBitmap = bitmap,
                displayName = System.currentTimeMillis().toString() + "_" + fileName
            )
        }
    }

    companion object {
        fun newInstance(url: String?): CustomerServiceDialog {
            return CustomerServiceDialog().apply {
                arguments = bundleOf("customerImage" to url)
            }
        }

        fun show(fragmentManager: FragmentManager, url: String?): CustomerServiceDialog {
            val transaction = fragmentManager.beginTransaction()
            // A dialog already shown under the same tag is removed in the same transaction that
            // adds the new one, so only one stays on screen; the back stack entry lets back
            // reverse the whole transaction.
            fragmentManager.findFragmentByTag("CustomerServiceDialog")?.let(transaction::remove)
            transaction.addToBackStack(null)
            val dialog = newInstance(url)
            // show(transaction, tag) adds the fragment and commits the prepared transaction; any
            // exception is logged, and the new instance is still returned even if it was not
            // shown.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "CustomerServiceDialog")
                }
            } catch (e: Exception) {
                Log.w("CustomerServiceDialog", "Unable to show CustomerServiceDialog", e)
            }
            return dialog
        }
    }
}
