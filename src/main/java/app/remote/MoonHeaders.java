/*
 * Builds a new map on each getExtraParams call holding the stored login token as Authorization, a
 * fixed moonVersion of "1" and the channel from UmengConfig.
 */
package app.remote;

import app.support.UmengConfig;
import app.network.header.HeaderInterceptor;

import com.synonor.common.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

public final class MoonHeaders extends HeaderInterceptor {
   public final String moonVersionKey = "moonVersion";
   public final String channelKey = "channel";

   @Override
   public Map getExtraParams() {
      Map map = new HashMap<>();
      // Read per call rather than cached, so a token saved after a refresh is picked up.
      map.put("Authorization", LoginUtils.INSTANCE.getToken());
      map.put(this.moonVersionKey, "1");
      map.put(this.channelKey, UmengConfig.Companion.getChannel());
      return map;
   }
}
