// Stand-in gateway routes for relationship matching ("predestination") and the soulmate portrait
// ("soulmates"), part of the stand-in for the app's own server (see StandInGateway). In-memory,
// per user; a match keeps the user's own profile and TA's, and its scores follow plain rules over the
// two people's positions computed from their birth data (ChartDetailRoutes.chart): the aspect between
// paired bodies. A portrait is offered as the shop's first "dorvovex" product, carries the user's sun,
// moon and rising signs and a plain placeholder picture (no portrait generator is rebuilt), and unlocks
// only with a receipt for an order no longer pending (orders stay unpaid here; only test code marks one
// paid); no membership quota is ever granted.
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
    private static final String[] DIMENSION_NAMES = {"灵魂共鸣", "成长课题", "沟通默契", "长久指数", "吸引力"};
    // The two pairs of bodies each dimension reads (index into ChartDetailRoutes' bodies: sun, moon,
    // mercury, venus, mars, jupiter, saturn ...): mine first, TA's second.
    private static final int[][][] PAIRS = {
            {{0, 0}, {1, 1}}, {{6, 0}, {0, 6}}, {{2, 2}, {2, 1}}, {{0, 1}, {1, 0}}, {{3, 4}, {4, 3}}};
    private static final String[] BODY_NAMES = {"太阳", "月亮", "水星", "金星", "火星", "木星", "土星"};
    private static final String[] SIGN_NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    // Aspects within 8°: conjunction, sextile, square, trine, opposition, and what each gives a pair.
    private static final int[] ANGLES = {0, 60, 90, 120, 180};
    private static final String[] ASPECTS = {"合相", "六合", "四分", "三合", "对冲"};
    private static final int[] ASPECT_SCORES = {92, 84, 52, 96, 64};
    private static final int NO_ASPECT_SCORE = 70;

    private final AtomicLong ids = new AtomicLong(5000);
    // user id -> predestination id -> record, in creation order
    private final Map<String, Map<String, Map<String, Object>>> matches = new ConcurrentHashMap<>();
    // user id -> soulmate
    private final Map<String, Map<String, Object>> soulmates = new ConcurrentHashMap<>();
    private final PayRoutes payment;
    private final ChartEditRoutes profiles;
    /** The gateway's own address, where the portrait's placeholder picture is served. */
    String base = "";

    MatchRoutes(PayRoutes payment, ChartEditRoutes profiles) {
        this.payment = payment;
        this.profiles = profiles;
    }

    /** The portrait's placeholder picture (a soft rose square); false for any other path. */
    static boolean image(com.sun.net.httpserver.HttpExchange ex, String path) throws java.io.IOException {
        if (!path.equals("/images/soulmate.png")) return false;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xE8A0BF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (java.io.OutputStream os = ex.getResponseBody()) {
            os.write(out.toByteArray());
        }
        return true;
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
                case "GET v1/invitation_wechat_miniapp": return invitation(userId, query.getOrDefault("type", ""));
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
        JsonArray posted = in.has("profiles") && in.get("profiles").isJsonArray() ? in.getAsJsonArray("profiles") : new JsonArray();
        // The user's own profile first, then TA's as posted.
        List<Map<String, Object>> stored = new ArrayList<>();
        stored.add(profiles.profile(userId, userId));
        for (JsonElement e : posted) {
            String profileId = str(e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(), "profileId");
            if (profileId != null && !profileId.equals(userId)) stored.add(profiles.profile(userId, profileId));
        }
        if (stored.size() < 2 || stored.contains(null)) return fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
        List<Object> people = new ArrayList<>();
        List<double[]> charts = new ArrayList<>();
        for (Map<String, Object> p : stored) {
            if (p.get("birthDate") == null) return fail("C_USER_PROFILE_VARIABLES_MISSING", "请先完善档案");
            double[] lon = new double[10];
            ChartDetailRoutes.chart(p, lon);
            charts.add(lon);
            people.add(map("profileId", p.get("profileId"), "profileType", p.get("profileType"), "avatarUrl", p.get("avatarUrl"),
                    "nickname", p.get("nickname"), "gender", p.get("gender"), "relationship", p.get("relationship"),
                    "birthDate", p.get("birthDate"), "birthTime", p.get("birthTime"), "birthPlace", p.get("birthPlace"),
                    "birthLocation", p.get("birthLocation")));
        }
        String me = String.valueOf(stored.get(0).get("nickname"));
        String ta = String.valueOf(stored.get(1).get("nickname"));
        double[] mineLon = charts.get(0);
        double[] taLon = charts.get(1);
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> scores = new LinkedHashMap<>();
        int sum = 0;
        for (int i = 0; i < DIMENSIONS.length; i++) {
            int score = 0;
            StringBuilder why = new StringBuilder();
            for (int[] pair : PAIRS[i]) {
                double sep = Math.abs(((mineLon[pair[0]] - taLon[pair[1]]) % 360 + 540) % 360 - 180);
                int k = 0;
                while (k < ANGLES.length && Math.abs(sep - ANGLES[k]) > 8) k++;
                score += k < ANGLES.length ? ASPECT_SCORES[k] : NO_ASPECT_SCORE;
                why.append(me).append("的").append(BODY_NAMES[pair[0]]).append("与").append(ta).append("的").append(BODY_NAMES[pair[1]])
                        .append(k < ANGLES.length ? "成" + ASPECTS[k] : "不成相位").append("（").append(Math.round(sep)).append("°）。");
            }
            score /= PAIRS[i].length;
            sum += score;
            scores.put(DIMENSIONS[i], map("score", score, "interpretation", why.toString()));
        }
        String from = str(in, "from");
        Map<String, Object> record = map("id", id, "predestinationId", id, "userId", userId,
                "relationship", "亲密关系", "relationshipName", "关系合盘",
                "relationshipDescription", me + "：太阳" + SIGN_NAMES[(int) (mineLon[0] / 30)] + "，月亮" + SIGN_NAMES[(int) (mineLon[1] / 30)]
                        + "；" + ta + "：太阳" + SIGN_NAMES[(int) (taLon[0] / 30)] + "，月亮" + SIGN_NAMES[(int) (taLon[1] / 30)] + "。",
                "relationshipScore", sum / DIMENSIONS.length, "relationshipScores", scores,
                "relationshipChallenge", "分数最低的一项：" + lowest(scores) + "。",
                "relationshipAdvice", "从分数最高的一项做起：" + highest(scores) + "。",
                "source", from == null ? "app" : from, "state", "done", "profiles", people);
        mine.put(id, record);
        return ok(detail(record));
    }

    private Map<String, Object> createSoulmate(String userId, String body) {
        String mateType = str(json(body), "mateType");
        String id = String.valueOf(ids.incrementAndGet());
        List<Object> personality = new ArrayList<>();
        personality.add(map("title", "性格", "content", "A portrait of mate type " + mateType + "."));
        // The clue is the user's own sun, moon and rising sign (indexes from Aries), from the own birth data.
        Map<String, Object> own = profiles.profile(userId, userId);
        Map<String, Object> clue = null;
        if (own != null && own.get("birthDate") != null) {
            double[] lon = new double[10];
            double asc = ChartDetailRoutes.chart(own, lon);
            clue = map("sun", (int) (lon[0] / 30), "moon", (int) (lon[1] / 30), "ascendant", (int) (asc / 30));
        }
        Map<String, Object> mate = map("mateId", id, "mateType", mateType == null ? null : Integer.valueOf(mateType),
                "mateClue", clue, "matePersonality", personality, "mateStatus", 1,
                "mateVisualization", base + "images/soulmate.png", "purchaseOptions", null);
        soulmates.put(userId, mate);
        return ok(mate);
    }

    /** The WeChat mini-program card that invites a friend (type: what to, e.g. alleria); its thumbnail a plain square. */
    private Map<String, Object> invitation(String userId, String type) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(20, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0x8B42E6);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return ok(map("WXMiniProgram", map("webpageUrl", base + "pages/bridge/bridge?type=" + type + "&inviter=" + userId,
                        "userName", "gh_yuejian", "path", "pages/invite/invite?type=" + type + "&inviter=" + userId,
                        "withShareTicket", "1", "miniprogramType", "0"),
                "WXMediaMessage", map("title", "邀请你来合盘", "description", "填写出生信息，看看我们的关系合盘",
                        "thumbData", java.util.Base64.getEncoder().encodeToString(out.toByteArray()))));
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
            if (s < min) { min = s; best = DIMENSION_NAMES[java.util.Arrays.asList(DIMENSIONS).indexOf(e.getKey())] + " " + s + " 分"; }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private static String highest(Map<String, Object> scores) {
        String best = null;
        int max = Integer.MIN_VALUE;
        for (Map.Entry<String, Object> e : scores.entrySet()) {
            int s = (Integer) ((Map<String, Object>) e.getValue()).get("score");
            if (s > max) { max = s; best = DIMENSION_NAMES[java.util.Arrays.asList(DIMENSIONS).indexOf(e.getKey())] + " " + s + " 分"; }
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
