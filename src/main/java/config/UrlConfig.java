package config;

/**
 * The H5 pages the web containers open, on the static host where FeedbackActivity's FAQ page lives
 * (pages/<name>/<name>); each page is named after its accessor.
 */
public final class UrlConfig {
    private static final String BASE_URL = "https://static.app.example/";

    public static final String webUrl = page("web");

    private UrlConfig() {
    }

    private static String page(String name) {
        return BASE_URL + "pages/" + name + "/" + name;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String webUrl() {
        return webUrl;
    }

    public static String getWebUrl() {
        return webUrl;
    }

    public static String svgPageUrl() {
        return page("svg");
    }

    public static String chartPageUrl() {
        return page("chart");
    }

    public static String getCaldelioUrl() {
        return page("caldelio");
    }

    public static String getSvgIntrinsicChartUrl() {
        return page("svgIntrinsicChart");
    }
}
