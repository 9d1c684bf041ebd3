/*
 * Turns the fortune widget and the score-ring widget into ARGB_8888 bitmaps. Each layout is
 * inflated off-screen, filled, measured and laid out at an exact pixel size, then drawn onto a
 * Canvas with anti-aliasing and bitmap filtering. renderWidgetBitmap first measures the logged-in
 * layout filled with fixed placeholder text to get one shared height. It then picks the guest or
 * logged-in layout and fills it from FortuneCache, today's date, or loading placeholders. The
 * guest layout is stretched to the shared height through its guardian view, so every state yields
 * the same bitmap height for a given width. renderScoreBitmap draws a square whose side is the
 * requested width.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemScoreBean
import com.evnozo.yuejian.utils.CircleProgressView
import com.evnozo.yuejian.widget.FortuneCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "WidgetBitmapRenderer"

/**
 * 小组件 Bitmap 渲染：将布局 View 渲染为 Bitmap。
 */
object WidgetBitmapRenderer {

    /**
     * Index i here and in dimensionNameIds refer to the same slot, and the loops below read
     * exactly these four positions of both arrays.
     */
    private val dimensionIconIds = intArrayOf(
        R.id.icon_dimension_love,
        R.id.icon_dimension_work,
        R.id.icon_dimension_wealth,
        R.id.icon_dimension_study
    )
    private val dimensionNameIds = intArrayOf(
        R.id.tv_dimension_name_love,
        R.id.tv_dimension_name_work,
        R.id.tv_dimension_name_wealth,
        R.id.tv_dimension_name_study
    )

    /**
     * 渲染运势小组件 Bitmap。
     * @param isLoading 为 true 时显示加载文案，分数与建议均以 "--" 占位
     * @return RenderResult（含 Bitmap 和实际像素尺寸）
     */
    fun renderWidgetBitmap(
        context: Context,
        widthDp: Float,
        hasAnyFortune: Boolean,
        isLoggedOut: Boolean,
        isLoading: Boolean
    ): RenderResult {
        // dp 转 px，保证渲染清晰度
        val density = context.resources.displayMetrics.density
        // For example, 300 dp at density 3.0 gives 900 px, and any fraction is dropped by toInt.
        val calculatedWidthPx = (widthDp * density).toInt()
        Log.d(TAG, "开始渲染 Bitmap, 目标 DP: $widthDp, 真实 WidthPx: $calculatedWidthPx, 已登录: ${hasAnyFortune}, isLoading: $isLoading")

        val widthSpec = View.MeasureSpec.makeMeasureSpec(calculatedWidthPx, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the layout report its natural height for the exact width.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // 以填充占位数据的已登录布局高度作为所有状态的统一高度
        val calculatedHeightPx = measureLayoutHeight(context, widthSpec, heightSpec)

        // The guest layout serves both the no-fortune case and the logged-out case. Only the fill
        // method chosen below differs between them.
        val useGuestLayout = !hasAnyFortune || isLoggedOut
        val layoutRes = if (useGuestLayout) R.layout.widget_daily_fortune_guest_bitmap
            else R.layout.widget_daily_fortune_bitmap

        val rootView = LayoutInflater.from(context).inflate(layoutRes, null)

        // 填充数据
        if (!hasAnyFortune) {
            fillDateOnly(context, rootView)
        } else if (isLoggedOut) {
            fillLoggedOutView(context, rootView)
        } else {
            // 已登录：加载中与数据态使用同一布局，加载中时以占位文案填充
            fillWidgetData(context, rootView, isLoading)
        }

        // The guest layout needs a first measure and layout so that tv_date has a real bottom
        // coordinate. If tv_date is absent, dateBottom is 0 and the guardian view receives the
        // whole shared height.
        if (useGuestLayout) {
            // 未登录布局：测量真实占用高度（日期 Y 结束坐标）
            rootView.measure(widthSpec, heightSpec)
            val dateTextView = rootView.findViewById<View>(R.id.tv_date)
            val dateBottom = if (dateTextView != null) {
                rootView.layout(0, 0, calculatedWidthPx, rootView.measuredHeight)
                dateTextView.bottom
            } else 0

            // 将剩余高度分配给护守区 View，使整体高度与已登录布局一致
            val guardianBgIv = rootView.findViewById<View>(R.id.iv_guardian_bg)
            if (guardianBgIv != null) {
                val lp = guardianBgIv.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // For example, a shared height of 600 px and a date bottom of 180 px give the
                // guardian view 420 px. If the date reaches past the shared height, the result is
                // clamped to 0.
                val remainedHeight = (calculatedHeightPx - dateBottom).coerceAtLeast(0)
                lp.height = remainedHeight
                guardianBgIv.layoutParams = lp
            }

            // 按最终高度重新进行完整的 measure 和 layout
            rootView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(calculatedHeightPx, View.MeasureSpec.EXACTLY))
            rootView.layout(0, 0, calculatedWidthPx, calculatedHeightPx)

            Log.d(TAG, "未登录布局测量完成: ${calculatedWidthPx}x${calculatedHeightPx}")
        } else {
            // 已登录及加载中状态维持统一高度
            rootView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(calculatedHeightPx, View.MeasureSpec.EXACTLY))
            rootView.layout(0, 0, calculatedWidthPx, calculatedHeightPx)
            Log.d(TAG, "已登录布局测量完成: ${calculatedWidthPx}x${calculatedHeightPx}")
        }

