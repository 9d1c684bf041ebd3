/*
 * Starts an Intent for a result by attaching a headless LaunchFragment to the host activity's
 * fragment manager, after handing it the intent, options and callback. The fragment-based entry
 * reaches the activity through the fragment, so both entries add to the same activity-level
 * manager. The mask-taking overloads only decide whether options are passed on or replaced by
 * null, then delegate.
 */
package app.launch;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import callback.LaunchCallback;

import compat.LaunchOptions;

/**
 * 从 [Fragment] / [Activity] 用附加 Fragment 方式启动结果发起器，无需在调用方重复样板代码。
 */
public abstract class LaunchFragmentHelper {
    /**
     * When the fragment is not attached to an activity, nothing is added and the callback is never
     * handed to any fragment.
     */
    public static void launchFromFragment(Fragment fragment, Intent intent, LaunchOptions options, LaunchCallback callback) {
        LaunchFragment child = new LaunchFragment();
        child.prepare(intent, options, callback);
        FragmentActivity ca = fragment.getActivity();
        if (ca != null) {
            FragmentManager mgr = ca.getSupportFragmentManager();
            if (mgr != null) {
                FragmentTransaction tx = mgr.beginTransaction();
                if (tx != null) {
                    FragmentTransaction added = tx.add(child, "LaunchFragment");
                    if (added != null) {
                        // commitNow attaches the fragment synchronously, so it is in place before
                        // this method returns; no back-stack entry is recorded.
                        added.commitNow();
                    }
                }
            }
        }
    }

    public static void launchFromActivity(FragmentActivity activity, Intent intent, LaunchOptions options, LaunchCallback callback) {
        LaunchFragment child = new LaunchFragment();
        child.prepare(intent, options, callback);
        FragmentManager mgr = activity.getSupportFragmentManager();
        FragmentTransaction tx = mgr.beginTransaction();
        tx.add(child, "LaunchFragment").commitNow();
    }

    // Bit 1 of mask set means the options argument is omitted.
    public static void launchFromFragment(Fragment fragment, Intent intent, LaunchOptions options, LaunchCallback callback, int mask, Object marker) {
        // Example: mask 2 or 3 passes null for options, mask 0 or 1 passes them through; marker is
        // never read.
        launchFromFragment(fragment, intent, (mask & 2) != 0 ? null : options, callback);
    }

    public static void launchFromActivity(FragmentActivity activity, Intent intent, LaunchOptions options, LaunchCallback callback, int mask, Object marker) {
        launchFromActivity(activity, intent, (mask & 2) != 0 ? null : options, callback);
    }

}
