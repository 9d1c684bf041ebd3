package app.bootstrap

import android.content.Context
import retrofit2.Retrofit

/** A holder of gateway services made from AppConfig's Retrofit; it is told again each time AppConfig rebuilds it. */
abstract class ServiceHolder : ApiListener {

    abstract fun attach(context: Context)

    abstract fun initService(retrofit: Retrofit)

    override fun onRetrofitUpdated(retrofit: Retrofit) = initService(retrofit)
}
