// Stand-in gateway routes for the healing dialogue, part of the stand-in for the app's own server
// (see StandInGateway): the greeting, the healing reply and a talk's history. In-memory, per user;
// each reply is plain text built from what the user wrote.
package gateway;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class HealingRoutes {
    private final AtomicLong ids = new AtomicLong(7000);
    // session id -> messages, in order
    private final Map<String, List<Map<String, Object>>> talks = new ConcurrentHashMap<>();

    /** The envelope for a healing route, or null when the route is another one. */
    Map<String, Object> route(String method, String route, String body, Map<String, Object> user) {
        String key = method + " " + route;
        if (key.equals("GET chat/start/greet")) {
            // Element 0 is the opening text, element 1 the blessing the exit dialog shows.
            Object name = user.get("nickname");
            List<Object> remarks = new ArrayList<>();
            remarks.add(map("prologue", "你好，" + name + "，今天想聊些什么？"));
            remarks.add(map("prologue", name + "，愿你今天被温柔以待。"));
            return ok(remarks);
        }
        if (key.equals("POST chat/dify/heal")) {
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String input = in.has("input") && !in.get("input").isJsonNull() ? in.get("input").getAsString() : "";
            if (input.isBlank()) return map("success", false, "errCode", "C_BAD_REQUEST", "errMessage", "内容为空", "data", null);
            String sessionId = in.has("sessionId") && !in.get("sessionId").isJsonNull()
                    ? in.get("sessionId").getAsString() : "heal-" + ids.incrementAndGet();
            List<Map<String, Object>> talk = talks.computeIfAbsent(sessionId, k -> new ArrayList<>());
            Map<String, Object> reply = map("messageId", String.valueOf(ids.incrementAndGet()), "role", "assistant",
                    "content", "我听到你说：“" + input + "”。", "rise", null, "posit", "我接纳此刻的" + input + "。",
                    "angelBless", null);
            synchronized (talk) {
                talk.add(map("messageId", String.valueOf(ids.incrementAndGet()), "role", "user", "content", input));
                talk.add(reply);
            }
            Map<String, Object> data = new LinkedHashMap<>(reply);
            data.put("sessionId", sessionId);
            return ok(data);
        }
        if (method.equals("GET") && route.startsWith("v1/conversations/")) {
            List<Map<String, Object>> talk = talks.get(route.substring("v1/conversations/".length()));
            if (talk == null) return map("success", false, "errCode", "NOT_FOUND", "errMessage", "记录不存在", "data", null);
            synchronized (talk) {
                return ok(map("hasMore", false, "messages", new ArrayList<>(talk)));
            }
        }
        return null;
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
