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

    /**
     * The two-person chart page: the two stored people as the page shows them. The chart readings
     * themselves come from the server's astrology engine, which this stand-in does not have, so
     * the analyses stay empty.
     */
    private Map<String, Object> alleria(Map<String, String> query, String userId) {
        Map<String, Map<String, Object>> mine = profiles.computeIfAbsent(userId, u -> new LinkedHashMap<>());
        List<Map<String, Object>> people = new ArrayList<>();
        synchronized (mine) {
            for (String id : new String[]{query.get("observerProfileId"), query.get("objectiveProfileId")}) {
                Map<String, Object> p = id == null ? null : mine.get(id);
                if (p == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
                String when = (p.get("birthDate") + " " + (p.get("birthTime") == null ? "12:00" : p.get("birthTime"))).trim();
                people.add(FeedbackRoutes.map("profileId", p.get("profileId"), "profileType", p.get("profileType"),
                        "nickname", p.get("nickname"), "avatarUrl", p.get("avatarUrl"), "gender", p.get("gender"),
                        "birthDateTimeInSolarCalendar", when, "birthPlace", p.get("birthPlace"),
                        "isExactBirthTime", p.get("isExactBirthTime")));
            }
        }
        List<Object> reports = new ArrayList<>();
        for (Map<String, Object> p : shop == null ? List.<Map<String, Object>>of() : shop.products.getOrDefault("report", new ArrayList<>())) {
            reports.add(FeedbackRoutes.map("reportProductId", p.get("id"), "title", p.get("name"), "subtitle", p.get("subtitle"), "coverImageUrl", ""));
        }
        return FeedbackRoutes.ok(FeedbackRoutes.map("profiles", people, "relationshipAnalysis", new ArrayList<>(),
                "reportProducts", reports));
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
