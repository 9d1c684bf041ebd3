/*
 * Holds a fixed, ordered deck of 40 cards. Each card is built by createCard with a number, a
 * lookup code, English and Chinese names and an image asset path. The list is built first and then
 * indexed by code into a map. findCard and requireCard use that map for lookups, while
 * withoutCodes filters the ordered list and keeps its order.
 */
package tarot.zaltatec

import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecCard

object ZaltatecDeck {
    /**
     * The cards run from number 1 to 40 in order. imageCode is passed only for lily and incense,
     * whose asset names differ from their codes.
     */
    val cards: List<ZaltatecCard> = listOf(
        createCard(1, "rider", "Rider", "骑士"),
        createCard(2, "clover", "Clover", "三叶草"),
        createCard(3, "ship", "Ship", "船"),
        createCard(4, "house", "House", "房子"),
        createCard(5, "tree", "Tree", "树"),
        createCard(6, "clouds", "Clouds", "云"),
        createCard(7, "snake", "Snake", "蛇"),
        createCard(8, "coffin", "Coffin", "棺材"),
        createCard(9, "bouquet", "Bouquet", "花束"),
        createCard(10, "scythe", "Scythe", "镰刀"),
        createCard(11, "whip", "Whip", "鞭子"),
        createCard(12, "birds", "Birds", "鸟"),
        createCard(13, "child", "Child", "孩子"),
        createCard(14, "fox", "Fox", "狐狸"),
        createCard(15, "bear", "Bear", "熊"),
        createCard(16, "stars", "Stars", "星星"),
        createCard(17, "stork", "Stork", "鹳鸟"),
        createCard(18, "dog", "Dog", "狗"),
        createCard(19, "tower", "Tower", "塔"),
        createCard(20, "garden", "Garden", "花园"),
        createCard(21, "mountain", "Mountain", "山"),
        createCard(22, "crossroads", "Crossroads", "十字路口"),
        createCard(23, "mice", "Mice", "老鼠"),
        createCard(24, "heart", "Heart", "心"),
        createCard(25, "ring", "Ring", "戒指"),
        createCard(26, "book", "Book", "书"),
        createCard(27, "letter", "Letter", "信"),
        createCard(28, "man", "Man", "男人"),
        createCard(29, "woman", "Woman", "女人"),
        createCard(30, "lily", "Lily", "百合", imageCode = "lilies"),
        createCard(31, "sun", "Sun", "太阳"),
        createCard(32, "moon", "Moon", "月亮"),
        createCard(33, "key", "Key", "钥匙"),
        createCard(34, "fish", "Fish", "鱼"),
        createCard(35, "anchor", "Anchor", "锚"),
        createCard(36, "cross", "Cross", "十字架"),
        createCard(37, "spirit", "Spirit", "灵"),
        createCard(38, "incense", "Incense Burner", "香炉", imageCode = "incense_burner"),
        createCard(39, "bed", "Bed", "床"),
        createCard(40, "market", "Market", "市集"),
    )

    /**
     * This must stay declared after cards, because object properties initialize top to bottom and
     * moving it above would read cards before it is set. If codes were duplicated, associateBy
     * would keep the last card.
     */
    private val cardsByCode: Map<String, ZaltatecCard> = cards.associateBy(ZaltatecCard::code)

    /**
     * padStart never truncates, so an id of 100 would stay "100" in the path.
     */
    fun createCard(
        id: Int,
        code: String,
        name: String,
        chineseName: String,
        imageCode: String = code,
    ): ZaltatecCard {
        // Pads to two digits. Id 5 gives "05" and id 30 with imageCode "lilies" gives
        // "zaltatec/cards/30_lilies_545x970.png".
        val imageNumber = id.toString().padStart(2, '0')
        return ZaltatecCard(
            number = id,
            code = code,
            englishName = name,
            displayName = chineseName,
            assetPath = "zaltatec/cards/${imageNumber}_${imageCode}_545x970.png",
        )
    }

    /**
     * A null or unknown code gives null. Matching is exact and case-sensitive, so "Rider" finds
     * nothing while "rider" finds card 1.
     */
    fun findCard(code: String?): ZaltatecCard? {
        if (code == null) {
            return null
        }
        return cardsByCode[code]
    }

    /**
     * The excluded codes are copied into a hash set so each membership check is cheap. Codes that
     * are not in the deck have no effect, and an empty collection returns all 40 cards in deck
     * order.
     */
    fun withoutCodes(excludedCodes: Collection<String>): List<ZaltatecCard> {
        val excluded = excludedCodes.toHashSet()
        return cards.filter { card -> card.code !in excluded }
    }

    /**
     * This is the non-null form of findCard, and it throws IllegalArgumentException naming the
     * code when the code is unknown.
     */
    fun requireCard(code: String): ZaltatecCard {
        return findCard(code) ?: throw IllegalArgumentException("Unknown Zaltatec card code: $code")
    }
}
