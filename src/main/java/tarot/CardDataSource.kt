package tarot

import android.content.Context
import com.synonor.common.bean.ItemTarotCard
import io.reactivex.rxjava3.core.Observable

/** One place the tarot card list may come from; CardRepository tries each in turn. */
internal interface CardDataSource {
	fun createSource(context: Context): Observable<List<ItemTarotCard>>
}
