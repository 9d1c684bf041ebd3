/*
 * Holds the application object statically, set in onCreate; calling get() before onCreate has run
 * throws, because the lateinit field is still unset.
 */
package application

import android.app.Application

/**
 * 应用基类：保存应用实例，供 get() 与 getApplication() 取用。
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getApplication(): Application = this

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun get(): BaseApplication = instance
    }
}
