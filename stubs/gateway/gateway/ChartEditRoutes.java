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
 * Stand-in for the gateway's birth profiles (part of the stand-in gateway, see StandInGateway): each
 * user keeps the own profile (type user, whose id is the account id, as the app takes it) and friends'
 * profiles, made, changed, read and deleted from the fields the app posts; and the two-person chart
 * page over two of them, which offers the shop's report products.
 */
public final class ChartEditRoutes {
    private static final String USER = "user";
    private static final String[] SIGN_CODES = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};
    private static final String[] SIGN_NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] ELEMENT_CODES = {"fire", "earth", "air", "water"};
    private static final String[] ELEMENT_NAMES = {"火", "土", "风", "水"};
    private static final String[] BODY_CODES = {"sun", "moon", "mercury", "venus", "mars"};
    private static final String[] BODY_NAMES = {"太阳", "月亮", "水星", "金星", "火星"};
    private final AtomicLong ids = new AtomicLong(5000);
    private final Map<String, Map<String, Map<String, Object>>> profiles = new ConcurrentHashMap<>(); // user -> id -> profile
    /** The shop, whose report products ("report" type) the two-person chart page offers. */
    PayRoutes shop;

    Map<String, Object> route(String method, String route, Map<String, String> query, String body, String userId) {
        if (route.equals("v1/caldelio_alleria_chart") && method.equals("GET")) return alleria(query, userId);
        if (!route.equals("profiles") && !route.startsWith("profiles/")) return null;
        Map<String, Map<String, Object>> mine = profiles.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        synchronized (mine) {
            if (route.equals("profiles")) {
                if (method.equals("GET")) return FeedbackRoutes.ok(new ArrayList<>(mine.values()));
                if (!method.equals("POST")) return null;
                String type = query.getOrDefault("profileType", USER);
                String id = USER.equalsIgnoreCase(type) ? userId : String.valueOf(ids.incrementAndGet());
                Map<String, Object> profile = mine.computeIfAbsent(id, k -> FeedbackRoutes.map("profileId", k, "profileType", type));
                return FeedbackRoutes.ok(fill(profile, FeedbackRoutes.obj(body)));
            }
            String id = route.substring("profiles/".length());
            Map<String, Object> profile = mine.get(id);
            if (profile == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
            switch (method) {
                case "GET": return FeedbackRoutes.ok(profile);
                case "PUT": return FeedbackRoutes.ok(fill(profile, FeedbackRoutes.obj(body)));
                case "DELETE": return FeedbackRoutes.ok(mine.remove(id));
                default: return null;
            }
        }
    }

    /** The stored profile of (user id, profile id), or null. */
    Map<String, Object> profile(String userId, String id) {
        Map<String, Map<String, Object>> mine = profiles.get(userId);
        if (mine == null) return null;
        synchronized (mine) {
            return mine.get(id);
        }
    }

    /** The stored profiles of the user (own and friends'), in the order they were made. */
    List<Map<String, Object>> all(String userId) {
        Map<String, Map<String, Object>> mine = profiles.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        synchronized (mine) {
            return new ArrayList<>(mine.values());
        }
    }

    /**
     * The two-person chart page: the two stored people as the page shows them, with their element
     * counts and their sun, moon, Venus and Mars signs side by side, from positions computed from the
     * birth data (ChartDetailRoutes.chart). The relationship readings come from the server's astrology
     * engine, which this stand-in does not have, so they stay empty.
     */
    private Map<String, Object> alleria(Map<String, String> query, String userId) {
        Map<String, Map<String, Object>> mine = profiles.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        List<Map<String, Object>> people = new ArrayList<>();
        List<double[]> charts = new ArrayList<>();
        synchronized (mine) {
            for (String id : new String[]{query.get("observerProfileId"), query.get("objectiveProfileId")}) {
                Map<String, Object> p = id == null ? null : mine.get(id);
                if (p == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
                String when = (p.get("birthDate") + " " + (p.get("birthTime") == null ? "12:00" : p.get("birthTime"))).trim();
                people.add(FeedbackRoutes.map("profileId", p.get("profileId"), "profileType", p.get("profileType"),
                        "nickname", p.get("nickname"), "avatarUrl", p.get("avatarUrl"), "gender", p.get("gender"),
                        "birthDateTimeInSolarCalendar", when, "birthPlace", p.get("birthPlace"),
                        "isExactBirthTime", p.get("isExactBirthTime")));
                if (p.get("birthDate") != null) {
                    double[] lon = new double[10];
                    ChartDetailRoutes.chart(p, lon);
                    charts.add(lon);
                }
            }
        }
        List<Object> reports = new ArrayList<>();
        for (Map<String, Object> p : shop == null ? List.<Map<String, Object>>of() : shop.products.getOrDefault("report", new ArrayList<>())) {
            reports.add(FeedbackRoutes.map("reportProductId", p.get("id"), "title", p.get("name"), "subtitle", p.get("subtitle"), "coverImageUrl", ""));
        }
        Map<String, Object> elements = null;
        Map<String, Object> signs = null;
        if (charts.size() == 2) {
            String a = String.valueOf(people.get(0).get("nickname"));
            String b = String.valueOf(people.get(1).get("nickname"));
            List<Object> elementItems = new ArrayList<>();
            for (int e = 0; e < 4; e++) {
                int[] n = new int[2];
                for (int who = 0; who < 2; who++) for (double lon : charts.get(who)) if ((int) (lon / 30) % 4 == e) n[who]++;
                elementItems.add(FeedbackRoutes.map("element", FeedbackRoutes.map("code", ELEMENT_CODES[e], "name", ELEMENT_NAMES[e]),
                        "scores", List.of(n[0] / 10f, n[1] / 10f), "interpretation", a + " " + n[0] + " 颗，" + b + " " + n[1] + " 颗星体落在" + ELEMENT_NAMES[e] + "象星座。"));
            }
            elements = FeedbackRoutes.map("subject", "你们的元素能量", "analysisItems", elementItems, "externalLink", null);
            List<Object> signItems = new ArrayList<>();
            for (int body : new int[]{0, 1, 3, 4}) {
                List<Object> pair = new ArrayList<>();
                for (double[] lon : charts) {
                    int sign = (int) (lon[body] / 30);
                    pair.add(FeedbackRoutes.map("code", SIGN_CODES[sign], "name", SIGN_NAMES[sign],
                            "element", FeedbackRoutes.map("code", ELEMENT_CODES[sign % 4], "name", ELEMENT_NAMES[sign % 4]), "planet", null));
                }
                long sep = Math.round(Math.abs(((charts.get(0)[body] - charts.get(1)[body]) % 360 + 540) % 360 - 180));
                signItems.add(FeedbackRoutes.map("planet", FeedbackRoutes.map("code", BODY_CODES[body], "name", BODY_NAMES[body]),
                        "signs", pair, "relationship", null, "analysis", new ArrayList<>(),
                        "interpretation", a + "的" + BODY_NAMES[body] + "与" + b + "的" + BODY_NAMES[body] + "相距" + sep + "°。"));
            }
            signs = FeedbackRoutes.map("subject", "你们的星座配置", "analysisItems", signItems, "externalLink", null);
        }
        return FeedbackRoutes.ok(FeedbackRoutes.map("profiles", people, "elementAnalysis", elements, "signAnalysis", signs,
                "relationshipAnalysis", new ArrayList<>(), "reportProducts", reports));
    }

    /** Takes the posted fields; the birth and residence place fields become birthLocation, residenceLocation and birthPlace as the app reads them. */
    private static Map<String, Object> fill(Map<String, Object> profile, JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            JsonElement v = e.getValue();
            profile.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()
                    ? (Object) v.getAsBoolean() : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        List<String> place = new ArrayList<>();
        for (String k : new String[]{"birthProvince", "birthCity", "birthCounty"}) {
            Object part = profile.get(k);
            if (part != null && !place.contains(part.toString())) place.add(part.toString());
        }
        profile.put("birthPlace", String.join("", place));
        // The own profile is complete once it holds the fields the app's profile page posts.
        if (USER.equals(profile.get("profileType"))) profile.put("selfProfileComplete",
                profile.get("nickname") != null && profile.get("gender") != null && profile.get("birthDate") != null);
        for (String kind : new String[]{"birth", "residence"}) {
            profile.put(kind + "Location", FeedbackRoutes.map("province", profile.get(kind + "Province"), "city", profile.get(kind + "City"),
                    "county", profile.get(kind + "County"), "longitude", profile.get(kind + "Longitude"),
                    "latitude", profile.get(kind + "Latitude"), "timezone", profile.get(kind + "Timezone")));
        }
        return profile;
    }
}
