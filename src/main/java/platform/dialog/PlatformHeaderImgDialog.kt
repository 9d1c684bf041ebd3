package platform.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import listener.ButtonClickCallback
import app.common.util.DensityUtils
import res.ResourceUtils
import app.common.util.ScreenUtils
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.R
import com.synonor.common.databinding.PlatformHeaderImgDialogNewBinding

/**
 * Dialog with an optional header image, title, description and up to two buttons. Everything
 * except the click callbacks travels in the arguments bundle written by Builder.
 */
class PlatformHeaderImgDialog : DialogFragment() {

    private var title: String? = ""
    private var desc: CharSequence? = ""
    private var descGravity: Int = Gravity.CENTER_HORIZONTAL
    //头部图片
    private var imgSrc: Int? = -1

    //两个按钮的文本
    private var confirmText: String? = ""
    private var confirmTextColor: Int? = -1
    private var confirmBgColor: Int? = -1

    private var cancelText: String? = ""
    private var cancelTextColor: Int? = -1
    private var cancelBgColor: Int? = -1

    private var descColor: Int? = -1
    private var titleColor: Int? = -1

    private var descFontSize: Int? = -1
    private var titleFontSize: Int? = -1

    private var cancelOutSide = true
    private var btLeftCancel = true
    private var closeImg: Int? = -1

    private var titlePaddingTopDp: Int = 25
    private var titleMarginTopDp: Int = 0
    private var titleTextGradientColors: Int? = -1
    private var titleGradientAngle: Float? = null
    /**
     * Dim behind the window. It is clamped to 0..1 in onStart before use.
     */
    private var dimAmount: Float = 0.9f
    private var windowOffsetYDp: Int = 0
    private var btBottomPaddingBottomDp: Int = 16

    private var confirmListener: ButtonClickCallback? = null
    private var cancelListener: ButtonClickCallback? = null
    private var descConfigurer: ((AppCompatTextView) -> Unit)? = null

    private var descSpanStyle: SpanStyle? = null

    /**
     * Color and size for the description range start..end. Nothing shown assigns the fields, so
     * they keep their 0 defaults.
     */
    class SpanStyle() : Parcelable {
        private var size = 0
        private var color = 0
        private var start = 0
        private var end = 0

        constructor(parcel: Parcel) : this()

        fun getColor(): Int {
            return color
        }

        fun getEnd(): Int {
            return end
        }

        fun getStart(): Int {
            return start
        }

        fun getSize(): Int {
            return size
        }

        override fun describeContents(): Int {
            return 0
        }

