/*
 * Holds a TarotGatewayApi built from the app-wide Retrofit and rebuilds it whenever initService
 * receives a new Retrofit.
 */
package app.network

import android.content.Context
import app.auth.TarotGatewayApi
import app.bootstrap.AppConfig
import app.bootstrap.ServiceHolder
import retrofit2.Retrofit

/** 通用ServiceHolder，用作简单的网络请求入口 */
object CommonServiceHolder : ServiceHolder() {

    lateinit var commonService: TarotGatewayApi

    private var retrofit: Retrofit? = null

    override fun attach(context: Context) {
    }

    override fun initService(retrofit: Retrofit) {
        this.retrofit = retrofit
        commonService = retrofit.create(TarotGatewayApi::class.java)
    }

    /**
     * On first access it registers itself with AppConfig and builds the service at once, so
     * commonService is set before any caller reads it.
     */
    init {
        AppConfig.listeners.add(this)
        initService(AppConfig.retrofit)
    }
}
