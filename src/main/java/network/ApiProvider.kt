package network

import retrofit2.Retrofit

/** The two Retrofit instances ApiManager builds. */
interface ApiProvider {
    fun getRetrofit(): Retrofit

    fun getOldRetrofit(): Retrofit
}
