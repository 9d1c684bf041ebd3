package gateway;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the gateway's friend birth-profile routes (part of the stand-in gateway, see
 * StandInGateway): reading a friend's birth data and deleting the friend, over the stored profiles
 * of ChartEditRoutes, and the invitation link a friend opens to fill in the data.
 */
public final class FriendEditRoutes {
    private final ChartEditRoutes profiles;

    FriendEditRoutes(ChartEditRoutes profiles) {
        this.profiles = profiles;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> route(String key, String userId, String body, Map<String, String> query) {
        switch (key) {
            case "GET user/friend/checkUserHasFriendNatalChartCount": {
                String id = query.get("combineChartId");
                Map<String, Object> stored = id == null || id.isEmpty() ? null
                        : profiles.route("GET", "profiles/" + id, query, null, userId);
                Map<String, Object> p = stored == null ? null : (Map<String, Object>) stored.get("data");
                Map<String, Object> chart = p == null ? null : FeedbackRoutes.map(
                        "calendarType", p.get("calendarType"), "sex", p.get("gender"), "userName", p.get("nickname"),
                        "relationship", p.get("relationship"), "birthDay", p.get("birthDate"), "birthTime", p.get("birthTime"),
                        "birthProvince", p.get("birthProvince"), "birthCity", p.get("birthCity"), "birthCounty", p.get("birthCounty"),
                        "timezone", p.get("birthTimezone"), "longitude", p.get("birthLongitude"), "latitude", p.get("birthLatitude"));
                return FeedbackRoutes.ok(FeedbackRoutes.map("moonProductDTO", null, "friendChartNumber", 0,
                        "caldelioNumber", 0, "otherChartDTO", chart));
            }
            case "POST delete/friends/delFriend": {
                String id = FeedbackRoutes.str(FeedbackRoutes.obj(body), "combineChartId");
                Map<String, Object> gone = id == null ? null : profiles.route("DELETE", "profiles/" + id, new HashMap<>(), null, userId);
                return gone != null && Boolean.TRUE.equals(gone.get("success")) ? FeedbackRoutes.ok("删除成功") : gone;
            }
            case "GET invitation_h5_link": {
                String type = query.getOrDefault("type", "");
                return FeedbackRoutes.ok(FeedbackRoutes.map("shareUrl", "http://127.0.0.1/h5/invite?type=" + type + "&inviter=" + userId,
                        "shareTitle", "邀请你填写出生信息", "shareText", "填写后即可查看我们的星盘", "shareImgUrl", null));
            }
            default:
                return null;
        }
    }
}
