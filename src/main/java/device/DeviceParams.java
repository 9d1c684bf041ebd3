/*
 * Base parameter provider for requests. buildParams fills a map with common device and app fields
 * and a fresh timestamp, then merges the subclass's getExtraParams on top. Extra entries replace
 * common ones with the same key. getDeviceInfo builds a one-line device description and replaces
 * empty parts with "unknown".
 */
package device;

import log.Logger;

import params.ParamProvider;

import util.DeviceUtils;
import util.TextUtils;

import app.bootstrap.AppConfig;

import com.synonor.utils.AppInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class DeviceParams implements ParamProvider{
    
    public static String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        
        boolean isPad = DeviceUtils.isPad();
        String deviceDesc = isPad ? "pad" : "phone";
        
        String osVersion = DeviceUtils.getOsVersion();
        
        // Each empty part is logged under the NETWORK tag before it is replaced, so the
        // description never has blank fields.
        if (TextUtils.isEmpty(osVersion)) {
            Logger.d("NETWORK", "osVersion null");
            osVersion = "unknown";
        }
        
        String manufacturer = DeviceUtils.getManufacturer();
        if (TextUtils.isEmpty(manufacturer)) {
            Logger.d("NETWORK", "manufacturer null");
            manufacturer = "unknown";
        }
        
        String model = DeviceUtils.getModel();
        if (TextUtils.isEmpty(model)) {
            Logger.d("NETWORK", "model null");
            model = "unknown";
        }
        
        // The result has the form "phone/14 Maker Model": the kind, then a slash, then OS version,
        // manufacturer and model separated by spaces.
        sb.append(deviceDesc + "/")
                .append(osVersion + " " + manufacturer + " " + model);
        
        return sb.toString();
    }
    
    public Map getHeaders() {
        // No headers are supplied at this level, so callers get null unless a subclass overrides
        // this.
        return null;
    }
    
    /**
     * 添加一些通用的参数，如：设备信息
     */
    @Override
    public Map buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        
        params.put("device", getDeviceInfo());
        params.put("osId", AppConfig.getOsId());
        params.put("terminalType", "2");
        params.put("androidVersionCode", String.valueOf(AppInfo.getAndroidVersionCode()));
        // 添加上传的版本号信息
        params.put("versionCode", AppInfo.getVersionCode());
        
        params.put("machineCode", DeviceUtils.getMachineCode());
        
        // The timestamp is read on every call, so two builds of the map differ in this entry.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        
        Map extraParams = getExtraParams();
        // Null or empty extras are skipped; otherwise putAll lets them replace common keys of the
        // same name.
        if (extraParams != null && extraParams.size() > 0) {
            params.putAll(extraParams);
        }
        
        return params;
    }
    
    public abstract Map getExtraParams();
}
