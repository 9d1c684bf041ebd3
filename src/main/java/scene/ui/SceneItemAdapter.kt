/*
 * Binds one scenario tile with title, summary and background image, and reports taps by scenario
 * id. The click listener is installed once, at construction, and looks up the row's item by
 * position at tap time.
 */
package scene.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.setNetImage
import com.evnozo.yuejian.R
import com.evnozo.yuejian.home.scene.SceneGroupItemBean
import android.widget.ImageView

class SceneItemAdapter(private val onSceneClick: (String) -> Unit) :
    BaseQuickAdapter<SceneGroupItemBean, BaseViewHolder>(R.layout.item_scene_item) {

    init {
        setOnItemClickListener { _, _, position ->
            val id = data.getOrNull(position)?.id
            if (!id.isNullOrBlank()) {
                onSceneClick(id)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SceneGroupItemBean) {
        bindText(holder.getView(R.id.scene_key), item.title)
        bindText(holder.getView(R.id.scene_desc), item.summary)
        holder.getView<ImageView>(R.id.item_small_avatar)
            .setNetImage(item.background)
    }

    private fun bindText(
        view: AppCompatTextView,
        text: String?
    ) {
        // Text is trimmed, so whitespace-only text counts as empty.
        val safeText = text?.trim().orEmpty()
        view.text = safeText
        // INVISIBLE rather than GONE keeps the view's space, so tiles with and without text keep
        // the same layout.
        view.visibility = if (safeText.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
