package app.network

import android.content.Context
import app.bootstrap.ServiceHolder
import retrofit2.Retrofit

/** 通用ServiceHolder，用作简单的网络请求入口 */
object CommonServiceHolder : ServiceHolder() {

    lateinit var commonService: CommonService

    private var retrofit: Retrofit? = null

    override fun attach(context: Context) {
    }

    override fun initService(retrofit: Retrofit) {
        this.retrofit = retrofit
        // commonService is lateinit, so reading it before initService runs throws
        // UninitializedPropertyAccessException.
        commonService = retrofit.create(CommonService::class.java)
    }
}
