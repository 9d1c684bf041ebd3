package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the gateway's insight reports (part of the stand-in gateway, see StandInGateway): a
 * small catalogue of report products, the Insight tab's shelf built from it (a product the user
 * already has a report of shows as read), the product pages, and each user's reports, made and
 * listed from what the app posts. Writing a report's content is the server's work and is not done.
 */
public final class InsightRoutes {
    // id, title, subtitle, who it reads (user_only, friend_only, pair), how many profiles it takes
    private static final String[][] PRODUCTS = {
            {"report_self_exploration", "自我探索", "了解自己", "user_only", "1"},
            {"report_self_emotion", "情感模式", "了解自己的情感", "user_only", "1"},
            {"report_self_career", "事业方向", "了解自己的事业", "user_only", "1"},
            {"report_pair", "关系合盘", "你和TA", "pair", "2"},
    };
    private final AtomicLong ids = new AtomicLong(7000);
    private final Map<String, Map<String, Map<String, Object>>> reports = new ConcurrentHashMap<>(); // user -> id -> report
    private final ChartEditRoutes profiles;

    InsightRoutes(ChartEditRoutes profiles) {
        this.profiles = profiles;
    }

    /** The shelf of the Insight tab; a guest (null user) gets the catalogue with nothing read. */
    Map<String, Object> shelf(String userId, Map<String, String> query) {
        String friend = query.get("friendProfileId");
        List<Object> own = new ArrayList<>();
        List<Object> pair = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            boolean read = userId != null && has(userId, p[0]);
            String selected = friend != null && p[3].equals("user_only") ? "friend_only" : p[3];
            Map<String, Object> card = FeedbackRoutes.map("reportProductId", p[0], "title", p[1], "subtitle", p[2],
                    "tag", null, "coverImageUrl", null, "cardSize", "SMALL", "cardState", read ? "READ" : "NEW",
                    "profileOptions", FeedbackRoutes.map("selected", selected, "minOptions", 1, "maxOptions", Integer.valueOf(p[4])),
                    "reportH5Url", null);
            (p[3].equals("pair") ? pair : own).add(card);
        }
        List<Object> groups = new ArrayList<>();
        groups.add(FeedbackRoutes.map("id", "own", "type", friend == null ? "SELF" : "FRIEND", "title", "探索自我",
                "previewLimit", 2, "items", own));
        groups.add(FeedbackRoutes.map("id", "pair", "type", "PAIR", "title", "关系", "items", pair,
                "alleriaEntry", FeedbackRoutes.map("title", "关系合盘", "subtitle", null, "action", null)));
        return FeedbackRoutes.ok(FeedbackRoutes.map("view", friend == null ? "SELF" : "FRIEND", "friendProfileId", friend,
                "pageSubtitle", null, "reportStateStatus", null, "groups", groups));
    }

    /** The routes of a logged-in user, or null when the route is another one. */
    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        Map<String, Map<String, Object>> mine = reports.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (key.startsWith("GET report_products/")) {
            String[] p = product(key.substring("GET report_products/".length()));
            if (p == null) return FeedbackRoutes.fail("C_REPORT_PRODUCT_NOT_FOUND", "报告不存在");
            return FeedbackRoutes.ok(FeedbackRoutes.map("reportProductId", p[0], "title", p[1], "subtitle", p[2],
                    "totalSales", String.valueOf(reports.values().stream().mapToLong(r -> r.values().stream()
                            .filter(x -> p[0].equals(x.get("reportProductId"))).count()).sum()),
                    "contentImageUrls", new ArrayList<>(), "profileOptions",
                    FeedbackRoutes.map("selected", p[3], "minOptions", 1, "maxOptions", Integer.valueOf(p[4]))));
        }
        synchronized (mine) {
            switch (key) {
                case "GET reports": {
                    int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
                    int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
                    List<Object> all = new ArrayList<>(mine.values());
                    java.util.Collections.reverse(all);
                    int from = Math.min(all.size(), (pageNo - 1) * pageSize);
                    return FeedbackRoutes.ok(FeedbackRoutes.map("pageNo", pageNo, "pageSize", pageSize,
                            "pageCount", (all.size() + pageSize - 1) / pageSize, "totalCount", all.size(),
                            "data", all.subList(from, Math.min(all.size(), from + pageSize))));
                }
                case "POST reports":
                case "PUT reports": {
                    JsonObject in = FeedbackRoutes.obj(body);
                    String[] p = product(FeedbackRoutes.str(in, "reportProductId"));
                    if (p == null) return FeedbackRoutes.fail("C_REPORT_PRODUCT_NOT_FOUND", "报告不存在");
                    List<Map<String, Object>> people = new ArrayList<>();
                    for (JsonElement e : FeedbackRoutes.arr(in, "profiles")) {
                        Map<String, Object> profile = profile(userId, FeedbackRoutes.str(e.getAsJsonObject(), "profileId"));
                        if (profile == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
                        // The chart needs the birth date and place; inspect tells the app in its data whose is missing.
                        String who = "C_USER_REPORT_" + ("user".equals(profile.get("profileType")) ? "USER" : "FRIEND") + "_PROFILE_VARIABLES_";
                        String missing = profile.get("birthDate") == null ? "MISSING"
                                : String.valueOf(profile.get("birthPlace")).isEmpty() ? "RESIDENCE_LOCATION_MISSING" : null;
                        if (missing != null && key.startsWith("PUT")) return FeedbackRoutes.ok(FeedbackRoutes.map(
                                "success", false, "errCode", who + missing, "errMessage", "请先完善档案", "profile", profile));
                        if (missing != null) return FeedbackRoutes.fail(who + missing, "请先完善档案");
                        people.add(profile);
                    }
                    if (people.isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "profiles is required");
                    Map<String, Object> existing = mine.values().stream().filter(r -> p[0].equals(r.get("reportProductId"))
                            && sameProfiles(r, people)).findFirst().orElse(null);
                    if (key.startsWith("PUT")) {
                        // inspect: the state of the report for these people (none yet: not started).
                        Map<String, Object> state = new LinkedHashMap<>(existing != null ? existing : FeedbackRoutes.map("reportProductId", p[0], "status", null));
                        state.put("success", true);
                        return FeedbackRoutes.ok(state);
                    }
                    if (existing != null) return FeedbackRoutes.ok(existing);
                    String id = String.valueOf(ids.incrementAndGet());
                    Map<String, Object> report = FeedbackRoutes.map("reportId", id, "reportProductId", p[0], "title", p[1],
                            "subtitle", p[2], "status", "PROCESSING", "profiles", people, "profile", people.get(0));
                    mine.put(id, report);
                    return FeedbackRoutes.ok(report);
                }
                default:
            }
            if (key.startsWith("DELETE reports/")) {
                Map<String, Object> removed = mine.remove(key.substring("DELETE reports/".length()));
                return removed == null ? FeedbackRoutes.fail("NOT_FOUND", "报告不存在") : FeedbackRoutes.ok(removed);
            }
        }
        return null;
    }

    private boolean has(String userId, String productId) {
        Map<String, Map<String, Object>> mine = reports.getOrDefault(userId, Map.of());
        synchronized (mine) {
            return mine.values().stream().anyMatch(r -> productId.equals(r.get("reportProductId")));
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean sameProfiles(Map<String, Object> report, List<Map<String, Object>> people) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) report.get("profiles")) ids.add(p.get("profileId"));
        List<Object> asked = new ArrayList<>();
        for (Map<String, Object> p : people) asked.add(p.get("profileId"));
        return ids.equals(asked);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> profile(String userId, String profileId) {
        Map<String, Object> all = profiles.route("GET", "profiles", Map.of(), "", userId);
        for (Map<String, Object> p : (List<Map<String, Object>>) all.get("data")) {
            if (p.get("profileId").equals(profileId)) return p;
        }
        return null;
    }

    private static String[] product(String id) {
        for (String[] p : PRODUCTS) if (p[0].equals(id)) return p;
        return null;
    }
}
