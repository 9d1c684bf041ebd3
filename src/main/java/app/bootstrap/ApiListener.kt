package app.bootstrap

import retrofit2.Retrofit

/** Told by AppConfig.switchEnvironment when Retrofit has been rebuilt. */
fun interface ApiListener {
    fun onRetrofitUpdated(retrofit: Retrofit)
}
