package gateway;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gateway's home routes (part of the stand-in gateway, see StandInGateway): the home page's
 * modules (the banners, scenarios and report cards it holds) and the scenario groups and details behind them,
 * the published app version, and the touchpoint messages a user is sent, with the receipts the app posts for
 * them. Tests put the data in through the public members, as the operators' back office would.
 */
public final class HomeRoutes {
    private final Map<String, Map<String, Object>> scenarios = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final List<Object> banners = new ArrayList<>();
    private final List<Object> reports = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> touchpoints = new LinkedHashMap<>();
    private final List<String> receipts = new ArrayList<>();
    private Map<String, Object> version;
    private final ChartEditRoutes profiles;
    private static final String[] SIGNS = {"capricorn", "aquarius", "pisces", "aries", "taurus", "gemini", "cancer", "leo",
            "virgo", "libra", "scorpio", "sagittarius"};
    private static final String[] SIGN_NAMES = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座"};
    /** The first day of each month (January first) on which the next sign begins. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    HomeRoutes(ChartEditRoutes profiles) {
        this.profiles = profiles;
    }

    /** A ready-made scenario in a category, with the questions it suggests and the tool it consults. */
    public synchronized void addScenario(String category, String id, String title, String toolType, String... queries) {
        List<Object> recommend = new ArrayList<>();
        for (String q : queries) recommend.add(FeedbackRoutes.map("query", q));
        List<Object> tools = new ArrayList<>();
        if (toolType != null) tools.add(FeedbackRoutes.map("id", id + "-tool", "type", toolType, "name", toolType, "code", "0"));
        scenarios.put(id, FeedbackRoutes.map("id", id, "title", title, "summary", title, "content", title,
                "background", null, "recommendQueries", recommend, "recommendTools", tools));
        categories.put(id, category);
    }

    /** A banner on the home page's ticker, opening the given page. */
    public synchronized void addBanner(String id, String title, String h5Link) {
        banners.add(FeedbackRoutes.map("bannerId", id, "title", title, "h5Link", h5Link));
    }

    /** A report card on the home page, for the report product with the given id. */
    public synchronized void addReport(String reportProductId, String title, String subtitle, String picture) {
        reports.add(FeedbackRoutes.map("contentType", "report_view_report_product", "contentAttributes", FeedbackRoutes.map(
                "reportProductId", reportProductId, "title", title, "subtitle", subtitle, "picture", picture)));
    }

    /** A release newer than any installed build, as the store publishes it. */
    public synchronized void publishVersion(String code, String content, String url, boolean force) {
        version = FeedbackRoutes.map("newVersionCode", code, "newVersionUpdateContent", content,
                "newVersionDownloadUrl", url, "newForceUpdate", force ? 1 : 0, "md5", null);
    }

    /** A standard touchpoint for the user with the given id, shown on the home page. */
    public synchronized void sendTouchpoint(String userId, String deliveryId, String title, String body, String dismissText) {
        touchpoints.computeIfAbsent(userId, k -> new ArrayList<>()).add(FeedbackRoutes.map(
                "deliveryId", deliveryId, "minVersionCode", "1", "isFeedbackReply", false,
                "allowedPages", List.of("app_home"), "expiresAt", null, "trackingEvents", List.of("display"),
                "template", "standard_center",
                "content", FeedbackRoutes.map("title", title, "body", body, "imageMode", "none", "imageUrl", null),
                "buttons", FeedbackRoutes.map("dismiss", FeedbackRoutes.map("text", dismissText))));
    }

    /** A standard touchpoint for the given page whose primary button navigates to the given target. */
    public synchronized void sendTouchpoint(String userId, String deliveryId, String title, String body, String dismissText,
                                            String page, String primaryText, String target) {
        touchpoints.computeIfAbsent(userId, k -> new ArrayList<>()).add(FeedbackRoutes.map(
                "deliveryId", deliveryId, "minVersionCode", "1", "isFeedbackReply", false,
                "allowedPages", List.of(page), "expiresAt", null, "trackingEvents", List.of("display", "click"),
                "template", "standard_center",
                "content", FeedbackRoutes.map("title", title, "body", body, "imageMode", "none", "imageUrl", null),
                "buttons", FeedbackRoutes.map("dismiss", FeedbackRoutes.map("text", dismissText), "primary", FeedbackRoutes.map("text", primaryText,
                        "action", FeedbackRoutes.map("type", "navigate", "target", target, "params", FeedbackRoutes.map())))));
    }

    /** "deliveryId event" of each receipt, in order. */
    public synchronized List<String> receipts() {
        return new ArrayList<>(receipts);
    }

