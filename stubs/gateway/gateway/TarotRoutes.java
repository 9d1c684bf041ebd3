// Stand-in gateway routes for the older tarot question flow, part of the stand-in for the app's own
// server (see StandInGateway): a question's analysis and the follow-up questions of a reading
// (mind/chat/question), a reading of the drawn cards (mind/chat/result), follow-up chat
// (mind/chat/interact) and the reading's record (tarot/chat), FREE_READINGS free ones a user (the readings and keys
// left, product/number, are PayRoutes'). In-memory, per user; every answer is
// plain text built from the question and the cards sent. Each reading is also a time-log entry of
// the user's diary (timeLogType 2, or 7 with a photo), which delete/hole/chat removes.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class TarotRoutes {
    private final DiaryRoutes diary;
    private final AtomicLong ids = new AtomicLong(9000);
    // user id + "/" + session id -> the reading
    private final Map<String, Map<String, Object>> readings = new ConcurrentHashMap<>();

    static final int FREE_READINGS = 3;

    TarotRoutes(DiaryRoutes diary) {
        this.diary = diary;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        switch (key) {
            case "POST mind/chat/question": {
                JsonObject in = FeedbackRoutes.obj(body);
                String question = FeedbackRoutes.str(in, "query");
                if (question == null || question.trim().isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "问题不能为空");
                String sessionId = FeedbackRoutes.str(in, "sessionId");
                Map<String, Object> reading = readings.get(userId + "/" + sessionId);
                if (reading != null) {
                    // A follow-up question of a reading: answered from the reading's summary.
                    String answer = "关于“" + question + "”，牌面仍指向：" + ((Map<String, Object>) reading.get("questionResult")).get("Summary");
                    List<Object> chat = (List<Object>) reading.get("chatContentDTOList");
                    synchronized (chat) {
                        chat.add(FeedbackRoutes.map("role", "user", "content", question, "createSecond", FeedbackRoutes.str(in, "time")));
                        chat.add(FeedbackRoutes.map("role", "ai", "content", answer, "createSecond", FeedbackRoutes.str(in, "time")));
                    }
                    return FeedbackRoutes.ok(FeedbackRoutes.map("sessionId", sessionId, "conversationId", sessionId, "status", 4,
                            "toolType", FeedbackRoutes.str(in, "toolType"), "question", question, "answer", answer));
                }
                // A new question: the tool asked for (a tarot spread when none is), a three-card
                // spread, and whether a free reading is left.
                String toolType = FeedbackRoutes.str(in, "toolType");
                if (toolType == null) toolType = "TAROT";
                int left = freeLeft(userId);
                return FeedbackRoutes.ok(FeedbackRoutes.map("sessionId", sessionId, "status", 3, "toolType", toolType,
                        "question", question, "answer", "你的问题“" + question + "”可以用三张牌来解读。", "spread", "0",
                        "picture", FeedbackRoutes.str(in, "picture"), "result", 1, "useNumber", left > 0 ? 1 : 0, "freeTimes", left));
            }
            case "POST mind/chat/result": {
                JsonObject in = FeedbackRoutes.obj(body);
                String question = FeedbackRoutes.str(in, "query");
                if (question == null || question.trim().isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "问题不能为空");
                List<Object> cards = new ArrayList<>();
                if (in.has("imageDTOList") && in.get("imageDTOList").isJsonArray()) {
                    for (JsonElement e : in.getAsJsonArray("imageDTOList")) cards.add(new Gson().fromJson(e, Map.class));
                }
                if (cards.isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "没有抽牌");
                String picture = FeedbackRoutes.str(in, "picture");
                Map<String, Object> result = FeedbackRoutes.map();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < cards.size() && i < 4; i++) {
                    Map<String, Object> card = (Map<String, Object>) cards.get(i);
                    boolean upright = Double.valueOf(1).equals(card.get("imagesState"));
                    String name = card.get("aliasName") + (upright ? "（正位）" : "（逆位）");
                    names.append(i == 0 ? "" : "、").append(name);
                    result.put("Position" + (i + 1), "第" + (i + 1) + "张牌 " + name + "：关于“" + question + "”");
                }
                result.put("Conclusion", "你问的是“" + question + "”，抽到了" + names + "。");
                result.put("Summary", "总结：" + names + "共同回答“" + question + "”。");
                String sessionId = String.valueOf(ids.incrementAndGet());
                String timeId = String.valueOf(ids.incrementAndGet());
                String time = FeedbackRoutes.str(in, "time");
                List<Object> chat = new ArrayList<>();
                chat.add(FeedbackRoutes.map("role", "user", "content", question, "createSecond", time));
                chat.add(FeedbackRoutes.map("role", "ai", "content", result.get("Conclusion"), "createSecond", time, "tarotAnswer", true));
                readings.put(userId + "/" + sessionId, FeedbackRoutes.map("chatContentDTOList", chat, "imageDTOList", cards,
                        "questionResult", result, "spread", FeedbackRoutes.str(in, "spread"), "picture", picture,
                        "tarotType", picture == null ? "1" : "2"));
                diary.add(userId, FeedbackRoutes.map("timeId", timeId, "sessionId", sessionId, "userId", userId,
                        "userInput", question, "timeImageList", new ArrayList<>(), "timeLogType", picture == null ? 2 : 7,
                        "createTime", time, "timeLogSecond", time, "answer", result.get("Conclusion")));
                return FeedbackRoutes.ok(FeedbackRoutes.map("sessionId", sessionId, "toolType", "TAROT", "status", 5,
                        "question", question, "spread", FeedbackRoutes.str(in, "spread"), "picture", picture,
                        "imageDTOList", cards, "mindTarotDTO", result));
            }
            case "POST mind/chat/interact": {
                JsonObject in = FeedbackRoutes.obj(body);
                String input = FeedbackRoutes.str(in, "input");
                Map<String, Object> reading = readings.get(userId + "/" + FeedbackRoutes.str(in, "sessionId"));
                if (reading == null) return FeedbackRoutes.fail("1008", "会话不存在");
                if (input == null || input.trim().isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "内容不能为空");
                String answer = "关于“" + input + "”，牌面仍指向：" + ((Map<String, Object>) reading.get("questionResult")).get("Summary");
                List<Object> chat = (List<Object>) reading.get("chatContentDTOList");
                synchronized (chat) {
                    chat.add(FeedbackRoutes.map("role", "user", "content", input, "createSecond", FeedbackRoutes.str(in, "time")));
                    chat.add(FeedbackRoutes.map("role", "ai", "content", answer, "createSecond", FeedbackRoutes.str(in, "time")));
                }
                return FeedbackRoutes.ok(FeedbackRoutes.map("sessionId", FeedbackRoutes.str(in, "sessionId"), "content", answer));
            }
            case "GET tarot/chat": {
                Map<String, Object> reading = readings.get(userId + "/" + query.get("sessionId"));
                if (reading == null || !reading.get("tarotType").equals(query.get("tarotType"))) {
                    return FeedbackRoutes.fail("1008", "记录不存在");
                }
                synchronized (reading.get("chatContentDTOList")) {
                    Map<String, Object> copy = FeedbackRoutes.map();
                    copy.putAll(reading);
                    copy.put("chatContentDTOList", new ArrayList<>((List<Object>) reading.get("chatContentDTOList")));
                    return FeedbackRoutes.ok(copy);
                }
            }
            default:
                return null;
        }
    }

    private int freeLeft(String userId) {
        int used = 0;
        for (String k : readings.keySet()) if (k.startsWith(userId + "/")) used++;
        return Math.max(0, FREE_READINGS - used);
    }
}
