package gateway;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gateway's push-device API (part of the stand-in gateway, see StandInGateway):
 * v1/push/devices/current registers (PUT), reads (GET) and unbinds (DELETE .../binding) the device of
 * one app installation, which its secret identifies; each change moves its binding version on.
 */
public final class PushRoutes {
    /** The environment this server answers for. */
    public volatile String environment = "prod";
    private final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>(); // installationId -> device
    private final Map<String, String> secrets = new ConcurrentHashMap<>();

    /** The push token of the user's active device, or null. */
    public String pushToken(String userId) {
        for (Map<String, Object> d : devices.values()) {
            if ("ACTIVE".equals(d.get("status")) && userId.equals(d.get("userId"))) return (String) d.get("pushToken");
        }
        return null;
    }

    Map<String, Object> route(String key, String userId, String secret, String body, Map<String, String> query) {
        if (!key.equals("GET v1/push/devices/current") && !key.equals("PUT v1/push/devices/current")
                && !key.equals("DELETE v1/push/devices/current/binding")) return null;
        JsonObject in = FeedbackRoutes.obj(body);
        String id = key.startsWith("GET") ? query.get("installationId") : FeedbackRoutes.str(in, "installationId");
        Map<String, Object> device = id == null ? null : devices.get(id);
        if (id == null || secret == null || (device == null ? key.startsWith("GET") || key.startsWith("DELETE")
                : !secret.equals(secrets.get(id)))) {
            return FeedbackRoutes.fail("PUSH_INSTALLATION_UNAUTHORIZED", "unknown installation");
        }
        if (key.startsWith("GET")) return FeedbackRoutes.ok(device);
        long version = device == null ? 0 : (Long) device.get("bindingVersion");
        if (in.get("expectedBindingVersion").getAsLong() != version) {
            return FeedbackRoutes.fail("PUSH_BINDING_CONFLICT", "binding version changed");
        }
        if (key.startsWith("PUT") && userId == null) return FeedbackRoutes.fail("C_UNAUTHORIZED", "login required");
        boolean bind = key.startsWith("PUT");
        Map<String, Object> next = FeedbackRoutes.map("deviceId", "device-" + id, "bindingVersion", version + 1,
                "environment", environment, "userId", bind ? userId : null, "status", bind ? "ACTIVE" : "UNBOUND",
                "pushToken", bind ? FeedbackRoutes.str(in, "pushToken") : null);
        secrets.put(id, secret);
        devices.put(id, next);
        return FeedbackRoutes.ok(next);
    }
}
