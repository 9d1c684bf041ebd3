/*
 * Builds a full-screen preview from arguments: a parcelable list under "list_data" or a string
 * list under "zaltatec_codes", plus a zero-based "position". showImages and showCards each build
 * an instance through their own factory and hand it to showDialog, which replaces any earlier
 * dialog under the tag "PreViewImageDialog". onCreateView picks the adapter and keeps the counter
 * in step with the pager. onStart makes the status bar transparent, stretches the window to the
 * screen, and sets dim, animation and outside-touch behavior.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.common.util.DensityUtils
import app.common.util.ViewPaddingUtils
import app.ui.adapter.TarotCardAdapter
import com.synonor.common.bean.ItemTarotCard
import com.gyf.immersionbar.ImmersionBar
import com.evnozo.yuejian.R

/**
 * Full-screen pager that previews either parcelable tarot cards or Zaltatec card codes, with an
 * "n/total" index.
 */
class ImagePreviewDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)// 得到的Dialog就没有标题。取消对话 框的标题
        val view = inflater.inflate(R.layout.dialog_pre_view, container)
        // Top padding is the status bar height plus 40dp, because fitsSystemWindows(false) lets
        // the layout draw under the status bar.
        view.findViewById<AppCompatImageView>(R.id.closeIv)!!
            .apply {
                ViewPaddingUtils.setPadding(
                    this,
                    0,
                    ImmersionBar.getStatusBarHeight(this@ImagePreviewDialog) + DensityUtils.dp2px(40f),
                    0,
                    0
                )
            }
            .setOnClickListener(this::onCloseClick)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)!!
        val indexTv = view.findViewById<AppCompatTextView>(R.id.indexTv)!!

        // list_data wins over zaltatec_codes. If both are empty, no adapter is set and the index
        // text is left unchanged.
        val list = arguments?.getParcelableArrayList<Parcelable>("list_data")
        val codes = arguments?.getStringArrayList("zaltatec_codes")
        // The fallback applies only when arguments is null; a missing key already reads as 0.
        val position = arguments?.getInt("position") ?: 0

        val itemCount = when {
            !list.isNullOrEmpty() -> {
                // Entries that are not ItemTarotCard are dropped before reaching the adapter.
                val adapter = TarotCardAdapter.createFromCards(list.filterIsInstance<ItemTarotCard>())
                viewPager.adapter = adapter
                list.size
            }
            !codes.isNullOrEmpty() -> {
                val adapter = TarotCardAdapter.createFromCodes(codes)
                viewPager.adapter = adapter
                codes.size
            }
            else -> 0
        }

        if (itemCount > 0) {
            // The counter is one-based: position 2 of 5 shows "3/5".
            indexTv.text = "${position + 1}/$itemCount"

            // itemCount is captured here, so the total stays at the size read when the view was
            // built.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indexTv.text = "${position + 1}/$itemCount"
                }
            })
        }

        // No animation, so the pager opens on the start card instead of scrolling to it.
        viewPager.setCurrentItem(position,false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Light status bar icons on a transparent bar, drawn over by the dialog's content.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.black_1)
            .fitsSystemWindows(false)
            .init()
        val window = dialog?.window
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Outside taps are ignored, so the close button or Back must be used.
        dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        // 0.8 strongly dims the activity behind the transparent window.
        params?.dimAmount = 0.8f
        params?.windowAnimations = R.style.bottomDialogAnimationStyle
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    companion object {
        /**
         * A null list stores null under "list_data", which onCreateView treats like an empty list.
         */
        fun newInstance(list: List<Parcelable?>?, startPostion: Int): ImagePreviewDialog {
            val dialog = ImagePreviewDialog()
            val b: Bundle = bundleOf(
                "list_data" to list?.let { ArrayList(it) },
                "position" to startPostion
            )
            dialog.arguments = b
            return dialog
        }
        
        /**
         * Codes use their own key; if "list_data" were also present, onCreateView would use the
         * list.
         */
        fun newInstanceForCodes(cardCodes: List<String>, startPosition: Int): ImagePreviewDialog {
            val dialog = ImagePreviewDialog()
            val b: Bundle = bundleOf(
                "zaltatec_codes" to ArrayList(cardCodes),
                "position" to startPosition
            )
            dialog.arguments = b
            return dialog
        }
        
        fun showImages(
            fragmentManager: FragmentManager,
            imageDTOList: List<Parcelable>,
            startPosition: Int
        ): ImagePreviewDialog {
            return showDialog(fragmentManager, newInstance(imageDTOList, startPosition))
        }
        
        fun showCards(
            fragmentManager: FragmentManager,
            cardCodes: List<String>,
            startPosition: Int
        ): ImagePreviewDialog {
            return showDialog(fragmentManager, newInstanceForCodes(cardCodes, startPosition))
        }
        
        /**
         * Removing the earlier preview in the same transaction that shows this one keeps a single
         * preview; show failures, such as after the host saved state, are logged and the instance
         * is returned anyway.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            dialog: ImagePreviewDialog
        ): ImagePreviewDialog {
            val transaction = fragmentManager.beginTransaction()
            val prev: Fragment? = fragmentManager.findFragmentByTag("PreViewImageDialog")
            if (prev != null) {
                transaction.remove(prev)
            }
            transaction.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, "PreViewImageDialog")
                }
            } catch (e: Exception) {
                Log.w("ImagePreviewDialog", "Could not show preview dialog", e)
            }
            return dialog
        }
    }
}
