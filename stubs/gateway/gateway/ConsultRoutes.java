// Stand-in gateway routes for AI consultations, part of the stand-in for the app's own server (see
// StandInGateway): the question's pre-analysis, the reading of a drawn spread, a consultation's
// messages, the history list (search by keyword and tool), deletion, the ratings of answers, and the Lenormand run
// streamed as AG-UI events over SSE. In-memory, per user; no AI: each answer is plain text built from the request.
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ConsultRoutes {
    private final AtomicLong ids = new AtomicLong(9000);
    private final AtomicLong lastCreated = new AtomicLong();
    // conversation id -> conversation (its info and messages); insertion order is creation order
    private final Map<String, Map<String, Object>> conversations = new ConcurrentHashMap<>();
    private final MemoryRoutes memory;
    /** The ratings posted (v1/feedbacks), in order: what the rating sheet sent, with the user's id. */
    public final List<Map<String, Object>> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    ConsultRoutes(MemoryRoutes memory) {
        this.memory = memory;
    }

    /** The envelope for a consultation route, or null when the route is another one. */
    Map<String, Object> route(String method, String route, Map<String, String> query, String body, String userId) {
        String key = method + " " + route;
        // Only JSON bodies are read here (an upload's multipart body belongs to another route).
        JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        if (key.equals("POST v1/app/consultation_analysis")) {
            JsonObject input = obj(in, "input");
            String question = str(input, "query");
            if (question == null || question.isBlank()) return fail("C_BAD_REQUEST", "问题不能为空");
            String tool = str(input, "toolType") == null ? "TAROT" : str(input, "toolType");
            Map<String, Object> c = conversation(str(in, "conversationId"), userId, tool, question.trim());
            String answer = "你想知道「" + question.trim() + "」，我们从这件事的现状、阻碍和走向来看。";
            add(c, "user", question.trim(), false);
            add(c, "assistant", answer, false);
            String svg = "true".equals(query.get("includeCaldelioSvg")) && (tool.equals("ASTROLOGY") || tool.equals("ALLERIA_CHART"))
                    ? chartSvg(tool, question.trim()) : null;
            if (svg != null) info(c).put("toolProperties", map("caldelioSvg", svg)); // kept for the consultation's detail
            Map<String, Object> result = map("answer", answer, "normalizedQuery", question.trim(), "toolType", tool,
                    "normalizedSupplementary", null,
                    "toolProperties", map("tarotSpread", tool.equals("TAROT") ? spreadFor(question) : null,
                            "caldelioSvg", svg));
            return ok(map("conversationId", info(c).get("conversationId"), "status", "SUCCESS", "input", map("query", question,
                    "toolType", tool), "result", result));
        }
        if (key.equals("POST v1/messages")) {
            Map<String, Object> c = conversations.get(String.valueOf(str(in, "conversationId")));
            if (c == null || !userId.equals(c.get("userId"))) return fail("NOT_FOUND", "咨询不存在");
            Map<String, Object> info = info(c);
            JsonObject input = obj(in, "input");
            String question = str(input, "query") == null ? String.valueOf(info.get("query")) : str(input, "query");
            List<String> cards = new ArrayList<>();
            JsonObject props = obj(input, "toolProperties");
            if (props.has("tarotCards") && props.get("tarotCards").isJsonArray()) {
                for (JsonElement card : props.getAsJsonArray("tarotCards")) {
                    String name = card.isJsonObject() ? str(card.getAsJsonObject(), "aliasName") : null;
                    if (name != null) cards.add(name);
                }
            }
            String drawn = cards.isEmpty() ? "你抽到的牌" : "「" + String.join("、", cards) + "」";
            List<String> answers = List.of("关于「" + question + "」，" + drawn + "提示你先看清眼前的处境。",
                    "顺着牌面的走向，答案在你自己的选择里。");
            for (int i = 0; i < answers.size(); i++) add(c, "assistant", answers.get(i), i == answers.size() - 1);
            memory.remember(userId, "问过：" + question);
            return ok(map("conversationId", info.get("conversationId"), "toolType", info.get("toolType"),
                    "results", map("answers", answers), "user", map("useNumber", 1)));
        }
        if (method.equals("GET") && (route.startsWith("v1/conversations/") || route.startsWith("v2/consultant/conversations/"))) {
            Map<String, Object> c = conversations.get(route.substring(route.lastIndexOf('/') + 1));
            if (c == null || !userId.equals(c.get("userId"))) return null;
            synchronized (c) {
                return ok(map("conversation", info(c), "hasMore", false, "messages", new ArrayList<>(messages(c))));
            }
        }
        if (key.equals("GET v2/consultant/conversations")) {
            String keyword = query.get("keyword");
            String tool = query.get("toolType");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : conversations.values()) {
                Map<String, Object> info = info(c);
                if (!userId.equals(c.get("userId"))) continue;
                if (tool != null && !tool.equals("ALL") && !tool.equals(info.get("toolType"))) continue;
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(info.get("query")).contains(keyword)) continue;
                found.add(info);
            }
            found.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime"))); // newest first
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
            List<Map<String, Object>> slice = found.subList(Math.min(found.size(), (page - 1) * size),
                    Math.min(found.size(), page * size));
            return ok(map("pageNo", page, "pageSize", size, "totalCount", found.size(),
                    "pageCount", (found.size() + size - 1) / size, "list", new ArrayList<>(slice)));
        }
        if (key.equals("POST v1/conversations")) {
            if (!in.has("conversationIds") || in.getAsJsonArray("conversationIds").isEmpty()) {
                return fail("C_BAD_REQUEST", "请选择要删除的记录");
            }
            for (JsonElement id : in.getAsJsonArray("conversationIds")) {
                Map<String, Object> c = conversations.get(id.getAsString());
                if (c != null && userId.equals(c.get("userId"))) conversations.remove(id.getAsString());
            }
            return ok(null);
        }
        if (key.equals("GET v1/feedback_configs")) {
            // A consultation may be rated once: it is eligible while no rating of it is held.
            String bizId = query.get("bizId");
            boolean rated = feedbacks.stream().anyMatch(f -> userId.equals(f.get("userId")) && String.valueOf(bizId).equals(f.get("bizId")));
            return ok(map("biz", query.get("biz"), "bizGroup", query.get("bizGroup"), "bizVersion", "1", "platform", "android",
                    "eligible", bizId != null && !rated));
        }
        if (key.equals("POST v1/feedbacks")) {
            String result = str(in, "result");
            if (result == null || result.isBlank()) return fail("C_BAD_REQUEST", "请选择评价");
            List<String> reasons = new ArrayList<>();
            if (in.has("reason") && in.get("reason").isJsonArray()) in.getAsJsonArray("reason").forEach(r -> reasons.add(r.getAsString()));
            Map<String, Object> feedback = map("userId", userId, "biz", str(in, "biz"), "bizGroup", str(in, "bizGroup"),
                    "bizVersion", str(in, "bizVersion"), "bizId", str(in, "bizId"), "result", result, "reason", reasons,
                    "platform", "android", "clientVersion", str(in, "clientVersion"));
            feedbacks.add(feedback);
            return ok(feedback);
        }
        return null;
    }

    /**
     * POST v2/consultant/messages: the Lenormand run as AG-UI events (RUN_STARTED, the answer's text
     * deltas, RUN_FINISHED) on an SSE stream; the question and answer join the thread's conversation.
     */
    void stream(HttpExchange ex, String body, String userId) throws IOException {
        if (userId == null) {
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        // Only JSON bodies are read here (an upload's multipart body belongs to another route).
        JsonObject in = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String thread = str(in, "threadId");
        String run = str(in, "runId");
        List<String> contents = new ArrayList<>();
        values(in, "content", contents);
        String question = contents.isEmpty() ? null : contents.get(contents.size() - 1);
        if (question == null) question = "这件事";
        Map<String, Object> c = conversation(thread, userId, "ZALTATEC", question);
        String messageId = "m" + ids.incrementAndGet();
        String runIds = "\"threadId\":\"" + info(c).get("conversationId") + "\",\"runId\":\"" + run + "\"";
        List<String> cards = new ArrayList<>();
        values(in, "code", cards);
        List<String> parts = List.of("关于「" + question + "」，", cards.isEmpty() ? "牌面" : "「" + String.join("、", cards) + "」",
                "带来消息，事情很快会有进展。");
        List<String> events = new ArrayList<>();
        events.add("{\"type\":\"RUN_STARTED\"," + runIds + "}");
        events.add("{\"type\":\"TEXT_MESSAGE_START\",\"messageId\":\"" + messageId + "\",\"role\":\"assistant\"}");
        for (String part : parts) {
            events.add("{\"type\":\"TEXT_MESSAGE_CONTENT\",\"messageId\":\"" + messageId + "\",\"delta\":\"" + part + "\"}");
        }
        events.add("{\"type\":\"TEXT_MESSAGE_END\",\"messageId\":\"" + messageId + "\"}");
        events.add("{\"type\":\"RUN_FINISHED\"," + runIds + "}");
        add(c, "user", question, false);
        add(c, "assistant", String.join("", parts), true);
        StringBuilder out = new StringBuilder();
        for (String event : events) out.append("data: ").append(event).append("\n\n");
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Every text the request holds under [key] at any depth, in order (its messages' contents, its cards' codes). */
    private static void values(JsonElement e, String key, List<String> out) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) values(child, key, out);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(key) && entry.getValue().isJsonPrimitive()) out.add(entry.getValue().getAsString());
                else values(entry.getValue(), key, out);
            }
        }
    }

    private Map<String, Object> conversation(String id, String userId, String tool, String question) {
        Map<String, Object> c = id == null ? null : conversations.get(id);
        if (c != null) return c;
        String conversationId = id == null ? "c" + ids.incrementAndGet() : id;
        long now = Math.max(System.currentTimeMillis(), lastCreated.get() + 1);
        lastCreated.set(now);
        c = map("userId", userId, "info", map("conversationId", conversationId, "toolType", tool, "anonymous", false,
                "query", question, "summary", question, "createTime", now, "updateTime", now), "messages", new ArrayList<>());
        conversations.put(conversationId, c);
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> c) {
        return (Map<String, Object>) c.get("info");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.get("messages");
    }

    private void add(Map<String, Object> c, String role, String content, boolean last) {
        synchronized (c) {
            messages(c).add(map("messageId", String.valueOf(ids.incrementAndGet()), "role", role, "content", content,
                    "createTime", System.currentTimeMillis(), "lastInterpretation", last));
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", true, "errCode", null, "errMessage", null, "data", data);
    }

    private static Map<String, Object> fail(String code, String message) {
        return map("success", false, "errCode", code, "errMessage", message, "data", null);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A three-card spread of the app's catalogue for the question: a choice, a relationship, an exam, else the timeline. */
    static String spreadFor(String question) {
        if (question.matches(".*(还是|选择|该不该|要不要).*")) return "decision";
        if (question.matches(".*(感情|喜欢|爱|复合|他|她|对方).*")) return "relationship_now";
        if (question.matches(".*(考试|面试|考研).*")) return "exam";
        return "timeline";
    }

    /** A plain chart drawing for a chart consultation (no astronomy): a wheel of twelve houses titled with the question. */
    private static String chartSvg(String tool, String question) {
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 200\" data-tool=\"" + tool + "\">"
                + "<circle cx=\"100\" cy=\"100\" r=\"96\" fill=\"none\" stroke=\"#6B4BD6\"/>");
        for (int i = 0; i < 12; i++) {
            double a = Math.PI * i / 6;
            svg.append(String.format(java.util.Locale.ROOT, "<line x1=\"100\" y1=\"100\" x2=\"%.1f\" y2=\"%.1f\" stroke=\"#6B4BD6\"/>",
                    100 + 96 * Math.cos(a), 100 + 96 * Math.sin(a)));
        }
        return svg.append("<title>").append(question.replace("<", "&lt;")).append("</title></svg>").toString();
    }
}
