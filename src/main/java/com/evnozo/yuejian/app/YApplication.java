/*
 * Application entry point that sets default pull-to-refresh header and footer styles when
 * constructed, then in onCreate wires process-wide services. It installs an Rx error handler that
 * prints stack traces, registers foreground/background observers, and gives WebView a per-process
 * data directory on newer Android. Third-party SDKs start only on a launch after the first one,
 * and only in the main process. The application then registers modules, installs a logger that
 * prints nothing, and starts reporting. The companion keeps one lazily created WeChat API object
 * in a static field.
 */
package com.evnozo.yuejian.app;

import logger.Logger;
import logger.LoggerConfig;

import refresh.RefreshFooter;
import refresh.RefreshHeader;
import refresh.RefreshLayout;

import app.support.UmengConfig;
import app.support.WechatConfig;

import kotlin.jvm.functions.Function1;

import common.AppContext;
import common.SpUtils;
import common.AppInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synonor.utils.DeviceInfo;
import com.synonor.utils.LifecycleStatusUtils;
import com.evnozo.yuejian.utils.AppLifecycleObserver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import application.BaseApplication;

import app.remote.ApiErrorHandler;

import module.ModuleRegistry;
import bridge.ModuleBridge;
import report.ReportSdk;

import rx.RxPlugins;

public final class YApplication extends BaseApplication {
    /**
     * Stays null until getOrCreateWxApi first runs; after that every caller shares the same
     * instance through the companion.
     */
    public static IWXAPI wxApi;
    public static final Companion companion = new Companion(null);

    /**
     * Both creators are static defaults, so registering them in the application constructor puts
     * them in place before any activity inflates a SmartRefreshLayout.
     */
    public YApplication() {
        // 设置default Header 为Classics风格
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createDefaultHeader(context, layout));
        // 设置default Footer 为Classics风格
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createDefaultFooter(context, layout));
    }

    public static final RefreshHeader createDefaultHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }

    public static final RefreshFooter createDefaultFooter(Context context, RefreshLayout layout) {
        // This is a static field, so each footer creation rewrites the "no more data" text for
        // every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了";
        return new ClassicsFooter(context);
    }

    /**
     * Calls the raw Function1 unchecked, so the value reaches the handler as is; the Rx error
     * handler uses this to forward errors to ErrorPrinter.
     */
    public static final void invokeHandler(Function1 handler, Object value) {
        handler.invoke(value);
    }

    public final void initLogger() {
        // No thread info, zero stack method lines and tag "----"; since the adapter is
        // DebugLogInterceptor, this configuration never shows in output.
        LoggerConfig loggerConfig = LoggerConfig.builder().showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("----")
                .build();
        Logger.addLogAdapter(new DebugLogInterceptor(loggerConfig));
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IWXAPI getWxApi() {
            return YApplication.wxApi;
        }

        public final void setWxApi(IWXAPI iwxapi) {
            YApplication.wxApi = iwxapi;
        }

        /**
         * The first call creates the object from the application context and the configured WeChat
         * app id, and later calls return the cached one; it needs AppContext.init to have run.
         */
        public final IWXAPI getOrCreateWxApi() {
            if (getWxApi() == null) {
                setWxApi(WXAPIFactory.createWXAPI(AppContext.get(), WechatConfig.INSTANCE.getAppId(), true));
            }
            return getWxApi();
        }

        public final void initSdks() {
            // The order is Umeng, then Mob's policy grant, then collection authorization turned on
            // before JPush init, so push starts with collection already allowed.
            UmengConfig.Companion.enable();
            MobSDK.submitPolicyGrantResult(true);
            // 收集sdk 设备信息
            JCollectionAuth.setAuth(AppContext.get(), true);
            // 极光推送 SDK
            JPushInterface.init(AppContext.get());
        }
    }

    public final void initSdksInMainProcess() {
        String processName = DeviceInfo.getProcessName();
        // A null process name skips initialization, and only the process whose name equals the
        // package name, the main one, runs initSdks.
        if (processName != null) {
            String packageName = getPackageName();
            if (processName.equals(packageName)) {
                companion.initSdks();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Function1 errorHandler = ErrorPrinter.INSTANCE;
        // Undelivered Rx errors are printed as stack traces rather than left to Rx's default
        // handling.
        RxPlugins.setErrorHandler(error -> invokeHandler(errorHandler, error));

        // 应用的上前后台状态
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
        LifecycleStatusUtils.getInstance().register();

        // Must come before initSdksInMainProcess, because initSdks and getOrCreateWxApi read
        // AppContext.get().
        AppContext.init(this);
        // android9 WebView多进程展示处理
        if (Build.VERSION.SDK_INT >= 28) {
            // From Android 9, processes may not share one WebView data directory, so each non-main
            // process gets a suffix equal to its own process name.
            String processName = DeviceInfo.getProcessName();
            if (!TextUtils.equals(processName, DeviceInfo.getMainProcessName())) {
                WebView.setDataDirectorySuffix(DeviceInfo.getProcessName());
            }
        }
        // 非首次启动时直接初始化SDK
        final boolean isFirst = SpUtils.getBoolean("key_isfirst_show_mention", true);
        if (!isFirst) {
            initSdksInMainProcess();
        } else {
            JCollectionAuth.setAuth(this, false);
        }

        AppInitializer.getInstance().init(this);
        // Registers the module bridge against the base application instance, which super.onCreate
        // set up.
        ModuleRegistry.register(BaseApplication.Companion.get(), new ModuleBridge());

        initLogger();

        // Starts reporting with fixed environment and id strings, with API errors routed through
        // ApiErrorHandler.
        ReportSdk.init(this, "prod", "1002", new ApiErrorHandler());

        UmengConfig.Companion.prepare();
    }
}
