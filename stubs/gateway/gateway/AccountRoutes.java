package gateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the gateway's system messages, balance log and account deletion (part of the stand-in gateway, see
 * StandInGateway). Messages are what operators would send to every user, given through
 * {@link #send}; the balance log is the payment side's (PayRoutes#balanceLog).
 */
public final class AccountRoutes {
    private final List<Map<String, Object>> messages = Collections.synchronizedList(new ArrayList<>());
    /** The payment side (set by StandInGateway), whose state the balance log lists. */
    PayRoutes payment;
    private final AtomicLong ids = new AtomicLong(1);
    private final Map<String, String> deletionHolds = new ConcurrentHashMap<>();
    /** Ids of the accounts that were deleted (DELETE v1/user). */
    public final List<String> deleted = Collections.synchronizedList(new ArrayList<>());

    /** How many of the messages each user has listed; newer ones are unread. */
    private final Map<String, Integer> listed = new ConcurrentHashMap<>();

    /** Addresses of the images uploaded (POST file/upload/image), in order. */
    public final List<String> uploads = Collections.synchronizedList(new ArrayList<>());

    /** The server holds the user's account deletion until the given time (e.g. while an order is open). */
    public void holdDeletion(String userId, String until) {
        deletionHolds.put(userId, until);
    }

    /** An operator sends a system message (type, text, optional H5 link); the newest lists first. */
    public String send(String type, String content, String link) {
        String id = String.valueOf(ids.getAndIncrement());
        messages.add(0, FeedbackRoutes.map("messageId", id, "interactType", link == null ? 1 : 0, "messageType", type,
                "sendType", "system", "messageContent", content, "hurl", link, "imageUrl", null,
                "createTime", System.currentTimeMillis()));
        return id;
    }

    Map<String, Object> route(String key, String userId, Map<String, String> query) {
        switch (key) {
            case "GET user/getMessages":
                listed.put(userId, messages.size());
                return FeedbackRoutes.ok(page(messages, query));
            case "GET user/getMessageDetail":
                synchronized (messages) {
                    for (Map<String, Object> m : messages) {
                        if (m.get("messageId").equals(query.get("messageId"))) {
                            return FeedbackRoutes.ok(FeedbackRoutes.map("detailDTOList", List.of(FeedbackRoutes.map(
                                    "title", m.get("messageType"), "content", List.of(m.get("messageContent")),
                                    "images", new ArrayList<>()))));
                        }
                    }
                }
                return FeedbackRoutes.fail("C_MESSAGE_NOT_FOUND", "消息不存在");
            case "DELETE v1/user": {
                String until = deletionHolds.get(userId);
                if (until != null) return FeedbackRoutes.ok(FeedbackRoutes.map("canLogout", false, "nextLogoutTime", until));
                deleted.add(userId);
                return FeedbackRoutes.ok(FeedbackRoutes.map("canLogout", true, "nextLogoutTime", null));
            }
            case "GET find/stock/log":
                return FeedbackRoutes.ok(page(payment.balanceLog(userId, String.valueOf(query.get("logType"))), query));
            default:
                return null;
        }
    }

    /** Whether a system message came after the user last listed them. */
    boolean unread(String userId) {
        return messages.size() > listed.getOrDefault(userId, 0);
    }

    /** POST file/upload/image (multipart): keeps the upload's address (absolute https, as the feedback page requires) and answers it. */
    Map<String, Object> upload(String key, String body) {
        if (!key.equals("POST file/upload/image") || body.isEmpty()) return null;
        String url = "https://localhost/images/" + ids.getAndIncrement() + ".jpg";
        uploads.add(url);
        return FeedbackRoutes.ok(FeedbackRoutes.map("imageUrl", url));
    }

    /**
     * POST user/center/update: the fields sent (userName, sex, userPicture; job and relationshipStatus, kept as the
     * user centre's identity and status) change the user, who is answered back.
     */
    Map<String, Object> updateUser(String key, Map<String, Object> user, String body) {
        if (!key.equals("POST user/center/update")) return null;
        com.google.gson.JsonObject o = FeedbackRoutes.obj(body);
        String name = FeedbackRoutes.str(o, "userName");
        String sex = FeedbackRoutes.str(o, "sex");
        String picture = FeedbackRoutes.str(o, "userPicture");
        String job = FeedbackRoutes.str(o, "job");
        String relationship = FeedbackRoutes.str(o, "relationshipStatus");
        synchronized (user) {
            if (job != null) user.put("identity", job);
            if (relationship != null) user.put("status", relationship);
            if (name != null) user.put("nickname", name);
            if (sex != null) user.put("gender", sex);
            if (picture != null) user.put("avatar", picture);
        }
        return FeedbackRoutes.ok(user);
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> query) {
        int pageNo = Math.max(1, Integer.parseInt(query.getOrDefault("pageNo", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
        List<Map<String, Object>> data;
        synchronized (all) {
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        }
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        return FeedbackRoutes.map("pageNo", pageNo, "pageSize", pageSize, "pageCount", pageCount,
                "totalCount", all.size(), "data", data);
    }
}
