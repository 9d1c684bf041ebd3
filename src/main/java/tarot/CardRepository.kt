package tarot

import android.content.Context
import com.synonor.common.bean.ImageVersionBean
import com.synonor.common.bean.ItemTarotCard
import io.reactivex.rxjava3.functions.Consumer
import bratetix.CacheLock
import io.reactivex.rxjava3.core.Observable

/**
 * Репозиторий для получения данных о картах.
 * При первом вызове getOrCreate() или initialize() нужно передать Context.
 */
internal class CardRepository private constructor(
	dataSourcesPolicy: (CardDataSource),
	context: Context
) {
	companion object {
		@Volatile
		private var instance: CardRepository? = null
		
		/**
		 * Кешированная версия данных карт.
		 */
		private var cachedVersion: ImageVersionBean? = null
		
		/**
		 * Коллбеки, ожидающие загрузки списка карт.
		 */
		private val pendingCallbacks = mutableListOf<(List<ItemTarotCard>) -> Unit>()
		
		/**
		 * Сохраняет версию [imageVersionBean], при необходимости создает экземпляр с [dataSourcesPolicy]
		 * и передает карты в [callback] сразу, если они уже загружены, иначе после загрузки.
		 */
		fun initialize(
			dataSourcesPolicy: (CardDataSource),
			imageVersionBean: ImageVersionBean?,
			context: Context,
			callback: ((List<ItemTarotCard>) -> Unit)?
		) {
			var existingCards: List<ItemTarotCard>? = null
			
			// This is the same lock notifyCallbacks takes, so queueing and draining callbacks
			// never interleave.
			synchronized(CacheLock::class.java) {
				if (imageVersionBean != null) {
					updateCachedVersion(imageVersionBean)
				}
				// The callback is queued before construction because init may deliver cards on
				// this thread and drain the queue. The lock is reentrant for that thread.
				if (instance == null) {
					// Если коллбек передан - добавляем в очередь для отложенного вызова
					callback?.let { pendingCallbacks.add(it) }
					instance = CardRepository(dataSourcesPolicy, context)
				} else {
					// Проверяем, есть ли уже загруженные данные
					existingCards = instance?.cards
					// Если данных еще нет и коллбек передан - добавляем в очередь
					if (existingCards == null) {
						callback?.let { pendingCallbacks.add(it) }
					}
				}
			}
			// Если данные уже есть и коллбек передан - вызываем его сразу
			if (existingCards != null && callback != null) {
				// The callback runs after the lock is released, so it never holds CacheLock.
				callback(existingCards!!)
			}
		}
		
		/**
		 * Обновляет значение [cachedVersion].
		 */
		internal fun updateCachedVersion(imageVersionBean: ImageVersionBean?) {
			cachedVersion = imageVersionBean
		}

        internal fun getCachedVersion(): ImageVersionBean? = cachedVersion
		
		/**
		 * Возвращает экземпляр, создавая его с [TarotCardSource], если он еще не создан и передан [context].
		 */
		fun getOrCreate(context: Context?): CardRepository? = instance ?: context?.let {
			synchronized(CacheLock::class.java) {
				instance ?: CardRepository(TarotCardSource(), it).also { repo -> instance = repo }
			}
		}
	}

	private var cards: List<ItemTarotCard>? = null // список карт.

	/** The deck once a source has delivered it, else null. */
	fun getAllCards(): List<ItemTarotCard>? = cards

	init {
		// Создаем список источников данных (source). Каждый source получает контекст и возвращает Observable
		val sources = listOf(
			CardFileSource().createSource(context),
			dataSourcesPolicy.createSource(context),
			TarotCardSource().createSource(context),
		)
		
		// Объединяем источники данных в один поток по порядку.
		Observable.concat(sources).firstElement().subscribe(object : Consumer<List<ItemTarotCard>> {
			override fun accept(cards: List<ItemTarotCard>) {
				// If accept runs more than once, the last list wins in cards. Queued callbacks
				// only see the list from the call that drains them.
				if (cards != null) {
					this@CardRepository.cards = cards
					notifyCallbacks(cards)
				}
			}
		})
	}
	
	private fun notifyCallbacks(cards: List<ItemTarotCard>?) {
		// Callbacks are copied and cleared under the lock, then run outside it, so each queued
		// callback runs at most once.
		val callbacks = synchronized(CacheLock::class.java) {
			if (pendingCallbacks.isEmpty()) {
				emptyList()
			} else {
				val copy = pendingCallbacks.toList()
				pendingCallbacks.clear()
				copy
			}
		}
		for (callback in callbacks) {
			callback(cards ?: emptyList())
		}
	}
}
