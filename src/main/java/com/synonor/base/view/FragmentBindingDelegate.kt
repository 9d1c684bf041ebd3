/*
 * Lazily binds a ViewBinding to a Fragment's current view and caches it until that view's
 * lifecycle ends. The first read after the view exists calls the binding class's static
 * bind(View). It also registers an observer that clears the cache on ON_DESTROY, so a recreated
 * view gets a fresh binding.
 */
package com.synonor.base.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * 在Fragment中通过 ViewBinding 的 bind() 方法获取 ViewBinding
 *
 * @param bindingClass binding对象的Class
 */
class FragmentBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) {

    private var binding: T? = null

    private fun setBinding(binding: T?) {
        this.binding = binding
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        // Reading outside the window from onCreateView to onDestroyView fails here, before
        // viewLifecycleOwner is touched.
        val view = thisRef.view
            ?: throw IllegalStateException("Cannot access binding: Fragment view is null (before onCreateView or after onDestroyView).")

        val lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    setBinding(null)
                }
            }
        }

        thisRef.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // It is invoked with a null receiver because bind is static on generated binding classes.
        val method = bindingClass.getMethod("bind", View::class.java)
        val newBinding = bindingClass.cast(method.invoke(null, view))
            ?: throw IllegalStateException("Failed to bind ViewBinding for ${bindingClass.simpleName}.")

        setBinding(newBinding)
        return newBinding
    }
}
