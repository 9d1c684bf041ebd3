/*
 * Wraps the daily fortune service call as a Single, which signals an error unless exactly one item
 * is emitted.
 */
package app.fortune.cache

import io.reactivex.rxjava3.schedulers.Schedulers

import app.auth.NetworkServiceInitializer

internal object FortuneFetcher {
  // 请求日运接口，并在 Schedulers.io() 调度器上订阅。
  fun fetchFortunes(id: String?, gender: Int) =
    NetworkServiceInitializer.newService
      .getDailyFortune(id, gender)
      .singleOrError()
      .subscribeOn(Schedulers.io())
}
