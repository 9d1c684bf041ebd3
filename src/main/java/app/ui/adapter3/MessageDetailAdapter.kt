/*
 * Renders each message detail as a title above a nested list. convert turns the item's content
 * strings into text parts and then its images into image parts, hands them to a new
 * MessageContentAdapter, and opens a full-screen preview when an image part is tapped. Each bind
 * creates a fresh inner adapter, while a recycled RecyclerView gets its divider only once.
 */
package app.ui.adapter3

import androidx.core.content.ContextCompat

import divider.DividerDecorationBuilder
import adapter.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.common.utils.pictureselector.GlideEngine
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemMessageDetail
import com.evnozo.yuejian.bean.MessageContentBean

/**
 * 消息历史
 */
class MessageDetailAdapter : BaseAdapter<ItemMessageDetail>(R.layout.item_message_detail) {


    override fun convert(holder: BaseViewHolder, item: ItemMessageDetail) {
        holder.setText(R.id.tv_title, item.title)
        val dataList = ArrayList<MessageContentBean>()
        item.content?.forEach {
            dataList.add(MessageContentBean(MessageContentAdapter.TYPE_TEXT, it))
        }
        item.images?.forEach {
            dataList.add(MessageContentBean(MessageContentAdapter.TYPE_IMAGE, it))
        }
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rv_list)
        val mAdapter = MessageContentAdapter()
        mAdapter.setList(dataList)
        // The outer item is looked up through holder.layoutPosition when the click happens, not
        // captured at bind time.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val images = this.data[holder.layoutPosition].images
            val mockData = mAdapter.data[position]
            // 2 is the value passed as MessageContentAdapter.TYPE_IMAGE when the image parts are
            // built above, so taps on text parts do nothing.
            if (mockData.type == 2) {
                //构建预览数据
                val mediaList = ArrayList<LocalMedia>()
                // This shadows the click position and becomes the tapped image's index in
                // mediaList, which skips null or empty entries. For example, images [a, "", b]
                // with b tapped give mediaList [a, b] and position 1. If nothing matches, the
                // preview opens at 0, and duplicate URLs resolve to the last match.
                var position = 0
                images?.forEachIndexed { index, image ->
                    if (!image.isNullOrEmpty()) {
                        val media = LocalMedia()
                        media.path = image
                        mediaList.add(media)
                        if (image.equals(mockData.contentText)) {
                            position = mediaList.size - 1
                        }
                    }
                }
                // 预览多张图片
                PictureSelector.create(mRecyclerView?.context)
                    .openPreview()
                    .isHidePreviewDownload(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, mediaList)
            }
        }
        mRecyclerView.adapter = mAdapter
        // The guard stops repeated binds of a recycled view from stacking dividers.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(
                DividerDecorationBuilder.ItemDecorationBuilderStep(mRecyclerView.context)
                    .color(ContextCompat.getColor(mRecyclerView.context, R.color.color_6672dd))
                    .size(R.dimen.D40)
                    .build()
            )
        }
    }

}
