// Stand-in gateway part for the web container (see StandInGateway): one plain H5 page, GET /pages/bridge/bridge,
// whose buttons call the app's native bridge (js.takeNativeAction) with the commands the app registers, and the
// clip its video button names, GET /media/clip.mp4: a one-second MP4 of one grey 16x16 H.264 frame, built here.
package gateway;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import static gateway.FeedbackRoutes.fail;
import static gateway.FeedbackRoutes.map;
import static gateway.FeedbackRoutes.obj;
import static gateway.FeedbackRoutes.ok;
import static gateway.FeedbackRoutes.str;

final class WebRoutes {
    static final String PAGE = "/pages/bridge/bridge";
    static final String CLIP = "/media/clip.mp4";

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

    /** Serves the page and its clip; false for any other path. */
    static boolean handle(HttpExchange ex, String path) throws IOException {
        if (path.equals(CLIP)) {
            byte[] clip = clip();
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
            ex.sendResponseHeaders(200, clip.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(clip);
            }
            return true;
        }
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

    /** An ISO box: its size, its type, then its contents. */
    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return ByteBuffer.allocate(8 + out.size()).putInt(8 + out.size()).put(type.getBytes(StandardCharsets.US_ASCII))
                .put(out.toByteArray()).array();
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length);
        for (int v : values) b.putInt(v);
        return b.array();
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /**
     * The clip: one video track (timescale 1000, one second) whose one sample is an IDR picture of one I_PCM macroblock,
     * so the frame's grey samples are written as they are, with the baseline SPS and PPS that describe it.
     */
    private static byte[] clip() {
        byte[] sps = bytes(0x67, 0x42, 0xC0, 0x0A, 0xDA, 0x79);
        byte[] pps = bytes(0x68, 0xCE, 0x38, 0x80);
        byte[] slice = new byte[5 + 384 + 1];
        System.arraycopy(bytes(0x65, 0x88, 0x84, 0x86, 0x80), 0, slice, 0, 5);
        Arrays.fill(slice, 5, 5 + 384, (byte) 0x80);
        slice[slice.length - 1] = (byte) 0x80;
        byte[] sample = ByteBuffer.allocate(4 + slice.length).putInt(slice.length).put(slice).array();
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200),
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, 1000, 0x10000), bytes(1, 0, 0, 0), ints(0, 0), matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, 1000, 0, 0), bytes(0, 0, 0, 0, 0, 0, 0, 0), matrix, ints(16 << 16, 16 << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, 1000), bytes(0x55, 0xC4, 0, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[12],
                "VideoHandler\0".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream avcC = new ByteArrayOutputStream();
        avcC.writeBytes(bytes(1, 0x42, 0xC0, 0x0A, 0xFF, 0xE1, 0, sps.length));
        avcC.writeBytes(sps);
        avcC.writeBytes(bytes(1, 0, pps.length));
        avcC.writeBytes(pps);
        byte[] avc1 = box("avc1", new byte[6], bytes(0, 1), new byte[16], bytes(0, 16, 0, 16), ints(0x480000, 0x480000, 0),
                bytes(0, 1), new byte[32], bytes(0, 0x18, 0xFF, 0xFF), box("avcC", avcC.toByteArray()));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        // The moov is built twice: the sample's offset (in stco) is the length of ftyp and moov plus mdat's header.
        byte[] moov = null;
        for (int offset = 0, pass = 0; pass < 2; pass++, offset = ftyp.length + moov.length + 8) {
            byte[] stbl = box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, 1, 1, 1000)),
                    box("stss", ints(0, 1, 1)), box("stsc", ints(0, 1, 1, 1, 1)), box("stsz", ints(0, 0, 1, sample.length)),
                    box("stco", ints(0, 1, offset)));
            byte[] minf = box("minf", box("vmhd", ints(1), new byte[8]), dinf, stbl);
            moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ftyp);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", sample));
        return out.toByteArray();
    }
}
