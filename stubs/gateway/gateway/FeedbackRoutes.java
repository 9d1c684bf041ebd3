package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the gateway's user feedback endpoints (part of the stand-in gateway, see StandInGateway):
 * what a user posts is kept per user and served back, newest first; a reply is what support staff
 * would write, given through {@link #reply}. Answers are envelopes, as the app parses them.
 */
public final class FeedbackRoutes {
    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<String, List<Map<String, Object>>> byUser = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> byId = new ConcurrentHashMap<>();

    /** What was posted to the legacy feedback webhook (the app's custom_webhook_base_url setting points it here). */
    public final List<String> webhookPosts = java.util.Collections.synchronizedList(new ArrayList<>());

    /** The webhook's answer to a posted message ("POST /open-apis/bot/v2/hook/<token>"), or null for other paths. */
    Map<String, Object> webhook(String method, String path, String body) {
        if (!method.equals("POST") || !path.startsWith("/open-apis/bot/v2/hook/")) return null;
        webhookPosts.add(body);
        return map("code", 0, "msg", "success", "data", new LinkedHashMap<>());
    }

    /** The envelope for "METHOD route" of the user, or null when the route is not a feedback one. */
    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        List<Map<String, Object>> mine = byUser.computeIfAbsent(userId, u -> new ArrayList<>());
        if (key.equals("GET v1/user_feedbacks")) return page(mine, query);
        if (key.equals("POST v1/user_feedbacks")) return submit(mine, userId, obj(body));
        if (key.equals("POST v1/user_feedbacks/read")) {
            for (JsonElement id : arr(obj(body), "feedbackIds")) {
                Map<String, Object> reply = replyOf(userId, id.getAsString());
                if (reply != null) reply.put("isRead", true);
            }
            return ok(null);
        }
        if (key.startsWith("POST v1/user_feedbacks/") && key.endsWith("/vote")) {
            String id = key.substring("POST v1/user_feedbacks/".length(), key.length() - "/vote".length());
            String type = str(obj(body), "voteType");
            Map<String, Object> reply = replyOf(userId, id);
            if (reply == null || reply.get("voteType") != null) return fail("C_USER_OPERATION_NOT_PERMITTED", "该反馈暂不能评价");
            if (!"helpful".equals(type) && !"unhelpful".equals(type)) return fail("C_BAD_REQUEST", "评价类型错误");
            reply.put("voteType", type);
            return ok(map("voteType", type, "votedAt", now()));
        }
        return null;
    }

    /** Support staff answer a feedback: it becomes "replied" with an unread reply. */
    public synchronized void reply(String feedbackId, String roleType, String roleTitle, String content) {
        Map<String, Object> record = byId.get(feedbackId);
        if (record == null) throw new IllegalArgumentException("no feedback " + feedbackId);
        record.put("status", "replied");
        record.put("lastActivityAt", now());
        record.put("reply", map("content", content, "imageUrls", new ArrayList<>(), "roleType", roleType,
                "roleTitle", roleTitle, "roleAvatarKey", null, "repliedAt", now(), "isRead", false, "voteType", null));
    }

    /** The user's feedback records, newest first. */
    public synchronized List<Map<String, Object>> records(String userId) {
        return new ArrayList<>(byUser.getOrDefault(userId, new ArrayList<>()));
    }

    private synchronized Map<String, Object> submit(List<Map<String, Object>> mine, String userId, JsonObject in) {
        String requestId = str(in, "clientRequestId");
        for (Map<String, Object> r : mine) {
            if (requestId != null && requestId.equals(r.get("clientRequestId"))) return ok(submitted(r));
        }
        String content = str(in, "content");
        if (content == null || content.trim().isEmpty()) return fail("C_BAD_REQUEST", "请填写反馈内容");
        List<String> images = new ArrayList<>();
        for (JsonElement e : arr(in, "imageUrls")) images.add(e.getAsString());
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> record = map("feedbackId", id, "clientRequestId", requestId,
                "categoryCode", str(in, "categoryCode"), "relatedConversationId", str(in, "relatedConversationId"),
                "content", content.trim(), "contact", str(in, "contact"), "imageUrls", images,
                "status", "pending", "createdAt", now(), "lastActivityAt", now(), "reply", null);
        mine.add(0, record);
        byId.put(id, record);
        return ok(submitted(record));
    }

    private synchronized Map<String, Object> page(List<Map<String, Object>> mine, Map<String, String> query) {
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        int from = Math.min(mine.size(), (pageNo - 1) * pageSize);
        List<Map<String, Object>> list = new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + pageSize)));
        return ok(map("list", list, "pageNo", pageNo, "pageSize", pageSize,
                "pageCount", Math.max(1, (mine.size() + pageSize - 1) / pageSize), "totalCount", mine.size()));
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> replyOf(String userId, String feedbackId) {
        Map<String, Object> record = byId.get(feedbackId);
        if (record == null || !byUser.getOrDefault(userId, new ArrayList<>()).contains(record)) return null;
        return (Map<String, Object>) record.get("reply");
    }

    private static Map<String, Object> submitted(Map<String, Object> r) {
        return map("feedbackId", r.get("feedbackId"), "status", r.get("status"), "createdAt", r.get("createdAt"));
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static Map<String, Object> ok(Object data) {
        return map("success", true, "errCode", null, "errMessage", null, "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return map("success", false, "errCode", code, "errMessage", message, "data", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject obj(String body) {
        return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
