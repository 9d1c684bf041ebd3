/*
 * Shows a confirm/cancel dialog fragment with an optional header image, title and description, all
 * configured from an arguments Bundle. The nested Builder fills that Bundle through chained
 * setters and holds the two click callbacks. Builder.show() creates the fragment, hands it the
 * Bundle and callbacks, and shows it under a fixed tag. onCreate copies Bundle entries into the
 * public fields, onStart sizes the window, and onViewCreated applies those fields to the bound
 * views. Because onCreate overwrites the fields from the Bundle, the Bundle, not direct field
 * writes, normally decides what the views show.
 */
package dialog;

import app.common.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import listener.ButtonClickCallback;
import app.roundview.RoundViewHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synonor.base.view.FragmentBindingDelegate;
import com.synonor.common.R;
import com.synonor.common.databinding.PlatformHeaderImgDialogNewBinding;
import com.synonor.common.widget.view.widget.RoundedImageView;

/**
 * Reads its configuration in onCreate, applies it to the views in onViewCreated, and closes itself
 * from the click handlers with dismissAllowingStateLoss.
 */
public class PlatformHeaderImgDialog extends DialogFragment {

    /**
     * Supplies the binding for the inflated layout; getBinding reads it with the property
     * reference stored in delegatedProperties.
     */
    public final FragmentBindingDelegate binding = new FragmentBindingDelegate(PlatformHeaderImgDialogNewBinding.class);

    /**
     * These defaults only hold until onCreate runs; with no arguments at all, most of these fields
     * become null instead of keeping the values written here.
     */
    public String title = "";
    public CharSequence desc = "";
    public int descGravity = Gravity.CENTER_HORIZONTAL;
    /**
     * -1 or null means no header image; any other value is passed to setImageResource as a
     * drawable resource id.
     */
    public Integer headerImgRes = -1;
    public String confirmText = "";
    /**
     * Every color field holds a color resource id that is resolved with ContextCompat.getColor; -1
     * or null keeps the color from the layout.
     */
    public Integer confirmTextColor = -1;
    public Integer confirmBgColor = -1;
    public String cancelText = "";
    public Integer cancelTextColor = -1;
    public Integer cancelBgColor = -1;
    public Integer descColor = -1;

    public Integer titleColor = -1;
    /**
     * Font sizes are dp values; -1 or null keeps the size from the layout.
     */
    public Integer descFontSize = -1;
    public Integer titleFontSize = -1;

    /**
     * When false, outside taps don't cancel and a BackKeyListener swallows the back key, so
     * neither outside taps nor the back key close the dialog.
     */
    public boolean cancelOutside = true;
    /**
     * Decides whether the cancel button dismisses the dialog after its callback runs; the confirm
     * button dismisses in every case.
     */
    public boolean btLeftCancel = true;

    /**
     * Plain fields that are not part of the arguments, so the Builder passes them through the
     * setters after it constructs the dialog.
     */
    public ButtonClickCallback confirmListener;
    public ButtonClickCallback cancelListener;
    /**
     * Called with tvDesc once the plain description text is set, so it can adjust that view
     * further.
     */
    public Function1<? super TextView, Unit> descDecorator;

    /**
     * Optional styled range of desc; it is read from the arguments and applied as the last step of
     * onViewCreated.
     */
    public DescText descTextType;

    /**
     * Holds a single property reference, the one that getBinding passes to the delegate's getValue
     * at index 0.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(PlatformHeaderImgDialog.class, "mBinding", "getMBinding()Lcom/synonor/common/databinding/PlatformHeaderImgDialogNewBinding;", 0))};

    /**
     * One styled range of desc: color is a color resource id and textSize is a dp value, and both
     * apply over the half-open range [start, end).
     */
    public static final class DescText implements Parcelable {
        /**
         * 文字在描述中的开始位置
         */
        public int start;
        /**
         * 文字在描述中的结束位置
         */
        public int end;
        /**
         * 文字的颜色
         */
        public int color;
        /**
         * 文字的大小
         */
        public int textSize;

        public final int getColor() {
            return this.color;
        }

        public final int getEnd() {
            return this.end;
        }

        public final int getStart() {
            return this.start;
        }

        public final int getTextSize() {
            return this.textSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        /**
         * Bundle.getParcelable in onCreate goes through this creator, which rebuilds a DescText
         * with the Parcel constructor.
         */
        public static final Parcelable.Creator<DescText> CREATOR = new Parcelable.Creator<DescText>() {
            @Override
            public DescText createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "source");
                return new DescText(source);
            }

