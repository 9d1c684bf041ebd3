/*
 * Creates a Thread that runs a given Function0, applies only the options given non-default values,
 * and optionally starts it. startThreadWithDefaults lets a bit mask replace chosen arguments with
 * defaults before delegating to startThread.
 */
package app.concurrent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public abstract class ThreadUtils {
    public static final Thread startThread(boolean now, boolean isDaemon, ClassLoader contextClassLoader,
		String name, int priority, final Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        final Thread thread = new Thread() {
            public void run() {
                block.invoke();
            }
        };
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // A non-positive priority keeps the inherited one. Values above Thread.MAX_PRIORITY make
        // setPriority throw IllegalArgumentException.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        // With now false, the thread is returned unstarted for the caller to start.
        if (now) {
            thread.start();
        }
        return thread;
    }

    // 掩码中置位的参数改用默认值
    public static Thread startThreadWithDefaults(boolean start, boolean daemon, ClassLoader classLoader, String threadName, int threadPriority, Function0 block, int mask, Object marker) {
        // Example: mask 26 (16+8+2) forces daemon false, name null and priority -1, while start
        // and class loader keep the passed values.
        boolean startImmediately = (mask & 1) != 0 ? true : start;
        boolean isDaemon = (mask & 2) != 0 ? false: daemon;
        ClassLoader contextClassLoader = (mask & 4) != 0? null: classLoader;
        String name = (mask & 8) != 0? null: threadName;
        int priority = (mask & 16) != 0? -1: threadPriority;
        return startThread(startImmediately, isDaemon, contextClassLoader, name, priority, block);
    }
}