        // The style values are not written to the parcel
        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpanStyle> = object : Parcelable.Creator<SpanStyle> {
                override fun createFromParcel(source: Parcel): SpanStyle {
                    return SpanStyle(source)
                }

                override fun newArray(size: Int): Array<SpanStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    private val mBinding by
        FragmentBindingDelegate<PlatformHeaderImgDialogNewBinding>(PlatformHeaderImgDialogNewBinding::class.java)

    /**
     * The callback runs before dismissal. Confirm always closes the dialog.
     */
    fun onConfirmClicked(view: View) {
        confirmListener?.onBtnClick()
        dismissAllowingStateLoss()
    }

    /**
     * Cancel closes the dialog only when btLeftCancel is true, so the callback can keep it open.
     */
    fun onCancelClicked(view: View) {
        cancelListener?.onBtnClick()
        if (btLeftCancel) {
            dismissAllowingStateLoss()
        }
    }

    fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    fun hasImgSrc(): Boolean {
        return (imgSrc != null && imgSrc != -1)
    }

    fun setCancelListener(cancelListener: ButtonClickCallback?) {
        this.cancelListener = cancelListener
    }

    fun setConfirmListener(confirmListener: ButtonClickCallback?) {
        this.confirmListener = confirmListener
    }

    fun setDescConfigurer(configurer: ((AppCompatTextView) -> Unit)?) {
        this.descConfigurer = configurer
    }

    /**
     * The margin is in pixels and only applies under ConstraintLayout params. Reassigning
     * layoutParams requests a relayout, so an unchanged value returns early.
     */
    fun setTitleTopMargin(topMargin: Int) {
        val lp = mBinding.tvTitle.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            if (lp.topMargin == topMargin) return
            lp.topMargin = topMargin
            mBinding.tvTitle.layoutParams = lp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to the same defaults as the field initializers. A missing title
        // or button text reads as null, which the emptiness checks treat as empty.
        arguments?.let {
            title = it.getString("title")
            desc = it.getCharSequence("desc", "")
            descGravity = it.getInt("desc_gravity", Gravity.CENTER_HORIZONTAL)
            imgSrc = it.getInt("img_src", -1)
            confirmText = it.getString("confirm_txt")
            confirmTextColor = it.getInt("confirm_txt_color", -1)
            confirmBgColor = it.getInt("confirm_bg_color", -1)
            cancelText = it.getString("cancel_txt")
            cancelTextColor = it.getInt("cancel_txt_color", -1)
            cancelBgColor = it.getInt("cancel_bg_color", -1)
            descColor = it.getInt("desc_color", -1)
            titleColor = it.getInt("title_color", -1)
            descFontSize = it.getInt("descfont_size", -1)
            titleFontSize = it.getInt("titlefont_size", -1)
            cancelOutSide = it.getBoolean("cancel_out_side", cancelOutSide)
            btLeftCancel = it.getBoolean("bt_left_cancel", btLeftCancel)
            descSpanStyle = it.getParcelable("desc_text_type")
            closeImg = it.getInt("close_img", -1)
            titlePaddingTopDp = it.getInt("title_padding_top_dp", 25)
            titleMarginTopDp = it.getInt("title_margin_top_dp", 0)
            titleTextGradientColors = it.getInt("title_text_gradient_colors", -1)
            // containsKey keeps "no angle" (null) distinct from an explicit 0f, since getFloat
            // would return 0f for both.
            titleGradientAngle = if (it.containsKey("title_text_gradient_angle")) {
                it.getFloat("title_text_gradient_angle")
            } else {
                null
            }
            dimAmount = if (it.containsKey("dim_amount")) {
                it.getFloat("dim_amount")
            } else {
                0.9f
            }
            windowOffsetYDp = it.getInt("window_offset_y_dp", 0)
            btBottomPaddingBottomDp = it.getInt("bt_bottom_padding_bottom_dp", 16)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.platform_header_img_dialog_new, container, false)
        // The transparent window background leaves only the inflated layout visible. onStart sets
        // it again after the window is configured.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            window.setLayout((ScreenUtils.getScreenWidth() * 0.8933333333).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With CENTER gravity, attributes.y shifts the window from the vertical center. A 0
            // offset leaves gravity and position untouched.
            if (windowOffsetYDp != 0) {
                window.setGravity(Gravity.CENTER)
                val attributes = window.attributes
                attributes.y = DensityUtils.dp2px(windowOffsetYDp)
                window.attributes = attributes
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // setDimAmount expects 0..1. The stored value is clamped to those bounds.
            window.setDimAmount(dimAmount.coerceIn(0f, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelOutSide)
        // When outside taps cannot cancel, the back key is consumed as well, so only the buttons
        // or close icon dismiss.
        if (!cancelOutSide) {
            dialog?.setOnKeyListener(BackKeyListener())
        }
        mBinding.btnConfirm.setOnClickListener {
            onConfirmClicked(it)
        }

        mBinding.btnCancel.setOnClickListener {
            onCancelClicked(it)
        }

        if (TextUtils.isEmpty(title)) {
            mBinding.tvTitle.visibility = View.GONE
        } else {
            mBinding.tvTitle.visibility = View.VISIBLE
            mBinding.tvTitle.setText(title)
        }
        mBinding.tvDesc.gravity = descGravity
        if (TextUtils.isEmpty(desc)) {
            mBinding.tvDesc.visibility = View.GONE
        } else {
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.setText(desc)
        }
        // Runs after the description text is set so it can adjust it. The span step further down
        // replaces the text again when a SpanStyle is present.
        descConfigurer?.invoke(mBinding.tvDesc)
        context?.let {
            // LinkMovementMethod makes clickable spans in the description respond to taps. The
            // transparent highlight hides the tap background.
            mBinding.tvDesc.highlightColor = ResourceUtils.getColor(it, R.color.transparent);
        }
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()

        // The close icon is made visible only when a resource is given. Its click listener is
        // attached either way.
        if (closeImg != null && closeImg != -1) {
            mBinding.ivClose.visibility = View.VISIBLE
            mBinding.ivClose.setImageResource(closeImg!!)
        }
        mBinding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }

        // Empty confirm text keeps the layout's label. Empty cancel text hides the cancel button,
        // leaving a single button.
        if (!TextUtils.isEmpty(confirmText)) {
            mBinding.btnConfirm.text = confirmText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            mBinding.btnCancel.text = cancelText
        } else {
            mBinding.btnCancel.visibility = View.GONE
        }

        val ctx = context

        // The colors are resource ids resolved via the context. Without a context none of them is
        // applied.
        if (ctx != null) {
            val descColorValue = descColor
            if (descColorValue != null && descColorValue != -1) {
                mBinding.tvDesc.setTextColor(ResourceUtils.getColor(ctx, descColorValue))
            }
            val titleColorValue = titleColor
            if (titleColorValue != null && titleColorValue != -1) {
                mBinding.tvTitle.setTextColor(ResourceUtils.getColor(ctx, titleColorValue))
            }

            val confirmTextColorValue = confirmTextColor
            if (confirmTextColorValue != null && confirmTextColorValue != -1) {
                mBinding.btnConfirm.setTextColor(ResourceUtils.getColor(ctx, confirmTextColorValue))
            }
            val confirmBgColorValue = confirmBgColor
            if (confirmBgColorValue != null && confirmBgColorValue != -1) {
                mBinding.btnConfirm.setBackgroundColor(
                    ResourceUtils.getColor(
                        ctx,
                        confirmBgColorValue
                    )
                )
            }

            val cancelTextColorValue = cancelTextColor
            if (cancelTextColorValue != null && cancelTextColorValue != -1) {
                mBinding.btnCancel.setTextColor(ResourceUtils.getColor(ctx, cancelTextColorValue))
            }

            val cancelBgColorValue = cancelBgColor
            if (cancelBgColorValue != null && cancelBgColorValue != -1) {
                mBinding.btnCancel.delegate.setBackgroundColor(
                    ResourceUtils.getColor(
                        ctx,
                        cancelBgColorValue
                    )
                )
            }
        }

        val descFontSizeValue = descFontSize
        if (descFontSizeValue != null && descFontSizeValue != -1) {
            // DIP units ignore the user's font scale, unlike SP.
            mBinding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descFontSizeValue.toFloat())
        }
        val titleFontSizeValue = titleFontSize
        if (titleFontSizeValue != null && titleFontSizeValue != -1) {
            mBinding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                titleFontSizeValue.toFloat()
            )
        }
        // These run after the text and colors are set, and they read imgSrc, titlePaddingTopDp and
        // titleMarginTopDp from arguments.
        applyTitleStyle(hasImgSrc())
        applyHeaderImage()
        applyBottomPadding()
        // Skipped for empty descriptions. This replaces the description text and forces it
        // visible, and the range start..end must lie within desc.
        descSpanStyle?.let {
            if (TextUtils.isEmpty(desc) || context == null) return@let
            val spannableString = SpannableString(desc)
            // The second argument true makes the size dip rather than pixels.
            val textSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(it.getSize(), true)
            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(ResourceUtils.getColor(requireContext(), it.getColor()))
            spannableString.setSpan(colorSpan, it.getStart(), it.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(textSpan, it.getStart(), it.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.tvDesc.visibility = View.VISIBLE
            mBinding.tvDesc.text = spannableString
        }
    }

    private fun applyBottomPadding() {
        mBinding.btBottom.setPadding(
            mBinding.btBottom.paddingLeft,
            mBinding.btBottom.paddingTop,
            mBinding.btBottom.paddingRight,
            DensityUtils.dp2px(btBottomPaddingBottomDp.coerceAtLeast(0))
        )
    }

    /**
     * The title margin from arguments applies only under a header image. Without one the margin is
     * reset to 0.
     */
    private fun applyHeaderImage() {
        val headerImgSrc = imgSrc
        if (headerImgSrc != null && headerImgSrc != -1) {
            mBinding.headerImg.visibility = View.VISIBLE
            mBinding.headerImg.setImageResource(headerImgSrc)
            setTitleTopMargin(DensityUtils.dp2px(titleMarginTopDp))
        } else {
            mBinding.headerImg.visibility = View.GONE
            setTitleTopMargin(0)
        }
    }

    private fun applyTitleStyle(hasHeaderImage: Boolean) {
        // The configured padding applies only with a header image. Otherwise the 25 dp default is
        // used.
        val paddingTopDp = if (hasHeaderImage) titlePaddingTopDp else 25
        mBinding.tvTitle.setPadding(
            mBinding.tvTitle.paddingLeft,
            DensityUtils.dp2px(paddingTopDp),
            mBinding.tvTitle.paddingRight,
            mBinding.tvTitle.paddingBottom
        )
        val ctx = context
        if (ctx != null) {
            val title_text_gradient_colors_res_id = titleTextGradientColors
            // The value is an int-array resource id holding the gradient colors.
            if (title_text_gradient_colors_res_id != null && title_text_gradient_colors_res_id != -1) {
                mBinding.tvTitle.setTextGradientColors(
                    ctx.resources.getIntArray(
                        title_text_gradient_colors_res_id
                    )
                )
            }
        }
        // The angle is applied whenever present, even without gradient colors.
        titleGradientAngle?.let {
            mBinding.tvTitle.setTextGradientAngle(it)
        }
    }

    /**
     * Collects arguments into a Bundle. The callbacks are set directly on the created dialog
     * instead, since a Bundle cannot hold them.
     */
    class Builder(private val fragmentManager: FragmentManager) {

        companion object {
            private const val TAG = "base_dialog"
        }

        /**
         * This same Bundle instance becomes the dialog's arguments, so calling show again passes
         * the same object.
         */
        private val args = Bundle()
        private var confirmListener: ButtonClickCallback? = null
        private var cancelListener: ButtonClickCallback? = null

        /**
         * A null leaves the key absent, so onCreate's default (true) applies. The other nullable
         * setters follow the same rule.
         */
        fun cancelOutSide(cancelOutSide: Boolean?): Builder {
            cancelOutSide?.let {
                args.putBoolean("cancel_out_side", it)
            }
            return this
        }

        fun title(title: String?): Builder {
            args.putString("title", title)
            return this
        }

        fun desc(desc: CharSequence?): Builder {
            args.putCharSequence("desc", desc)
            return this
        }

        fun confirmText(value: String?): Builder {
            args.putString("confirm_txt", value)
            return this
        }

        fun confirmListener(callback: ButtonClickCallback?): Builder {
            confirmListener = callback
            return this
        }

        fun cancelText(value: String?): Builder {
            args.putString("cancel_txt", value)
            return this
        }

        fun cancelTextColor(value: Int?): Builder {
            value?.let {
                args.putInt("cancel_txt_color", it)
            }
            return this
        }

        fun imgSrc(value: Int?): Builder {
            value?.let {
                args.putInt("img_src", it)
            }
            return this
        }

        fun closeImg(value: Int): Builder {
            args.putInt("close_img", value)
            return this
        }

        fun cancelListener(callback: ButtonClickCallback?): Builder {
            cancelListener = callback
            return this
        }

        fun titleColor(value: Int?): Builder {
            value?.let {
                args.putInt("title_color", it)
            }
            return this
        }

        /**
         * The angle is stored even when value is null, so any call here sets a title gradient
         * angle.
         */
        fun titleGradient(value: Int?, angle: Float): Builder {
            value?.let {
                args.putInt("title_text_gradient_colors", it)
            }
            args.putFloat("title_text_gradient_angle", angle)
            return this
        }

        fun titlePaddingTopDp(value: Int?): Builder {
            value?.let {
                args.putInt("title_padding_top_dp", it)
            }
            return this
        }

        fun titleMarginTopDp(value: Int?): Builder {
            value?.let {
                args.putInt("title_margin_top_dp", it)
            }
            return this
        }

        fun windowOffsetDp(value: Int?): Builder {
            value?.let {
                args.putInt("window_offset_y_dp", it)
            }
            return this
        }

        fun bottomPaddingDp(value: Int?): Builder {
            value?.let {
                args.putInt("bt_bottom_padding_bottom_dp", it)
            }
            return this
        }

        /**
         * Removal of an earlier dialog with the same tag and addition of the new one share one
         * transaction and back stack entry.
         */
        fun show(): PlatformHeaderImgDialog {
            val transWithStack = fragmentManager.beginTransaction()
            val beforeDialog = fragmentManager.findFragmentByTag(TAG)
            if (beforeDialog != null) {
                transWithStack.remove(beforeDialog)
            }
            transWithStack.addToBackStack(null)
            val dialog =
                PlatformHeaderImgDialog()
            dialog.arguments = args
            dialog.setConfirmListener(confirmListener)
            dialog.setCancelListener(cancelListener)
            // Any exception from show is discarded. The returned instance may then not be showing.
            try {
                if (!dialog.isAdded) {
                    dialog.show(transWithStack, TAG)
                } else {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
            }

            return dialog
        }
    }

}