            @Override
            public DescText[] newArray(int size) {
                return new DescText[size];
            }
        };

        public static final Companion Companion = new Companion(null);

        public DescText(Parcel p) {
            this();
            Intrinsics.checkNotNullParameter(p, "p");
        }

        public DescText() {
        }

    }

    /**
     * Casts the delegate's value to the layout's binding type; every call to it in this class is
     * made inside onViewCreated.
     */
    public final PlatformHeaderImgDialogNewBinding getBinding() {
        return (PlatformHeaderImgDialogNewBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final void setDescDecorator(Function1<? super TextView, Unit> function1) {
        this.descDecorator = function1;
    }


    public final void setCancelListener(ButtonClickCallback buttonListener) {
        this.cancelListener = buttonListener;
    }

    public final void setConfirmListener(ButtonClickCallback buttonListener) {
        this.confirmListener = buttonListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DescText descText = null;
        super.onCreate(savedInstanceState);
        // Each argument is copied into its field. Without arguments, most fields become null,
        // descGravity falls back to 1 (Gravity.CENTER_HORIZONTAL) and both booleans fall back to
        // true.
        Bundle arguments = getArguments();
        this.title = arguments != null ? arguments.getString("title") : null;
        this.desc = arguments != null ? arguments.getCharSequence("desc", "") : null;
        this.descGravity = arguments != null ? arguments.getInt("desc_gravity", 1) : 1;
        // getInt never returns null, so when arguments exist an absent key yields -1; null only
        // occurs when there are no arguments at all.
        this.headerImgRes = arguments != null ? Integer.valueOf(arguments.getInt("img_src", -1)) : null;
        this.confirmText = arguments != null ? arguments.getString("confirm_txt") : null;
        this.confirmTextColor = arguments != null ? Integer.valueOf(arguments.getInt("confirm_txt_color", -1)) : null;
        this.confirmBgColor = arguments != null ? Integer.valueOf(arguments.getInt("confirm_bg_color", -1)) : null;
        this.cancelText = arguments != null ? arguments.getString("cancel_txt") : null;
        this.cancelTextColor = arguments != null ? Integer.valueOf(arguments.getInt("cancel_txt_color", -1)) : null;
        this.cancelBgColor = arguments != null ? Integer.valueOf(arguments.getInt("cancel_bg_color", -1)) : null;
        this.descColor = arguments != null ? Integer.valueOf(arguments.getInt("desc_color", -1)) : null;
        this.titleColor = arguments != null ? Integer.valueOf(arguments.getInt("title_color", -1)) : null;
        this.descFontSize = arguments != null ? Integer.valueOf(arguments.getInt("descfont_size", -1)) : null;
        this.titleFontSize = arguments != null ? Integer.valueOf(arguments.getInt("titlefont_size", -1)) : null;
        // The current field value serves as the default, so an absent key keeps true.
        this.cancelOutside = arguments != null ? arguments.getBoolean("cancel_out_side", this.cancelOutside) : true;
        this.btLeftCancel = arguments != null ? arguments.getBoolean("bt_left_cancel", this.btLeftCancel) : true;
        if (arguments != null) {
            // An absent key gives null, and a null descTextType makes onViewCreated skip the span
            // step.
            descText = (DescText) arguments.getParcelable("desc_text_type");
        }
        this.descTextType = descText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the DialogFragment attaches the returned view to its
        // dialog itself.
        View inflate = inflater.inflate(R.layout.platform_header_img_dialog_new, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Color 0 is fully transparent, so the window draws nothing behind the layout's own
            // background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Window dW = null;
        // super.onStart() shows the dialog, so the size set below applies to a window that is
        // already live.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dW = dialog.getWindow();
        }
        if (dW != null) {
            // Width is 0.8933333333 of the screen width, truncated to an int; for example, 1080 px
            // gives 964 px. Height wraps the content.
            dW.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8933333333), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (dW != null) {
            dW.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean cancelOutside = this.cancelOutside;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelOutside);
        }
        // Disabling touch-outside cancel alone would still let the back key cancel the dialog, so
        // the back key is consumed as well.
        if (!cancelOutside) {
            Dialog backDialog = getDialog();
            if (backDialog != null) {
                backDialog.setOnKeyListener(new BackKeyListener());
            }
        }
        // Both click handlers run their callback first and only then decide whether to dismiss.
        getBinding().btnConfirm.setOnClickListener(clicked -> {
            onConfirmClick( this, clicked);
        });
        getBinding().btnCancel.setOnClickListener(clicked -> {
            onCancelClick( this, clicked);
        });
        Integer imageRes = this.headerImgRes;
        // null (no arguments) and -1 (key absent) both hide the image, and a hidden view takes no
        // space.
        if (imageRes == null || (imageRes != null && imageRes.intValue() == -1)) {
            getBinding().headerImg.setVisibility(View.GONE);
        } else {
            getBinding().headerImg.setVisibility(View.VISIBLE);
            RoundedImageView roundedImageView = getBinding().headerImg;
            Integer imageResId = this.headerImgRes;
            Intrinsics.checkNotNull(imageResId);
            roundedImageView.setImageResource(imageResId.intValue());
        }
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(this.title)) {
            getBinding().tvTitle.setVisibility(View.GONE);
        } else {
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(this.title);
        }
        // The gravity is applied even when the description ends up hidden.
        getBinding().tvDesc.setGravity(this.descGravity);
        if (TextUtils.isEmpty(this.desc)) {
            getBinding().tvDesc.setVisibility(View.GONE);
        } else {
            getBinding().tvDesc.setVisibility(View.VISIBLE);
            getBinding().tvDesc.setText(this.desc);
        }
        // Runs after setText, so the decorator sees the plain text; if descTextType is set, the
        // later setText replaces whatever text the decorator left behind.
        Function1<? super TextView, Unit> function1 = this.descDecorator;
        if (function1 != null) {
            TextView tvDesc = getBinding().tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "tvDesc");
            function1.invoke(tvDesc);
        }
        Context context = getContext();
        if (context != null) {
            // A transparent highlight hides the tap flash on clickable spans, and
            // LinkMovementMethod is what makes such spans in desc respond to taps.
            getBinding().tvDesc.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
        }
        getBinding().tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty confirm text keeps the layout's label, while empty cancel text, including null,
        // hides the cancel button instead.
        if (!TextUtils.isEmpty(this.confirmText)) {
            getBinding().btnConfirm.setText(this.confirmText);
        }
        if (!TextUtils.isEmpty(this.cancelText)) {
            getBinding().btnCancel.setText(this.cancelText);
        } else {
            getBinding().btnCancel.setVisibility(View.GONE);
        }
        // Each color lookup needs a context, and each condition reduces to non-null and not -1.
        // The -1 check matters because ContextCompat.getColor throws Resources.NotFoundException
        // for an id that doesn't exist.
        if (getContext() != null) {
            Integer descColorRes = this.descColor;
            if ((descColorRes == null || descColorRes.intValue() != -1) && this.descColor != null) {
                TextView descView = getBinding().tvDesc;
                Context contextRequireContext = requireContext();
                Integer descColorId = this.descColor;
                Intrinsics.checkNotNull(descColorId);
                descView.setTextColor(ContextCompat.getColor(contextRequireContext, descColorId.intValue()));
            }
            Integer titleColorRes = this.titleColor;
            if ((titleColorRes == null || titleColorRes.intValue() != -1) && this.titleColor != null) {
                TextView titleView = getBinding().tvTitle;
                Context contextRequireContext2 = requireContext();
                Integer titleColorId = this.titleColor;
                Intrinsics.checkNotNull(titleColorId);
                titleView.setTextColor(ContextCompat.getColor(contextRequireContext2, titleColorId.intValue()));
            }
            Integer confirmTextColorRes = this.confirmTextColor;
            if (confirmTextColorRes != null && (confirmTextColorRes == null || confirmTextColorRes.intValue() != -1)) {
                TextView confirmTextView = getBinding().btnConfirm;
                Context contextRequireContext3 = requireContext();
                Integer confirmTextColorId = this.confirmTextColor;
                Intrinsics.checkNotNull(confirmTextColorId);
                confirmTextView.setTextColor(ContextCompat.getColor(contextRequireContext3, confirmTextColorId.intValue()));
            }
            Integer confirmBgColorRes = this.confirmBgColor;
            if (confirmBgColorRes != null && (confirmBgColorRes == null || confirmBgColorRes.intValue() != -1)) {
                TextView confirmView = getBinding().btnConfirm;
                Context contextRequireContext4 = requireContext();
                Integer confirmBgColorId = this.confirmBgColor;
                Intrinsics.checkNotNull(confirmBgColorId);
                confirmView.setBackgroundColor(ContextCompat.getColor(contextRequireContext4, confirmBgColorId.intValue()));
            }
            Integer cancelTextColorRes = this.cancelTextColor;
            if (cancelTextColorRes != null && (cancelTextColorRes == null || cancelTextColorRes.intValue() != -1)) {
                TextView cancelView = getBinding().btnCancel;
                Context contextRequireContext6 = requireContext();
                Integer cancelTextColorId = this.cancelTextColor;
                Intrinsics.checkNotNull(cancelTextColorId);
                cancelView.setTextColor(ContextCompat.getColor(contextRequireContext6, cancelTextColorId.intValue()));
            }
            Integer cancelBgColorRes = this.cancelBgColor;
            if (cancelBgColorRes != null && (cancelBgColorRes == null || cancelBgColorRes.intValue() != -1)) {
                // The confirm background is set on the view directly, while the cancel background
                // goes through the button's RoundViewHelper delegate.
                RoundViewHelper cancelDelegate = getBinding().btnCancel.getDelegate();
                Context contextRequireContext7 = requireContext();
                Integer cancelBgColorId = this.cancelBgColor;
                Intrinsics.checkNotNull(cancelBgColorId);
                cancelDelegate.setBackgroundColor(ContextCompat.getColor(contextRequireContext7, cancelBgColorId.intValue()));
            }
        }
        // Needs no context, unlike the colors; for example, descFontSize 14 sets the description
        // to 14dp.
        Integer descSize = this.descFontSize;
        if ((descSize == null || descSize.intValue() != -1) && this.descFontSize != null) {
            TextView descView = getBinding().tvDesc;
            Integer descSizeValue = this.descFontSize;
            Float descSizeDp = descSizeValue != null ? Float.valueOf(descSizeValue.intValue()) : null;
            Intrinsics.checkNotNull(descSizeDp);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descSizeDp.floatValue());
        }
        Integer titleSize = this.titleFontSize;
        if ((titleSize == null || titleSize.intValue() != -1) && this.titleFontSize != null) {
            TextView titleView = getBinding().tvTitle;
            Integer titleSizeValue = this.titleFontSize;
            Float titleSizeDp = titleSizeValue != null ? Float.valueOf(titleSizeValue.intValue()) : null;
            Intrinsics.checkNotNull(titleSizeDp);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSizeDp.floatValue());
        }
        // The span step needs a range spec, a non-empty desc and a context; if any is missing, the
        // plain text set above stays.
        if (this.descTextType == null || TextUtils.isEmpty(this.desc) || getContext() == null) {
            return;
        }
        // Both spans cover the same [start, end) range of desc. The values must satisfy 0 <= start
        // <= end <= desc length, or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(this.desc);
        DescText sizeText = this.descTextType;
        Integer spanTextSize = sizeText != null ? Integer.valueOf(sizeText.getTextSize()) : null;
        Intrinsics.checkNotNull(spanTextSize);
        // Passing true makes textSize a dp value rather than pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(spanTextSize.intValue(), true);
        Context contextRequireContext9 = requireContext();
        DescText colorText = this.descTextType;
        Integer spanColorRes = colorText != null ? Integer.valueOf(colorText.getColor()) : null;
        Intrinsics.checkNotNull(spanColorRes);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(contextRequireContext9, spanColorRes.intValue()));
        DescText colorStartText = this.descTextType;
        Integer colorStart = colorStartText != null ? Integer.valueOf(colorStartText.getStart()) : null;
        Intrinsics.checkNotNull(colorStart);
        int colorStartIndex = colorStart.intValue();
        DescText colorEndText = this.descTextType;
        Integer colorEnd = colorEndText != null ? Integer.valueOf(colorEndText.getEnd()) : null;
        Intrinsics.checkNotNull(colorEnd);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For example, desc "Agree to terms" with start 9
        // and end 14 colors and resizes just "terms".
        spannableString.setSpan(foregroundColorSpan, colorStartIndex, colorEnd.intValue(), 33);
        DescText sizeStartText = this.descTextType;
        Integer sizeStart = sizeStartText != null ? Integer.valueOf(sizeStartText.getStart()) : null;
        Intrinsics.checkNotNull(sizeStart);
        int sizeStartIndex = sizeStart.intValue();
        DescText sizeEndText = this.descTextType;
        Integer sizeEnd = sizeEndText != null ? Integer.valueOf(sizeEndText.getEnd()) : null;
        Intrinsics.checkNotNull(sizeEnd);
        spannableString.setSpan(absoluteSizeSpan, sizeStartIndex, sizeEnd.intValue(), 33);
        getBinding().tvDesc.setVisibility(View.VISIBLE);
        // Replaces the plain desc text set earlier with the styled copy.
        getBinding().tvDesc.setText(spannableString);
    }

    /**
     * Always dismisses after the callback; dismissAllowingStateLoss avoids the
     * IllegalStateException that a plain dismiss throws once the host state has been saved.
     */
    public static final void onConfirmClick(PlatformHeaderImgDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ButtonClickCallback buttonListener = dialog.confirmListener;
        if (buttonListener != null) {
            buttonListener.onBtnClick();
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * When btLeftCancel is false, the callback runs and the dialog stays open.
     */
    public static final void onCancelClick(PlatformHeaderImgDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ButtonClickCallback buttonListener = dialog.cancelListener;
        if (buttonListener != null) {
            buttonListener.onBtnClick();
        }
        if (dialog.btLeftCancel) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Collects arguments in a Bundle and the listeners in fields, then builds and shows the dialog
     * in show().
     */
    public static final class Builder {

        /**
         * Handed unchanged to the dialog as its arguments, so each key written here must match the
         * key onCreate reads.
         */
        public final Bundle args;
        /**
         * Kept outside the Bundle, so if the system recreates the fragment only the arguments
         * carry over and the new instance has no listeners.
         */
        public ButtonClickCallback confirmListener;
        public ButtonClickCallback cancelListener;

        public final FragmentManager fragmentManager;

        public Builder(FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            this.fragmentManager = fragmentManager;
            this.args = new Bundle();
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        public final PlatformHeaderImgDialog.Builder setTitle(String str) {
            this.args.putString("title", str);
            return this;
        }

        public final PlatformHeaderImgDialog.Builder setDesc(CharSequence cancelText) {
            this.args.putCharSequence("desc", cancelText);
            return this;
        }

        public final PlatformHeaderImgDialog.Builder setConfirmText(String str) {
            this.args.putString("confirm_txt", str);
            return this;
        }

        public final Builder setCancelText(String str) {
            this.args.putString("cancel_txt", str);
            return this;
        }

        public final Builder setConfirmListener(ButtonClickCallback buttonListener) {
            this.confirmListener = buttonListener;
            return this;
        }

        public final Builder setCancelListener(ButtonClickCallback buttonListener) {
            this.cancelListener = buttonListener;
            return this;
        }

        /**
         * A null color leaves the key unset, so onCreate reads -1 and the layout's color stays.
         */
        public final Builder setCancelTextColor(Integer num) {
            if (num != null) {
                this.args.putInt("cancel_txt_color", num.intValue());
            }
            return this;
        }

        public final Builder setTitleColor(Integer num) {
            if (num != null) {
                this.args.putInt("title_color", num.intValue());
            }
            return this;
        }

        /**
         * A null value leaves the key unset, so onCreate keeps its default of true.
         */
        public final Builder setCancelOutside(Boolean bool) {
            if (bool != null) {
                this.args.putBoolean("cancel_out_side", bool.booleanValue());
            }
            return this;
        }

        /**
         * Expects a Gravity constant, which is passed unchanged to tvDesc.setGravity.
         */
        public final Builder setDescGravity(int i) {
            this.args.putInt("desc_gravity", i);
            return this;
        }

        public final PlatformHeaderImgDialog show() {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
            // Any fragment already shown under the tag "base_dialog" is removed in the same
            // transaction that adds the new dialog, so the new one replaces it.
            Fragment item = this.fragmentManager.findFragmentByTag("base_dialog");
            if (item != null) {
                transaction.remove(item);
            }
            // Because the transaction is on the back stack, popping it reverses both the removal
            // and the add.
            transaction.addToBackStack(null);
            PlatformHeaderImgDialog platformHeaderImgDialog = new PlatformHeaderImgDialog();
            platformHeaderImgDialog.setArguments(this.args);
            platformHeaderImgDialog.setConfirmListener(this.confirmListener);
            platformHeaderImgDialog.setCancelListener(this.cancelListener);
            // Any exception from showing is swallowed, and the instance is returned either way.
            try {
                if (!platformHeaderImgDialog.isAdded()) {
                    // show(transaction, tag) adds the dialog under the tag and commits the
                    // transaction.
                    platformHeaderImgDialog.show(transaction, "base_dialog");
                } else {
                    platformHeaderImgDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            return platformHeaderImgDialog;
        }
    }
}
