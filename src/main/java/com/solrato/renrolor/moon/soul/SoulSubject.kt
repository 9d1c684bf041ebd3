/*
 * A closed set of wrappers around an optional app.soul subject. None always carries null,
 * PersonSubject and HandSubject each require one, and toString names the variant.
 */
package com.solrato.renrolor.moon.soul

import app.soul.SoulSubject as Subject

sealed class SoulSubject {
    object None : SoulSubject() {
        override val subject: Subject? = null
    }

    abstract val subject: Subject?

    data class PersonSubject(override val subject: Subject) : SoulSubject() {
        override fun toString(): String = "Person(subject=$subject)"
    }

    data class HandSubject(override val subject: Subject) : SoulSubject() {
        override fun toString(): String = "Hand(subject=$subject)"
    }
}
