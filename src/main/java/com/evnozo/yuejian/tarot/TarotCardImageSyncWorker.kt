/*
 * Downloads the full set of tarot card images for a given version into a pending directory under
 * filesDir, then swaps that directory into the published location. doWork reads the version from
 * the input data and takes the card list from the cached card JSON when its version matches,
 * otherwise from the network service. The list must hold at least 78 non-null cards with distinct
 * image file names before any disk work starts. It then restores or clears a leftover backup,
 * deletes pending directories of other versions, downloads each unique image through a
 * decoded-and-checked temp file, prunes stray files, writes the version file and publishes by
 * renaming. Every failure returns retry, and the pending directory for the current version is
 * kept, so a later run reuses images that already decode.
 */
package com.evnozo.yuejian.tarot

import log.Logger

import imagesync.TarotImageVersionManager

import app.common.util.JsonUtils

import app.network.CommonServiceHolder

import tarot.CardFileStorage

import android.content.Context
import android.graphics.BitmapFactory

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.synonor.common.bean.CardDataBean
import com.synonor.common.bean.ItemTarotCard

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class TarotCardImageSyncWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing key reads as 0; a version of zero or below means there is nothing to sync, so
        // the work ends as success instead of retrying.
        val versionNumber = inputData.getInt(KEY_VERSION_NUMBER, 0)
        if (versionNumber <= 0) {
            return Result.success()
        }
        val cardList = loadCardList(versionNumber)
        if (cardList.isNullOrEmpty()) {
            Logger.warn("TarotCardImageSync: card list unavailable, retry tarot image sync")
            return Result.retry()
        }
        // Nulls are dropped before the count check; for example, 80 entries with 3 nulls leave 77
        // cards, which is below 78, so the work retries.
        val cards = cardList.filterNotNull()
        if (cards.size < EXPECTED_CARD_COUNT) {
            Logger.warn("TarotCardImageSync: card list incomplete, size=${cards.size}, retry tarot image sync")
            return Result.retry()
        }
        if (cards.any { it.imagesId.isNullOrBlank() || it.tarotUrl.isNullOrBlank() }) {
            Logger.warn("TarotCardImageSync: card list contains invalid image metadata, retry tarot image sync")
            return Result.retry()
        }
        val imageFileNames = cards.map { TarotCardImageResolver.toImageFileName(it.imagesId) }
        if (imageFileNames.any { it == null }) {
            Logger.warn("TarotCardImageSync: card list contains invalid imagesId, retry tarot image sync")
            return Result.retry()
        }
        // Cards that map to the same file name collapse in the set, so 78 cards sharing only 77
        // names still fail this check.
        val assetPaths = imageFileNames.filterNotNull().toSet()
        if (assetPaths.size < EXPECTED_CARD_COUNT) {
            Logger.warn("TarotCardImageSync: unique card image count incomplete, size=${assetPaths.size}, retry tarot image sync")
            return Result.retry()
        }
        // Only one card per image file needs to be downloaded
        val uniqueCards = cards.distinctBy { TarotCardImageResolver.toImageFileName(it.imagesId) }

        // Runs before any new publish so that an earlier swap that stopped between its two renames
        // is undone first.
        cleanupBackupDir()
        // Keeps the directory for this version, so images from an earlier failed attempt that
        // still decode are skipped by downloadCardImage.
        removeStalePendingDirs(versionNumber)
        val cardDir = pendingDir(versionNumber)
        if (!cardDir.exists() && !cardDir.mkdirs()) {
            Logger.warn("TarotCardImageSync: create pending dir failed, dir=${cardDir.absolutePath}")
            return Result.retry()
        }

        // Stops at the first failed download; images already downloaded stay in the pending
        // directory for the next attempt.
        for (card in uniqueCards) {
            if (!downloadCardImage(card, cardDir)) {
                Logger.warn("TarotCardImageSync: download failed, imagesId=${card.imagesId}, url=${card.tarotUrl}")
                return Result.retry()
            }
        }

        removeUnusedImages(cardDir, uniqueCards)
        // Uses the caller's version JSON when one was passed, otherwise encodes one from the
        // number.
        val versionJson = inputData.getString(KEY_VERSION_JSON)
            ?: TarotImageVersionManager.encodeVersion(versionNumber)
        if (!TarotImageVersionManager.writeVersionFile(cardDir, versionJson!!)) {
            Logger.warn("TarotCardImageSync: write version file failed, version=$versionNumber")
            return Result.retry()
        }
        if (!publishPendingDir(cardDir)) {
            Logger.warn("TarotCardImageSync: publish pending dir failed, version=$versionNumber")
            return Result.retry()
        }
        Logger.info("TarotCardImageSync: tarot image sync success, version=$versionNumber, count=${uniqueCards.size}")
        return Result.success()
    }

    /**
     * Prefers the cached list, which readCachedCardList returns only when its version matches and
     * it passes isCardListValid; otherwise it falls back to the network.
     */
    private fun loadCardList(remoteVersion: Int): List<ItemTarotCard?>? {
        val cached = readCachedCardList(remoteVersion)
        if (!cached.isNullOrEmpty()) {
            Logger.info("TarotCardImageSync: use cached card list for image sync, version=$remoteVersion")
            return cached
        }
        return fetchCardList()
    }

    private fun readCachedCardList(remoteVersion: Int): List<ItemTarotCard?>? {
        val cardFile = File(applicationContext.filesDir, CardFileStorage.cardFilePath)
        if (!cardFile.isFile) {
            return null
        }
        return try {
            val cardDataBean = JsonUtils.fromJson(cardFile.readText(), CardDataBean::class.java)
            // A file without version info reads as 0, which never equals the positive remote
            // version, so it counts as a mismatch.
            val cachedVersion = cardDataBean?.versionInfo?.versionNumber ?: 0
            if (cachedVersion != remoteVersion) {
                Logger.info("TarotCardImageSync: cached card list version mismatch, cachedVersion=$cachedVersion remoteVersion=$remoteVersion")
                return null
            }
            cardDataBean?.data?.takeIf { isCardListValid(it) }
        } catch (e: Exception) {
            Logger.warn("TarotCardImageSync: read cached card list failed, error=${e.message}")
            null
        }
    }

    /**
     * blockingFirst waits on the worker's background thread. A non-success response or any
     * exception gives null, and doWork treats null as a retry. The network list is not checked
     * here; doWork checks it.
     */
    private fun fetchCardList(): List<ItemTarotCard?>? {
        return try {
            val response = CommonServiceHolder.commonService.getTarotCardList().blockingFirst()
            if (response.isSuccess()) {
                response.data
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.warn("TarotCardImageSync: fetch card list failed, error=${e.message}")
            null
        }
    }

    /**
     * Returns true at once when a valid image already exists under the target name. Otherwise it
     * downloads to "<name>.tmp" in the same directory, checks that the temp file decodes, then
     * moves it into place. The temp file is deleted on every failure path.
     */
    private fun downloadCardImage(card: ItemTarotCard, targetDir: File): Boolean {
        val imagesId = TarotCardImageResolver.toImageFileName(card.imagesId) ?: return false
        val target = File(targetDir, imagesId)
        if (isValidImageFile(target)) {
            return true
        }
        val url = card.tarotUrl?.trim().orEmpty()
        if (url.isBlank()) {
            return false
        }
        val parent = target.parentFile ?: return false
        if (!parent.exists() && !parent.mkdirs()) {
            return false
        }
        val temp = File(parent, "${target.name}.tmp")
        if (temp.exists()) {
            temp.delete()
        }
        return try {
            downloadUrlToFile(url, temp)
            if (!isValidImageFile(temp)) {
                temp.delete()
                return false
            }
            replaceImageFile(temp, target)
        } catch (e: Exception) {
            Logger.warn("TarotCardImageSync: download image failed, imagesId=${card.imagesId}, error=${e.message}")
            temp.delete()
            false
        }
    }

    @Throws(IOException::class)
    private fun downloadUrlToFile(imageUrl: String, targetFile: File) {
        // Waits up to 15 s to connect and 30 s per read. Any status outside 200..299 throws
        // IllegalStateException, which downloadCardImage catches through its general Exception
        // handler. The connection is closed in finally on both paths.
        val connection = URL(imageUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            connection.instanceFollowRedirects = true
            connection.requestMethod = "GET"
            val responseCode = connection.responseCode
            if (responseCode !in 200..299) {
                throw IllegalStateException("Unexpected response code: $responseCode")
            }
            connection.inputStream.use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * inJustDecodeBounds reads only the image header without building a bitmap. The output sizes
     * stay non-positive when the file does not decode as an image.
     */
    private fun isValidImageFile(file: File): Boolean {
        if (!file.isFile || file.length() <= 0L) {
            return false
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /**
     * The old target is deleted before the rename. If renaming fails, the source is copied over
     * the target, then deleted, and the copy is checked by decoding it.
     */
    private fun replaceImageFile(source: File, target: File): Boolean {
        if (target.exists() && !target.delete()) {
            return false
        }
        if (source.renameTo(target)) {
            return true
        }
        return try {
            source.copyTo(target, overwrite = true)
            source.delete()
            isValidImageFile(target)
        } catch (e: Exception) {
            Logger.warn("TarotCardImageSync: replace image file failed, target=${target.absolutePath}, error=${e.message}")
            false
        }
    }

    /**
     * Swaps in three steps: delete the old backup, rename the live directory to the backup, then
     * rename the pending directory to the live one. If the last rename fails, the backup is
     * renamed back. A backup that cannot be deleted after success is left for cleanupBackupDir on
     * the next run.
     */
    private fun publishPendingDir(pendingDir: File): Boolean {
        if (!pendingDir.isDirectory) {
            return false
        }
        val finalDir = File(applicationContext.filesDir, TAROT_DIR_NAME)
        val backupDir = File(applicationContext.filesDir, BACKUP_DIR_NAME)

        if (backupDir.exists() && !backupDir.deleteRecursively()) {
            return false
        }
        if (finalDir.exists() && !finalDir.renameTo(backupDir)) {
            return false
        }
        if (!pendingDir.renameTo(finalDir)) {
            if (backupDir.exists() && !backupDir.renameTo(finalDir)) {
                Logger.warn("TarotCardImageSync: restore backup dir after publish failure failed, backup=${backupDir.absolutePath}")
            }
            return false
        }
        if (backupDir.exists()) {
            backupDir.deleteRecursively()
        }
        return true
    }

    /**
     * A backup with no live directory means a publish stopped after moving the live directory
     * aside, so the backup is restored. When both exist, the backup is stale and is deleted.
     */
    private fun cleanupBackupDir() {
        val finalDir = File(applicationContext.filesDir, TAROT_DIR_NAME)
        val backupDir = File(applicationContext.filesDir, BACKUP_DIR_NAME)
        if (!backupDir.exists()) {
            return
        }
        if (!finalDir.exists()) {
            if (!backupDir.renameTo(finalDir)) {
                Logger.warn("TarotCardImageSync: restore backup dir failed, backup=${backupDir.absolutePath}")
            }
            return
        }
        if (!backupDir.deleteRecursively()) {
            Logger.warn("TarotCardImageSync: delete stale backup dir failed, backup=${backupDir.absolutePath}")
        }
    }

    /**
     * The prefix matches names made by pendingDirName; with version 5, tarot_cards_pending_v5 is
     * kept and tarot_cards_pending_v4 is deleted.
     */
    private fun removeStalePendingDirs(remoteVersion: Int) {
        val currentPendingDirName = pendingDirName(remoteVersion)
        applicationContext.filesDir.listFiles()
            ?.filter { it.isDirectory && it.name.startsWith("tarot_cards_pending_v") && it.name != currentPendingDirName }
            ?.forEach { it.deleteRecursively() }
    }

    /**
     * Deletes png files whose names are not expected and every .tmp file. Files with other
     * extensions are kept.
     */
    private fun removeUnusedImages(cardDir: File, cards: List<ItemTarotCard>) {
        val expectedNames = cards.mapNotNull { TarotCardImageResolver.toImageFileName(it.imagesId) }.toSet()
        cardDir.listFiles()?.forEach { file ->
            val shouldKeep = when (file.extension) {
                "png" -> file.name in expectedNames
                "tmp" -> false
                else -> true
            }
            if (!shouldKeep) {
                file.delete()
            }
        }
    }

    /**
     * Applies the same count, metadata and distinct-name checks that doWork applies, so a cached
     * list that passes here also passes doWork.
     */
    private fun isCardListValid(cards: List<ItemTarotCard?>?): Boolean {
        val safeCards = cards?.filterNotNull() ?: emptyList()
        if (safeCards.size < EXPECTED_CARD_COUNT) {
            return false
        }
        if (safeCards.any { it.imagesId.isNullOrBlank() || it.tarotUrl.isNullOrBlank() }) {
            return false
        }
        val imageFileNames = safeCards.map { TarotCardImageResolver.toImageFileName(it.imagesId) }
        if (imageFileNames.any { it == null }) {
            return false
        }
        return imageFileNames.filterNotNull()
            .toSet()
            .size >= EXPECTED_CARD_COUNT
    }

    private fun pendingDir(versionNumber: Int): File =
        File(applicationContext.filesDir, pendingDirName(versionNumber))

    /**
     * For example, version 7 gives "tarot_cards_pending_v7".
     */
    private fun pendingDirName(versionNumber: Int): String =
        "${TAROT_DIR_NAME}_pending_v$versionNumber"

    companion object {
        private const val KEY_VERSION_NUMBER = "version_number"
        private const val KEY_VERSION_JSON = "version_json"
        /**
         * A full tarot deck has 78 cards. Counts are compared as a minimum, so lists with extra
         * entries still pass.
         */
        private const val EXPECTED_CARD_COUNT = 78
        private const val TAROT_DIR_NAME = "tarot_cards"
        private const val BACKUP_DIR_NAME = "tarot_cards_backup"
    }
}
