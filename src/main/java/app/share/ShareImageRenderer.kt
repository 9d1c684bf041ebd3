/*
 * Renders a shareable image of a card reading. createShareImage lays out the cards, measures the
 * wrapped question, gets the bitmap size from ConversationSnapshot, and scales the canvas so all
 * drawing works on a page 390 units wide. Inside a rounded clip it draws the header, the title
 * with its stamps, the question, the card spread and the footer, in that order. The helpers draw
 * in page units and depend on the caller's translate for their vertical position. The finished
 * bitmap goes to the caller; if any step throws, it is recycled first.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.common.util.DensityUtils
import app.lorbetia.TableLayout
import app.lorbetia.TableLayoutBuilder
import com.synonor.common.utils.BundledTypeface
import com.evnozo.yuejian.R
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecTableCard
import tarot.zaltatec.ZaltatecDeck

internal object ShareImageRenderer {

    /**
     * Logical page width in drawing units; the fixed coordinates below (centre 195, right edge
     * 389.5, logo 338–374) assume this value.
     */
    private const val PAGE_WIDTH = 390
    /**
     * Width given to the layout builder; it matches the page width, so the spread spans the full
     * page.
     */
    private const val SPREAD_WIDTH = 390f

    /**
     * Fills the page with the gradient drawable, then draws an inflated layout over it, scaled to
     * fit the given page height.
     */
    fun drawHeader(context: Context, canvas: Canvas, pageHeight: Float) {
        val bg = ContextCompat.getDrawable(context, R.drawable.selene_gradient)
        if (bg != null) {
            bg.setBounds(0, 0, PAGE_WIDTH, pageHeight.toInt())
            bg.draw(canvas)
        }

        val composeTemplate = LayoutInflater.from(context)
            .inflate(R.layout.compose_practice_preview, null)

        // Lay the view out at device pixels, then scale it back to page units.
        val contentW = DensityUtils.dpToPx(PAGE_WIDTH.toFloat())
        // Scales the page height by the same factor as the width; for example, if dpToPx gives
        // 1170 and pageHeight is 600, this is 1800. The floor of 1 keeps a zero height out of
        // measure.
        val contentH = (pageHeight * contentW / PAGE_WIDTH).toInt().coerceAtLeast(1)
        composeTemplate.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(contentW, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(contentH, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, contentW, contentH)
        }
        val save = canvas.save()
        // Maps device pixels back to page units; with the numbers above, both axes scale by
        // 390/1170 = 1/3.
        canvas.scale(PAGE_WIDTH / contentW.toFloat(), pageHeight / contentH)
        composeTemplate.draw(canvas)
        canvas.restoreToCount(save)
    }

    /**
     * Draws the connector lines, then the marker dots, then each card image in its rounded frame,
     * using the spread's own coordinates; the caller translates the canvas to place them.
     */
    fun drawSpread(
        context: Context,
        canvas: Canvas,
        spread: TableLayout,
    ) {
        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#998D849D")
            strokeWidth = 0.75f
        }
        // Each connector is vertical: a single x running from top to bottom.
        spread.connectors.forEach {
            canvas.drawLine(it.x, it.top, it.x, it.bottom, linePaint)
        }

        val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#73CDBCFF") }
        spread.markers.forEach { canvas.drawCircle(it.centerX, it.baselineY, 2.5f, dotPaint) }

        // An unknown card code or an asset that fails to decode throws, which stops the whole
        // image.
        for (item in spread.items) {
            val spec = ZaltatecDeck.findCard(item.code)
                ?: throw IllegalArgumentException("Required value was null.")
            // inSampleSize 2 decodes at half width and half height, a quarter of the pixels.
            val bmp = context.assets.open(spec.assetPath).use { input ->
                BitmapFactory.decodeStream(
                    input,
                    null,
                    BitmapFactory.Options().apply { inSampleSize = 2 }
                ) ?: throw IllegalArgumentException("Required value was null.")
            }
            try {
                val save = canvas.save()
                // The corner radius is a sixth of the card width; for example, a 60-unit card gets
                // radius 10.
                canvas.clipPath(
                    Path().apply {
                        addRoundRect(
                            RectF(
                                item.left,
                                item.top,
                                item.right,
                                item.bottom
                            ),
                            item.width / 6f,
                            item.width / 6f,
                            Path.Direction.CW
                        )
                    }
                )
                canvas.drawBitmap(
                    bmp,
                    null,
                    RectF(item.left, item.top, item.right, item.bottom),
                    bitmapPaint
                )
                canvas.restoreToCount(save)
            } finally {
                // Recycles each decoded bitmap even if drawing it throws, so only one card bitmap
                // is held at a time.
                bmp.recycle()
            }
        }
    }

    /**
     * Draws the current date, the app URL and the logo, anchored to the bottom of the page. It
     * changes the caller's paint (size, typeface, colour), so it must be the last code to use that
     * paint.
     */
    fun drawFooter(
        context: Context,
        canvas: Canvas,
        pageHeight: Float,
        paint: TextPaint,
    ) {
        paint.apply {
            textSize = 14f
            // The date uses a pattern from resources in the default locale, drawn in the
            // question's font and colour at size 14.
            canvas.drawText(SimpleDateFormat(context.getString(R.string.share_date_format), Locale.getDefault()).format(Date()), 16f, pageHeight - 47f, this)
            textSize = 12f
            typeface = null
            color = Color.parseColor("#A0A0A0")
            canvas.drawText(
                context.getString(R.string.tarot_share_label_app_url),
                16f,
                pageHeight - 24f,
                this
            )
        }
        val logo = ContextCompat.getDrawable(context, R.drawable.share_logo)
        if (logo != null) {
            // The logo is a 36-unit square whose bottom edge lines up with the URL baseline, 24
            // units above the page bottom.
            logo.setBounds(338, (pageHeight - 60f).toInt(), 374, (pageHeight - 24f).toInt())
            logo.draw(canvas)
        }
    }

    fun createShareImage(
        context: Context,
        question: String,
        cards: List<ZaltatecTableCard>,
    ): Bitmap {
        // The leading cards without related cards make up the main row.
        val mainRowSize = cards.takeWhile { it.relatedCards.isEmpty() }.size
        // The second gap passed on is 16/9 of the first; for example, spacing 9 gives 16.
        val spacing = TableLayoutBuilder.spacingFor(mainRowSize)
        val spread = TableLayoutBuilder.layoutCards(
            cards,
            SPREAD_WIDTH,
            spacing,
            spacing * 16f / 9f,
            0f
        )

        val masterply = BundledTypeface.getFont(context, R.font.pf_ui_master)
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.abst_487_cool_gray)
            textSize = 18f
            typeface = masterply
        }

        // 342 is the page width minus a 24-unit margin on each side, which matches the translate
        // to x 24 when the layout is drawn.
        val layout = StaticLayout.Builder.obtain(question, 0, question.length, paint, 342)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setIncludePad(false)
            .setLineSpacing(4f, 1f)
            .build()

        val headerHeight = 82f
        // The spread starts below the header, the question and a 16-unit gap; for example, a
        // 50-unit question gives 82 + 50 + 16 = 148.
        val topH = headerHeight + layout.height + 16f

        val size = ConversationSnapshot.measure(spread.contentHeight, topH)
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)

        try {
            val canvas = Canvas(bitmap)
            // Maps page units to bitmap pixels; for example, a bitmap 1170 wide scales x by 3.
            canvas.scale(size.width / PAGE_WIDTH.toFloat(), size.height / size.logicalHeight)

            // Inset by half a unit so the rounded clip with radius 24 sits inside the bitmap
            // edges.
            val rect = RectF(0.5f, 0.5f, 389.5f, size.logicalHeight - 0.5f)
            val clipSave = canvas.save()
            canvas.clipPath(Path().apply { addRoundRect(rect, 24f, 24f, Path.Direction.CW) })

            drawHeader(context, canvas, size.logicalHeight)

            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 18f
                color = ContextCompat.getColor(context, R.color.ls_100_white)
                typeface = masterply
                textAlign = Paint.Align.CENTER
            }.let { pt ->
                val text = context.getString(R.string.tarot_share_stamp_client, cards.size)
                // 195 is the page centre, and the paint centres the text on it.
                canvas.drawText(text, 195f, 49f, pt)
                val hw = pt.measureText(text) / 2f
                // For text 100 units wide, hw is 50, so the stamps start at x 131 and 251, each 8
                // units square from y 39 to 47.
                val cn = ContextCompat.getDrawable(context, R.drawable.share_stamp)
                // One stamp on each side of the centered title.
                listOf(195f - hw - 14, hw + 195f + 6).forEach { x ->
                    val left = x.toInt()
                    cn?.setBounds(left, 39, left + 8, 47)
                    cn?.draw(canvas)
                }
            }

            val textSave = canvas.save()
            canvas.translate(24f, headerHeight)
            layout.draw(canvas)
            canvas.restoreToCount(textSave)

            val spreadSave = canvas.save()
            canvas.translate(0f, topH)
            drawSpread(context, canvas, spread)
            canvas.restoreToCount(spreadSave)

            // Drawn last because it changes the shared paint used for the question.
            drawFooter(context, canvas, size.logicalHeight, paint)
            canvas.restoreToCount(clipSave)
            return bitmap
        } catch (e: Throwable) {
            // The caller only owns the bitmap on success, so it is freed here before the error is
            // rethrown.
            bitmap.recycle()
            throw e
        }
    }
}
