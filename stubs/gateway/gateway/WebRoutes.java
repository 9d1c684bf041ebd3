// Stand-in gateway part for the web container (see StandInGateway): one plain H5 page, GET /pages/bridge/bridge,
// whose buttons call the app's native bridge (js.takeNativeAction) with the commands the app registers.
package gateway;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class WebRoutes {
    static final String PAGE = "/pages/bridge/bridge";

    private WebRoutes() {
    }

    /** Serves the page; false for any other path. */
    static boolean handle(HttpExchange ex, String path) throws IOException {
        if (!path.equals(PAGE)) return false;
        byte[] html = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Bridge</title>\n"
                + "<script>function call(name, param) { js.takeNativeAction(JSON.stringify({name: name, param: JSON.stringify(param)})); }</script>\n"
                + "</head><body>\n"
                + "<button onclick='call(\"getUserId\", {\"callBackName\": \"onUserId\"})'>User</button>\n"
                + "<button onclick='call(\"savePicture\", {\"pictureUrl\": \"api/gateway/tarot/images/tarot_00.png\"})'>Save picture</button>\n"
                + "<button onclick='call(\"saveVideo\", {\"videoUrl\": \"http://" + ex.getRequestHeaders().getFirst("Host") + "/media/clip.mp4\"})'>Save video</button>\n"
                + "<button onclick='call(\"shareInvitation\", {\"shareUrl\": \"https://app.example/invite?code=M6\", \"shareTitle\": \"Invitation\", \"shareText\": \"Join me\"})'>Invite</button>\n"
                + "<button onclick='call(\"openRechargeDialog\", {\"skuId\": \"report:1\", \"balanceSelriNor\": \"5\", \"currencyAmount\": \"9.9\", \"xingCoinAmount\": \"99\"})'>Unlock</button>\n"
                + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, html.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(html);
        }
        return true;
    }
}
