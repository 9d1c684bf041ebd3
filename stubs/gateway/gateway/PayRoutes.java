package gateway;

import static gateway.FeedbackRoutes.fail;
import static gateway.FeedbackRoutes.map;
import static gateway.FeedbackRoutes.obj;
import static gateway.FeedbackRoutes.ok;
import static gateway.FeedbackRoutes.str;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the gateway's payment endpoints (part of the stand-in gateway, see StandInGateway):
 * an order is made for the channel asked for and stays unpaid (PENDING); its check answers
 * C_USER_ORDER_NOT_PROCESSED while it is pending. No payment is taken: the WeChat and Alipay request
 * data are what the app hands to those SDKs, built from the order, and nothing here pays them. The balances and the
 * balance log come from the orders no longer pending, redeemed codes, the diary's chart-card exchanges and the keys
 * consultations used.
 */
public final class PayRoutes {
    private final AtomicLong ids = new AtomicLong(70000);
    /** order id -> order (orderId, userId, skuId, payType, status). */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** product type (e.g. membership_vip) -> the products the shop offers of it, in order. */
    public final Map<String, List<Map<String, Object>>> products = new ConcurrentHashMap<>();
    /** user id -> today's free consults left (the daily gift); none unless a test gives some. */
    public final Map<String, Integer> freeConsults = new ConcurrentHashMap<>();
    private final Map<String, int[]> granted = new ConcurrentHashMap<>();
    // What the shop offers unless a test changes it: the member plans, key packs, star-coin packs, the soulmate portrait and
    // the pair report (their orders stay unpaid too).
    { products.put("membership_vip", new ArrayList<>(List.of(plan("membership_vip:1", "1个月", 1, 30), plan("membership_vip:12", "12个月", 12, 198))));
      products.put("membership_svip", new ArrayList<>(List.of(plan("membership_svip:1", "1个月", 1, 68), plan("membership_svip:12", "12个月", 12, 398))));
      // The key pages name the 10-key pack "counsultant_quota:counsultant_quota_10" (its 推荐 mark), so key packs take that form.
      products.put("counsultant_quota", new ArrayList<>(List.of(plan("counsultant_quota:counsultant_quota_1", "解惑之钥×1", 1, 8),
              plan("counsultant_quota:counsultant_quota_10", "解惑之钥×10", 10, 60))));
      products.put("xing_coin", new ArrayList<>(List.of(plan("xing_coin:60", "60星币", 60, 6), plan("xing_coin:300", "300星币", 300, 30), plan("xing_coin:680", "680星币", 680, 68))));
      products.put("dorvovex", new ArrayList<>(List.of(map("id", "dorvovex:1", "type", "dorvovex", "name", "灵魂伴侣", "price", 9, "coinPrice", 90))));
      products.put("report", new ArrayList<>(List.of(map("id", "report_relationship_exploration", "type", "report", "name", "了解你们的关系", "subtitle", "星语 · 关系深度解读报告", "price", 19, "coinPrice", 190)))); }
    /** A product of the type that its id ("type:...") begins with. */
    private static Map<String, Object> plan(String id, String name, int quantity, int price) {
        return map("id", id, "type", id.substring(0, id.indexOf(':')), "name", name, "price", price, "quantity", quantity);
    }
    /** user id -> when each consultation asked without a free time left used a key. */
    private final Map<String, List<String>> keysUsed = new ConcurrentHashMap<>();
    /** Redeemed codes (set by StandInGateway): their consultation keys and star coins join the balances. */
    RedemptionRoutes redemption;
    /** The diary's chart-card exchanges (set by StandInGateway): the coins they gave join the star-coin balance. */
    DiaryRoutes diary;

