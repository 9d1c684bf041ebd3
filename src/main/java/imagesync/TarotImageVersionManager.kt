/*
 * Tracks the version number of the downloaded tarot card images in tarot_cards/version.json under
 * the app's files directory, and schedules a WorkManager job when a remote version is newer.
 * enqueueSync compares the remote number with readLocalVersion and hands both the number and the
 * full version JSON to TarotCardImageSyncWorker as input data. writeVersionFile and
 * replaceVersionFile store a new version through a temporary file that is moved onto version.json.
 */
package imagesync

import android.content.Context
import androidx.work.Data
import com.synonor.common.bean.ImageVersionBean
import com.evnozo.yuejian.tarot.TarotCardImageSyncWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import log.Logger
import app.common.util.JsonUtils
import java.io.File
import java.util.concurrent.TimeUnit

object TarotImageVersionManager {
    fun encodeVersion(versionNumber: Int): String {
        return JsonUtils.toJson(ImageVersionBean(null, null, versionNumber, null, null))
    }

    /**
     * Returns 0 when the file is missing or unparseable or has no versionNumber, so any positive
     * remote version then counts as newer.
     */
    fun readLocalVersion(context: Context): Int {
        val versionFile = versionFileIn(File(context.applicationContext.filesDir, "tarot_cards"))
        if (!versionFile.isFile) {
            return 0
        }
        return try {
            JsonUtils.fromJson(versionFile.readText(), ImageVersionBean::class.java)
                ?.versionNumber
                ?: 0
        } catch (e: Exception) {
            Logger.error("TarotCardImageSync: read tarot image version file failed, error=${e.message}")
            0
        }
    }

    fun writeVersionFile(dir: File, versionJson: String): Boolean {
        if (!dir.exists() && !dir.mkdirs()) {
            return false
        }
        val versionFile = versionFileIn(dir)
        val tempFile = File(dir, "version.json.tmp")
        if (tempFile.exists()) {
            tempFile.delete()
        }
        return try {
            val versionBean = JsonUtils.fromJson(versionJson, ImageVersionBean::class.java)
            // JSON without a positive versionNumber, such as {} or a version of 0, is refused and
            // nothing is written.
            if ((versionBean?.versionNumber ?: 0) <= 0) {
                return false
            }
            // Re-serializing the parsed bean stores JsonUtils' own output rather than the caller's
            // raw text.
            val normalizedJson = JsonUtils.toJson(versionBean)
            tempFile.writeText(normalizedJson)
            replaceVersionFile(tempFile, versionFile)
        } catch (e: Exception) {
            Logger.error("TarotCardImageSync: write tarot image version file failed, error=${e.message}")
            tempFile.delete()
            false
        }
    }

    fun replaceVersionFile(source: File, target: File): Boolean {
        // The old target is deleted before the move, so a failure after this point can leave no
        // version file, which readLocalVersion reads as 0.
        if (target.exists() && !target.delete()) {
            return false
        }
        if (source.renameTo(target)) {
            return true
        }
        return try {
            source.copyTo(target, overwrite = true)
            source.delete()
            target.isFile && target.length() > 0L
        } catch (e: Exception) {
            Logger.error("TarotCardImageSync: replace tarot image version file failed, error=${e.message}")
            false
        }
    }

    fun enqueueSync(context: Context, versionBean: ImageVersionBean?) {
        val remoteVersion = versionBean?.versionNumber ?: return
        if (remoteVersion <= 0) {
            return
        }

        val applicationContext = context.applicationContext
        val localVersion = readLocalVersion(applicationContext)
        // For example, local 3 and remote 3 skip the sync, while remote 4 queues it.
        if (localVersion >= remoteVersion) {
            Logger.info(
                "TarotCardImageSync: skip sync, localVersion=$localVersion remoteVersion=$remoteVersion"
            )
            return
        }

        // getInstance throws IllegalStateException when WorkManager is not initialized; the sync
        // is then skipped instead of passing the error on.
        val workManager = try {
            WorkManager.getInstance(applicationContext)
        } catch (e: IllegalStateException) {
            Logger.error("TarotCardImageSync: WorkManager unavailable, skip tarot image sync, error=${e.message}")
            return
        }
        // The job waits for a connected network, and its retries back off exponentially starting
        // at 30 seconds.
        val work = OneTimeWorkRequest.Builder(TarotCardImageSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                Data.Builder()
                    .putInt("version_number", remoteVersion)
                    .putString("version_json", JsonUtils.toJson(versionBean))
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()

        // REPLACE cancels any unfinished work under this unique name, so only the request with the
        // latest remote version stays queued.
        workManager.enqueueUniqueWork(
            "tarot_card_image_sync_work",
            ExistingWorkPolicy.REPLACE,
            work
        )
        Logger.info(
            "TarotCardImageSync: enqueue tarot image sync, localVersion=$localVersion remoteVersion=$remoteVersion"
        )
    }

    fun versionFileIn(dir: File): File {
        return File(dir, "version.json")
    }
}
