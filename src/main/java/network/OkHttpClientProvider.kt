/*
 * Adapts NetworkModule.provideOkHttpClient to Provider; each get() asks the module again and
 * passes the result through Preconditions.checkNotNullFromProvides.
 */
package network

import okhttp3.OkHttpClient

class OkHttpClientProvider(
    val module: NetworkModule,
) : Provider {
    override fun get(): OkHttpClient {
        return provideOkHttpClient(module)
    }

    companion object {
        fun create(module: NetworkModule): OkHttpClientProvider {
            return OkHttpClientProvider(module)
        }

        fun provideOkHttpClient(instance: NetworkModule): OkHttpClient {
            return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient())
        }
    }
}
