/*
 * Supplies what the providers assemble: the OkHttpClient comes from Bootstrap, and each Retrofit
 * builder attaches the given client plus an RxJava3 call adapter and Gson conversion. The two
 * Retrofit methods differ only in base URL, so the primary and the legacy endpoints share one HTTP
 * client and its settings.
 */
package network

import app.bootstrap.Bootstrap
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    /**
     * 从 [Bootstrap] 获取 OkHttpClient 实例。
     */
    fun provideOkHttpClient(): OkHttpClient {
        return Bootstrap.getOkHttpClient()
    }

    /**
     * 提供 Retrofit 实例，以 [BaseUrls.primary] 作为 baseUrl。
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in a
        // slash.
        return Retrofit.Builder()
            .baseUrl(BaseUrls.primary())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * 提供旧接口使用的 Retrofit 实例，以 [BaseUrls.secondary] 作为 baseUrl。
     */
    fun provideOldRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BaseUrls.secondary())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
