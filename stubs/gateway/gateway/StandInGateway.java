// Stand-in for the app's own server (<base>/api/gateway/...), which cannot be had: a plain JDK HTTP
// server with in-memory state, answering in the app's envelope {success, errCode, errMessage, data}.
// Tests and the start runner run it on 127.0.0.1 and point the app's custom_base_url setting at it.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInGateway {
    private static final String PREFIX = "/api/gateway/";
    public static final long ACCESS_TTL = 2 * 3600_000L;
    public static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    private final AtomicLong clockOffset = new AtomicLong();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, String> codes = new ConcurrentHashMap<>();          // phone -> SMS code
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>(); // phone -> user
    private final Map<String, Map<String, Object>> wechatUsers = new ConcurrentHashMap<>(); // WeChat auth code -> user
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>(); // "METHOD path" -> its last body
    private final CountDownLatch streamsOpen = new CountDownLatch(1);
    private final HealingRoutes healingRoutes = new HealingRoutes();
    /** The consult memory (summary, switcher, clearing), in its own file. */
    public final MemoryRoutes memory = new MemoryRoutes();
    /** Consultations (analysis, readings, history, the Lenormand SSE run), in their own file. */
    public final ConsultRoutes consult = new ConsultRoutes(memory);
    /** The natal chart's planet detail, in its own file. */
    public final ChartDetailRoutes chartDetail = new ChartDetailRoutes();
    /** Birth profiles (own and friends'), in their own file. */
    public final ChartEditRoutes profiles = new ChartEditRoutes();
    private final FriendEditRoutes friendEdit = new FriendEditRoutes(profiles);
    private final InsightRoutes insight = new InsightRoutes(profiles);
    private HttpServer server;
    /** The app-store review flag user/check answers (1: the app shows its audit mode). */
    public volatile int auditCheck;
    /** Feedback endpoints, in their own file. */
    public final FeedbackRoutes feedback = new FeedbackRoutes();
    /** Redemption-code claims, in their own file. */
    public final RedemptionRoutes redemption = new RedemptionRoutes();
    public final FortuneRoutes fortune = new FortuneRoutes();
    /** The home page, scenarios, the published version and touchpoints. */
    public final HomeRoutes home = new HomeRoutes(profiles);
    /** System messages and the balance log, in their own file. */
    public final AccountRoutes account = new AccountRoutes();
    /** Payment orders (they stay unpaid), in their own file. */
    public final PayRoutes payment = new PayRoutes();
    private final MatchRoutes matchRoutes = new MatchRoutes(payment, profiles);
    /** The chart-card to star-coin exchange, in its own file. */
    public final DiaryRoutes diary = new DiaryRoutes();
    private final TarotRoutes tarot = new TarotRoutes(diary);
    /** The photographed spread's recognition, in its own file. */
    private final PhotoRoutes photo = new PhotoRoutes(account);
    /** The new-user guide's tasks and rewards. */
    public final GuideRoutes guide = new GuideRoutes(diary);
    /** The push-device API, in its own file. */
    public final PushRoutes push = new PushRoutes();

    private static final class Session {
        final Map<String, Object> user;
        final long expiresAt;

        Session(Map<String, Object> user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    public StandInGateway() {
        random.nextBytes(jwtKey);
        chartDetail.profileOf = profiles::profile;
        consult.profileOf = profiles::profile;
        profiles.shop = payment;
        payment.redemption = redemption;
        payment.diary = diary;
        account.payment = payment;
        consult.consultationAsked = payment::consult;
    }

    public StandInGateway start() throws IOException {
        return start(0);
    }

    public StandInGateway start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // The reply streams stay open, so each request gets its own thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        matchRoutes.base = getBaseUrl();
        insight.base = getBaseUrl();
        return this;
    }

    public void stop() {
        streamsOpen.countDown();
        if (server != null) server.stop(0);
    }

    /** Ends with "/", as the app's base URL does. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The SMS code last sent to the phone, as the user would read it. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** An account that already exists on the server, as a returning user has one; its id. */
    public String registerUser(String phone, String nickname) {
        String id = String.valueOf(ids.incrementAndGet());
        users.put(phone, map("id", id, "phone", phone, "nickname", nickname, "avatar", null));
        return id;
    }

    /** "METHOD path" of each request, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The body the app last sent with "METHOD path", or null. */
    public String lastBody(String request) {
        return lastBodies.get(request);
    }

    /** Moves the gateway's clock on, so that tokens expire. */
    public void advanceClock(long millis) {
        clockOffset.addAndGet(millis);
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        requests.add(method + " " + path);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        lastBodies.put(method + " " + path, body);
        if (TarotCardCatalogue.handle(ex, path)) return;
        if (WebRoutes.handle(ex, path)) return;
        if (MatchRoutes.image(ex, path)) return;
        if (insight.page(ex, path)) return;
        if (path.endsWith("Chat/subscribe")) {
            stream(ex);
            return;
        }
        if (path.endsWith("v2/consultant/messages")) {
            Object auth = authorize(ex);
            consult.stream(ex, body, auth instanceof Session ? String.valueOf(((Session) auth).user.get("id")) : null);
            return;
        }
        Reply reply;
        Map<String, Object> hook = feedback.webhook(method, path, body);
        if (hook != null) {
            reply = new Reply(200, hook);
        } else if (!path.startsWith(PREFIX)) {
            reply = Reply.fail(404, "NOT_FOUND", "not found");
        } else {
            try {
                reply = route(ex, method, path, path.substring(PREFIX.length()), body);
            } catch (RuntimeException e) {
                reply = Reply.fail(400, "C_BAD_REQUEST", String.valueOf(e.getMessage()));
            }
        }
        byte[] out = gson.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply route(HttpExchange ex, String method, String path, String route, String body) {
        String key = method + " " + route;
        switch (key) {
            case "POST v1/captcha": return captcha(ex, path, body);
            case "POST v1/user/login": return login(ex, path, body);
            case "POST v1/user/refresh_token": return refresh(body);
            case "GET user/check": return Reply.ok(map("title", null, "content", null, "isCheck", auditCheck));
            case "GET images/version":
                return Reply.ok(map("id", query(ex).get("id"), "versionName", "1", "versionNumber", 1,
                        "createTime", 0L, "updateTime", 0L));
            case "GET v1/app/insight_page": {
                Object auth = authorize(ex);
                return new Reply(200, insight.shelf(auth instanceof Session ? String.valueOf(((Session) auth).user.get("id")) : null, query(ex)));
            }
            default:
        }
        Object session = authorize(ex);
        Map<String, Object> homeReply = home.route(key, session instanceof Session ? ((Session) session).user : null, body, query(ex));
        if (homeReply == null) homeReply = push.route(key, session instanceof Session ? String.valueOf(((Session) session).user.get("id")) : null, ex.getRequestHeaders().getFirst("X-Push-Installation-Secret"), body, query(ex));
        if (homeReply != null) return new Reply(200, homeReply);
        // Everything else belongs to a logged-in user.
        Object auth = authorize(ex);
        if (auth instanceof Reply) return (Reply) auth;
        Map<String, Object> user = ((Session) auth).user;
        Map<String, Object> match = matchRoutes.route(method, route, query(ex), body, user);
        if (match == null) match = consult.route(method, route, query(ex), body, String.valueOf(user.get("id")));
        if (match == null) match = healingRoutes.route(method, route, body, user);
        if (match == null) match = memory.route(method, route, body, String.valueOf(user.get("id")));
        if (match != null) return new Reply(200, match);
        Map<String, Object> chart = chartDetail.route(method, route, query(ex), String.valueOf(user.get("id")));
        if (chart != null) return new Reply(200, chart);
        Map<String, Object> tarotReply = tarot.route(key, String.valueOf(user.get("id")), body, query(ex));
        if (tarotReply == null) tarotReply = photo.route(key, body);
        if (tarotReply != null) return new Reply(200, tarotReply);
        Map<String, Object> diaryReply = diary.route(key, String.valueOf(user.get("id")), body, query(ex));
        if (diaryReply != null) return new Reply(200, diaryReply);
        Map<String, Object> profile = profiles.route(method, route, query(ex), body, String.valueOf(user.get("id")));
        if (profile != null) return new Reply(200, profile);
        switch (key) {
            case "GET v1/user/center": return Reply.ok(userCenter(user));
            case "POST v1/user_authorizations":
            case "PUT v1/user_authorizations": return authorization(method, user, body);
            case "GET profiles":
            case "GET xing_coin_exchangeable_set": return Reply.ok(new HashMap<>());
            case "GET find/user/time":
                return Reply.ok(map("pageNo", 1, "pageSize", 10, "pageCount", 0, "totalCount", 0, "data", new ArrayList<>()));
            default:
                Map<String, Object> extra = feedback.route(key, String.valueOf(user.get("id")), body, query(ex));
                if (extra == null) extra = redemption.route(key, String.valueOf(user.get("id")), body);
                if (extra == null) extra = fortune.route(key, user, body, query(ex));
                if (extra == null) extra = account.route(key, String.valueOf(user.get("id")), query(ex));
                if (extra == null) extra = account.updateUser(key, user, body);
                if (extra == null) extra = account.upload(key, body);
                if (extra == null) extra = WebRoutes.unlock(key, String.valueOf(user.get("id")), body, payment);
                if (extra == null) extra = payment.route(key, String.valueOf(user.get("id")), body, query(ex));
                if (extra == null) extra = friendEdit.route(key, String.valueOf(user.get("id")), body, query(ex));
                if (extra == null) extra = insight.route(key, String.valueOf(user.get("id")), body, query(ex));
                if (extra == null) extra = guide.route(key, String.valueOf(user.get("id")), body);
                return extra != null ? new Reply(200, extra) : Reply.fail(404, "NOT_FOUND", "no such endpoint: " + key);
        }
    }

    /**
     * The user centre as the app reads it: the name, avatar and gender the user saved (else the own profile's), the id,
     * the own profile's birth data and signs (type 1 once it is there, 2 before), the stored profiles, unread system
     * messages and the privileges.
     */
    private Map<String, Object> userCenter(Map<String, Object> user) {
        String id = String.valueOf(user.get("id"));
        Map<String, Object> own = profiles.profile(id, id);
        Map<String, Object> self = own != null ? own : Map.of();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : profiles.all(id)) {
            list.add(map("id", p.get("profileId"), "relationship", p.get("relationship"), "avatarUrl", p.get("avatarUrl")));
        }
        Object gender;
        Object nickname;
        synchronized (user) {
            gender = user.get("gender") != null ? user.get("gender") : self.get("gender");
            nickname = user.get("nickname") != null ? user.get("nickname") : self.get("nickname");
        }
        int[] signs = ChartDetailRoutes.signs(self);
        String[] names = ChartDetailRoutes.SIGN_NAMES;
        Map<String, Object> info = map("nickName", nickname, "avatarUrl", user.get("avatar"),
                "birthDay", self.get("birthDate"), "birthTime", self.get("birthTime"), "signId", signs == null ? null : signs[0],
                "planetSign", signs == null ? null : "太阳" + names[signs[0]] + " 月亮" + names[signs[1]] + " 上升" + names[signs[2]],
                "gender", gender == null ? null : Integer.valueOf(gender.toString()), "identity", user.get("identity"),
                "status", user.get("status"), "messageReadStatus", account.unread(id) ? "1" : "0", "identificationId", id);
        return map("user", info, "privilege", payment.privilege(id), "profiles", map("totalCount", list.size(), "list", list),
                "type", self.get("birthDate") != null ? 1 : 2);
    }

    /** The diary reply streams (timeChat sends the AI's replies to new entries, holeChat to follow-ups on an entry): open until the gateway stops. */
    private void stream(HttpExchange ex) throws IOException {
        Object auth = authorize(ex);
        if (auth instanceof Reply) {
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        ex.getResponseBody().flush();
        try {
            String stream = ex.getRequestURI().getPath().endsWith("timeChat/subscribe") ? "timeChat" : "holeChat";
            diary.sendReplies(ex.getResponseBody(), stream, String.valueOf(((Session) auth).user.get("id")), () -> streamsOpen.getCount() == 0);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ex.close();
    }

    /** The session of the request's Authorization ("<type> <token>" or the bare token). */
    private Object authorize(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.substring(header.lastIndexOf(' ') + 1);
        Session session = accessTokens.get(token);
        if (session == null) return Reply.fail(401, "C_USER_PERMISSION_DENIED", "请先登录");
        if (session.expiresAt <= now()) return Reply.fail(401, "ACCESS_TOKEN_EXPIRED", "登录已过期");
        return session;
    }

    /** Requests the app must sign (RequestSigner): SHA-256 of method, path, timestamp and body. */
    private static boolean signed(HttpExchange ex, String path, String body) {
        String ts = ex.getRequestHeaders().getFirst("X-Api-Timestamp");
        String sig = ex.getRequestHeaders().getFirst("X-Api-Signature");
        if (ts == null || sig == null) return false;
        return sig.equals(sha256(ex.getRequestMethod() + "\n" + path + "\n" + ts + "\n" + body));
    }

    private Reply captcha(HttpExchange ex, String path, String body) {
        if (!signed(ex, path, body)) return Reply.fail(400, "C_SIGNATURE_INVALID", "签名错误");
        String phone = str(json(body), "mobilePhone");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(200, "C_PHONE_INVALID", "手机号格式错误");
        // The six-digit code is only stored here, for lastCode to read back, and no message goes
        // to the phone, whereas the app's real server has to get the code to the user for the
        // login to work.
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return Reply.ok(map("expireSeconds", "60", "phoneAuthorizationExist", users.containsKey(phone)));
    }

    private Reply login(HttpExchange ex, String path, String body) {
        if (!signed(ex, path, body)) return Reply.fail(400, "C_SIGNATURE_INVALID", "签名错误");
        JsonObject in = json(body);
        String type = str(in, "identityType");
        String credential = str(in, "credential");
        Map<String, Object> user;
        if ("phone".equals(type)) {
            String phone = str(in, "identifier");
            String code = phone == null ? null : codes.get(phone);
            if (credential == null || credential.isEmpty()) return Reply.fail(200, "C_USER_CAPTCHA_EMPTY", "请输入验证码");
            if (code == null || !code.equals(credential)) return Reply.fail(200, "C_USER_CAPTCHA_INVALID", "验证码错误");
            codes.remove(phone);
            user = users.computeIfAbsent(phone, p -> map("id", String.valueOf(ids.incrementAndGet()), "phone", p,
                    "nickname", null, "avatar", null));
        } else if ("wechat".equals(type)) {
            // The WeChat auth code stands for one WeChat user: the same code finds the same account, a new one has no phone.
            if (credential == null || credential.isEmpty()) return Reply.fail(200, "C_USER_WECHAT_CODE_EMPTY", "微信授权失败");
            user = wechatUsers.computeIfAbsent(credential, c -> map("id", String.valueOf(ids.incrementAndGet()), "phone", null,
                    "nickname", null, "avatar", null));
        } else if ("accessToken".equals(type)) {
            Session session = credential == null ? null : accessTokens.get(credential);
            if (session == null || session.expiresAt <= now()) {
                return Reply.fail(200, "C_USER_PERMISSION_DENIED", "快捷登录已失效，请重新登录");
            }
            user = session.user;
        } else {
            return Reply.fail(200, "C_USER_LOGIN_TYPE_UNSUPPORTED", "不支持的登录方式");
        }
        return Reply.ok(issue(user));
    }

    /** Binds (POST) or changes (PUT) the account's phone, with the SMS code sent to the new number. */
    private Reply authorization(String method, Map<String, Object> user, String body) {
        JsonObject in = json(body);
        String phone = str(in, "identifier");
        String credential = str(in, "credential");
        String code = phone == null ? null : codes.get(phone);
        if (credential == null || credential.isEmpty()) return Reply.fail(200, "C_USER_CAPTCHA_EMPTY", "请输入验证码");
        if (code == null || !code.equals(credential)) return Reply.fail(200, "C_USER_CAPTCHA_INVALID", "验证码错误");
        Map<String, Object> other = users.get(phone);
        if (other != null && other != user) return Reply.fail(200, "C_USER_PHONE_BOUND", "该手机号已绑定其他账号");
        if ("POST".equals(method) && user.get("phone") != null) return Reply.fail(200, "C_USER_AUTHORIZATION_EXISTS", "账号已绑定手机号");
        codes.remove(phone);
        synchronized (user) {
            Object old = user.get("phone");
            if (old != null) users.remove(old);
            user.put("phone", phone);
        }
        users.put(phone, user);
        return Reply.ok(issue(user));
    }

    private Reply refresh(String body) {
        String token = str(json(body), "refreshToken");
        Session session = token == null ? null : refreshTokens.get(token);
        if (session == null || session.expiresAt <= now()) {
            return Reply.fail(401, "C_USER_ACCOUNT_REFRESH_TOKEN_EXPIRED", "登录已过期，请重新登录");
        }
        refreshTokens.remove(token);
        Map<String, Object> tokens = issue(session.user);
        tokens.remove("user");
        return Reply.ok(tokens);
    }

    /** A new access token and a JWT refresh token whose "sub" is the user id. */
    private Map<String, Object> issue(Map<String, Object> user) {
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String access = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        String refresh = jwt(String.valueOf(user.get("id")), now() + REFRESH_TTL);
        accessTokens.put(access, new Session(user, now() + ACCESS_TTL));
        refreshTokens.put(refresh, new Session(user, now() + REFRESH_TTL));
        return map("user", user, "privilege", map("membershipPlan", 0), "accessToken", access,
                "refreshToken", refresh, "tokenType", "Bearer");
    }

    private String jwt(String subject, long expiresAt) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(gson.toJson(map("sub", subject, "exp", expiresAt / 1000,
                "jti", ids.incrementAndGet())).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return head + "." + payload + "." + enc.encodeToString(mac.doFinal((head + "." + payload).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Reply {
        final int status;
        final Map<String, Object> envelope;

        Reply(int status, Map<String, Object> envelope) {
            this.status = status;
            this.envelope = envelope;
        }

        static Reply ok(Object data) {
            return new Reply(200, map("success", true, "errCode", null, "errMessage", null, "data", data));
        }

        static Reply fail(int status, String code, String message) {
            return new Reply(status, map("success", false, "errCode", code, "errMessage", message, "data", null));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject json(String body) {
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
