/*
 * Adds shared data to each outgoing OkHttp request: entries from getDefaultHeaders become URL
 * query parameters, while fixed device and app values plus getExtraParams become HTTP headers.
 * intercept first rewrites the URL through getHeaders. It then appends headers from
 * buildCommonParams, which calls buildDeviceInfo, and proceeds with the rebuilt request. Both
 * subclass hooks are called again on every request.
 */
package app.network.header;

import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

import com.synonor.utils.DeviceInfo;

import device.OsInfo;

import log.Logger;

import util.DeviceUtils;
import util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 拦截器
 */
public abstract class HeaderInterceptor implements Interceptor {

    /**
     * 由子类实现扩展参数
     */
    public abstract Map getExtraParams();

    /**
     * 由子类提供附加的URL参数
     */
    public Map getDefaultHeaders() {
        // Null here means no query parameters are added; getHeaders treats null and an empty map
        // the same way.
        return null;
    }

    public final Map buildCommonParams() {
        Map map = new HashMap();

        // 添加接口公共参数
        map.put("device", buildDeviceInfo());
        map.put("osId", OsInfo.getOsId());
        map.put("terminalType", "2");
        map.put("androidVersionCode", String.valueOf(DeviceInfo.getAndroidVersionCode()));
        map.put("versionCode", DeviceInfo.getVersionCode());
        map.put("machineCode", DeviceUtils.getMachineCode());
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // 添加扩展参数
        Map extraParams = getExtraParams();
        if (extraParams != null && extraParams.size() > 0) {
            // Runs after the common entries, so an extra key replaces a common one: an extra map
            // holding terminalType=3 sends 3 instead of 2.
            map.putAll(extraParams);
        }

        return map;
    }

    public static String buildDeviceInfo() {

        StringBuilder builder = new StringBuilder();

        boolean isPadInst = DeviceUtils.isTablet();
        String osVersion = DeviceUtils.getOsVersion();

        if (StringUtils.isEmpty(osVersion)) {
            Logger.log("NETWORK", "osVersion null");
            osVersion = "unknown";
        }

        String manufacturer = DeviceUtils.getManufacturer();
        if (StringUtils.isEmpty(manufacturer)) {
            Logger.log("NETWORK", "manufacturer null");
            manufacturer = "unknown";
        }

        String model = DeviceUtils.getModel();
        if (StringUtils.isEmpty(model)) {
            Logger.log("NETWORK", "model null");
            model = "unknown";
        }

        String device = isPadInst ? "pad" : "phone";

        // Joins the device type and a slash with the three parts separated by spaces, so a tablet
        // with no model reads pad/<os> <manufacturer> unknown.
        return builder.append(device + "/")
                .append(osVersion + " " + manufacturer + " " + model)
                .toString();
    }

    public final Map getHeaders() {
        Map headers = new LinkedHashMap();
        Map defaultHeaders = getDefaultHeaders();

        if (defaultHeaders != null && defaultHeaders.size() > 0) {
            headers.putAll(defaultHeaders);
        }

        return headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Map headers = getHeaders();

        // 添加URL参数
        HttpUrl.Builder urlBuilder = original
                .url()
                .newBuilder();
        // Keys and values are cast to String, so a non-String entry throws ClassCastException;
        // entries with an empty key are skipped rather than sent as a nameless parameter.
        for (Map.Entry header : (Set<Map.Entry>) headers.entrySet()) {
            if (StringUtils.isEmpty((String) header.getKey())) {
                continue;
            }
            urlBuilder.addQueryParameter((String) header.getKey(), (String)header.getValue());
        }
        HttpUrl url = urlBuilder.build();
        Request.Builder builder = original.newBuilder()
                .url(url).build().newBuilder();
        // Starts from the original headers and adds to them, so a name the request already carries
        // is sent twice rather than replaced.
        Headers.Builder headersBuilder = original.headers()
                .newBuilder();

        // 添加Header
        Map commonParams = buildCommonParams();
        if (!commonParams.isEmpty()) {

            for (Map.Entry entry : (Set<Map.Entry>)commonParams.entrySet()) {
                headersBuilder.add((String)entry.getKey(), (String) entry.getValue());
            }

            // Replaces the builder's whole header set, which is why the original headers were
            // copied in first.
            builder.headers(headersBuilder.build());
        }

        // 继续请求
        return chain.proceed(builder.build());
    }
}
