/*
 * Builds the views used by the chart bottom sheet: a wrapper that puts a drag handle above any
 * content, a rounded dark gradient container, a title row with the brand mark and name, and a
 * gradient heading text. It also applies single-line auto-size text styling and maps a sign code
 * to its icon drawable. applyTextStyle and getSignIconRes are public wrappers over private
 * helpers, and ZodiacItemView calls them. styleBottomSheet styles a dialog after it is built,
 * reaching into the Material sheet container by its library id.
 */
package com.evnozo.yuejian.caldelio.chart

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synonor.common.utils.BundledTypeface
import com.synonor.common.widget.view.widget.RoundLinearLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.evnozo.yuejian.R

import androidx.core.widget.TextViewCompat

/*
 * 纯 UI 工厂方法：为星盘底部弹层创建组件，不持有任何状态。
 */

// 本文件与星座格子共用的调色盘，改色时统一改这里。
val COLOR_TITLE = 0xFFF5F5F5.toInt()
val COLOR_HIGHLIGHT = 0xFFE7B3F9.toInt()
val COLOR_SUBTITLE = 0x85F5F5F5.toInt()

// === 给弹层内容加顶部拖动条 ===
fun wrapWithDragHandle(context: Context, content: View): View {
    // The inflated root is cast to RoundLinearLayout, so the root of
    // item_list_layout_inflate_bottom_bar must be that type or the cast throws ClassCastException;
    // with a null parent the root gets no layout params until the caller attaches it.
    val container = LayoutInflater.from(context)
        .inflate(R.layout.item_list_layout_inflate_bottom_bar, null) as RoundLinearLayout

    val handle = RoundTextView(context).apply {
        setCornerRadius(2)
        setBackgroundColor(0x52F5F5F5)
        // 纯装饰 handle，屏读跳过。
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    // The handle is a 36 × 4 dp bar, centred horizontally, with 9 dp above it and 4 dp between it
    // and the content.
    val params = LinearLayout.LayoutParams(dp(36), dp(4))
    params.gravity = Gravity.CENTER_HORIZONTAL
    params.topMargin = dp(9)
    params.bottomMargin = dp(4)

    // The handle is added first so it comes before the content in child order; the content then
    // takes full width and its own height.
    container.addView(handle, params)
    container.addView(
        content,
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    )
    return container
}

/**
 * 创建指定圆角、深色渐变背景并带描边的容器。
 */
fun createRoundedLayout(context: Context, cornerRadiusDp: Int = 20): RoundLinearLayout {
    // The corner radius and the 1f stroke width are passed to the delegate as given, and the fill
    // is a fixed two-colour gradient, so every caller gets the same dark card apart from its
    // radius.
    return RoundLinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        delegate.setCornerRadius(cornerRadiusDp)
        delegate.setBackgroundGradientColors(intArrayOf(0xFF242032.toInt(), 0xFF191725.toInt()))
        delegate.setStrokeColor(0x17F5F5F5)
        delegate.setStrokeWidth(1f)
    }
}

// === 工具方法 ===

/**
 * 对单行文字视图施加统一的排版策略。
 */
fun applyTextStyle(view: AppCompatTextView, defaultTextSizeSp: Int) {
    // Public entry point so other files, such as ZodiacItemView, reach the private
    // styleSingleLineText.
    styleSingleLineText(view, defaultTextSizeSp)
}

/**
 * 根据黄道十二宫英文代码返回对应的星座图标资源 ID
 *
 * @param signCode 英文星座代码（如 "aries"、"leo"），未知代码返回 0
 * @return 对应星座的 drawable 资源 ID，未找到时返回 0
 */
fun getSignIconRes(signCode: String): Int {
    // The lookup is an exact map match: "leo" finds img_showiconleo, but "Leo" or " leo" gives 0,
    // so callers trim and lower-case first, as ZodiacItemView does.
    return signIconResId(signCode)
}

