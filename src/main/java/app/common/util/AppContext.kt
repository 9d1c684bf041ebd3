package app.common.util

import android.app.Application
import android.content.Context
import android.content.res.Resources

/**
 * Holds the Application, set once by YApplication.onCreate through [init], so code without a
 * Context of its own can reach the app's Context and Resources.
 */
object AppContext {

    @JvmStatic
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun context(): Context = application

    @JvmStatic
    fun getApp(): Application = application

    @JvmStatic
    fun getInstance(): Context = application

    /** The same Context as [getContext], read as a property. */
    @JvmStatic
    val context: Context
        @JvmName("contextProperty") get() = application

    @JvmStatic
    fun getResources(): Resources = application.resources

    @JvmStatic
    fun resources(): Resources = application.resources

    @JvmStatic
    fun getAppResources(): Resources = application.resources

    /** The same Resources as [getResources], read as a property. */
    @JvmStatic
    val resources: Resources
        @JvmName("resourcesProperty") get() = application.resources
}
