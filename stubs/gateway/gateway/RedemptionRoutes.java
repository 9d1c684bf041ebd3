package gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the gateway's redemption-code claims (part of the stand-in gateway, see StandInGateway).
 * Codes are what operators would issue, given through {@link #issue}; each can be claimed once, and
 * its reward is credited to the claiming user's account (the payment side counts consultation keys and star coins
 * in the balances, and each claim in the balance log).
 */
public final class RedemptionRoutes {
    private final Map<String, Map<String, Object>> codes = new ConcurrentHashMap<>();
    private final Map<String, String> claimedBy = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Integer>> credits = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> claims = new CopyOnWriteArrayList<>();

    /** An operator issues a code worth quantity of the reward. */
    public void issue(String code, String rewardType, String rewardName, int quantity) {
        codes.put(code, FeedbackRoutes.map("rewardType", rewardType, "rewardName", rewardName, "quantity", quantity));
    }

    /** What the user has been credited, by reward type. */
    public Map<String, Integer> credits(String userId) {
        return credits.getOrDefault(userId, new ConcurrentHashMap<>());
    }

    /** The user's claims (reward type and name, quantity, time), oldest first. */
    public List<Map<String, Object>> claims(String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> claim : claims) if (userId.equals(claim.get("userId"))) mine.add(claim);
        return mine;
    }

    Map<String, Object> route(String key, String userId, String body) {
        if (!key.equals("POST v1/app/redemption-code-claims")) return null;
        String code = FeedbackRoutes.str(FeedbackRoutes.obj(body), "code");
        Map<String, Object> reward = code == null ? null : codes.get(code.trim());
        if (reward == null) return FeedbackRoutes.fail("C_USER_REDEMPTION_CODE_INVALID", "兑换码无效");
        synchronized (this) {
            if (claimedBy.containsKey(code.trim())) {
                return FeedbackRoutes.ok(FeedbackRoutes.map("code", code, "status", "ALREADY_CLAIMED"));
            }
            claimedBy.put(code.trim(), userId);
            int quantity = (Integer) reward.get("quantity");
            credits.computeIfAbsent(userId, u -> new ConcurrentHashMap<>())
                    .merge((String) reward.get("rewardType"), quantity, Integer::sum);
            claims.add(FeedbackRoutes.map("userId", userId, "rewardType", reward.get("rewardType"), "rewardName", reward.get("rewardName"),
                    "quantity", quantity, "createTime", PayRoutes.now()));
        }
        return FeedbackRoutes.ok(FeedbackRoutes.map("code", code, "status", "CLAIMED", "rewardType", reward.get("rewardType"),
                "rewardName", reward.get("rewardName"), "creditedQuantity", reward.get("quantity")));
    }
}
