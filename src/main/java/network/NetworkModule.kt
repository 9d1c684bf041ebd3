package network

import ab.h_2
import app.bootstrap.Bootstrap
import bb.a_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkModule {

    /**
     * 从 [Bootstrap] 获取 OkHttpClient 实例。
     */
    fun provideOkHttpClient(): OkHttpClient {
        // Nothing is cached here; every call goes back to Bootstrap.
        return Bootstrap.getOkHttpClient()
    }

    /**
     * 提供 Retrofit 实例，以 [BaseUrls.primary] 作为 baseUrl。
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrls.primary())
            .a(h_2.d())
            .b(a_2.d())
            .g(okHttpClient)
            .build()
    }

    /**
     * 提供旧接口使用的 Retrofit 实例，以 [BaseUrls.secondary] 作为 baseUrl。
     */
    fun provideOldRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Same setup as provideRetrofit with only the base URL changed; keep both chains in step.
        return Retrofit.Builder()
            .baseUrl(BaseUrls.secondary())
            .a(h_2.d())
            .b(a_2.d())
            .g(okHttpClient)
            .build()
    }
}
