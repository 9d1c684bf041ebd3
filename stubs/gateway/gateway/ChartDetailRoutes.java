// Stand-in gateway route for the planet detail of a natal chart (GET v1/caldelio_chart_detail), part
// of the stand-in for the app's own server (see StandInGateway). The chart is computed from the
// profile's birth date, time and place: planet longitudes from the standard approximate Keplerian
// elements (valid 1800-2050), the moon from its main periodic term, equal houses from the ascendant,
// major aspects within 6 degrees. The texts are built from these positions.
package gateway;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class ChartDetailRoutes {
    private static final String[] CODES = {"sun", "moon", "mercury", "venus", "mars", "jupiter", "saturn", "uranus", "neptune", "pluto"};
    private static final String[] NAMES = {"太阳", "月亮", "水星", "金星", "火星", "木星", "土星", "天王星", "海王星", "冥王星"};
    private static final String[] SIGN_CODES = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};
    private static final String[] SIGN_NAMES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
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
        if (!"GET v1/caldelio_chart_detail".equals(method + " " + route)) return null;
        Map<String, Object> profile = profileOf.apply(userId, query.get("profileId"));
        if (profile == null || profile.get("birthDate") == null) return FeedbackRoutes.fail("C_USER_PROFILE_PROFILE_NOT_FOUND", "档案不存在");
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

    /** Fills the geocentric ecliptic longitude of each body and returns the ascendant, in degrees. */
    static double chart(Map<String, Object> profile, double[] lon) {
        ZonedDateTime at = ZonedDateTime.of(LocalDate.parse(profile.get("birthDate").toString()),
                LocalTime.parse(String.valueOf(profile.getOrDefault("birthTime", "12:00"))), zone(profile.get("birthTimezone")));
        double d = (at.toInstant().toEpochMilli() / 86400000.0) + 2440587.5 - 2451545.0;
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

    private static double norm(double deg) {
        return (deg % 360 + 360) % 360;
    }
}
