package com.evnozo.yuejian.main

import android.app.Application
import app.common.util.AppContext
import com.evnozo.yuejian.bean.ItemDiaryBean
import com.synonor.common.bean.UserInfoBean
import com.synonor.common.bean.UserInfoDTO
import com.synonor.common.utils.LoginUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The diary list's rule: which diary entries show "the AI replied" (unread), as the diary list and the SSE
 * listener ask DiaryReplyReadState.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryReplyReadStateTest {
    @Before
    fun setUp() {
        AppContext.init(RuntimeEnvironment.getApplication())
        LoginUtils.saveUserInfo(UserInfoBean(user = UserInfoDTO(id = "u1"), accessToken = "t"))
    }

    private fun entry(timeId: String, answer: String?, second: String = "2026-12-01 08:00:00", input: String = "今天") =
        ItemDiaryBean(answer = answer, timeId = timeId, timeLogSecond = second, userInput = input)

    @Test
    fun repliesSeenFirstAreRead_newRepliesAreUnreadUntilOpened() {
        // Entries already answered when the list is first seen count as read.
        assertEquals(emptySet<String>(), DiaryReplyReadState.syncRecords(listOf(entry("a", "旧回复"))))

        // A just-published entry: its reply, when it comes, is new.
        val published = entry("b", null, "2026-12-02 09:00:00", "新日记")
        DiaryReplyReadState.addPendingPublish(published)
        assertEquals(emptySet<String>(), DiaryReplyReadState.syncRecords(listOf(entry("a", "旧回复"), published)))
        val replied = entry("b", "AI回复", "2026-12-02 09:00:00", "新日记")
        assertEquals(setOf("b"), DiaryReplyReadState.syncRecords(listOf(entry("a", "旧回复"), replied)))

        // The SSE stream reports a new reply on an old entry.
        DiaryReplyReadState.markEntryReplied("a", "新的回复")
        assertEquals(setOf("a", "b"), DiaryReplyReadState.syncRecords(listOf(entry("a", "新的回复"), replied)))

        // Opening the entry reads it; a deleted entry is forgotten.
        DiaryReplyReadState.markEntry("b", "AI回复")
        DiaryReplyReadState.removeEntry("a")
        assertEquals(emptySet<String>(), DiaryReplyReadState.syncRecords(listOf(replied)))
    }

    @Test
    fun loggedOutKeepsNoMarks() {
        LoginUtils.logout()
        DiaryReplyReadState.markEntryReplied("a", "回复")
        assertEquals(emptySet<String>(), DiaryReplyReadState.syncRecords(listOf(entry("a", "回复"))))
    }
}
