package api

import app.auth.NetworkServiceInitializer
import app.auth.TarotGatewayApi

/** The gateway service, as the diary editor and the payment dialog reach it. */
object ApiClient {
    @JvmStatic
    fun service(): TarotGatewayApi = NetworkServiceInitializer.newService
}
