/*
 * Adapts NetworkModule.provideRetrofit to Provider; each get() fetches a client from
 * okHttpClientProvider and builds the primary-URL Retrofit from it.
 */
package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitProvider(
    val module: NetworkModule,
    val okHttpClientProvider: Provider,
) : Provider {
    override fun get(): Retrofit {
        return provideRetrofit(module, okHttpClientProvider.get() as OkHttpClient?)
    }

    companion object {
        fun create(
            module: NetworkModule,
            okHttpClientProvider: Provider,
        ): RetrofitProvider {
            return RetrofitProvider(module, okHttpClientProvider)
        }

        fun provideRetrofit(instance: NetworkModule, okHttpClient: OkHttpClient?): Retrofit {
            // A null client from the provider throws NullPointerException at the !! before the
            // module is reached.
            return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient!!))
        }
    }
}
