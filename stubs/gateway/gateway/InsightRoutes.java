package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

/**
 * Stand-in for the gateway's insight reports (part of the stand-in gateway, see StandInGateway): a
 * small catalogue of report products, the Insight tab's shelf built from it (a product the user
 * already has a report of shows as read), the product pages, and each user's reports, made and
 * listed from what the app posts, each with its address on the stand-in, whose page shows the product's title.
 * Writing a report's content is the server's work and is not done.
 */
public final class InsightRoutes {
    /** The report page's path on the stand-in (a report's address is this with its people in the query). */
    static final String PAGE = "pages/report/report";
    // id, title, subtitle, whom it reads as the sales page takes them (user_only: the user; user: the user or one
    // friend; friend_only: one friend; user_required: the user and one friend), how many profiles it takes
    private static final String[][] PRODUCTS = {
            {"report_self_exploration", "全面了解自己", "深度解读报告，解锁你的出场设置", "user_only", "1"},
            {"report_annual_fortune_2026", "2026年度趋势报告", "掌握先机，让2026年\"开挂\"", "user", "1"},
            {"report_other_exploration", "探索TA的世界", "深度解读报告", "friend_only", "1"},
            {"report_relationship_exploration", "了解你们的关系", "星语 · 关系深度解读报告", "user_required", "2"},
    };
    private final AtomicLong ids = new AtomicLong(7000);
    private final Map<String, Map<String, Map<String, Object>>> reports = new ConcurrentHashMap<>(); // user -> id -> report
    private final ChartEditRoutes profiles;
    /** The gateway's base URL (ends with "/"), set when it starts: report addresses are on it. */
    String base = "";

    InsightRoutes(ChartEditRoutes profiles) {
        this.profiles = profiles;
    }

    /**
     * The shelf of the Insight tab; a guest (null user) gets the catalogue with nothing read. A friend's shelf has no
     * report of the user alone; a card is read once the user has its report of the people the shelf shows.
     */
    Map<String, Object> shelf(String userId, Map<String, String> query) {
        String friend = query.get("friendProfileId");
        List<Object> own = new ArrayList<>();
        List<Object> pair = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            if (friend != null && p[3].equals("user_only")) continue;
            List<String> people = p[3].equals("user_only") ? List.of(String.valueOf(userId))
                    : p[3].equals("user") ? List.of(friend != null ? friend : String.valueOf(userId))
                    : friend == null ? null : p[3].equals("friend_only") ? List.of(friend) : List.of(String.valueOf(userId), friend);
            Map<String, Object> report = userId == null || people == null ? null : find(userId, p[0], people);
            Map<String, Object> card = FeedbackRoutes.map("reportProductId", p[0], "title", p[1], "subtitle", p[2],
                    "tag", null, "coverImageUrl", null, "cardSize", "SMALL", "cardState", report != null ? "READ" : "NEW",
                    "profileOptions", FeedbackRoutes.map("selected", p[3], "minOptions", 1, "maxOptions", Integer.valueOf(p[4])),
                    "reportH5Url", report == null ? null : report.get("reportH5Url"));
            boolean withOthers = p[3].equals("user_required") || friend == null && p[3].equals("friend_only");
            (withOthers ? pair : own).add(card);
        }
        List<Object> groups = new ArrayList<>();
        groups.add(FeedbackRoutes.map("id", "own", "type", friend == null ? "SELF" : "FRIEND", "title", "认识自己",
                "previewLimit", 1, "items", own));
        groups.add(FeedbackRoutes.map("id", "pair", "type", "PAIR", "title", "亲密关系", "items", pair,
                "alleriaEntry", FeedbackRoutes.map("title", "关系合盘", "subtitle", null, "action", null)));
        return FeedbackRoutes.ok(FeedbackRoutes.map("view", friend == null ? "SELF" : "FRIEND", "friendProfileId", friend,
                "pageSubtitle", null, "reportStateStatus", null, "groups", groups));
    }

    /** GET /pages/report/report: the report page a report's address opens (its product's title); false for another path. */
    boolean page(HttpExchange ex, String path) throws IOException {
        if (!path.equals("/" + PAGE)) return false;
        String id = "";
        for (String kv : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
            if (kv.startsWith("reportProductId=")) id = kv.substring("reportProductId=".length());
        }
        String[] p = product(id);
        byte[] html = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + (p == null ? "" : p[1]) + "</title></head>"
                + "<body><h1>" + (p == null ? "报告不存在" : p[1]) + "</h1><p>" + (p == null ? "" : p[2]) + "</p></body></html>\n")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(p == null ? 404 : 200, html.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(html);
        }
        return true;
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
                    "contentImageUrls", new ArrayList<>(), "reportH5Url", base + PAGE, "profileOptions",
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
                        // The chart needs the birth date and the current residence (which the residence sheet's PUT profiles
                        // saves); inspect tells the app in its data whose is missing.
                        String who = "C_USER_REPORT_" + ("user".equals(profile.get("profileType")) ? "USER" : "FRIEND") + "_PROFILE_VARIABLES_";
                        String missing = profile.get("birthDate") == null ? "MISSING"
                                : java.util.Objects.toString(profile.get("residenceProvince"), "").isEmpty() ? "RESIDENCE_LOCATION_MISSING" : null;
                        if (missing != null && key.startsWith("PUT")) return FeedbackRoutes.ok(FeedbackRoutes.map(
                                "success", false, "errCode", who + missing, "errMessage", "请先完善档案", "profile", profile));
                        if (missing != null) return FeedbackRoutes.fail(who + missing, "请先完善档案");
                        people.add(profile);
                    }
                    if (people.isEmpty()) return FeedbackRoutes.fail("C_BAD_REQUEST", "profiles is required");
                    List<String> asked = new ArrayList<>();
                    for (Map<String, Object> person : people) asked.add(String.valueOf(person.get("profileId")));
                    Map<String, Object> existing = find(userId, p[0], asked);
                    if (key.startsWith("PUT")) {
                        // inspect: the state of the report for these people (none yet: not started).
                        Map<String, Object> state = new LinkedHashMap<>(existing != null ? existing : FeedbackRoutes.map("reportProductId", p[0], "status", null));
                        state.put("success", true);
                        return FeedbackRoutes.ok(state);
                    }
                    if (existing != null) return FeedbackRoutes.ok(existing);
                    String id = String.valueOf(ids.incrementAndGet());
                    StringBuilder url = new StringBuilder(base + PAGE + "?reportProductId=" + p[0]);
                    for (Map<String, Object> person : people) {
                        url.append("user".equals(person.get("profileType")) ? "&selfId=" : "&firstFriendId=").append(person.get("profileId"));
                    }
                    Map<String, Object> report = FeedbackRoutes.map("reportId", id, "reportProductId", p[0], "title", p[1],
                            "subtitle", p[2], "status", "PROCESSING", "profiles", people, "profile", people.get(0),
                            "reportH5Url", url.toString());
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

    /** The user's report of the product about exactly these profiles (ids in order), or null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> find(String userId, String productId, List<String> people) {
        Map<String, Map<String, Object>> mine = reports.getOrDefault(userId, Map.of());
        synchronized (mine) {
            for (Map<String, Object> r : mine.values()) {
                List<Object> held = new ArrayList<>();
                for (Map<String, Object> p : (List<Map<String, Object>>) r.get("profiles")) held.add(p.get("profileId"));
                if (productId.equals(r.get("reportProductId")) && held.equals(people)) return r;
            }
        }
        return null;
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
