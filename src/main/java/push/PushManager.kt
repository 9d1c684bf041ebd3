/*
 * Connects push-SDK callbacks, activity lifecycle and login or config changes to two
 * collaborators: a lazily built PushScheduler that decides whether a received push may be shown
 * locally, and a PushSessionController that keeps the device binding current. Nearly all work is
 * posted to the main looper through mainHandler, so the shared fields (started, bindingStopped,
 * controller, pendingKeys, receiptStore, sequence) are touched from one thread. Binding only
 * happens after init has stored the application, start has set started, and the
 * key_isfirst_show_mention preference is false. A notification click goes postCheck, then
 * checkAndSchedule, then tryShowNotification, which retries until the binding validates or 60 s
 * pass, deduplicates through a file-backed store, and then launches the app.
 */
package push

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AtomicFile
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import app.bootstrap.AppConfig
import app.common.util.PreferenceUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.main.activity.MainActivity
import log.Logger
import network.NetworkConfig
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicLong

/** Coordinates account-scoped push binding and locally generated notifications. */
object PushManager {
    /**
     * Each callback reads live state when called. submitLocal re-checks the gates with check(),
     * which throws IllegalStateException instead of posting if any gate fails. When binding is
     * stopped, broadcast messages still pass.
     */
    private val state by lazy {
        PushScheduler(
            context = { displayContext() },
            bindingReadiness = { notification -> displayReadiness(notification) },
            now = { SystemClock.elapsedRealtime() },
            later = { delay, action -> mainHandler.postDelayed({ action() }, delay) },
            submitLocal = { message, generation, localReceipt ->
                val app = requireNotNull(application)
                check(isMentionShown() && started && (!bindingStopped || message.notification.isBroadcast) &&
                    NotificationManagerCompat.from(app).areNotificationsEnabled())
                JPushInterface.addLocalNotification(
                    app,
                    LocalNotificationFactory.toLocalNotification(
                        message, generation, localReceipt, System.currentTimeMillis(),
                    ),
                )
            },
            cancelLocal = { notificationId -> application?.let { JPushInterface.removeLocalNotification(it, notificationId) } },
        )
    }
    private var application: Application? = null
    private var controller: PushSessionController? = null
    private var started = false
    /**
     * A weak reference, so a resumed MainActivity is not kept alive here. It is set on resume and
     * cleared on pause, but only for the same instance.
     */
    private var currentActivityRef: java.lang.ref.WeakReference<com.evnozo.yuejian.main.activity.MainActivity>? = null
    /**
     * Set to true only in rebindPush's catch block, and nothing here sets it back, so a single
     * failure blocks binding for the rest of the process.
     */
    private var bindingStopped = false
    private var receiptStore: NotificationDeduplicator? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds "environment:deliveryId" keys for click checks still in progress. add returns false
     * for a duplicate, so a second check for the same delivery is dropped while the first is
     * retrying.
     */
    private val pendingKeys = LinkedHashSet<String>()
    /**
     * Context generation. It is read into every PushDisplayContext and bumped on session or config
     * changes.
     */
    private val sequence = AtomicLong()
    private val mainThreadGate = MainThreadGate(
        { Looper.myLooper() == Looper.getMainLooper() },
        { action -> mainHandler.post(action) },
    )

    /**
     * Returns false when the message cannot be parsed. Otherwise it returns what the scheduler's
     * intercept yields through the gate, after a rebind so the display context is fresh.
     */
    @JvmStatic
    fun shouldDisplay(message: NotificationMessage): Boolean =
        LocalNotificationFactory.fromNotificationMessage(message)?.let { parsed ->
            mainThreadGate.executeOnMain { allowOriginal ->
                rebindPush()
                state.intercept(parsed, allowOriginal)
            }
        } ?: false

    @JvmStatic
    fun postFromMessage(message: NotificationMessage, native: Boolean) {
        val parsed = LocalNotificationFactory.fromNotificationMessage(message) ?: return
        // Parsing runs on the caller's thread. Rebinding and reporting the receipt run on the main
        // thread.
        mainHandler.post {
            rebindPush()
            state.reportReceipt(parsed.notification, parsed.getLocalReceipt(), native)
        }
    }

