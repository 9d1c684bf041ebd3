/*
 * Turns a JSON array of consultation records into diary items. parseConsultations deserializes the
 * array. toDiaryItems filters and deduplicates the records by conversationId, then maps each one
 * into an ItemDiaryBean, dropping records whose toolType has no type code.
 */
package app.feedback

import app.common.util.JsonUtils
import app.core.ProfileType
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO
import com.evnozo.yuejian.bean.ItemDiaryBean

/**
 * A null result from JsonUtils.fromJson throws IllegalArgumentException instead of giving an empty
 * list.
 */
fun parseConsultations(json: String): List<ConsultationV1ConsultationInfoDTO> =
    requireNotNull(JsonUtils.fromJson(json, Array<ConsultationV1ConsultationInfoDTO>::class.java)).toList()

/**
 * A record is kept only if its conversationId is non-blank and has no surrounding whitespace, so "
 * a1" is dropped, not trimmed. Among duplicates, the first in input order wins.
 */
fun toDiaryItems(items: List<ConsultationV1ConsultationInfoDTO>): List<ItemDiaryBean> =
    items
        .asSequence()
        .filter { !it.conversationId.isNullOrBlank() && it.conversationId == it.conversationId.trim() }
        .distinctBy { it.conversationId }
        .mapNotNull { dto ->
            val p = dto.toolProperties
            val profiles = p?.profiles
            val first = profiles?.firstOrNull()
            // With a single profile, getOrNull(1) is null and lastOrNull returns that same
            // profile, so the target fields repeat the main fields. With no profiles, both are
            // null.
            val second = profiles?.getOrNull(1) ?: profiles?.lastOrNull()
            val type = when (dto.toolType) {
                "TAROT" -> 2
                "HEAL" -> 4
                "ASTROLOGY" -> {
                    // A missing first profile also yields 8.
                    if (first?.profileType == ProfileType.User.value) 6 else 8
                }
                "TAROT_PICTURE" -> 7
                "ALLERIA_CHART" -> 9
                "ZALTATEC" -> 10
                else -> null
            } ?: return@mapNotNull null
            // The time prefers updateTime and falls back to createTime (milliseconds; the bean keeps seconds).
            ItemDiaryBean(
                timeId = dto.conversationId,
                sessionId = dto.conversationId,
                timeLogSecond = (dto.updateTime?.toLong() ?: dto.createTime?.toLong())?.let { (it / 1000).toString() },
                timeLogType = type,
                createTime = dto.createTime?.toString(),
                updateTime = dto.updateTime,
                userInput = dto.query,
                content = dto.summary,
                imageUrl = p?.picture,
                tarotImageList = p?.tarotCards?.toCollection(ArrayList()),
                zaltatecCardCodes = p?.cards?.map { it.code }?.toCollection(ArrayList()),
                targetName = second?.nickname,
                targetProfileType = second?.profileType,
                targetImageUrl = second?.avatarUrl,
                mainName = first?.nickname,
                mainProfileType = first?.profileType,
                mainImageUrl = first?.avatarUrl,
            )
        }
        .toList()
