/*
 * Persists run snapshots for the logged-in account as a JSON list in a preference file, keeping
 * one snapshot per threadId. onSnapshot rewrites the whole list, findSnapshot reads it and
 * clearRuns deletes it. All three do nothing when the account id is blank. loadRuns drops entries
 * that fail validation and wipes the stored list when parsing throws.
 */
package zaltatec.cache

import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecRunSnapshot
import com.evnozo.yuejian.consult.zaltatec.agui.ZaltatecSnapshotListener
import log.Logger

/**
 * Snapshots are stored per account in "zaltatec_agui_runs" under "runs_<accountId>", with at most
 * one per threadId.
 */
internal object ZaltatecRunCache : ZaltatecSnapshotListener {

    override fun onSnapshot(snapshot: ZaltatecRunSnapshot) {
        val accountId = LoginUtils.accountId.orEmpty()
        if (accountId.isBlank()) return
        // Replacing by threadId moves the updated snapshot to the end of the list.
        val snapshots = loadRuns(accountId)
            .filterNot { it.threadId == snapshot.threadId }
            .plus(snapshot)
        PreferenceUtils.putStringToFile(
            "zaltatec_agui_runs",
            runsKey(accountId),
            JsonUtils.toJson(snapshots),
        )
    }

    fun findSnapshot(threadId: String): ZaltatecRunSnapshot? {
        val accountId = LoginUtils.accountId.orEmpty()
        if (accountId.isBlank()) return null
        return loadRuns(accountId).firstOrNull { it.threadId == threadId }
    }

    fun clearRuns() {
        val accountId = LoginUtils.accountId.orEmpty()
        if (accountId.isBlank()) return
        PreferenceUtils.removeFromFile("zaltatec_agui_runs", runsKey(accountId))
    }

    private fun loadRuns(accountId: String): List<ZaltatecRunSnapshot> {
        val raw = PreferenceUtils.getStringFromFile("zaltatec_agui_runs", runsKey(accountId), "")
        if (raw.isBlank()) return emptyList()
        // Entries whose version is not 1, or whose threadId or runId is blank, are skipped, so the
        // next onSnapshot write removes them from storage.
        return runCatching {
            JsonUtils.fromJsonList(raw, ZaltatecRunSnapshot::class.java)
                .filter {
                    it.version == 1 &&
                        it.threadId.isNotBlank() &&
                        it.runId.isNotBlank()
                }
        }.getOrElse {
            Logger.e(it, "zaltatec run snapshot parse failed")
            PreferenceUtils.removeFromFile("zaltatec_agui_runs", runsKey(accountId))
            emptyList()
        }
    }

    private fun runsKey(accountId: String): String = "runs_$accountId"
}
