/*
 * Initializes CardRepository with a network card source and the given version data, passing a
 * callback that queues the tarot image sync for that same version data; both steps use the
 * application context.
 */
package imagesync

import android.content.Context
import com.synonor.common.bean.ImageVersionBean
import tarot.CardRepository
import tarot.NetworkCardSource

object TarotImageSyncStarter {
    fun start(context: Context, versionBean: ImageVersionBean?) {
        val applicationContext = context.applicationContext
        CardRepository.initialize(NetworkCardSource(), versionBean, applicationContext) {
            TarotImageVersionManager.enqueueSync(applicationContext, versionBean)
        }
    }
}
