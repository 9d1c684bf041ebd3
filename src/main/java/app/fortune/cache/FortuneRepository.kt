/*
 * Exposes one shared FortuneRequestCache, built from AccountIdProvider and
 * FortuneFetcher::fetchFortunes; each member forwards directly to it, and scope is re-read from it
 * on every access.
 */
package app.fortune.cache

object FortuneRepository {
  private val requestManager = FortuneRequestCache(
    AccountIdProvider,
    FortuneFetcher::fetchFortunes
  )

  val scope: FortuneScope
    get() = requestManager.currentScope()

  // 把请求结果转换为 Observable。
  fun observeFortunes(
    calendarType: String?,
    id: Int,
    scope: FortuneScope
  ) = requestManager.getFortune(calendarType, id, scope).toObservable()

  fun clearRequests() {
    requestManager.clear()
  }

  fun isValid(scope: FortuneScope): Boolean {
    return requestManager.isValidScope(scope)
  }

  // 仅在 scope 仍有效时执行任务。
  fun runIfValid(scope: FortuneScope, action: () -> Unit): Boolean {
    return requestManager.runIfValid(scope, action)
  }
}
