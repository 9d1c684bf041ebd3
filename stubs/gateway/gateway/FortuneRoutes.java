package gateway;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's daily and weekly fortune (part of the stand-in gateway, see StandInGateway).
 * GET daily?time&type reads the logged-in user's day (type 1) or the week holding that day (type 2);
 * POST astrology/domain adds the reading of the one domain asked for. Scores follow from the user, the
 * period and the dimension, so one period reads the same each time; the texts are built from the request.
 */
public final class FortuneRoutes {
    private static final String[] DIMENSIONS = {"爱情", "事业", "财富", "人际", "学业"};

    Map<String, Object> route(String key, Map<String, Object> user, String body, Map<String, String> query) {
        switch (key) {
            case "GET daily":
                return FeedbackRoutes.ok(fortune(user, query.get("time"), type(query.get("type")), null));
            case "POST astrology/domain": {
                JsonObject o = FeedbackRoutes.obj(body);
                return FeedbackRoutes.ok(fortune(user, FeedbackRoutes.str(o, "time"), type(FeedbackRoutes.str(o, "type")),
                        FeedbackRoutes.str(o, "domain")));
            }
            default:
                return null;
        }
    }

    private static int type(String raw) {
        return "2".equals(raw) ? 2 : 1;
    }

    private static Map<String, Object> fortune(Map<String, Object> user, String time, int type, String domain) {
        LocalDate day = time == null || time.length() < 10 ? LocalDate.now() : LocalDate.parse(time.substring(0, 10));
        LocalDate start = type == 2 ? day.with(DayOfWeek.MONDAY) : day;
        String period = type == 2 ? start + "~" + start.plusDays(6) : start.toString();
        List<Object> dims = new ArrayList<>();
        int sum = 0;
        String best = DIMENSIONS[0];
        String worst = DIMENSIONS[0];
        int bestScore = -1;
        int worstScore = 101;
        for (String name : DIMENSIONS) {
            int score = score(user.get("id") + "|" + period + "|" + name);
            dims.add(FeedbackRoutes.map("name", name, "score", score));
            sum += score;
            if (score > bestScore) { bestScore = score; best = name; }
            if (score < worstScore) { worstScore = score; worst = name; }
        }
        int overall = sum / DIMENSIONS.length;
        String who = String.valueOf(user.get("nickname"));
        String title = (type == 2 ? "周运 " : "日运 ") + period;
        String content = who + "的" + (type == 2 ? "本周" : "今日") + "：综合" + overall + "分，" + best + "最旺，" + worst + "宜缓。";
        Object domainReading = domain == null ? null : FeedbackRoutes.map("name", domain,
                "content", who + "在" + period + "的" + domain + "：" + score(user.get("id") + "|" + period + "|" + domain) + "分。",
                "suggestion", domain.equals(best) ? "顺势而为" : "稳中求进");
        return FeedbackRoutes.map(
                "user", FeedbackRoutes.map("userId", user.get("id"), "luckyDomainNumber", 1, "vip", false,
                        "relationship", null, "socialIdentity", null),
                "fortune", FeedbackRoutes.map("title", title, "content", content),
                "scores", FeedbackRoutes.map("name", "综合运势", "score", overall, "dimensionScores", dims),
                "suggestions", List.of(FeedbackRoutes.map("name", "建议", "content", best + "顺势而为"),
                        FeedbackRoutes.map("name", "避免", "content", worst + "急于求成")), "lucks", new ArrayList<>(), "astroCalendar", new ArrayList<>(),
                "type", 0, "domain", domainReading);
    }

    /** 40..99 from the key. */
    private static int score(String key) {
        return 40 + Math.floorMod(key.hashCode(), 60);
    }
}
