package app.fortune.cache

/** 请求期间账号或缓存版本已变（FortuneRequestCache.clear），结果作废。 */
class StaleFortuneException : IllegalStateException("fortune scope is no longer valid")
