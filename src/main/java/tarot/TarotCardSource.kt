/*
 * Supplies the deck bundled as the asset tarot_card.json. Each subscription reads the asset text,
 * emits the parsed list only when that text is non-empty, and then completes, so empty asset text
 * yields a stream that completes with no item.
 */
package tarot

import android.content.Context
import android.text.TextUtils
import com.synonor.common.bean.ItemTarotCard
import app.common.util.JsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

internal class TarotCardSource: CardDataSource {
    override fun createSource(context: Context): Observable<List<ItemTarotCard>> =
		Observable.create(TarotCardEmitter(context))

    private class TarotCardEmitter(
        private val context: Context
    ) : ObservableOnSubscribe<List<ItemTarotCard>> {

        override fun subscribe(emitter: ObservableEmitter<List<ItemTarotCard>>) {
            val json = JsonUtils.readAssetText(context, "tarot_card.json")
            if (!TextUtils.isEmpty(json)) {
                emitter.onNext(JsonUtils.fromJsonList(json, ItemTarotCard::class.java))
            }
            emitter.onComplete()
        }
    }
}
