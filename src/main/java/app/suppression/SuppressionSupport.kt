/*
 * Adds one throwable to another's suppressed list through a Throwable method found by reflection,
 * and supplies a default strategy object that subclasses may override.
 */
package app.suppression

import config.AppConfig
import config.LruCacheStrategy
import java.lang.reflect.Method

abstract class SuppressionSupport {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the safe call makes this a no-op instead of failing.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): AppConfig {
        return LruCacheStrategy()
    }

    // Throwable's suppression methods, looked up by reflection
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Only an overload whose last parameter is Throwable matches; if none exists the field
            // stays null.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
