package app.fortune.cache

import app.auth.NetworkServiceInitializer

internal object FortuneFetcher {
  // 请求日运接口，并在 S9.a_2.b() 调度器上订阅。
  fun fetchFortunes(id: String?, gender: Int) =
    NetworkServiceInitializer.newService
      .getDailyFortune(id, gender)
      .c0()
      .q(S9.a_2.b())
}
