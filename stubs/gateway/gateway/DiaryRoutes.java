package gateway;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the gateway's chart-card to star-coin exchange (part of the stand-in gateway, see
 * StandInGateway). The left-over chart cards and the coins they are worth are what the operator
 * grants, given through {@link #grantChartCards}; an exchange moves those coins into the user's
 * coin account once.
 */
public final class DiaryRoutes {
    private final Map<String, int[]> exchangeable = new ConcurrentHashMap<>(); // user -> {cards, coins, gifted}
    private final Map<String, int[]> coins = new ConcurrentHashMap<>();        // user -> {purchased, gifted}

    /** The user holds cards chart cards worth coinQuota coins, plus giftedQuota coins given on top. */
    public void grantChartCards(String userId, int cards, int coinQuota, int giftedQuota) {
        exchangeable.put(userId, new int[]{cards, coinQuota, giftedQuota});
    }

    /** The user's star coins: {purchased, gifted}. */
    public int[] coins(String userId) {
        return coins.getOrDefault(userId, new int[]{0, 0});
    }

    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        switch (key) {
            case "GET xing_coin_exchangeable_set": {
                int[] set = exchangeable.get(userId);
                if (set == null) return FeedbackRoutes.ok(FeedbackRoutes.map());
                return FeedbackRoutes.ok(FeedbackRoutes.map("caldelioNumber", FeedbackRoutes.map("total", set[0],
                        "xingCoinQuota", String.valueOf(set[1]), "giftedXingCoinQuota", String.valueOf(set[2]))));
            }
            case "PUT xing_coin_account": {
                if (!"exchange".equals(query.get("operation"))
                        || !"caldelio_number".equals(FeedbackRoutes.str(FeedbackRoutes.obj(body), "payType"))) {
                    return null;
                }
                int[] set = exchangeable.remove(userId);
                if (set == null || set[0] <= 0) return FeedbackRoutes.fail("C_XING_COIN_NOTHING_TO_EXCHANGE", "没有可转换的星盘卡");
                int[] account = coins.computeIfAbsent(userId, u -> new int[]{0, 0});
                synchronized (account) {
                    account[0] += set[1];
                    account[1] += set[2];
                    return FeedbackRoutes.ok(FeedbackRoutes.map("purchasedAmount", String.valueOf(account[0]),
                            "giftedAmount", String.valueOf(account[1]), "totalAmount", String.valueOf(account[0] + account[1])));
                }
            }
            default:
                return null;
        }
    }
}
