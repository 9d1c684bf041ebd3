/*
 * Packs a photo, a spread identifier, an optional spread name and the chosen cards into a result
 * intent, and unpacks them. Unpacking gives null unless the picture and spread are non-blank.
 */
package app.camera

import android.content.Intent
import android.os.Build
import com.synonor.common.bean.ItemTarotCard

object ResultIntents {
    data class Result(
        val picture: String,
        val tarotSpread: String,
        val spreadName: String?,
        val tarotCards: ArrayList<ItemTarotCard>
    )

    fun createResultIntent(
        picture: String,
        tarotSpread: String,
        spreadName: String?,
        tarotCards: List<ItemTarotCard>
    ): Intent {
        /**
         * The cards are copied into an ArrayList because the Parcelable list extra API takes only
         * ArrayList.
         */
        return Intent()
            .putExtra("picture", picture)
            .putExtra("tarotSpread", tarotSpread)
            .putExtra("spreadName", spreadName)
            .putParcelableArrayListExtra(
                "tarotCards",
                ArrayList(tarotCards)
            )
    }

    fun readResult(data: Intent?): Result? {
        if (data == null) {
            return null
        }
        val picture = data.getStringExtra("picture")
            ?.takeIf { it.isNotBlank() }
            ?: return null
        val tarotSpread = data.getStringExtra("tarotSpread")
            ?.takeIf { it.isNotBlank() }
            ?: return null
        // A missing or empty card list also yields null, while a null spreadName is allowed.
        val tarotCards = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableArrayListExtra(
                "tarotCards",
                ItemTarotCard::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableArrayListExtra<ItemTarotCard>("tarotCards")
        }?.takeIf { it.isNotEmpty() } ?: return null

        return Result(
            picture = picture,
            tarotSpread = tarotSpread,
            spreadName = data.getStringExtra("spreadName"),
            tarotCards = tarotCards
        )
    }
}
