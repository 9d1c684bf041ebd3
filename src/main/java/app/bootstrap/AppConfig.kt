package app.bootstrap

import android.app.Application
import android.content.Context
import app.common.util.PreferenceUtils
import network.ApiManager
import network.NetworkConfig
import retrofit2.Retrofit

/**
 * 全局网络配置，支持动态切换环境
 */
object AppConfig {

    lateinit var application: Application
    @JvmStatic
    var osId = ""

    lateinit var environmentModel: String

    lateinit var retrofit: Retrofit

    var apiService: Retrofit? = null

    var initCallback: (() -> Unit)? = null

    @JvmStatic
    fun switchEnvironment(environmentModel: String, context: Context) {
        applyEnvironmentMode(environmentModel, context)
        createRetrofit()

        // Listeners run only after createRetrofit, so they get the rebuilt instance. initCallback
        // runs last.
        listeners.forEach { it.onRetrofitUpdated(retrofit) }

        initCallback?.invoke()
    }



    fun applyEnvironmentMode(url: String?, context: Context?) {
        // Outside "prod", a stored "net_state" value wins over url. A value other than dev, stage,
        // beta or prod leaves NetworkConfig unchanged.
        val env = if (environmentModel != "prod") {
            PreferenceUtils.getString("net_state", url)
        } else {
            "prod"
        }
        when(env) {
            "dev" -> NetworkConfig.setEnvironment(NetworkConfig.ServerEnvironment.DEV_MODE)
            "stage" -> NetworkConfig.setEnvironment(NetworkConfig.ServerEnvironment.STAGE_MODE)
            "beta" -> NetworkConfig.setEnvironment(NetworkConfig.ServerEnvironment.BETA_MODE)
            "prod" -> NetworkConfig.setEnvironment(NetworkConfig.ServerEnvironment.PROD_MODE)
        }

        // An empty stored URL is passed as null.
        val customUrl = PreferenceUtils.getString("custom_base_url", "")!!
        NetworkConfig.customBaseUrl = if (customUrl.isEmpty()) null else customUrl
    }

    @JvmStatic
    fun initialize(application: Application, environmentModel: String, osId: String, retrofitProxy: RetrofitProxy) {
        this.application = application
        this.osId = osId
        this.environmentModel = environmentModel
        RetrofitProxyHolder.install(retrofitProxy)
        val context = application.applicationContext

        applyEnvironmentMode(environmentModel, context)
        createRetrofit()

    }

    /**
     * retrofit and apiService are replaced together from the same ApiManager.create() result.
     */
    private fun createRetrofit() {
        val retrofits = ApiManager.create()
        this.retrofit = retrofits.getRetrofit()
        this.apiService = retrofits.getOldRetrofit()
    }

    // 管理监听器
    val listeners = mutableListOf<ApiListener>()
}
