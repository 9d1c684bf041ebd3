package client

import app.common.util.PreferenceUtils
import java.util.UUID

/** This installation's id: made once, kept in the app's preferences until the data is cleared. */
object ClientIdentity {
    private const val KEY = "client_identity"

    @Synchronized
    fun currentId(): String =
        PreferenceUtils.getString(KEY, "")?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString().also { PreferenceUtils.putString(KEY, it) }
}