    @JvmStatic
    fun postCheck(context: android.content.Context, extras: String?) {
        // Deferred to the main thread so pendingKeys and controller are only used there.
        mainHandler.post { checkAndSchedule(extras, context) }
    }

    private fun checkAndSchedule(extras: String?, context: android.content.Context) {
        if (!isMentionShown()) {
            return
        }
        val parsed = PushNotification.parse(extras)
            ?: return
        val registeredAccount = buildAccountInfo()
            ?: return
        val environment = registeredAccount.environment ?: return
        if (parsed.environment != environment) {
            return
        }
        val gateway = NetworkConfig.gateway
        val recipientUserId = LoginUtils.accountId.orEmpty()
        // A logged-out user has an empty id, so only broadcasts, or messages whose recipient is
        // also empty, get through.
        if (parsed.isBroadcast || parsed.recipientUserId == recipientUserId) {
            val key = "${parsed.environment}:${parsed.deliveryId}"
            if (pendingKeys.add(key)) {
                rebindPush()
                // The deadline is 60 s of elapsedRealtime from the first check. Example: started
                // at 10_000 ms, retries stop after 70_000 ms.
                tryShowNotification(environment, gateway, parsed, recipientUserId, key, context, SystemClock.elapsedRealtime() + 60_000)
            }
        }
    }

    /**
     * Every gate is re-checked on each attempt because login, gateway or environment may change
     * between retries. Each failing exit releases the key, except the path that schedules a retry.
     */
    @JvmStatic
    private fun tryShowNotification(
        environment: String,
        gateway: String,
        parsed: PushNotification,
        recipientUserId: String,
        key: String,
        context: android.content.Context,
        deadline: Long
    ) {
        if (!isMentionShown()) {
            pendingKeys.remove(key)
            return
        }
        val current = buildAccountInfo()
        if (current?.environment != environment || NetworkConfig.gateway != gateway) {
            pendingKeys.remove(key)
            return
        }
        if (!parsed.isBroadcast && (LoginUtils.accountId.orEmpty() != recipientUserId)) {
            pendingKeys.remove(key)
            return
        }
        // A binding that is not ready yet is retried every 500 ms, so roughly 120 attempts fit
        // inside the 60 s window before the key is dropped.
        if (!parsed.validateBinding(environment) { serverEnvironment, recipient, generation ->
                !bindingStopped && controller?.isCurrentDeviceReady(
                    serverEnvironment,
                    recipient,
                    generation,
                ) == true
            }) {
            if (SystemClock.elapsedRealtime() < deadline) {
                mainHandler.postDelayed(
                    {
                        retryShowNotification(
                            environment,
                            gateway,
                            parsed,
                            recipientUserId,
                            key,
                            context,
                            deadline
                        )
                    },
                    500,
                )
            } else {
                pendingKeys.remove(key)
            }
            return
        }
        // The key is released before deduplication. A later identical click can start a new check,
        // and the receipt store then decides whether it repeats.
        pendingKeys.remove(key)
        val app = application ?: return
        // Receipt lines are kept in no-backup storage, one per line.
        val store = receiptStore ?: NotificationDeduplicator(
            {
                val file = AtomicFile(File(app.noBackupFilesDir, "push-click-receipts"))
                if (file.baseFile.exists()) {
                    BufferedReader(InputStreamReader(file.openRead(), Charsets.UTF_8), 8192).use { it.readLines() }
                } else {
                    emptyList()
                }
            },
            { values: List<String> ->
                val file = AtomicFile(File(app.noBackupFilesDir, "push-click-receipts"))
                val stream = file.startWrite()
                try {
                    stream.write(values.joinToString("\n").toByteArray(Charsets.UTF_8))
                    file.finishWrite(stream)
                } catch (error: Exception) {
                    // failWrite discards the partial write and keeps the previous file. The error
                    // is then rethrown to the store.
                    file.failWrite(stream)
                    throw error
                }
            },
        ).also { receiptStore = it }
        // tryRecord must return true, meaning the receipt was not already recorded, before the app
        // is launched.
        if (store.tryRecord(parsed)) {
            launchApp(context)
        }
    }

    private fun retryShowNotification(
        environment: String,
        gateway: String,
        parsed: PushNotification,
        recipientUserId: String,
        key: String,
        context: android.content.Context,
        deadline: Long,
    ) {
        tryShowNotification(
            environment,
            gateway,
            parsed,
            recipientUserId,
            key,
            context,
            deadline,
        )
    }