private fun styleSingleLineText(view: AppCompatTextView, sizeSp: Int) {
    view.gravity = Gravity.CENTER
    view.maxLines = 1
    // Auto-size only shrinks text that is bounded: one line with horizontal scrolling off lets the
    // text scale down to fit the width instead of running sideways.
    view.setHorizontallyScrolling(false)
    view.includeFontPadding = false
    // 纯排版文本，屏读跳过。
    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    // 单行自动缩放：最小 1px，最大为给定 sp 换算的像素（至少 2px），步长 1px。
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        view,
        1,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sizeSp.toFloat(),
            view.resources.displayMetrics
        ).toInt().coerceAtLeast(2),
        1,
        TypedValue.COMPLEX_UNIT_PX
    )
}

/**
 * 去掉弹层容器自带的背景，并调整弹层 Dim 的透明度。
 */
fun styleBottomSheet(bottomSheetDialog: BottomSheetDialog) {
    // The Material sheet container is made transparent so only the content's own rounded
    // background shows; if the view is not found, the ?. skips the call.
    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        ?.setBackgroundColor(Color.TRANSPARENT)
    // The ?. skips the dim change when the dialog has no window.
    bottomSheetDialog.window?.setDimAmount(0.64f)
}


/**
 * 弹窗顶部的标题组件
 */
fun createTitleRow(context: Context): LinearLayout {
    // A centred horizontal row: a 12 dp brand mark tinted COLOR_SUBTITLE, then the brand name in
    // the same colour with a 5 dp start margin.
    return LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        val moonView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.astro_brand_mark)
            imageTintList = ColorStateList.valueOf(COLOR_SUBTITLE)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // 装饰图标，标题文字本身就是语义，屏读跳过。
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        addView(moonView, LinearLayout.LayoutParams(dp(12), dp(12)))

        val brandName = createText(context, "月见", 13f).apply {
            typeface = BundledTypeface.getFont(context, R.font.harmonyos_sans_sc_regular)
            setTextColor(COLOR_SUBTITLE)
            letterSpacing = 0.06f
            includeFontPadding = false
        }
        addView(
            brandName,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { marginStart = dp(5) }
        )
    }
}

/**
 * 创建带渐变色的标题文字，可自定义字号。
 */
fun createGradientTextView(context: Context, text: String, size: Float = 16f): RoundTextView {
    // setTextColor gives the plain colour, and the gradient from COLOR_TITLE to COLOR_HIGHLIGHT is
    // painted over it; isAccessibilityHeading only exists from API 28, hence the version check.
    return RoundTextView(context).apply {
        setText(text)
        textSize = size
        setTextColor(COLOR_TITLE)
        typeface = BundledTypeface.getFont(context, R.font.harmonyos_sans_sc_regular)
        setTextGradientColors(intArrayOf(COLOR_TITLE, COLOR_HIGHLIGHT))
        setTextGradientAngle(0f)
        includeFontPadding = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isAccessibilityHeading = true
    }
}

/** 星座图标 drawable 表，新增/重命名图标只动这一处。 */
private val SIGN_ICON_RES = mapOf(
    "aries"       to R.drawable.img_showiconaries,       // 白羊
    "taurus"      to R.drawable.img_showicontaurus,      // 金牛
    "gemini"      to R.drawable.img_showicongemini,      // 双子
    "cancer"      to R.drawable.img_showiconcancer,      // 巨蟹
    "leo"         to R.drawable.img_showiconleo,         // 狮子
    "virgo"       to R.drawable.img_showiconvirgo,       // 室女
    "libra"       to R.drawable.img_showiconlibra,       // 天秤
    "scorpio"     to R.drawable.img_showiconscorpio,     // 天蝎
    "sagittarius" to R.drawable.img_showiconsagittarius, // 射手
    "capricorn"   to R.drawable.img_showiconcapricorn,   // 摩羯
    "aquarius"    to R.drawable.img_showiconaquarius,    // 水瓶
    "pisces"      to R.drawable.img_showiconpisces       // 双鱼
)

/**
 * Unknown codes return 0; ZodiacItemView passes this straight to setImageResource, where 0 leaves
 * the image empty.
 */
private fun signIconResId(code: String): Int = SIGN_ICON_RES[code] ?: 0
