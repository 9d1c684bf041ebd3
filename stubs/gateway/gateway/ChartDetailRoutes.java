// Stand-in gateway routes for the natal chart: the planet detail (GET v1/caldelio_chart_detail) and
// the v2 chart viewer's drawn chart and readings (GET v2/caldelio_chart, v2/caldelio_chart_readings),
// part of the stand-in for the app's own server (see StandInGateway). The server's chart renderer is
// not rebuilt: the v2 scene is a plain wheel of circles and lines (signs, houses, planets, aspects). The chart is computed from the
// profile's birth date, time and place: planet longitudes from the standard approximate Keplerian
// elements (valid 1800-2050), the moon from its main periodic term, equal houses from the ascendant,
// major aspects within 6 degrees. The texts are built from these positions. The zodiac page of the natal chart
// (v1/caldelio_natal_chart, served by HomeRoutes) takes the signs of the same positions, with the mean lunar node,
// the midheaven and Juno (rough osculating elements of J2000). Patterns: each conjunction, and
// each house holding three or more planets (a stellium).
package gateway;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class ChartDetailRoutes {
    private static final String[] CODES = {"sun", "moon", "mercury", "venus", "mars", "jupiter", "saturn", "uranus", "neptune", "pluto"};
    static final String[] NAMES = {"太阳", "月亮", "水星", "金星", "火星", "木星", "土星", "天王星", "海王星", "冥王星"};
    /** Each sign's (modern) ruler, an index into CODES. */
    private static final int[] RULERS = {4, 3, 2, 1, 0, 2, 3, 9, 5, 6, 7, 8};
    private static final String[] SIGN_CODES = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};
    static final String[] SIGN_NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final int[] ASPECT_ANGLES = {0, 60, 90, 120, 180};
    private static final String[] ASPECT_NAMES = {"合", "六合", "四分", "三合", "对冲"};
    // a, e, I, L, long. perihelion, long. node at J2000, then their rates per Julian century;
    // index 0 is the Earth-Moon barycentre, then Mercury, Venus, Mars ... Pluto (the sun and moon are apart).
    private static final double[][] ELEMENTS = {
            {1.00000261, 0.01671123, -0.00001531, 100.46457166, 102.93768193, 0.0, 0.00000562, -0.00004392, -0.01294668, 35999.37244981, 0.32327364, 0.0},
            {0.38709927, 0.20563593, 7.00497902, 252.25032350, 77.45779628, 48.33076593, 0.00000037, 0.00001906, -0.00594749, 149472.67411175, 0.16047689, -0.12534081},
            {0.72333566, 0.00677672, 3.39467605, 181.97909950, 131.60246718, 76.67984255, 0.00000390, -0.00004107, -0.00078890, 58517.81538729, 0.00268329, -0.27769418},
            {1.52371034, 0.09339410, 1.84969142, -4.55343205, -23.94362959, 49.55953891, 0.00001847, 0.00007882, -0.00813131, 19140.30268499, 0.44441088, -0.29257343},
            {5.20288700, 0.04838624, 1.30439695, 34.39644051, 14.72847983, 100.47390909, -0.00011607, -0.00013253, -0.00183714, 3034.74612775, 0.21252668, 0.20469106},
            {9.53667594, 0.05386179, 2.48599187, 49.95424423, 92.59887831, 113.66242448, -0.00125060, -0.00050991, 0.00193609, 1222.49362201, -0.41897216, -0.28867794},
            {19.18916464, 0.04725744, 0.77263783, 313.23810451, 170.95427630, 74.01692503, -0.00196176, -0.00004397, -0.00242939, 428.48202785, 0.40805281, 0.04240589},
            {30.06992276, 0.00859048, 1.77004347, -55.12002969, 44.96476227, 131.78422574, 0.00026291, 0.00005105, 0.00035372, 218.45945325, -0.32241464, -0.00508664},
            {39.48211675, 0.24882730, 17.14001206, 238.92903833, 224.06891629, 110.30393684, -0.00031596, 0.00005170, 0.00004818, 145.20780515, -0.04062942, -0.01183482},
    };

    /** The stored profile of (user id, profile id), or null; the gateway points this at its profile store. */
    public BiFunction<String, String, Map<String, Object>> profileOf = (user, id) -> null;

    Map<String, Object> route(String method, String route, Map<String, String> query, String userId) {
        String key = method + " " + route;
        if (!key.equals("GET v1/caldelio_chart_detail") && !key.equals("GET v2/caldelio_chart")
                && !key.equals("GET v2/caldelio_chart_readings")) return null;
        Map<String, Object> profile = profileOf.apply(userId, query.get("profileId"));
        if (profile == null || profile.get("birthDate") == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
        if (key.equals("GET v2/caldelio_chart")) return FeedbackRoutes.ok(scene(profile, query.get("houseSystem")));
        if (key.equals("GET v2/caldelio_chart_readings")) return FeedbackRoutes.ok(readings(profile));
        double[] lon = new double[CODES.length];
        double asc = chart(profile, lon);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < CODES.length; i++) {
            int sign = (int) (lon[i] / 30);
            int house = (int) (norm(lon[i] - asc) / 30) + 1;
            List<Object> aspects = new ArrayList<>();
            for (int j = 0; j < CODES.length; j++) {
                double sep = Math.abs(norm(lon[i] - lon[j] + 180) - 180);
                for (int k = 0; k < ASPECT_ANGLES.length && j != i; k++) {
                    if (Math.abs(sep - ASPECT_ANGLES[k]) <= 6) {
                        aspects.add(FeedbackRoutes.map("subject", NAMES[i] + ASPECT_NAMES[k] + NAMES[j],
                                "analysis", NAMES[i] + "与" + NAMES[j] + "相距" + Math.round(sep) + "°，成" + ASPECT_NAMES[k] + "相位。"));
                    }
                }
            }
            list.add(FeedbackRoutes.map(
                    "planet", FeedbackRoutes.map("code", CODES[i], "name", NAMES[i], "svgPlanetId", CODES[i],
                            "interpretation", NAMES[i] + "落在" + SIGN_NAMES[sign] + String.format(" %.1f°", lon[i] - sign * 30)),
                    "constellation", FeedbackRoutes.map("code", SIGN_CODES[sign], "name", SIGN_NAMES[sign]),
                    "house", FeedbackRoutes.map("code", "house" + house, "name", "第" + house + "宫", "subject", NAMES[i] + "落第" + house + "宫",
                            "interpretation", NAMES[i] + "落在第" + house + "宫（整宫制，自上升点起算）。", "svgHouseId", "house" + house),
                    "subject", NAMES[i] + SIGN_NAMES[sign] + "第" + house + "宫",
                    "aspects", aspects));
        }
        return FeedbackRoutes.ok(FeedbackRoutes.map("chartId", query.get("profileId"), "chartSvg", null, "chartSvgUrl", null,
                "planetAnalysisList", list));
    }

    /** The indexes of the profile's sun, moon and rising signs (0 Aries), or null without a birth date. */
    static int[] signs(Map<String, Object> profile) {
        if (profile.get("birthDate") == null) return null;
        double[] lon = new double[CODES.length];
        try {
            double asc = chart(profile, lon);
            return new int[]{(int) (lon[0] / 30), (int) (lon[1] / 30), (int) (asc / 30)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Fills the geocentric ecliptic longitude of each body and returns the ascendant, in degrees. */
    static double chart(Map<String, Object> profile, double[] lon) {
        double d = days(profile);
        double t = d / 36525;
        double[] earth = heliocentric(ELEMENTS[0], t);
        lon[0] = norm(Math.toDegrees(Math.atan2(-earth[1], -earth[0])));
        lon[1] = norm(218.316 + 13.176396 * d + 6.289 * Math.sin(Math.toRadians(134.963 + 13.064993 * d)));
        for (int i = 1; i < ELEMENTS.length; i++) {
            double[] p = heliocentric(ELEMENTS[i], t);
            lon[i + 1] = norm(Math.toDegrees(Math.atan2(p[1] - earth[1], p[0] - earth[0])));
        }
        double longitude = number(profile.get("birthLongitude"), 116.4);
        double latitude = Math.toRadians(number(profile.get("birthLatitude"), 39.9));
        double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + longitude));
        double eps = Math.toRadians(23.4393);
        return norm(Math.toDegrees(Math.atan2(Math.cos(ramc), -(Math.sin(ramc) * Math.cos(eps) + Math.tan(latitude) * Math.sin(eps)))));
    }

    /** Days from J2000 to the birth moment. */
    private static double days(Map<String, Object> profile) {
        ZonedDateTime at = ZonedDateTime.of(LocalDate.parse(profile.get("birthDate").toString()),
                LocalTime.parse(String.valueOf(profile.getOrDefault("birthTime", "12:00"))), zone(profile.get("birthTimezone")));
        return (at.toInstant().toEpochMilli() / 86400000.0) + 2440587.5 - 2451545.0;
    }

    private static final double[] JUNO = {2.668, 0.256, 12.99, 91.9, 57.9, 169.9, 0, 0, 0, 8260.0, 0, 0};
    private static final String[] ELEMENT_CODES = {"fire", "earth", "air", "water"};

    /** The zodiac page: a headline from the big three, a cell per body with its sign, and the element shares of the ten bodies. */
    static Map<String, Object> zodiacPage(Map<String, Object> profile) {
        double[] lon = new double[CODES.length];
        double asc = chart(profile, lon), d = days(profile), t = d / 36525, eps = Math.toRadians(23.4393);
        double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + number(profile.get("birthLongitude"), 116.4)));
        double mc = norm(Math.toDegrees(Math.atan2(Math.sin(ramc), Math.cos(ramc) * Math.cos(eps))));
        double[] earth = heliocentric(ELEMENTS[0], t), juno = heliocentric(JUNO, t);
        Map<String, Object> cells = new LinkedHashMap<>();
        cells.put("sun", cell("sun", "太阳", lon[0], asc));
        cells.put("moon", cell("moon", "月亮", lon[1], asc));
        cells.put("asc", cell("asc", "上升", asc, asc));
        cells.put("venus", cell("venus", "金星", lon[3], asc));
        cells.put("mars", cell("mars", "火星", lon[4], asc));
        cells.put("mercury", cell("mercury", "水星", lon[2], asc));
        cells.put("juno", cell("juno", "婚神星", norm(Math.toDegrees(Math.atan2(juno[1] - earth[1], juno[0] - earth[0]))), asc));
        Map<String, Object> labels = new LinkedHashMap<>();
        for (String code : new String[]{"sun", "moon", "asc", "venus", "mars", "mercury", "northNode", "juno", "mc"}) labels.put(code, code);
        cells.keySet().forEach(code -> labels.put(code, ((Map<?, ?>) cells.get(code)).get("planetName") + "星座"));
        labels.put("northNode", "北交点星座");
        labels.put("mc", "天顶星座");
        int[] count = new int[4];
        for (double l : lon) count[(int) (l / 30) % 4]++;
        List<Object> elements = new ArrayList<>();
        for (int e = 0; e < 4; e++) elements.add(FeedbackRoutes.map("elementCode", ELEMENT_CODES[e], "score", count[e]));
        return FeedbackRoutes.map("schemaVersion", "2",
                "headline", FeedbackRoutes.map("text", null, "lines", List.of("太阳" + SIGN_NAMES[(int) (lon[0] / 30)],
                        "月亮" + SIGN_NAMES[(int) (lon[1] / 30)] + "，上升" + SIGN_NAMES[(int) (asc / 30)])),
                "grid", FeedbackRoutes.map("items", new ArrayList<>(cells.values())), "gridLabels", labels,
                "northNodeCell", cell("northNode", "北交点", norm(125.04452 - 0.0529538083 * d), asc), "mcCell", cell("mc", "天顶", mc, asc),
                "persona", FeedbackRoutes.map("elementDistribution", elements));
    }

    private static Map<String, Object> cell(String code, String name, double lon, double asc) {
        int sign = (int) (lon / 30);
        return FeedbackRoutes.map("id", code, "planetCode", code, "planetName", name, "signCode", SIGN_CODES[sign], "signName", SIGN_NAMES[sign],
                "summary", name + "在" + SIGN_NAMES[sign], "intro", name + "落在" + SIGN_NAMES[sign] + String.format(" %.1f°，", lon - sign * 30),
                "narration", "第" + house(lon, asc) + "宫（整宫制，自上升点起算）。");
    }

    private static double[] heliocentric(double[] el, double t) {
        double a = el[0] + el[6] * t, e = el[1] + el[7] * t, inc = Math.toRadians(el[2] + el[8] * t);
        double l = el[3] + el[9] * t, peri = el[4] + el[10] * t, node = el[5] + el[11] * t;
        double m = Math.toRadians(norm(l - peri)), w = Math.toRadians(peri - node), o = Math.toRadians(node);
        double ea = m;
        for (int i = 0; i < 10; i++) ea -= (ea - e * Math.sin(ea) - m) / (1 - e * Math.cos(ea));
        double x = a * (Math.cos(ea) - e), y = a * Math.sqrt(1 - e * e) * Math.sin(ea);
        return new double[]{
                (Math.cos(w) * Math.cos(o) - Math.sin(w) * Math.sin(o) * Math.cos(inc)) * x + (-Math.sin(w) * Math.cos(o) - Math.cos(w) * Math.sin(o) * Math.cos(inc)) * y,
                (Math.cos(w) * Math.sin(o) + Math.sin(w) * Math.cos(o) * Math.cos(inc)) * x + (-Math.sin(w) * Math.sin(o) + Math.cos(w) * Math.cos(o) * Math.cos(inc)) * y};
    }

    private static ZoneId zone(Object value) {
        if (value == null) return ZoneOffset.ofHours(8);
        try {
            return ZoneId.of(value.toString());
        } catch (RuntimeException e) {
            return ZoneOffset.ofTotalSeconds((int) Math.round(number(value, 8) * 3600));
        }
    }

    private static double number(Object value, double fallback) {
        try {
            return value == null ? fallback : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static final String[] ASPECT_TYPES = {"conjunction", "sextile", "square", "trine", "opposition"};
    private static final String[] ASPECT_COLOURS = {"#F5C542", "#4FC3F7", "#E57373", "#81C784", "#BA68C8"};

    /** Major aspects within 6 degrees between two bodies: {i, j, aspect index, orb}. */
    private static List<double[]> aspects(double[] lon) {
        List<double[]> list = new ArrayList<>();
        for (int i = 0; i < lon.length; i++) {
            for (int j = i + 1; j < lon.length; j++) {
                double sep = Math.abs(norm(lon[i] - lon[j] + 180) - 180);
                for (int k = 0; k < ASPECT_ANGLES.length; k++) {
                    if (Math.abs(sep - ASPECT_ANGLES[k]) <= 6) list.add(new double[]{i, j, k, Math.abs(sep - ASPECT_ANGLES[k])});
                }
            }
        }
        return list;
    }

    /** The v2 chart: facts (points, equal houses from the ascendant, aspects) and a 400×400 scene of them. */
    private static Map<String, Object> scene(Map<String, Object> profile, String houseSystem) {
        double[] lon = new double[CODES.length];
        double asc = chart(profile, lon);
        double[] at = new double[lon.length];
        for (int p = 0; p < lon.length; p++) at[p] = lon[p] - asc;
        List<Object> nodes = new ArrayList<>(), hits = new ArrayList<>(), points = new ArrayList<>(), houses = new ArrayList<>(), facts = new ArrayList<>(),
                patterns = new ArrayList<>();
        for (double r : new double[]{190, 160, 60}) nodes.add(node("type", "circle", "cx", 200, "cy", 200, "r", r, "stroke", "#8C7BD6", "sw", 1));
        for (int i = 0; i < 12; i++) {
            double start = i * 30 - asc, cusp = i * 30, cuspLon = norm(asc + i * 30);
            nodes.add(line(start, 160, 190, "#8C7BD6", 1));
            nodes.add(line(cusp, 60, 160, "#5B4A9E", i % 3 == 0 ? 2 : 1));
            hits.add(FeedbackRoutes.map("kind", "sign", "id", "sign:" + i, "x", x(start + 15, 175), "y", y(start + 15, 175),
                    "area", FeedbackRoutes.map("type", "path", "d", sector(start, 160, 190))));
            hits.add(FeedbackRoutes.map("kind", "house", "id", "house:" + (i + 1), "x", x(cusp + 15, 110), "y", y(cusp + 15, 110),
                    "area", FeedbackRoutes.map("type", "path", "d", sector(cusp, 60, 160))));
            List<String> members = new ArrayList<>();
            for (int p = 0; p < CODES.length; p++) if (house(lon[p], asc) == i + 1) members.add(CODES[p]);
            if (members.size() >= 3) patterns.add(FeedbackRoutes.map("id", "stellium:" + (i + 1), "type", "stellium", "title", "星群",
                    "members", members, "house", i + 1));
            houses.add(FeedbackRoutes.map("id", "house:" + (i + 1), "sign", (int) (cuspLon / 30), "deg", (int) (cuspLon % 30),
                    "min", (int) (cuspLon * 60 % 60), "ruler", CODES[RULERS[(int) (cuspLon / 30)]], "rulerHouse",
                    house(lon[RULERS[(int) (cuspLon / 30)]], asc), "members", members));
        }
        for (int p = 0; p < CODES.length; p++) {
            nodes.add(node("type", "circle", "cx", x(at[p], 135), "cy", y(at[p], 135), "r", 7, "fill", "#FFD54F", "hit", hits.size()));
            hits.add(FeedbackRoutes.map("kind", "planet", "id", CODES[p], "x", x(at[p], 135), "y", y(at[p], 135)));
            points.add(FeedbackRoutes.map("id", CODES[p], "sign", (int) (lon[p] / 30), "deg", (int) (lon[p] % 30),
                    "min", (int) (lon[p] * 60 % 60), "house", house(lon[p], asc), "retro", false));
        }
        Map<String, Object> colours = new LinkedHashMap<>();
        for (int k = 0; k < ASPECT_TYPES.length; k++) colours.put(ASPECT_TYPES[k], ASPECT_COLOURS[k]);
        for (double[] a : aspects(lon)) {
            int i = (int) a[0], j = (int) a[1], k = (int) a[2];
            String id = "aspect:" + CODES[i] + "-" + CODES[j];
            // A conjunction has no line to draw; it stays a fact.
            if (k > 0) nodes.add(node("type", "line", "x1", x(at[i], 60), "y1", y(at[i], 60), "x2", x(at[j], 60), "y2", y(at[j], 60),
                    "stroke", ASPECT_COLOURS[k], "sw", 1.5, "hit", hits.size()));
            hits.add(FeedbackRoutes.map("kind", "aspect", "id", id, "area", FeedbackRoutes.map("type", "line",
                    "x1", x(at[i], 60), "y1", y(at[i], 60), "x2", x(at[j], 60), "y2", y(at[j], 60), "w", 8)));
            facts.add(FeedbackRoutes.map("id", id, "type", ASPECT_TYPES[k], "a", CODES[i], "b", CODES[j], "orb", a[3]));
            if (k == 0) patterns.add(FeedbackRoutes.map("id", "conjunction:" + CODES[i] + "-" + CODES[j], "type", "conjunction", "title", "合相",
                    "members", List.of(CODES[i], CODES[j]), "orb", a[3]));
        }
        Map<String, Object> dim = FeedbackRoutes.map("point", 0.3, "aspect", 0.15, "surface", 0.5);
        return FeedbackRoutes.map("sceneSchema", 1,
                "scene", FeedbackRoutes.map("viewBox", List.of(0, 0, 400, 400), "glyphs", new LinkedHashMap<>(), "paints", new LinkedHashMap<>(),
                        "nodes", nodes, "hits", hits, "overlays", new LinkedHashMap<>(),
                        "palette", FeedbackRoutes.map("aspects", colours, "selection", FeedbackRoutes.map("badgeStroke", "#FFFFFF",
                                "badgeStrokeWidth", 2, "houseFill", "#335B4A9E", "signFill", "#338C7BD6", "areaStroke", "#FFFFFF",
                                "areaStrokeWidth", 1, "labelFill", "#FFFFFF", "aspectWidthScale", 2), "dimming", FeedbackRoutes.map("focus", dim, "learn", dim)),
                        "touch", FeedbackRoutes.map("radius", 14)),
                // Houses are equal houses from the ascendant whatever system was asked for.
                "chart", FeedbackRoutes.map("houseSystem", "E", "fallbackFrom", houseSystem, "points", points, "houses", houses, "aspects", facts),
                "patterns", patterns, "timePrecision", null, "reportProducts", new ArrayList<>());
    }

    /** The readings of each body: its sign and house, and its aspects. */
    private static Map<String, Object> readings(Map<String, Object> profile) {
        double[] lon = new double[CODES.length];
        double asc = chart(profile, lon);
        Map<String, Object> readings = new LinkedHashMap<>();
        List<double[]> aspects = aspects(lon);
        for (int p = 0; p < CODES.length; p++) {
            List<Object> texts = new ArrayList<>();
            for (double[] a : aspects) {
                if ((int) a[0] != p && (int) a[1] != p) continue;
                int i = (int) a[0], j = (int) a[1];
                texts.add(FeedbackRoutes.map("id", "aspect:" + CODES[i] + "-" + CODES[j],
                        "text", NAMES[i] + ASPECT_NAMES[(int) a[2]] + NAMES[j] + String.format("，容许度 %.1f°。", a[3])));
            }
            readings.put(CODES[p], FeedbackRoutes.map("planet", NAMES[p],
                    "placement", NAMES[p] + "落在" + SIGN_NAMES[(int) (lon[p] / 30)] + "第" + house(lon[p], asc) + "宫", "aspects", texts));
        }
        return FeedbackRoutes.map("readings", readings);
    }

    private static int house(double lon, double asc) {
        return (int) (norm(lon - asc) / 30) + 1;
    }

    // Angles are counted from the ascendant, which stands on the left; they run counter-clockwise, as a chart wheel is drawn.
    private static double x(double angle, double r) {
        return Math.round((200 - r * Math.cos(Math.toRadians(angle))) * 10) / 10.0;
    }

    private static double y(double angle, double r) {
        return Math.round((200 + r * Math.sin(Math.toRadians(angle))) * 10) / 10.0;
    }

    private static Map<String, Object> line(double angle, double r1, double r2, String stroke, double sw) {
        return node("type", "line", "x1", x(angle, r1), "y1", y(angle, r1), "x2", x(angle, r2), "y2", y(angle, r2), "stroke", stroke, "sw", sw);
    }

    /** A ring sector of 30 degrees from [angle], between radii r1 and r2, as SVG path data. */
    private static String sector(double angle, double r1, double r2) {
        return String.format(java.util.Locale.ROOT, "M%.1f %.1fL%.1f %.1fA%.0f %.0f 0 0 0 %.1f %.1fL%.1f %.1fA%.0f %.0f 0 0 1 %.1f %.1fZ",
                x(angle, r1), y(angle, r1), x(angle, r2), y(angle, r2), r2, r2, x(angle + 30, r2), y(angle + 30, r2),
                x(angle + 30, r1), y(angle + 30, r1), r1, r1, x(angle, r1), y(angle, r1));
    }

    private static Map<String, Object> node(Object... kv) {
        Map<String, Object> m = FeedbackRoutes.map(kv);
        m.values().removeIf(java.util.Objects::isNull);
        return m;
    }

    private static double norm(double deg) {
        return (deg % 360 + 360) % 360;
    }
}