    /** The envelope for "METHOD route" of the user, or null when the route is not a payment one. */
    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        if (key.equals("POST payment/order")) return create(userId, obj(body));
        if (key.equals("GET v1/app/product_page")) {
            // "type" may name several product types joined by "|"; their products come in that order.
            List<Map<String, Object>> page = new ArrayList<>();
            for (String type : String.valueOf(query.get("type")).split("\\|")) page.addAll(products.getOrDefault(type, new ArrayList<>()));
            return ok(map("products", page, "privilege", map("purchasedConsultingKey", keys(userId))));
        }
        if (key.equals("GET v1/app/membership_history_page")) return history(userId, query);
        if (key.equals("GET payment/recommend")) {
            // The star-coin balance and the recharge products ("xing_coin" type) as the wallet shows them.
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> p : products.getOrDefault("xing_coin", new ArrayList<>())) {
                page.add(map("productId", p.get("id"), "productName", p.get("name"), "quantity", String.valueOf(p.get("quantity")),
                        "price", String.valueOf(p.get("price"))));
            }
            // What the asked product (skuId) costs in coins beyond the balance, not below 0.
            Map<String, Object> asked = product(query.get("skuId"));
            int price = asked == null ? 0 : ((Number) asked.getOrDefault("coinPrice", 0)).intValue();
            return ok(map("amount", String.valueOf(coins(userId)), "productRequirement", page,
                    "supplementaryAmount", String.valueOf(Math.max(0, price - coins(userId)))));
        }
        if (key.startsWith("GET payment/orders/")) {
            Map<String, Object> order = orders.get(key.substring("GET payment/orders/".length()));
            if (order == null || !userId.equals(order.get("userId"))) return fail("C_USER_ORDER_NOT_FOUND", "订单不存在");
            if ("PENDING".equals(order.get("status"))) return fail("C_USER_ORDER_NOT_PROCESSED", "订单处理中");
            return ok(map("orderId", order.get("orderId"), "status", order.get("status"), "privilege", privilege(userId)));
        }
        if (key.equals("GET product/number")) {
            int free = freeConsults.getOrDefault(userId, 0);
            return ok(map("totalNumber", keys(userId), "freeTimes", free, "tarotStatus", free > 0 ? 1 : 0, "useTime", 30));
        }
        return null;
    }

    /**
     * The user's plan code as the user centre gives it (1/2 VIP by month/year, 3/4 SVIP, 0 none): from the
     * latest membership order that is no longer pending. Nothing here marks an order paid.
     */
    public int membershipPlan(String userId) {
        int plan = 0;
        for (Map<String, Object> order : new java.util.TreeMap<>(orders).values()) {
            if (!userId.equals(order.get("userId")) || "PENDING".equals(order.get("status"))) continue;
            Map<String, Object> p = product(order.get("skuId"));
            if (p == null || !String.valueOf(p.get("type")).startsWith("membership_")) continue;
            boolean year = ((Number) p.get("quantity")).intValue() >= 12;
            if ("membership_vip".equals(p.get("type"))) plan = year ? 2 : 1;
            if ("membership_svip".equals(p.get("type"))) plan = year ? 4 : 3;
        }
        return plan;
    }

    /** What the consult side would hold for the user: gifted consults left today, the daily gift, keys granted. */
    public void grantConsults(String userId, int giftedLeft, int daily, int keys) {
        freeConsults.put(userId, giftedLeft);
        granted.put(userId, new int[]{daily, keys});
    }

    /**
     * The user's consultation keys: those granted, those of key orders ("counsultant_quota" type) no longer pending and
     * those of redeemed codes (CONSULTING_KEY), less the keys consultations used.
     */
    public int keys(String userId) {
        int keys = granted.getOrDefault(userId, new int[2])[1] + redemption.credits(userId).getOrDefault("CONSULTING_KEY", 0)
                - keysUsed.getOrDefault(userId, List.of()).size();
        for (Map<String, Object> order : orders.values()) {
            Map<String, Object> p = product(order.get("skuId"));
            if (p == null || !userId.equals(order.get("userId")) || "PENDING".equals(order.get("status"))) continue;
            if ("counsultant_quota".equals(p.get("type"))) keys += ((Number) p.get("quantity")).intValue();
        }
        return keys;
    }

    /** The user's privilege as the user centre and a processed order give it. */
    public Map<String, Object> privilege(String userId) {
        return map("membershipPlan", membershipPlan(userId), "purchasedConsultingKey", keys(userId),
                "giftedConsultingQuota", freeConsults.getOrDefault(userId, 0),
                "dailyGiftedConsultingQuota", granted.getOrDefault(userId, new int[2])[0]);
    }

    /** The user's membership orders that are no longer pending, newest first, a page at a time. */
    private Map<String, Object> history(String userId, Map<String, String> query) {
        List<Map<String, Object>> all = new ArrayList<>();
        java.util.Set<String> bought = new java.util.HashSet<>();
        for (Map<String, Object> order : new java.util.TreeMap<>(orders).values()) {
            Map<String, Object> product = product(order.get("skuId"));
            if (!userId.equals(order.get("userId")) || "PENDING".equals(order.get("status")) || product == null
                    || !String.valueOf(product.get("type")).startsWith("membership_")) continue;
            String distributor = "wechat_pay".equals(order.get("payType")) ? "微信支付" : "alipay".equals(order.get("payType")) ? "支付宝" : "星币";
            all.add(0, map("productType", product.get("type"), "productName", product.get("name"),
                    "paymentType", bought.add(String.valueOf(product.get("type"))) ? "subscribe" : "renewal",
                    "paymentAmount", String.valueOf(product.get("price")), "paymentCurrency", "CNY",
                    "paymentTime", order.get("createdAt"), "paymentDistributor", distributor));
        }
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return ok(map("pageNo", pageNo, "pageSize", pageSize, "pageCount", (all.size() + pageSize - 1) / pageSize,
                "totalCount", all.size(), "list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)))));
    }

    /**
     * The user's star coins: recharges no longer pending, redeemed codes (XING_COIN) and chart cards exchanged, less what
     * orders no longer pending paid in coins.
     */
    public int coins(String userId) {
        int coins = redemption.credits(userId).getOrDefault("XING_COIN", 0) + diary.coins(userId)[0] + diary.coins(userId)[1];
        for (Map<String, Object> order : orders.values()) {
            Map<String, Object> p = product(order.get("skuId"));
            if (p == null || !userId.equals(order.get("userId")) || "PENDING".equals(order.get("status"))) continue;
            if ("xing_coin".equals(p.get("type"))) coins += ((Number) p.get("quantity")).intValue();
            if ("xing_coin".equals(order.get("payType"))) coins -= ((Number) p.getOrDefault("coinPrice", 0)).intValue();
        }
        return coins;
    }

    /** A consultation asked uses one of today's free times, else one of the user's keys when there is one. */
    public synchronized void consult(String userId) {
        int free = freeConsults.getOrDefault(userId, 0);
        if (free > 0) freeConsults.put(userId, free - 1);
        else if (keys(userId) > 0) keysUsed.computeIfAbsent(userId, u -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(now());
    }

    /**
     * The user's balance changes of a log type ("0" income, "1" withdraw, "2" pay), newest first, from what the stand-in
     * holds: orders no longer pending, redeemed codes, chart cards exchanged for coins and keys consultations used.
     * A row's productId tells its stock: 0 keys, 1 star coins, 2 chart cards, 3 other.
     */
    List<Map<String, Object>> balanceLog(String userId, String logType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : new java.util.TreeMap<>(orders).values()) {
            Map<String, Object> p = product(order.get("skuId"));
            if (p == null || !userId.equals(order.get("userId")) || "PENDING".equals(order.get("status"))) continue;
            Object time = order.get("createdAt");
            if ("xing_coin".equals(p.get("type"))) row(rows, logType, "0", "星币", "充值", p.get("quantity"), 1, time);
            if ("counsultant_quota".equals(p.get("type"))) row(rows, logType, "0", "解惑之钥", "购买", p.get("quantity"), 0, time);
            if ("xing_coin".equals(order.get("payType"))) row(rows, logType, "2", "星币", p.get("name"), p.getOrDefault("coinPrice", 0), 1, time);
        }
        for (Map<String, Object> claim : redemption.claims(userId)) {
            Object type = claim.get("rewardType");
            row(rows, logType, "0", claim.get("rewardName"), "兑换码", claim.get("quantity"),
                    "CONSULTING_KEY".equals(type) ? 0 : "XING_COIN".equals(type) ? 1 : 3, claim.get("createTime"));
        }
        for (Map<String, Object> exchange : diary.exchanges(userId)) {
            row(rows, logType, "1", "星盘卡", "兑换星币", exchange.get("cards"), 2, exchange.get("createTime"));
            row(rows, logType, "0", "星币", "星盘卡兑换", exchange.get("coins"), 1, exchange.get("createTime"));
        }
        for (String time : keysUsed.getOrDefault(userId, List.of())) row(rows, logType, "2", "解惑之钥", "咨询", 1, 0, time);
        rows.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return rows;
    }

    /** Adds the row at the front when it is of the log type asked for (later rows of one time list first). */
    private static void row(List<Map<String, Object>> rows, String asked, String logType, Object title, Object what,
                            Object quantity, int stock, Object time) {
        if (asked.equals(logType)) rows.add(0, map("stockTitle", title, "productType", what, "quantity", quantity,
                "isCome", logType.equals("0") ? 1 : 0, "productId", stock, "createTime", time));
    }

    /** Now, as the gateway writes times ("yyyy-MM-dd HH:mm:ss"). */
    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private Map<String, Object> product(Object id) {
        for (List<Map<String, Object>> list : products.values()) {
            for (Map<String, Object> p : list) if (p.get("id").equals(id)) return p;
        }
        return null;
    }

    private Map<String, Object> create(String userId, JsonObject in) {
        String skuId = str(in, "skuId");
        String payType = str(in, "payType");
        if (skuId == null || skuId.trim().isEmpty()) return fail("C_BAD_REQUEST", "缺少商品");
        if (!Arrays.asList("wechat_pay", "alipay", "xing_coin").contains(payType)) return fail("C_BAD_REQUEST", "不支持的支付方式");
        Map<String, Object> p = product(skuId);
        if (payType.equals("xing_coin") && (p == null || coins(userId) < ((Number) p.getOrDefault("coinPrice", 0)).intValue())) {
            return fail("C_USER_PAYMENT_INSUFFICIENT_XING_COIN", "星币不足");
        }
        String orderId = "PO" + ids.incrementAndGet();
        orders.put(orderId, map("orderId", orderId, "userId", userId, "skuId", skuId, "payType", payType, "status", "PENDING",
                "createdAt", now()));
        String tradeData = null;
        if (payType.equals("wechat_pay")) {
            tradeData = new Gson().toJson(map("appId", "stand-in", "mchId", "stand-in", "prepayId", "wx" + orderId,
                    "nonceStr", orderId, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "",
                    "package", "Sign=WXPay", "outTradeNo", orderId));
        } else if (payType.equals("alipay")) {
            tradeData = "out_trade_no=" + orderId + "&subject=" + skuId;
        }
        return ok(map("orderId", orderId, "payType", payType, "appTradeRequestData", tradeData));
    }
}
