/*
 * Keeps the RetrofitProxy that AppConfig.initialize installs; reading proxy before install throws.
 */
package app.bootstrap

object RetrofitProxyHolder {

    lateinit var proxy: RetrofitProxy

    fun install(proxy: RetrofitProxy) {
        this.proxy = proxy
    }
}
