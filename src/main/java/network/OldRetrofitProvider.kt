/*
 * Adapts NetworkModule.provideOldRetrofit to Provider, building each result from a client fetched
 * through okHttpClientProvider.
 */
package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class OldRetrofitProvider(
    val module: NetworkModule,
    val okHttpClientProvider: Provider,
) : Provider {
    override fun get(): Retrofit {
        // The cast throws ClassCastException if the provider yields a non-null value that is not
        // an OkHttpClient; a null passes here and fails at the !! below.
        return provideOldRetrofit(module, okHttpClientProvider.get() as OkHttpClient?)
    }

    companion object {
        fun create(
            module: NetworkModule,
            okHttpClientProvider: Provider,
        ): OldRetrofitProvider {
            return OldRetrofitProvider(module, okHttpClientProvider)
        }

        fun provideOldRetrofit(instance: NetworkModule, okHttpClient: OkHttpClient?): Retrofit {
            return Preconditions.checkNotNullFromProvides(instance.provideOldRetrofit(okHttpClient!!))
        }
    }
}