        // 渲染 Bitmap（开启抗锯齿与位图过滤）
        val bitmap = Bitmap.createBitmap(calculatedWidthPx, calculatedHeightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A clear mask of 0 plus these set flags adds anti-aliasing and bitmap filtering to every
        // Paint used while the view tree draws.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        rootView.draw(canvas)

        Log.d(TAG, "Bitmap 渲染完成: ${bitmap.width}x${bitmap.height}")
        return RenderResult(bitmap, bitmap.width, bitmap.height)
    }

    /**
     * 测量基准尺寸的辅助方法
     */
    private fun measureLayoutHeight(context: Context, widthSpec: Int, heightSpec: Int): Int {
        // This always uses the logged-in layout, whatever state is being rendered, so the
        // reference height does not depend on which layout is chosen later.
        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_daily_fortune_bitmap, null)
        fillPlaceholder(context, rootView)
        rootView.measure(widthSpec, heightSpec)
        return rootView.measuredHeight
    }

    // ---- 通用数据填充 ----

    /** 已登录：填充缓存中的运势数据，加载中时显示加载文案与占位 */
    private fun fillWidgetData(context: Context, view: View, isLoading: Boolean) {
        val fortuneCache = FortuneCache
        // Each lookup uses ?., so a layout that lacks an id simply leaves that field unset.
        view.findViewById<TextView>(R.id.tv_date)?.text = fortuneCache.getDateLabel(context)

        val titleView = view.findViewById<TextView>(R.id.tv_title)
        if (isLoading) {
            titleView?.text = context.getString(R.string.widget_fortune_loading)
        } else {
            val title = fortuneCache.getFortuneTitle(context)
            titleView?.text = if (title.isEmpty()) "--" else title
        }

        val overallScore = fortuneCache.getOverallScore(context)
        view.findViewById<TextView>(R.id.tv_overall_score)?.text =
            if (!isLoading && overallScore > 0) overallScore.toString() else "--"
        view.findViewById<TextView>(R.id.tv_overall_label)?.text = "综合指数"

        // While loading, the empty list sends every slot to the placeholder branch below.
        val scores: List<ItemScoreBean?> = if (isLoading) emptyList() else fortuneCache.getDimensionScores(context)
        for (i in 0 until 4) {
            val progressView = view.findViewById<CircleProgressView>(dimensionIconIds[i])
            val nameView = view.findViewById<TextView>(dimensionNameIds[i])
            // If the cache returns fewer than four items, the remaining slots show placeholders.
            // Items past the fourth are ignored.
            val item: ItemScoreBean? = scores.getOrNull(i)
            if (item != null) {
                // A null score becomes 0 for both the ring and its label, so it shows "0" rather
                // than "--".
                progressView?.setProgress(item.score ?: 0)
                progressView?.setLabelText((item.score ?: 0).toString())
                nameView?.text = item.name ?: ""
            } else {
                progressView?.setProgress(0)
                progressView?.setLabelText("--")
                nameView?.text = ""
            }
        }

        if (isLoading) {
            view.findViewById<TextView>(R.id.tv_suggest_label)?.text = "建议"
            view.findViewById<TextView>(R.id.tv_suggest_content)?.text = "--"
            view.findViewById<TextView>(R.id.tv_avoid_label)?.text = "避免"
            view.findViewById<TextView>(R.id.tv_avoid_content)?.text = "--"
        } else {
            // 索引 0 为建议，索引 1 为避免
            val (suggestLabel, suggestContent) = fortuneCache.getSuggestion(context, 0)
            val (avoidLabel, avoidContent) = fortuneCache.getSuggestion(context, 1)
            view.findViewById<TextView>(R.id.tv_suggest_label)?.text =
                if (suggestLabel.isNotEmpty()) suggestLabel else "建议"
            view.findViewById<TextView>(R.id.tv_suggest_content)?.text =
                if (suggestContent.isEmpty()) "--" else suggestContent
            view.findViewById<TextView>(R.id.tv_avoid_label)?.text =
                if (avoidLabel.isNotEmpty()) avoidLabel else "避免"
            view.findViewById<TextView>(R.id.tv_avoid_content)?.text =
                if (avoidContent.isNotEmpty()) avoidContent else "--"
        }
    }

    /** 需要录入信息时：显示今日日期与录入提示 */
    private fun fillLoggedOutView(context: Context, view: View) {
        // The date uses the device clock and the default locale, and the pattern does not zero-pad
        // the month or the day.
        val dateText = SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        view.findViewById<TextView>(R.id.tv_date)?.text = dateText
        view.findViewById<TextView>(R.id.tv_title)?.text = "快来录入信息吧～"
        view.findViewById<TextView>(R.id.iv_guardian_bg)?.text = "录入你的信息来获取运势详情吧～"
    }

    /** 仅显示今日日期 */
    private fun fillDateOnly(context: Context, view: View) {
        val dateText = SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        view.findViewById<TextView>(R.id.tv_date)?.text = dateText
    }

    /** 填充固定占位数据，仅用于测量基准高度 */
    private fun fillPlaceholder(context: Context, view: View) {
        // These values only need realistic text lengths. This view is discarded after measuring
        // and is never drawn.
        view.findViewById<TextView>(R.id.tv_date)?.text = "1月1日"
        view.findViewById<TextView>(R.id.tv_title)?.text = "今日运势"
        view.findViewById<TextView>(R.id.tv_overall_score)?.text = "75"
        view.findViewById<TextView>(R.id.tv_overall_label)?.text = "综合指数"

        val dimensionNames = arrayOf("恋爱", "事业", "财富", "学业")
        for (i in 0 until 4) {
            val progressView = view.findViewById<CircleProgressView>(dimensionIconIds[i])
            if (progressView != null) {
                progressView.setProgress(70)
                progressView.setLabelText("70")
            }
            view.findViewById<TextView>(dimensionNameIds[i])?.text = dimensionNames[i]
        }

        view.findViewById<TextView>(R.id.tv_suggest_label)?.text = "建议"
        view.findViewById<TextView>(R.id.tv_suggest_content)?.text = "占位建议"
        view.findViewById<TextView>(R.id.tv_avoid_label)?.text = "避免"
        view.findViewById<TextView>(R.id.tv_avoid_content)?.text = "占位避免"
    }

    /**
     * 渲染分数环组件到 Bitmap。
     */
    fun renderScoreBitmap(
        context: Context,
        widthDp: Float,
        hasAnyFortune: Boolean,
        isLoading: Boolean
    ): RenderResult {
        val density = context.resources.displayMetrics.density
        // coerceAtLeast(1) keeps a zero or negative width away from createBitmap. The same size is
        // used for both axes.
        val sizePx = (widthDp * density).toInt().coerceAtLeast(1)

        val rootView = LayoutInflater.from(context).inflate(R.layout.widget_score_bitmap, null)

        // 填充数据（isLoading=true 时显示空占位）
        fillScoreView(context, rootView, hasAnyFortune, isLoading)

        val spec = View.MeasureSpec.makeMeasureSpec(sizePx, View.MeasureSpec.EXACTLY)
        rootView.measure(spec, spec)
        rootView.layout(0, 0, sizePx, sizePx)

        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        rootView.draw(canvas)

        Log.d(TAG, "Score Bitmap 渲染完成: ${bitmap.width}x${bitmap.height}")
        return RenderResult(bitmap, bitmap.width, bitmap.height)
    }

    /**
     * 填充分数环 View 数据。
     * - 未登录、加载中或无数据：显示 "--"，进度为 0
     */
    private fun fillScoreView(context: Context, view: View, hasAnyFortune: Boolean, isLoading: Boolean) {
        val fortuneCache = FortuneCache
        // The cache's own loading flag is read separately from the isLoading argument. Either one
        // being true selects the placeholder branch.
        val isFortuneLoading = fortuneCache.isLoading(context)
        val progress: Int
        val scoreText: String
        val labelText: String

        if (hasAnyFortune && !isLoading && !isFortuneLoading) {
            // 已登录且已有运势数据 -> 从缓存读取综合分数
            val score = fortuneCache.getOverallScore(context)
            // 分数为 0 时显示 "--"
            scoreText = if (score > 0) "$score" else "--"
            labelText = context.getString(R.string.history_score)
            // Progress is clamped to 0..100 while the text is not. For example, a cached 120 shows
            // "120" with a full ring, and a negative score shows "--" with an empty ring.
            progress = score.coerceIn(0, 100)
        } else {
            // 未登录、正在加载或无缓存
            scoreText = "--"
            labelText = context.getString(R.string.history_score)
            progress = 0
        }

        view.findViewById<TextView>(R.id.tv_score_value)?.text = scoreText
        view.findViewById<TextView>(R.id.tv_score_label)?.text = labelText
        view.findViewById<CircleProgressView>(R.id.circle_progress)
            ?.setProgress(progress)
    }

}
