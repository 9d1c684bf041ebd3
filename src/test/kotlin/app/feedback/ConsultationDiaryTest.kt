package app.feedback

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which past consultations become rows of the feedback's consultation picker. */
class ConsultationDiaryTest {
    @Test
    fun consultationsBecomeTypedRowsAndUnusableOnesAreDropped() {
        val items = toDiaryItems(parseConsultations(
            """[
              {"conversationId":"c1","toolType":"TAROT","query":"他还会回来吗","updateTime":1765900000000,
               "toolProperties":{"cards":[{"code":"A1"}]}},
              {"conversationId":"c2","toolType":"ASTROLOGY","createTime":1765800000000,
               "toolProperties":{"profiles":[{"profileType":"user","nickname":"我"},{"profileType":"friend","nickname":"小林"}]}},
              {"conversationId":"c3","toolType":"ASTROLOGY","toolProperties":{"profiles":[{"profileType":"friend","nickname":"小林"}]}},
              {"conversationId":"c1","toolType":"HEAL"},
              {"conversationId":" c4","toolType":"HEAL"},
              {"conversationId":"c5","toolType":"UNKNOWN"},
              {"toolType":"HEAL"}
            ]"""
        ))
        // Duplicate, padded, missing ids and unknown tools are left out; the first of a duplicate wins.
        assertEquals(listOf("c1", "c2", "c3"), items.map { it.sessionId })
        // Tarot is 2; astrology is 6 for the user's own profile, else 8.
        assertEquals(listOf(2, 6, 8), items.map { it.timeLogType })
        assertEquals("他还会回来吗", items[0].userInput)
        assertEquals(listOf("A1"), items[0].zaltatecCardCodes)
        // The update time wins over the creation time, kept in seconds.
        assertEquals(listOf("1765900000", "1765800000", null), items.map { it.timeLogSecond })
        // The second profile is the target; a lone profile is both.
        assertEquals(listOf("我", "小林"), listOf(items[1].mainName, items[1].targetName))
        assertEquals(listOf("小林", "小林"), listOf(items[2].mainName, items[2].targetName))
    }
}
