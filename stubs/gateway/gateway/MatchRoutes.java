// Stand-in gateway routes for relationship matching ("predestination") and the soulmate portrait
// ("soulmates"), part of the stand-in for the app's own server (see StandInGateway). In-memory,
// per user; scores and texts are built from the request; a portrait is offered as the shop's first
// "dorvovex" product and unlocks only with a receipt for an order no longer pending (orders stay
// unpaid here; only test code marks one paid); no membership quota is ever granted.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class MatchRoutes {
    private static final String[] DIMENSIONS = {"resonance", "growth", "communication", "longevity", "attraction"};

    private final AtomicLong ids = new AtomicLong(5000);
    // user id -> predestination id -> record, in creation order
    private final Map<String, Map<String, Map<String, Object>>> matches = new ConcurrentHashMap<>();
    // user id -> soulmate
    private final Map<String, Map<String, Object>> soulmates = new ConcurrentHashMap<>();
    private final PayRoutes payment;

    MatchRoutes(PayRoutes payment) {
        this.payment = payment;
    }

    /** The envelope for a route of these two features, or null when the route is another one. */
    Map<String, Object> route(String method, String route, Map<String, String> query, String body, Map<String, Object> user) {
        String userId = String.valueOf(user.get("id"));
        Map<String, Map<String, Object>> mine = matches.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        String key = method + " " + route;
        synchronized (mine) {
            switch (key) {
                case "POST v1/app/predestination": return create(userId, mine, body);
                case "GET v1/app/predestination_detail_page": {
                    Map<String, Object> record = mine.get(query.get("predestination_id"));
                    return record == null ? notFound() : ok(detail(record));
                }
                case "GET v1/predestinations": return page(mine, query);
                case "GET soulmates": {
                    List<Object> list = new ArrayList<>();
                    Map<String, Object> mate = soulmates.get(userId);
                    if (mate != null) {
                        // Generation finishes by the time the user looks again.
                        if (Integer.valueOf(1).equals(mate.get("mateStatus"))) mate.put("mateStatus", 2);
                        mate.put("purchaseOptions", purchaseOptions(userId));
                        list.add(mate);
                    }
                    return ok(list);
                }
                case "POST soulmates": return createSoulmate(userId, body);
                default:
            }
            if (route.startsWith("v1/predestinations/")) {
                String id = route.substring("v1/predestinations/".length());
                Map<String, Object> record = mine.get(id);
                if (record == null) return notFound();
                if ("DELETE".equals(method)) return ok(mine.remove(id));
                if ("PUT".equals(method)) {
                    String relationship = str(json(body), "relationship");
                    if (relationship == null || relationship.isBlank()) return fail("C_BAD_REQUEST", "relationship is required");
                    record.put("relationship", relationship);
                    return ok(record);
                }
            }
            if ("PUT".equals(method) && route.startsWith("v1/soulmates/")) {
                Map<String, Object> mate = soulmates.get(userId);
                if (mate == null || !route.endsWith("/" + mate.get("mateId"))) return notFound();
                JsonObject in = json(body);
                String receipt = str(in, "receipt");
                if (receipt != null) {
                    Map<String, Object> order = payment.orders.get(receipt);
                    if (order == null || !userId.equals(order.get("userId")) || "PENDING".equals(order.get("status"))) {
                        return fail("C_USER_ORDER_NOT_PROCESSED", "订单未支付");
                    }
                    mate.put("mateStatus", 5);
                    return ok(mate);
                }
                return fail("C_USER_OPERATION_NOT_PERMITTED", "暂无可用的会员解锁次数");
            }
        }
        return null;
    }

    private Map<String, Object> create(String userId, Map<String, Map<String, Object>> mine, String body) {
        JsonObject in = json(body);
        JsonArray profiles = in.has("profiles") && in.get("profiles").isJsonArray() ? in.getAsJsonArray("profiles") : new JsonArray();
        List<Object> people = new ArrayList<>();
        StringBuilder seed = new StringBuilder(userId);
        for (JsonElement e : profiles) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            String profileId = str(p, "profileId");
            if (profileId == null || profileId.isBlank()) return fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
            people.add(map("profileId", profileId, "profileType", str(p, "profileType")));
            seed.append('|').append(profileId);
        }
        if (people.isEmpty()) return fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> scores = new LinkedHashMap<>();
        int sum = 0;
        for (int i = 0; i < DIMENSIONS.length; i++) {
            int score = 40 + Math.floorMod((seed + DIMENSIONS[i]).hashCode(), 61);
            sum += score;
            scores.put(DIMENSIONS[i], map("score", score, "interpretation", DIMENSIONS[i] + " " + score + "/100 for " + seed));
        }
        String from = str(in, "from");
        Map<String, Object> record = map("id", id, "predestinationId", id, "userId", userId,
                "relationship", "亲密关系", "relationshipName", "关系合盘",
                "relationshipDescription", "A match of " + seed + ".",
                "relationshipScore", sum / DIMENSIONS.length, "relationshipScores", scores,
                "relationshipChallenge", "Lowest dimension first: " + lowest(scores) + ".",
                "relationshipAdvice", "Build on the highest dimension: " + highest(scores) + ".",
                "source", from == null ? "app" : from, "state", "done", "profiles", people);
        mine.put(id, record);
        return ok(detail(record));
    }

    private Map<String, Object> createSoulmate(String userId, String body) {
        String mateType = str(json(body), "mateType");
        String id = String.valueOf(ids.incrementAndGet());
        List<Object> personality = new ArrayList<>();
        personality.add(map("title", "性格", "content", "A portrait of mate type " + mateType + "."));
        Map<String, Object> mate = map("mateId", id, "mateType", mateType == null ? null : Integer.valueOf(mateType),
                "mateClue", null, "matePersonality", personality, "mateStatus", 1,
                "mateVisualization", null, "purchaseOptions", null);
        soulmates.put(userId, mate);
        return ok(mate);
    }

    /** The shop's first "dorvovex" product as the unlock offer, with the user's coins; null when none is offered. */
    private Map<String, Object> purchaseOptions(String userId) {
        List<Map<String, Object>> offered = payment.products.get("dorvovex");
        if (offered == null || offered.isEmpty()) return null;
        Map<String, Object> p = offered.get(0);
        return map("xingCoin", map("amount", String.valueOf(payment.coins(userId))),
                "price", map("xingCoinAmount", String.valueOf(p.get("coinPrice")), "currencyAmount", String.valueOf(p.get("price"))),
                "product", map("skuId", p.get("id")),
                "privilege", map("membershipRequirement", null, "membershipAvailable", payment.membershipPlan(userId) > 0, "quota", 0));
    }

    private static Map<String, Object> page(Map<String, Map<String, Object>> mine, Map<String, String> query) {
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        List<Object> all = new ArrayList<>(mine.values());
        java.util.Collections.reverse(all);
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        return ok(map("pageNo", pageNo, "pageSize", pageSize, "pageCount", pageCount, "totalCount", all.size(),
                "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)))));
    }

    @SuppressWarnings("unchecked")
    private static String lowest(Map<String, Object> scores) {
        String best = null;
        int min = Integer.MAX_VALUE;
        for (Map.Entry<String, Object> e : scores.entrySet()) {
            int s = (Integer) ((Map<String, Object>) e.getValue()).get("score");
            if (s < min) { min = s; best = e.getKey(); }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private static String highest(Map<String, Object> scores) {
        String best = null;
        int max = Integer.MIN_VALUE;
        for (Map.Entry<String, Object> e : scores.entrySet()) {
            int s = (Integer) ((Map<String, Object>) e.getValue()).get("score");
            if (s > max) { max = s; best = e.getKey(); }
        }
        return best;
    }

    private static Map<String, Object> detail(Map<String, Object> record) {
        return map("predestination", record, "relationshipExplorationReportCard", null);
    }

    private static Map<String, Object> ok(Object data) {
        return map("success", true, "errCode", null, "errMessage", null, "data", data);
    }

    private static Map<String, Object> fail(String code, String message) {
        return map("success", false, "errCode", code, "errMessage", message, "data", null);
    }

    private static Map<String, Object> notFound() {
        return fail("NOT_FOUND", "记录不存在");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject json(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
