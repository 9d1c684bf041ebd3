/*
 * Models drawing requiredCount cards from a shuffled deck as an immutable stage machine. The flow
 * is STAGING, WHEEL, DECIDING, FLIPPING, LANDING, then back to STAGING or on to COMPLETE. DECIDING
 * can also return to WHEEL. Every step returns a copy, and the init block re-checks all invariants
 * on each copy. Excluded codes and already placed codes can never be chosen.
 */
package com.evnozo.yuejian.consult.zaltatec.draw

import annotation.AnalyticsModel
import tarot.zaltatec.ZaltatecDeck
import stage.LenormandDrawStage

@AnalyticsModel
data class ZaltatecDrawSession(
    val requiredCount: Int,
    val deckCodes: List<String>,
    val excludedCodes: Set<String> = emptySet(),
    val placedCards: List<ZaltatecDrawSelection> = emptyList(),
    val candidateDeckIndex: Int? = null,
    val stage: LenormandDrawStage = LenormandDrawStage.STAGING,
) {
    /**
     * Because copy runs this block too, every transition is validated against the full invariant
     * set.
     */
    init {
        require(requiredCount in 1..5)
        require(deckCodes.size == ZaltatecDeck.cards.size)
        require(deckCodes.distinct().size == deckCodes.size)
        deckCodes.forEach(ZaltatecDeck::requireCard)
        require(excludedCodes.all(deckCodes::contains))
        require(placedCards.size <= requiredCount)
        require(placedCards.map { it.code }.distinct().size == placedCards.size)
        require(
            placedCards.all {
                it.deckIndex in deckCodes.indices && deckCodes[it.deckIndex] == it.code
            },
        )
        require(placedCards.all { it.code !in excludedCodes })
        require(candidateDeckIndex == null || candidateDeckIndex in deckCodes.indices)
        // Enough unexcluded cards must remain. For example, with 10 codes excluded and
        // requiredCount 5, the deck needs at least 15 codes.
        require(deckCodes.size - excludedCodes.size >= requiredCount)
    }

    val placedCodes: List<String>
        get() = placedCards.map { it.code }

    val candidateCode: String?
        get() = candidateDeckIndex?.let(deckCodes::get)

    val remainingCodes: List<String>
        get() = deckCodes.filter { it !in excludedCodes && it !in placedCodes }

    val unavailableDeckIndices: Set<Int>
        get() = deckCodes.indices
            .filterTo(LinkedHashSet()) { deckCodes[it] in excludedCodes || deckCodes[it] in placedCodes }

    fun canSelect(index: Int): Boolean {
        // Returns false rather than throwing when the stage is wrong or the index is out of range.
        if (stage != LenormandDrawStage.WHEEL) return false
        if (index !in deckCodes.indices) return false
        val code = deckCodes[index]
        return code !in excludedCodes && code !in placedCodes
    }

    fun openWheel(): ZaltatecDrawSession {
        check(stage == LenormandDrawStage.STAGING)
        // Refuses to reopen the wheel once all required cards are placed.
        check(placedCards.size < requiredCount)
        return copy(candidateDeckIndex = null, stage = LenormandDrawStage.WHEEL)
    }

    fun select(index: Int): ZaltatecDrawSession {
        check(stage == LenormandDrawStage.WHEEL)
        // A wrong stage throws IllegalStateException, while an unavailable index throws
        // IllegalArgumentException with the index in its message.
        require(canSelect(index)) { "Card is not available: $index" }
        return copy(candidateDeckIndex = index, stage = LenormandDrawStage.DECIDING)
    }

    fun beginFlip(): ZaltatecDrawSession {
        val moved = transition(LenormandDrawStage.DECIDING, LenormandDrawStage.FLIPPING)
        return moved
    }

    fun beginLanding(): ZaltatecDrawSession {
        val moved = transition(LenormandDrawStage.FLIPPING, LenormandDrawStage.LANDING)
        return moved
    }

    fun changeCandidate(): ZaltatecDrawSession {
        check(stage == LenormandDrawStage.DECIDING)
        return copy(candidateDeckIndex = null, stage = LenormandDrawStage.WHEEL)
    }

    fun finishLanding(): ZaltatecDrawSession {
        check(stage == LenormandDrawStage.LANDING)
        val index = requireNotNull(candidateDeckIndex)
        // With requiredCount 3 and two cards placed, landing the third makes the size 3, so the
        // stage becomes COMPLETE.
        val placed = placedCards + ZaltatecDrawSelection(index, deckCodes[index])
        return copy(
            placedCards = placed,
            candidateDeckIndex = null,
            stage = if (placed.size == requiredCount) {
                LenormandDrawStage.COMPLETE
            } else {
                LenormandDrawStage.STAGING
            },
        )
    }

    private fun transition(
        from: LenormandDrawStage,
        to: LenormandDrawStage,
    ): ZaltatecDrawSession {
        check(stage == from)
        return copy(stage = to)
    }

    companion object {
        /**
         * Checks the deck before construction so that a shortage fails with a readable message.
         * Duplicate excluded codes collapse into one set entry before the count check.
         */
        fun createShuffled(
            requiredCount: Int,
            shuffledCodes: List<String>,
            excludedCodes: Collection<String>,
        ): ZaltatecDrawSession {
            require(shuffledCodes.size == ZaltatecDeck.cards.size)
            require(shuffledCodes.distinct().size == shuffledCodes.size)
            val excluded = excludedCodes.toSet()
            require(shuffledCodes.size - excluded.size >= requiredCount) {
                "Not enough cards remaining"
            }
            return ZaltatecDrawSession(
                requiredCount = requiredCount,
                deckCodes = shuffledCodes,
                excludedCodes = excluded,
            )
        }
    }
}
