/*
 * Builds two Retrofit clients from one NetworkModule and exposes them through ApiProvider.
 * Construction wires an OkHttpClient provider and hands that same provider to both Retrofit
 * providers, all three wrapped by DoubleCheck.provider, so both clients draw on one HTTP client
 * source; the getters only call get() and cast the result.
 */
package network

import retrofit2.Retrofit

class ApiManager private constructor(
    module: NetworkModule
) : ApiProvider {

    private lateinit var okHttpClientProvider: Provider

    private lateinit var provideRetrofitProvider: Provider

    private lateinit var provideOldRetrofitProvider: Provider


    init {
        initProviders(module)
    }


    private fun initProviders(module: NetworkModule) {
        // This must be assigned first because the two providers below capture it, and reading a
        // lateinit field before assignment throws.
        okHttpClientProvider = DoubleCheck.provider(
            OkHttpClientProvider.create(module)
        )

        provideRetrofitProvider = DoubleCheck.provider(
            RetrofitProvider.create(module, okHttpClientProvider)
        )

        provideOldRetrofitProvider = DoubleCheck.provider(
            OldRetrofitProvider.create(module, okHttpClientProvider)
        )
    }

    override fun getOldRetrofit(): Retrofit {
        return provideOldRetrofitProvider.get() as Retrofit
    }

    override fun getRetrofit(): Retrofit {
        return provideRetrofitProvider.get() as Retrofit
    }

    companion object {
        fun create(): ApiProvider {
            return Builder().build()
        }
    }

    class Builder {
        var module: NetworkModule? = null

        fun build(): ApiManager {
            if (module == null) {
                module = NetworkModule()
            }
            return ApiManager(
                module!!
            )
        }
    }
}
