package api

import app.auth.NetworkServiceInitializer
import app.auth.TarotGatewayApi

/** The gateway service, as the report screens reach it. */
object Api {
    @JvmStatic
    fun getReportService(): TarotGatewayApi = NetworkServiceInitializer.newService
}
