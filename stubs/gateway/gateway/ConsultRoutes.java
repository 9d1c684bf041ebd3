// Stand-in gateway routes for AI consultations, part of the stand-in for the app's own server (see
// StandInGateway): the question's pre-analysis, the reading of a drawn spread, a consultation's
// messages, the history list (search by keyword and tool), deletion, the ratings of answers, and the Lenormand run
// streamed as AG-UI events over SSE (it stops for extra cards when a question asks to draw more). In-memory, per user;
// no AI: each answer is plain text built from the request.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
    // Lenormand thread id -> the codes on its table, in draw order; and the extra draw it waits for (tool call id, question)
    private final Map<String, List<String>> tables = new ConcurrentHashMap<>();
    private final Map<String, String[]> asked = new ConcurrentHashMap<>();
    /** The ratings posted (v1/feedbacks), in order: what the rating sheet sent, with the user's id. */
    public final List<Map<String, Object>> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Counts a consultation asked (a new one) against the user's free times; the gateway hands in the payment side's. */
    java.util.function.Consumer<String> consultationAsked = userId -> { };
    /** The stored profile of (user id, profile id), or null; the gateway hands in its profile store's. */
    java.util.function.BiFunction<String, String, Map<String, Object>> profileOf = (user, id) -> null;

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
                    ? chartSvg(tool, question.trim(), profileOf.apply(userId, userId)) : null;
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
     * A question in a thread with cards on its table that asks to draw more ("再抽", "补牌") ends in an
     * interrupt instead: the zaltatec_draw tool call asks for that many cards (one to three) under the
     * latest card on the table. The resumed run with the tool call's id reads the drawn cards.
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
        String threadId = String.valueOf(info(c).get("conversationId"));
        List<String> table = tables.computeIfAbsent(threadId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        // A resume answers (or, cancelled, drops) the extra draw the thread waits for; a new message drops it too.
        String[] waiting = asked.remove(threadId);
        JsonArray resume = in.has("resume") && in.get("resume").isJsonArray() ? in.getAsJsonArray("resume") : new JsonArray();
        boolean resolved = resume.size() > 0 && "resolved".equals(str(resume.get(0).getAsJsonObject(), "status"));
        List<String> events = new ArrayList<>();
        if (resolved && (waiting == null || !waiting[0].equals(str(resume.get(0).getAsJsonObject(), "interruptId")))) {
            events.add("{\"type\":\"RUN_STARTED\"," + runIds + "}");
            events.add(gson.toJson(map("type", "RUN_ERROR", "code", "C_NO_PENDING_DRAW", "message", "没有等待补抽的牌")));
            send(ex, events);
            return;
        }
        if (resolved) question = waiting[1];
        table.addAll(cards);
        int extra = cards.isEmpty() && !table.isEmpty() ? extraCards(question) : 0;
        if (extra > 0) {
            String toolCallId = "draw" + ids.incrementAndGet();
            String anchor = table.get(table.size() - 1);
            asked.put(threadId, new String[] {toolCallId, question});
            String text = "关于「" + question + "」，请再抽" + extra + "张牌，放在「" + cardName(anchor) + "」下面一起看。";
            events.add("{\"type\":\"RUN_STARTED\"," + runIds + "}");
            events.add(gson.toJson(map("type", "TEXT_MESSAGE_START", "messageId", messageId, "role", "assistant")));
            events.add(gson.toJson(map("type", "TEXT_MESSAGE_CONTENT", "messageId", messageId, "delta", text)));
            events.add(gson.toJson(map("type", "TEXT_MESSAGE_END", "messageId", messageId)));
            events.add(gson.toJson(map("type", "TOOL_CALL_START", "toolCallId", toolCallId, "toolCallName", "zaltatec_draw")));
            events.add(gson.toJson(map("type", "TOOL_CALL_ARGS", "toolCallId", toolCallId, "delta", gson.toJson(map(
                    "draw_card_count", extra, "question", question, "draw_anchor_card_code", anchor)))));
            events.add(gson.toJson(map("type", "TOOL_CALL_END", "toolCallId", toolCallId)));
            events.add(gson.toJson(map("type", "RUN_FINISHED", "threadId", threadId, "runId", run, "outcome", map("type", "interrupt"))));
            add(c, "user", question, false);
            add(c, "assistant", text, false);
            send(ex, events);
            return;
        }
        List<String> named = new ArrayList<>();
        for (String code : cards) named.add(cardName(code));
        List<String> parts = List.of("关于「" + question + "」，", cards.isEmpty() ? "牌面" : "「" + String.join("、", named) + "」",
                "带来消息，事情很快会有进展。");
        events.add("{\"type\":\"RUN_STARTED\"," + runIds + "}");
        events.add("{\"type\":\"TEXT_MESSAGE_START\",\"messageId\":\"" + messageId + "\",\"role\":\"assistant\"}");
        for (String part : parts) {
            events.add("{\"type\":\"TEXT_MESSAGE_CONTENT\",\"messageId\":\"" + messageId + "\",\"delta\":\"" + part + "\"}");
        }
        events.add("{\"type\":\"TEXT_MESSAGE_END\",\"messageId\":\"" + messageId + "\"}");
        events.add("{\"type\":\"RUN_FINISHED\"," + runIds + "}");
        add(c, "user", question, false);
        add(c, "assistant", String.join("", parts), true);
        send(ex, events);
    }

    /** How many extra cards a question asks to draw: none unless it asks for more ("再抽", "补牌"); then two or three if it says so, else one. */
    static int extraCards(String question) {
        if (!question.contains("再抽") && !question.contains("补牌")) return 0;
        if (question.contains("三张") || question.contains("3张")) return 3;
        if (question.contains("两张") || question.contains("2张")) return 2;
        return 1;
    }

    private static final Gson gson = new Gson();

    /** The card's name in the app's Lenormand deck (ZaltatecDeck), else its code. */
    private static String cardName(String code) {
        com.evnozo.yuejian.consult.zaltatec.model.ZaltatecCard card = tarot.zaltatec.ZaltatecDeck.INSTANCE.findCard(code);
        return card == null ? code : card.getDisplayName();
    }

    /** Writes the events as one SSE body and closes it. */
    private static void send(HttpExchange ex, List<String> events) throws IOException {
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
        consultationAsked.accept(userId);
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

    /**
     * A plain chart drawing for a chart consultation: a wheel of twelve houses, the ascendant on the left, titled with the
     * question; with the asker's own birth data, the signs on its rim and the planets where they fall, at the positions
     * of the natal chart (ChartDetailRoutes.chart).
     */
    private static String chartSvg(String tool, String question, Map<String, Object> profile) {
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 200\" data-tool=\"" + tool + "\">"
                + "<circle cx=\"100\" cy=\"100\" r=\"96\" fill=\"none\" stroke=\"#6B4BD6\"/><circle cx=\"100\" cy=\"100\" r=\"80\" fill=\"none\" stroke=\"#6B4BD6\"/>");
        for (int i = 0; i < 12; i++) svg.append(line(i * 30, 0, 80));
        if (profile != null && profile.get("birthDate") != null) {
            double[] lon = new double[ChartDetailRoutes.NAMES.length];
            double asc = ChartDetailRoutes.chart(profile, lon);
            for (int s = 0; s < 12; s++) {
                svg.append(line(s * 30 - asc, 80, 96)).append(text(s * 30 + 15 - asc, 88, "#6B4BD6", ChartDetailRoutes.SIGN_NAMES[s].substring(0, 2)));
            }
            for (int p = 0; p < lon.length; p++) {
                svg.append(String.format(java.util.Locale.ROOT, "<circle cx=\"%.1f\" cy=\"%.1f\" r=\"2.5\" fill=\"#D4741F\"/>",
                        100 - 70 * Math.cos(Math.toRadians(lon[p] - asc)), 100 + 70 * Math.sin(Math.toRadians(lon[p] - asc))));
                svg.append(text(lon[p] - asc, 60, "#D4741F", ChartDetailRoutes.NAMES[p].substring(0, 1)));
            }
        }
        return svg.append("<title>").append(question.replace("<", "&lt;")).append("</title></svg>").toString();
    }

    // Angles run counter-clockwise from the ascendant on the left, as a chart wheel is drawn.
    private static String line(double angle, double r1, double r2) {
        double a = Math.toRadians(angle);
        return String.format(java.util.Locale.ROOT, "<line x1=\"%.1f\" y1=\"%.1f\" x2=\"%.1f\" y2=\"%.1f\" stroke=\"#6B4BD6\"/>",
                100 - r1 * Math.cos(a), 100 + r1 * Math.sin(a), 100 - r2 * Math.cos(a), 100 + r2 * Math.sin(a));
    }

    private static String text(double angle, double r, String fill, String label) {
        double a = Math.toRadians(angle);
        return String.format(java.util.Locale.ROOT, "<text x=\"%.1f\" y=\"%.1f\" font-size=\"8\" text-anchor=\"middle\" dominant-baseline=\"central\" fill=\"%s\">%s</text>",
                100 - r * Math.cos(a), 100 + r * Math.sin(a), fill, label);
    }
}
