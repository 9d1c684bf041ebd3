package app.common.util

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts fragments into a container view: replace (the container then holds only this fragment),
 * add (on top of what it holds), or show (add it once, then show it and hide the container's
 * other fragments, which keep their state). With addToBackStack the change can be undone by Back.
 * A null fragment changes nothing.
 */
object FragmentUtils {

    @JvmStatic
    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) {
        fragment ?: return
        val transaction = fragmentManager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun replace(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        replaceFragment(fragmentManager, fragment, containerId, addToBackStack)

    @JvmStatic
    fun loadFragment(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        replaceFragment(fragmentManager, fragment, containerId, addToBackStack)

    @JvmStatic
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) {
        fragment ?: return
        val transaction = fragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun add(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        addFragment(fragmentManager, fragment, containerId, addToBackStack)

    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) {
        fragment ?: return
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments
            .filter { it !== fragment && it.id == containerId && !it.isHidden }
            .forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        showFragment(fragmentManager, fragment, containerId, addToBackStack)

    @JvmStatic
    fun switchTo(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        showFragment(fragmentManager, fragment, containerId, addToBackStack)

    @JvmStatic
    fun switchFragment(fragmentManager: FragmentManager, fragment: Fragment?, @IdRes containerId: Int, addToBackStack: Boolean) =
        showFragment(fragmentManager, fragment, containerId, addToBackStack)

    /** The first fragment of the manager that is an instance of the class, or null. */
    @JvmStatic
    fun findFragment(fragmentManager: FragmentManager, cls: Class<*>): Fragment? =
        fragmentManager.fragments.firstOrNull { cls.isInstance(it) }
}
