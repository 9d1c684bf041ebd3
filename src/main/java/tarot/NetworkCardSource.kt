package tarot

import android.content.Context
import api.ApiCallback
import api.ApiError
import app.network.CommonServiceHolder
import com.synonor.common.bean.CardDataBean
import com.synonor.common.bean.ItemTarotCard
import app.common.util.JsonUtils
import rx.CallAdapterHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * API для получения данных карт из сети.
 * Загружает данные с сервера и сохраняет в файл.
 */
internal class NetworkCardSource: CardDataSource {
	/**
	 * Создает Observable source для получения данных карт из сети.
	 * При успешной загрузке сохраняет данные в файл.
	 */
	override fun createSource(context: Context): Observable<List<ItemTarotCard>> =
		Observable.create(ObservableOnSubscribe<List<ItemTarotCard>> { emitter -> fetchCards(context, emitter) })
	
	/**
	 * Загружает данные карт с сервера и сохраняет их в файл.
	 */
	private fun fetchCards(context: Context, emitter: ObservableEmitter<List<ItemTarotCard>>) {
		CommonServiceHolder.commonService.getTarotCardList()
			.compose(CallAdapterHelper.bindLifecycle())
			.subscribe(CardSaveObserver(emitter, context))
	}
	
	/**
	 * Observer для сохранения данных карт в файл при успешной сетевой загрузке.
	 */
	private class CardSaveObserver(
		private val emitter: ObservableEmitter<List<ItemTarotCard>>,
		private val context: Context
	) : ApiCallback<ArrayList<ItemTarotCard>>() {
		/**
		 * A failed request completes without data instead of signalling an error.
		 */
		override fun onFailure(error: ApiError?) {
			emitter.onComplete()
		}

		override fun onSuccess(t: ArrayList<ItemTarotCard>?) {
			saveCards(t)
		}

		/**
		 * Сохраняет данные карт в файл и передает их дальше, если список не null.
		 */
		private fun saveCards(cards: List<ItemTarotCard>?) {
			if (cards != null) {
				// The saved file is stamped with the version cached at save time. CardFileSource
				// later compares against that version.
				val dataBean = CardDataBean(CardRepository.getCachedVersion(), cards)
				// This builds the same path as File(filesDir, cardFilePath), which the file reader
				// uses.
				val filePath = context.filesDir.path + "/" + CardFileStorage.cardFilePath
				CardFileStorage.writeFile(filePath, JsonUtils.toJson(dataBean).toByteArray())
				// The cards are passed on whatever writeFile returns, including -1.
				emitter.onNext(cards)

			}
			emitter.onComplete()
		}
	}
}