    @JvmStatic
    fun start() {
        // Set before refreshing so the posted rebind can pass its started gate.
        started = true
        scheduleRefresh()
    }

    @JvmStatic
    fun launchApp(context: android.content.Context) {
        // When the package has no launcher intent, nothing is started and no refresh is scheduled.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return
        // NEW_TASK is required when the context is not an Activity.
        intent.addFlags(
            android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        context.startActivity(intent)
        scheduleRefresh()
    }

    private val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        // Order matters here: rebind, resume the controller, then release notifications the
        // scheduler was holding. The permission prompt is considered only for MainActivity.
        override fun onActivityResumed(activity: Activity) {
            rebindPush()
            controller?.resume()
            state.flushReady()
            if (activity is com.evnozo.yuejian.main.activity.MainActivity) {
                currentActivityRef =
                    java.lang.ref.WeakReference(activity)
                refreshIfCurrent(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivityRef?.get() === activity) {
                currentActivityRef = null
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Prompts only when the given activity is still the one recorded at its last resume.
     */
    fun refreshIfCurrent(activity: com.evnozo.yuejian.main.activity.MainActivity) {
        if (currentActivityRef?.get() === activity) {
            requestNotificationPermission(activity)
        }
    }

    /**
     * These guards are cheap and run in order. The permission is only asked on Android 13+, once
     * per install, when notifications are off and no dialog is up.
     */
    private fun requestNotificationPermission(activity: MainActivity) {
        if (!started || !isMentionShown() || !LoginUtils.isLogin()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        if (!activity.isReadyForTouchpoint()) return
        if (PreferenceUtils.getBoolean("push_notification_system_permission_asked_v1", false)) return
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return
        if (hasVisibleDialog(activity.supportFragmentManager)) return

        // When a rationale would be shown, the prompt is skipped but still marked as asked, so it
        // is never requested later.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            PreferenceUtils.putBoolean("push_notification_system_permission_asked_v1", true)
            return
        }

        PreferenceUtils.putBoolean("push_notification_system_permission_asked_v1", true)
        RxPermissions(activity)
            .request(Manifest.permission.POST_NOTIFICATIONS)
            .subscribe({ scheduleRefresh() }, { scheduleRefresh() })
    }

    /**
     * Registers the application, activity tracker and session callbacks.
     * Binding waits until [start] has been called.
     */
    fun init(app: Application) {
        // Repeated calls do nothing, so listeners and lifecycle callbacks are registered once.
        if (application != null) return
        application = app
        LoginUtils.setOnSessionChangedListener { bumpAndRefresh() }
        AppConfig.initCallback = { bumpAndRefresh() }
        app.registerActivityLifecycleCallbacks(activityTracker)
        rebindPush()
    }

    /** Rechecks the account and notification-permission context and updates the local displayable state. */
    private fun rebindPush() {
        // Runs before every early return so the scheduler learns of context changes even when
        // binding is not allowed.
        state.onContextChanged()
        val app = application ?: return
        if (!isMentionShown() || !started || bindingStopped) return
        try {
            // The controller is built once. Its binding-change callback reposts a lighter refresh
            // onto the main thread.
            val c = controller ?: PushSessionController(
                store = PushInstallationStorage(app),
                transport = PushApiClient(),
                bindingChanged = { mainHandler.post { refreshOnMainThread() } },
                later = { delay, action -> mainHandler.postDelayed({ action() }, delay) },
            ).also { controller = it }
            val request = buildAccountInfo()
            val userId = LoginUtils.accountId.orEmpty()
            val token = LoginUtils.token.orEmpty()
            // The registration id is requested only when an account config, a user id and a
            // non-blank token all exist.
            val registration = if (request == null || userId.isEmpty() || token.isBlank()) "" else JPushInterface.getRegistrationID(app).orEmpty()
            val permission = if (NotificationManagerCompat.from(app).areNotificationsEnabled()) "AUTHORIZED" else "DENIED"
            // Passes null, which clears the intent, unless the token starts with "Bearer "
            // (case-insensitive). Example: token "abc123" gives null, while "bearer abc123" gives
            // a PushIntent.
            c.updateBinding(
                request?.takeIf { userId.isNotEmpty() && token.startsWith("Bearer ", ignoreCase = true) && registration.isNotBlank() }
                ?.let {
                    PushIntent(
                        gateway = it.gateway,
                        environment = it.environment,
                        appId = it.appId,
                        userId = userId,
                        bearer = token,
                        registrationId = registration,
                        permission = permission,
                        appVersion = "2.0.35",
                    )
                },
            )
        } catch (error: Exception) {
            // Any exception while building or updating the binding stops binding. The scheduler is
            // told right away so it can re-evaluate.
            bindingStopped = true
            state.onContextChanged()
            Logger.warn("Push binding stopped: local state unavailable")
        }
    }

    // The app's own push settings, like custom_base_url, point push at another gateway; unset, the fixed ones apply.
    private fun buildAccountInfo(): PushConfiguration? = PushConfiguration.create(
        NetworkConfig.gateway, PreferenceUtils.getString("custom_push_gateway", ""), PreferenceUtils.getString("custom_push_environment", ""),
        PreferenceUtils.getString("custom_push_app_id", ""), PreferenceUtils.getBoolean("custom_push_allow_http", false),
    )

    /**
     * The default true means a fresh install counts as not shown, which keeps every push path
     * closed until the preference is stored as false.
     */
    private fun isMentionShown() = !PreferenceUtils.getBoolean("key_isfirst_show_mention", true)
    /**
     * Unlike rebindPush, this does not require the "Bearer " prefix. The signature hashes the same
     * PushIntent fields, and the current sequence is captured with it.
     */
    private fun displayContext(): PushDisplayContext? {
        val app = application ?: return null
        if (!isMentionShown() || !started) return null
        val request = buildAccountInfo() ?: return null
        val userId = LoginUtils.accountId.orEmpty()
        val token = LoginUtils.token.orEmpty()
        val registration = if (userId.isEmpty() || token.isBlank()) {
            ""
        } else {
            JPushInterface.getRegistrationID(app).orEmpty()
        }
        val permission = if (NotificationManagerCompat.from(app).areNotificationsEnabled()) {
            "AUTHORIZED"
        } else {
            "DENIED"
        }
        val signature = PushIntent(
            gateway = request.gateway,
            environment = request.environment,
            appId = request.appId,
            userId = userId,
            bearer = token,
            registrationId = registration,
            permission = permission,
            appVersion = "2.0.35",
        ).computeHash()
        return PushDisplayContext(
            request.gateway,
            request.environment,
            userId,
            signature,
            sequence.get(),
            permission,
        )
    }

    /**
     * Any missing piece, whether context, stopped binding or controller, yields REJECTED.
     * Otherwise the controller decides against the signature.
     */
    private fun displayReadiness(local: PushNotification): DisplayReadiness {
        val context = displayContext() ?: return DisplayReadiness.REJECTED
        if (bindingStopped) return DisplayReadiness.REJECTED
        return controller?.evaluate(local, context.signature) ?: DisplayReadiness.REJECTED
    }

    /**
     * Walks child fragment managers of added fragments recursively. An added DialogFragment counts
     * as visible even if its dialog is not showing.
     */
    private fun hasVisibleDialog(fragmentManager: FragmentManager): Boolean {
        fragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                if (fragment.isAdded || fragment.dialog?.isShowing == true) return true
            }
            if (fragment.isAdded && hasVisibleDialog(fragment.childFragmentManager)) return true
        }
        return false
    }

    /** Advances the context generation and rechecks both control-plane and displayable local state. */
    private fun bumpAndRefresh() {
        // Incremented before posting, so the refresh and any display context built after it see
        // the new generation.
        sequence.incrementAndGet()
        scheduleRefresh()
    }

    @JvmStatic
    fun scheduleRefresh() {
        mainHandler.post { refresh() }
    }

    /**
     * Runs the same sequence as a resume, then offers the permission prompt to the recorded
     * MainActivity, if it still exists.
     */
    private fun refresh() {
        rebindPush()
        controller?.resume()
        state.flushReady()
        currentActivityRef?.get()?.let(::requestNotificationPermission)
    }

    /**
     * Skips the controller resume and the permission prompt, since the controller itself triggered
     * this call.
     */
    private fun refreshOnMainThread() {
        rebindPush()
        state.flushReady()
    }
}
