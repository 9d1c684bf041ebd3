/*
 * Boots the app process: at construction it installs default pull-to-refresh header and footer
 * creators, then onCreate sets up error handling, lifecycle tracking, per-process WebView storage,
 * image loading, logging and app config. SDKs that need privacy consent (Umeng, Mob, JPush) start
 * only through submitPolicy, which runs once per process, in the main process, after the stored
 * first-show flag is false. Push, analytics and account listeners are set up only in the process
 * named after the package, while widget work is enqueued in every process.
 */
package com.evnozo.yuejian.app

import app.analytics.Environment
import app.analytics.MoonAnalytics
import app.analytics.MoonAnalyticsConfig
import app.analytics.MoonAnalyticsExtensions
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import application.BaseApplication
import app.astro.PlatformBridge
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.synonor.base.event.EventDispatcher
import com.synonor.common.utils.LoginUtils
import com.synonor.utils.AppInfo
import com.synonor.utils.LifecycleStatusUtils
import com.evnozo.yuejian.caldelio.chart.AstroChartRepository
import com.evnozo.yuejian.utils.AppLifecycleObserver
import com.evnozo.yuejian.widget.WidgetUpdateWorker
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import app.bootstrap.AppConfig
import errors.GlobalErrorHandler
import app.profile.HostHolder
import image.ImageLoader
import image.glide.DefaultImageConfig
import java.util.concurrent.atomic.AtomicBoolean
import com.synonor.common.utils.DialogUtils
import log.LogCallback
import log.LogConfig
import log.Logger
import providers.CommonPropertyProvider
import providers.ExtraInitializer
import providers.HeaderProvider
import push.PushManager
import app.auth.SessionHttpConfig
import app.core.UmengHelper
import analytics.AppLifecycleTracker
import app.common.util.AppActivityStack
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import privacy.StartupTasks

class YApplication : BaseApplication() {
    companion object {
        /**
         * 同意隐私政策标识
         */
        private val policyGranted: AtomicBoolean = AtomicBoolean(false)

        var wxApi: IWXAPI? = null

        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return ClassicsHeader(context)
        }

