/*
 * Shared view-binding code for the feedback screens: it maps reply role types to icons, fills
 * image strips, fills the pending-reply preview card and formats timestamps. `bindImages` wires
 * each thumbnail to `showImagePreview` through `previewImageAt`, with the index into the filtered
 * list. `bindReplyPreview` and the adapter use `getRoleIconRes` for role icons. The adapter calls
 * `formatTime` for the "last updated" line.
 */
package app.feedback

import app.common.util.DensityUtils
import app.core.SpanUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.utils.setNetImage
import com.synonor.common.utils.pictureselector.GlideEngine
import com.evnozo.yuejian.feedback.FeedbackReplyPreview
import app.common.util.DateFormatUtils
import com.evnozo.yuejian.R

/**
 * 反馈页面的视图绑定工具：角色图标、图片列表与预览、回复预览和时间格式化。
 */
object FeedbackViewHelper {
    /**
     * Role types are matched exactly, case included, and any unknown or null type falls back to
     * the generic icon.
     */
    @DrawableRes
    fun getRoleIconRes(type: String?): Int = when (type) {
        "ENGINEER" -> R.drawable.ic_engineer
        "DESIGNER" -> R.drawable.ic_designer
        "STEWARD" -> R.drawable.ic_archivist
        "ENGINEER_ALT" -> R.drawable.ic_engineer_2
        "OFFICIAL" -> R.drawable.ic_official
        "OPERATOR" -> R.drawable.ic_operator
        "PRODUCT" -> R.drawable.ic_product_manager
        else -> R.drawable.ic_unknown
    }

    /**
     * Clears the container on every call, so a recycled row never keeps old thumbnails.
     */
    fun bindImages(container: LinearLayout, urls: List<String>?, description: String, topInset: Boolean = false) {
        container.removeAllViews()
        // Blank URLs are dropped before the cap of three, so given five URLs where the second is
        // blank, items 1, 3 and 4 are shown.
        val urlList = urls.orEmpty().filter { it.isNotBlank() }.take(3)
        container.visibility = if (urlList.isEmpty()) View.GONE else View.VISIBLE
        urlList.forEachIndexed { index, url ->
            val imageView = LayoutInflater.from(container.context).inflate(if (topInset) R.layout.item_widget_rounded_image else R.layout.item_feedback_reply_image, container, false) as AppCompatImageView
            // Only the reply-image layout gets a 16dp top margin on its first thumbnail, to
            // separate the strip from the text above it.
            if (!topInset && index == 0) (imageView.layoutParams as LinearLayout.LayoutParams).topMargin = DensityUtils.dp(16f)
            imageView.setNetImage(url)
            imageView.contentDescription = "$description ${index + 1}，点击查看原图"
            // The index refers to the filtered list, so the preview opens on the tapped image even
            // when blank URLs were skipped.
            imageView.setOnClickListener { previewImageAt(container, urlList, index, it) }
            container.addView(imageView)
        }
    }

    private fun previewImageAt(container: LinearLayout, sources: List<String>, position: Int, callbackView: View) {
        showImagePreview(container.context, sources, position)
    }

    /**
     * A null preview means no reply yet, so the card shows the "received" wording and hides the
     * reply line.
     */
    fun bindReplyPreview(view: View, original: String, preview: FeedbackReplyPreview?) {
        view.findViewById<AppCompatImageView>(R.id.img_reply_role_icon)!!.setImageResource(getRoleIconRes(preview?.replyRoleType))
        view.findViewById<AppCompatTextView>(R.id.tv_pending_title)!!.text = if (preview == null) "我们收到你的反馈了" else "你的反馈有新进展"
        view.findViewById<AppCompatTextView>(R.id.tv_pending_subtitle)!!.text = if (preview == null) "我们已收到你的反馈，正在处理中。" else "${preview.replyRoleTitle}回复了你的反馈"
        // The count line appears only when more than one reply is pending, since a single reply
        // needs no "latest of N" note.
        view.findViewById<AppCompatTextView>(R.id.tv_pending_count)!!.run { visibility = if (preview != null && preview.pendingCount > 1) View.VISIBLE else View.GONE; text = preview?.let { "共有 ${it.pendingCount} 条新回复，以下是最近一条" } }
        applyHighlight(view.findViewById(R.id.tv_feedback_content)!!, "反馈内容：", original)
        view.findViewById<AppCompatTextView>(R.id.tv_reply_content)!!.run { visibility = if (preview == null) View.GONE else View.VISIBLE; preview?.let { applyHighlight(this, "回复内容：", it.replyPreview) } }
    }

    fun showImagePreview(context: Context, urls: List<String>, position: Int) {
        // Out-of-range positions return without opening anything, which also covers an empty list.
        if (position !in urls.indices) return
        // Each URL is wrapped as a `LocalMedia` path so the picker's preview screen can load it
        // with the Glide engine, with downloading hidden.
        PictureSelector.create(context).openPreview().isHidePreviewDownload(true).setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, ArrayList(urls.map { LocalMedia().apply { path = it } }))
    }

    /**
     * Only the label prefix is coloured, since the range runs from 0 to the prefix length, and the
     * content after it keeps the normal colour.
     */
    private fun applyHighlight(view: AppCompatTextView, prefix: String, content: String?) {
        SpanUtils.highlightRanges(
            view.context,
            view,
            R.color.purple_200,
            R.color.normal_dark_gray,
            prefix + content,
            listOf(0 to prefix.length)
        )
    }

    /** 去掉秒后的小数部分再按 ISO 8601 解析并格式化，解析失败时返回原值。 */
    fun formatTime(value: String?): String {
        // Null or blank input gives an empty string rather than the raw value.
        if (value.isNullOrBlank()) return ""
        // Strips a fractional-seconds part such as ".123" only when it sits right before "Z" or a
        // "+hh:mm"/"-hh:mm" offset at the end, so the value fits the seconds-only pattern below.
        val cleaned = value.replace(Regex("""\.\d+(?=Z|[+-]\d{2}:\d{2}$)"""), "")
        // A parse that throws or returns null both fall back to the original string, so the
        // display never ends up empty for a value that was given.
        return runCatching {
            DateFormatUtils.parse(cleaned, "yyyy-MM-dd'T'HH:mm:ssXXX")
                ?.let { DateFormatUtils.format(it, "MM.dd HH:mm") }
        }.getOrNull() ?: value
    }
}
