// Stand-in gateway part for the web container (see StandInGateway): one plain H5 page, GET /pages/bridge/bridge,
// whose buttons call the app's native bridge (js.takeNativeAction) with the commands the app registers.
package gateway;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static gateway.FeedbackRoutes.fail;
import static gateway.FeedbackRoutes.map;
import static gateway.FeedbackRoutes.obj;
import static gateway.FeedbackRoutes.ok;
import static gateway.FeedbackRoutes.str;

final class WebRoutes {
    static final String PAGE = "/pages/bridge/bridge";

    private WebRoutes() {
    }

    /**
     * The page's report unlock (POST reports with the receipt, the id of the order the pay dialog paid): the
     * report of the order's product once the order is no longer pending; null for any other request.
     */
    static Map<String, Object> unlock(String key, String userId, String body, PayRoutes payment) {
        String receipt = key.equals("POST reports") ? str(obj(body), "receipt") : null;
        if (receipt == null) return null;
        Map<String, Object> order = payment.orders.get(receipt);
        if (order == null || !userId.equals(order.get("userId"))) return fail("C_USER_ORDER_NOT_FOUND", "订单不存在");
        if ("PENDING".equals(order.get("status"))) return fail("C_USER_ORDER_NOT_PROCESSED", "订单处理中");
        return ok(map("reportId", receipt, "reportProductId", order.get("skuId"), "status", "PROCESSING"));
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