        /**
         * Each call resets the static no-more-data text shared by all ClassicsFooter instances
         * before building a new footer.
         */
        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            //指定为经典Footer
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了"
            return ClassicsFooter(context)
        }

        /**
         * Creates the WeChat API on first use with the application context, registers the app id
         * with it, and caches it in wxApi so later calls return the same handle without
         * registering again.
         */
        fun ensureWxApi(): IWXAPI? {
            if (wxApi == null) {
                val api: IWXAPI = WXAPIFactory.createWXAPI(
                    AppContext.getContext(),
                    "YOUR_WECHAT_APP_ID", true
                )
                api.registerApp("YOUR_WECHAT_APP_ID")
                wxApi = api
            }
            return wxApi
        }

        /**
         * 提交用户已经同意隐私政策的信息给SDK
         */
        fun submitPolicy() {
            if (isMainProcess()) {
                // Consent counts as given only when the first-show flag is stored as false, since
                // a missing value defaults to true. The compareAndSet on policyGranted then lets
                // one call per process through, so repeated calls never initialize the SDKs twice.
                if (!PreferenceUtils.getBoolean(
                        "key_isfirst_show_mention",
                        true
                    ) && policyGranted.compareAndSet(false, true)
                ) {
                    // Umeng is pre-initialized before the grant result is submitted, and fully
                    // initialized only after it.
                    UmengHelper.preInit()
                    UMConfigure.submitPolicyGrantResult(AppContext.getContext(), true)
                    UmengHelper.initSdk()
                    MobSDK.submitPolicyGrantResult(true)
                    //关闭SDK内部调试日志
                    JPushInterface.setDebugMode(false)
                    // Debug logs are switched off and data collection re-enabled before
                    // JPush.init, reversing the setAuth(false) that onCreate applies while consent
                    // is pending.
                    JCoreInterface.setDebugMode(false)
                    JCollectionAuth.setAuth(AppContext.getContext(), true)
                    // 初始化 JPush
                    JPushInterface.init(AppContext.getContext())
                    PushManager.start()
                }
            }
        }

        fun isMainProcess(): Boolean {
            return TextUtils.equals(AppInfo.getProcessName(), AppInfo.getMainProcessName())
        }
    }

    /**
     * Runs when the Application object is constructed, before onCreate, so SmartRefreshLayouts
     * created later without their own header or footer get these classic ones.
     */
    init {
        //设置全局的Header构建器 智能刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            return@setDefaultRefreshHeaderCreator createHeader(context, layout)
        }

        //设置全局的Footer构建器
        // 智能刷新
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            return@setDefaultRefreshFooterCreator createFooter(context, layout)
        }
    }

    /**
     * Always PROD; feeds the analytics config built in onCreate.
     */
    fun getEnvironment(): Environment {
        return Environment.PROD
    }

    fun initConfig() {
        val config = LogConfig.builder()
            .setStackTrace(false)
            .setMethodCount(0)
            .setMethodOffset(0)
            .setTag("----")
            .build()
        // The callback's shouldLog answers false for every type and tag, so it rejects every entry
        // it is asked about.
        Logger.addCallback(object : LogCallback(config) {
            override fun shouldLog(type: Int, tag: String): Boolean {
                return false
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        //全局异常处理
        GlobalErrorHandler.setHandler { ThrowablePrinter.instance(it) }
        // 监听应用前后台切换
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
        // 注册生命周期感知类
        LifecycleStatusUtils.getInstance().register()
        // AppContext must be initialized before submitPolicy below, which uses
        // AppContext.getContext() for its SDK calls.
        AppContext.init(this)
        HostHolder.host = PlatformBridge.instance
        /**
         * WebView 多进程适配
         * 避免存在同名dataDir冲突
         */
        if (Build.VERSION.SDK_INT >= 28) {
            // Each non-main process uses its process name as WebView data directory suffix,
            // keeping its WebView storage apart; this must run before that process creates any
            // WebView.
            if (!TextUtils.equals(AppInfo.getProcessName(), AppInfo.getMainProcessName())) WebView.setDataDirectorySuffix(
                AppInfo.getProcessName()
            )
        }
        val isFirstMention: Boolean = PreferenceUtils.getBoolean(
            "key_isfirst_show_mention",
            true
        )
        // Users who already agreed get the consent-gated SDKs at once; otherwise they stay off
        // until submitPolicy runs after the flag is stored as false.
        if (!isFirstMention) {// App已经在用户同意隐私政策的情况下可直接启动
            submitPolicy()
        }

        // 未同意隐私政策前关闭极光数据采集
        if (isFirstMention) {
            JCollectionAuth.setAuth(this, false)
        }

        //1，注册Activity生命周期监听
        AppActivityStack.getInstance().register(this)
        //2，注册图片加载框架
        ImageLoader.init(getApplication(), DefaultImageConfig())
        initConfig()
        AppConfig.initialize(
            this,
            "prod",
            "1002",
            SessionHttpConfig(),
        )
        ExtraInitializer.instance.start()
        // A process name equal to the package name marks the main process here; push, analytics,
        // the chart repository listener and the account-change hook are set up only there.
        if (AppInfo.getProcessName() == getPackageName()) {
            PushManager.init(this)
            MoonAnalytics.init(
                context = this,
                config = MoonAnalyticsConfig(getEnvironment(), false),
                extensions = MoonAnalyticsExtensions(
                    headerProviders = listOf(HeaderProvider()),
                    commonPropertyProviders = listOf(CommonPropertyProvider()),
                ),
            )
            AppLifecycleTracker.markAppCreated()
            // 注册星盘仓库的事件监听
            EventDispatcher.getInstance().register(AstroChartRepository)
            LoginUtils.setOnAccountIdChangedListener(StartupTasks.instance)
        }
        WidgetUpdateWorker.enqueueAutoWork(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        DialogUtils.dismissProgressDialog()
    }

    /**
     * Singleton Function1 handed to GlobalErrorHandler; each throwable it receives is only printed
     * with its stack trace.
     */
    private class ThrowablePrinter private constructor() : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
        override fun invoke(t: Throwable) {
            this.printThrowable(t)
        }

        private fun printThrowable(t: Throwable) {
            t.printStackTrace()
        }

        companion object {
            val instance = ThrowablePrinter()
        }
    }

}
