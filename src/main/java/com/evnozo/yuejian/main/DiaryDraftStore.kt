package com.evnozo.yuejian.main

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The diary composer's unsent entry, one per account, kept in [dir]: the draft as JSON and a copy
 * of each chosen image, so a draft outlives the picker's cache. Deleting or publishing it leaves a
 * marker, so text kept in a screen's saved state is not brought back either.
 */
class DiaryDraftStore(private val dir: File, ownerId: String) {
    private val key = ownerId.ifEmpty { "guest" }.replace(Regex("[^A-Za-z0-9_-]"), "_")
    private val draftFile = File(dir, "draft_$key.json")
    private val imageDir = File(dir, "images_$key")
    private val clearedMarker = File(dir, "draft_$key.cleared")

    fun load(): DiaryDraft? =
        if (draftFile.isFile) Gson().fromJson(draftFile.readText(), DiaryDraft::class.java) else null

    fun save(context: Context, body: String, promptTitle: String?, channelType: Int, images: List<LocalMedia>) {
        imageDir.mkdirs()
        val kept = images.map { media -> keep(context, media) }
        // Copies of images taken out of the selection go with it.
        imageDir.listFiles()?.filter { file -> kept.none { it.fileName == file.name } }?.forEach { it.delete() }
        val temp = File(dir, "${draftFile.name}.tmp")
        temp.writeText(Gson().toJson(DiaryDraft(body, promptTitle, channelType, kept)))
        if (!temp.renameTo(draftFile)) throw IllegalStateException("draft not written")
        clearedMarker.delete()
    }

    /** The draft's images as picker entries; an image whose copy is gone is left out. */
    fun restoreImages(draft: DiaryDraft): ArrayList<LocalMedia?> =
        draft.images.filter { File(it.sourcePath).isFile }.mapTo(ArrayList()) { image ->
            LocalMedia().apply {
                path = image.sourcePath
                realPath = image.sourcePath
                id = image.mediaId
                mimeType = image.mimeType
                width = image.width
                height = image.height
            }
        }

    fun wasCleared(): Boolean = clearedMarker.isFile

    fun delete() {
        dir.mkdirs()
        if (draftFile.exists() && !draftFile.delete()) throw IllegalStateException("draft not deleted")
        imageDir.deleteRecursively()
        clearedMarker.createNewFile()
    }

    /** Clears the draft once it is published, unless it was edited again meanwhile. */
    fun clearPublished(draft: DiaryDraft) {
        if (load() == draft) delete()
    }

    private fun keep(context: Context, media: LocalMedia): DiaryDraft.Image {
        val original = media.realPath?.takeIf { it.isNotEmpty() } ?: media.path.orEmpty()
        val copy = if (original.startsWith(imageDir.path)) File(original) else File(imageDir, "${media.id}_${File(original).name}")
        if (!copy.isFile) {
            val source = File(original)
            val input = if (source.isFile) source.inputStream() else context.contentResolver.openInputStream(Uri.parse(media.path))
            (input ?: throw IllegalStateException("image not readable")).use { stream -> copy.outputStream().use { stream.copyTo(it) } }
        }
        return DiaryDraft.Image(copy.name, copy.path, original, media.id, media.mimeType.orEmpty(), media.width, media.height)
    }
}
