package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the gateway's diary (part of the stand-in gateway, see StandInGateway): each user's
 * entries as saved, listed newest first; and the chart-card to star-coin exchange, where the
 * left-over chart cards and the coins they are worth are what the operator grants, given through
 * {@link #grantChartCards}, and an exchange moves those coins into the user's coin account once.
 * The AI answers each new entry and each follow-up on an entry; the user's timeChat and holeChat streams send the answers
 * (see {@link #answerLater}).
 */
public final class DiaryRoutes {
    private final Map<String, List<Map<String, Object>>> entries = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final Map<String, int[]> exchangeable = new ConcurrentHashMap<>(); // user -> {cards, coins, gifted}
    private final Map<String, int[]> coins = new ConcurrentHashMap<>();        // user -> {purchased, gifted}
    private final Map<String, List<Map<String, Object>>> exchanges = new ConcurrentHashMap<>(); // user -> its exchanges
    private final Map<String, List<String>> unsent = new HashMap<>(); // stream + user -> answers given while none of its streams was open
    private final Map<String, List<BlockingQueue<String>>> replyStreams = new HashMap<>(); // stream + user -> its open streams

    /** The user holds cards chart cards worth coinQuota coins, plus giftedQuota coins given on top. */
    public void grantChartCards(String userId, int cards, int coinQuota, int giftedQuota) {
        exchangeable.put(userId, new int[]{cards, coinQuota, giftedQuota});
    }

    /** The user's star coins: {purchased, gifted}. */
    public int[] coins(String userId) {
        return coins.getOrDefault(userId, new int[]{0, 0});
    }

    /** The user's exchanges (cards given, coins got, time), oldest first. */
    public List<Map<String, Object>> exchanges(String userId) {
        return exchanges.getOrDefault(userId, List.of());
    }

    /** The user's diary entries, oldest first. */
    public List<Map<String, Object>> entries(String userId) {
        return entries.getOrDefault(userId, new ArrayList<>());
    }

    /** Adds an entry that another route made (a tarot reading's time-log entry). */
    void add(String userId, Map<String, Object> entry) {
        entries.computeIfAbsent(userId, u -> new ArrayList<>()).add(entry);
    }

    /**
     * The AI answers a message a second after it came (plain text built from it): the answer joins the entry's
     * conversation (a new entry also keeps it as its answer) and goes out as one SSE event
     * ({"success":true,"data":{timeId, answer}}) on each open stream of the user, or on the next one to open. A new entry
     * is answered on timeChat, a follow-up on the entry on holeChat.
     */
    private void answerLater(String stream, String userId, Map<String, Object> entry, String text) {
        CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> {
            String answer = text == null || text.trim().isEmpty()
                    ? "看到你今天的照片了，谢谢你记下这一天。" : "读到你写的「" + text.trim() + "」，谢谢你记下这一天。";
            if ("timeChat".equals(stream)) entry.put("answer", answer);
            chat(entry).add(FeedbackRoutes.map("roles", "ai", "content", answer, "timeId", entry.get("timeId"),
                    "createSecond", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            send(stream + userId, new Gson().toJson(FeedbackRoutes.map("success", true,
                    "data", FeedbackRoutes.map("timeId", entry.get("timeId"), "answer", answer))));
        });
    }

    private synchronized void send(String key, String event) {
        List<BlockingQueue<String>> open = replyStreams.get(key);
        if (open == null || open.isEmpty()) unsent.computeIfAbsent(key, k -> new ArrayList<>()).add(event);
        else open.forEach(q -> q.add(event));
    }

    private synchronized BlockingQueue<String> openStream(String key) {
        BlockingQueue<String> queue = new LinkedBlockingQueue<>(unsent.getOrDefault(key, new ArrayList<>()));
        unsent.remove(key);
        replyStreams.computeIfAbsent(key, k -> new ArrayList<>()).add(queue);
        return queue;
    }

    private synchronized void closeStream(String key, BlockingQueue<String> queue) {
        replyStreams.get(key).remove(queue);
    }

    /** The user's timeChat or holeChat stream: sends the AI's answers (see {@link #answerLater}) until closed says so or the app goes away. */
    void sendReplies(OutputStream out, String stream, String userId, BooleanSupplier closed) throws IOException, InterruptedException {
        BlockingQueue<String> queue = openStream(stream + userId);
        try {
            while (!closed.getAsBoolean()) {
                String event = queue.poll(100, TimeUnit.MILLISECONDS);
                if (event == null) continue;
                out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } finally {
            closeStream(stream + userId, queue);
        }
    }

    private Map<String, Object> find(String userId, String timeId) {
        for (Map<String, Object> entry : entries(userId)) {
            if (entry.get("timeId").equals(timeId)) return entry;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> chat(Map<String, Object> entry) {
        return (List<Object>) entry.computeIfAbsent("chat", k -> new ArrayList<>());
    }

    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        switch (key) {
            case "POST chat/time/save": {
                JsonObject in = FeedbackRoutes.obj(body);
                String text = FeedbackRoutes.str(in, "userInput");
                String time = FeedbackRoutes.str(in, "time");
                // "yyyy-MM-dd HH:mm:ss" of the time sent, as the server keeps it.
                String created = time == null || time.length() < 19 ? time : time.substring(0, 19);
                String timeId = FeedbackRoutes.str(in, "timeId");
                if (timeId != null) {
                    // A follow-up on an entry joins that entry's conversation.
                    Map<String, Object> entry = find(userId, timeId);
                    if (entry == null) return FeedbackRoutes.fail("1008", "日记不存在");
                    if (text == null || text.trim().isEmpty()) return FeedbackRoutes.fail("C_DIARY_EMPTY", "内容不能为空");
                    chat(entry).add(FeedbackRoutes.map("roles", "user", "content", text, "createSecond", created, "timeId", timeId));
                    answerLater("holeChat", userId, entry, text);
                    return FeedbackRoutes.ok("发送成功");
                }
                List<String> images = new ArrayList<>();
                if (in.has("timeImageList") && in.get("timeImageList").isJsonArray()) {
                    in.getAsJsonArray("timeImageList").forEach(e -> images.add(e.getAsString()));
                }
                if ((text == null || text.trim().isEmpty()) && images.isEmpty()) {
                    return FeedbackRoutes.fail("C_DIARY_EMPTY", "内容不能为空");
                }
                Map<String, Object> entry = FeedbackRoutes.map("timeId", String.valueOf(ids.incrementAndGet()), "userId", userId,
                        "userInput", text, "timeImageList", images,
                        "timeLogType", in.has("timeType") && !in.get("timeType").isJsonNull() ? in.get("timeType").getAsInt() : 1,
                        "createTime", created,
                        // The entry's time as the list shows it, "yyyy-MM-dd HH:mm".
                        "timeLogSecond", created == null || created.length() < 16 ? created : created.substring(0, 16),
                        "answer", null);
                entries.computeIfAbsent(userId, u -> new ArrayList<>()).add(entry);
                answerLater("timeChat", userId, entry, text);
                return FeedbackRoutes.ok("保存成功");
            }
            case "GET find/hole/chat": {
                Map<String, Object> entry = find(userId, query.get("timeId"));
                if (entry == null) return FeedbackRoutes.fail("1008", "日记不存在");
                List<Object> records = new ArrayList<>();
                records.add(FeedbackRoutes.map("roles", "user", "content", entry.get("userInput"), "createSecond", entry.get("createTime"),
                        "timeId", entry.get("timeId"), "timeImageList", entry.get("timeImageList")));
                records.addAll(chat(entry));
                return FeedbackRoutes.ok(records);
            }
            case "GET delete/hole/chat": {
                Map<String, Object> entry = find(userId, query.get("timeId"));
                if (entry == null) return FeedbackRoutes.fail("1008", "日记不存在");
                entries(userId).remove(entry);
                return FeedbackRoutes.ok("删除成功");
            }
            case "GET find/user/time": {
                List<Map<String, Object>> all = new ArrayList<>(entries(userId));
                java.util.Collections.reverse(all);
                int pageNo = Integer.parseInt(query.getOrDefault("pageNo", "1"));
                int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
                int from = Math.min(all.size(), (pageNo - 1) * pageSize);
                List<Map<String, Object>> page = all.subList(from, Math.min(all.size(), from + pageSize));
                return FeedbackRoutes.ok(FeedbackRoutes.map("pageNo", pageNo, "pageSize", pageSize,
                        "pageCount", (all.size() + pageSize - 1) / pageSize, "totalCount", all.size(), "data", page));
            }
            case "GET xing_coin_exchangeable_set": {
                int[] set = exchangeable.get(userId);
                if (set == null) return FeedbackRoutes.ok(FeedbackRoutes.map());
                return FeedbackRoutes.ok(FeedbackRoutes.map("caldelioNumber", FeedbackRoutes.map("total", set[0],
                        "xingCoinQuota", String.valueOf(set[1]), "giftedXingCoinQuota", String.valueOf(set[2]))));
            }
            case "PUT xing_coin_account": {
                if (!"exchange".equals(query.get("operation"))
                        || !"caldelio_number".equals(FeedbackRoutes.str(FeedbackRoutes.obj(body), "payType"))) {
                    return null;
                }
                int[] set = exchangeable.remove(userId);
                if (set == null || set[0] <= 0) return FeedbackRoutes.fail("C_XING_COIN_NOTHING_TO_EXCHANGE", "没有可转换的星盘卡");
                int[] account = coins.computeIfAbsent(userId, u -> new int[]{0, 0});
                exchanges.computeIfAbsent(userId, u -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(FeedbackRoutes.map(
                        "cards", set[0], "coins", set[1] + set[2], "createTime", PayRoutes.now()));
                synchronized (account) {
                    account[0] += set[1];
                    account[1] += set[2];
                    return FeedbackRoutes.ok(FeedbackRoutes.map("purchasedAmount", String.valueOf(account[0]),
                            "giftedAmount", String.valueOf(account[1]), "totalAmount", String.valueOf(account[0] + account[1])));
                }
            }
            default:
                return null;
        }
    }
}
