/*
 * A stateless helper that answers app and process questions from the Application context in
 * AppContext. Each call reads the context afresh. Package lookups that fail fall back to empty
 * strings or null instead of throwing.
 */
package com.synonor.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.common.util.AppContext

/**
 * 应用与进程信息，读自 AppContext 中的应用。
 */
object AppInfo {

    /**
     * This getter runs on every access, so nothing is cached here.
     */
    private val context: Context
        get() = AppContext.getContext()

    /**
     * 当前进程名；API 28 起由系统直接给出，更早的版本在正在运行的进程中按 pid 查找。
     */
    @JvmStatic
    fun getProcessName(): String {
        // On API 28 and above the system supplies the name. Earlier versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns "" when the service, the process list or a match is missing.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName.orEmpty()
    }

    /**
     * An alias for getProcessName, as are the other one-line wrappers below.
     */
    @JvmStatic
    fun currentProcessName(): String = getProcessName()

    /**
     * 主进程名，即清单中应用的进程名（默认为包名）。
     */
    @JvmStatic
    fun getMainProcessName(): String = context.applicationInfo.processName ?: context.packageName

    @JvmStatic
    fun mainProcessName(): String = getMainProcessName()

    @JvmStatic
    fun getPackageName(): String = context.packageName

    @JvmStatic
    fun getAppPackageName(): String = getPackageName()

    /**
     * The label comes from the manifest application entry.
     */
    @JvmStatic
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Returns "" when the package info cannot be read.
     */
    @JvmStatic
    fun getVersionName(): String = packageInfo()?.versionName.orEmpty()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(): String {
        val info = packageInfo() ?: return ""
        // On API 28 and above, the long code includes the major version bits.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toString() else info.versionCode.toString()
    }

    /**
     * 系统的 API 级别。
     */
    /** The device's ANDROID_ID, or null when it cannot be read. */
    @JvmStatic
    fun currentDeviceId(): String? =
        runCatching { android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) }.getOrNull()

    /**
     * This is the API level of the running system.
     */
    @JvmStatic
    fun getAndroidVersionCode(): Int = Build.VERSION.SDK_INT

    /**
     * Flags 0 asks for only the basic package fields, and any failure becomes null.
     */
    private fun packageInfo(): PackageInfo? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
}
