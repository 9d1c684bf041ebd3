// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here): request(perms) asks through the
// Activity's runtime-permission API (a headless fragment receives onRequestPermissionsResult) and emits true when
// every permission is granted, false otherwise. Already granted permissions answer at once.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * In this stub, calling request with no permissions emits true, because an empty list passes the
 * all-granted check; RxPermissions instead rejects an empty request with an exception.
 */
class RxPermissions private constructor(private val activity: () -> FragmentActivity, private val manager: () -> FragmentManager) {
    constructor(activity: FragmentActivity) : this({ activity }, { activity.supportFragmentManager })
    constructor(fragment: Fragment) : this({ fragment.requireActivity() }, { fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val host = activity()
        if (permissions.all { ContextCompat.checkSelfPermission(host, it) == PackageManager.PERMISSION_GRANTED }) {
            Observable.just(true)
        } else {
            val fm = manager()
            val fragment = fm.findFragmentByTag(TAG) as? PermissionsFragment
                ?: PermissionsFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
            fragment.ask(arrayOf(*permissions))
        }
    }

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** Headless fragment that owns the permission request and its result. */
    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, PublishSubject<Boolean>>()
        private var nextCode = 42

        fun ask(permissions: Array<String>): Observable<Boolean> {
            val code = nextCode++
            val subject = PublishSubject.create<Boolean>()
            pending[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("platform callback")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = pending.remove(requestCode) ?: return
            subject.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            subject.onComplete()
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