    /** Routes open to anyone; user is null when the request carries no valid session. */
    synchronized Map<String, Object> route(String key, Map<String, Object> user, String body, Map<String, String> query) {
        switch (key) {
            case "GET v1/caldelio_natal_chart":
                return user == null ? null : natalChart(String.valueOf(user.get("id")), query.get("profileId"));
            case "GET v1/app/home_page":
                return FeedbackRoutes.ok(FeedbackRoutes.map("banners", module(new ArrayList<>(banners)),
                        "scenarios", module(tiles()), "reports", module(new ArrayList<>(reports))));
            case "GET scenarios/groups": {
                Map<String, List<Object>> groups = new LinkedHashMap<>();
                for (Map<String, Object> s : scenarios.values()) {
                    groups.computeIfAbsent(categories.get((String) s.get("id")), k -> new ArrayList<>()).add(tile(s));
                }
                List<Object> out = new ArrayList<>();
                groups.forEach((category, items) -> out.add(FeedbackRoutes.map("category", category, "scenarios", items)));
                return FeedbackRoutes.ok(out);
            }
            case "GET app/version/update": {
                boolean newer = version != null && number(query.get("versionCode")) < number((String) version.get("newVersionCode"));
                Map<String, Object> out = newer ? new LinkedHashMap<>(version) : FeedbackRoutes.map("newForceUpdate", 0);
                out.put("isUpdate", newer ? 1 : 0);
                return FeedbackRoutes.ok(out);
            }
            case "POST v1/app/sync_notification": {
                List<Map<String, Object>> pending = user == null ? null : touchpoints.get(String.valueOf(user.get("id")));
                // An empty object is a sync that delivers nothing (the app reads a missing message as a failed sync).
                Object message = pending == null || pending.isEmpty() ? new LinkedHashMap<>() : pending.remove(0);
                Map<String, Object> out = FeedbackRoutes.map("dailyNonReplyLimit", 1, "requestMinIntervalSeconds", 0);
                out.put("message", message);
                return FeedbackRoutes.ok(out);
            }
            case "POST v1/app/acknowledge_notification": {
                JsonObject o = FeedbackRoutes.obj(body);
                receipts.add(FeedbackRoutes.str(o, "deliveryId") + " " + FeedbackRoutes.str(o, "event"));
                return FeedbackRoutes.ok(null);
            }
            default:
                if (key.startsWith("GET scenarios/")) {
                    Map<String, Object> s = scenarios.get(key.substring("GET scenarios/".length()));
                    return s != null ? FeedbackRoutes.ok(s) : FeedbackRoutes.fail("C_NOT_FOUND", "场景不存在");
                }
                return null;
        }
    }

    /**
     * The preview of a stored profile's natal chart: its sun sign, from the birth date (the moon and rising signs
     * need the server's astrology engine, which this stand-in does not have, so they are left out).
     */
    private Map<String, Object> natalChart(String userId, String profileId) {
        Map<String, Object> p = profileId == null ? null : profiles.profile(userId, profileId);
        if (p == null || p.get("birthDate") == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
        String[] date = String.valueOf(p.get("birthDate")).split("-");
        int month = Integer.parseInt(date[1]);
        int index = (Integer.parseInt(date[2]) >= SIGN_STARTS[month - 1] ? month : month - 1) % 12;
        Map<String, Object> sign = FeedbackRoutes.map("code", SIGNS[index], "name", SIGN_NAMES[index]);
        Object gender = p.get("gender");
        return FeedbackRoutes.ok(FeedbackRoutes.map(
                "caldelio", FeedbackRoutes.map("sign", sign, "element", null),
                "profile", FeedbackRoutes.map("nickname", p.get("nickname"), "gender", gender == null ? null : Integer.valueOf(gender.toString())),
                "personalityAnalysis", FeedbackRoutes.map("analysis", p.get("nickname") + "的太阳落在" + SIGN_NAMES[index] + "。",
                        "analysisItems", List.of(FeedbackRoutes.map("sign", sign, "subject", "太阳" + SIGN_NAMES[index]))),
                "zodiacPersonalityV2", ChartDetailRoutes.zodiacPage(p)));
    }

    private List<Object> tiles() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : scenarios.values()) out.add(tile(s));
        return out;
    }

    private static Map<String, Object> tile(Map<String, Object> s) {
        return FeedbackRoutes.map("id", s.get("id"), "title", s.get("title"), "summary", s.get("summary"), "background", null);
    }

    private static Map<String, Object> module(List<Object> items) {
        return FeedbackRoutes.map("status", items.isEmpty() ? "empty" : "ok", "items", items);
    }

    private static long number(String code) {
        try {
            return code == null ? 0 : Long.parseLong(code.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
