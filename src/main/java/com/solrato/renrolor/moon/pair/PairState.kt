package com.solrato.renrolor.moon.pair

import app.renrolor.YearMonthDay
import app.profile.Profile
import app.soul.SoulSubjectFactory

/**
 * PairState — pair üçün bütün halları bir sealed class-da təmsil edir.
 *
 * Dörd hal:
 *
 *   ┌── EMPTY           → heç nə seçilməyib
 *   │
 *   ├── ONE             → öz profilimiz var, partner yoxdur
 *   │
 *   ├── PROFILES        → özünüz də, partner də profildən seçilib
 *   │
 *   └── HAND            → profil yoxdur, tarixlər əllə daxil edilib
 */
sealed class PairState {

    /** Hələ heç nə seçilməyib */
    object Empty : PairState()

    /**
     * Özünüz profildə doldurulub, amma partner yoxdur.
     */
    data class OneSide(val me: Profile) : PairState() {
        /**
         * Prints the short tag "One" instead of the data-class default, which would use the class
         * name OneSide.
         */
        override fun toString() = "One(me=$me)"
    }

    /**
     * Hər ikisi (özünüz və partner) profilindən seçildi.
     */
    data class ProfilePair(val me: Profile, val ta: Profile) : PairState() {
        /**
         * Prints "Profiles" and both profiles, overriding the data-class default name.
         */
        override fun toString() = "Profiles(me=$me, ta=$ta)"
    }

    /**
     * Tarixlər əllə daxil edilib.
     */
    data class HandPair(val me: YearMonthDay, val ta: YearMonthDay) : PairState() {
        /**
         * Prints "Hand" and the two typed-in dates.
         */
        override fun toString() = "Hand(me=$me, ta=$ta)"
    }

    /**
     * Pair subject-lərinə çevir. EMPTY və yarım state-lər üçün null.
     */
    fun toPair() = when (this) {
        is ProfilePair -> SoulSubjectFactory.subjectFromProfile(me) to SoulSubjectFactory.subjectFromProfile(ta)
        is HandPair    -> SoulSubjectFactory.subjectForDay(me)     to SoulSubjectFactory.subjectForDay(ta)
        else           -> null
    }
}
