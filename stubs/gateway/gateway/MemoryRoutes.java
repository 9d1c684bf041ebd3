// Stand-in gateway routes for the AI consult memory, part of the stand-in for the app's own server
// (see StandInGateway): the memory summary, the CONSULTATION_MEMORY switcher and clearing. In-memory,
// per user; the summary is the plain text of what was remembered for the user, in order.
package gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryRoutes {
    private static final String SWITCHER = "CONSULTATION_MEMORY";
    // user id -> switcher value; off until the user turns it on
    private final Map<String, Boolean> switchers = new ConcurrentHashMap<>();
    // user id -> remembered notes, in order
    private final Map<String, List<String>> notes = new ConcurrentHashMap<>();
    private final Map<String, Long> generatedAt = new ConcurrentHashMap<>();

    /** Files a note from a finished consultation; kept only while the user's memory is on. */
    public void remember(String userId, String note) {
        if (!Boolean.TRUE.equals(switchers.get(userId))) return;
        notes.computeIfAbsent(userId, k -> new ArrayList<>()).add(note);
        generatedAt.put(userId, System.currentTimeMillis());
    }

    /** The envelope for a memory route, or null when the route is another one. */
    Map<String, Object> route(String method, String route, String body, String userId) {
        String key = method + " " + route;
        if (key.equals("GET v1/app/memory_summary")) {
            boolean enabled = switchers.getOrDefault(userId, false);
            List<String> kept = notes.getOrDefault(userId, new ArrayList<>());
            Map<String, Object> summary = map("content", String.join("\n", kept), "generated", !kept.isEmpty(),
                    "generatedAt", generatedAt.get(userId));
            return ok(map("summary", summary, "switcher", switcher(enabled)));
        }
        if (key.equals("PUT v1/user/switchers/" + SWITCHER)) {
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (!in.has("enabled") || in.get("enabled").isJsonNull()) {
                return map("success", false, "errCode", "C_BAD_REQUEST", "errMessage", "缺少开关值", "data", null);
            }
            boolean enabled = in.get("enabled").getAsBoolean();
            switchers.put(userId, enabled);
            return ok(switcher(enabled));
        }
        if (key.equals("DELETE v1/memories")) {
            List<String> removed = notes.remove(userId);
            generatedAt.remove(userId);
            return ok(map("invalidatedCount", removed == null ? 0 : removed.size()));
        }
        return null;
    }

    private static Map<String, Object> switcher(boolean enabled) {
        return map("switcher", SWITCHER, "label", "咨询记忆", "enabled", enabled);
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", true, "errCode", null, "errMessage", null, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
