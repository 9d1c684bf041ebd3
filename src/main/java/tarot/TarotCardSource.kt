package tarot

import android.content.Context
import android.text.TextUtils
import com.synonor.common.bean.ItemTarotCard
import app.common.util.JsonUtils
import x9.g_2
import x9.h_2
import x9.i_2

internal class TarotCardSource: CardDataSource {
    override fun createSource(context: Context): g_2<List<ItemTarotCard>> =
		g_2.r(TarotCardEmitter(context))

    private class TarotCardEmitter(
        private val context: Context
    ) : i_2<List<ItemTarotCard>> {

        override fun a(emitter: h_2<List<ItemTarotCard>>) {
            val json = JsonUtils.readAssetText(context, "tarot_card.json")
            // A null or empty asset text skips parsing. onComplete is called in both cases.
            if (!TextUtils.isEmpty(json)) {
                emitter.c(JsonUtils.fromJsonList(json, ItemTarotCard::class.java))
            }
            emitter.onComplete()
        }
    }
}
