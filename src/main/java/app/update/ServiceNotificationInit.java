/*
 * Provides an empty initialize step that KeepAliveService calls before posting its notification.
 */
package app.update;

public abstract class ServiceNotificationInit {

    public static void initialize() {
    }
}
