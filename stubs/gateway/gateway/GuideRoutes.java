// Stand-in gateway routes for the new-user guide, part of the stand-in for the app's own server (see
// StandInGateway): the guide's status and task list, its activation, a task reported done, the star coins a done
// task earns, and the final reward once every task's coins are taken. In-memory, per user. A task is done when the
// app reports it (complete-item) or, for the diary task, once the user has written a diary entry.
package gateway;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GuideRoutes {
    /** name, group key, title, coins */
    private static final String[][] TASKS = {
            {"view_fortune", "explore", "看看今日运势", "5"},
            {"first_consult", "explore", "完成第一次咨询", "10"},
            {"create_diary", "record", "写下第一篇日记", "10"},
            {"add_widget", "record", "添加桌面小组件", "5"},
    };
    private static final Map<String, String> GROUP_TITLES = Map.of("explore", "探索月见", "record", "记录生活");
    private static final long DAYS_7 = 7L * 24 * 3600;
    private static final String FINAL_REWARD = "7天会员";

    private static final class Guide {
        long activatedAt;
        final Map<String, String> status = new LinkedHashMap<>(); // task name -> PROCESSING, REWARD or REWARDED
        boolean finalReceived;
        int coins;
    }

    private final Map<String, Guide> guides = new ConcurrentHashMap<>();
    private final DiaryRoutes diary;

    GuideRoutes(DiaryRoutes diary) {
        this.diary = diary;
    }

    /** The star coins the user's guide tasks have paid out. */
    public int coins(String userId) {
        Guide g = guides.get(userId);
        return g == null ? 0 : g.coins;
    }

    Map<String, Object> route(String key, String userId, String body) {
        Guide g = guides.computeIfAbsent(userId, u -> new Guide());
        synchronized (g) {
            switch (key) {
                case "GET api/user/guide/status":
                    return FeedbackRoutes.ok(status(g, userId));
                case "POST api/user/guide/activate":
                    if (g.activatedAt == 0) {
                        g.activatedAt = System.currentTimeMillis();
                        for (String[] t : TASKS) g.status.put(t[0], "PROCESSING");
                    }
                    return FeedbackRoutes.ok(null);
                case "POST api/user/guide/complete-item": {
                    String name = FeedbackRoutes.str(FeedbackRoutes.obj(body), "itemName");
                    if (g.activatedAt == 0 || !g.status.containsKey(name)) return FeedbackRoutes.fail("C_GUIDE_ITEM_NOT_FOUND", "任务不存在");
                    if (g.status.get(name).equals("PROCESSING")) g.status.put(name, "REWARD");
                    return FeedbackRoutes.ok(null);
                }
                case "POST api/user/guide/receive-item-reward": {
                    String name = FeedbackRoutes.str(FeedbackRoutes.obj(body), "itemName");
                    refresh(g, userId);
                    if (!"REWARD".equals(g.status.get(name))) return FeedbackRoutes.fail("C_GUIDE_REWARD_UNAVAILABLE", "任务还没有完成");
                    g.status.put(name, "REWARDED");
                    String[] t = task(name);
                    g.coins += Integer.parseInt(t[3]);
                    int groupTotal = 0, groupDone = 0;
                    for (String[] other : TASKS) {
                        if (!other[1].equals(t[1])) continue;
                        groupTotal++;
                        if ("REWARDED".equals(g.status.get(other[0]))) groupDone++;
                    }
                    return FeedbackRoutes.ok(FeedbackRoutes.map("itemName", name, "itemTitle", t[2], "groupKey", t[1],
                            "groupTitle", GROUP_TITLES.get(t[1]), "rewardXingCoins", Integer.parseInt(t[3]),
                            "groupRewardedTaskCount", groupDone, "groupTaskTotalCount", groupTotal,
                            "rewardedTaskCount", rewarded(g), "taskTotalCount", TASKS.length,
                            "finalReward", FINAL_REWARD, "pageStatus", pageStatus(g)));
                }
                case "POST api/user/guide/receive-final-reward":
                    if (!pageStatus(g).equals("FINAL_REWARD")) return FeedbackRoutes.fail("C_GUIDE_REWARD_UNAVAILABLE", "还有任务没有完成");
                    g.finalReceived = true;
                    return FeedbackRoutes.ok(FeedbackRoutes.map("reward", FINAL_REWARD));
                default:
                    return null;
            }
        }
    }

    private Map<String, Object> status(Guide g, String userId) {
        refresh(g, userId);
        List<Object> groups = new ArrayList<>();
        for (String groupKey : List.of("explore", "record")) {
            List<Object> items = new ArrayList<>();
            int done = 0;
            for (String[] t : TASKS) {
                if (!t[1].equals(groupKey)) continue;
                String s = g.status.getOrDefault(t[0], "PROCESSING");
                if (s.equals("REWARDED")) done++;
                items.add(FeedbackRoutes.map("name", t[0], "groupKey", groupKey, "title", t[2], "description", t[2],
                        "rewardXingCoins", Integer.parseInt(t[3]), "status", s));
            }
            groups.add(FeedbackRoutes.map("groupKey", groupKey, "groupTitle", GROUP_TITLES.get(groupKey),
                    "groupDescription", GROUP_TITLES.get(groupKey), "taskTotalCount", items.size(), "rewardedTaskCount", done,
                    "items", items));
        }
        long left = g.activatedAt == 0 ? DAYS_7 : Math.max(0, DAYS_7 - (System.currentTimeMillis() - g.activatedAt) / 1000);
        return FeedbackRoutes.map("pageStatus", pageStatus(g), "remainingSeconds", left,
                "summary", FeedbackRoutes.map("taskTotalCount", TASKS.length, "rewardedTaskCount", rewarded(g), "groupTotalCount", groups.size()),
                "groups", groups,
                "finalReward", FeedbackRoutes.map("reward", FINAL_REWARD, "canReceive", pageStatus(g).equals("FINAL_REWARD"),
                        "received", g.finalReceived));
    }

    /** The diary task is done once the user has a diary entry. */
    private void refresh(Guide g, String userId) {
        if ("PROCESSING".equals(g.status.get("create_diary")) && !diary.entries(userId).isEmpty()) g.status.put("create_diary", "REWARD");
    }

    private static String pageStatus(Guide g) {
        if (g.activatedAt == 0) return "NOT_STARTED";
        if (g.finalReceived) return "FINISHED";
        return rewarded(g) == TASKS.length ? "FINAL_REWARD" : "PROCESSING";
    }

    private static int rewarded(Guide g) {
        int n = 0;
        for (String s : g.status.values()) if (s.equals("REWARDED")) n++;
        return n;
    }

    private static String[] task(String name) {
        for (String[] t : TASKS) if (t[0].equals(name)) return t;
        throw new IllegalArgumentException(name);
    }
}
