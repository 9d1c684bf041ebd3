// Stand-in gateway part for the photographed tarot spread (see StandInGateway): POST v1/tarot/recognitions.
// The recognition model is not rebuilt: a picture uploaded here (POST file/upload/image) is "recognised" as a
// three-card timeline spread whose cards (with their names from the deck and their places in the spread), and whether
// each lies reversed, follow from the picture's address, so the same picture always reads the same; a picture that was
// never uploaded fails.
package gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PhotoRoutes {
    private final AccountRoutes account;

    PhotoRoutes(AccountRoutes account) {
        this.account = account;
    }

    Map<String, Object> route(String key, String body) {
        if (!key.equals("POST v1/tarot/recognitions")) return null;
        String picture = FeedbackRoutes.str(FeedbackRoutes.obj(body), "picture");
        if (picture == null || !account.uploads.contains(picture)) {
            return FeedbackRoutes.fail("PICTURE_NOT_FOUND", "图片不存在，请重新上传");
        }
        int seed = picture.hashCode() & 0x7fffffff;
        List<Map<String, Object>> cards = new ArrayList<>();
        List<String> places = List.of("过去", "现在", "未来");
        for (int i = 0; i < 3; i++) {
            int index = (seed + i * 29) % TarotCardCatalogue.CARD_COUNT;
            cards.add(FeedbackRoutes.map("imagesId", TarotCardCatalogue.id(index), "aliasName", TarotCardCatalogue.name(index),
                    "positionName", places.get(i), "imagesState", ((seed >> i) & 1) == 0 ? 1 : 2));
        }
        return FeedbackRoutes.ok(FeedbackRoutes.map("picture", picture, "tarotSpread", "timeline",
                "spreadName", "时间线牌阵", "cards", cards));
    }
}
