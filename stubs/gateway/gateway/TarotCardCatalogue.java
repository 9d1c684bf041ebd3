// Stand-in gateway part for the older tarot flow (see StandInGateway): the tarot card catalogue
// (GET tarot/cards, 78 cards named as the app's own deck asset names them) and one small placeholder PNG per card,
// a solid colour per card.
package gateway;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class TarotCardCatalogue {
    static final int CARD_COUNT = 78;
    private static final String IMAGES = "/api/gateway/tarot/images/";
    private static final Map<String, String> NAMES = names();

    private TarotCardCatalogue() {
    }

    /** Answers the catalogue and image requests; false for any other path. */
    static boolean handle(HttpExchange ex, String path) throws IOException {
        if (path.equals("/api/gateway/tarot/cards")) {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + IMAGES;
            List<Map<String, Object>> cards = new ArrayList<>();
            for (int i = 0; i < CARD_COUNT; i++) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("imagesId", id(i));
                card.put("aliasName", NAMES.get(id(i)));
                card.put("tarotUrl", base + id(i) + ".png");
                cards.add(card);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("success", true);
            envelope.put("data", cards);
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (path.startsWith(IMAGES) && path.endsWith(".png")) {
            String name = path.substring(IMAGES.length(), path.length() - 4);
            for (int i = 0; i < CARD_COUNT; i++) {
                if (id(i).equals(name)) {
                    send(ex, 200, "image/png", png(i));
                    return true;
                }
            }
            send(ex, 404, "text/plain", new byte[0]);
            return true;
        }
        return false;
    }

    /** The cards' names by id, from the deck the app ships (src/main/assets/tarot_card.json). */
    private static Map<String, String> names() {
        Map<String, String> names = new LinkedHashMap<>();
        try {
            String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/tarot_card.json")), StandardCharsets.UTF_8);
            for (Map<?, ?> card : new Gson().fromJson(json, Map[].class)) names.put(String.valueOf(card.get("imagesId")), (String) card.get("aliasName"));
        } catch (IOException e) {
            // no deck file: the cards go without names
        }
        return names;
    }

    /** The card's name in the app's deck. */
    static String name(int index) {
        return NAMES.get(id(index));
    }

    static String id(int index) {
        return String.format("tarot_%02d", index);
    }

    private static byte[] png(int index) throws IOException {
        BufferedImage image = new BufferedImage(12, 20, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(index / (float) CARD_COUNT, 0.6f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
